/*
 * A Transport subtype for on-demand playback, with no members of its own.
 */
package com.torvatro.core.trio;

public class VodTransport extends Transport {
}
