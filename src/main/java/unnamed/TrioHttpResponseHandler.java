package unnamed;

import com.torvatro.core.trio.TrioError;
import com.torvatro.core.trio.TrioObject;

import haxe.lang.HxObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Turns an HTTP exchange that answers Trio JSON into one handleResponse(response, isError) call on
 * the target: the parsed Trio object (isError when it is a TrioError), or a TrioError made from
 * the failure (REQUEST_TIMEOUT for a timeout, NO_CONNECTION when no connection was made).
 */
public class TrioHttpResponseHandler extends HxObject implements HttpResponseHandler {
	private final ResponseHandler mTarget;
	private final ByteArrayOutputStream mBody = new ByteArrayOutputStream();
	private int mCode;
	private boolean mDone;

	public TrioHttpResponseHandler(ResponseHandler target) {
		mTarget = target;
	}

	@Override
	public void onHttpResponseStart(int code) {
		mCode = code;
	}

	@Override
	public void onHttpResponseBytes(byte[] data, int count, boolean endOfData) {
		mBody.write(data, 0, count);
		if (endOfData) {
			finish();
		}
	}

	@Override
	public void onHttpResponseErrorBytes(byte[] data, int count, boolean endOfData) {
		mBody.write(data, 0, count);
		if (endOfData) {
			finish();
		}
	}

	@Override
	public void onHttpResponseError(ClientError error) {
		if (mDone) {
			return;
		}
		mDone = true;
		mTarget.handleResponse(error == ClientError.TIMEOUT ? ResponseFactory.createTimeout("no answer in time")
				: ResponseFactory.createError(ServiceContextError.CONNECTION_FAILED), true);
	}

	private void finish() {
		mDone = true;
		String body = new String(mBody.toByteArray(), StandardCharsets.UTF_8);
		QueryResponse response;
		try {
			response = TrioObject.fromJsonString(body, null);
		} catch (RuntimeException e) {
			response = ResponseFactory.createError(ServiceContextError.INVALID_RESPONSE, "HTTP " + mCode + ": " + body);
		}
		mTarget.handleResponse(response, response instanceof TrioError || mCode >= 400);
	}
}
