/*
 * A linear client record that declares nothing of its own.
 */
package com.torvatro.core.trio;

public class LinearClient extends TrioObject {
}
