/*
 * A search type for known host items that declares no members.
 */
package com.torvatro.core.trio;

public class KnownHostItemSearch extends TrioObject {
}
