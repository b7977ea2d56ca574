/*
 * A Transport subtype for IPTV VOD that adds no members.
 */
package com.torvatro.core.trio;

public class IptvVodTransport extends Transport {
}
