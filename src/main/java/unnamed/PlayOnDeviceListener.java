package unnamed;

import haxe.lang.IHxObject;

/**
 * Told how playing a show on this device went.
 */
public interface PlayOnDeviceListener extends IHxObject {
	/** The playback started on this device. */
	void onPlaybackStarted();

	/** The playback could not start. */
	void onPlaybackError(ModelError modelError);
}
