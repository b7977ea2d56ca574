/*
 * Static helpers that classify a device from the lowercase form of its TSN, decide what a
 * transcoder can do, build FireAndForgetRequest header sets that route queries, and save
 * out-of-home proxy settings. Most lookups start from the current device of AppContext's device
 * manager and fall back to false or null when there is none. Classification is layered: isMinos
 * and isPace feed isInternalTranscoderLimitedToDvr, which feeds isEmbeddedTranscoder, which
 * getBoxType and getTranscoderType build on. The order of their tests decides the result.
 */
package unnamed;

import com.torvatro.core.trio.OutOfHomeStreamingProxyInfo;
import com.torvatro.core.trio.StreamingDeviceType;
import com.torvatro.core.trio.VideoProfile;
import com.torvatro.shared.util.RuntimeValueEnum;
import com.torvatro.uimodels.model.MindVersionType;
import com.torvatro.uimodels.utils.BoxType;
import com.torvatro.uimodels.utils.TransCoderType;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * The EmptyObject constructor and __hx_createEmpty skip initialization. The no-argument
 * constructor and __hx_create run the static ctor helper, which does nothing.
 */
public class TransCoderDeviceUtils extends HxObject {
	public TransCoderDeviceUtils(EmptyObject empty) {
	}

	public TransCoderDeviceUtils() {
		__hx_ctor_com_torvatro_uimodels_utils_DeviceUtils(this);
	}

	public static Object __hx_createEmpty() {
		return new TransCoderDeviceUtils(EmptyObject.EMPTY);
	}

	public static Object __hx_create(Array arr) {
		return new TransCoderDeviceUtils();
	}

	public static void __hx_ctor_com_torvatro_uimodels_utils_DeviceUtils(TransCoderDeviceUtils __hx_this) {
	}

	/**
	 * getTransCoderDevice pairs this port with the current device's server host to reach the
	 * transcoder.
	 */
	public static int TIVO_TRANSCODER_PORT = 49152;
	public static int TIVO_LOCALMIND_PORT = 1413;
	public static String MAX_MIND_VERSION = "MaxMindVersion";
	public static DebugEnvironment gDebugEnv;

	/**
	 * Starts as supported and only narrows. With a current device, a DVR-limited transcoder counts
	 * only if its body ID equals that device's body ID. For example, transcoder "X" with current
	 * device "X" gives true, and with current device "Y" gives false. With no current device, any
	 * DVR-limited transcoder is unsupported, and its body ID is converted to a TSN first.
	 */
	public static boolean transcoderSupportsBroadbandTest(String transcoderBodyId) {
		boolean supported = true;

		Device device = (Device) (AppContext.getInstanceInternal().getDeviceManagerInternal().getCurrentDeviceInternal());

		if (device != null) {
			if (isInternalTranscoderLimitedToDvr(transcoderBodyId)) {
				if (!haxe.lang.Runtime.valEq(transcoderBodyId, device.getBodyId()))
					supported = false;
			}
		} else {
			if (isInternalTranscoderLimitedToDvr(FriendlyNames.getTsnFromBodyId(transcoderBodyId)))
				supported = false;
		}

		return supported;
	}

	public static boolean shouldPresentDownloadFilter(String bodyId) {
		// This function will determine whether (true or false) the filter button will present in the shows filter to select just "downloadable shows".

		// Do not want to present DVR filter if there is no SilverStreak to view these shows!
		boolean doesSilverStreakExistOnTsn = RuntimeValues.getBool(RuntimeValueEnum.SILVER_STREAK_DOWNLOAD_ENABLED,
				null, null)
				&& (TranscoderSelector.isLastConfiguredTranscoderPresent() || TranscoderSelector
						.selectBestTranscoder(false, false) != null);

		// Both branches need a DVR on the account, but shows already side-loaded on the device
		// enable the filter even when no transcoder is found.
		return (PartnerInfo2.getInstance().isDvrPresentOnAccount() && ((FriendlyNames.hasDownloadCapablities(bodyId) && doesSilverStreakExistOnTsn) || AppPreferences
				.getSideLoadingManager().isShowsOnDeviceAvailable()));
	}

