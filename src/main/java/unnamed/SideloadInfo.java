package unnamed;

import haxe.lang.IHxObject;

/** One action of a delete prompt about a downloaded copy. */
public interface SideloadInfo extends IHxObject {
	/** Runs the action. */
	void execute();
}
