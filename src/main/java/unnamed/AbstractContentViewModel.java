package unnamed;

import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.ChannelNumber;
import com.torvatro.core.trio.CollectionType;
import com.torvatro.core.trio.Currency;
import com.torvatro.core.trio.ICollectionFields;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.InternalRating;
import com.torvatro.core.trio.MpaaRating;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.OfferList;
import com.torvatro.core.trio.Recording;
import com.torvatro.core.trio.RecordingBodyState;
import com.torvatro.core.trio.Subscription;
import com.torvatro.core.trio.SubscriptionList;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.TvRating;
import com.torvatro.core.trio.WatchLiveShow;
import com.torvatro.core.util.LogLevel;
import com.torvatro.core.util.StatusIndicator;
import com.torvatro.shared.common.AllRatings;
import com.torvatro.shared.common.ContentDetailLevel;
import com.torvatro.shared.common.RecordingAvailability;
import com.torvatro.shared.util.ImageUrlType;
import com.torvatro.shared.util.ProgramType;
import com.torvatro.shared.util.ResolutionType;
import com.torvatro.uimodels.model.UiThemeType;
import com.torvatro.uimodels.model.contentmodel.ActionType;
import com.torvatro.uimodels.model.contentmodel.ContentViewModelType;
import com.torvatro.uimodels.model.contentmodel.ContentViewType;
import com.torvatro.uimodels.model.myshows.OnePassViewType;
import com.torvatro.uimodels.model.parentalcontrol.ParentalControlContentLockState;
import com.torvatro.uimodels.model.payperview.PpvType;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.lang.Runtime;
import haxe.root.Array;
import haxe.root.Date;

/**
 * The base of the content view models (also reached as ContentViewModelBase): the content item a
 * seed (an Offer, a Recording, a WatchLiveShow, a collection) describes, read into fields, and the
 * actions it offers, kept in an action list. Subclasses fill the fields from their seed with the
 * helpers here (updateModelWithCollectionFields, setAiringInfoFor*, setChannelData*), build their
 * action list in addActionItems with the add*Action helpers, and tell the listeners through
 * notifyModelStarted and notifyModelReady.
 *
 * Fields read from the records: 161 title, 160 episode title, 239 collection type, 277 movie year,
 * 314 season, 321 episode numbers, 329 original air date, 311 adult, 529 new, 28 duration in
 * seconds, 248 start time, 133 channel (203 number, 206 station, 171 call sign), 153 offer
 * id, 486 price, 316 bookmark, 5 recording state, 9004 categories, and (numbered for this app) 9508
 * the description, 9509 the credits and 9510 the star rating; a channel the device receives (192)
 * can be recorded on.
 *
 * start() runs the content sequencer the subclass makes (createContentSequencer), if any, then
 * builds the action list and reports ready. What this app has no model for (cast and crew,
 * upcoming and OnePass lists, previews, explore, wishlists...) throws UnsupportedOperationException.
 */
public class AbstractContentViewModel extends HxObject implements ContentViewModel, ActionListener, ActionTarget {
	public ITrioObject mSeed;
	public Device mDevice;
	public ContentViewModelContext mContext;
	public ContentDetailLevel mDetailLevel;
	public Array<Object> mModelListeners;
	public boolean mIsReady;
	public ActionListModel2 mActionListModel;
	public ContentSequencer mContentSequencer;
	public CollectionActivityParams mPlayNextArguments;

	public ICollectionFields mCollectionFields;
	public com.torvatro.core.trio.IContentFields mContentFields;
	public UpNextTitle mTitleModel;
	public String mDescription;
	public String mCategoryLabel;
	public Array<Object> mCredits;
	public CollectionType mCollectionType;
	public boolean mIsMovie;
	public boolean mIsSpecial;
	public boolean mIsSportsEvent;
	public boolean mIsMasterSeriesEpisode;
	public boolean mIsAdult;
	public boolean mIsNew;
	public boolean mIsHd;
	public boolean mIsVod;
	public boolean mIsRented;
	public boolean mIsStartover;
	public boolean mIsStreamable;
	public boolean mHasSignLanguage;
	public boolean mHasAudioDescription;
	public boolean mHasRecording;
	public boolean mHasStreamingVideoLinks;
	public boolean mCanBePlayedOnDevice;
	public boolean mIsCloudRecordingEntitledForShow;
	public boolean mIsChannelBlocked;
	public int mSeasonNumber;
	public int mEpisodeNumber;
	public int mOfferPrice;
	public ResolutionType mResolutionType;
	public PurchaseWindowDuration mDuration;

	public Date mStartTime;
	public Date mEndTime;
	public Date mActualStartTime;
	public Date mActualEndTime;
	public Date mScheduledStartTime;
	public Date mScheduledEndTime;
	public Date mFirstAiredDate;
	public boolean mIsFirstAiredDateOriginal;
	public double mDvrGmtOffset;

	public Id mSeedOfferId;
	public Channel mChannel;
	public Id mStationId;
	public String mChannelNumber;
	public String mChannelCallSign;
	public String mChannelLogoUrl;
	public String mQueryId;

	public PpvType mPpvType;
	public Offer mPpvTargetOffer;
	public Offer mSpecificOffer;
	public Offer mNextUpcomingOffer;
	public Array<Object> mAvailableBroadcastOffers;
	public Array<Object> mAvailableBroadbandOffers;
	public Array<Object> mSocuOffers;
	public Id mSocuBrandingPartnerId;
	public Recording mCompletedRecording;
	public Recording mRecordingInProgress;
	public Recording mScheduledRecording;
	public Subscription mSubscription;
	public SubscriptionList mAllSubscriptions;
	public SportsPassModel mSportsPassModel;
	public PartnerInfoModel2 mPartnerInfoModel;
	public ItemModelList mSourceIconModel;
	public Object mExcitementRating;
	public Object mMetacriticRating;
	public MpaaRating mMpaaRating;
	public TvRating mTvRating;
	public Array mInternalRatingArray;
	public LiveLogEventData mLiveLogEventData;

	public ScheduleFlowListener mScheduleFlowListener;
	public WatchOnTvFlowListener mWatchOnTvFlowListener;
	public ImpulsePpvActionListener mImpulsePpvActionListener;
	public StreamingEventListener mStreamingFlowListener;
	public ProviderSelectedListener mProviderSelectedListener;
	public ContentViewModelChangeListener mContentViewModelChangeListener;
	public WatchOnAppActionFlowListener mWatchOnAppActionFlowListener;
	public SideLoadingListener mSideLoadingListener;
	public UiActionListener mUiActionListener;
	public RefreshVideoProfileListener mRefreshVideoProfileListener;
	public ParentalControlCheckListener mParentalControlCheckListener;
	public ContentViewModelContext mModelChangeListener;

	public AbstractContentViewModel(EmptyObject empty) {
	}

	public AbstractContentViewModel(ITrioObject seed, ContentViewModelContext context, ContentDetailLevel detailLevel) {
		__hx_ctor_com_torvatro_uimodels_model_contentmodel_AbstractContentViewModelImpl(this, seed, context, detailLevel);
	}

