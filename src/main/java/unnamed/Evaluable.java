package unnamed;

/**
 * Anything that yields a boolean when evaluated.
 */
public interface Evaluable {
	/**
	 * Takes no arguments, so any input must come from the implementing object.
	 */
	boolean evaluate();
}
