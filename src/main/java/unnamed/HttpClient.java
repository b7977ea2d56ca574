/*
 * Sends each request on a shared pool of worker threads and reads the whole answer there. It then
 * posts one report to the core thread: either the status and full body, or a single error.
 * cancel() sets a flag and disconnects the live connection. The flag is checked again on the core
 * thread as each report is delivered, so a report already posted when cancel runs is dropped as
 * well.
 */
package unnamed;

import haxe.lang.Function;
import haxe.lang.HxObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs HttpRequests over java.net (HttpsURLConnection for https, trusting what the JVM's trust
 * store trusts) on a worker thread, and reports to the handler on the core thread. One client
 * runs one request at a time; cancel() drops the reports of the running one.
 */
public class HttpClient extends HxObject {
	private static final int DEFAULT_TIMEOUT_MS = 15000;
	/**
	 * The threads are daemons, so a worker still blocked on a connection doesn't keep the JVM from
	 * exiting.
	 */
	private static final ExecutorService WORKERS = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "http-client");
		t.setDaemon(true);
		return t;
	});

	/**
	 * Volatile because cancel runs on the core thread, while the worker and the posted reports
	 * read these fields.
	 */
	private volatile boolean mCancelled;
	private volatile HttpURLConnection mConnection;

	public static HttpClient create() {
		return new HttpClient();
	}

	public void execute(final HttpRequest request, final HttpResponseHandler handler) {
		// The flag is cleared before the request is queued, so an earlier cancel does not drop
		// this request's reports.
		mCancelled = false;
		WORKERS.execute(() -> run(request, handler));
	}

	public void cancel() {
		mCancelled = true;
		HttpURLConnection c = mConnection;
		if (c != null) {
			// Disconnecting ends the running request's connection; post drops any report the
			// request still produces.
			c.disconnect();
		}
	}

	private void run(HttpRequest request, HttpResponseHandler handler) {
		String url = request.requestUrl;
		if (!url.contains("://")) {
			url = (request.isHttps ? "https://" : "http://") + url;
		}
		HttpURLConnection c = null;
		try {
			c = (HttpURLConnection) new URL(url).openConnection();
			mConnection = c;
			// Negative timeouts fall back to 15000 ms. A value of 0 is passed on, and
			// HttpURLConnection takes 0 as no timeout.
			c.setConnectTimeout(request.connectionTimeout >= 0 ? request.connectionTimeout : DEFAULT_TIMEOUT_MS);
			c.setReadTimeout(request.readTimeout >= 0 ? request.readTimeout : DEFAULT_TIMEOUT_MS);
			c.setRequestMethod(request.requestMethod == null ? "GET" : request.requestMethod);
			for (int i = 0; i < request.headerKeys.length; i++) {
				String value = request.headerValues.__get(i);
				if (value != null) {
					c.setRequestProperty(request.headerKeys.__get(i), value);
				}
			}
			if (request.requestBody != null) {
				c.setDoOutput(true);
				try (OutputStream out = c.getOutputStream()) {
					out.write(request.requestBody);
				}
			}
			final int code = c.getResponseCode();
			// A status of 400 or more is read from the error stream, which may be null; a null
			// stream gives an empty body.
			InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
			final byte[] body = in == null ? new byte[0] : readAll(in);
			// The handler receives the body whole, in one call with endOfData true.
			post(() -> {
				handler.onHttpResponseStart(code);
				if (code < 400) {
					handler.onHttpResponseBytes(body, body.length, true);
				} else {
					handler.onHttpResponseErrorBytes(body, body.length, true);
					handler.onHttpResponseError(ClientError.HTTP_ERROR);
				}
			});
		} catch (IOException e) {
			// Any I/O failure, including one from getResponseCode, becomes TIMEOUT for a socket
			// timeout and CONNECTION_FAILED otherwise.
			final ClientError error = e instanceof SocketTimeoutException ? ClientError.TIMEOUT : ClientError.CONNECTION_FAILED;
			post(() -> handler.onHttpResponseError(error));
		} finally {
			mConnection = null;
			if (c != null) {
				c.disconnect();
			}
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		try (InputStream s = in) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = s.read(buf)) > 0; ) {
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		}
	}

	private void post(final Runnable report) {
		CoreThreadDispatcher.transferToCoreThread(new Function(0, 0) {
			@Override
			public Object __hx_invoke0_o() {
				if (!mCancelled) {
					report.run();
				}
				return null;
			}
		});
	}
}
