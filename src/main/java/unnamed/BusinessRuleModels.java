package unnamed;

import com.torvatro.core.util.LogLevel;

import haxe.lang.HxObject;

/**
 * The partner's business rules, which follow the sign-in: they apply to the account signed in,
 * and are dropped at sign-out.
 */
public class BusinessRuleModels extends HxObject implements SignInListener {
	private static BusinessRuleModels sInstance;

	public static BusinessRuleModels getInstance() {
		if (sInstance == null) {
			sInstance = new BusinessRuleModels();
		}
		return sInstance;
	}

	/** The body the rules were last taken for; null when signed out. */
	public String mBodyId;

	@Override
	public void signInLanSuccessful(NetworkUpEvent signInInfo) {
		follow(signInInfo);
	}

	@Override
	public void signInWanSuccessful(NetworkUpEvent signInInfo) {
		follow(signInInfo);
	}

	@Override
	public void signOutDone() {
		mBodyId = null;
	}

	void follow(NetworkUpEvent signInInfo) {
		mBodyId = signInInfo == null ? null : signInInfo.mBodyId;
		Logger.feedLogger(LogLevel.INFO, "BusinessRuleModels", "partner business rules follow " + mBodyId);
	}
}
