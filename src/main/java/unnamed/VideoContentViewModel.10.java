package unnamed;
import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.ChannelNumber;
import com.torvatro.core.trio.ChannelSourceType;
import com.torvatro.core.trio.CloudRecording;
import com.torvatro.core.trio.Currency;
import com.torvatro.core.trio.Entitlement;
import com.torvatro.core.trio.IContentFields;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.IpVodTransport;
import com.torvatro.core.trio.IptvVodTransport;
import com.torvatro.core.trio.LinearEntitlement;
import com.torvatro.core.trio.LinearEntitlementType;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.OfferList;
import com.torvatro.core.trio.OfferTransportType;
import com.torvatro.core.trio.Recording;
import com.torvatro.core.trio.RecordingList;
import com.torvatro.core.trio.SubscriptionList;
import com.torvatro.core.trio.TimeRange;
import com.torvatro.core.trio.Transport;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.VodTransport;
import com.torvatro.core.trio.WatchLiveShow;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.util.RuntimeValueEnum;

import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.Lambda;
import haxe.root.Std;
import haxe.root.Type;

public class VideoContentViewModel extends AbstractContentViewModel implements ActionListener, ContentItemModel3
{
	public Array<TimeRange> mBlackoutPeriods;
	public BroadbandOffersModel mBroadbandOffersModel;
	public boolean mCanSkipClips;
	public ChannelItemModel mChannelItemModel;
	public ChannelNumber mChannelNum;
	public QueryMinderControl mCloudRecordingInfoModel;
	public IContentFields mContentFields;
	public ImpulsePpvInfoModelImpl mImpulsePpvInfoModel;
	public Query mIpPpvInfoGetQuery;
	public boolean mIsChannelDigital;
	public boolean mIsChannelDirectTune;
	public boolean mIsInPast;
	public boolean mIsIpPpv;
	public boolean mIsIpVod;
	public boolean mIsRecordingInProgress;
	public boolean mIsThreeD;
	public boolean mIsUhd;
	public boolean mIsUpNextAdult;
	public boolean mIsUpNextNew;
	public boolean mIsWatched;
	public PurchaseWindowDuration mPurchaseWindowDuration;
	public Date mPurchaseWindowStart;
	public Id mRecordingId;
	public Query mRecordingQuery;
	public double mRentalExpirationTime;
	public SeasonPassInfoModel mSeasonPassInfoModel;
	public Id mStbChannelId;
	public UpNextOfferModel mUpNextOfferModel;
	public String mVodAssetId;
	public String mVodContentSupplierPartnerId;
	public String mVodProviderId;
	
	public boolean isSameChannel(ChannelSelector channelSelector)
	{
		boolean                 hasStationId;
		boolean                 hasNumber;
		int                     new_major;
		
		boolean                 result = false;
		
		if ( ( channelSelector == null ) )
		{
			return false;
		}

		// When both sides carry an STB channel id, that comparison alone decides the result;
		// numbers and station ids are then ignored.
		if ( ( ( ( this.mStbChannelId != null ) && ( channelSelector.stbChannelId != null ) ) )
		)
		{
			return ( this.mStbChannelId.isEqual(  channelSelector.stbChannelId ) );
		}

		hasStationId = ( ( this.mChannelNum != null ) && ( channelSelector.number != null ) );
		if ( hasStationId )
		{
			new_major = this.mChannelNum.get_major();
			hasNumber =  ( ( new_major == channelSelector.number.get_major() ) && ( this.mChannelNum.get_minor() == channelSelector.number.get_minor() ) );
		}
		else
		{
			hasNumber = false;
		}

		// Matching major and minor numbers is not enough; the station ids must also match, and a
		// model without a station id never matches here.
		if ( hasNumber )
		{
			result = false;
			if ( ( this.mStationId != null ) )
			{
				result = this.mStationId.isEqual(  channelSelector.stationId );
			}

		}

		return result;
	}
	
