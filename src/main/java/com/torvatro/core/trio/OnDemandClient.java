/*
 * An on-demand client record that declares no members.
 */
package com.torvatro.core.trio;

public class OnDemandClient extends TrioObject {
}
