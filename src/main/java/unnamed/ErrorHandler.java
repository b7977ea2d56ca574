package unnamed;

import com.torvatro.core.util.LogLevel;

import haxe.root.Array;

/**
 * A transcoder did not answer its out-of-home proxy info request; its setup stays as it was.
 */
public class ErrorHandler extends haxe.lang.Function {
	public static ErrorHandler instance;

	public ErrorHandler() {
		super(1, 0);
	}

	@Override
	public Object __hx_invokeDynamic(Array args) {
		TranscoderOohInfo request = (TranscoderOohInfo) args.__get(0);
		Logger.feedLogger(LogLevel.ERROR, "TranscoderSelector", "OutOfHomeProxyInfoGet failed for " + request.mTranscoder.getBodyId());
		return null;
	}
}
