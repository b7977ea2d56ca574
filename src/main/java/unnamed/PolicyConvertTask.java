package unnamed;

import com.torvatro.core.trio.StreamingAndRecordingRules;

import haxe.ds.StringMap;
import haxe.lang.Function;
import haxe.root.Array;

/**
 * Turns the lineup's parsed station policy records (Trio JSON streamingAndRecordingRules) into a
 * map by station id (206). Reports the map to onSuccess, or a message to onError.
 */
public class PolicyConvertTask extends AsyncTask {
	public Array<Object> mInput;

	public PolicyConvertTask(Array<Object> policies, Function onSuccess, Function onError) {
		mInput = policies;
		mOnSuccess = onSuccess;
		mOnError = onError;
	}

	@Override
	public void execute() {
		try {
			StringMap<StreamingAndRecordingRules> result = new StringMap<>();
			for (int i = 0; i < mInput.length; i++) {
				StreamingAndRecordingRules rules = (StreamingAndRecordingRules) ChannelConvertTask.toTrio(mInput.__get(i));
				Object stationId = rules.mFields.get(206);
				if (stationId != null) {
					result.set(stationId.toString(), rules);
				}
			}
			mResult = result;
		} catch (RuntimeException e) {
			mError = "Policy data convert failed: " + e.getMessage();
		}
	}
}
