/*
 * A league record with no members beyond TrioObject.
 */
package com.torvatro.core.trio;

public class League extends TrioObject {
}
