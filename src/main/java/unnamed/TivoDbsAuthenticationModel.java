/*
 * Holds one DBS sign-in configuration, set once in the constructor; only the provider type and
 * domain are read through the configuration interface, while priority, configuration id and the
 * DRM type and URL stay in public fields.
 */
package unnamed;

import com.torvatro.core.trio.DrmType;
import com.torvatro.uimodels.model.setup.UserAuthenticationProviderType;

import haxe.lang.HxObject;

/**
 * A device assignment (DBS) sign-in configuration: no sign-in pages, only its DRM server.
 */
public class TivoDbsAuthenticationModel extends HxObject implements AuthenticationConfigurationModel {
	public UserAuthenticationProviderType mProviderType;
	public int mPriority;
	public String mDomain;
	public String mConfigurationId;
	public DrmType mDrmType;
	/**
	 * The DRM server's address is read from this field directly, since no method of this class
	 * returns it.
	 */
	public String mDrmUrl;

	public TivoDbsAuthenticationModel(UserAuthenticationProviderType providerType, int priority, String domain, String configurationId,
			DrmType drmType, String drmUrl) {
		this.mProviderType = providerType;
		this.mPriority = priority;
		this.mDomain = domain;
		this.mConfigurationId = configurationId;
		this.mDrmType = drmType;
		this.mDrmUrl = drmUrl;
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
