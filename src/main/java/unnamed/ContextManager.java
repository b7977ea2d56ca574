package unnamed;

import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.mindrpc.MindVersionType;

import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.lang.Runtime;
import haxe.root.Array;
import haxe.xml.Parser;

/**
 * Makes the mind RPC context that queries go through (ContextHolder's current context) from a
 * remote mind's config XML: a SAML context (no sign-in request) or an MMA context that signs in
 * with the given request. The listener hears onContextSetupSuccess or onContextSetupFailure.
 * ContextManagerListenerDelegates hear each query timeout of the contexts it makes.
 */
public class ContextManager extends HxObject {
	private static final ContextManager INSTANCE = new ContextManager();

	public Object mMmaSslCredentials;
	public Array<ContextManagerListenerDelegate> mListeners = new Array<>();
	/** Added to each made context's timeout signal: tells the listeners. */
	private final Function mTimeoutRelay = new Function(0, 0) {
		@Override
		public Object __hx_invoke0_o() {
			Array<ContextManagerListenerDelegate> listeners = mListeners.copy();
			for (int i = 0; i < listeners.length; i++) {
				listeners.__get(i).onContextTimeout();
			}
			return null;
		}
	};

	public static ContextManager getInstance() {
		return INSTANCE;
	}

	public void createSAMLContextWithConfig(ParentalSettingsListener listener, String configXml) {
		install(new MindRpcContext(MindConfig2.createFrom(Parser.parse(configXml, null)), null, -1), listener);
	}

	/** signInRequest (a BodyAuthenticate) is sent with authVersion as its schema version. */
	public void createDefaultMmaContext(ParentalSettingsListener listener, String configXml, ITrioObject signInRequest, int authVersion,
			Object unused1, Object unused2, Object unused3) {
		install(new MindRpcContext(MindConfig2.createFrom(Parser.parse(configXml, null)), signInRequest, authVersion), listener);
	}

	private void install(MindRpcContext context, ParentalSettingsListener listener) {
		shutdownContext();
		if (listener != null) {
			context.addSetupListener(listener);
		}
		ContextHolder.getInternal().set_currentContext(context);
		context.get_timeOutErrorSignal().add(mTimeoutRelay);
		context.start();
	}

	public void addListener(ContextManagerListenerDelegate listener) {
		if (listener != null && mListeners.indexOf(listener, null) < 0) {
			mListeners.push(listener);
		}
	}

	public void removeListener(ContextManagerListenerDelegate listener) {
		mListeners.remove(listener);
	}

	/** Destroys the current context if it is a cloud-core one; its queries then fail until a new one is made. */
	public void destroyCloudCoreContexts_removeInIptv20661() {
		if (ContextHolder.getInternal().get_currentContext() instanceof CloudCoreContextHost) {
			shutdownContext();
		}
	}

	/** Destroys the current context; queries then fail until a new one is made. */
	public void shutdownContext() {
		ServiceContext current = ContextHolder.getInternal().get_currentContext();
		if (current != null) {
			current.destroy();
			ContextHolder.getInternal().set_currentContext(null);
		}
	}

	/** Dispatched when a query of the current context times out; null without a mind context. */
	public ReadySignal2 getCurrentContextTimeoutErrorSignal() {
		ServiceContext current = ContextHolder.getInternal().get_currentContext();
		return current instanceof MindConnection ? ((MindConnection) current).get_timeOutErrorSignal() : null;
	}

	/** The body the current context is for, if it is for one body only. */
	public String getCurrentContextDestBodyId() {
		ServiceContext current = ContextHolder.getInternal().get_currentContext();
		return current != null && current.get_config() instanceof CloudCoreConfigImpl ? ((CloudCoreConfigImpl) current.get_config()).get_BodyId() : null;
	}

	public int getCurrentContextSpecificMindVersion(MindVersionType type) {
		ServiceContext current = ContextHolder.getInternal().get_currentContext();
		return current instanceof MindConnection ? ((MindConnection) current).getSpecificMindVersion(type) : -1;
	}

	/** Records the client certificate chosen for MMA contexts (the stand-in asks for none). */
	public boolean setMmaContextSslCredentials(Object certificate) {
		mMmaSslCredentials = certificate;
		return certificate != null;
	}

	public boolean checkIfMmaContextSslCredentialsSet(Object certificate) {
		return mMmaSslCredentials != null && Runtime.valEq(mMmaSslCredentials, certificate);
	}
}
