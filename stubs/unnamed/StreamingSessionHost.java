// Stand-in for the streaming session managers the app's session models talk to (the operator's SODI,
// SeaChange and Cubiware session managers, and a DVR's transcoder): they are outside servers and a
// device, not rebuilt here. It opens a session for a content (kind and id) and answers its stream URL
// on the core thread, and takes sessions back.
package unnamed;

import haxe.lang.Function;
import haxe.root.Array;

import java.util.HashMap;
import java.util.Map;

/**
 * The in-process session manager: each open gets a session id ("<kind>-<n>") and the URL
 * "https://localhost:PORT/streams/<session id>/index.m3u8" of the stand-in server, which serves it
 * while the session is open (standin.StreamHandlers); a session is open until released.
 */
public final class StreamingSessionHost {
	private static final StreamingSessionHost INSTANCE = new StreamingSessionHost();

	private final Map<String, String> mOpen = new HashMap<>();
	private final Map<String, String> mContent = new HashMap<>();
	private int mLastId;

	private StreamingSessionHost() {
	}

	public static StreamingSessionHost get() {
		return INSTANCE;
	}

	/**
	 * Opens a session; onOpened is called later with (session id, URL), or onFailed with an error
	 * text when there is no content id.
	 */
	public synchronized void open(String kind, String contentId, Function onOpened, Function onFailed) {
		if (contentId == null || contentId.isEmpty()) {
			AsyncCallbacks.callBack(onFailed, "no content id");
			return;
		}
		String sessionId = kind + "-" + (++mLastId);
		String url = "https://localhost:" + standin.StandInServer.port() + "/streams/" + sessionId + "/index.m3u8";
		mOpen.put(sessionId, url);
		mContent.put(sessionId, contentId);
		AsyncCallbacks.callBack(new Function(0, 0) {
			@Override
			public Object __hx_invoke0_o() {
				return onOpened.__hx_invokeDynamic(new Array<Object>(new Object[] {sessionId, url}));
			}
		}, null);
	}

	public synchronized void release(String sessionId) {
		mOpen.remove(sessionId);
		mContent.remove(sessionId);
	}

	/** The content an open session streams (a channel or recording id), or null. */
	public synchronized String contentOf(String sessionId) {
		return mContent.get(sessionId);
	}

	public synchronized boolean isOpen(String sessionId) {
		return mOpen.containsKey(sessionId);
	}

	/** Whether a session of that kind is open. */
	public synchronized boolean isKindOpen(String kind) {
		for (String sessionId : mOpen.keySet()) {
			if (sessionId.startsWith(kind + "-")) {
				return true;
			}
		}
		return false;
	}

	/** The stand-in server stops: its sessions end with it. */
	public synchronized void releaseAll() {
		mOpen.clear();
		mContent.clear();
	}
}
