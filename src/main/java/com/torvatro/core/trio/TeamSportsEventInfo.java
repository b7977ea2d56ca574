/*
 * Record with type id 7178; create fills field 2261 with the away team, 2262 with the home team,
 * 2260 with the league and 283 with the event type. Any null argument is left unset.
 */
package com.torvatro.core.trio;

public class TeamSportsEventInfo extends TrioObject {
	public static TeamSportsEventInfo create(Team awayTeam, Team homeTeam, League league, SportEventType sportEventType) {
		TeamSportsEventInfo o = new TeamSportsEventInfo();
		put(o, 2261, awayTeam);
		put(o, 2262, homeTeam);
		put(o, 2260, league);
		put(o, 283, sportEventType);
		return o;
	}
}
