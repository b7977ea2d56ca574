/*
 * A feed item record that declares nothing beyond TrioObject.
 */
package com.torvatro.core.trio;

public class FeedItem extends TrioObject {
}
