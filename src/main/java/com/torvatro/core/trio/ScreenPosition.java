/*
 * A screen position record that declares nothing beyond TrioObject.
 */
package com.torvatro.core.trio;

public class ScreenPosition extends TrioObject {
}
