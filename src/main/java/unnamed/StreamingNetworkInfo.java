package unnamed;

import haxe.lang.IHxObject;

/** The network a streaming session has moved to, when it moves to cellular. */
public interface StreamingNetworkInfo extends IHxObject {
	/** The user allows streaming over cellular: the session goes on. */
	void allowStreamingOnCellular();

	/** The user refuses streaming over cellular: the session stops. */
	void doNotAllowStreamingOnCellular();
}
