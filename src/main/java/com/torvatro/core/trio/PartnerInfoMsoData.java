/*
 * A partner info MSO data record that declares nothing of its own.
 */
package com.torvatro.core.trio;

public class PartnerInfoMsoData extends TrioObject {
}
