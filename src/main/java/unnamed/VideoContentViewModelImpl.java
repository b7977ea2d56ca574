package unnamed;
import com.torvatro.core.pf.quiesce.QuiesceActivityLevel;
import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.ChannelNumber;
import com.torvatro.core.trio.ChannelSourceType;
import com.torvatro.core.trio.ChannelSourceTypeUtils;
import com.torvatro.core.trio.CollectionType;
import com.torvatro.core.trio.IContentFields;
import com.torvatro.core.trio.IOfferFields;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.MyShowsItem;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.Recording;
import com.torvatro.core.trio.RecordingBodyState;
import com.torvatro.core.trio.RecordingSearch;
import com.torvatro.core.trio.TrioHelpers;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.ViewBroadcast;
import com.torvatro.core.trio.ViewOnDemand;
import com.torvatro.core.trio.ViewWhat;
import com.torvatro.core.trio.WatchLiveShow;
import com.torvatro.core.util.Asserts;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.util.RuntimeValueEnum;
import com.torvatro.uimodels.model.payperview.PpvType;
import com.torvatro.uimodels.model.watchvideo.MediaStreamingType;

import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.Function;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.Std;
import haxe.root.Type;

public class VideoContentViewModelImpl extends AbstractContentViewModel implements VideoContentViewModel, ActionListener
{
	/* given */
	public IOfferFields	mOfferFields;
	public IContentFields mContentFields;
	public Id	mRecordingId;
	public boolean	mIsRecordingInProgress;
	
	/* services */
	public LocatorModel	mLocatorModel;
	public GetFromModel	mGetFromModel;
	public Query	mRecordingQuery;
	public Query	mExcitementRatingQuery;
	public Query	mMetacriticRatingQuery;
	public RecordingStateMonitor mRecordingStateMonitor;
	public SeasonPassInfoModel	mSeasonPassInfoModel;
	public Id			mPartnerId;
	public QueryMinderControl mCloudRecordingInfoModel;
	
	public UpNextOfferModel	mUpNextOfferModel;
	public PlayNextModel mPlayNextModel;
	
	public BroadbandOffersModel	mBroadbandOffersModel;
	public ImpulsePpvInfoModelImpl	mImpulsePpvInfoModel;
	public Query	mIpPpvInfoGetQuery;
	public boolean	mIsIpVod;
	public boolean	mIsIpPpv;
	public AppLinkModelImpl	mAdLinkModel;
	
	public String mChannelSourceType;
	
	@Override
	public Id extractRecordingId()
	{
		Id recordingId = null;
		if (this.mRecordingId != null)
		{
			recordingId = this.mRecordingId;
		}
		else if (this.mIsRecordingInProgress && this.mRecordingInProgress != null)
		{
			// field 218 holds the recording id of the in-progress recording
			Object recordingIdValue = this.mRecordingInProgress.mFields.get(218);
			if (recordingIdValue != null)
			{
				recordingId = (Id) recordingIdValue;
			}
		}
		return recordingId;
	}
	
