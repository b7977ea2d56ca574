/*
 * Trio record with no members of its own, registered as type id 7159.
 */
package com.torvatro.core.trio;

public class SoftClientCert extends TrioObject {
}
