/*
 * A service state event record that declares no members.
 */
package com.torvatro.core.trio;

public class ServiceStateEvent extends TrioObject {
}
