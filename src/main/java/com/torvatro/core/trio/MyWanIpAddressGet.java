package com.torvatro.core.trio;

/** Asks the service for this client's WAN address as the service sees it: 80 body id. Answered with a MyWanIpAddress. */
public class MyWanIpAddressGet extends TrioObject {
	public static MyWanIpAddressGet create() {
		return new MyWanIpAddressGet();
	}
}
