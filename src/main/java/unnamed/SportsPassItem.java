package unnamed;

import com.torvatro.core.trio.ITrioObject;

/** One choice of a sports pass (a team, or the league), and the subscription that records it. */
public interface SportsPassItem extends SportsPassPrompt {
	ITrioObject getSubscription();
}
