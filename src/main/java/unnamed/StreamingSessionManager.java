package unnamed;

import android.util.SparseArray;

/**
 * The streaming sessions of the app, by session id: a session model is registered when its
 * session is set up, and the screens (the setup flow, the player) find it by the id they are
 * handed.
 */
public class StreamingSessionManager {
	private final SparseArray<StreamingSessionModel> sessions = new SparseArray<>();
	private int nextSessionId = 1;

	/** Registers a session model and returns its new id. */
	public synchronized int registerStreamingSessionModel(StreamingSessionModel sessionModel) {
		int sessionId = nextSessionId++;
		sessions.put(sessionId, sessionModel);
		return sessionId;
	}

	/** The session with the id, or null for an unknown id. */
	public synchronized StreamingSessionModel getStreamingSessionModelBySessionId(int sessionId) {
		return sessions.get(sessionId);
	}

	/** Forgets the session, once it is deleted. */
	public synchronized void removeStreamingSessionModel(int sessionId) {
		sessions.remove(sessionId);
	}
}
