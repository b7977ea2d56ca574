package unnamed;

import com.torvatro.core.pf.timers.TimerScopeEnum;
import com.torvatro.core.trio.DrmType;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.IpVodConfiguration;
import com.torvatro.core.trio.IpVodSession;
import com.torvatro.core.trio.IpVodSessionCreate;
import com.torvatro.core.trio.IpVodTransport;
import com.torvatro.core.trio.Offer;
import com.torvatro.core.trio.TrioError;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shim.stream.StreamErrorEnum;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.root.Array;
import haxe.root.Std;

/**
 * An IP VOD (or, for linear content, SOCU) session of the SODI session manager that the app opens
 * through the service, for an offer (153) and its IP VOD asset (the offer's IpVodTransport in 571).
 * A pay-per-view offer must be purchased before its session is created; a preview may play the
 * asset's URL (48) directly. The session is asked of the service (createStreamingSessionRequest,
 * sent by the subclass); its answer, an IpVodSession, gives the session id and the stream's URL.
 * While the session is open, a timer keeps the play position as the bookmark at the interval the
 * IP VOD configuration gives.
 */
public abstract class GenericSodiVodSessionModel extends SodiVodSessionModel {
	public ContentSourceType mStreamingType;
	public boolean mIsPreview;
	public TrioObject mAsset;
	public String mAssetId;
	public String mStreamingUrl;
	public OfferGetModel mOfferPurchaseModel;
	public Function mOnPurchased;
	public WatchContentDiagnosticLogger mWatchContentDiagnosticLogger;
	public RunningTimer mBookmarkUpdateTimer;
	public Query mCreateSessionQuery;
	public TrioObject mSession;

	public GenericSodiVodSessionModel(EmptyObject empty) {
		super(empty);
	}

	public static void __hx_ctor_com_torvatro_uimodels_model_watchvideo_session_GenericSodiVodSessionModel_com_torvatro_uimodels_model_watchvideo_session_FlatSodiTivoSessionModel(
			GenericSodiVodSessionModel __hx_this, Offer offer) {
		__hx_this.mOffer = offer;
	}

	/** Takes the offer's IP VOD asset; preview tells whether only a preview of it plays. */
	public void init(boolean preview) {
		this.mIsPreview = preview;
		Array transports = (Array) this.mOffer.mFields.get(571);
		for (int i = 0; transports != null && i < transports.length; i++) {
			if (transports.__get(i) instanceof IpVodTransport) {
				this.mAsset = (TrioObject) transports.__get(i);
				break;
			}
		}
	}

	@Override
	public String getSessionKind() {
		return "sodiVodTivo";
	}

	public IpVodConfiguration getIpVodConfiguration() {
		Device device = DeviceManager.get();
		return device == null || device.getProvisioningInfo() == null ? null
				: (IpVodConfiguration) device.getProvisioningInfo().getIpVodConfiguration(this.mOffer);
	}

	/**
	 * Runs onPurchased at once for an offer that is not pay-per-view; for a pay-per-view offer only
	 * once the service says it is purchased, and otherwise reports that the session can't be created.
	 */
	public void performPurchaseIfRequired(Function onPurchased) {
		if (AssetUtils.extractPpvTransport((Array) this.mOffer.mFields.get(571)) == null) {
			onPurchased.__hx_invoke0_o();
			return;
		}
		this.mOnPurchased = onPurchased;
		this.mOfferPurchaseModel = new PpvOfferGetModelImpl(this.mOffer, null);
		this.mOfferPurchaseModel.setListener(new Listener(null, new Closure(this, "onOfferPurchaseChecked"), new Closure(this, "onOfferPurchaseCheckFailed")));
		this.mOfferPurchaseModel.start();
	}

	public void onOfferPurchaseChecked() {
		if (this.mOfferPurchaseModel != null && this.mOfferPurchaseModel.get_isAlreadyPurchased()) {
			this.mOnPurchased.__hx_invoke0_o();
		} else {
			this.reportSessionCreateError("Offer not purchased", null);
		}
	}

	public void onOfferPurchaseCheckFailed(ModelError error) {
		this.reportSessionCreateError("Offer purchase check failed", null);
	}