	/**
	 * Keeps the seed, reads its collection fields (title, type, categories...) and makes an empty
	 * action list and empty play-next arguments.
	 */
	public static void __hx_ctor_com_torvatro_uimodels_model_contentmodel_AbstractContentViewModelImpl(AbstractContentViewModel self,
			ITrioObject seed, ContentViewModelContext context, ContentDetailLevel detailLevel) {
		self.mSeed = seed;
		self.mContext = context;
		self.mDetailLevel = detailLevel;
		self.mDevice = self.getDevice();
		self.mModelListeners = new Array<Object>();
		self.mTitleModel = new UpNextTitle();
		self.mAvailableBroadcastOffers = new Array<Object>();
		self.mPlayNextArguments = new CollectionActivityParams();
		self.mSeasonNumber = -1;
		self.mEpisodeNumber = -1;
		self.mActionListModel = new ActionListModel2();
		if (seed instanceof ICollectionFields) {
			self.mCollectionFields = (ICollectionFields) seed;
			self.updateModelWithCollectionFields((ICollectionFields) seed);
		} else if (seed instanceof WatchLiveShow) {
			self.updateModelWithWatchLiveShow((WatchLiveShow) seed);
		}
		if (seed != null) {
			Object offerId = field(seed, 153);
			self.mSeedOfferId = offerId instanceof Id ? (Id) offerId : null;
		}
	}

	/** A field of a record, audited as the generated accessors do; null for no record. */
	public static Object field(Object record, int number) {
		return record instanceof TrioObject ? DeviceQueryModel.field((TrioObject) record, number) : null;
	}

	private static double millis(Date date) {
		return date == null ? 0.0 : (double) date.utcCalendar.getTimeInMillis();
	}

	public Device getDevice() {
		return DeviceManager.hasCurrentDevice() ? DeviceManager.get() : null;
	}

	/** The current device's body id; null without a device. */
	public Id getBodyId() {
		Device device = this.getDevice();
		return device == null ? null : new Id(device.getBodyId());
	}

	public String tag() {
		String className = getClass().getName();
		return className.substring(className.lastIndexOf('.') + 1);
	}

	/*
	 * Filling the fields from the records.
	 */

	/** Title, type, categories, description, credits and episode data of a content or collection. */
	public void updateModelWithCollectionFields(ICollectionFields fields) {
		if (fields == null) {
			return;
		}
		this.readContentData(fields);
		Array<Object> categories = fields.get_category();
		this.mCategoryLabel = null;
		if (categories != null && categories.length > 0) {
			Object first = categories.__get(0);
			Object label = first instanceof TrioObject ? field(first, 161) : first;
			this.mCategoryLabel = label == null ? null : label.toString();
		}
		this.mIsSportsEvent = AssetUtils.hasSportsEvent(categories);
	}

	/**
	 * The same data of a live show. A live show carries its content's fields by the same numbers
	 * (25 content id, 238 collection id...): a Content holding them stands as its content and
	 * collection fields.
	 */
	public void updateModelWithWatchLiveShow(WatchLiveShow show) {
		if (show == null) {
			return;
		}
		com.torvatro.core.trio.Content fields = new com.torvatro.core.trio.Content();
		for (haxe.lang.Iter<Integer> keys = show.mFields.keys(); keys.hasNext();) {
			int key = keys.next();
			DeviceQueryModel.put(fields, key, show.mFields.get(key));
		}
		this.mContentFields = fields;
		this.mCollectionFields = fields;
		this.readContentData(show);
		this.mIsNew = Runtime.toBool(field(show, 529));
	}

	private void readContentData(Object record) {
		Object title = field(record, 161);
		if (title != null) {
			this.mTitleModel.setTitle(Runtime.toString(title));
		}
		Object episodeTitle = field(record, 160);
		this.mTitleModel.setSubtitle(episodeTitle == null ? null : Runtime.toString(episodeTitle));
		Object type = field(record, 239);
		this.mCollectionType = type instanceof CollectionType ? (CollectionType) type : null;
		this.mIsMovie = this.mCollectionType == CollectionType.MOVIE;
		this.mIsSpecial = this.mCollectionType == CollectionType.SPECIAL;
		Object movieYear = field(record, 277);
		if (this.mIsMovie && movieYear != null) {
			this.mTitleModel.setMovieYear(Runtime.toInt(movieYear));
		}
		Object description = field(record, 9508);
		if (description != null) {
			this.mDescription = Runtime.toString(description);
		}
		Object credits = field(record, 9509);
		this.mCredits = credits instanceof Array ? (Array<Object>) credits : new Array<Object>();
		Object season = field(record, 314);
		this.mSeasonNumber = season == null ? -1 : Runtime.toInt(season);
		Object episodes = field(record, 321);
		this.mEpisodeNumber = episodes instanceof Array && ((Array) episodes).length > 0 ? Runtime.toInt(((Array) episodes).__get(0)) : -1;
		// A series showing with no episode of its own stands for the whole series.
		this.mIsMasterSeriesEpisode = this.mCollectionType == CollectionType.SERIES && this.mEpisodeNumber < 0 && episodeTitle == null;
		if (Runtime.toBool(field(record, 311))) {
			this.mIsAdult = true;
		}
	}

	/** The airing of an offer: its start (248) and end (start plus duration, 28), and its channel (133). */
	public void setAiringInfoForOffer(Offer offer) {
		if (offer == null) {
			return;
		}
		this.mStartTime = (Date) field(offer, 248);
		this.mEndTime = AssetUtils.getOfferEndTime(offer);
		Object channel = field(offer, 133);
		if (channel instanceof Channel && this.mChannel == null) {
			this.setChannelDataFromChannel((Channel) channel);
		}
	}

	/** The airing of a live show on the channel: its start (248) and end (start plus duration, 28). */
	public void setAiringInfoForWatchLiveShow(WatchLiveShow show, Channel channel) {
		if (show == null) {
			return;
		}
		this.mStartTime = (Date) field(show, 248);
		Object duration = field(show, 28);
		this.mEndTime = this.mStartTime == null ? null
				: Date.fromTime(millis(this.mStartTime) + (duration == null ? 0.0 : Runtime.toDouble(duration)) * 1000.0);
		if (channel != null) {
			this.setChannelDataFromChannel(channel);
		}
	}

	/** The channel (133) a recording was made on. */
	public void setChannelData(Recording recording) {
		Object channel = field(recording, 133);
		if (channel instanceof Channel) {
			this.setChannelDataFromChannel((Channel) channel);
		}
	}

	/** Number (203), station (206) and call sign (171) of a channel. */
	public void setChannelDataFromChannel(Channel channel) {
		if (channel == null) {
			return;
		}
		this.mChannel = channel;
		Object number = field(channel, 203);
		this.mChannelNumber = number instanceof ChannelNumber ? number.toString() : null;
		Object stationId = field(channel, 206);
		this.mStationId = stationId instanceof Id ? (Id) stationId : null;
		Object callSign = field(channel, 171);
		this.mChannelCallSign = callSign == null ? null : Runtime.toString(callSign);
	}

	/** The date the content first aired; original is false for a series showing standing for the series. */
	public void setFirstAiredDate(Date date, boolean original) {
		this.mFirstAiredDate = date;
		this.mIsFirstAiredDateOriginal = original;
	}

	public void set_mPpvType(PpvType ppvType) {
		this.mPpvType = ppvType;
	}

	/** The seed's offer id (153). */
	public Id getOfferId() {
		if (this.mSeedOfferId != null) {
			return this.mSeedOfferId;
		}
		Object offerId = field(this.mSeed, 153);
		return offerId instanceof Id ? (Id) offerId : null;
	}

	/**
	 * The pay-per-view terms of the PPV target offer merged with those of a ppvOfferGet answer
	 * (1848 recordable, 1847 copy protected, 1851 purchase window minutes, 1852 its start, 486
	 * price); the merged offer becomes the target. Null without a target.
	 */
	public Offer mergePpvOfferData(Offer ppvOffer) {
		if (this.mPpvTargetOffer == null || ppvOffer == null) {
			return null;
		}
		Offer merged = (Offer) this.mPpvTargetOffer.clone();
		for (int number : new int[] { 1848, 1847, 1851, 1852, 486 }) {
			Object value = ppvOffer.mFields.get(number);
			if (value != null) {
				DeviceQueryModel.put(merged, number, value);
			}
		}
		Object price = merged.mFields.get(486);
		if (price instanceof Currency) {
			this.mOfferPrice = ((Currency) price).get_value();
		}
		this.mPpvTargetOffer = merged;
		return merged;
	}

