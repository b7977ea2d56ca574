package unnamed;

import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.OfferList;
import com.torvatro.core.trio.OfferSearch;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.uimodels.model.payperview.PayPerViewVideoPromptActionType;
import com.torvatro.uimodels.model.payperview.PayPerViewVideoPromptType;
import com.torvatro.uimodels.stream.SignalStrengthLevelEnum;
import com.torvatro.uimodels.stream.StreamingContentType;
import com.torvatro.uimodels.stream.VideoModeEnum;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;

/**
 * The video player view model of a streaming session (the player screen's ShowViewModel, also
 * named VideoPlayerViewModel): what the session plays (a channel live, or a recording) as content
 * details, whether it is live, what the player may do with it, and what the player reports back
 * (the cached range and the player time). A quality choice goes to the session.
 */
public class StreamingVideoPlayerViewModel extends AbstractContentViewModel implements ShowViewModel, ContentSwitchVideoPlayerViewModel {
	public PlaybackSessionModel mSession;
	public boolean mLinear;
	/** For live content, the wall-clock time (ms) the timeline starts at: when the session was made. */
	public double mTimelineStart;
	public double mCachedContentStart;
	public double mCachedContentEnd;
	public double mCurrentPlayerTime;
	public VideoPlayerViewModelListener mVideoPlayerViewModelListener;
	public Array<Object> mConditionalVideoDisplayListeners = new Array<Object>();
	public Array<Object> mPayPerViewVideoPromptListeners = new Array<Object>();
	public Array<Object> mSocuAvailabilityChangeListeners = new Array<Object>();
	public VideoPlayerAudioTrackModel mVideoPlayerAudioTrackModel;
	/** What is on now on the channel a live session opened on, asked once, when the player starts the model. */
	public Query mOnNowQuery;

	public StreamingVideoPlayerViewModel(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}

	public StreamingVideoPlayerViewModel(ITrioObject content, boolean linear, PlaybackSessionModel session) {
		super(content, null, null);
		this.mSession = session;
		this.mLinear = linear;
		this.mTimelineStart = linear ? (double) System.currentTimeMillis() : 0;
	}

	@Override
	public double getTimelineStart() {
		return this.mTimelineStart;
	}

	/** The end of what the player holds (for live content, the live edge), at least the start. */
	@Override
	public double getTimelineEnd() {
		return Math.max(this.mTimelineStart, this.mCachedContentEnd);
	}

	@Override
	public double getNonSeekableStartPart() {
		return 0;
	}

	@Override
	public double getNonSeekableEndPart() {
		return 0;
	}

	@Override
	public double getActualShowDuration() {
		return this.mCachedContentEnd - this.mCachedContentStart;
	}

	@Override
	public double getRequestedShowDuration() {
		return this.getActualShowDuration();
	}

	@Override
	public boolean supportVideoPlayerDebugInfo() {
		return this.mSession != null && this.mSession.hasStreamingDiagnosticsInfo();
	}

	@Override
	public boolean supportsVideoPlayerAudioTracks() {
		return true;
	}

	@Override
	public boolean supportLinearStreaming() {
		return this.mLinear;
	}

	@Override
	public boolean supportChannelChange() {
		return this.mLinear;
	}

	/** Live TV switches channel (and starts over) in the same player and session. */
	@Override
	public boolean supportsContentSwitch() {
		return this.mLinear;
	}

	/**
	 * Starts the model. The first start of a live session's model asks what is on now on the
	 * channel the session opened on (as the guide's channel list asks it): the prompt listeners then
	 * hear what that show asks of the user, as they do after a channel change.
	 */
	@Override
	public void start() {
		super.start();
		if (this.mLinear && this.mSeed instanceof Channel && this.mOnNowQuery == null && DeviceManager.hasCurrentDevice()) {
			OfferSearch request = OfferSearch.create();
			DeviceQueryModel.put(request, 80, new Id(DeviceManager.get().getBodyId()));
			DeviceQueryModel.put(request, 206, ((Channel) this.mSeed).mFields.get(206));
			DeviceQueryModel.put(request, 581, TimeUtil.getNowTime());
			DeviceQueryModel.put(request, 584, TimeUtil.getNowTime());
			this.mOnNowQuery = QueryFactory2.get_factory().createQuestionAnswer(request, "StreamingVideoPlayerViewModel", null, null);
			this.mOnNowQuery.get_responseSignal().add(new Closure(this, "onOnNowResponse"));
			this.mOnNowQuery.start(null, null);
		}
	}

