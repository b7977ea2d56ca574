/*
 * Four encodings written in lowerCamelCase; for example, HLS_FMP_4_TRANSPORT_STREAM becomes
 * "hlsFmp4TransportStream".
 */
package com.torvatro.core.trio;

public enum TransportEncodingType {
	HLS_TRANSPORT_STREAM, HLS_FMP_4_TRANSPORT_STREAM, DASH_TRANSPORT_STREAM,
	DASH_FMP_4_TRANSPORT_STREAM;
}
