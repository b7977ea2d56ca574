package unnamed;

/**
 * The platform a device kind runs on. RESTRICTED platforms get no runtime value updates.
 */
public enum Platform {
	ANDROID, RESTRICTED
}
