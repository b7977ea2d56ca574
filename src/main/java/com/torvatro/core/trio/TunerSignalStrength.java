/*
 * Trio record with no members of its own, registered as type id 7182.
 */
package com.torvatro.core.trio;

public class TunerSignalStrength extends TrioObject {
}
