package unnamed;

/**
 * The base of an implementation that adds nothing to it.
 */
public class BaseImplementation {
}
