/*
 * Trio record with no members of its own, registered as type id 7176.
 */
package com.torvatro.core.trio;

public class SystemInformationGet extends TrioObject {
}
