/*
 * A results record for natural-language feed items, with no members of its own.
 */
package com.torvatro.core.trio;

public class NaturalLanguageFeedItemResults extends TrioObject {
}
