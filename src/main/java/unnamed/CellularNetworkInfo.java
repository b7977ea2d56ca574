package unnamed;

import haxe.lang.IHxObject;

/** The cellular network on which streaming was refused. */
public interface CellularNetworkInfo extends IHxObject {
	/** The user enabled streaming over cellular: the setting is turned on for the session. */
	void updateCellularToEnableState();
}
