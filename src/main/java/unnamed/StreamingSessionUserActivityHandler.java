package unnamed;

import haxe.lang.IHxObject;

/**
 * Watches the user's activity while streaming and tells its listener when there has been none for
 * the inactivity period.
 */
public interface StreamingSessionUserActivityHandler extends IHxObject, UserActivityHandler {
	void fireUserActivity();

	void setStreamingInactivityListener(StreamingInactivityListener listener);

	void stop();
}
