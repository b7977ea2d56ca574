package unnamed;

import com.torvatro.uimodels.stream.AudioTrackLanguage;

import haxe.lang.IHxObject;

/** An audio track the player screen offers: its language. */
public interface AudioTrackInfo extends IHxObject {
	AudioTrackLanguage getLanguage();
}
