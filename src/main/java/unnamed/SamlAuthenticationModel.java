package unnamed;

import com.torvatro.core.trio.DrmType;
import com.torvatro.uimodels.model.setup.UserAuthenticationProviderType;

import haxe.lang.HxObject;

/**
 * A SAML (external SSO) sign-in configuration: where the IdP's sign-in and logout pages are, the
 * issuer to name in the request, and whether the IdP's certificate errors may be ignored.
 */
public class SamlAuthenticationModel extends HxObject implements AuthenticationConfigurationModel {
	public UserAuthenticationProviderType mProviderType;
	public int mPriority;
	public String mDomain;
	public String mConfigurationId;
	public DrmType mDrmType;
	public String mUrl;
	public String mLogoutUrl;
	public String mIssuer;
	public boolean mIgnoreSslCertError;
	public DeviceManagementModel mDeviceManagementModel;

	public SamlAuthenticationModel(UserAuthenticationProviderType providerType, int priority, String domain, String configurationId,
			DrmType drmType, String url, String logoutUrl, String issuer, boolean ignoreSslCertError,
			DeviceManagementModel deviceManagementModel) {
		this.mProviderType = providerType;
		this.mPriority = priority;
		this.mDomain = domain;
		this.mConfigurationId = configurationId;
		this.mDrmType = drmType;
		this.mUrl = url;
		this.mLogoutUrl = logoutUrl;
		this.mIssuer = issuer;
		this.mIgnoreSslCertError = ignoreSslCertError;
		this.mDeviceManagementModel = deviceManagementModel;
	}

	@Override
	public UserAuthenticationProviderType getAuthenticationProviderType() {
		return mProviderType;
	}

	@Override
	public String getDomain() {
		return mDomain;
	}
}
