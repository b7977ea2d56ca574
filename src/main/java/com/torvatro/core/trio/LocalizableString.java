/*
 * A localizable string record with no members of its own.
 */
package com.torvatro.core.trio;

public class LocalizableString extends TrioObject {
}
