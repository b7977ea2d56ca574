package unnamed;
import com.torvatro.core.pf.quiesce.QuiesceActivityLevel;
import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.ChannelNumber;
import com.torvatro.core.trio.ChannelServiceTheme;
import com.torvatro.core.trio.ChannelSourceType;
import com.torvatro.core.trio.ChannelSourceTypeUtils;
import com.torvatro.core.trio.CollectionType;
import com.torvatro.core.trio.ICollectionFields;
import com.torvatro.core.trio.IContentFields;
import com.torvatro.core.trio.IOfferFields;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.OfferTransportType;
import com.torvatro.core.trio.TrioHelpers;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.VideoResolution;
import com.torvatro.core.trio.WatchLiveShow;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.util.RuntimeValueEnum;
import com.torvatro.uimodels.model.payperview.PpvType;

import haxe.lang.Function;
import haxe.root.Date;
import haxe.root.Std;
import haxe.root.Type;

import java.util.GregorianCalendar;

public class VideoContentViewModel extends AbstractContentViewModel
	implements ActionListener, ContentItemModel3
{
	/*
	** Load and clear data.
	*/

	@Override
	public void clearData()
	{
		// Intentionally empty.
	}

	public void applyContentData(IContentFields cfs)
	{
		mContentFields = cfs;

		String id = "";

		mTmsId = cfs.getPartnerContentIdOrDefault("");
		if (mTmsId.length() > 0)
			{
				// strip off any prefix
				int i = mTmsId.indexOf(".");
				// indexOf gives -1 when there is no dot, so substring(0) keeps the whole id.
				// "a.b.c" becomes "b.c", because only the text up to the first dot is dropped.
				mTmsId = mTmsId.substring(i + 1);
				// A non-empty partner content id wins. The content id is used only when it is
				// empty, and mTmsId stays "" when neither is present.
				return;
			}
		else if (cfs.hasContentId())
			{
				id = cfs.get_contentId().toString();
			}
		else
			{
				return;
			}

		mTmsId = id;
	}

	public void applyCollectionData(ICollectionFields cfs)
	{
		mCollectionFields = cfs;

		updateModelWithCollectionFields(cfs);

		if (!mIsAdult && mCategoryLabel != null)
			{
			// The adult flag only ever moves to true here and is never cleared. The match ignores
			// case and finds substrings, so "Adult Drama" counts.
			if (mCategoryLabel.length() != 0 && mCategoryLabel.toUpperCase().indexOf("ADULT") != -1)
			{
				mIsAdult = true;
				String className = Type.getClassName(Type.getClass(this));
				Logger.feedLogger(LogLevel.INFO, className.substring(className.lastIndexOf(".") + 1), "Adult category");
			}
		}
	}

	public void applyOfferData(IOfferFields ofs)
	{
		mOfferFields = ofs;

		// When the offer has no id this stores Id("nil"), so mSeedOfferId is never null after this
		// call.
		mSeedOfferId = ofs.getOfferIdOrDefault(new Id("nil"));
		// HD and UHD each compare against a single resolution, so at most one of mIsHd and mIsUhd
		// is true.
		mIsHd = (AssetUtils.getVideoResolution(ofs) == VideoResolution.HD);
		mIsUhd = (AssetUtils.getVideoResolution(ofs) == VideoResolution.UHD);
		mIsThreeD = haxe.lang.Runtime.toBool(ofs.getIsThreeDOrDefault(Boolean.FALSE));
		mIsRepeat = haxe.lang.Runtime.toBool(ofs.getRepeatOrDefault(Boolean.FALSE));
		mHasCc = haxe.lang.Runtime.toBool(ofs.getCcOrDefault(Boolean.FALSE));
		mHasSignLanguage = haxe.lang.Runtime.toBool(ofs.getHasSignLanguageOrDefault(Boolean.FALSE));
		mHasAudioDescription = haxe.lang.Runtime.toBool(ofs.getHasAudioDescriptionOrDefault(Boolean.FALSE));
		mAvailableEndTime = ofs.getAvailableEndTimeOrDefault(null);
		mPartnerId = PartnerUtils.getVideoProviderPartnerId(ofs);
		mResolutionType = AssetUtils.getResolutionTypeFromVideoResolution(AssetUtils.getVideoResolution(ofs));
		// Only MRV and CDS transports count as network based. An offer with no transport type
		// gives false.
		mIsNetworkBased = ofs.hasTransportType() &&
			(ofs.get_transportType() == OfferTransportType.MRV ||
			 ofs.get_transportType() == OfferTransportType.CDS);

		if (!mIsAdult && ofs.hasIsAdult() && ofs.get_isAdult())
			{
				mIsAdult = true;
				String className = Type.getClassName(Type.getClass(this));
				Logger.feedLogger(LogLevel.INFO, className.substring(className.lastIndexOf(".") + 1), "Adult content");
			}

		Device device = getDevice();
		// A startover offer counts only if the runtime switch is on or the device supports SOCU.
		// Without either, mIsStartover stays false.
		mIsStartover = ((RuntimeValues.getBool(RuntimeValueEnum.ENABLE_VOD_START_OVER_CATCH_UP_OFFER_SEARCH_FOR_PARTNER, null, null)) || (device != null && device.isSocuSupported())) && AssetUtils.isOfferStartover(ofs);
		// A missing transport type defaults to CDS here, so only offers that explicitly say PPV
		// set mPpvType.
		if (ofs.getTransportTypeOrDefault(OfferTransportType.CDS) == OfferTransportType.PPV)
			{
				set_mPpvType(PpvSupport.getPpvType(ofs.getChannelOrDefault(null)));
				String className = Type.getClassName(Type.getClass(this));
				Logger.feedLogger(LogLevel.INFO, className.substring(className.lastIndexOf(".") + 1), "PPV type: " + Std.string(mPpvType));
			}

		// This is reset first so that a direct-tune state from an earlier offer does not carry
		// over.
		this.mIsChannelDirectTune = false;

		if (ofs.hasChannel())
			{
				// This is called for its side effect of filling mChannelItemModel, which is read
				// just below.
				getChannelItemModel();
				ChannelItemModel cim = this.mChannelItemModel;
				if (cim == null) {
					String className = Type.getClassName(Type.getClass(this));
					Logger.feedLogger(LogLevel.WARNING, className.substring(className.lastIndexOf(".") + 1), "CIM not found");
				}
				else if (cim.getChannel() != null)
				{
					// The channel item model's channel replaces the offer's own channel before
					// applyChannelData runs. If the model is missing or has no channel, the
					// offer's channel is used unchanged.
					ofs.set_channel(this.mChannelItemModel.getChannel());

					this.mIsChannelDirectTune = this.mChannelItemModel.isJump();
				}

				applyChannelData(ofs.get_channel());
				return;
			}

		// With no channel, the number, ids and channel resolution flags are cleared so an earlier
		// offer's values do not linger.
		mChannelNum = null;
		mStationId = null;
		mStbChannelId = null;
		mIsChannelPreWatershed = false;
		mIsChannelHd = false;
		mIsChannelUhd = false;
		mChannelAffiliate = "";
	}

	/**
	 * Absent boolean fields read as false and an absent affiliate as "". The theme, service id and
	 * source type are written only when present, so otherwise they keep their previous values.
	 */
	public void applyChannelData(Channel channel)
	{
		mChannel = channel;
		mChannelNum = (ChannelNumber) channel.mFields.get(203);
		mStationId = (Id) channel.mFields.get(206);
		mStbChannelId = (Id) channel.mFields.get(201);
		Object preWatershed = channel.mFields.get(191);
		mIsChannelPreWatershed = haxe.lang.Runtime.toBool(preWatershed == null ? Boolean.FALSE : preWatershed);
		channel.mHasCalled.set(176, Boolean.TRUE);
		if (channel.mFields.get(176) != null)
			{
				channel.mDescriptor.auditGetValue(176, channel.mHasCalled.exists(176), channel.mFields.exists(176));
				mIsChannelAdult = (ChannelServiceTheme) channel.mFields.get(176) == ChannelServiceTheme.ADULT;
				channel.mDescriptor.auditGetValue(176, channel.mHasCalled.exists(176), channel.mFields.exists(176));
				mIsChannelRadio = (ChannelServiceTheme) channel.mFields.get(176) == ChannelServiceTheme.RADIO;
			}
		Object received = channel.mFields.get(192);
		mIsChannelReceived = haxe.lang.Runtime.toBool(received == null ? Boolean.FALSE : received);
		Object entitled = channel.mFields.get(185);
		mIsChannelEntitled = haxe.lang.Runtime.toBool(entitled == null ? Boolean.FALSE : entitled);
		Object favorite = channel.mFields.get(186);
		mIsChannelFavorite = haxe.lang.Runtime.toBool(favorite == null ? Boolean.FALSE : favorite);
		Object blocked = channel.mFields.get(182);
		mIsChannelBlocked = haxe.lang.Runtime.toBool(blocked == null ? Boolean.FALSE : blocked);
		Object digital = channel.mFields.get(183);
		mIsChannelDigital = haxe.lang.Runtime.toBool(digital == null ? Boolean.FALSE : digital);
		Object partnerStationId = channel.mFields.get(204);
		mPartnerStationId = partnerStationId == null ? null : haxe.lang.Runtime.toString(partnerStationId);
		channel.mHasCalled.set(199, Boolean.TRUE);
		if (channel.mFields.get(199) != null)
			{
				channel.mDescriptor.auditGetValue(199, channel.mHasCalled.exists(199), channel.mFields.exists(199));
				mChannelServiceId = channel.mFields.get(199).toString();
			}
		VideoResolution resolution = (VideoResolution) channel.mFields.get(51);
		mIsChannelHd = resolution == VideoResolution.HD;
		mIsChannelUhd = resolution == VideoResolution.UHD;
		Object affiliate = channel.mFields.get(167);
		mChannelAffiliate = affiliate == null ? "" : haxe.lang.Runtime.toString(affiliate);

		channel.mHasCalled.set(205, Boolean.TRUE);
		if (channel.mFields.get(205) != null)
			{
				channel.mDescriptor.auditGetValue(205, channel.mHasCalled.exists(205), channel.mFields.exists(205));
				// The enum index is mapped to its wire number and then to its name, so
				// mChannelSourceType holds the name string.
				mChannelSourceType = TrioHelpers.enumNameFromNumber(
					TrioHelpers.enumNumberFromIndex(Type.enumIndex((ChannelSourceType) channel.mFields.get(205)), ChannelSourceTypeUtils.gNumbers),
					ChannelSourceTypeUtils.gNumberToName);
			}
	}

	@Override
	public boolean canScheduleOnePass(CollectionType ctype)
	{
		// Each check below can only veto; every failure returns false.
		if (!super.canScheduleOnePass(ctype))
			return false;

		Device device = getDevice();
		if (device == null || !device.canCreateOnePass())
			return false;

		// An Offer seed without field 153 cannot get a OnePass
		if (mSeed instanceof Offer)
		{
			TrioObject offer = (Offer) mSeed;
			offer.mHasCalled.set(153, Boolean.TRUE);
			if (offer.mFields.get(153) == null)
				return false;
		}

		FeatureProvider model = device.getSpigotModel();
		// The season pass feature is consulted only when CapabilityChecker reports support.
		if (CapabilityChecker.isSupported() && !model.get_seasonPassFeature())
			return (false);

		// IMPULSE and DATA_ERROR PPV offers never get a OnePass.
		if ((mPpvType == PpvType.IMPULSE) || (mPpvType == PpvType.DATA_ERROR))
		{
			return (false);
		}

		return (true);
	}

	/**
	 * A missing channel item model also blocks a single recording.
	 */
	@Override
	public boolean canScheduleSingleRecording(Offer offer)
	{
		if (!super.canScheduleSingleRecording(offer))
			return (false);

		// No single recordings for direct-tune channels, nor for VOD, Breakaway and CallAhead PPV offers.
		if (mIsChannelDirectTune || (getChannelItemModel() == null ||
									 AssetUtils.isVod(offer) ||
									 AssetUtils.isBreakaway(offer) ||
									 AssetUtils.isPpv(offer) && (mPpvType == PpvType.CALL_AHEAD)))
			return (false);

		Device device = getDevice();
		if (device == null)
			return (false);

		FeatureProvider model = device.getSpigotModel();
		// A missing feature provider does not block recording. Only a present one with any of
		// these flags false does.
		if (model != null && (!model.get_singleExplicitFeature() || !model.get_liveTvRecordingAllowed() || !model.get_newRecordingsAllowed() || !model.get_channelBannerNormal()))
		{
			return (false);
		}

		// Disable single record action for past showings.
		Date endTime = mEndTime;
		if (endTime != null)
		{
			// The local calendar is filled lazily from the UTC calendar. Both times are compared
			// in epoch milliseconds, and an end time equal to now counts as past.
			if (endTime.calendar == null)
				(endTime.calendar = new GregorianCalendar()).setTimeInMillis(endTime.utcCalendar.getTimeInMillis());
			double endMillis = haxe.lang.Runtime.toDouble(endTime.calendar.getTimeInMillis());
			Date now = TimeUtil.getNowTime();
			if (now.calendar == null)
				(now.calendar = new GregorianCalendar()).setTimeInMillis(now.utcCalendar.getTimeInMillis());
			if (endMillis <= haxe.lang.Runtime.toDouble(now.calendar.getTimeInMillis()))
			{
				String className = Type.getClassName(Type.getClass(this));
				Logger.feedLogger(LogLevel.INFO, className.substring(className.lastIndexOf(".") + 1), "Past showing");
				return (false);
			}
		}

		return (true);
	}

	@Override
	public boolean canScheduleSingleRecordingForWatchLiveShow(WatchLiveShow wlshow, Channel channel)
	{
		if (!super.canScheduleSingleRecordingForWatchLiveShow(wlshow, channel))
			return false;

		Device device = getDevice();
		if (device == null)
			return false;

		FeatureProvider model = device.getSpigotModel();
		if (model != null && (!model.get_singleExplicitFeature() || !model.get_liveTvRecordingAllowed() || !model.get_newRecordingsAllowed() || !model.get_channelBannerNormal()))
		{
			return false;
		}

		// This uses the same past-showing rule as canScheduleSingleRecording, based on mEndTime
		// rather than on the live show.
		Date endTime = mEndTime;
		if (endTime != null)
		{
			if (endTime.calendar == null)
				(endTime.calendar = new GregorianCalendar()).setTimeInMillis(endTime.utcCalendar.getTimeInMillis());
			double endMillis = haxe.lang.Runtime.toDouble(endTime.calendar.getTimeInMillis());
			Date now = TimeUtil.getNowTime();
			if (now.calendar == null)
				(now.calendar = new GregorianCalendar()).setTimeInMillis(now.utcCalendar.getTimeInMillis());
			if (endMillis <= haxe.lang.Runtime.toDouble(now.calendar.getTimeInMillis()))
			{
				String className = Type.getClassName(Type.getClass(this));
				Logger.feedLogger(LogLevel.INFO, className.substring(className.lastIndexOf(".") + 1), "Past showing");
				return false;
			}
		}

		return (true);
	}

	@Override
	public boolean canSkipClips()
	{
		return (this.mCanSkipClips);
	}

	public boolean mIsThreeD;
	public boolean mIsRepeat;
	public boolean mHasCc;
	public boolean mIsChannelAdult;
	public boolean mIsChannelDirectTune;
	public boolean mIsChannelEntitled;
	public boolean mIsChannelFavorite;
	public boolean mIsChannelHd;
	public boolean mIsChannelUhd;
	public boolean mIsChannelDigital;
	public boolean mIsChannelPreWatershed;
	public boolean mIsChannelRadio;
	public boolean mIsChannelReceived;
	public boolean mIsNetworkBased;
	public String mChannelSourceType;
	public String mChannelServiceId;
	public ChannelNumber mChannelNum;
	public String mChannelAffiliate;
	public Id mStbChannelId;
	public Id mPartnerId;
	public String mPartnerStationId;
	public String mTmsId;
	public Date mAvailableEndTime;

	public IContentFields mContentFields;
	public IOfferFields mOfferFields;

	public ChannelItemModel mChannelItemModel;
	public boolean mIsUhd;
	public boolean mCanSkipClips;

	@Override
	public ContentSequencer createContentSequencer(ITrioObject trioObject)
	{
		// This model never supplies a content sequencer.
		return null;
	}

	public LocatorModel createLocatorModel(Id externalMediaId, Function callback)
	{
		return new LocatorModelImpl(externalMediaId, callback);
	}

	public BroadbandOffersModel createBroadbandOffersModel(Id offerId, Date startTime, Id channelId, Id stationId, Function callback)
	{
		return new BroadbandOffersModelImpl(offerId, startTime, channelId, stationId, callback);
	}

	public CloudRecordingInfoModel createCloudRecordingInfoModel(Id storageId, Function callback)
	{
		return new CloudRecordingInfoModelImpl(storageId, callback);
	}

	/**
	 * For a master series episode, the offer start time replaces any existing date. Otherwise the
	 * original airdate is used only when no first aired date is set yet.
	 */
	public void adjustFirstAiredDate()
	{
		if (mIsMasterSeriesEpisode)
		{
			if (!mOfferFields.hasStartTime())
				return;
			setFirstAiredDate(mOfferFields.get_startTime(), false);
		}
		else
		{
			if (mFirstAiredDate != null || !mContentFields.hasOriginalAirdate())
				return;
			setFirstAiredDate(mContentFields.get_originalAirdate(), true);
		}
	}

	public void adjustFirstAiredDateByWatchLiveShow()
	{
		// This applies only to WatchLiveShow seeds of master series episodes. Field 248 is passed
		// on even when it is absent.
		if (mSeed instanceof WatchLiveShow && mIsMasterSeriesEpisode)
		{
			TrioObject wls = (WatchLiveShow) mSeed;
			wls.mDescriptor.auditGetValue(248, wls.mHasCalled.exists(248), wls.mFields.exists(248));
			setFirstAiredDate((Date) wls.mFields.get(248), false);
		}
	}

	public boolean canMonitorRecordingState()
	{
		// Recording state is monitored only when the remote connection runtime value is off.
		return !RuntimeValues.getBool(RuntimeValueEnum.REMOTE_CONNECTION_TO_MIND_ENABLED, null, null);
	}

	public Query createMetacriticRatingQueryQuestionAnswer(ITrioObject trioObject)
	{
		return QueryFactory2.get_factory().createQuestionAnswer(trioObject, "VideoContentViewModel", QuiesceActivityLevel.BACKGROUND, null);
	}

	public Query createExcitementRatingQueryQuestionAnswer(ITrioObject trioObject)
	{
		return QueryFactory2.get_factory().createQuestionAnswer(trioObject, "VideoContentViewModel", QuiesceActivityLevel.BACKGROUND, null);
	}

	@Override
	public ListModel2 createActionListModel()
	{
		// The previous list is destroyed before a new one is built, so two lists are never held at
		// once.
		if (mActionListModel != null)
		{
			mActionListModel.destroy();
			mActionListModel = null;
		}

		return super.createActionListModel();
	}
}
