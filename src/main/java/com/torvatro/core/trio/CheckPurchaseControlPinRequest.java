/*
 * create() returns a new CheckPurchaseControlPinRequest with no fields set.
 */
package com.torvatro.core.trio;

public class CheckPurchaseControlPinRequest extends TrioObject {
	public static CheckPurchaseControlPinRequest create() {
		return new CheckPurchaseControlPinRequest();
	}
}
