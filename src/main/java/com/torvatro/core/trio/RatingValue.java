/*
 * A rating value record that declares nothing beyond TrioObject.
 */
package com.torvatro.core.trio;

public class RatingValue extends TrioObject {
}
