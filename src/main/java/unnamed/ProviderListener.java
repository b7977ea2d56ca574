package unnamed;

/**
 * The screen that a provider's action (watching from a partner app) reports to.
 */
public interface ProviderListener {
}
