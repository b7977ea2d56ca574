/*
 * Keeps one body's latest voice assistant configuration reply. requestInstructions first runs
 * VoiceGaC2CConfigInstructionsReset on this model, then builds a new get request for the body and
 * starts a query whose response and error signals both call the same handler. The constructor and
 * each matching periodic refresh go through it. The handler stores the reply only when it is the
 * instructions type, and get_voiceGaCloud2CloudConfigCallbackSeconds reads field 2518 of the last
 * stored reply or builds a fallback.
 */
package unnamed;

import com.torvatro.core.trio.CallbackSeconds;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.TrioError;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.core.trio.VoiceGaC2CConfigInstructions;
import com.torvatro.core.trio.VoiceGaC2CConfigInstructionsGet;
import com.torvatro.core.util.LogLevel;

import haxe.lang.Closure;
import haxe.lang.HxObject;

/**
 * A body's voice assistant cloud-to-cloud configuration (VoiceGaC2CConfigInstructionsGet, 80 body
 * id; VoiceGaC2CConfigInstructions with 2518 its CallbackSeconds, 972 the refresh interval). It
 * asks on creation and on each VOICE_ASSISTANT_CONFIG callback; until answered the interval is a
 * day.
 */
public class VoiceGaCloudConfigModel extends HxObject implements VoiceGaCloud2CloudConfigModel {
	/**
	 * 86400 seconds is 24 hours, that is 24 × 60 × 60.
	 */
	public static final int DEFAULT_CALLBACK_SECONDS = 86400;

	public String mBodyId;
	public Query mVoiceGaCloud2CloudConfigInstructionGetQuery;
	public TrioObject mVoiceGaCloud2CloudConfigInstructions;

	public VoiceGaCloudConfigModel(String bodyId) {
		this.mBodyId = bodyId;
		this.requestInstructions();
	}

	public void requestInstructions() {
		// The reset runs before every new query is built; destroy runs the same reset and nothing
		// more.
		new VoiceGaC2CConfigInstructionsReset(this).__hx_invoke0_o();
		VoiceGaC2CConfigInstructionsGet request = VoiceGaC2CConfigInstructionsGet.create();
		DeviceQueryModel.put(request, 80, new Id(this.mBodyId));
		// Each call replaces the held query, and the handler reads its response from whichever
		// query is held when it runs.
		this.mVoiceGaCloud2CloudConfigInstructionGetQuery = QueryFactory2.get_factory().createQuestionAnswer(request, "VoiceGaCloudConfigModel", null, null);
		this.mVoiceGaCloud2CloudConfigInstructionGetQuery.get_responseSignal().add(new Closure(this, "handleVoiceGaC2CConfigInstructionsGetQueryResponse"));
		this.mVoiceGaCloud2CloudConfigInstructionGetQuery.get_errorSignal().add(new Closure(this, "handleVoiceGaC2CConfigInstructionsGetQueryResponse"));
		this.mVoiceGaCloud2CloudConfigInstructionGetQuery.start(null, null);
	}

	/** Both the answer and the error come here; an error keeps the instructions held so far. */
	public void handleVoiceGaC2CConfigInstructionsGetQueryResponse() {
		QueryResponse response = this.mVoiceGaCloud2CloudConfigInstructionGetQuery.get_response();
		if (response instanceof VoiceGaC2CConfigInstructions) {
			this.mVoiceGaCloud2CloudConfigInstructions = (TrioObject) response;
		} else {
			// A TrioError response is logged by its text; any other response that is not the
			// instructions logs null.
			Logger.feedLogger(LogLevel.ERROR, "VoiceGaCloudConfigModel", "no voice config for " + this.mBodyId + ": " + (response instanceof TrioError ? response.toString() : null));
		}
	}

	@Override
	public TrioObject get_voiceGaCloud2CloudConfigCallbackSeconds() {
		// With no stored reply, or no TrioObject in its field 2518, a fresh CallbackSeconds with
		// 972 set to 86400 is built on every call.
		Object seconds = DeviceQueryModel.field(this.mVoiceGaCloud2CloudConfigInstructions, 2518);
		if (seconds instanceof TrioObject) {
			return (TrioObject) seconds;
		}
		CallbackSeconds fallback = new CallbackSeconds();
		DeviceQueryModel.put(fallback, 972, Integer.valueOf(DEFAULT_CALLBACK_SECONDS));
		return fallback;
	}

	@Override
	public boolean periodicRefresh(CallbackPolicyEvent which) {
		// Other callback events are ignored and answered with false.
		if (which != CallbackPolicyEvent.VOICE_ASSISTANT_CONFIG) {
			return false;
		}
		this.requestInstructions();
		return true;
	}

	@Override
	public void destroy() {
		new VoiceGaC2CConfigInstructionsReset(this).__hx_invoke0_o();
	}
}
