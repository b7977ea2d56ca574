package com.torvatro.core.trio;

/**
 * Asks the service to open an IP VOD (or SOCU) session for an offer with the operator's session
 * manager: 80 body id, 153 offer id, 52 the IP VOD asset id, 39 partner id, 1391 DRM type; the
 * model adds 557 of the offer, 204 of its channel and 37 (the partner's asset id). Answered with an
 * IpVodSession.
 */
public class IpVodSessionCreate extends TrioObject {
	public static IpVodSessionCreate create() {
		return new IpVodSessionCreate();
	}
}
