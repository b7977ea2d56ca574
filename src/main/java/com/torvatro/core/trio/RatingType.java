/*
 * A rating type record that adds nothing to TrioObject.
 */
package com.torvatro.core.trio;

public class RatingType extends TrioObject {
}
