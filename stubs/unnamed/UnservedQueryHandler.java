// Stand-in: the shared base of the handlers that QueryHandlerRegistryImpl knows only by a Trio type number (QueryHandlerNNNN, FallbackQueryHandler246); nothing says what each answers, so each refuses its request.
package unnamed;

import com.torvatro.core.trio.ErrorCode;
import com.torvatro.core.trio.ITrioObject;

import haxe.lang.EmptyObject;

public abstract class UnservedQueryHandler extends BaseTrioInterceptHandler {
	public UnservedQueryHandler() {
		super(EmptyObject.EMPTY);
	}

	@Override
	public void onRequest(ITrioObject request) {
		mResponder.sendError(ErrorCode.RESOURCE_UNAVAILABLE, "This request is not served here.");
	}
}
