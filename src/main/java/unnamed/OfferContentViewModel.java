package unnamed;

import com.torvatro.core.pf.quiesce.QuiesceActivityLevel;
import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.CollectionType;
import com.torvatro.core.trio.ICollectionFields;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.RecordingBodyState;
import com.torvatro.core.trio.RecordingList;
import com.torvatro.core.trio.RecordingSearch;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.common.ContentDetailLevel;
import com.torvatro.shared.util.RuntimeValueEnum;
import com.torvatro.uimodels.model.contentmodel.ActionType;
import com.torvatro.uimodels.model.payperview.PpvType;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Runtime;
import haxe.root.Array;
import haxe.root.Date;

/**
 * The content view model of a program's offer (also reached as OfferContentViewModelImpl and
 * ProgramContentViewModelImpl): its sequencer fetches the offer itself and the content's on-demand
 * offers; then the OnePass of its collection and the DVR's recordings of the offer are looked up and, for a pay-per-view showing
 * sold on impulse, its terms (ppvOfferGet), as VideoContentViewModel does; then the action list
 * gets, besides the base's, the actions to watch it (live on the TV, or from a provider).
 */
public class OfferContentViewModel extends AbstractContentViewModel {
	public ContentSequencer mProgramContentSequencer;
	public Offer mVodSocuOffer;
	public Query mRecordingQuery;
	public ImpulsePpvInfoModelImpl mImpulsePpvInfoModel;
	public SeasonPassInfoModelImpl mSeasonPassInfoModel;

	public OfferContentViewModel(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}

	/** The four last arguments are given as null by every caller. */
	public OfferContentViewModel(ITrioObject seed, ContentViewModelContext context, Object unused1, Object unused2, Object unused3,
			Object unused4) {
		super(EmptyObject.EMPTY);
		__hx_ctor_com_torvatro_uimodels_model_contentmodel_ProgramContentViewModelImpl(this, seed, context, unused1, unused2, unused3, unused4);
	}

	public static void __hx_ctor_com_torvatro_uimodels_model_contentmodel_ProgramContentViewModelImpl(OfferContentViewModel self,
			ITrioObject seed, ContentViewModelContext context, Object unused1, Object unused2, Object unused3, Object unused4) {
		AbstractContentViewModel.__hx_ctor_com_torvatro_uimodels_model_contentmodel_AbstractContentViewModelImpl(self, seed, context, null);
		if (seed instanceof Offer) {
			self.mSpecificOffer = (Offer) seed;
			self.setAiringInfoForOffer((Offer) seed);
		}
	}

	/** Searches the offer itself, and the on-demand offers when the platform can open them in a provider's app. */
	@Override
	public ContentSequencer createContentSequencer(ITrioObject seed) {
		this.mProgramContentSequencer = this.createProgramContentSequencer(seed,
				!RuntimeValues.getBool(RuntimeValueEnum.PLATFORM_SUPPORTS_CONTENT_DEEPLINKING, null, null), false, false, false, true, null);
		return this.mProgramContentSequencer;
	}

	/**
	 * The sequencer for a seed: one that searches its offer first when it has an offer id and
	 * searchSpecificOffer is set, else only its on-demand offers. The on-demand search is skipped when
	 * asked to ignore it, unless other sources (start-over, catch-up) are allowed. The two unused
	 * flags and the last argument are given as false and null by every caller.
	 */
	public ContentSequencer createProgramContentSequencer(ITrioObject seed, boolean ignoreOnDemandSearch, boolean unusedFlag1,
			boolean unusedFlag2, boolean allowOtherSources, boolean searchSpecificOffer, Object unused) {
		boolean hasOfferId = seed instanceof TrioObject && ((TrioObject) seed).mFields.get(153) != null;
		OnDemandContentSequencer sequencer = searchSpecificOffer && hasOfferId ? new SpecificOfferContentSequencer(seed, this.getBodyId())
				: new OnDemandContentSequencer(seed, this.getBodyId());
		sequencer.setForceIgnoreOnDemandSearch(ignoreOnDemandSearch && !allowOtherSources);
		return sequencer;
	}

