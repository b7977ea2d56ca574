package unnamed;

import com.torvatro.core.trio.WhatsOnList;
import com.torvatro.core.util.LogLevel;

import haxe.lang.HxObject;
import haxe.root.Std;

/**
 * Follows what is on in one streaming session (its HLS session id) through a WhatsOn monitor that
 * WhatsOnQueryStartClosure starts; the latest answer is kept.
 */
public class WhatsOnSearchController extends HxObject {
	public static String TAG = "WhatsOnSearchController";

	public String mSessionId;
	public Query mWhatsOnQuery;
	public WhatsOnList mWhatsOnList;

	public WhatsOnSearchController(String sessionId) {
		this.mSessionId = sessionId;
	}

	/** A new answer of the monitor. */
	public void onWhatsOnSearchResponse() {
		Object response = this.mWhatsOnQuery == null ? null : this.mWhatsOnQuery.get_response();
		if (response instanceof WhatsOnList) {
			this.mWhatsOnList = (WhatsOnList) response;
		}
	}

	public void onWhatsOnSearchErrorSignalResponse() {
		Logger.feedLogger(LogLevel.ERROR, TAG, "WhatsOnSearch failed: " + Std.string(this.mWhatsOnQuery == null ? null : this.mWhatsOnQuery.get_response()));
	}

	public void destroy() {
		if (this.mWhatsOnQuery != null) {
			this.mWhatsOnQuery.destroy();
			this.mWhatsOnQuery = null;
		}
	}
}