	/**
	 * The upcoming broadcasts of the content: the linear offers (1320) that have not ended, and the
	 * next one other than the seed's own showing.
	 */
	public void processUpcomingOffers(OfferList offers) {
		Array<Object> all = DeviceQueryModel.list(offers, 1320);
		double now = millis(TimeUtil.getNowTime());
		this.mAvailableBroadcastOffers = new Array<Object>();
		this.mNextUpcomingOffer = null;
		Id seedOfferId = this.getOfferId();
		for (int i = 0; i < all.length; i++) {
			Offer offer = (Offer) all.__get(i);
			if (AssetUtils.isVod(offer)) {
				continue;
			}
			Date end = AssetUtils.getOfferEndTime(offer);
			if (end != null && millis(end) <= now) {
				continue;
			}
			this.mAvailableBroadcastOffers.push(offer);
			Date start = (Date) field(offer, 248);
			boolean isSeedShowing = seedOfferId != null && seedOfferId.equals(field(offer, 153));
			if (!isSeedShowing && start != null && millis(start) > now
					&& (this.mNextUpcomingOffer == null || millis(start) < millis((Date) field(this.mNextUpcomingOffer, 248)))) {
				this.mNextUpcomingOffer = offer;
			}
		}
	}

	/** The subscription (OnePass) among all the body's (9502) that is for the seed's collection (238). */
	public void processSubscription() {
		this.mSubscription = null;
		Id collectionId = this.mCollectionFields == null ? (Id) field(this.mSeed, 238) : this.mCollectionFields.getCollectionIdOrDefault(null);
		Array<Object> subscriptions = DeviceQueryModel.list(this.mAllSubscriptions, 9502);
		for (int i = 0; collectionId != null && i < subscriptions.length; i++) {
			Subscription subscription = (Subscription) subscriptions.__get(i);
			if (collectionId.equals(field(subscription, 238))) {
				this.mSubscription = subscription;
				return;
			}
		}
	}

	/**
	 * A sports pass needs a model of the teams and league of the event, which this app does not
	 * have, so none is made and createSportsPassModel gives null.
	 */
	public void maybeCreateSportsPassModel(ICollectionFields fields) {
		this.mSportsPassModel = null;
	}

	/** The live showing among the broadcast offers: the one airing now. */
	public Offer getLiveOfferFromBroadcastOffers() {
		double now = millis(TimeUtil.getNowTime());
		for (int i = 0; this.mAvailableBroadcastOffers != null && i < this.mAvailableBroadcastOffers.length; i++) {
			Offer offer = (Offer) this.mAvailableBroadcastOffers.__get(i);
			Date start = (Date) field(offer, 248);
			Date end = AssetUtils.getOfferEndTime(offer);
			if (start != null && end != null && millis(start) <= now && now < millis(end)) {
				return offer;
			}
		}
		return null;
	}

	public void logItemSelectedEvent() {
		Logger.feedLogger(LogLevel.INFO, this.tag(), "Item selected: " + this.mTitleModel.getTitle());
	}

	public void logContentViewedEvent() {
		Logger.feedLogger(LogLevel.INFO, this.tag(), "Content viewed: " + this.mTitleModel.getTitle());
	}

	/*
	 * Life cycle and listeners.
	 */

	@Override
	public void addListener(ModelListener3 listener) {
		if (listener != null && this.mModelListeners.indexOf(listener, null) < 0) {
			this.mModelListeners.push(listener);
		}
	}

	@Override
	public void removeListener(ModelListener3 listener) {
		this.mModelListeners.remove(listener);
	}

	/** Makes the listener the only one. */
	@Override
	public void setListener(ModelListener3 listener) {
		this.mModelListeners = new Array<Object>();
		this.addListener(listener);
	}

	/** Tells each listener the model started, with whether it is already ready. */
	public void notifyModelStarted(boolean ready) {
		Array<Object> listeners = this.mModelListeners.copy();
		for (int i = 0; i < listeners.length; i++) {
			((ModelListener3) listeners.__get(i)).onModelStarted(ready);
		}
	}

	public void notifyModelReady() {
		this.mIsReady = true;
		Array<Object> listeners = this.mModelListeners.copy();
		for (int i = 0; i < listeners.length; i++) {
			((ModelListener3) listeners.__get(i)).onModelReady();
		}
	}

	public void notifyModelError(ModelError error) {
		Array<Object> listeners = this.mModelListeners.copy();
		for (int i = 0; i < listeners.length; i++) {
			((ModelListener3) listeners.__get(i)).onModelError(error);
		}
	}

	@Override
	public boolean isReady() {
		return this.mIsReady;
	}

	/**
	 * Runs the content sequencer when the subclass makes one, and builds the action list once it
	 * has fetched the data; without one, builds it at once. Listeners hear started, then ready.
	 */
	@Override
	public void start() {
		this.notifyModelStarted(this.mIsReady);
		if (this.mIsReady) {
			return;
		}
		if (this.mContentSequencer == null) {
			this.mContentSequencer = this.createContentSequencer(this.mSeed);
		}
		if (this.mContentSequencer != null) {
			this.mContentSequencer.setListener(new Listener(null, new Closure(this, "onContentSequencerReady"),
					new Closure(this, "onContentSequencerError")));
			this.mContentSequencer.start();
			return;
		}
		this.onContentSequencerReady();
	}

	public void onContentSequencerReady() {
		this.mActionListModel = this.createActionListModel();
		this.addActionItems(this.mCollectionFields);
		this.notifyModelReady();
	}

	public void onContentSequencerError(ModelError error) {
		Logger.feedLogger(LogLevel.ERROR, this.tag(), "Content search failed");
		this.notifyModelError(error);
	}

	@Override
	public void stop() {
		if (this.mContentSequencer != null) {
			this.mContentSequencer.stop();
		}
	}

	/** Data may have changed: fetch it again and rebuild the actions. */
	@Override
	public void refresh() {
		this.mIsReady = false;
		if (this.mContentSequencer != null) {
			this.mContentSequencer.destroy();
			this.mContentSequencer = null;
		}
		this.start();
	}

	@Override
	public void destroy() {
		this.mIsReady = false;
		if (this.mContentSequencer != null) {
			this.mContentSequencer.destroy();
			this.mContentSequencer = null;
		}
		this.mModelListeners = new Array<Object>();
	}

	/** The sequencer that fetches the data of this kind of model; this base fetches nothing. */
	public ContentSequencer createContentSequencer(ITrioObject seed) {
		return null;
	}

	public void clearData() {
	}

	/** The recording id (218) of the seed when it is a recording. */
	public Id extractRecordingId() {
		Object recordingId = this.mSeed instanceof Recording ? field(this.mSeed, 218) : null;
		return recordingId instanceof Id ? (Id) recordingId : null;
	}

	/*
	 * Actions: an action tells this model how it went.
	 */

	@Override
	public void actionStarted(ActionType actionType) {
		Logger.feedLogger(LogLevel.INFO, this.tag(), actionType + " started");
	}

	/** An action that changes the item (recording, deleting, renting...) makes the model refresh; playing does not. */
	@Override
	public void actionPassed(ActionType actionType) {
		Logger.feedLogger(LogLevel.INFO, this.tag(), actionType + " passed");
		if (actionType == null) {
			return;
		}
		String name = actionType.name();
		if (name.startsWith("WATCH") || name.startsWith("RESUME") || actionType == ActionType.LIVE_TV) {
			return;
		}
		this.refresh();
	}

