package unnamed;

/**
 * Subscribes to a signal.
 */
public interface ISignalSubscriber {
}