	/**
	 * The show on now on the channel the session opened on: its prompt (for the lineup's channel),
	 * unless the session has changed channel meanwhile.
	 */
	public void onOnNowResponse() {
		Object response = this.mOnNowQuery.get_response();
		Array<Object> offers = response instanceof OfferList ? DeviceQueryModel.list((OfferList) response, 1320) : new Array<Object>();
		Object station = ((Channel) this.mSeed).mFields.get(206);
		if (offers.length > 0 && DeviceManager.hasCurrentDevice() && String.valueOf(station).equals(this.mSession.getSessionContentId())) {
			Channel2 channel = DeviceManager.get().getChannelModel().getChannelItemModelByStationId((Id) station, null);
			this.dispatchPayPerViewVideoPrompt(getPayPerViewVideoPromptType(new GuideOfferModel((Offer) offers.__get(0)), channel));
		}
	}

	/** The session streams the new content; a live timeline starts again now. */
	@Override
	public void notifyStreamingContentChange(StreamingContentType contentType, GuideListItemModel item) {
		if (this.mSession != null) {
			if (this.mLinear) {
				this.mTimelineStart = (double) System.currentTimeMillis();
			}
			this.mSession.switchStreamingContent(contentType, item);
		}
		// A channel tuned live: the prompt listeners hear what its show on now asks of the user.
		if (this.mLinear && contentType == StreamingContentType.CHANNEL && item != null) {
			this.dispatchPayPerViewVideoPrompt(getPayPerViewVideoPromptType(item.getOfferModel(), item.getChannelItemModel()));
		}
	}

	/**
	 * The prompt for a channel's show on now (the guide's offer on it). No prompt for a show that is
	 * not pay-per-view (its transport type 572 is not PPV: AssetUtils.isPpv), or whose PPV transport
	 * (571) says it was bought (1846, read so at VideoContentViewModel and
	 * PpvOfferGetModelImpl). A show not bought is not watchable; it can be bought here only where
	 * the content's PPV state is IMPULSE_PURCHASE_AND_WATCH_SUPPORTED (VideoContentViewModel:
	 * impulse PPV on and the channel entitled, PpvOfferUtils.isImpulsePurchaseSupported). Never
	 * WATCHABLE_PREVIEW: nothing in the code gives a preview's window or length
	 * (ProgramContentModel declares its two members only).
	 */
	public static PayPerViewVideoPromptType getPayPerViewVideoPromptType(OfferModel offerModel, Channel2 channel) {
		Offer offer = offerModel instanceof GuideOfferModel ? ((GuideOfferModel) offerModel).mOffer : null;
		if (!AssetUtils.isPpv(offer)) {
			return PayPerViewVideoPromptType.WATCHABLE_NO_PROMPT;
		}
		TrioObject ppvTransport = AssetUtils.extractPpvTransport((Array) offer.mFields.get(571));
		if (ppvTransport != null && haxe.lang.Runtime.toBool(ppvTransport.mFields.get(1846))) {
			return PayPerViewVideoPromptType.WATCHABLE_NO_PROMPT;
		}
		return PpvOfferUtils.isImpulsePurchaseSupported(channel) ? PayPerViewVideoPromptType.NOT_WATCHABLE_CAN_PURCHASE
				: PayPerViewVideoPromptType.NOT_WATCHABLE_NO_PURCHASE;
	}

	/**
	 * Gives the prompt listeners a prompt of the type, holding one action of each type that the
	 * prompt's buttons run (PpvVideoPromptFragment); a WATCHABLE_NO_PROMPT one shows nothing
	 * and drops an earlier prompt (VideoPlayerActivity).
	 */
	public void dispatchPayPerViewVideoPrompt(PayPerViewVideoPromptType type) {
		PayPerViewVideoPrompt prompt = new PayPerViewVideoPrompt(type);
		for (PayPerViewVideoPromptActionType actionType : PayPerViewVideoPromptActionType.values()) {
			prompt.addAction(new PayPerViewVideoPromptAction(new Closure(this, "onPayPerViewVideoPromptAction"), actionType));
		}
		Array<Object> listeners = this.mPayPerViewVideoPromptListeners.copy();
		for (int i = 0; i < listeners.length; i++) {
			((PayPerViewVideoPromptListener) listeners.__get(i)).onPayPerViewPrompt(prompt);
		}
	}

	/** A prompt's action ran: the prompt listeners hear which. */
	public void onPayPerViewVideoPromptAction(PayPerViewVideoPromptActionType actionType) {
		Array<Object> listeners = this.mPayPerViewVideoPromptListeners.copy();
		for (int i = 0; i < listeners.length; i++) {
			((PayPerViewVideoPromptListener) listeners.__get(i)).onPayPerViewPromptAction(actionType);
		}
	}

	@Override
	public void addSocuAvailabilityChangeListener(SocuAvailabilityChangeListener listener) {
		this.mSocuAvailabilityChangeListeners.push(listener);
	}