	@Override
	public void actionFailed(ActionType actionType) {
		Logger.feedLogger(LogLevel.WARNING, this.tag(), actionType + " failed");
	}

	public ActionListModel2 createActionListModel() {
		return new ActionListModel2();
	}

	/**
	 * The actions of the item: watching a recording of it, deleting or stopping that recording,
	 * changing its OnePass, cancelling its scheduled recording, and recording it (renting it, for a
	 * pay-per-view showing).
	 */
	public void addActionItems(ICollectionFields fields) {
		Recording recording = this.mSeed instanceof Recording ? (Recording) this.mSeed : this.mCompletedRecording;
		if (recording != null) {
			this.addWatchRecordingLocalActions(recording);
		}
		Recording deletable = this.mSeed instanceof Recording ? (Recording) this.mSeed
				: (this.mRecordingInProgress != null ? this.mRecordingInProgress : this.mCompletedRecording);
		this.addDeleteOrStopAction(deletable, false);
		this.addModifyAction(deletable, this.mSubscription);
		if (!(this.mSeed instanceof Recording)) {
			this.addDeleteOrStopAction(this.mScheduledRecording, false);
			if (this.isPpv()) {
				this.addPpvActions((Offer) this.mSeed);
			} else {
				this.addRecordAction(this.mSeed, this.mNextUpcomingOffer, this.mChannel);
			}
		}
	}

	/**
	 * The pay-per-view actions of a showing, as VideoContentViewModel adds them: renting it by calling
	 * ahead; on impulse, once its terms (375, 486) are known, renting it, or renting and recording it
	 * when the DVR may record it (1848, not copy protected 1847); recording it once rented.
	 */
	public void addPpvActions(Offer ppvOffer) {
		if (this.mPpvType == PpvType.CALL_AHEAD) {
			if (!this.mIsRented) {
				this.mActionListModel.addAction(ActionType.RENT_THIS_SHOW, this.createCallAheadPpvAction(true, this));
			}
			return;
		}
		Device device = this.getDevice();
		if (this.mPpvType != PpvType.IMPULSE || field(this.mPpvTargetOffer, 375) == null || field(this.mPpvTargetOffer, 486) == null
				|| device == null) {
			return;
		}
		boolean recordable = device.canRecord() && Runtime.toBool(field(this.mPpvTargetOffer, 1848))
				&& !Runtime.toBool(field(this.mPpvTargetOffer, 1847));
		if (!this.mIsRented) {
			if (recordable) {
				this.addRentAndRecordAction(ppvOffer);
			} else {
				this.mActionListModel.addAction(ActionType.RENT_THIS_SHOW, this.createRentThisShowAction(ActionType.RENT_THIS_SHOW, this,
						this.getOfferId(), this.mPpvTargetOffer, this.mImpulsePpvActionListener, this));
			}
		} else if (recordable) {
			this.addRecordAction(ppvOffer, null, this.mChannel);
		}
	}

	/**
	 * Watching a recording from My Shows, on the TV and on this device, from the start or (with a
	 * bookmark, 316) from where it was left.
	 */
	public void addWatchRecordingLocalActions(Recording recording) {
		if (recording == null) {
			return;
		}
		this.mActionListModel.addAction(ActionType.WATCH_FROM_MYSHOWS,
				new WatchOnTvActionImpl(ActionType.WATCH_FROM_MYSHOWS, true, this, recording, false, this.mStreamingFlowListener, null, null));
		this.mActionListModel.addAction(ActionType.WATCH_FROM_MYSHOWS_ON_DEVICE,
				new WatchAction(ActionType.WATCH_FROM_MYSHOWS_ON_DEVICE, this, recording, false, this.mStreamingFlowListener));
		if (Runtime.toDouble(field(recording, 316) == null ? 0 : field(recording, 316)) > 0) {
			this.mActionListModel.addAction(ActionType.RESUME_FROM_MYSHOWS,
					new WatchOnTvActionImpl(ActionType.RESUME_FROM_MYSHOWS, true, this, recording, true, this.mStreamingFlowListener, null, null));
			this.mActionListModel.addAction(ActionType.RESUME_FROM_MYSHOWS_ON_DEVICE,
					new WatchAction(ActionType.RESUME_FROM_MYSHOWS_ON_DEVICE, this, recording, true, this.mStreamingFlowListener));
		}
	}

	/** Stopping a recording in progress, cancelling a scheduled one, or deleting a made one. */
	public void addDeleteOrStopAction(Recording recording, boolean isOnePass) {
		if (recording == null) {
			return;
		}
		Object state = field(recording, 5);
		ActionType type = state == RecordingBodyState.IN_PROGRESS ? ActionType.STOP_RECORDING
				: (state == RecordingBodyState.SCHEDULED ? ActionType.CANCEL_RECORDING : ActionType.DELETE_RECORDING);
		this.mActionListModel.addAction(type,
				new DeleteOrStopRecordingActionImpl(type, true, this, recording, this.mScheduleFlowListener, Boolean.valueOf(isOnePass)));
	}

	/**
	 * Changing the OnePass a recording was made for; without one, keeping the recording until the
	 * user deletes it, when the DVR means to delete it at a date (642).
	 */
	public void addModifyAction(Recording recording, Subscription subscription) {
		if (subscription == null) {
			if (recording != null && field(recording, 642) != null) {
				this.mActionListModel.addAction(ActionType.MODIFY, new ModifyKeepUntilAction(this, recording));
			}
			return;
		}
		this.mActionListModel.addAction(ActionType.MODIFY_ONEPASS, new ScheduleRecordingAction(ActionType.MODIFY_ONEPASS, true, this,
				subscription, this.mScheduleFlowListener, null, null, null, null, null));
	}

	/**
	 * Recording the showing or the live show (when it can be recorded) and getting a OnePass for its
	 * collection (when one can be made and there is none yet): the OnePass subscribes to the
	 * collection (238, with its title 161).
	 */
	public void addRecordAction(ITrioObject offer, ITrioObject nextOffer, Channel channel) {
		ITrioObject showing = offer instanceof Offer || offer instanceof WatchLiveShow ? offer : (nextOffer instanceof Offer ? nextOffer : null);
		if (showing != null && this.mRecordingInProgress == null && this.mScheduledRecording == null
				&& (showing instanceof WatchLiveShow
						? this.canScheduleSingleRecordingForWatchLiveShow((WatchLiveShow) showing, channel != null ? channel : this.mChannel)
						: this.canScheduleSingleRecording((Offer) showing))) {
			ActionType type = this.getRecordActionType(this.mCollectionType == CollectionType.SERIES, true, this.mCompletedRecording != null,
					this.mCollectionType);
			this.addSubscribeAction(type, showing);
		}
		if (this.mSubscription == null && this.canScheduleOnePass(this.mCollectionType)) {
			Id collectionId = this.mCollectionFields == null ? (Id) field(this.mSeed, 238) : this.mCollectionFields.getCollectionIdOrDefault(null);
			this.addSubscribeAction(ActionType.GET_ONEPASS,
					BookmarkRequests.set(BookmarkRequests.set(new com.torvatro.core.trio.Collection(), 238, collectionId), 161, field(this.mSeed, 161)));
		}
	}

	/** An action that schedules a recording or a OnePass of the record. */
	public void addSubscribeAction(ActionType actionType, ITrioObject seed) {
		this.mActionListModel.addActionIfNotExists(actionType,
				new ScheduleRecordingAction(actionType, true, this, seed, this.mScheduleFlowListener, null, null, null, null, null));
	}