	/**
	 * The first test that matches wins, and UNDEFINED is left when none match. Within the embedded
	 * branch, Pace is tested before Minos and anything else becomes ROAMIO. For example, "d18…"
	 * fails the FriendlyNames tests, is embedded through isPace, and returns PACE.
	 */
	public static BoxType getBoxType(String tsn) {
		BoxType result = BoxType.UNDEFINED;

		if (FriendlyNames.isSeries2DVR(tsn)) {
			result = BoxType.SERIES_2;
		} else if (FriendlyNames.isSeries3DVR(tsn)) {
			result = BoxType.SERIES_3;
		} else if (FriendlyNames.isLego(tsn)) {
			result = BoxType.LEGO;
		} else if (FriendlyNames.isLeo(tsn)) {
			result = BoxType.LEO;
		} else if (FriendlyNames.isPreRoamio(tsn)) {
			result = BoxType.PREROAMIO;
		} else if (TransCoderDeviceUtils.isEmbeddedTranscoder(tsn)) {
			// its important for this check to come after FriendlyNames.isPreRoamio above
			if (TransCoderDeviceUtils.isPace(tsn))
				result = BoxType.PACE;
			else if (TransCoderDeviceUtils.isMinos(tsn))
				result = BoxType.MINOS;
			else
				result = BoxType.ROAMIO;
		}

		return result;
	}

	public static TransCoderType getTranscoderType(String tsnOrBodyId) {
		// A SilverStreak is tested first and counts as EXTERNAL. Otherwise an embedded transcoder
		// is EMBEDDED, and anything else stays INVALID.
		TransCoderType transcoderType = TransCoderType.INVALID;
		if (FriendlyNames.isSilverStreak(tsnOrBodyId)) {
			transcoderType = TransCoderType.EXTERNAL;
		} else if (TransCoderDeviceUtils.isEmbeddedTranscoder(tsnOrBodyId)) {
			transcoderType = TransCoderType.EMBEDDED;
		}

		return transcoderType;
	}

	// for forwarding a query to a local remote mind, must specify whether it is
	// required or not
	public static FireAndForgetRequest getQueryHeadersForForwardingToRemoteMind(String bodyID, DeviceCapabilities dc,
			Object forceuseofremote) {
		// A null flag means "not forced". Any other value is converted with the runtime's boolean
		// rules.
		boolean var_doforce = haxe.lang.Runtime.eq(forceuseofremote, null) ? false
				: haxe.lang.Runtime.toBool(forceuseofremote);

		// prepare the query to be forwarded
		if (RuntimeValues.getBool(RuntimeValueEnum.PLATFORM_IS_ALLOWED_TO_SPECIFY_QUERY_ROUTING, null, null)) {
			// Forwarding headers are built only when platform routing is allowed and the service
			// mind version is at least 19. In every other case the method returns null.
			if (dc.getMindVersion(MindVersionType.SERVICE) >= 19) {
				FireAndForgetRequest ffr = new FireAndForgetRequest(haxe.lang.Runtime.toString(null));
				// Forcing also switches the request to the service version and sets the header to
				// "force". Otherwise the header is "ifNeeded".
				if (var_doforce) {
					ffr.useServiceVersion();
					ffr.get_queryHeadersDict().set("X-ForwardRequest", "force");
				} else {
					ffr.get_queryHeadersDict().set("X-ForwardRequest", "ifNeeded");
				}

				ffr.setBodyId(bodyID);
				return ffr;
			}
		}

		return null;
	}

