/*
 * A partner info record with no members beyond TrioObject.
 */
package com.torvatro.core.trio;

public class PartnerInfo extends TrioObject {
}
