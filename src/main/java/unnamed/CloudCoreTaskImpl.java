package unnamed;

import com.torvatro.core.trio.TrioObject;

import haxe.lang.HxObject;

import java.nio.charset.StandardCharsets;

/**
 * Sends a Trio request to a cloud-core service as Trio JSON: POST to "/" + the request's Trio type
 * name (such as /collectionActivitySearch), which the context turns into its https URL and
 * decorates with its headers. The answer goes to the task's listener and then to the context.
 */
public class CloudCoreTaskImpl extends HxObject implements CloudCoreTask, ResponseHandler {
	public ServiceTaskParams mParams;
	public CloudCoreContextHost mHost;
	public HttpClient mClient;
	public boolean mRequestSent;
	public boolean mComplete;
	public boolean mDestroyed;

	public CloudCoreTaskImpl(ServiceTaskParams params, CloudCoreContextHost host) {
		mParams = params;
		mHost = host;
		if (host.get_isSetupComplete()) {
			sendRequest();
		}
	}

	@Override
	public boolean wasRequestSent() {
		return mRequestSent;
	}

	@Override
	public void sendRequest() {
		if (mRequestSent || mDestroyed) {
			return;
		}
		mRequestSent = true;
		TrioObject request = (TrioObject) mParams.request;
		HttpRequest http = new HttpRequest();
		http.requestUrl = "/" + request.mDescriptor.type;
		http.requestMethod = "POST";
		http.headerKeys.push("Content-Type");
		http.headerValues.push("application/json");
		http.requestBody = request.toJsonString(null).getBytes(StandardCharsets.UTF_8);
		mHost.prepareTaskRequestForSending(this, http);
		http.readTimeout = http.connectionTimeout;
		mClient = HttpClient.create();
		mClient.execute(http, new TrioHttpResponseHandler(this));
	}

	@Override
	public void handleResponse(QueryResponse response, boolean error) {
		if (mDestroyed || mHost.isDestroyed()) {
			return;
		}
		mComplete = true;
		if (mParams.listener != null) {
			mParams.listener.handleResponse(response, error);
		}
		mHost.handleTaskComplete(this, response);
	}

	@Override
	public void destroy() {
		mDestroyed = true;
		if (mClient != null) {
			mClient.cancel();
		}
	}
}