	/**
	 * Takes the offer and the on-demand offers the sequencer found, then looks up the recordings and
	 * the pay-per-view terms before the actions are built.
	 */
	@Override
	public void onContentSequencerReady() {
		if (this.mContentSequencer instanceof SpecificOfferContentSequencer) {
			TrioObject offer = AssetUtils.getfirstOfferFromOfferSearchResponse(
					((SpecificOfferContentSequencer) this.mContentSequencer).get_specificOfferResponse(), null);
			if (offer instanceof Offer) {
				this.mSpecificOffer = (Offer) offer;
				this.setAiringInfoForOffer((Offer) offer);
			}
		}
		if (this.mContentSequencer instanceof OnDemandContentSequencer) {
			this.mAvailableBroadbandOffers = ((OnDemandContentSequencer) this.mContentSequencer).get_onDemandOffers();
			this.mVodSocuOffer = null;
			for (int i = 0; i < this.mAvailableBroadbandOffers.length; i++) {
				Offer offer = (Offer) this.mAvailableBroadbandOffers.__get(i);
				if (AssetUtils.isOfferStartover(offer)) {
					this.mVodSocuOffer = offer;
					break;
				}
			}
		}
		Logger.feedLogger(LogLevel.INFO, this.tag(), "Content found: " + this.mTitleModel.getTitle());
		if (this.isPpv()) {
			Offer ppvOffer = this.mSpecificOffer != null ? this.mSpecificOffer : (Offer) this.mSeed;
			this.set_mPpvType(PpvOfferUtils.getPpvType((Channel) field(ppvOffer, 133)));
			this.mPpvTargetOffer = ppvOffer;
			this.mergePpvOfferData(ppvOffer);
			this.mIsRented = isBought(ppvOffer);
		}
		this.findSubscription();
	}

	/**
	 * The OnePass of the collection, when one can be made: the body's subscriptions to it
	 * (SeasonPassInfoModelImpl), as VideoContentViewModel takes them; then the recordings.
	 */
	public void findSubscription() {
		Id collectionId = this.mCollectionFields == null ? (Id) field(this.mSeed, 238) : this.mCollectionFields.getCollectionIdOrDefault(null);
		Device device = this.getDevice();
		if (collectionId == null || device == null || !device.canRecord() || !this.canScheduleOnePass(this.mCollectionType)) {
			this.findAvailableRecordings();
			return;
		}
		this.mSeasonPassInfoModel = new SeasonPassInfoModelImpl(collectionId, null, new Closure(this, "onSeasonPassInfoFetched"));
		this.mSeasonPassInfoModel.start();
	}

	public void onSeasonPassInfoFetched() {
		this.mAllSubscriptions = this.mSeasonPassInfoModel.subscriptions;
		this.mSeasonPassInfoModel.destroy();
		this.mSeasonPassInfoModel = null;
		this.processSubscription();
		this.findAvailableRecordings();
	}

	/** Whether the offer's pay-per-view transport (571) says it is bought (1846). */
	public static boolean isBought(Offer offer) {
		TrioObject transport = AssetUtils.extractPpvTransport((Array) field(offer, 571));
		return transport != null && Runtime.toBool(field(transport, 1846));
	}

	/**
	 * The DVR's recordings of the content (25), else of its collection (238), on a device that
	 * records them itself, as VideoContentViewModel searches them; none for on-demand or call-ahead
	 * pay-per-view offers.
	 */
	public void findAvailableRecordings() {
		Device device = this.getDevice();
		RecordingSearch search = null;
		if (device != null && device.canRecord() && !device.hasCloudScheduler() && !this.mIsVod
				&& this.mPpvType != PpvType.CALL_AHEAD) {
			Object contentId = field(this.mSeed, 25);
			Object collectionId = field(this.mSeed, 238);
			search = contentId instanceof Id ? BookmarkRequests.createRecordingQueryForContent((Id) contentId, this.getBodyId())
					: (collectionId instanceof Id ? BookmarkRequests.createRecordingQueryForCollection((Id) collectionId, this.getBodyId(), null, null)
							: null);
		}
		if (search == null) {
			this.findImpulsePpvInfo();
			return;
		}
		this.mRecordingQuery = QueryFactory2.get_factory().createQuestionAnswer(search, this.tag(), QuiesceActivityLevel.BACKGROUND, null);
		this.mRecordingQuery.get_responseSignal().add(new Closure(this, "handleRecordingSearchResponse"));
		this.mRecordingQuery.get_errorSignal().add(new Closure(this, "handleRecordingSearchResponse"));
		this.mRecordingQuery.start(null, null);
	}

