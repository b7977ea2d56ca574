package unnamed;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Date;

/**
 * The persisted state of one update group: when it was last refreshed.
 */
public class GroupIndexData extends HxObject {
	public Date lastUpdateTime;

	public GroupIndexData(Date lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	public GroupIndexData(EmptyObject empty) {
	}
}
