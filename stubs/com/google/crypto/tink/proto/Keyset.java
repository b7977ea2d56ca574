// Stand-in for a class of com.google.crypto.tink:tink-android 1.7.0 (not served here): a keyset; only the name, which KeysetWriter writes.
package com.google.crypto.tink.proto;

public final class Keyset {
}
