/*
 * A Trio object type that declares no members beyond what TrioObject gives it.
 */
package com.torvatro.core.trio;

public class EditorialCriticRatingSearch extends TrioObject {
}
