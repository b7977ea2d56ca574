package unnamed;

import com.torvatro.shared.common.ModelErrorCode;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;

/**
 * The base of the models that talk to the clickwrap agreement service over HTTP: it holds their
 * HTTP client, and they report the service's errors through handleError.
 */
public abstract class PactSafeClient extends HxObject {
	public HttpClient mHttpClient;

	public PactSafeClient(EmptyObject empty) {
	}

	public static void __hx_ctor_com_torvatro_uimodels_model_clickwrap_PactSafeClient(PactSafeClient client) {
		client.mHttpClient = HttpClient.create();
	}

	/** Cancels what the client is sending, and drops it. */
	public void releaseHttpClient() {
		if (this.mHttpClient != null) {
			this.mHttpClient.cancel();
			this.mHttpClient = null;
		}
	}

	public abstract void handleError(ModelErrorCode errorCode, String message);
}
