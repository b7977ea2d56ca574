package unnamed;

/**
 * The monitoring queries a device keeps open, by what they watch.
 */
public enum MonitorQueryEvents {
	PARENTAL_CONTROLS_PIN,
	WHATS_ON_LIST,
	INBAND_RATING
}
