/*
 * A known host service record that adds nothing to TrioObject.
 */
package com.torvatro.core.trio;

public class KnownHostService extends TrioObject {
}
