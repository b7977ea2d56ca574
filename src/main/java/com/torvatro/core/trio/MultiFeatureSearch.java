/*
 * A multi-feature search type that declares no members.
 */
package com.torvatro.core.trio;

public class MultiFeatureSearch extends TrioObject {
}
