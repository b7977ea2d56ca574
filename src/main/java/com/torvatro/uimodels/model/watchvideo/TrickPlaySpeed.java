package com.torvatro.uimodels.model.watchvideo;

/** The player's speed as the trickplay bar shows it. */
public enum TrickPlaySpeed {
	PAUSE, PLAY
}
