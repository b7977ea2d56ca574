/*
 * A request for rating system data, with no members of its own.
 */
package com.torvatro.core.trio;

public class RatingSystemDataGet extends TrioObject {
}
