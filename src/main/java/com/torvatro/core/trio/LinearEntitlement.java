/*
 * A linear entitlement record, with no members beyond TrioObject.
 */
package com.torvatro.core.trio;

public class LinearEntitlement extends TrioObject {
}
