/*
 * A Trio record type with nothing beyond what TrioObject provides.
 */
package com.torvatro.core.trio;

public class ChannelIdentifier extends TrioObject {
}
