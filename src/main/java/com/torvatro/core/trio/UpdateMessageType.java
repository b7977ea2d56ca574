package com.torvatro.core.trio;

/** Trio UI cache update message type; the first commit names no value. */
public enum UpdateMessageType {
}
