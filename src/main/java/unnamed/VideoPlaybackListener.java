package unnamed;

import haxe.lang.IHxObject;

/** Hears the playback model: the content changed, a channel change is starting or done. */
public interface VideoPlaybackListener extends IHxObject {
	void handleContentChange();

	void handlePreChannelChange();

	void handlePostChannelChange();
}
