package com.torvatro.core.trio;

/** An IP VOD session the service opened: 2760 its session id, 48 the URL of its stream. */
public class IpVodSession extends TrioObject {
}