	public ViewWhat createViewWhat()
	{
		if (this.mIsVod)
		{
			ViewOnDemand v = null;
			Id offerId = null;
			// A partner offer id takes precedence: partner id "abc" becomes Id "tivo:of.abc".
			// Otherwise the offer's own id is used, and with neither the method returns null.
			offerId = this.mOfferFields.hasPartnerOfferId() ? new Id("tivo:of." + this.mOfferFields.get_partnerOfferId()) :  this.mOfferFields.getOfferIdOrDefault(null);
			if (offerId != null)
			{
				v = ViewOnDemand.create(offerId);
				
				if (this.mContentFields.hasContentId())
				{
					Id contentId = this.mContentFields.get_contentId();
					// Every optional field here is written twice, through the descriptor audit and
					// then into the field map; keep both steps together.
					v.mDescriptor.auditSetValue(25, contentId);
					v.mFields.set(25, contentId);
				}
				if (this.mPartnerId != null)
				{
					v.mDescriptor.auditSetValue(39, this.mPartnerId);
					v.mFields.set(39, this.mPartnerId);
				}
			}
			return v;
		}
		else if (this.mChannelNumber != null && this.mChannelSourceType != null && this.mStationId != null)
		{
			// The source type name is mapped to its number and then to an enum index; an unknown
			// name or number is reported with the matching message prefix.
			ChannelSourceType sourceType = (ChannelSourceType) Type.createEnumIndex(ChannelSourceType.class,
					TrioHelpers.enumIndexFromNumber(TrioHelpers.enumNumberFromName(this.mChannelSourceType,
					ChannelSourceTypeUtils.gNameToNumber,
					"com.torvatro.core.trio.ChannelSourceType.fromString() - unknown string:"),
					ChannelSourceTypeUtils.gNumbers,
					"com.torvatro.core.trio.ChannelSourceType.fromString() - unknown index:"), null);
			ViewBroadcast broadcast = ViewBroadcast.create(ChannelNumber.parse(this.mChannelNumber), sourceType, this.mStationId);
			Id recordingId = null;
			// A live-show seed always supplies the id from its own field 25, even when that is
			// null; the content id is only the fallback for other seeds.
			if (this.mSeed instanceof WatchLiveShow)
			{
				TrioObject liveShow = (WatchLiveShow) this.mSeed;
				liveShow.mDescriptor.auditGetValue(25, liveShow.mHasCalled.exists(25), liveShow.mFields.exists(25));
				recordingId = (Id) liveShow.mFields.get(25);
			}
			else if (this.mContentFields.hasContentId())
			{
				recordingId = this.mContentFields.get_contentId();
			}

			// This is set even when no id was found, so the field can carry null.
			broadcast.mDescriptor.auditSetValue(2455, recordingId);
			broadcast.mFields.set(2455, recordingId);
			return broadcast;
		}
		else
		{
			return null;
		}
	}
	
	public void findAvailableRecordings()
	{
		
		// Any earlier search is destroyed first, so a repeat call replaces the query instead of
		// adding a second one.
		if (this.mRecordingQuery != null)
		{
			this.mRecordingQuery.destroy();
			this.mRecordingQuery = null;
		}
		Device device = this.getDevice();
		// Only devices that record locally search here; a cloud scheduler, VOD or call-ahead
		// pay-per-view means no search at all.
		if (device != null && device.canRecord() && !device.hasCloudScheduler())
		{
			if (!this.mIsVod && !(this.mPpvType == PpvType.CALL_AHEAD))
			{
				RecordingSearch findRecordingQuery = null;
				// A Recording seed is searched only while in progress and with an id in field 218.
				// A completed recording builds no query, and content and collection ids are never
				// tried for it.
				if (this.mSeed instanceof Recording)
				{
					TrioObject r = (Recording) this.mSeed;
					/* if we are 'in progress', then jack up the search for 'in progress' recordings, not 'completed' search */
					Object bodyStateValue = r.mFields.get(5);
					RecordingBodyState bodyState = bodyStateValue == null ? null : (RecordingBodyState) bodyStateValue;
					boolean isRecordingInProgress = (bodyState == RecordingBodyState.IN_PROGRESS);
					boolean isRecordingIdAvailable = false;
					if (isRecordingInProgress)
					{
						r.mHasCalled.set(218, Boolean.TRUE);
						isRecordingIdAvailable = (r.mFields.get(218) != null);
					}
					if (isRecordingInProgress && isRecordingIdAvailable)
					{
						r.mDescriptor.auditGetValue(80, r.mHasCalled.exists(80), r.mFields.exists(80));
						Id associatedBodyId = (Id) r.mFields.get(80);
						r.mDescriptor.auditGetValue(218, r.mHasCalled.exists(218), r.mFields.exists(218));
						findRecordingQuery = BookmarkRequests.createRecordingSearchForInProgressRecording(associatedBodyId, (Id) r.mFields.get(218));
					}
				}
				else if (this.mContentFields.hasContentId())
				{
					findRecordingQuery = BookmarkRequests.createRecordingQueryForContent(this.mContentFields.get_contentId(), this.getBodyId());
				}
				else if (this.mCollectionFields.hasCollectionId())
				{
					findRecordingQuery = BookmarkRequests.createRecordingQueryForCollection(this.mCollectionFields.get_collectionId(), this.getBodyId(), null, null);
				}
				
				// Nothing to search for: return before a query is created or anything is logged.
				if (findRecordingQuery == null)
				{
					return;
				}
				
				this.mRecordingQuery = QueryFactory2.get_factory().createQuestionAnswer(findRecordingQuery, "VideoContentViewModel", QuiesceActivityLevel.BACKGROUND, null);
				// Errors go to the same handler as responses, so that handler must accept both.
				this.mRecordingQuery.get_responseSignal().add(new Closure(this, "handleRecordingSearchResponse"));
				this.mRecordingQuery.get_errorSignal().add(new Closure(this, "handleRecordingSearchResponse"));
				this.mRecordingQuery.start(null, null);
				String className = Type.getClassName(Type.getClass(this));
				// Keeps the text after the last dot, e.g. "a.b.VideoContentViewModelImpl" gives
				// "VideoContentViewModelImpl"; with no dot, lastIndexOf is -1 and the whole name
				// is kept.
				String shortClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
				String seedName;
				if (this.mSeed == null)
				{
					seedName = "null";
				}
				else
				{
					String seedClassName = Type.getClassName(Type.getClass(this.mSeed));
					seedName = StringExt.substr(seedClassName, StringExt.lastIndexOf(seedClassName, ".", null) + 1, null);
				}
				Logger.feedLogger(LogLevel.INFO, shortClassName, "Recording search started for " + seedName);
			}
		}
	}
	
