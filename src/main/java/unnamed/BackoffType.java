package unnamed;

/**
 * How a backoff spaces its attempts. No operation names one (null): each operation's own
 * getNextDelay spaces them.
 */
public enum BackoffType {
}