	/**
	 * The completed, in-progress and scheduled recordings of the offer, matched as
	 * VideoContentViewModel matches them: by offer id for a series as a whole, by content id for an
	 * episode (an offer with no collection type counts as one), else by collection id.
	 */
	public void handleRecordingSearchResponse() {
		if (this.mRecordingQuery == null) {
			return;
		}
		Object response = this.mRecordingQuery.get_response();
		this.mRecordingQuery.destroy();
		this.mRecordingQuery = null;
		if (response instanceof RecordingList) {
			RecordingList recordings = (RecordingList) response;
			Id offerId = this.getOfferId();
			Id contentId = (Id) field(this.mSeed, 25);
			Id collectionId = (Id) field(this.mSeed, 238);
			Object type = field(this.mSeed, 239);
			Date originalAirDate = (Date) field(this.mSeed, 329);
			if (this.mIsMasterSeriesEpisode && offerId != null) {
				this.mCompletedRecording = RecordingConverter.findRecordingByOfferId(recordings, RecordingBodyState.COMPLETE, offerId);
				this.mRecordingInProgress = RecordingConverter.findRecordingByOfferId(recordings, RecordingBodyState.IN_PROGRESS, offerId);
				this.mScheduledRecording = RecordingConverter.findRecordingByOfferId(recordings, RecordingBodyState.SCHEDULED, offerId);
			} else if (contentId != null && (type == null || type == CollectionType.SERIES)) {
				this.mCompletedRecording = RecordingConverter.findRecordingByContentIdAndOriginalAirdate(recordings, RecordingBodyState.COMPLETE,
						contentId, originalAirDate);
				this.mRecordingInProgress = RecordingConverter.findRecordingByContentId(recordings, RecordingBodyState.IN_PROGRESS, contentId);
				this.mScheduledRecording = RecordingConverter.findRecordingByContentId(recordings, RecordingBodyState.SCHEDULED, contentId);
			} else {
				this.mCompletedRecording = RecordingConverter.findRecordingByCollectionIdAndOriginalAirdate(recordings,
						RecordingBodyState.COMPLETE, collectionId, originalAirDate);
				this.mRecordingInProgress = RecordingConverter.findRecordingByCollectionId(recordings, RecordingBodyState.IN_PROGRESS, collectionId);
				this.mScheduledRecording = RecordingConverter.findRecordingByCollectionId(recordings, RecordingBodyState.SCHEDULED, collectionId);
			}
			this.mHasRecording = this.mCompletedRecording != null;
		} else {
			Logger.feedLogger(LogLevel.ERROR, this.tag(), "Recording search failed: " + response);
		}
		this.findImpulsePpvInfo();
	}

	/**
	 * The terms of a pay-per-view showing sold on impulse (ImpulsePpvInfoModelImpl: price, purchase
	 * window, recordable, bought), merged into the target offer; then the actions are built.
	 */
	public void findImpulsePpvInfo() {
		if (this.mPpvType == PpvType.IMPULSE && PpvOfferUtils.isWatchOfferSupported(this.mPpvTargetOffer)) {
			this.mImpulsePpvInfoModel = new ImpulsePpvInfoModelImpl(this.mPpvTargetOffer, null);
			this.mImpulsePpvInfoModel.setListener(new Listener(null, new Closure(this, "onImpulsePpvInfoFetched"),
					new Closure(this, "onImpulsePpvInfoError")));
			this.mImpulsePpvInfoModel.start();
			return;
		}
		super.onContentSequencerReady();
	}

	public void onImpulsePpvInfoFetched() {
		Offer terms = this.mImpulsePpvInfoModel.iPpvOffer;
		this.mergePpvOfferData(terms);
		this.mIsRented = this.mIsRented || isBought(terms);
		this.mImpulsePpvInfoModel.destroy();
		this.mImpulsePpvInfoModel = null;
		super.onContentSequencerReady();
	}