	public void findCriticRating()
	{
		if (this.mExcitementRatingQuery != null)
		{
			this.mExcitementRatingQuery.destroy();
			this.mExcitementRatingQuery = null;
		}
		
		// The rating search needs the runtime flag, a non-live seed, a sports category and a
		// content id. When any is missing, the old query stays destroyed and no new one starts.
		if (RuntimeValues.getBool(RuntimeValueEnum.ENABLE_CRITIC_RATING, null, null) && !(this.mSeed instanceof WatchLiveShow) && AssetUtils.hasSportsEvent(this.mContentFields.get_category()) && this.mContentFields.hasContentId())
		{
			ITrioObject q = BookmarkRequests.createExcitementCriticRatingSearch(this.mContentFields.get_contentId());
			this.mExcitementRatingQuery = this.createExcitementRatingQueryQuestionAnswer(q);
			this.mExcitementRatingQuery.get_responseSignal().add(new Closure(this, "handleExcitementCriticRatingSearchResponse"));
			this.mExcitementRatingQuery.get_errorSignal().add(new Closure(this, "handleExcitementCriticRatingSearchResponse"));
			this.mExcitementRatingQuery.start(null, null);
		}
	}
	
	@Override
	public ScreenArgumentModel createScreenArgumentModel(boolean isPlaying)
	{
		BaseScreenArgumentModel args = null;
		// A recording id wins over VOD and channel; cloud ids get the cloud argument model. If no
		// branch applies, args stays null.
		if (this.mRecordingId != null)
		{
			if (AssetUtils.isCloudRecordingId(this.mRecordingId))
			{
				args = new CloudRecordingArgumentModel(this.mRecordingId.toString(), !isPlaying, null);
			}
			else
			{
				args = new WatchVideoRecordingScreenArgumentModel(this.mRecordingId.toString(), !isPlaying, null);
			}
		}
		else if (this.mIsVod)
		{
			args = new OfferArgumentModel(this.mSeedOfferId.toString(), this.mIsIpVod ? MediaStreamingType.HLS : null, false, isPlaying, null, null);
		}
		else if (this.getChannelItemModel() != null)
		{
			args = new ChannelArgumentModel(this.getChannelItemModel(), null, null);
		}
		String className = Type.getClassName(Type.getClass(this));
		String shortClassName = StringExt.substr(className, StringExt.lastIndexOf(className, ".", null) + 1, null);
		Logger.feedLogger(LogLevel.INFO, shortClassName, "createScreenArgumentModel: " + Std.string(args));
		// The shared instance cache is cleared on every call, even when args is null.
		SharedInstanceCache.get().clear();
		return args;
	}
	