	public static FireAndForgetRequest getChannelProgramsQueryHeader(DeviceCapabilities chosendc) {
		FireAndForgetRequest programsqueryheader = null;
		// A header is built only for soft partners, meaning a non-empty soft TSN, and only when
		// there is a current device. Its body ID is set as a fallback rather than as the primary
		// body ID.
		boolean softTsnEmpty = StringUtils.isEmpty(PartnerInfo2.getInstance().getSoftTsn());
		if (!softTsnEmpty) {
			Device currentdevice = AppContext.getInstanceInternal().getDeviceManagerInternal()
					.getCurrentDeviceInternal();
			if (currentdevice != null) {
				programsqueryheader = new FireAndForgetRequest(haxe.lang.Runtime.toString(null));

				// for soft partners we set the bodyid
				programsqueryheader.setFallbackBodyId(currentdevice.getBodyId());
			}
		}
		return programsqueryheader;
	}

	// for forwarding a query to the default host with a forced destination bodyid
	public static FireAndForgetRequest getQueryHeadersForDefaultHost(String sourcebodyid, String destinationbodyid) {
		// prepare the query to be forwarded
		if ((sourcebodyid != null) && (destinationbodyid != null)) {
			FireAndForgetRequest ffr = new FireAndForgetRequest("DefaultHost");
			ffr.get_queryHeadersDict().set("BodyId", sourcebodyid);
			ffr.get_queryHeadersDict().set(HttpHeaders.X_DESTINATION_BODY_ID, destinationbodyid);
			return ffr;
		}

		return null;
	}

	// for forwarding a query to the middlemind
	public static FireAndForgetRequest getQueryHeadersForForwardingToMiddlemind() {
		// prepare the query to be forwarded
		if (RuntimeValues.getBool(RuntimeValueEnum.PLATFORM_IS_ALLOWED_TO_SPECIFY_QUERY_ROUTING, null, null)) {
			FireAndForgetRequest ffr = new FireAndForgetRequest(haxe.lang.Runtime.toString(null));
			ffr.get_queryHeadersDict().set(HttpHeaders.X_DESTINATION_BODY_ID, "svr:middlemind");
			return ffr;
		}

		return null;
	}

	public static boolean isBodySupportsTranscoding(String bodyId) {
		// The argument is converted from TSN to body ID before the device manager lookup, so it
		// accepts either form. A device that is not known gives false.
		Device bodyInfo = AppContext.getInstanceInternal().getDeviceManagerInternal()
				.getDeviceBy(FriendlyNames.convertTsnToBodyId(bodyId));

		if (bodyInfo == null)
			return false;
		else
			return bodyInfo.supportsTranscoding();
	}

	public static boolean isEmbeddedTranscoder(String tsnOrBodyId) {
		String tsnLc = FriendlyNames.getTsnInLowerCase(tsnOrBodyId);
		// The TSN prefixes are tested first. Next comes the DVR-limited list, so every Minos and
		// Pace counts as embedded. The device manager lookup runs last and is reached only when no
		// prefix matches.
		return tsnLc.startsWith("840") || tsnLc.startsWith("848") //
				|| tsnLc.startsWith("8d0") || tsnLc.startsWith("8d8") //
				|| tsnLc.startsWith("8f0") || tsnLc.startsWith("8f8") //
				|| tsnLc.startsWith("c68") //
				|| tsnLc.startsWith("cf8") //
				|| TransCoderDeviceUtils.isInternalTranscoderLimitedToDvr(tsnLc) //
				|| isBodySupportsTranscoding(tsnLc);
	}

	public static boolean isMinos(String tsnOrBodyId) {
		String tsn = FriendlyNames.getTsnInLowerCase(tsnOrBodyId);
		// A prefix test on the lowercase TSN, which is also one input to
		// isInternalTranscoderLimitedToDvr.
		return tsn.startsWith("849") || tsn.startsWith("8f9") //
				|| tsn.startsWith("8f9") //
				|| tsn.startsWith("8d9") //
				|| tsn.startsWith("d6d") || tsn.startsWith("d6e") || tsn.startsWith("d6f") //
		;
	}

