package unnamed;

import com.torvatro.uimodels.common.DeviceState;
import com.torvatro.uimodels.common.SamlState;
import com.torvatro.uimodels.common.ServerState;

import haxe.lang.ParamEnum;

/**
 * Where DefaultSignInManager stands. SAML, SERVER and DEVICE carry the step within that phase;
 * DISCONNECTED (index 5) carries the state it was entered from. The states without parameters are
 * single values, so they may be compared with ==.
 */
public class SignInState extends ParamEnum {
	public static final String[] TAGS = {"IDLE", "SAML", "SERVER", "DEVICE", "RECONNECTING", "DISCONNECTED", "RESIGN_IN",
			"CANCELLING", "CANCELLED", "SIGNED_OUT", "SIGN_IN_FAILED"};

	public SignInState(int index, Object[] params) {
		super(index, params);
	}

	public static final SignInState IDLE = new SignInState(0, null);

	public static SignInState SAML(SamlState state) {
		return new SignInState(1, new Object[]{state});
	}

	public static SignInState SERVER(ServerState state) {
		return new SignInState(2, new Object[]{state});
	}

	public static SignInState DEVICE(DeviceState state) {
		return new SignInState(3, new Object[]{state});
	}

	public static final SignInState RECONNECTING = new SignInState(4, null);

	public static SignInState DISCONNECTED(SignInState previous) {
		return new SignInState(5, new Object[]{previous});
	}

	public static final SignInState RESIGN_IN = new SignInState(6, null);
	public static final SignInState CANCELLING = new SignInState(7, null);
	public static final SignInState CANCELLED = new SignInState(8, null);
	public static final SignInState SIGNED_OUT = new SignInState(9, null);
	public static final SignInState SIGN_IN_FAILED = new SignInState(10, null);

	@Override
	public String getTag() {
		return TAGS[index];
	}
}
