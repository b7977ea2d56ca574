/*
 * One what's-on entry, as listed in a WhatsOnList.
 */
package com.torvatro.core.trio;

public class WhatsOn extends TrioObject {
}
