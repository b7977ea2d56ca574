package unnamed;

import com.torvatro.core.pf.quiesce.QuiesceActivityLevel;
import com.torvatro.core.trio.ErrorCode;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.LinearViewableContentSearch;
import com.torvatro.core.trio.LocalApplicationDataStore;
import com.torvatro.core.trio.SystemInformationGet;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Type;

/**
 * Base of the handlers that answer a Trio request inside the app instead of the service: each gets
 * the request through onRequest and answers through mResponder, which is set before the request
 * comes in.
 */
public abstract class BaseTrioInterceptHandler extends HxObject implements RpcHandler {
	public RpcResponder mResponder;

	public BaseTrioInterceptHandler(EmptyObject empty) {
	}

	public static void __hx_ctor_com_torvatro_shared_rpchandlers_BaseTrioInterceptHandler(BaseTrioInterceptHandler __hx_this) {
	}

	@Override
	public void setResponder(RpcResponder responder) {
		this.mResponder = responder;
	}

	@Override
	public abstract void onRequest(ITrioObject request);

	/** Lets go of what the handler holds; nothing in the base. */
	@Override
	public void doDestroy() {
	}

	/** A query of the handler's own, named after its class. */
	public Query createQuestionAnswer(ITrioObject request, QuiesceActivityLevel priority, QueryOptions options) {
		return QueryFactory2.get_factory().createQuestionAnswer(request, Type.getClassName(Type.getClass(this)), priority, options);
	}

	/** The request as the expected type; otherwise BAD_ARGUMENT is sent and null returned. */
	public <T> T getRequestOrSendError(ITrioObject request, Class<T> cls) {
		if (cls.isInstance(request)) {
			return cls.cast(request);
		}
		this.mResponder.sendError(ErrorCode.BAD_ARGUMENT, "Expected a " + cls.getSimpleName() + " request.");
		return null;
	}

	public LinearViewableContentSearch getRequestOrSendError_com_torvatro_core_trio_LinearViewableContentSearch(ITrioObject request, Class<LinearViewableContentSearch> cls) {
		return this.getRequestOrSendError(request, cls);
	}

	public LocalApplicationDataStore getRequestOrSendError_com_torvatro_core_trio_LocalApplicationDataStore(ITrioObject request, Class<LocalApplicationDataStore> cls) {
		return this.getRequestOrSendError(request, cls);
	}

	public SystemInformationGet getRequestOrSendError_com_torvatro_core_trio_SystemInformationGet(ITrioObject request, Class<SystemInformationGet> cls) {
		return this.getRequestOrSendError(request, cls);
	}
}
