package unnamed;

import com.torvatro.core.trio.AppGlobalDataSearch;
import com.torvatro.core.trio.AuthenticationConfigurationGet;
import com.torvatro.core.trio.AuthenticationConfigurationSearch;
import com.torvatro.core.trio.BodyAuthenticate;
import com.torvatro.core.trio.DeviceConfiguration;
import com.torvatro.core.trio.EpisodeGuide1ContentSearch;
import com.torvatro.core.trio.EpisodeGuideViewType;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.MultiFeatureSearch;
import com.torvatro.core.trio.OutOfHomeProxyInfoGet;
import com.torvatro.core.trio.RatingSystemDataGet;
import com.torvatro.core.trio.RecentActivityItemStore;
import com.torvatro.core.trio.ServiceLogin;
import com.torvatro.core.trio.StreamingDeviceType;
import com.torvatro.core.trio.TrioObject;

import haxe.root.Array;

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

	/**
	 * The episodes of a OnePass collection: 80 body id, 238 collection id, 254 view type, and when
	 * given 396 offset, 681 count, 253 season or year, and (numbered for this app) 9306 the
	 * order-by fields.
	 */
	public static EpisodeGuide1ContentSearch createOnePassContentSearch(Id bodyId, Id collectionId, EpisodeGuideViewType viewType,
			Integer offset, Integer count, Integer seasonOrYear, Array<String> orderBy) {
		EpisodeGuide1ContentSearch request = set(set(set(new EpisodeGuide1ContentSearch(), 80, bodyId), 238, collectionId), 254, viewType);
		if (offset != null) {
			set(request, 396, offset);
		}
		if (count != null) {
			set(request, 681, count);
		}
		if (seasonOrYear != null) {
			set(request, 253, seasonOrYear);
		}
		if (orderBy != null) {
			set(request, 9306, orderBy);
		}
		return request;
	}

	/**
	 * The user's recent activity gets an offer: 80 body id, 153 offer id, and when given 25 its
	 * content id and 238 its collection id.
	 */
	public static RecentActivityItemStore createRecentActivityUpdateRequest(Id bodyId, Id offerId, Id contentId, Id collectionId) {
		RecentActivityItemStore request = set(RecentActivityItemStore.create(bodyId, collectionId), 153, offerId);
		if (contentId != null) {
			set(request, 25, contentId);
		}
		return request;
	}

	/*
	 * Recording requests: 80 the body, 9310 the recording ids (a list), 236 a cloud recording id.
	 */

	/** Deletes recordings (they go to Recently Deleted). */
	public static com.torvatro.core.trio.RecordingDelete createDeleteRecordingRequest(Id bodyId, haxe.root.Array<Id> recordingIds) {
		return com.torvatro.core.trio.RecordingDelete.create(bodyId, recordingIds);
	}

	public static com.torvatro.core.trio.CloudRecordingDelete createDeleteCloudRecordingRequest(Id bodyId, Id cloudRecordingId) {
		return com.torvatro.core.trio.CloudRecordingDelete.create(bodyId, cloudRecordingId);
	}

	/** Cancels scheduled recordings. */
	public static com.torvatro.core.trio.RecordingCancel createCancelRecording(Id bodyId, haxe.root.Array<Id> recordingIds) {
		return com.torvatro.core.trio.RecordingCancel.create(bodyId, recordingIds);
	}

	/** Deletes recordings for good. */
	public static com.torvatro.core.trio.RecordingPermanentDelete createPermanentlyDeleteRecordingRequest(Id bodyId,
			haxe.root.Array<Id> recordingIds) {
		return com.torvatro.core.trio.RecordingPermanentDelete.create(bodyId, recordingIds);
	}

	/** Brings deleted recordings back. */
	public static com.torvatro.core.trio.RecordingRecover createRecoverRecordingRequest(Id bodyId, haxe.root.Array<Id> recordingIds) {
		return com.torvatro.core.trio.RecordingRecover.create(bodyId, recordingIds);
	}

	/** The streaming URL (StreamingUrl 48) of a cloud recording (236). */
	public static com.torvatro.core.trio.StreamingUrlGet createStreamingUrlRequestForRecordingId(Id bodyId, Id recordingId) {
		return set(set(new com.torvatro.core.trio.StreamingUrlGet(), 80, bodyId), 236, recordingId);
	}

	/** An in-progress recording of a body: 80 body id, 218 recording id. */
	public static com.torvatro.core.trio.RecordingSearch createRecordingSearchForInProgressRecording(Id bodyId, Id recordingId) {
		return set(set(new com.torvatro.core.trio.RecordingSearch(), 80, bodyId), 218, recordingId);
	}

	/** The recordings of a content on a body: 25 content id, 80 body id. */
	public static com.torvatro.core.trio.RecordingSearch createRecordingQueryForContent(Id contentId, Id bodyId) {
		return set(set(new com.torvatro.core.trio.RecordingSearch(), 25, contentId), 80, bodyId);
	}

	/** The recordings of a collection on a body: 238 collection id, 80 body id, and when given 396 offset and 681 count. */
	public static com.torvatro.core.trio.RecordingSearch createRecordingQueryForCollection(Id collectionId, Id bodyId, Integer offset,
			Integer count) {
		com.torvatro.core.trio.RecordingSearch request = set(set(new com.torvatro.core.trio.RecordingSearch(), 238, collectionId), 80, bodyId);
		if (offset != null) {
			set(request, 396, offset);
		}
		if (count != null) {
			set(request, 681, count);
		}
		return request;
	}

	/** The excitement rating of a sports content: 25 content id, 9501 the rating source (numbered for this app). */
	public static com.torvatro.core.trio.EditorialCriticRatingSearch createExcitementCriticRatingSearch(Id contentId) {
		return set(set(new com.torvatro.core.trio.EditorialCriticRatingSearch(), 25, contentId), 9501, "excitement");
	}

	/** The pay-per-view terms of a showing: 153 offer id, 80 body id, 133 channel, 248 start time. */
	public static com.torvatro.core.trio.PpvOfferGet createPpvOfferGet(Id offerId, Id bodyId, com.torvatro.core.trio.Channel channel,
			haxe.root.Date startTime) {
		return set(set(set(set(new com.torvatro.core.trio.PpvOfferGet(), 153, offerId), 80, bodyId), 133, channel), 248, startTime);
	}

	static <T extends TrioObject> T set(T request, int field, Object value) {
		request.mDescriptor.auditSetValue(field, value);
		request.mFields.set(field, value);
		return request;
	}

	/** What is on in a streaming session: a WhatsOnSearch of its HLS session id (1340). */
	public static com.torvatro.core.trio.WhatsOnSearch getWhatsOnSearchRequestForStreamingSesssion(String sessionId) {
		com.torvatro.core.trio.WhatsOnSearch search = com.torvatro.core.trio.WhatsOnSearch.create();
		Id id = new Id(sessionId);
		search.mDescriptor.auditSetValue(1340, id);
		search.mFields.set(1340, id);
		return search;
	}
}
