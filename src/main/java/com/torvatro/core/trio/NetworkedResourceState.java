/*
 * A networked resource state record that adds nothing to TrioObject.
 */
package com.torvatro.core.trio;

public class NetworkedResourceState extends TrioObject {
}