	public void onImpulsePpvInfoError(ModelError error) {
		this.mImpulsePpvInfoModel.destroy();
		this.mImpulsePpvInfoModel = null;
		super.onContentSequencerReady();
	}

	/** The showing airing now: the offer itself when it is, else one of the broadcast offers. */
	public Offer getLiveOffer() {
		Offer offer = this.mSpecificOffer;
		if (offer != null && !AssetUtils.isVod(offer)) {
			haxe.root.Date start = (haxe.root.Date) field(offer, 248);
			haxe.root.Date end = AssetUtils.getOfferEndTime(offer);
			double now = TimeUtil.getNowTime().utcCalendar.getTimeInMillis();
			if (start != null && end != null && start.utcCalendar.getTimeInMillis() <= now && now < end.utcCalendar.getTimeInMillis()) {
				return offer;
			}
		}
		return this.getLiveOfferFromBroadcastOffers();
	}

	/** The base's actions (without the recording ones on a channel the user may not get), then the watch actions. */
	@Override
	public void addActionItems(ICollectionFields fields) {
		super.addActionItems(fields);
		if (this.hideGetActionsDueToUnsubcribedChannel()) {
			for (ActionType type : new ActionType[] { ActionType.GET_ONEPASS, ActionType.RECORD_THIS_SHOW, ActionType.RECORD_THIS_MOVIE,
					ActionType.RECORD_THIS_EPISODE, ActionType.RECORD_AGAIN }) {
				this.mActionListModel.removeAction(type);
			}
		}
		this.addWatchAction();
	}

	/** Watching the showing live on the TV when it airs now, and watching it from a provider. */
	public void addWatchAction() {
		Offer liveOffer = this.getLiveOffer();
		if (liveOffer != null) {
			this.mActionListModel.addAction(ActionType.LIVE_TV,
					this.createWatchOnTvLocalAction(ActionType.LIVE_TV, liveOffer, this.mWatchOnTvFlowListener, this.mQueryId, null, null));
		}
		this.addWatchFromProviderOnTvAction(null);
	}

	/** The action that groups the ways to watch; the two unused arguments are given as null. */
	public Action createWatchAction(ActionType type, boolean enabled, Object unused1, Object unused2, ActionListener listener) {
		return new ActionImpl(type, enabled, listener, new TrioObjectWrapper(this.mSeed));
	}

	/** Whether to hide the actions that get (record) the showing; nothing to hide here. */
	public boolean hideGetActionsDueToUnsubcribedChannel() {
		return false;
	}

	/** A model of the same offer at a level of detail. */
	public ContentViewModel createContentViewModel(ContentDetailLevel level) {
		return new OfferContentViewModel(this.mSeed, this.mContext, null, null, null, null);
	}

	/** The video providers of the offers: the start-over offer's partner (39), else the first offer's. */
	public PartnerInfoModel2 createPartnerInfoModel(Object unused, Array<Object> offers, Device device, Offer vodSocuOffer) {
		Offer source = vodSocuOffer != null ? vodSocuOffer : (offers != null && offers.length > 0 ? (Offer) offers.__get(0) : null);
		Object partnerId = field(source, 39);
		if (!(partnerId instanceof com.torvatro.core.trio.Id) || device == null) {
			return null;
		}
		return new SinglePartnerInfoModel((com.torvatro.core.trio.Id) partnerId, null, device);
	}

	@Override
	public PartnerInfoModel2 getPartnerInfoModel() {
		if (this.mPartnerInfoModel == null) {
			this.mPartnerInfoModel = this.createPartnerInfoModel(null, this.mAvailableBroadbandOffers, this.mDevice, this.mVodSocuOffer);
		}
		return this.mPartnerInfoModel;
	}

	@Override
	public void destroy() {
		super.destroy();
		this.mProgramContentSequencer = null;
		if (this.mRecordingQuery != null) {
			this.mRecordingQuery.destroy();
			this.mRecordingQuery = null;
		}
		if (this.mImpulsePpvInfoModel != null) {
			this.mImpulsePpvInfoModel.destroy();
			this.mImpulsePpvInfoModel = null;
		}
		if (this.mSeasonPassInfoModel != null) {
			this.mSeasonPassInfoModel.destroy();
			this.mSeasonPassInfoModel = null;
		}
	}
}
