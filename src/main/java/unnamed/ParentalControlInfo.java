package unnamed;

import haxe.lang.IHxObject;

/** What a parental-control restriction of a streaming session is about. */
public interface ParentalControlInfo extends IHxObject {
	/** The user entered the right PIN: the restricted content may play. */
	void pinChallengeSucceeded();
}
