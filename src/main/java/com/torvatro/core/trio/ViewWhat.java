/*
 * The shared base of ViewBroadcast and ViewOnDemand, naming what is watched.
 */
package com.torvatro.core.trio;

public class ViewWhat extends TrioObject {
}
