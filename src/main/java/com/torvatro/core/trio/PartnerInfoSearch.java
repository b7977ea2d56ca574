/*
 * A search type for partner info, with no members of its own.
 */
package com.torvatro.core.trio;

public class PartnerInfoSearch extends TrioObject {
}
