package com.torvatro.uimodels.model.eam;

/**
 * The media that come with an emergency alert. The alert screen plays only audio-only media;
 * it shows the text of the others silently.
 */
public enum EamContentAvType {
	AUDIO_ONLY,
	AUDIO_VIDEO
}
