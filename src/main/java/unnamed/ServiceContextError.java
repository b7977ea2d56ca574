/*
 * Defines the fixed set of reasons a context can fail, as Enum values with the indexes 0 to 13.
 * getTag maps an index back to its name through TAGS, so the order of TAGS must follow the
 * constants.
 */
package unnamed;

import haxe.lang.Enum;

/**
 * Why a context failed; callers switch on index (DefaultSignInManager.onSignInQueryError).
 */
public class ServiceContextError extends Enum {
	/**
	 * A name's position in this array is its index, so index 9 gives LOCAL_DEVICE_UNREACHABLE.
	 * Inserting or reordering names without renumbering the constants would make getTag return the
	 * wrong name.
	 */
	public static final String[] TAGS = {"CONNECTION_FAILED", "CONNECTION_LOST", "INVALID_RESPONSE", "GENERIC_ERROR",
			"CREDENTIALS_FAILED", "CREDENTIALS_EXPIRED", "NOT_AUTHORIZED", "DEVICE_LIST_FAILED", "QUERY_FAILED",
			"LOCAL_DEVICE_UNREACHABLE", "RECONNECT_REQUIRED", "SERVER_NOT_RESOLVED", "INVALID_CONTEXT_STATE", "NONE"};

	public static final ServiceContextError CONNECTION_FAILED = new ServiceContextError(0);
	public static final ServiceContextError CONNECTION_LOST = new ServiceContextError(1);
	public static final ServiceContextError INVALID_RESPONSE = new ServiceContextError(2);
	public static final ServiceContextError GENERIC_ERROR = new ServiceContextError(3);
	public static final ServiceContextError CREDENTIALS_FAILED = new ServiceContextError(4);
	public static final ServiceContextError CREDENTIALS_EXPIRED = new ServiceContextError(5);
	public static final ServiceContextError NOT_AUTHORIZED = new ServiceContextError(6);
	public static final ServiceContextError DEVICE_LIST_FAILED = new ServiceContextError(7);
	public static final ServiceContextError QUERY_FAILED = new ServiceContextError(8);
	public static final ServiceContextError LOCAL_DEVICE_UNREACHABLE = new ServiceContextError(9);
	public static final ServiceContextError RECONNECT_REQUIRED = new ServiceContextError(10);
	public static final ServiceContextError SERVER_NOT_RESOLVED = new ServiceContextError(11);
	public static final ServiceContextError INVALID_CONTEXT_STATE = new ServiceContextError(12);
	public static final ServiceContextError NONE = new ServiceContextError(13);

	/**
	 * The constructor is private, so the fourteen constants below are the only instances, and they
	 * can be compared by reference.
	 */
	private ServiceContextError(int index) {
		super(index);
	}

	@Override
	public String getTag() {
		// Only the constants here set the index, and each of them is within the bounds of TAGS.
		return TAGS[index];
	}
}
