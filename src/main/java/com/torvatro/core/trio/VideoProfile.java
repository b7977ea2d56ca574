/*
 * A TrioObject subtype for one video profile, with no members of its own.
 */
package com.torvatro.core.trio;

public class VideoProfile extends TrioObject {
}