	public static boolean isPace(String tsnOrBodyId) {
		String tsn = FriendlyNames.getTsnInLowerCase(tsnOrBodyId);
		// A prefix test on the lowercase TSN. getBoxType checks it before isMinos.
		return tsn.startsWith("d18") || tsn.startsWith("df8") //
				|| tsn.startsWith("d6a") || tsn.startsWith("dea") //
				|| tsn.startsWith("d69") || tsn.startsWith("d69") //
				|| tsn.startsWith("de9");
	}

	public static boolean isInternalTranscoderLimitedToDvr(String tsnOrBodyId) {
		String tsnLc = FriendlyNames.getTsnInLowerCase(tsnOrBodyId);

		// The set is the union of Minos, Pace and a few more prefixes. Body IDs are accepted
		// because the TSN is derived first.
		return isMinos(tsnOrBodyId) || isPace(tsnOrBodyId) //
				|| tsnLc.startsWith("d68") || tsnLc.startsWith("de8") //
				|| tsnLc.startsWith("8fa") //
				|| tsnLc.startsWith("8da") //
				|| tsnLc.startsWith("8da") //
				|| tsnLc.startsWith("84a") //
		;
	}

	public static boolean isTranscoderLimitedToCurrentDvr(String bodyId) {
		// This is narrower than isInternalTranscoderLimitedToDvr because it follows getBoxType.
		// For example, "d68…" is DVR-limited, but it is neither Pace nor Minos, so it maps to
		// ROAMIO and returns false.
		String tsn = FriendlyNames.getTsnFromBodyId(bodyId);
		BoxType box = getBoxType(tsn);
		return box == BoxType.PACE || box == BoxType.MINOS;
	}

	public static boolean isSessionTypeInHomeOrOutOfHome() {
		Device currentDevice = (Device) (AppContext.getInstanceInternal().getDeviceManagerInternal()
				.getCurrentDeviceInternal());

		// We can only report the value for in home or out of home capability if we have
		// an active current device.
		if (currentDevice != null) {
			return currentDevice.supportsDeviceOutOfHome();
		}

		return false;
	}

	public static boolean isTranscoder(Device bodyInfo) {
		// bodyInfo must not be null because its body ID is read immediately. A device is a
		// transcoder when it is embedded or is a SilverStreak.
		String bodyId = bodyInfo.getBodyId();
		return isEmbeddedTranscoder(bodyId) || FriendlyNames.isSilverStreak(bodyId);
	}

	public static boolean isTranscoderCompatibleWithDvr(Device transcoder, Device dvr) {
		// The pair is compatible when either device is null, when the DVR is not DVR-limited, or
		// when the two body IDs match ignoring case. For example, "ABC" and "abc" match.
		return ((dvr == null) || (transcoder == null) || !isInternalTranscoderLimitedToDvr(dvr.getBodyId()) || haxe.lang.Runtime
				.valEq(dvr.getBodyId().toLowerCase(), transcoder.getBodyId().toLowerCase()));
	}

	/**
	 * Static method for determining if body ID matches current device.
	 */
	public static boolean isCurrentDevice(String bodyId) {
		// The comparison ignores case, and bodyId must not be null because it is lowercased.
		DeviceCapabilities currentDevice = AppContext.getInstanceInternal().getDeviceManagerInternal().getCurrentDevice();

		if (currentDevice != null) {
			return haxe.lang.Runtime.valEq(currentDevice.getBodyId().toLowerCase(), bodyId.toLowerCase());
		}

		return false;
	}

	public static Device getTransCoderDevice(Device currentDevice) {
		// Builds a new Device that keeps the current device's info, global data and local-mode
		// flag, but whose connection points at the same host on the transcoder port. currentDevice
		// must not be null.
		ServerAddress transcoderServerAddress = new ServerAddress(((Device) (currentDevice))
				.getDeviceNetworkInfo().getServiceInfo().getServer(), TransCoderDeviceUtils.TIVO_TRANSCODER_PORT);
		TransCoderConnection connection = new TransCoderConnection(transcoderServerAddress,
				((Device) (currentDevice)).isLocalMode());
		return new Device((DeviceInfo) ((Device) (currentDevice)).getDeviceInfo(), connection,
				((Device) (currentDevice)).getDeviceGlobalData());
	}

