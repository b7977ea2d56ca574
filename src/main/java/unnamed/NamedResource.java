package unnamed;

/**
 * An identifiable entity with a name attached to it.
 */
public interface NamedResource<T> extends Identifiable {

    /**
     * @return The name associated with this entity
     */
    public String getName();
}
