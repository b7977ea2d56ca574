/*
 * A partner body info record with no members of its own.
 */
package com.torvatro.core.trio;

public class PartnerBodyInfo extends TrioObject {
}
