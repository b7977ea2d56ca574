package unnamed;

/**
 * Callback shapes.
 */
public final class Callbacks {
	private Callbacks() {
	}

	/** Receives a result. */
	public interface ResultCallback {
	}
}