	public static boolean isLocal() {
		// This function returns true if the current device is in local mode
		boolean isLocal = false;

		// The result is false when there is no current device. Otherwise it is that device's
		// local-mode flag.
		if (AppContext.getInstanceInternal().getDeviceManagerInternal().getCurrentDeviceInternal() != null) {
			isLocal = AppContext.getInstanceInternal().getDeviceManagerInternal().getCurrentDeviceInternal()
					.isLocalMode();
		}
		return isLocal;
	}

	public static void saveOOHProxyInfo(OutOfHomeStreamingProxyInfo oohProxyInfo, String softTsn) {
		PreferencesEditor spEditor = AppPreferences.getSharedPreferences().getEditor();

		// each field read is audited before its value is taken from the field map
		final String oohProxySecureAddressKey = SoftTsnPreferences.getOohProxySecureAddressKey(softTsn);
		oohProxyInfo.mDescriptor.auditGetValue(1736, oohProxyInfo.mHasCalled.exists(1736),
				oohProxyInfo.mFields.exists(1736));
		spEditor.putString(oohProxySecureAddressKey, haxe.lang.Runtime.toString(oohProxyInfo.mFields.get(1736)),
				false);

		final String oohProxySecurePortKey = SoftTsnPreferences.getOohProxySecurePortKey(softTsn);
		oohProxyInfo.mDescriptor.auditGetValue(1737, oohProxyInfo.mHasCalled.exists(1737),
				oohProxyInfo.mFields.exists(1737));
		spEditor.putInt(oohProxySecurePortKey, haxe.lang.Runtime.toInt(oohProxyInfo.mFields.get(1737)));

		final String oohProxyStreamingAddressKey = SoftTsnPreferences.getOohStreamingAddressKey(softTsn);
		oohProxyInfo.mDescriptor.auditGetValue(1738, oohProxyInfo.mHasCalled.exists(1738),
				oohProxyInfo.mFields.exists(1738));
		spEditor.putString(oohProxyStreamingAddressKey, haxe.lang.Runtime.toString(oohProxyInfo.mFields.get(1738)),
				false);

		final String oohProxyStreamingPortKey = SoftTsnPreferences.getOohProxyStreamingPortKey(softTsn);
		oohProxyInfo.mDescriptor.auditGetValue(1739, oohProxyInfo.mHasCalled.exists(1739),
				oohProxyInfo.mFields.exists(1739));
		spEditor.putInt(oohProxyStreamingPortKey, haxe.lang.Runtime.toInt(oohProxyInfo.mFields.get(1739)));

		// Called once after all four puts, so the values are committed together.
		spEditor.commit();
	}

	public static boolean shouldPresentCloudUIOptions() {
		Device device = (Device) (AppContext.getInstanceInternal().getDeviceManagerInternal()
				.getCurrentDeviceInternal());

		// Returns true only when a current device exists and that device itself reports cloud
		// options.
		if (device != null && device.shouldPresentCloudUIOptions()) {
			return true;
		} else
			return false;
	}

	public static Array<VideoProfile> getVideoProfilesByStreamingDeviceType(VideoProfileModel ewVideoProfileModel,
			StreamingDeviceType deviceStreamingType) {
		// An empty array is returned, never null, when the model is null or has no profiles of
		// this type.
		Array<VideoProfile> list = new Array<VideoProfile>(new VideoProfile[] {});

		if (ewVideoProfileModel != null) {
			int videoProfileModelCount = ewVideoProfileModel.getVideoProfilesModelCount(deviceStreamingType);
			// Profiles are appended in index order for the requested streaming type. For example,
			// a count of 2 yields the profiles at indexes 0 and 1.
			for (int i = 0; i < videoProfileModelCount; i++) {
				VideoProfile ewVideoProfile = ewVideoProfileModel.getVideoProfileModel(deviceStreamingType, i)
						.getVideoProfile();
				list.push(ewVideoProfile);
			}
		}

		return list;
	}
}