	/**
	 * The kind of recording offered: again when it was recorded before, a manual one when no showing
	 * can be scheduled, else the episode, the movie or the show.
	 */
	public ActionType getRecordActionType(boolean isSeriesEpisode, boolean canScheduleShowing, boolean recordedBefore,
			CollectionType collectionType) {
		if (!canScheduleShowing) {
			return ActionType.START_MANUAL_RECORDING;
		}
		if (recordedBefore) {
			return ActionType.RECORD_AGAIN;
		}
		if (collectionType == CollectionType.MOVIE) {
			return ActionType.RECORD_THIS_MOVIE;
		}
		return isSeriesEpisode ? ActionType.RECORD_THIS_EPISODE : ActionType.RECORD_THIS_SHOW;
	}

	/** A OnePass can be made of a series (or a show with a collection), not of a movie. */
	public boolean canScheduleOnePass(CollectionType collectionType) {
		return collectionType == CollectionType.SERIES && (this.mCollectionFields == null || this.mCollectionFields.hasCollectionId()
				|| field(this.mSeed, 238) != null);
	}

	/** A showing can be recorded on a device that records, when it is not on demand. */
	public boolean canScheduleSingleRecording(Offer offer) {
		Device device = this.getDevice();
		return offer != null && device != null && device.canRecord() && !AssetUtils.isVod(offer);
	}

	public boolean canScheduleSingleRecordingForWatchLiveShow(WatchLiveShow show, Channel channel) {
		Device device = this.getDevice();
		return show != null && channel != null && device != null && device.canRecord();
	}

	/** Watching the content from a video provider's app on the TV (the DVR goes there), when it has broadband offers. */
	public void addWatchFromProviderOnTvAction(Object provider) {
		if (this.mAvailableBroadbandOffers != null && this.mAvailableBroadbandOffers.length > 0) {
			this.mActionListModel.addAction(ActionType.WATCH_FROM_PROVIDER,
					new WatchFromProviderActionImpl(ActionType.WATCH_FROM_PROVIDER, this, (Offer) this.mAvailableBroadbandOffers.__get(0)));
		}
	}

	/** Watching the content from a video provider's app on this device, when it has broadband offers. */
	public void addWatchFromProviderOnDeviceAction(Object provider) {
		if (this.mAvailableBroadbandOffers != null && this.mAvailableBroadbandOffers.length > 0) {
			this.mActionListModel.addAction(ActionType.WATCH_FROM_PROVIDER_ON_DEVICE,
					new WatchFromProviderActionImpl(ActionType.WATCH_FROM_PROVIDER_ON_DEVICE, this, (Offer) this.mAvailableBroadbandOffers.__get(0)));
		}
	}

	/** Watching the showing from its start-over or catch-up offer, when it has one. */
	public void addWatchFromCatchUpAction() {
		Offer socuOffer = this.mSocuOffers != null && this.mSocuOffers.length > 0 ? (Offer) this.mSocuOffers.__get(0) : null;
		if (socuOffer != null) {
			this.mActionListModel.addAction(ActionType.WATCH_FROM_CATCHUP,
					new WatchOnTvActionImpl(ActionType.WATCH_FROM_CATCHUP, true, this, socuOffer, false, this.mStreamingFlowListener, null, null));
		}
	}

	/** Whether the content has streaming links to show with it in My Shows. */
	public void addStreamingVideoLinksToMyShows(boolean hasLinks) {
		this.mHasStreamingVideoLinks = hasLinks;
	}

	/** Watching a linear showing on the TV. */
	public Action createWatchOnTvLocalAction(ActionType type, ITrioObject offer, WatchOnTvFlowListener flowListener, String queryId, Object unused1,
			Object unused2) {
		return new WatchOnTvActionImpl(type, true, this, offer, false, this.mStreamingFlowListener, null, null);
	}

	/** Ordering a pay-per-view showing by calling ahead. */
	public Action createCallAheadPpvAction(boolean enabled, ActionListener listener) {
		return new ActionImpl(ActionType.RENT_THIS_SHOW, enabled, listener, new TrioObjectWrapper(this.mSeed));
	}

	/** Renting a pay-per-view showing on impulse: the offer id and the offer with its terms. */
	public Action createRentThisShowAction(ActionType type, ActionListener listener, Id offerId, Offer offer,
			ImpulsePpvActionListener impulsePpvActionListener, ContentViewModel contentViewModel) {
		return new ActionImpl(type, true, listener, new TrioObjectWrapper(offer));
	}

	/**
	 * Renting a pay-per-view showing on impulse and recording it: the DVR records the showing
	 * (the schedule flow's Subscribe), which rents it.
	 */
	public void addRentAndRecordAction(Offer ppvOffer) {
		this.mActionListModel.addAction(ActionType.RENT_AND_RECORD,
				new ScheduleRecordingAction(ActionType.RENT_AND_RECORD, true, this, ppvOffer, this.mScheduleFlowListener, null, null, null, null, null));
	}

	/*
	 * What the screens read of the item.
	 */

	private static UnsupportedOperationException unsupported(String what) {
		return new UnsupportedOperationException(what + " is not available in this app");
	}

	@Override
	public TitleModel getTitle() {
		return this.mTitleModel;
	}

	@Override
	public String getSubTitle() {
		return this.mTitleModel.getSubtitle();
	}

	@Override
	public String getDescription() {
		return this.mDescription;
	}

	@Override
	public String getCategoryLabel() {
		return this.mCategoryLabel;
	}

	@Override
	public int getMovieYear() {
		Object year = field(this.mSeed, 277);
		return year == null ? 0 : Runtime.toInt(year);
	}

	@Override
	public int getSeasonNumber() {
		return this.mSeasonNumber;
	}

	@Override
	public int getEpisodeNumber() {
		return this.mEpisodeNumber;
	}

	@Override
	public int getPremierYear() {
		Date airDate = (Date) field(this.mSeed, 329);
		return airDate == null ? 0 : airDate.utcCalendar.get(java.util.Calendar.YEAR);
	}

	/** A series still running has no finale year. */
	@Override
	public int getFinaleYear() {
		return 0;
	}

	@Override
	public int getCreditCount() {
		return this.mCredits == null ? 0 : this.mCredits.length;
	}

	@Override
	public Credit getCreditAt(int index) {
		throw unsupported("A credit model");
	}

	@Override
	public String getCreditString() {
		return AssetUtils.getActorsListInOrder(this.mCredits);
	}

	@Override
	public boolean isMovie() {
		return this.mIsMovie;
	}

	@Override
	public boolean isSpecial() {
		return this.mIsSpecial;
	}

	@Override
	public boolean isSeries() {
		return this.mCollectionType == CollectionType.SERIES;
	}

	@Override
	public boolean isSeriesEpisode() {
		return this.isSeries() && this.mEpisodeNumber >= 0;
	}

	@Override
	public boolean isTv() {
		return !this.mIsMovie;
	}

	@Override
	public ProgramType getProgramType() {
		return ProgramType.UNKNOWN;
	}

	@Override
	public boolean isAdult() {
		return this.mIsAdult;
	}

	@Override
	public boolean shouldObscureAdultContent() {
		return this.mIsAdult;
	}

	@Override
	public boolean isNew() {
		return this.mIsNew;
	}

	@Override
	public boolean isHd() {
		return this.mIsHd;
	}

	@Override
	public ResolutionType getResolutionType() {
		return this.mResolutionType != null ? this.mResolutionType : ResolutionType.SD;
	}

	@Override
	public ResolutionType getChannelVideoFormat() {
		return this.getResolutionType();
	}

	@Override
	public boolean hasSignLanguage() {
		return this.mHasSignLanguage;
	}

