package unnamed;

import com.torvatro.core.trio.ITrioObject;

import haxe.lang.IHxObject;

/**
 * Answers one Trio request inside the app: it gets its responder, then the request, and answers
 * through the responder; doDestroy lets go of what it holds.
 */
public interface RpcHandler extends IHxObject {
	void setResponder(RpcResponder responder);

	void onRequest(ITrioObject request);

	void doDestroy();
}
