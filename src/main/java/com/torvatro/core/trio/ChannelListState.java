/*
 * A Trio record type that adds no fields or methods to TrioObject.
 */
package com.torvatro.core.trio;

public class ChannelListState extends TrioObject {
}
