package unnamed;

/**
 * An entity with an identity of its own.
 */
public interface Identifiable {
}
