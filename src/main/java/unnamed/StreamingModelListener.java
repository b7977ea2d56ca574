package unnamed;

/**
 * Hears the streaming of the content now in the player: how full the buffer is.
 */
public interface StreamingModelListener {
	/** The share of the content buffered, 0 to 100. */
	void onBufferingProgress(int percent);
}
