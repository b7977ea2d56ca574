package unnamed;

import com.torvatro.core.trio.ErrorCode;
import com.torvatro.core.trio.ITrioObject;

import haxe.lang.IHxObject;

/**
 * The answering end of one intercepted request: what the request asked for (a monitoring query,
 * an id sequence), and the reply, sent once as a final object or as an error.
 */
public interface RpcResponder extends IHxObject {
	boolean isMonitoring();

	boolean isIdSequence();

	void sendFinal(ITrioObject response);

	void sendError(ErrorCode code, String text);
}