	@Override
	public boolean hasAudioDescription() {
		return this.mHasAudioDescription;
	}

	@Override
	public String getCCString() {
		return Runtime.toBool(field(this.mSeed, 408)) ? "CC" : "";
	}

	@Override
	public Duration getDuration() {
		return new DurationWrapper(this.mDuration);
	}

	@Override
	public boolean hasFirstAiredDate() {
		return this.mFirstAiredDate != null;
	}

	@Override
	public double getFirstAiredDate() {
		return millis(this.mFirstAiredDate);
	}

	@Override
	public boolean isFirstAiringInFuture() {
		return this.mFirstAiredDate != null && millis(this.mFirstAiredDate) > millis(TimeUtil.getNowTime());
	}

	@Override
	public boolean hasDisplayStartTime() {
		return this.mStartTime != null;
	}

	@Override
	public double getDisplayStartTime() {
		return millis(this.mStartTime);
	}

	@Override
	public boolean hasDisplayEndTime() {
		return this.mEndTime != null;
	}

	/** The showing's end; a recording's own end: its start plus its length (28). */
	@Override
	public double getDisplayEndTime() {
		return this.mSeed instanceof Recording ? millis(this.mStartTime) + (this.mDuration == null ? 0.0 : this.mDuration.get_milliseconds())
				: millis(this.mEndTime);
	}

	/** Times are shown for a showing on a channel, not for on-demand content. */
	@Override
	public boolean shouldDisplayStartStopTime() {
		return !this.mIsVod && this.mStartTime != null;
	}

	@Override
	public String getUniqueOpaqueId() {
		Id offerId = this.getOfferId();
		if (offerId != null) {
			return offerId.toString();
		}
		Object id = field(this.mSeed, 25);
		return id == null ? null : id.toString();
	}

	@Override
	public String getCollectionTitleForRecording() {
		return this.mTitleModel.getTitle();
	}

	@Override
	public double getStarRating() {
		Object rating = field(this.mSeed, 9510);
		return rating == null ? 0.0 : Runtime.toDouble(rating);
	}

	/**
	 * The name (196) that the DVR's rating system (its rating instructions' values, 1895 9022 1902)
	 * gives the value (1387) of the item's internal rating (272, or the one the DVR reports); the
	 * value itself when the system names none.
	 */
	@Override
	public String getInternalRating() {
		Object ratings = this.mInternalRatingArray != null && this.mInternalRatingArray.length > 0 ? this.mInternalRatingArray : field(this.mSeed, 272);
		if (!(ratings instanceof Array) || ((Array) ratings).length == 0) {
			return null;
		}
		Object rating = ((Array) ratings).__get(0);
		Object value = rating instanceof InternalRating ? field(rating, 1387) : null;
		Device device = this.getDevice();
		TrioObject instruction = device == null ? null : (TrioObject) field(device.mRatingInstructions, 1895);
		Array<Object> values = DeviceQueryModel.list((TrioObject) field(instruction, 9022), 1902);
		for (int i = 0; i < values.length; i++) {
			if (value instanceof Id && value.equals(field(values.__get(i), 1387))) {
				return Runtime.toString(field(values.__get(i), 196));
			}
		}
		return String.valueOf(value != null ? value : rating);
	}

	@Override
	public AllRatings getRating() {
		throw unsupported("The ratings model");
	}

	@Override
	public CriticRatingsModel getCriticRatings() {
		throw unsupported("The critic ratings model");
	}

	@Override
	public ContentViewModelType getContentViewModelType() {
		throw unsupported("A content view model type");
	}

	@Override
	public ContentViewType getContentViewType() {
		throw unsupported("A content view type");
	}

	@Override
	public UiThemeType getUiViewType() {
		throw unsupported("A UI theme");
	}

	/*
	 * The channel.
	 */

	@Override
	public String getChannelNumber() {
		return this.mChannelNumber;
	}

	/** The station (206) of the item's channel. */
	public Id getStationId() {
		return this.mStationId;
	}

	@Override
	public String getChannelCallSign() {
		return this.mChannelCallSign;
	}

	@Override
	public String getChannelInfoString() {
		if (this.mChannelNumber == null) {
			return this.mChannelCallSign == null ? "" : this.mChannelCallSign;
		}
		return this.mChannelCallSign == null ? this.mChannelNumber : this.mChannelNumber + " " + this.mChannelCallSign;
	}

	@Override
	public String getChannelLogoUrl(int width, int height) {
		return this.mChannelLogoUrl;
	}

	@Override
	public String getBuiltChannelLogoUrl() {
		return this.mChannelLogoUrl;
	}

	@Override
	public boolean isChannelBlocked() {
		return this.mIsChannelBlocked;
	}

	@Override
	public boolean isChannelSubscribed() {
		return Runtime.toBool(field(this.mChannel, 185));
	}

	/** The channel allows cloud recording: its linear entitlement (990) lists ALLOW_NPVR_RECORDING (542). */
	@Override
	public boolean isCloudRecordingEntitledForChannel() {
		Object entitlement = field(this.mChannel, 990);
		Object types = field(entitlement, 542);
		return types instanceof Array && ((Array) types).indexOf(com.torvatro.core.trio.LinearEntitlementType.ALLOW_NPVR_RECORDING, null) >= 0;
	}

	@Override
	public boolean isCloudRecordingEntitledForShow() {
		return this.mIsCloudRecordingEntitledForShow;
	}

	@Override
	public boolean isLiveChannelAppInstalled() {
		return false;
	}

	@Override
	public boolean hasBoundApp() {
		return false;
	}

	/*
	 * Images.
	 */

	@Override
	public ContentImageModel getContentImageModel(int width, int height) {
		return this.mSeed instanceof Offer ? ImageInfoFactory.createImageInfoFromOffer((Offer) this.mSeed, width, height, true, !this.mIsMovie)
				: (this.mSeed instanceof Recording ? ImageInfoFactory.createImageInfoFromRecording((Recording) this.mSeed, width, height, true,
						!this.mIsMovie, this.mIsSportsEvent)
						: (this.mSeed instanceof WatchLiveShow ? ImageInfoFactory.createImageInfoFromWatchLiveShow((WatchLiveShow) this.mSeed, width,
								height, true, !this.mIsMovie) : null));
	}

	@Override
	public ContentImageModel getSeriesImageInfo(int width, int height) {
		return this.getContentImageModel(width, height);
	}

	@Override
	public String getImageUrl(int width, int height, ImageUrlType imageUrlType) {
		ContentImageModel image = this.getContentImageModel(width, height);
		return image == null ? null : image.getImageUrl();
	}

	@Override
	public String getFallbackImageUrl(int width, int height) {
		return this.getImageUrl(width, height, null);
	}

	@Override
	public String getBuiltImageUrl() {
		return this.getImageUrl(0, 0, null);
	}

	@Override
	public String getBrandingLogoUrl(int width, int height) {
		return this.mChannelLogoUrl;
	}

	@Override
	public String getContentSupplierImageUrl(int width, int height) {
		return null;
	}

	@Override
	public String getContentSupplierNetworkName() {
		return null;
	}

	@Override
	public boolean displaySourceLogo() {
		return this.mPartnerInfoModel != null && this.mPartnerInfoModel.getPartnerSourceCount() > 0;
	}

	@Override
	public String getStartoverCatchupAppShortName() {
		return null;
	}

	@Override
	public String getStartoverCatchupSourceLogoUrl(int width, int height) {
		return null;
	}

	@Override
	public String getRecentlyPlayedSourceName() {
		return this.mChannelCallSign;
	}

	/*
	 * Recordings, offers and pay-per-view.
	 */

