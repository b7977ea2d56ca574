/*
 * A zero-argument function that recomputes why a WatchAction's streaming is disabled. It uses the
 * recording's DRM info and the action's station, channel, device, session responses, rating map
 * and movie flag, then refreshes the enabled state and runs the watch-on-device step.
 */
package unnamed;

import com.torvatro.core.trio.Drm;

import haxe.ds.StringMap;
import haxe.lang.Function;

public class UpdateDisabledReasonFunction extends Function {
    public WatchAction action;

    public UpdateDisabledReasonFunction(WatchAction action) {
        super(0, 0);
        this.action = action;
    }

    @Override
    public Object __hx_invoke0_o() {
        // field 541 holds the recording's DRM info
        Object drmValue = this.action.mRecording.mFields.get(541);
        // A recording without field 541 passes null as the DRM.
        Drm drm = drmValue == null ? null : (Drm) drmValue;
        StringMap<Object> internalRatingTypeToLevelMap = this.action.mContentViewModel.getInternalRatingTypeToLevelMap();
        boolean movie = this.action.mContentViewModel.isMovie();
        this.action.mDisabledReason = StreamingAvailability.getStreamingDisabledReason(drm, this.action.mStation,
                this.action.mChannel, this.action.mDevice, this.action.mStreamSessionAuthorizationResponse,
                this.action.mStreamSessionErrorResponse, this.action.mIsActionUpdatedWithAuthorizationResponse,
                internalRatingTypeToLevelMap, movie);
        // The enabled flag is updated from the new reason before
        // executeWatchOnDeviceActionInternal runs, so that step sees the current state.
        this.action.setEnabled(this.action.shouldShowEnabled());
        this.action.executeWatchOnDeviceActionInternal();
        return null;
    }
}
