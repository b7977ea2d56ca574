/*
 * A partner exclusion list record that adds nothing to TrioObject.
 */
package com.torvatro.core.trio;

public class PartnerExclusionList extends TrioObject {
}
