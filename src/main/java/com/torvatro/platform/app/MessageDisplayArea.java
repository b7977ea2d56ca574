package com.torvatro.platform.app;

/** Where in the app a user message is shown. */
public enum MessageDisplayArea {
}
