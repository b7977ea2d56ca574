package unnamed;

import com.torvatro.core.trio.AppGlobalDataSearch;
import com.torvatro.core.trio.AuthenticationConfigurationGet;
import com.torvatro.core.trio.AuthenticationConfigurationSearch;
import com.torvatro.core.trio.BodyAuthenticate;
import com.torvatro.core.trio.DeviceConfiguration;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.MultiFeatureSearch;
import com.torvatro.core.trio.OutOfHomeProxyInfoGet;
import com.torvatro.core.trio.RatingSystemDataGet;
import com.torvatro.core.trio.ServiceLogin;
import com.torvatro.core.trio.StreamingDeviceType;
import com.torvatro.core.trio.TrioObject;

/**
 * Builds the Trio requests the models send.
 */
public class BookmarkRequests {
	/** The rating system (rating types and their values) of a body: field 80 is the body id. */
	public static RatingSystemDataGet createRatingSystemRequest(String bodyId) {
		RatingSystemDataGet request = new RatingSystemDataGet();
		Id id = new Id(bodyId);
		request.mDescriptor.auditSetValue(80, id);
		request.mFields.set(80, id);
		return request;
	}

	/** The out-of-home streaming proxy of a body: field 80 is the body id. */
	public static OutOfHomeProxyInfoGet createOutOfHomeProxyInfoGet(Id bodyId) {
		OutOfHomeProxyInfoGet request = OutOfHomeProxyInfoGet.create();
		request.mDescriptor.auditSetValue(80, bodyId);
		request.mFields.set(80, bodyId);
		return request;
	}

	/*
	 * Sign-in requests. Fields: 69 domain, 73 MSO name, 80 body id, 67 streaming device type, 848
	 * domain token, and (numbered for this app) 9300 the device configuration, 9301 the SAML token,
	 * 9302 the CA device id, 9303 user name, 9304 password, 9305 media access key.
	 */

	/** The authentication configuration of a domain. */
	public static AuthenticationConfigurationGet getAuthenticationConfigurationGetRequest(String domain) {
		return set(new AuthenticationConfigurationGet(), 69, domain);
	}

	/** The authentication configurations offered to this kind of device of an MSO. */
	public static AuthenticationConfigurationSearch getAuthenticationConfigurationSearchRequest(DeviceConfiguration deviceConfiguration,
			String msoName) {
		return set(set(new AuthenticationConfigurationSearch(), 9300, deviceConfiguration), 73, msoName);
	}

	/** Service login with the IdP's SAML token; the two last arguments are unused. */
	public static ServiceLogin getServiceLoginRequest(String samlToken, String domain, String caDeviceId,
			DeviceConfiguration deviceConfiguration, Object unused1, Object unused2) {
		return set(set(set(set(new ServiceLogin(), 9301, samlToken), 69, domain), 9302, caDeviceId), 9300, deviceConfiguration);
	}

	public static BodyAuthenticate getDomainTokenBodyAuthenticateRequest(String domainToken, String domain) {
		return set(set(new BodyAuthenticate(), 848, domainToken), 69, domain);
	}

	public static BodyAuthenticate getMmaBodyAuthenticateRequest(String userName, String password) {
		return set(set(new BodyAuthenticate(), 9303, userName), 9304, password);
	}

	/** A device on the LAN authenticates with its media access key. */
	public static BodyAuthenticate getMakAuthenticationRequest(String mak) {
		return set(new BodyAuthenticate(), 9305, mak);
	}

	/** The features of a body for this kind of device. */
	public static MultiFeatureSearch createMultiFeatureSearchRequest(String bodyId, StreamingDeviceType deviceType) {
		return set(set(new MultiFeatureSearch(), 80, new Id(bodyId)), 67, deviceType);
	}

	/** The app's global data (base URLs): 427 the key asked for, 681 the count of entries. */
	public static AppGlobalDataSearch getAppGlobalData(String key, int count) {
		return set(set(new AppGlobalDataSearch(), 427, key), 681, count);
	}

	static <T extends TrioObject> T set(T request, int field, Object value) {
		request.mDescriptor.auditSetValue(field, value);
		request.mFields.set(field, value);
		return request;
	}
}
