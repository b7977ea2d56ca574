package unnamed;

import com.torvatro.uimodels.model.stream.sideload.SideLoadingProgressState;

/** The int form of a SideLoadingProgressState, as stored in the database and carried by intents. */
public class SideLoadingProgressStates {
	public static int toInt(SideLoadingProgressState state) {
		return state.ordinal();
	}

	/** An unknown value reads as PENDING. */
	public static SideLoadingProgressState fromInt(int value) {
		SideLoadingProgressState[] states = SideLoadingProgressState.values();
		return value >= 0 && value < states.length ? states[value] : SideLoadingProgressState.PENDING;
	}
}