	@Override
	public  boolean isSamePpvOffer( ContentViewModel contentModel )
	{
		boolean                 idsMatch = false;
		
		TrioObject mPpvTargetOffer = this.mPpvTargetOffer;
		if ( mPpvTargetOffer != null )
		{
			// field 153 holds the id of the target offer
			mPpvTargetOffer.mHasCalled.set(153, true);
			if ( ( mPpvTargetOffer.mFields.get(153) != null ) && ( contentModel instanceof ProgramContentModel ) )
			{
				Id offerId = ( (ProgramContentModel) (contentModel) ).getOfferId();
				mPpvTargetOffer.mDescriptor.auditGetValue(153, mPpvTargetOffer.mHasCalled.exists(153), mPpvTargetOffer.mFields.exists(153));
				idsMatch = ( (Id) (mPpvTargetOffer.mFields.get(153)) ).isEqual( offerId );
			}

		}

		return idsMatch;
	}
	
	public @Override
	boolean isThreeD( )
	{
		return this.mIsThreeD;
	}
	
	public @Override
	boolean isUhd( )
	{
		return this.mIsUhd;
	}
	
	public @Override
	boolean isUpNextAdult( )
	{
		return this.mIsUpNextAdult;
	}
	
	public @Override
	boolean isUpNextNew( )
	{
		return this.mIsUpNextNew;
	}
	
	public boolean isWatched( )
	{
		return this.mIsWatched;
	}
	
	/**
	 * Logs the item-selected and content-viewed analytics events.
	 */
	public  void logAnalytics( )
	{
		this.logItemSelectedEvent();
		this.logContentViewedEvent();
	}
	
	public @Override
	void markWatched( boolean watched )
	{
		this.mIsWatched = watched;
		// Logs the class name after its last dot, e.g. "unnamed.VideoContentViewModel" gives
		// "VideoContentViewModel"; with no dot, lastIndexOf gives -1 and the whole name is kept.
		Logger.feedLogger(LogLevel.INFO, StringExt.substr(Type.getClassName(Type.getClass(this)), ((StringExt.lastIndexOf(Type.getClassName(Type.getClass(this)), ".", null)) + 1), null), ("watched: " + Std.string(( (Object) (watched) ))));
	}
	
	public  void monitorInbandRating( )
	{
		if ( ( RuntimeValues.getBool(RuntimeValueEnum.INBAND_RATING_SUPPORTED, null, null) ) )
		{
			if ( this.mIsChannelDigital )
			{
				Device device = this.getDevice();
				if ( ( ( device != null ) ) )
				{
					GlobalMonitoringQueryModel globalMonitoringQueryModel = device.getGlobalMonitoringQueryModel();
					if ( ( globalMonitoringQueryModel != null ) )
					{
						MonitorQueryEvents queryKey = ( (MonitorQueryEvents) (MonitorQueryEvents.INBAND_RATING) );
						if ( ( globalMonitoringQueryModel != null ) )
						{
							// The listener is removed before being added, so each call
							// re-registers it under the same key.
							globalMonitoringQueryModel.removeMonitorQueryListener(queryKey, this);
						}

						globalMonitoringQueryModel.addMonitorQueryListener(queryKey, this);
					}

				}

			}

		}

	}
	
	public @Override
	void notifyModelReady( )
	{
		// Ready is signalled only once both the recording query and the IP PPV info query are
		// null; otherwise a later completion must call this again.
		if ( ( ( this.mRecordingQuery == null) && ( ((Query) (this.mIpPpvInfoGetQuery) ) == null) ) )
		{
			this.mIsReady = true;
			// The listeners are iterated over a copy, so a listener that adds or removes listeners
			// inside onModelReady does not change this pass.
			Array<Object> listeners = this.mModelListeners.copy();
			{
				int i = 0;
				while ( ( i < listeners.length ) )
				{
					ModelListener3 listener = ( (ModelListener3) (listeners.__get(i)) );
					i++;
					listener.onModelReady();
				}

			}

		}

	}
	
	public void onBroadbandOffersFetched( )
	{
		this.mAvailableBroadbandOffers = ( (Array) (haxe.lang.Runtime.getField(((Object) (this.mBroadbandOffersModel) ), "offers", true)) );
		this.mSocuBrandingPartnerId = ( (Id) (haxe.lang.Runtime.getField(((Object) (this.mBroadbandOffersModel) ), "socuBrandingPartnerId", true)) );
		// The array always has exactly one element, which is null when the model has no socuOffer.
		this.mSocuOffers = new Array<>(new Offer[]{( (Offer) (haxe.lang.Runtime.getField(((Object) (this.mBroadbandOffersModel) ), "socuOffer", true)) )});
		this.refreshActionList();
	}
	