	@Override
	public boolean hasRecording() {
		return this.mHasRecording || this.mCompletedRecording != null || this.mSeed instanceof Recording;
	}

	@Override
	public boolean hasInProgressRecording() {
		return this.mRecordingInProgress != null;
	}

	@Override
	public boolean hasScheduledRecording() {
		return this.mScheduledRecording != null;
	}

	@Override
	public boolean isSameRecording(ContentViewModel other) {
		if (!(other instanceof AbstractContentViewModel)) {
			return false;
		}
		Object mine = field(this.mSeed instanceof Recording ? this.mSeed : this.mCompletedRecording, 218);
		Object theirs = field(((AbstractContentViewModel) other).mSeed, 218);
		return mine != null && mine.equals(theirs);
	}

	@Override
	public StatusIndicator getRecordingStatus() {
		return this.getRecordingAvailability() == RecordingAvailability.RECORDING_NOT_AVAILABLE_FOR_CHANNEL ? StatusIndicator.ICON_CHANNEL_NOT_RECORDABLE
				: null;
	}

	/** Whether the item can be recorded: not on a channel the device does not receive (192). */
	@Override
	public RecordingAvailability getRecordingAvailability() {
		if (this.mChannel != null && !Runtime.toBool(field(this.mChannel, 192))) {
			return RecordingAvailability.RECORDING_NOT_AVAILABLE_FOR_CHANNEL;
		}
		return null;
	}

	@Override
	public StatusMessageModel getStatusMessageModel() {
		RecordingAvailability availability = this.getRecordingAvailability();
		return availability == null ? null : new NoRecordingStatusMessageModelImpl(availability);
	}

	@Override
	public boolean isManualRecording() {
		return this.mSeed instanceof Recording && field(this.mSeed, 153) == null;
	}

	@Override
	public boolean isAutoRecord() {
		return this.mSubscription != null;
	}

	@Override
	public boolean hasOnePassConflicts() {
		return false;
	}

	@Override
	public int getPercentWatched() {
		Object bookmark = field(this.mSeed, 316);
		double duration = this.mDuration == null ? 0.0 : this.mDuration.get_milliseconds();
		if (bookmark == null || duration <= 0) {
			return 0;
		}
		return (int) Math.min(100.0, Math.floor(Runtime.toDouble(bookmark) * 100.0 / duration));
	}

	@Override
	public boolean isAdSkip() {
		Object clips = field(this.mSeed, 634);
		return clips instanceof Array && ((Array) clips).length > 0;
	}

	@Override
	public boolean getIsVod() {
		return this.mIsVod;
	}

	@Override
	public boolean isStreamable() {
		return this.mIsStreamable;
	}

	/** A recording of the DVR (218) that is made or being made can be copied to this device. */
	@Override
	public boolean isDownloadable() {
		Object state = field(this.mSeed, 5);
		return this.mSeed instanceof Recording && field(this.mSeed, 218) != null
				&& (state == null || state == RecordingBodyState.COMPLETE || state == RecordingBodyState.IN_PROGRESS);
	}

	@Override
	public boolean canBePlayedOnDevice() {
		return this.mCanBePlayedOnDevice;
	}

	@Override
	public boolean isStartover() {
		return this.mIsStartover;
	}

	@Override
	public boolean isCatchup() {
		return this.mSocuOffers != null && this.mSocuOffers.length > 0 && this.mSocuOffers.__get(0) != null;
	}

	@Override
	public boolean hasExclusivePlayPartner() {
		return false;
	}

	@Override
	public boolean hasTvOffer() {
		return this.mAvailableBroadcastOffers != null && this.mAvailableBroadcastOffers.length > 0;
	}

	@Override
	public boolean hasLiveTvOffer() {
		return this.getLiveOfferFromBroadcastOffers() != null;
	}

	/** When the next broadcast starts; 0 without one. */
	@Override
	public double nextAvailableTvOfferDate() {
		return this.mNextUpcomingOffer == null ? 0.0 : millis((Date) field(this.mNextUpcomingOffer, 248));
	}

	@Override
	public boolean isPpv() {
		return this.mSeed instanceof Offer && AssetUtils.isPpv((Offer) this.mSeed);
	}

	@Override
	public boolean isPpvSupported(PpvType type) {
		return type != null && type != PpvType.DATA_ERROR && (type != PpvType.IMPULSE || PpvOfferUtils.isPpvEnabled());
	}

	@Override
	public boolean getIsRented() {
		return this.mIsRented;
	}

	@Override
	public boolean getIsSubscribed() {
		return this.mSubscription != null;
	}

	@Override
	public boolean getIsFree() {
		return !(this.mSeed instanceof Offer) || AssetUtils.isFree((Offer) this.mSeed);
	}

	@Override
	public int getOfferPrice() {
		return this.mOfferPrice;
	}

	/** The purchase window (1851, in minutes) of the pay-per-view terms. */
	public Duration getPurchaseWindowDuration() {
		Object minutes = field(this.mPpvTargetOffer, 1851);
		return new DurationWrapper(minutes == null ? null : PurchaseWindowDuration.createFromMinutes(Runtime.toInt(minutes)));
	}

	/** When the purchase window opens (1852); 0 when the terms don't say. */
	public double getPurchaseWindowStart() {
		return millis((Date) field(this.mPpvTargetOffer, 1852));
	}

	/** The price in the currency's units with two decimals ("3.99" for 399). */
	@Override
	public String getFormattedPriceValue() {
		return String.format(java.util.Locale.US, "%.2f", this.mOfferPrice / 100.0);
	}

	/** When a rental or an on-demand offer stops being available (its available end time, 9003). */
	@Override
	public boolean hasExpirationDate() {
		return field(this.mSeed, 9003) != null;
	}

	@Override
	public double getExpirationDate() {
		return millis((Date) field(this.mSeed, 9003));
	}

	@Override
	public double getTimeUntilExpiration() {
		return this.hasExpirationDate() ? Math.max(0.0, this.getExpirationDate() - millis(TimeUtil.getNowTime())) : 0.0;
	}

	/** Blackout periods (458) of an on-demand offer: the first one's start and end. */
	@Override
	public boolean hasBlackoutPeriodStart() {
		return this.firstBlackout() != null && field(this.firstBlackout(), 248) != null;
	}

	@Override
	public double getBlackoutPeriodStart() {
		return millis((Date) field(this.firstBlackout(), 248));
	}

	@Override
	public boolean hasBlackoutPeriodEnd() {
		return this.firstBlackout() != null && field(this.firstBlackout(), 249) != null;
	}

	@Override
	public double getBlackoutPeriodEnd() {
		return millis((Date) field(this.firstBlackout(), 249));
	}

	private Object firstBlackout() {
		Object periods = field(this.mSeed, 458);
		return periods instanceof Array && ((Array) periods).length > 0 ? ((Array) periods).__get(0) : null;
	}

	/** No lock state is known for the item (the lock states name none). */
	@Override
	public ParentalControlContentLockState getParentalControlContentLockState() {
		return null;
	}

	@Override
	public String getTivoStreamAuthorisationPermissions() {
		return null;
	}

	@Override
	public boolean getIsModelStale() {
		return !this.mIsReady;
	}

	@Override
	public OnePassViewType getActiveListType() {
		return this.mPlayNextArguments == null ? null : this.mPlayNextArguments.viewType;
	}

	@Override
	public ActionList getActionListModel() {
		return this.mActionListModel;
	}

	@Override
	public void doLogWatchAction(String action) {
		Logger.feedLogger(LogLevel.INFO, this.tag(), "Watch action " + action + ": " + this.mTitleModel.getTitle());
	}

	@Override
	public LiveLogEventData getLiveLogEventData() {
		return this.mLiveLogEventData;
	}

