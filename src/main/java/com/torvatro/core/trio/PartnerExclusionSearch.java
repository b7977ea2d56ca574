/*
 * A search type for partner exclusions that declares no members.
 */
package com.torvatro.core.trio;

public class PartnerExclusionSearch extends TrioObject {
}
