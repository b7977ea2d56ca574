package unnamed;

import com.torvatro.uimodels.stream.AudioTrackLanguage;
import com.torvatro.uimodels.stream.TextTrackClosedCaptioningService;

import haxe.lang.IHxObject;

/** A text track as the models offer it: id, language, and caption service (null for subtitles). */
public interface TextTrackRef extends IHxObject {
	int getId();

	AudioTrackLanguage getLanguage();

	TextTrackClosedCaptioningService getClosedCaptionService();
}
