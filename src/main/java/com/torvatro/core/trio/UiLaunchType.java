package com.torvatro.core.trio;

/** Trio UI launch type; UiLaunchTypeUtils numbers it. */
public enum UiLaunchType {
	CONTENT, CHANNEL;
}
