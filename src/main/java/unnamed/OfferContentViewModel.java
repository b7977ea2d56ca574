package unnamed;

import com.torvatro.core.trio.ICollectionFields;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.common.ContentDetailLevel;
import com.torvatro.shared.util.RuntimeValueEnum;
import com.torvatro.uimodels.model.contentmodel.ActionType;

import haxe.lang.EmptyObject;
import haxe.root.Array;

/**
 * The content view model of a program's offer (also reached as OfferContentViewModelImpl and
 * ProgramContentViewModelImpl): its sequencer fetches the offer itself and the content's on-demand
 * offers, then the action list gets, besides the base's, the actions to watch it (live on the TV,
 * or from a provider).
 */
public class OfferContentViewModel extends AbstractContentViewModel {
	public ContentSequencer mProgramContentSequencer;
	public Offer mVodSocuOffer;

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

	/** Takes the offer and the on-demand offers the sequencer found, then builds the actions. */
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
	}
}
