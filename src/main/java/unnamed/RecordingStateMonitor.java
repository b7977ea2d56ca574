package unnamed;

import com.torvatro.core.pf.quiesce.QuiesceActivityLevel;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.RecordingList;
import com.torvatro.core.trio.RecordingSearch;
import com.torvatro.core.trio.TrioObject;

import haxe.lang.Closure;
import haxe.lang.Function;
import haxe.lang.HxObject;

/**
 * Keeps a monitor query open on one recording of a body (also reached as
 * RecordingStateMonitorImpl) and gives the callback the recording's state (5) each time it is
 * answered; a recording no longer found gives null.
 */
public class RecordingStateMonitor extends HxObject {
	public Id mRecordingId;
	public Id mBodyId;
	public Function callback;
	public Query mQuery;

	public RecordingStateMonitor(Id recordingId, Id bodyId) {
		this.mRecordingId = recordingId;
		this.mBodyId = bodyId;
	}

	public void start() {
		if (this.mQuery != null || this.mRecordingId == null) {
			return;
		}
		RecordingSearch request = BookmarkRequests.createRecordingSearchForInProgressRecording(this.mBodyId, this.mRecordingId);
		this.mQuery = QueryFactory2.get_factory().createMonitor(request, "RecordingStateMonitor", QuiesceActivityLevel.BACKGROUND, null);
		this.mQuery.get_responseSignal().add(new Closure(this, "onResponse"));
		this.mQuery.start(null, null);
	}

	public void onResponse() {
		Object response = this.mQuery == null ? null : this.mQuery.get_response();
		if (!(response instanceof RecordingList)) {
			return;
		}
		TrioObject recording = DeviceQueryModel.first((RecordingList) response, 143);
		if (this.callback != null) {
			this.callback.__hx_invoke1_o(0.0, recording == null ? null : recording.mFields.get(5));
		}
	}

	public void destroy() {
		if (this.mQuery != null) {
			this.mQuery.destroy();
			this.mQuery = null;
		}
		this.callback = null;
	}
}
