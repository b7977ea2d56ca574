/*
 * Each start cancels any request still running and issues a fresh one, whose reply bytes collect
 * in one buffer until the last chunk, then are parsed and handed to the listener. A failed or
 * unreadable fetch only reports an error. Retries run only after a caller calls startRetries, and
 * each retry simply calls start again. The retry delay doubles on each call and goes back to its
 * first value after a good reply.
 */
package unnamed;

import com.torvatro.core.pf.timers.TimerScopeEnum;
import com.torvatro.core.util.LogLevel;
import com.torvatro.shared.common.ModelErrorCode;

import haxe.format.JsonParser;
import haxe.lang.Function;
import haxe.lang.HxObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Fetches one JSON document over HTTPS for a body: GET, or POST of the given JSON body, with the
 * BodyId header and, when a data version is known, If-None-Match (a 304 answer keeps that
 * version). The listener hears onModelReady (the text, parsed data and the reply's "dataVersion"
 * are then readable) or onModelError. startRetries fetches again after a growing delay until
 * stop or destroy. URLs of the lineup service (ChannelDataStore.SERVICE_ENDPOINT) go to the
 * default remote mind environment's host, which the app's settings give.
 */
public class DataFetcher extends HxObject implements HttpResponseHandler {
	public static final String DATA_VERSION_FIELD = "dataVersion";
	/**
	 * Retry delays in milliseconds run 30000, 60000, 120000 and so on, until doubling 1920000
	 * would give 3840000, which is capped at 3600000.
	 */
	private static final double FIRST_RETRY_MS = 30000, LAST_RETRY_MS = 3600000;

	public String mBodyId, mUrl, mBody, mDataVersion, mResponseContent;
	public Object mResponseData;
	public ModelListener3 mListener;
	public HttpClient mClient;
	public RunningTimer mRetryTimer;
	public double mRetryDelayMs;
	private int mCode;
	private final ByteArrayOutputStream mBytes = new ByteArrayOutputStream();

	public DataFetcher(String bodyId, String url, String body, String dataVersion) {
		mBodyId = bodyId;
		mUrl = url;
		mBody = body;
		mDataVersion = dataVersion;
	}

	public void setListener(ModelListener3 listener) {
		mListener = listener;
	}

	public void start() {
		// Cancels an earlier request first; mCode and the buffer are then cleared so the new reply
		// starts empty.
		stopRequest();
		mCode = 0;
		mBytes.reset();
		HttpRequest request = new HttpRequest();
		request.requestUrl = resolve(mUrl);
		request.headerKeys.push("BodyId");
		request.headerValues.push(mBodyId);
		request.headerKeys.push("Accept");
		request.headerValues.push("application/json");
		if (mDataVersion != null) {
			request.headerKeys.push("If-None-Match");
			request.headerValues.push(mDataVersion);
		}
		if (mBody != null) {
			request.requestMethod = "POST";
			request.headerKeys.push("Content-Type");
			request.headerValues.push("application/json");
			request.requestBody = mBody.getBytes(StandardCharsets.UTF_8);
		}
		Logger.feedLogger(LogLevel.INFO, "DataFetcher", request.requestMethod + " " + request.requestUrl);
		mClient = HttpClient.create();
		mClient.execute(request, this);
	}

	public void stop() {
		stopRequest();
		stopRetries();
	}

	public void destroy() {
		stop();
		mListener = null;
	}

	public void startRetries() {
		stopRetries();
		// A delay of zero or less means no backoff is under way, as after a good reply, so the
		// first delay is used.
		mRetryDelayMs = mRetryDelayMs <= 0 ? FIRST_RETRY_MS : Math.min(mRetryDelayMs * 2, LAST_RETRY_MS);
		mRetryTimer = TimerManager.get().createRunningTimer(TimerScopeEnum.APP, new Function(0, 0) {
			@Override
			public Object __hx_invoke0_o() {
				start();
				return null;
			}
		}, false, "DataFetcher retry", mRetryDelayMs, 1);
	}

	public String getDataVersion() {
		return mDataVersion;
	}

	public String getResponseContent() {
		return mResponseContent;
	}

	public Object getResponseData() {
		return mResponseData;
	}

	@Override
	public void onHttpResponseStart(int code) {
		mCode = code;
	}

	@Override
	public void onHttpResponseBytes(byte[] data, int count, boolean endOfData) {
		mBytes.write(data, 0, count);
		if (!endOfData) {
			return;
		}
		// Clearing the client here keeps a later stopRequest from cancelling a finished request.
		mClient = null;
		// A 304 answer carries no body, so content and data are cleared while mDataVersion stays,
		// and the next fetch sends the same If-None-Match.
		if (mCode == 304) {
			mResponseContent = null;
			mResponseData = null;
		} else {
			mResponseContent = new String(mBytes.toByteArray(), StandardCharsets.UTF_8);
			try {
				mResponseData = new JsonParser(mResponseContent).parseRec();
			} catch (RuntimeException e) {
				// On a parse failure the data version and retry state stay as they were, and the
				// listener hears only the error.
				fail("Unreadable reply from " + mUrl + ": " + e.getMessage());
				return;
			}
			Object version = haxe.lang.Runtime.getField(mResponseData, DATA_VERSION_FIELD, false);
			// A reply without the field leaves no version, so the next start sends no
			// If-None-Match.
			mDataVersion = version == null ? null : haxe.lang.Runtime.toString(version);
		}
		stopRetries();
		mRetryDelayMs = 0;
		if (mListener != null) {
			mListener.onModelReady();
		}
	}

	@Override
	public void onHttpResponseErrorBytes(byte[] data, int count, boolean endOfData) {
	}

	@Override
	public void onHttpResponseError(ClientError error) {
		mClient = null;
		// mCode is still 0 when no response status arrived, and then no code is appended.
		fail("Fetch of " + mUrl + " failed: " + error + (mCode != 0 ? " " + mCode : ""));
	}

	private void fail(String message) {
		if (mListener != null) {
			mListener.onModelError(new ErrorFactory(ModelErrorCode.RESOURCE_UNAVAILABLE, message, message));
		}
	}

	private void stopRequest() {
		if (mClient != null) {
			mClient.cancel();
			mClient = null;
		}
	}

	private void stopRetries() {
		if (mRetryTimer != null) {
			mRetryTimer.stop();
			TimerManager.get().destroyTimer(mRetryTimer);
			mRetryTimer = null;
		}
	}

	private static String resolve(String url) {
		if (url != null && url.startsWith(ChannelDataStore.SERVICE_ENDPOINT)) {
			RemoteMindEnvironment env = RemoteMindRegistry.getDefaultRemoteMindEnvironment();
			return "https://" + env.getHost() + ":" + env.getPort() + url.substring(ChannelDataStore.SERVICE_ENDPOINT.length());
		}
		return url;
	}
}
