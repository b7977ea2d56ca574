package unnamed;

import com.torvatro.uimodels.model.setup.SignInCustomerServiceCode;
import com.torvatro.uimodels.model.setup.SignInResponseCode;

import haxe.lang.HxObject;

/**
 * A sign-in outcome as the listeners hear it: its code, a short reason (a title), a message, and
 * the customer-service reason when there is one.
 */
public class SignInError extends HxObject {
	public SignInResponseCode mResponseCode;
	public String mReason;
	public String mMessage;
	public SignInCustomerServiceCode mCustomerServiceCode;

	public SignInError(SignInResponseCode responseCode, String reason, String message, SignInCustomerServiceCode customerServiceCode) {
		this.mResponseCode = responseCode;
		this.mReason = reason;
		this.mMessage = message;
		this.mCustomerServiceCode = customerServiceCode;
	}

	@Override
	public String toString() {
		return "SignInError(" + mResponseCode + ", " + mReason + ", " + mMessage + (mCustomerServiceCode == null ? ")" : ", " + mCustomerServiceCode + ")");
	}
}
