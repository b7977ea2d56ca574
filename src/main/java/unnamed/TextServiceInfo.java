package unnamed;

import haxe.lang.IHxObject;

/** A text service (subtitles) of what the player plays: its id and language code. */
public interface TextServiceInfo extends IHxObject {
	int get_id();

	String get_language();
}
