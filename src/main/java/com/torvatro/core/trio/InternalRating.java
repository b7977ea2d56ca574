/*
 * An internal rating record, with no members beyond TrioObject.
 */
package com.torvatro.core.trio;

public class InternalRating extends TrioObject {
}
