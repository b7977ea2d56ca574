/*
 * A TrioObject subtype that implements ICollectionFields and declares nothing itself.
 */
package com.torvatro.core.trio;

public class Collection extends TrioObject implements ICollectionFields {
}
