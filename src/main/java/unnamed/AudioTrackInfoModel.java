package unnamed;

import haxe.lang.IHxObject;

/** The audio tracks the player screen offers, by index. */
public interface AudioTrackInfoModel extends IHxObject {
	int getCount();

	AudioTrackInfo getAudioTrackInfo(int index);
}
