package unnamed;

/**
 * Fetches what a OnePass of a collection would cover; the upcoming offers and the existing subscriptions are in its public fields upcomingOffers and subscriptions once ready.
 */
public interface SeasonPassInfoModel extends ImpulsePpvInfoModelInterface {
}
