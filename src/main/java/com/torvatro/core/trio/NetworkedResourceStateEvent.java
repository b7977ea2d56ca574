/*
 * A networked resource state event, with no members of its own.
 */
package com.torvatro.core.trio;

public class NetworkedResourceStateEvent extends TrioObject {
}
