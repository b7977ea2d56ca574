/*
 * A results record for feed items, with no members of its own.
 */
package com.torvatro.core.trio;

public class FeedItemResults extends TrioObject {
}
