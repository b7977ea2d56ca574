package unnamed;

import com.torvatro.core.trio.EditorialCriticRatingSearch;
import com.torvatro.core.trio.Id;

/**
 * Builds critic rating searches (EditorialCriticRatingSearch: 25 content id, 9501 the rating
 * source, numbered for this app); the answer is a CriticRatingList (9515 the ratings).
 */
public final class CriticRatingSearchFactory {
	private CriticRatingSearchFactory() {
	}

	/** The critics' (metacritic) rating of a movie; null without a content id. */
	public static EditorialCriticRatingSearch createEditorialCriticRatingSearch(Id contentId) {
		if (contentId == null) {
			return null;
		}
		return BookmarkRequests.set(BookmarkRequests.set(new EditorialCriticRatingSearch(), 25, contentId), 9501, "metacritic");
	}
}
