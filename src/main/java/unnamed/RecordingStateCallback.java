package unnamed;

import com.torvatro.core.trio.RecordingBodyState;

import haxe.lang.Function;

/**
 * Given each state a RecordingStateMonitor reads, it tells its listener once the recording has
 * left the state it was watched in.
 */
public class RecordingStateCallback extends Function {
	public RecordingBodyState mWatchedState;
	public RecordingStateMonitorListener mListener;

	public RecordingStateCallback(RecordingBodyState watchedState, RecordingStateMonitorListener listener) {
		super(1, 0);
		this.mWatchedState = watchedState;
		this.mListener = listener;
	}

	@Override
	public Object __hx_invoke1_o(double d1, Object state) {
		if (state != this.mWatchedState && this.mListener != null) {
			this.mListener.refresh();
		}
		return null;
	}
}
