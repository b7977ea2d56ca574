package unnamed;

/**
 * Fetches the broadband (on-demand and start-over) offers of a content; they are in its public fields offers, socuOffer and socuBrandingPartnerId once ready.
 */
public interface BroadbandOffersModel extends ImpulsePpvInfoModelInterface {
}