	@Override
	public void destroy()
	{
		// Marked not ready before anything is released.
		this.mIsReady = false;
		Device device = this.getDevice();
		GlobalMonitoringQueryModel globalMonitoringQueryModel = device != null ? device.getGlobalMonitoringQueryModel() : null;
		if (globalMonitoringQueryModel != null)
		{
			globalMonitoringQueryModel.removeMonitorQueryListener(MonitorQueryKeys.listenerKey, this);
		}
		if (this.mRecordingQuery != null)
		{
			this.mRecordingQuery.destroy();
			this.mRecordingQuery = null;
		}
		if (this.mIpPpvInfoGetQuery != null)
		{
			this.mIpPpvInfoGetQuery.destroy();
			this.mIpPpvInfoGetQuery = null;
		}
		if (this.mExcitementRatingQuery != null)
		{
			this.mExcitementRatingQuery.destroy();
			this.mExcitementRatingQuery = null;
		}
		if (this.mMetacriticRatingQuery != null)
		{
			this.mMetacriticRatingQuery.destroy();
			this.mMetacriticRatingQuery = null;
		}
		if (this.mRecordingStateMonitor != null)
		{
			this.mRecordingStateMonitor.destroy();
			this.mRecordingStateMonitor = null;
		}
		if (this.mGetFromModel != null)
		{
			this.mGetFromModel.destroy();
			this.mGetFromModel = null;
		}
		if (this.mLocatorModel != null)
		{
			this.mLocatorModel.destroy();
			this.mLocatorModel = null;
		}
		if (this.mSeasonPassInfoModel != null)
		{
			this.mSeasonPassInfoModel.destroy();
			this.mSeasonPassInfoModel = null;
		}
		if (this.mImpulsePpvInfoModel != null)
		{
			this.mImpulsePpvInfoModel.destroy();
			this.mImpulsePpvInfoModel = null;
		}
		if (this.mCloudRecordingInfoModel != null)
		{
			this.mCloudRecordingInfoModel.destroy();
			this.mCloudRecordingInfoModel = null;
		}
		if (this.mBroadbandOffersModel != null)
		{
			this.mBroadbandOffersModel.destroy();
			this.mBroadbandOffersModel = null;
		}
		if (this.mUpNextOfferModel != null)
		{
			this.mUpNextOfferModel.destroy();
			this.mUpNextOfferModel = null;
		}
		if (this.mPlayNextModel != null)
		{
			this.mPlayNextModel.destroy();
			this.mPlayNextModel = null;
		}
		if (this.mAdLinkModel != null) {
			this.mAdLinkModel.destroy();
			this.mAdLinkModel = null;
		}
		// Queries and models of this class are released before super.destroy(); mActionListModel
		// is released only after it returns. Keep this order when moving teardown steps.
		super.destroy();
		if (this.mActionListModel != null)
		{
			this.mActionListModel.destroy();
			this.mActionListModel = null;
		}
	}
	
	@Override
	public ContentViewModel createProgramContentViewModel()
	{
		ContentViewModel result = null;
		// Offer and WatchLiveShow seeds both produce an OfferContentViewModelImpl.
		if (this.mSeed instanceof Offer || this.mSeed instanceof WatchLiveShow)
		{
			if (this.mSeed instanceof Offer)
			{
				result = new OfferContentViewModelImpl(this.mSeed, null, null, null, null, null);
			}
			else if (this.mSeed instanceof WatchLiveShow)
			{
				result = new OfferContentViewModelImpl(this.mSeed, null, null, null, null, null);
			}
		}
		else if (this.mSeed instanceof Recording)
		{
			// Cloud recording ids are wrapped in a MyShowsItem and shown as a collection; other
			// recordings use the seed directly.
			if (!AssetUtils.isCloudRecordingId(this.mRecordingId))
			{
				result = new RecordingContentViewModelImpl(this.mSeed, null);
			}
			else
			{
				/* cloud recording */
				MyShowsItem collection = MyShowsItem.create(this.getBodyId(), 1, "", false, this.mRecordingId, this.mIsNew ? 1 : 0,
						this.mStartTime, this.mTitleModel.getTitle());
				// Missing collection or content ids are written as null, not left unset.
				Id collectionId = this.mCollectionFields.getCollectionIdOrDefault(null);
				collection.mDescriptor.auditSetValue(238, collectionId);
				collection.mFields.set(238, collectionId);
				Id contentId = this.mContentFields.getContentIdOrDefault(null);
				collection.mDescriptor.auditSetValue(25, contentId);
				collection.mFields.set(25, contentId);
				CollectionType collectionType = this.mCollectionType;
				collection.mDescriptor.auditSetValue(239, collectionType);
				collection.mFields.set(239, collectionType);
				result = new CollectionContentViewModelImpl(collection, null);
			}
		}
		else
		{
			// Any other seed type logs an internal assertion, and the method returns null.
			Asserts.INTERNAL_log(2,
					new DynamicObject(new String[]{"className", "fileName", "methodName"},
					new Object[]{"com.torvatro.uimodels.model.watchvideo.VideoContentViewModelImpl",
					"VideoContentViewModelImpl.hx", "createProgramContentViewModel"}, new String[]{"lineNumber"},
					new double[]{248.0}));
		}
		return result;
	}
	
