package unnamed;

/**
 * Fetches the offer that follows a showing on its channel; it is in its public field offer once ready.
 */
public interface UpNextOfferModel extends ImpulsePpvInfoModelInterface {
}
