package unnamed;

import haxe.lang.HxObject;

/** The trickplay a streaming session allows: pause, rewind and fast forward. */
public class Restrictions extends HxObject {
	public boolean canPause;
	public boolean canRewind;
	public boolean canFastForward;

	public Restrictions(boolean canPause, boolean canRewind, boolean canFastForward) {
		this.canPause = canPause;
		this.canRewind = canRewind;
		this.canFastForward = canFastForward;
	}

	@Override
	public String toString() {
		return "{pause " + canPause + ", rewind " + canRewind + ", ff " + canFastForward + "}";
	}
}
