package unnamed;

/**
 * What a feature needs to be reachable: the network, the service, the host DVR or its
 * transcoder, in the combinations the screens ask the availability model about.
 */
public enum FeatureRequirement {
	NETWORK_CONNECTION_AND_SERVICE,
	CONNECTION_AND_SERVICE,
	ONLY_SERVICE,
	SERVICE_AND_HOST,
	CONNECTION_SERVICE_AND_HOST_TCD,
	CLOUD_RECORDING_DELETE,
	REC_HISTORY_DEVICE
}
