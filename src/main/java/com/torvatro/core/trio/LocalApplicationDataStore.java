/*
 * A store request for local application data that declares no members.
 */
package com.torvatro.core.trio;

public class LocalApplicationDataStore extends TrioObject {
}
