/*
 * A known host item record with no members of its own.
 */
package com.torvatro.core.trio;

public class KnownHostItem extends TrioObject {
}
