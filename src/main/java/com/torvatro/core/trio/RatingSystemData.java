/*
 * A rating system data record that declares no members.
 */
package com.torvatro.core.trio;

public class RatingSystemData extends TrioObject {
}
