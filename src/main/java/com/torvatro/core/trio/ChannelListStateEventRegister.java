/*
 * create() returns a new ChannelListStateEventRegister with no fields set.
 */
package com.torvatro.core.trio;

public class ChannelListStateEventRegister extends TrioObject {
	public static ChannelListStateEventRegister create() {
		return new ChannelListStateEventRegister();
	}
}