	public void onCloudRecordingInfoFetched( )
	{
		Array<Object> recordings = ( (Array<Object>) (haxe.lang.Runtime.getField(((Object) (this.mCloudRecordingInfoModel) ), "recordings", true)) );
		// A null or empty result changes nothing and does not call notifyModelReady.
		if ( ( ( ( recordings != null ) ) && ( recordings.length != 0 ) ) )
		{
			RecordingList list = null;
			boolean isWatchLiveShow = this.mSeed instanceof WatchLiveShow;
			// Live-show seeds are converted using the seed itself; all other seeds use
			// mContentFields.
			if ( ( isWatchLiveShow ) )
			{
				list = RecordingList.create();
				{
					int i = 0;
					while ( ( i < recordings.length ) )
					{
						CloudRecording cloudRecording = ( (CloudRecording) (recordings.__get(i)) );
						i++;
						Recording recording = RecordingConverter.getRecordingFromCloudRecordingAndWatchLiveShow(cloudRecording, ( (WatchLiveShow) (this.mSeed) ));
						list.mDescriptor.auditGetValue(143, list.mHasCalled.exists(143), list.mFields.exists(143));
						((Array<Object>) (list.mFields.get(143))).push(recording);
					}

				}

			}
			else
			{
				list = RecordingList.create();
				{
					int j = 0;
					while ( ( j < recordings.length ) )
					{
						CloudRecording cloudRecording1 = ( (CloudRecording) (recordings.__get(j)) );
						j++;
						Recording recording1 = RecordingConverter.getRecordingFromCloudRecording(cloudRecording1, this.mContentFields);
						list.mDescriptor.auditGetValue(143, list.mHasCalled.exists(143), list.mFields.exists(143));
						((Array<Object>) (list.mFields.get(143))).push(recording1);
					}

				}

			}
			this.processRecordingAvailabilityInfo(list);
			this.notifyModelReady();
		}

	}
	
	public void onImpulsePpvInfoFetched( )
	{
		Offer mPpvOffer = this.mImpulsePpvInfoModel.iPpvOffer;
		if ( ( ( mPpvOffer != null ) ) )
		{
			this.updateWithImpulsePpvOffer(mPpvOffer);
		}

	}
	
	public void onSeasonPassInfoFetched( )
	{
		OfferList upcomingOfferList = ( (OfferList) (haxe.lang.Runtime.getField(((Object) (this.mSeasonPassInfoModel) ), "upcomingOffers", true)) );
		if ( ( upcomingOfferList != null ) )
		{
			this.processUpcomingOffers(upcomingOfferList);
		}
		else
		{
			// With no upcoming offers, the broadcast offers and next upcoming offer are cleared
			// rather than left from an earlier fetch.
			this.mAvailableBroadcastOffers = new Array<>(new Offer[0]);
			this.mNextUpcomingOffer = null;
		}

		this.mAllSubscriptions = ( (SubscriptionList) (haxe.lang.Runtime.getField(((Object) (this.mSeasonPassInfoModel) ), "subscriptions", true)) );
		this.processSubscription();
		this.maybeCreateSportsPassModel(this.mCollectionFields);
		// The action list is rebuilt last, after offers, subscriptions and the sports pass model
		// are updated.
		this.refreshActionList();
	}
	
	public void onUpNextInfoFetched( )
	{
		Offer mUpnextOffer = ( (Offer) (haxe.lang.Runtime.getField(((Object) (this.mUpNextOfferModel) ), "offer", true)) );
		if ( ( ( mUpnextOffer != null ) ) )
		{
			this.setUpNextData(( (ITrioObject) (mUpnextOffer) ));
		}

	}
	
	/**
	 * A null seed, or one of any other type, is ignored and leaves the model unchanged.
	 */
	public void populate(ITrioObject seed)
	{
		if ( ( seed instanceof Offer ) )
		{
			this.populateWithOffer(( (Offer) (seed) ));
		}
		else
		{
			if ( ( seed instanceof Recording ) )
			{
				this.populateWithRecording(( (Recording) (seed) ));
			}
			else
			{
				if ( ( seed instanceof WatchLiveShow ) )
				{
					this.populateWithWatchLiveShow(( (WatchLiveShow) (seed) ));
				}

			}

		}

	}
	
