package unnamed;

import haxe.lang.HxObject;

/**
 * Holds the context queries go through: the one ContextManager made last.
 */
public class ContextHolder extends HxObject {
	private static final ContextHolder INSTANCE = new ContextHolder();

	public ServiceContext mCurrentContext;

	public static ContextHolder getInternal() {
		return INSTANCE;
	}

	public ServiceContext get_currentContext() {
		return mCurrentContext;
	}

	public void set_currentContext(ServiceContext context) {
		mCurrentContext = context;
	}

	/** The context for a request: there is one mind RPC context, the current one. */
	public ServiceContext getContext(ContextRequest request) {
		return mCurrentContext;
	}
}
