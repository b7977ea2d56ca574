package unnamed;

/**
 * A resource that the app holds until it releases it.
 */
public abstract class Resource2 {
}
