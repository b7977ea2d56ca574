package unnamed;

/**
 * Fetches, in turn, the data a content view model is built from (its offer, its on-demand offers);
 * the listener hears when all of it has arrived.
 */
public interface ContentSequencer extends ImpulsePpvInfoModelInterface {
}
