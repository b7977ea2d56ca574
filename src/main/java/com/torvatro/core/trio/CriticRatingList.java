/*
 * A TrioObject subtype; unlike the ITrioObjectList types, it declares no get_elements().
 */
package com.torvatro.core.trio;

public class CriticRatingList extends TrioObject {
}
