/*
 * A repeating time-channel source record that adds nothing to TrioObject.
 */
package com.torvatro.core.trio;

public class RepeatingTimeChannelSource extends TrioObject {
}
