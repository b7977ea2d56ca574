/*
 * A mix record that declares no members beyond TrioObject.
 */
package com.torvatro.core.trio;

public class Mix extends TrioObject {
}