	public SeasonPassInfoModel createSeasonPassInfoModel(Id seasonPassBodyId, Array<Id> recordedInstances, Function cb)
	{
		return new SeasonPassInfoModelImpl(seasonPassBodyId, recordedInstances, cb);
	}
	
	public UpNextOfferModel createUpNextOfferModel(Channel currentBroadcast, Date endTime, Function handler)
	{
		return new UpNextOfferModelImpl(currentBroadcast, endTime, new Closure(this, "onUpNextInfoFetched"));
	}
	
	public void findImpulsePpvInfo()
	{
		if (this.mIpPpvInfoGetQuery != null)
		{
			this.mIpPpvInfoGetQuery.destroy();
			this.mIpPpvInfoGetQuery = null;
		}
		if (this.mSeed instanceof Offer)
		{
			// Non-Offer seeds reset the target to null, so an offer from an earlier call is never
			// reused.
			this.mPpvTargetOffer = (Offer) this.mSeed;
		}
		else
		{
			this.mPpvTargetOffer = null;
		}
		// the offer needs both a channel (133) and a start time (248) to look up its pay-per-view info
		boolean canFetchPpvInfo = false;
		if (this.mIsIpPpv && PpvOfferUtils.isWatchOfferSupported(this.mPpvTargetOffer))
		{
			this.mPpvTargetOffer.mHasCalled.set(133, Boolean.TRUE);
			if (this.mPpvTargetOffer.mFields.get(133) != null)
			{
				this.mPpvTargetOffer.mHasCalled.set(248, Boolean.TRUE);
				canFetchPpvInfo = (this.mPpvTargetOffer.mFields.get(248) != null);
			}
		}
		if (canFetchPpvInfo)
		{
			Device device = this.getDevice();
			if (device == null)
			{
				// Without a device no query starts, and the previous one has already been
				// destroyed.
				return;
			}
			String hostBodyId = device.getHostBodyId();
			Object offerIdValue = this.mPpvTargetOffer.mFields.get(153);
			Id offerId = offerIdValue == null ? null : (Id) offerIdValue;
			// The host body id is preferred; the model's own body id is used only when the host
			// has none.
			Id bodyId = hostBodyId != null ? new Id(hostBodyId) : this.getBodyId();
			this.mPpvTargetOffer.mDescriptor.auditGetValue(133, this.mPpvTargetOffer.mHasCalled.exists(133),
					this.mPpvTargetOffer.mFields.exists(133));
			Channel channel = (Channel) this.mPpvTargetOffer.mFields.get(133);
			this.mPpvTargetOffer.mDescriptor.auditGetValue(248, this.mPpvTargetOffer.mHasCalled.exists(248),
					this.mPpvTargetOffer.mFields.exists(248));
			Date startTime = (Date) this.mPpvTargetOffer.mFields.get(248);
			ITrioObject ppvOfferGet = BookmarkRequests.createPpvOfferGet(offerId, bodyId, channel, startTime);
			this.mIpPpvInfoGetQuery = QueryFactory2.get_factory().createQuestionAnswer(ppvOfferGet, "VideoContentViewModel", QuiesceActivityLevel.BACKGROUND, null);
			this.mIpPpvInfoGetQuery.get_responseSignal().add(new Closure(this, "handleImpulsePpvResponse"));
			// Errors share the response handler here too.
			this.mIpPpvInfoGetQuery.get_errorSignal().add(new Closure(this, "handleImpulsePpvResponse"));
			this.mIpPpvInfoGetQuery.start(null, null);
		}
	}
	
}
