package com.torvatro.core.trio;

/** This client's WAN address as the service sees it: 2761. */
public class MyWanIpAddress extends TrioObject {
}
