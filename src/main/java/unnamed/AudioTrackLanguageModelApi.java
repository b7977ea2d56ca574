package unnamed;

import com.torvatro.uimodels.stream.AudioTrackLanguage;

import haxe.lang.IHxObject;

/** An audio track's language, and its free-form name when the language is NAMED. */
public interface AudioTrackLanguageModelApi extends IHxObject {
	AudioTrackLanguage getLanguage();

	String getFreeformName();
}
