package com.torvatro.core.trio;

/** Retry and refresh timing: 971 the retry delays in seconds, 972 the refresh interval in seconds. */
public class CallbackSeconds extends TrioObject {
}