	public  void populateWithOffer( Offer offer )
	{
		Array<TimeRange> blackoutPeriods;
		
		// Recording state is reset first, since an offer seed may replace a recording seed on the
		// same model.
		this.mSeed = offer;
		this.mIsRecordingInProgress = false;
		this.mRecordingId = null;
		this.mCanSkipClips = false;
		this.mSpecificOffer = offer;
		// field 990 holds the linear entitlement, whose field 542 lists the entitlement types
		offer.mHasCalled.set(990, true);
		if ( ( offer.mFields.get(990) != null ) )
		{
			offer.mDescriptor.auditGetValue(990, offer.mHasCalled.exists(990), offer.mFields.exists(990));
			LinearEntitlement linearEntitlement = ( (LinearEntitlement) (offer.mFields.get(990)) );
			linearEntitlement.mDescriptor.auditGetValue(542, linearEntitlement.mHasCalled.exists(542), linearEntitlement.mFields.exists(542));
			// The show is cloud-recording entitled only when the entitlement types include
			// ALLOW_NPVR_RECORDING; no linear entitlement means false.
			this.mIsCloudRecordingEntitledForShow = haxe.lang.Runtime.toBool(Lambda.has(( (Array<Object>) (linearEntitlement.mFields.get(542)) ), LinearEntitlementType.ALLOW_NPVR_RECORDING));
		}
		else
		{
			this.mIsCloudRecordingEntitledForShow = false;
		}

		this.applyOfferData(offer);
		this.applyContentData(offer);
		this.applyCollectionData(offer);
		this.setAiringInfoForOffer(offer);
		this.adjustFirstAiredDate();

		// the duration comes from the offer at field 448 when present, else from the offer itself
		double duration = 0;
		offer.mHasCalled.set(448, true);
		{
			boolean hasAiring = offer.mFields.get(448) != null;
			if ( ( hasAiring ) )
			{
				offer.mDescriptor.auditGetValue(448, offer.mHasCalled.exists(448), offer.mFields.exists(448));
				Offer airingOffer = ( (Offer) (offer.mFields.get(448)) );
				{
					// When field 448 is present its duration is used even if unset, so duration
					// stays 0 and the offer's own field 28 is not consulted as a fallback.
					Object durationobject = airingOffer.mFields.get(28);
					if ( ( durationobject != null ) )
					{
						duration = ( haxe.lang.Runtime.toDouble(durationobject));
					}

				}

			}
			else
			{
				Object durationobject1 = offer.mFields.get(28);
				if ( ( durationobject1 != null ) )
				{
					duration = ( haxe.lang.Runtime.toDouble(durationobject1));
				}

			}

		}

		// Duration is read as seconds, while the purchase window below is built from minutes; an
		// absent duration gives a zero-length value.
		this.mDuration = PurchaseWindowDuration.createFromSeconds(duration);
		if ( ( AssetUtils.isVod(offer) ) )
		{
			// A VOD offer is always treated as in the past.
			this.mIsInPast = true;
			this.mIsVod = true;
			this.mRentalExpirationTime = RentalExpiry.getRentalExpirationTime(offer);
			offer.mDescriptor.auditGetValue(458, offer.mHasCalled.exists(458), offer.mFields.exists(458));
			blackoutPeriods = ( (Array<TimeRange>) (offer.mFields.get(458)) );
			this.mBlackoutPeriods = blackoutPeriods;
			offer.mDescriptor.auditGetValue(572, offer.mHasCalled.exists(572), offer.mFields.exists(572));
			// Both IP_VOD and IPTV_VOD transport types count as IP VOD.
			boolean editGroup = ( ( ( ( (OfferTransportType) (offer.mFields.get(572)) ) == OfferTransportType.IP_VOD ) ) );
			if ( !( editGroup ) )
			{
				offer.mDescriptor.auditGetValue(572, offer.mHasCalled.exists(572), offer.mFields.exists(572));
				editGroup = ( ( ( ( (OfferTransportType) (offer.mFields.get(572)) ) == OfferTransportType.IPTV_VOD ) ) );
			}

			this.mIsIpVod = editGroup;
			offer.mHasCalled.set(39, true);
			if ( ( offer.mFields.get(39) != null ) )
			{
				offer.mDescriptor.auditGetValue(39, offer.mHasCalled.exists(39), offer.mFields.exists(39));
				this.mVodProviderId = ( (String) (( (Id) (offer.mFields.get(39)) ).toString()) );
			}

			offer.mHasCalled.set(462, true);
			if ( ( offer.mFields.get(462) != null ) )
			{
				offer.mDescriptor.auditGetValue(462, offer.mHasCalled.exists(462), offer.mFields.exists(462));
				this.mVodContentSupplierPartnerId = ( (String) (( (Id) (offer.mFields.get(462)) ).toString()) );
			}

			offer.mDescriptor.auditGetValue(571, offer.mHasCalled.exists(571), offer.mFields.exists(571));
			if ( ( ( offer.mFields.get(571) != null ) ) )
			{
				offer.mDescriptor.auditGetValue(571, offer.mHasCalled.exists(571), offer.mFields.exists(571));
				Transport transport = null;
				{
					Array<Object> transports = ( (Array<Object>) (offer.mFields.get(571)) );
					{
						// the first VOD-type transport supplies the asset id
						int index = 0;
						while ( ( index < transports.length ) )
						{
							transport = ( (Transport) (transports.__get(index)) );
							index++;
							if ( ( transport instanceof VodTransport ) )
							{
								VodTransport vodTransport = ( (VodTransport) (transport) );
								vodTransport.mDescriptor.auditGetValue(43, vodTransport.mHasCalled.exists(43), vodTransport.mFields.exists(43));
								// A VodTransport overwrites any provider id taken from field 39.
								this.mVodProviderId = ( (String) (haxe.lang.Runtime.toString(vodTransport.mFields.get(43))) );
								vodTransport.mDescriptor.auditGetValue(52, vodTransport.mHasCalled.exists(52), vodTransport.mFields.exists(52));
								this.mVodAssetId = ( (String) (haxe.lang.Runtime.toString(vodTransport.mFields.get(52))) );
								break;
							}
							else
							{
								if ( ( ( transport instanceof IpVodTransport ) ) )
								{
									IpVodTransport ipVodTransport = ( (IpVodTransport) (transport) );
									ipVodTransport.mDescriptor.auditGetValue(52, ipVodTransport.mHasCalled.exists(52), ipVodTransport.mFields.exists(52));
									this.mVodAssetId = ( (String) (( (Id) (ipVodTransport.mFields.get(52)) ).toString()) );
									break;
								}
								else
								{
									if ( ( ( transport instanceof IptvVodTransport ) ) )
									{
										IptvVodTransport iptvvodTransport = ( (IptvVodTransport) (transport) );
										iptvvodTransport.mDescriptor.auditGetValue(52, iptvvodTransport.mHasCalled.exists(52), iptvvodTransport.mFields.exists(52));
										this.mVodAssetId = ( (String) (( (Id) (iptvvodTransport.mFields.get(52)) ).toString()) );
										break;
									}

								}

							}

						}

					}

				}

			}

		}
		else
		{
			if ( ( AssetUtils.isPpv(offer) ) )
			{
				// an IP PPV offer is one whose channel (field 133) has the IP_STREAM source type (field 205)
				boolean isIpStream = false;
				offer.mHasCalled.set(133, true);
				if ( ( offer.mFields.get(133) != null ) )
				{
					offer.mDescriptor.auditGetValue(133, offer.mHasCalled.exists(133), offer.mFields.exists(133));
					Channel channel = ( (Channel) (offer.mFields.get(133)) );
					channel.mHasCalled.set(205, true);
					if ( ( channel.mFields.get(205) != null ) )
					{
						offer.mDescriptor.auditGetValue(133, offer.mHasCalled.exists(133), offer.mFields.exists(133));
						channel = ( (Channel) (offer.mFields.get(133)) );
						channel.mDescriptor.auditGetValue(205, channel.mHasCalled.exists(205), channel.mFields.exists(205));
						isIpStream = ( ( (ChannelSourceType) (channel.mFields.get(205)) ) == ChannelSourceType.IP_STREAM );
					}

				}

				this.mIsIpPpv = isIpStream;
				boolean checkOnlyCallAhead = PpvSupport.isOnlyCallAheadSupported();
				TrioObject ppvTransport = null;
				{
					boolean hasTransport = false;
					// The PPV transport is looked up only when only-call-ahead is supported;
					// otherwise the rental flag and purchase window fields keep their previous
					// values.
					if ( checkOnlyCallAhead )
					{
						offer.mDescriptor.auditGetValue(571, offer.mHasCalled.exists(571), offer.mFields.exists(571));
						ppvTransport = AssetUtils.extractPpvTransport(( (Array<Object>) (offer.mFields.get(571)) ));
						if ( ( ( ppvTransport != null ) ) )
						{
							hasTransport = true;
						}
						else
						{
							hasTransport = false;
						}

					}
					else
					{
						hasTransport = false;
					}

					if ( ( checkOnlyCallAhead && hasTransport ) )
					{
						Object checkPpvRentalPeriod = ppvTransport.mFields.get(1846);
						// A missing rental flag in field 1846 means not rented.
						boolean isRented = haxe.lang.Runtime.toBool(( checkPpvRentalPeriod == null ) ? Boolean.FALSE : checkPpvRentalPeriod);
						this.mIsRented = isRented;
						ppvTransport.mHasCalled.set(1852, true);
						if ( ( ppvTransport.mFields.get(1852) != null ) )
						{
							ppvTransport.mDescriptor.auditGetValue(1852, ppvTransport.mHasCalled.exists(1852), ppvTransport.mFields.exists(1852));
							this.mPurchaseWindowStart = ( (Date) (ppvTransport.mFields.get(1852)) );
						}

						ppvTransport.mHasCalled.set(1851, true);
						if ( ( ppvTransport.mFields.get(1851) != null ) )
						{
							ppvTransport.mDescriptor.auditGetValue(1851, ppvTransport.mHasCalled.exists(1851), ppvTransport.mFields.exists(1851));
							// Field 1851 holds the purchase window length in minutes.
							this.mPurchaseWindowDuration = PurchaseWindowDuration.createFromMinutes(haxe.lang.Runtime.toInt(( (Object) (ppvTransport.mFields.get(1851)) )));
						}

					}

				}

			}

		}

		// A price is recorded only for an offer that is not free, not watchable and has a known
		// entitlement; otherwise mOfferPrice is left as it was.
		if ( ( !AssetUtils.isFree(offer) ) && ( !EntitlementChecks.isWatchable(offer) ) && ( !EntitlementChecks.isUnknownEntitlement(( (Entitlement) (offer.mFields.get(542)) )) ) )
		{
			offer.mDescriptor.auditGetValue(486, offer.mHasCalled.exists(486), offer.mFields.exists(486));
			this.mOfferPrice = ( ( (Currency) (offer.mFields.get(486)) ).get_value());
		}

		this.mIsNew = AssetUtils.isBroadcastOfferNew(offer, this.mDvrGmtOffset);
		// Actual and scheduled times are copied from mStartTime and mEndTime as left by the airing
		// steps above.
		this.mActualStartTime = this.mStartTime;
		this.mScheduledStartTime = this.mStartTime;
		this.mScheduledEndTime = this.mEndTime;
		if ( this.mIsChannelDirectTune )
		{
			// Called for its effect; the channel item model is then read from mChannelItemModel.
			this.getChannelItemModel();
			if ( ( this.mChannelItemModel != null ) )
			{
				this.mTitleModel.setTitle(this.mChannelItemModel.getChannelName());
				this.mDescription = this.mChannelItemModel.getDescription();
				// field 161 falls back to the channel name when unset
				offer.mHasCalled.set(161, true);
				if ( ( ! ( ( offer.mFields.get(161) != null ) ) ) )
				{
					String x = this.mChannelItemModel.getChannelName();
					offer.mDescriptor.auditSetValue(161, x);
					(offer).mFields.set(161, x);
				}

			}

		}

		// Monitoring of the in-band rating is started only after start() has run.
		this.start();
		this.monitorInbandRating();
	}
	
}
