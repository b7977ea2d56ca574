// Stand-in for a class of Tink's shaded protobuf (tink-android is not served here; k is a rename of the app's build): its exceptions; c is the one thrown for bytes that are not a valid message.
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

public class k {
	public static class c extends IOException {
		public c(String message) {
			super(message);
		}
	}
}
