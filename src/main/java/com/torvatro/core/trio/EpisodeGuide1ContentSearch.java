/*
 * A search type for episode guide content, with no members of its own.
 */
package com.torvatro.core.trio;

public class EpisodeGuide1ContentSearch extends TrioObject {
}