	/**
	 * The request that opens the session for the offer's asset with the service: 80 the current
	 * body, 153 the offer, 52 the asset, 39 the partner, 1391 the DRM type of the configuration.
	 * Null (the session can't be created) without a current device.
	 */
	public TrioObject createStreamingSessionRequest(Id partnerId, IpVodConfiguration vodConfiguration, DrmType drmType) {
		Device device = DeviceManager.get();
		if (device == null) {
			this.reportSessionCreateError("No device", null);
			return null;
		}
		TrioObject request = IpVodSessionCreate.create();
		DeviceQueryModel.put(request, 80, new Id(device.getBodyId()));
		DeviceQueryModel.put(request, 153, this.mOffer.mFields.get(153));
		DeviceQueryModel.put(request, 52, this.mAsset.mFields.get(52));
		DeviceQueryModel.put(request, 39, partnerId);
		DeviceQueryModel.put(request, 1391, drmType);
		return request;
	}

	/** The service answered the session create request: the session opens, or its error is reported. */
	public void processSessionCreateRequestResponse(Query q) {
		if (q == null || q != this.mCreateSessionQuery) {
			return;
		}
		QueryResponse response = q.get_response();
		q.destroy();
		this.mCreateSessionQuery = null;
		if (!(response instanceof IpVodSession)) {
			this.reportSessionCreateError("Session create failed", response instanceof TrioError ? ((TrioError) response).mFields.get(1003) : null);
			return;
		}
		this.mSession = (TrioObject) response;
		Object sessionId = this.mSession.mFields.get(2760);
		Object url = this.mSession.mFields.get(48);
		this.onSessionOpened(sessionId == null ? null : sessionId.toString(), url == null ? null : url.toString());
	}

	/** The session can't be created: the flow listener hears it, with the error code when there is one. */
	public void reportSessionCreateError(String reason, Object errorCode) {
		this.mSessionCreateResponded = true;
		Logger.feedLogger(LogLevel.ERROR, "GenericSodiVodSessionModel", "session create failed: " + reason + " (" + Std.string(errorCode) + ")");
		if (this.mStreamingFlowListener != null) {
			this.mStreamingFlowListener.onSessionCreateResponseReceived();
			this.mStreamingFlowListener.onSessionFlowError(StreamErrorEnum.FAILED_TO_CREATE_SESSION, 0,
					errorCode == null ? null : Std.string(errorCode), null);
		}
	}

	public void createDiagnosticLogger() {
		if (this.mWatchContentDiagnosticLogger == null) {
			this.mWatchContentDiagnosticLogger = new WatchContentDiagnosticLogger(this.getSessionContentId());
		}
	}

	/** Keeps the play position as the bookmark every intervalSeconds while the session is open. */
	public void createSendBookmarkUpdateTimer(int intervalSeconds) {
		this.stopSendBookmarkUpdateTimer();
		// The timer hands itself to its callback; updateStreamBookmark takes nothing.
		this.mBookmarkUpdateTimer = TimerManager.get().createRunningTimer(TimerScopeEnum.APP, new Function(0, 0) {
			@Override
			public Object __hx_invoke0_o() {
				updateStreamBookmark();
				return null;
			}
		}, true, "Bookmark Update Timer", intervalSeconds * 1000, null);
	}

	public void stopSendBookmarkUpdateTimer() {
		if (this.mBookmarkUpdateTimer != null) {
			this.mBookmarkUpdateTimer.stop();
			this.mBookmarkUpdateTimer = null;
		}
	}

	@Override
	public void deleteSession() {
		this.stopSendBookmarkUpdateTimer();
		if (this.mCreateSessionQuery != null) {
			this.mCreateSessionQuery.destroy();
			this.mCreateSessionQuery = null;
		}
		this.mSession = null;
		if (this.mOfferPurchaseModel != null) {
			this.mOfferPurchaseModel.destroy();
			this.mOfferPurchaseModel = null;
		}
		this.mStreamingUrl = null;
		super.deleteSession();
	}

	/** A preview that plays the asset's URL directly has that one URL. */
	@Override
	public int geStreamingUrlCount() {
		return this.mStreamingUrl != null ? 1 : super.geStreamingUrlCount();
	}

	@Override
	public String selectStreamingUrl(int index) {
		return this.mStreamingUrl != null ? (index == 0 ? this.mStreamingUrl : null) : super.selectStreamingUrl(index);
	}
}
