package unnamed;

import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.Drm;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.core.trio.PlaybackPolicy;
import com.torvatro.core.trio.Station;
import com.torvatro.core.trio.TrioError;
import com.torvatro.shared.util.RuntimeValueEnum;
import com.torvatro.shim.stream.StreamErrorEnum;
import com.torvatro.uimodels.model.contentmodel.ParentalControlRestrictionType;
import com.torvatro.uimodels.model.contentmodel.WatchFromDisabledReason;

import haxe.ds.StringMap;

/**
 * Whether a recording can be streamed to this device, or why not: the first of the checks that
 * the play arguments, the player and the transcoder selection make on the same inputs that fails.
 * Null when nothing stands in the way.
 */
public final class StreamingAvailability {
	private StreamingAvailability() {
	}

	public static WatchFromDisabledReason getStreamingDisabledReason(Drm drm, Station station, Channel channel, Device device,
			ITrioObject authorizationResponse, TrioError errorResponse, boolean isUpdatedWithAuthorizationResponse,
			StringMap<Object> internalRatingTypeToLevelMap, boolean isMovie) {
		// No device: WatchVideoRecordingScreenArgumentModel.getPlayabilityStatus gives UNAVAILABLE.
		if (device == null) {
			return WatchFromDisabledReason.UNAVAILABLE;
		}
		// The DRM playback policy (1219): a dropped or missing channel and no subscription as
		// WatchVideoRecordingScreenArgumentModel.onRecordSearchResponse reads them, any other
		// value but ALLOWED as getPlayabilityStatus's PROHIBITED; a missing policy is ALLOWED.
		Object policy = drm == null ? null : drm.mFields.get(1219);
		if (policy == PlaybackPolicy.DENIED_CHANNEL_DROPPED || policy == PlaybackPolicy.DENIED_CHANNEL_NOT_FOUND) {
			return WatchFromDisabledReason.CHANNEL_REMOVED;
		}
		if (policy == PlaybackPolicy.DENIED_NO_SUBSCRIPTION) {
			return WatchFromDisabledReason.NOT_SUBSCRIBED;
		}
		if (policy != null && policy != PlaybackPolicy.ALLOWED) {
			return WatchFromDisabledReason.PROHIBITED;
		}
		// The channel's entitlement (185), missing counting as not entitled, as
		// ChannelItemModel.isEntitled and GuideContentViewModel's subscribe check read it.
		if (channel != null) {
			Object entitled = channel.mFields.get(185);
			if (!haxe.lang.Runtime.toBool(entitled == null ? Boolean.FALSE : entitled)) {
				return WatchFromDisabledReason.NOT_SUBSCRIBED;
			}
		}
		// The station's streaming restrictions (1395) naming this device's type, as
		// VideoPlayerModelImpl.checkDeviceTypeRestriction checks them.
		if (RestrictionsProvider.checkStreamingRestrictedByDeviceType(RestrictionsProvider.getStationLinearStreamingRestrictions(station),
				StreamingDeviceUtil.getStreamingDeviceTypeForUi()) != StreamErrorEnum.NONE) {
			return WatchFromDisabledReason.RESTRICTED_BY_DEVICE_TYPE;
		}
		// A transcoder that can stream the device's recordings: TranscoderSelector.getDisabledReason.
		StreamErrorEnum transcoderError = TranscoderSelector.getDisabledReason(AppContext.getInstanceInternal().getDeviceManagerInternal(),
				device.getBodyId(), false, false);
		if (transcoderError == StreamErrorEnum.NO_TRANSCODER_AVAILABLE) {
			return WatchFromDisabledReason.NO_TRANSCODER;
		}
		if (transcoderError == StreamErrorEnum.ACTION_DISABLE_REASON_STREAMING_SETUP_REQUIRED) {
			return WatchFromDisabledReason.STREAMING_SETUP_REQUIRED;
		}
		if (transcoderError != null && transcoderError != StreamErrorEnum.NONE) {
			return WatchFromDisabledReason.TRANSCODER_NOT_ALLOWED;
		}
		// Once the stream session's authorization has been answered, an error or no answer refuses
		// it, as the query handlers (WatchOnTvActionImpl.onStreamingUrlGetResponse) route anything
		// but the expected answer to their error path.
		if (isUpdatedWithAuthorizationResponse && (errorResponse != null || authorizationResponse == null)) {
			return WatchFromDisabledReason.NOT_AUTHORIZED;
		}
		// The account's parental control limits, as the WatchOnTvActionImpl constructor applies them.
		if (!RuntimeValues.getBool(RuntimeValueEnum.PARENTALCONTROL_ENHANCEMENT_REMOVE_WHEN_JIRA_MOBILE_7388_RESOLVED, null, null)
				&& ParentalControlUtils.getParentalControlRestrictionType(internalRatingTypeToLevelMap, isMovie,
						Boolean.FALSE) == ParentalControlRestrictionType.ACCOUNT_RESTRICTED) {
			return WatchFromDisabledReason.PARENTAL_CONTROL_RESTRICTED;
		}
		return null;
	}
}