	@Override
	public void setLiveLogEventData(LiveLogEventData liveLogEventData) {
		this.mLiveLogEventData = liveLogEventData;
	}

	/** From the offer's entitlement (542): rentable ones can be bought, an entitled paid one is subscribed to. */
	@Override
	public EntitlementStatus getEntitlementStatusData() {
		final Object entitlement = field(this.mSeed, 542);
		final AbstractContentViewModel model = this;
		return new EntitlementStatus() {
			@Override
			public boolean getIsRented() {
				return model.mIsRented;
			}

			@Override
			public boolean getCanPurchase() {
				return entitlement == com.torvatro.core.trio.Entitlement.NOT_ENTITLED_RENTABLE
						|| entitlement == com.torvatro.core.trio.Entitlement.UNKNOWABLE_RENTABLE;
			}

			@Override
			public boolean getIsFree() {
				return model.getIsFree();
			}

			@Override
			public boolean getIsSubscribed() {
				return entitlement == com.torvatro.core.trio.Entitlement.ENTITLED && !model.getIsFree();
			}
		};
	}

	/*
	 * Models built from the item.
	 */

	@Override
	public ValidateModel getValidateModel() {
		return null;
	}

	@Override
	public PartnerInfoModel2 getPartnerInfoModel() {
		return this.mPartnerInfoModel;
	}

	@Override
	public ItemModelList getSourceIconModel() {
		return this.mSourceIconModel;
	}

	@Override
	public ProviderInfoModel getProviderInfoModel() {
		Device device = this.getDevice();
		Object partnerId = field(this.mSeed, 39);
		return device == null || !(partnerId instanceof Id) ? null : new ProviderInfoModelImpl(null, (Id) partnerId, device);
	}

	@Override
	public GetFromModelApi getGetFromModel(ModelHost modelHost) {
		return new GetFromModel(this.mAvailableBroadbandOffers, this, false, modelHost, null, null);
	}

	@Override
	public PlayNextModelApi getPlayNextModel() {
		return this.mPlayNextArguments == null ? null : new PlayNextModel(this.mSeed instanceof com.torvatro.core.trio.IContentFields
				? (com.torvatro.core.trio.IContentFields) this.mSeed : null, this.mPlayNextArguments);
	}

	@Override
	public SportsPassModel createSportsPassModel() {
		return this.mSportsPassModel;
	}

	@Override
	public ContentViewModel createProgramContentViewModel() {
		return new OfferContentViewModel(this.mSeed, this.mContext, null, null, null, null);
	}

	@Override
	public ContentViewModel createCollectionContentViewModel(ContentDetailLevel detailLevel) {
		return new CollectionContentViewModel(this.mSeed, null);
	}

	@Override
	public ContentViewModel createContentViewModelForNextEpisode(ContentDetailLevel detailLevel) {
		throw unsupported("Finding the next episode");
	}

	/** What the current DVR holds of the content's collection (238): its recordings, as a show's episode list. */
	@Override
	public ShowListModel createAvailableListModel() {
		Object collectionId = field(this.mSeed, 238);
		if (!(collectionId instanceof Id)) {
			throw unsupported("The list of available showings");
		}
		return new ShowListModelImpl((Id) collectionId, false);
	}

	@Override
	public CastAndCrewListModel createCastAndCrewListModel() {
		throw unsupported("The cast and crew list");
	}

	@Override
	public GuestStarListModel getGuestStarListModel() {
		throw unsupported("The guest star list");
	}

	@Override
	public OnePassEditModel createCollectionRecordingsListModel(RecordingsFilterModel filter) {
		throw unsupported("The recordings list of a collection");
	}

	@Override
	public OnePassEditModel createOnePassSeasonListModel(RecordingsFilterModel filter, boolean showInProgressRecordings) {
		throw unsupported("The OnePass season list");
	}

	@Override
	public UpcomingListModel createCollectionUpcomingListModel() {
		throw unsupported("The upcoming list of a collection");
	}

	@Override
	public UpcomingListModel createContentUpcomingListModel() {
		throw unsupported("The upcoming list of a content");
	}

	@Override
	public UpcomingListModel createLiveListModel() {
		throw unsupported("The live list");
	}

	@Override
	public UpcomingListModel createUpcomingConflictsListModel() {
		throw unsupported("The upcoming conflicts list");
	}

	@Override
	public LinearViewableContentListModel createLinearViewableContentListModel() {
		throw unsupported("The linear showings list");
	}

	@Override
	public IfYouLikeThisListModel createIfYouLikeThisModel() {
		throw unsupported("The if-you-like-this list");
	}

	@Override
	public RecordingOptionPreviewModel createRecordingOptionPreviewModel() {
		throw unsupported("The recording options preview");
	}

	@Override
	public SubscriptionPreviewModel createSubscriptionPreviewModel() {
		throw unsupported("The OnePass preview");
	}

	@Override
	public WishlistPreviewModel createWishlistPreviewModel() {
		throw unsupported("The wishlist preview");
	}

	@Override
	public SearchRange getExploreModel() {
		throw unsupported("The explore model");
	}

	@Override
	public SearchRange getWalledGardenExploreModel() {
		throw unsupported("The walled-garden explore model");
	}

	@Override
	public RecordingStatusModel getRecordingStatusModel() {
		throw unsupported("The recording status model");
	}

	@Override
	public ShowingAttributeModel getShowingAttributeModel() {
		throw unsupported("The showing attribute model");
	}

	/** The download options of a downloadable recording; null for other content. */
	@Override
	public SideLoadingContentViewModel getSideLoadingContentViewModel() {
		return this.isDownloadable() ? new SideLoadingOptionsModelImpl((Recording) this.mSeed) : null;
	}

	@Override
	public SubscriptionContentViewModel getSubscriptionContentViewModel() {
		throw unsupported("The subscription content view");
	}

	@Override
	public ItemListModel getTrickPlayRestrictionData() {
		throw unsupported("The trick-play restriction list");
	}

	/*
	 * Listeners the screens give.
	 */

	@Override
	public void setScheduleListener(ScheduleFlowListener listener) {
		this.mScheduleFlowListener = listener;
	}

	@Override
	public void setWatchOnTvFlowListener(WatchOnTvFlowListener listener) {
		this.mWatchOnTvFlowListener = listener;
	}

	@Override
	public void setImpulsePpvActionListener(ImpulsePpvActionListener listener) {
		this.mImpulsePpvActionListener = listener;
	}

	@Override
	public void setStreamingSetupListener(StreamingEventListener listener) {
		this.mStreamingFlowListener = listener;
	}

	@Override
	public void setProviderSelectedListener(ProviderSelectedListener listener) {
		this.mProviderSelectedListener = listener;
	}

	@Override
	public void setContentViewModelChangeListener(ContentViewModelChangeListener listener) {
		this.mContentViewModelChangeListener = listener;
	}

	@Override
	public void setWatchOnAppActionFlowListener(WatchOnAppActionFlowListener listener) {
		this.mWatchOnAppActionFlowListener = listener;
	}

	@Override
	public void setSideLoadingListener(SideLoadingListener listener) {
		this.mSideLoadingListener = listener;
	}

	@Override
	public void setUiActionListener(UiActionListener listener) {
		this.mUiActionListener = listener;
	}

	@Override
	public void setRefreshVideoProfileListener(RefreshVideoProfileListener listener) {
		this.mRefreshVideoProfileListener = listener;
	}

	@Override
	public void setParentalControlCheckListener(ParentalControlCheckListener listener) {
		this.mParentalControlCheckListener = listener;
	}

	@Override
	public void setModelChangeListener(ContentViewModelContext listener) {
		this.mModelChangeListener = listener;
	}
}
