package unnamed;

import haxe.lang.IHxObject;

/** What the playback models ask of the model that holds the streaming session: to close it. */
public interface PlaybackModelListener extends IHxObject {
	void closeSession();
}
