package com.torvatro.uimodels.net;

/**
 * What a NetworkReconnectModel's last probe of its server found: reached, or not reached (the
 * state the model was made in).
 */
public enum NetworkReconnectState {
	CONNECTED, DISCONNECTED_FROM_INTERNET
}
