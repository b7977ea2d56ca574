/*
 * A TrioObject subtype that declares no fields or methods of its own.
 */
package com.torvatro.core.trio;

public class CheckPurchaseControlPinResponse extends TrioObject {
}
