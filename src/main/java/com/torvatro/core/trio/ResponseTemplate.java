/*
 * A response template record with no members of its own.
 */
package com.torvatro.core.trio;

public class ResponseTemplate extends TrioObject {
}
