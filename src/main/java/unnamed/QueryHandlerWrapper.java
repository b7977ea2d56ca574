package unnamed;

import com.torvatro.core.trio.ErrorCode;
import com.torvatro.core.trio.Format;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.TrioError;
import com.torvatro.core.trio.TrioObject;

import haxe.lang.Function;
import haxe.lang.HxObject;

/**
 * Runs an RpcHandler for a query (name: the requester): the handler gets the request on the core
 * thread after the current work, and its answers, as its responder, go to the query's listener
 * until destroy.
 */
public class QueryHandlerWrapper extends HxObject implements QueryHandler, RpcResponder {
	public RpcHandler mHandler;
	public String mName;
	public ITrioObject mRequest;
	public ResponseHandler mListener;
	public boolean mMonitoring;
	public boolean mDestroyed;

	public QueryHandlerWrapper(RpcHandler handler, String name) {
		mHandler = handler;
		mName = name;
		handler.setResponder(this);
	}

	@Override
	public void handleRequest(final ITrioObject request, ResponseHandler listener, boolean monitoring) {
		mRequest = request;
		mListener = listener;
		mMonitoring = monitoring;
		AsyncCallbacks.callBack(new Function(0, 0) {
			@Override
			public Object __hx_invoke0_o() {
				if (!mDestroyed) {
					mHandler.onRequest(request);
				}
				return null;
			}
		}, null);
	}

	@Override
	public boolean isMonitoring() {
		return mMonitoring;
	}

	/** The request asks for its answer as an id sequence (its format, field 683). */
	@Override
	public boolean isIdSequence() {
		return mRequest instanceof TrioObject && ((TrioObject) mRequest).mFields.get(683) == Format.ID_SEQUENCE;
	}

	@Override
	public void sendFinal(ITrioObject response) {
		if (!mDestroyed) {
			mListener.handleResponse(response, response instanceof TrioError);
		}
	}

	@Override
	public void sendError(ErrorCode code, String text) {
		if (!mDestroyed) {
			mListener.handleResponse(TrioError.create(code, text), true);
		}
	}

	@Override
	public void destroy() {
		if (!mDestroyed) {
			mDestroyed = true;
			mHandler.doDestroy();
		}
	}
}
