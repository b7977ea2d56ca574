/*
 * A live event record that declares nothing beyond TrioObject.
 */
package com.torvatro.core.trio;

public class LiveEvent extends TrioObject {
}
