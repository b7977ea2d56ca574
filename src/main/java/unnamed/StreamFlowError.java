package unnamed;

import haxe.lang.IHxObject;

/** The error side of a streaming session flow, passed along with a session error. */
public interface StreamFlowError extends IHxObject {
	/** Runs the failed step of the flow again. */
	void tryStreamingAgain();

	/** Ends the flow after the user gave up on the error. */
	void cancelStreamingOnError();
}