	/** The session streams the live edge of what it opens: it never catches up. */
	@Override
	public boolean isCatchingUp() {
		return false;
	}

	@Override
	public boolean supportsAdaptiveBitRate() {
		return false;
	}

	@Override
	public boolean showVideoQuality() {
		return true;
	}

	/** A recording that can be downloaded offers its download (its action list's DOWNLOAD). */
	@Override
	public boolean showDownloadOptions() {
		return !this.mLinear && this.isDownloadable();
	}

	@Override
	public void addActionItems(com.torvatro.core.trio.ICollectionFields fields) {
		super.addActionItems(fields);
		if (this.showDownloadOptions()) {
			this.mActionListModel.addAction(com.torvatro.uimodels.model.contentmodel.ActionType.DOWNLOAD, new DownloadAction(this));
		}
	}

	@Override
	public boolean isLinear() {
		return this.mLinear;
	}

	@Override
	public boolean isSeekable() {
		return true;
	}

	@Override
	public boolean isRewindable() {
		return true;
	}

	@Override
	public boolean isFastForwardable() {
		return true;
	}

	@Override
	public boolean isPausable() {
		return true;
	}

	@Override
	public boolean isADAvailable() {
		return false;
	}

	@Override
	public boolean isADEnabled() {
		return false;
	}

	@Override
	public boolean isCCAvailable() {
		return false;
	}

	@Override
	public void addConditionalVideoDisplayListener(ConditionalVideoDisplayListener listener) {
		this.mConditionalVideoDisplayListeners.push(listener);
	}

	@Override
	public void removeConditionalVideoDisplayListener(ConditionalVideoDisplayListener listener) {
		this.mConditionalVideoDisplayListeners.remove(listener);
	}

	@Override
	public void addPayPerViewVideoPromptListener(PayPerViewVideoPromptListener listener) {
		this.mPayPerViewVideoPromptListeners.push(listener);
	}

	@Override
	public void removePayPerViewVideoPromptListener(PayPerViewVideoPromptListener listener) {
		this.mPayPerViewVideoPromptListeners.remove(listener);
	}

	@Override
	public boolean supportsAudioTracksUsingId3() {
		return false;
	}

	@Override
	public boolean supportsAudioTracksUsingWhatsOnSearch() {
		return false;
	}

	@Override
	public SignalStrengthLevelEnum getSignalStrengthLevel() {
		return null;
	}

	@Override
	public StreamingDiagnosticsInfoModel getStreamingDiagnosticsInfoModel() {
		return null;
	}

	@Override
	public StreamingVideoQualityMetricsProvider getStreamingVideoQualityMetricsModel() {
		return this.mSession != null ? this.mSession.getVideoQualityMetricsModel() : null;
	}

	/** The player's listener also hears, as a model listener, when the model is ready or failed. */
	@Override
	public void setVideoPlayerViewModelListener(VideoPlayerViewModelListener listener) {
		if (this.mVideoPlayerViewModelListener != null) {
			this.mModelListeners.remove(this.mVideoPlayerViewModelListener);
		}
		this.mVideoPlayerViewModelListener = listener;
		if (listener != null) {
			this.mModelListeners.push(listener);
		}
	}

	/** The quality chosen for the stream is the session's. */
	@Override
	public void notifyStreamingQualityChange(VideoModeEnum type, boolean reported) {
		if (this.mSession != null) {
			this.mSession.setStreamingQuality(type);
		}
	}

	@Override
	public void updateCachedContent(double startTime, double endTime) {
		this.mCachedContentStart = startTime;
		this.mCachedContentEnd = endTime;
	}

	@Override
	public void updateCurrentPlayerTime(double currentTimeMs) {
		this.mCurrentPlayerTime = currentTimeMs;
	}

	@Override
	public double getDeviceLocalTimelineStart() {
		return this.getTimelineStart();
	}

	@Override
	public double getDeviceLocalTimelineEnd() {
		return this.getTimelineEnd();
	}

	/** The streamed channel or recording carries no ratings model: it shows as unrated. */
	@Override
	public com.torvatro.shared.common.AllRatings getRating() {
		return null;
	}

	@Override
	public GetFromModel getGetFromModel(ModelHost modelHost) {
		return (GetFromModel) super.getGetFromModel(modelHost);
	}

	@Override
	public AudioTrackListModel getAudioTrackListModel() {
		return null;
	}

	/** The audio tracks of the stream, as the player lists them (made on first use). */
	@Override
	public VideoPlayerAudioTrackModel getVideoPlayerAudioTrackModel() {
		if (this.mVideoPlayerAudioTrackModel == null) {
			this.mVideoPlayerAudioTrackModel = new VideoPlayerAudioTrackModelImpl();
		}
		return this.mVideoPlayerAudioTrackModel;
	}
}
