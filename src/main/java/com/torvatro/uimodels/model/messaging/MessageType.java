package com.torvatro.uimodels.model.messaging;

/** The kind of a user message. */
public enum MessageType {
}
