package unnamed;

import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.TrioObject;

import haxe.root.Array;

/**
 * The teams of a sports showing: its sports event info (334) names the away (2261) and home (2262)
 * teams, each with its id in 9504 (numbered for this app).
 */
public final class SportsTeamInfoHelper {
	private SportsTeamInfoHelper() {
	}

	/** The ids of the away and home teams, in that order; null when the showing has no sports event info. */
	public static Array<Id> getSportsEventInfoTeamIds(ITrioObject seed) {
		Object info = seed instanceof TrioObject ? ((TrioObject) seed).mFields.get(334) : null;
		if (!(info instanceof TrioObject)) {
			return null;
		}
		Array<Id> ids = new Array<Id>();
		for (int field : new int[] { 2261, 2262 }) {
			Object team = ((TrioObject) info).mFields.get(field);
			Object id = team instanceof TrioObject ? ((TrioObject) team).mFields.get(9504) : null;
			if (id instanceof Id) {
				ids.push((Id) id);
			}
		}
		return ids;
	}
}
