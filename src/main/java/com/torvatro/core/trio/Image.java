/*
 * An image record that declares nothing of its own.
 */
package com.torvatro.core.trio;

public class Image extends TrioObject {
}
