package unnamed;

import com.torvatro.shared.util.RuntimeValueEnum;

/**
 * Whether the app runs with the box's local data (channels and their logos served locally), as
 * the runtime value LOAD_CHANNELS_LOCALLY_IF_AVAILABLE says.
 */
public class CapabilityChecker {
	public static boolean isSupported() {
		return RuntimeValues.getBool(RuntimeValueEnum.LOAD_CHANNELS_LOCALLY_IF_AVAILABLE, null, null);
	}
}
