/*
 * A Transport subtype for IP VOD that adds no members.
 */
package com.torvatro.core.trio;

public class IpVodTransport extends Transport {
}
