package unnamed;

import com.torvatro.shim.stream.StreamErrorEnum;

import haxe.lang.HxObject;

/**
 * The app's cellular streaming policy, behind StreamingUtils: the user's choice to stream and
 * download over cellular data, kept in the preference store so that it outlives the app. The
 * settings switch shows and changes it; the cellular prompts allow it.
 */
public class CellularStreamingPolicyImpl extends HxObject implements CellularStreamingPolicy {

	public static final String ALLOW_CELLULAR_KEY = "allowStreamingOnCellularNetwork";

	public boolean mLocalMindStreamingSupport;

	public CellularStreamingPolicyImpl() {
	}

	/** The user allowed cellular streaming from a prompt: saved as if set in the settings. */
	@Override
	public void allowStreamingOnCellularNetwork() {
		this.setAllowStreamingOnCellularNetworkFlag(true);
	}

	@Override
	public boolean isStreamingAllowedOnCellularNetwork() {
		return this.isStreamingAllowedOnCellularNetworkFlagForUI();
	}

	/** The saved choice; off until the user allows it. */
	@Override
	public boolean isStreamingAllowedOnCellularNetworkFlagForUI() {
		return AppPreferences.getSharedPreferences().getBool(ALLOW_CELLULAR_KEY, false);
	}

	/** A stream that failed for a lost connection may be tried again. */
	@Override
	public boolean isStreamingErrorRetriable(StreamErrorEnum errorEnum) {
		return errorEnum == StreamErrorEnum.LOST_NETWORK_CONNECTION || errorEnum == StreamErrorEnum.KEEP_ALIVE_FAILED;
	}

	@Override
	public void setAllowStreamingOnCellularNetworkFlag(boolean allow) {
		AppPreferences.getSharedPreferences().getEditor().putBool(ALLOW_CELLULAR_KEY, allow).commit();
	}

	@Override
	public void setLocalMindStreamingSupport(boolean value) {
		this.mLocalMindStreamingSupport = value;
	}
}
