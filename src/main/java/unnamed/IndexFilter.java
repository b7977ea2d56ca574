package unnamed;

/**
 * Index filter interface.
 */
public interface IndexFilter {
    /**
     * Accept index.
     *
     * @param index to accept.
     * @return true if accepted, false if not.
     */
    boolean accepts(int index);
}
