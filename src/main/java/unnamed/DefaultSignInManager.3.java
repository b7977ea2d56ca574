package unnamed;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * One instance is registered as every one of these listener types, so callbacks from all of them
 * reach the same state.
 */
public class DefaultSignInManager extends HxObject implements SignInManager, SignInCredentialsListener, DeviceGlobalInfoListener, DeviceAvailabilityListener, SignInLifecycleListener, SignInAuthenticationListener, SignInStateListener, SignInSessionListener, SignInTokenListener, SignInDeviceListener, SetupListener, SignInDiagnosticsListener, SignInUpgradeListener, SignInEventListener {
	public int mDeviceBodyAuthenticateFailureRetryCount;
	public int mLocalModeRetriveDeviceListRetries;
	public double mLoginTime;
	public int mSamlLoginWith;
	
	@Override
	public double __hx_getField_f(final String field, final boolean throwErrors, final boolean isCheck) {
		switch (field) {
			case "mLocalModeRetriveDeviceListRetries":
			final int tmp = this.mLocalModeRetriveDeviceListRetries;
			
			return tmp;
			
			case "mSamlLoginWith":
			final int tmp1 = this.mSamlLoginWith;
			
			return tmp1;
			
			case "mLoginTime":
			final double tmp2 = this.mLoginTime;
			
			return tmp2;
			
			case "mDeviceBodyAuthenticateFailureRetryCount":
			final int tmp3 = this.mDeviceBodyAuthenticateFailureRetryCount;
			
			return tmp3;
			
			default:
			// Names not matched above go to the parent class, which decides from throwErrors and
			// isCheck how to handle a field it does not know.
			return super.__hx_getField_f(field, throwErrors, isCheck);
		}
	}
	
	// Lists the field names exposed to Haxe reflection.
	@Override
	public void __hx_getFields(final Array<String> array) {
		array.push("mBodyAuthResponse");
		array.push("mAnyBodyList");
		array.push("mSlsBodyCurrentEndpointBackoffModelListener");
		array.push("mSlsBodyCurrentEndpointBackoffModel");
		array.push("mIsSlsServiceLoginEndpointSearchInProgress");
		array.push("mAuthenticationConfigurationModels");
		array.push("mDeviceBodyAuthenticateFailureRetryCount");
		array.push("mLocalModeRetriveDeviceListRetries");
		array.push("mLocalModeRetriveDeviceListRetryTimer");
		array.push("mSignInDiagnosticLogger");
		array.push("mForceReconnectAtStart");
		array.push("mNeedToAdjustStreamingResource");
		array.push("mShouldRetryOnNoSoftTsnFound");
		array.push("mShouldRetryOnCreditialFailed");
		array.push("mApplicationModelSignInListener");
		array.push("mPartnerBodyInfo");
		array.push("mLoginTime");
		array.push("mSoftClientCertGetQuery");
		array.push("mMultiFeatureSearchQuery");
		array.push("mAuthenticationConfigurationQuery");
		array.push("mServiceLoginQuery");
		array.push("mLogoutUrl");
		array.push("mIssuer");
		array.push("mUrl");
		array.push("mSamlLoginWith");
		array.push("mForcedUpdateInitiatedOnce");
		array.push("mLastSamlContextServiceInfo");
		array.push("mLastSignInAsLocal");
		array.push("mDeviceSignInStateBeforeCollectInfo");
		array.push("mSignInState");
		array.push("mSlsEndpointFailureBodyIds");
		array.push("mSlsEndpointSuccessBodyIds");
		array.push("mPendingBodyIds");
		array.push("mAccessToken");
		array.push("mDomainToken");
		array.push("mSAMLToken");
		array.push("mPassword");
		array.push("mUserName");
		array.push("mDevice");
		array.push("mFeatureListUpdateListener");
		array.push("mSignInAuthenticationConfigurationListener");
		array.push("mSignInListener");
		array.push("mRuntimeValuesListenerDelegate");
		array.push("LAST_MIND_ENV_PREF_KEY");
		// Inherited field names are appended after this class's names, so the array lists this
		// class's fields first.
		super.__hx_getFields(array);
	}
}
