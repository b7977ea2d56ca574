package unnamed;

import haxe.lang.Function;
import haxe.lang.HxObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * An HttpResponseHandler made of two functions: onResponse(body) once the whole body of a good
 * answer is in, onError(clientError, message) when the request failed, with the error body (or
 * null) as the message.
 */
public class HttpCallbackPair extends HxObject implements HttpResponseHandler {
	public Function mOnResponse;
	public Function mOnError;
	public ByteArrayOutputStream mBody = new ByteArrayOutputStream();
	public ByteArrayOutputStream mErrorBody = new ByteArrayOutputStream();

	public HttpCallbackPair(Function onResponse, Function onError) {
		this.mOnResponse = onResponse;
		this.mOnError = onError;
	}

	@Override
	public void onHttpResponseStart(int code) {
		this.mBody.reset();
		this.mErrorBody.reset();
	}

	@Override
	public void onHttpResponseBytes(byte[] data, int count, boolean endOfData) {
		if (count > 0) {
			this.mBody.write(data, 0, count);
		}
		if (endOfData && this.mOnResponse != null) {
			this.mOnResponse.__hx_invoke1_o(0.0, new String(this.mBody.toByteArray(), StandardCharsets.UTF_8));
		}
	}

	@Override
	public void onHttpResponseErrorBytes(byte[] data, int count, boolean endOfData) {
		if (count > 0) {
			this.mErrorBody.write(data, 0, count);
		}
	}

	@Override
	public void onHttpResponseError(ClientError error) {
		if (this.mOnError != null) {
			String message = this.mErrorBody.size() == 0 ? null : new String(this.mErrorBody.toByteArray(), StandardCharsets.UTF_8);
			this.mOnError.__hx_invoke2_o(0.0, error, 0.0, message);
		}
	}
}
