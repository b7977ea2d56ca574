package unnamed;

import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.root.Array;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of the signals (ReadySignal, ObjectSignal, the query signals): a list of Function listeners
 * that doDispatch calls, in the order added, with the dispatched arguments. A listener is held once;
 * remove takes any equal Function, such as a new Closure on the same object and method.
 */
public class ReadySignal2<ListenerType, DispatchedType> extends HxObject {
	public String mName;
	public CopyOnWriteArrayList<Function> mListeners;

	public ReadySignal2(EmptyObject empty) {
	}

	public ReadySignal2(String name) {
		__hx_ctor_com_torvatro_core_pf_signals_BaseSignal(this, name);
	}

	public static void __hx_ctor_com_torvatro_core_pf_signals_BaseSignal(ReadySignal2<?, ?> signal, String name) {
		signal.mName = name;
		signal.mListeners = new CopyOnWriteArrayList<>();
	}

	public void add(Function listener) {
		if (listener != null) mListeners.addIfAbsent(listener);
	}

	public void remove(Function listener) {
		mListeners.remove(listener);
	}

	/** Drops every listener. */
	public void shutdown() {
		mListeners.clear();
	}

	/** Calls each listener with args (a listener of no arguments gets none); one removed meanwhile is skipped. */
	public void doDispatch(Array args) {
		for (Function f : mListeners) {
			if (!mListeners.contains(f)) continue;
			if (f.__hx_arity == 0) {
				f.__hx_invoke0_o();
			} else {
				f.__hx_invokeDynamic(args);
			}
		}
	}
}
