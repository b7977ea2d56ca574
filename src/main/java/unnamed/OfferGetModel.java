package unnamed;

/**
 * Loads one pay-per-view offer and tells whether it is already purchased, once the model is ready.
 */
public interface OfferGetModel extends ImpulsePpvInfoModelInterface {
	boolean get_isAlreadyPurchased();
}
