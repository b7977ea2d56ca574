/*
 * An episode guide content record that adds nothing to TrioObject itself.
 */
package com.torvatro.core.trio;

public class EpisodeGuide1Content extends TrioObject {
}
