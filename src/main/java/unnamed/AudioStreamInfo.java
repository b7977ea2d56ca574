package unnamed;

import haxe.lang.IHxObject;

/** An audio stream of what the player plays: its PID, language and coding type. */
public interface AudioStreamInfo extends IHxObject {
	int get_pid();

	AudioLanguage get_language();

	String get_type();
}
