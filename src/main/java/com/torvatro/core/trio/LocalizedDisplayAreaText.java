/*
 * A localized display area text record that adds nothing to TrioObject.
 */
package com.torvatro.core.trio;

public class LocalizedDisplayAreaText extends TrioObject {
}
