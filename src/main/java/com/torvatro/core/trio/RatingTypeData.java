/*
 * A rating type data record with no members of its own.
 */
package com.torvatro.core.trio;

public class RatingTypeData extends TrioObject {
}
