package unnamed;

import haxe.lang.HxObject;

/**
 * A FeatureRequirement as the set of conditions (bits of get_value()) that
 * FeatureAvailability.checkRequirement tests.
 */
public class RequirementMapper extends HxObject {
	/** Not disconnected, and the service connection not lost. */
	public static final int CONNECTION = 1;
	/** The outside network (the reachability probe's server) can be reached. */
	public static final int NETWORK = 2;
	/** The mind is available with a valid service. */
	public static final int SERVICE = 4;
	/** The default host can serve video: it has a TCD or a transcoder. */
	public static final int HOST = 8;
	/** The default host has a TCD. */
	public static final int HOST_TCD = 16;

	public static final RequirementMapper REQUIRE_ONLY_CONNECTION = new RequirementMapper(CONNECTION);

	private final int mValue;

	public RequirementMapper(int value) {
		mValue = value;
	}

	public int get_value() {
		return mValue;
	}

	public boolean checkFeatureRequirement(FeatureAvailability featureAvailability) {
		return featureAvailability.checkRequirement(mValue);
	}

	public static RequirementMapper enumToRequirement(FeatureRequirement requirement) {
		switch (requirement) {
			case NETWORK_CONNECTION_AND_SERVICE:
				return new RequirementMapper(NETWORK | CONNECTION | SERVICE);
			case CONNECTION_AND_SERVICE:
			case CLOUD_RECORDING_DELETE:
				return new RequirementMapper(CONNECTION | SERVICE);
			case ONLY_SERVICE:
				return new RequirementMapper(SERVICE);
			case SERVICE_AND_HOST:
				return new RequirementMapper(SERVICE | HOST);
			case CONNECTION_SERVICE_AND_HOST_TCD:
				return new RequirementMapper(CONNECTION | SERVICE | HOST_TCD);
			case REC_HISTORY_DEVICE:
				return new RequirementMapper(CONNECTION | SERVICE | HOST);
			default:
				throw new IllegalArgumentException(String.valueOf(requirement));
		}
	}
}
