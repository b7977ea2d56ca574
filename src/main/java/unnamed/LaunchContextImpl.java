package unnamed;

import haxe.root.Array;

/**
 * The launch context of the system context it was made for, with the launcher's arguments (null:
 * none).
 */
public class LaunchContextImpl extends LaunchContext {
	public String mContext;
	public Array<String> mArgs;

	public LaunchContextImpl(String context, Array<String> args) {
		super();
		this.mContext = context;
		this.mArgs = args;
	}
}
