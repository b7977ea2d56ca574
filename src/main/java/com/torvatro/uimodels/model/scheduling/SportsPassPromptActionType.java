package com.torvatro.uimodels.model.scheduling;

/** What a sports pass records: the games of the away team, of the home team, or of the league. */
public enum SportsPassPromptActionType {
	SPORTSPASS_FOR_AWAY_TEAM,
	SPORTSPASS_FOR_HOME_TEAM,
	SPORTSPASS_FOR_LEAGUE
}
