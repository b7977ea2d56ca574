package com.torvatro.uimodels.model.payperview;

/**
 * Whether a pay-per-view item can be bought and watched here.
 */
public enum PpvConsumptionStatus {
	WATCH_ENABLED,
	IMPULSE_PURCHASE_AND_WATCH_SUPPORTED,
	PURCHASE_ON_DEVICE_UNSUPPORTED,
	PPV_UNSUPPORTED,
	PPV_TYPE_MISMATCH
}
