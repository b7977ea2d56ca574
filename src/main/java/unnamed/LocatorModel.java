package unnamed;

/**
 * Fetches the streaming locators of a content; they are in its public field locators once ready.
 */
public interface LocatorModel extends ImpulsePpvInfoModelInterface {
}
