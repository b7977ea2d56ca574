package com.torvatro.platform.video;

/** Whether a video input has locked onto its signal. */
public enum VideoInputSignalLockState {
	SIGNAL_ERROR
}
