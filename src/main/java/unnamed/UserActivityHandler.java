package unnamed;

import haxe.lang.IHxObject;

/** Watches whether the user is still active while a stream plays (the session's inactivity monitor). */
public interface UserActivityHandler extends IHxObject {
	/** The user did something: the inactivity countdown starts over. */
	void fireUserActivity();

	/** Stops watching, and forgets the listener. */
	void stop();

	void setStreamingInactivityListener(StreamingInactivityListener listener);
}
