package com.torvatro.uimodels.model.businessrules;

/** The out-of-home grace period starting or stopping. */
public enum WanIpLocationGracePeriodState {
	Started, Stopped
}
