/*
 * Builds one ExoPlayer at a time and keeps it together with its DefaultTrackSelector and
 * TrickPlayControl; createPlayer releases the previous player, and releasePlayer clears all three.
 * Each player gets the supplied analytics logger and an ErrorListener. That listener turns a
 * source error caused by BehindLiveWindowException into a seek to the default position and a new
 * prepare, reporting IN_PROGRESS and then, at the next READY state, SUCCESS. Any other error is
 * reported as FAILED. Track queries read the selector's current mapped info and the player's
 * selections, and track or renderer changes go through the selector's parameters, so both need a
 * player created first.
 */
package com.torvatro.exoplayer.library;

import android.content.Context;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.C;
import com.torvatro.exoplayer.library.errorhandlers.PlayerErrorHandlerListener;
import com.torvatro.exoplayer.library.errorhandlers.PlayerErrorHandlerListener.HandlingStatus;
import com.torvatro.exoplayer.library.tracks.TrackInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds SimpleExoPlayers with a DefaultTrackSelector and the event logger the app supplies, and
 * manages the current one: its track lists and selections, renderer states, retries and errors.
 * A live stream that fell behind its window is recovered here (IN_PROGRESS, then SUCCESS once
 * ready); every other error is handed to the error listener as FAILED.
 */
public final class SimpleExoPlayerFactory {

    /** Makes the analytics listener (the event logger) for each new player. */
    public interface EventListenerFactory {
        /**
         * Called once for each created player, with that player's new track selector.
         */
        AnalyticsListener createEventLogger(MappingTrackSelector trackSelector);
    }

    /** Picks tracks by format. */
    public interface FormatFilter {
        boolean matches(Format format);
    }

    /**
     * Both listeners are optional; build leaves unset ones null, and the factory checks each for
     * null before using it.
     */
    public static final class Builder {
        private final Context context;
        private PlayerErrorHandlerListener errorListener;
        private EventListenerFactory eventListenerFactory;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPlaybackErrorHandlerListener(PlayerErrorHandlerListener listener) {
            this.errorListener = listener;
            return this;
        }

        public Builder setEventListenerFactory(EventListenerFactory factory) {
            this.eventListenerFactory = factory;
            return this;
        }

        public SimpleExoPlayerFactory build() {
            return new SimpleExoPlayerFactory(this);
        }
    }

    private final Context context;
    private final PlayerErrorHandlerListener errorListener;
    private final EventListenerFactory eventListenerFactory;
    private SimpleExoPlayer player;
    private DefaultTrackSelector trackSelector;
    private TrickPlayControl trickPlayControl;
    /**
     * The behind-live-window error now being recovered from, kept until the player reaches READY
     * so it can be reported as SUCCESS; null when no recovery is under way.
     */
    private ExoPlaybackException recovering;

    private SimpleExoPlayerFactory(Builder builder) {
        context = builder.context;
        errorListener = builder.errorListener;
        eventListenerFactory = builder.eventListenerFactory;
    }

    public SimpleExoPlayer createPlayer(boolean tunnelingDesired, boolean decoderFallback) {
        // Uses a default load control builder with no changes.
        return createPlayer(tunnelingDesired, decoderFallback, new DefaultLoadControl.Builder());
    }

    /**
     * Releases any current player first: the factory holds one player at a time. The load control
     * is built from the caller's builder.
     */
    public SimpleExoPlayer createPlayer(boolean tunnelingDesired, boolean decoderFallback, DefaultLoadControl.Builder loadControlBuilder) {
        // Building the load control before releasing means a builder that throws leaves the
        // current player untouched.
        LoadControl loadControl = loadControlBuilder.build();
        releasePlayer();
        // A fresh selector for each player, so overrides and disabled renderers from the previous
        // player do not carry over.
        trackSelector = new DefaultTrackSelector(context);
        trackSelector.setParameters(trackSelector.buildUponParameters().setTunnelingEnabled(tunnelingDesired));
        DefaultRenderersFactory renderers = new DefaultRenderersFactory(context).setEnableDecoderFallback(decoderFallback);
        player = new SimpleExoPlayer.Builder(context, renderers)
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl)
                .build();
        if (eventListenerFactory != null) {
            player.addAnalyticsListener(eventListenerFactory.createEventLogger(trackSelector));
        }
        // The listener holds this player, so the seek and prepare during recovery act on it.
        player.addListener(new ErrorListener(player));
        trickPlayControl = new TrickPlayControl(player);
        return player;
    }

    /**
     * Reports each error once and drives the single automatic recovery, sharing the recovering
     * field with the factory.
     */
    private final class ErrorListener implements Player.EventListener {
        private final SimpleExoPlayer owner;

        ErrorListener(SimpleExoPlayer owner) {
            this.owner = owner;
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // Only a source error caused by BehindLiveWindowException is recovered. For example, a
            // live stream whose position slid out of its window reports IN_PROGRESS, seeks to the
            // default position and prepares again.
            if (error.type == ExoPlaybackException.TYPE_SOURCE && error.getSourceException() instanceof BehindLiveWindowException) {
                recovering = error;
                notifyError(error, HandlingStatus.IN_PROGRESS);
                owner.seekToDefaultPosition();
                owner.prepare();
            } else {
                // Any other error drops a pending recovery, so a later READY state reports
                // nothing.
                recovering = null;
                notifyError(error, HandlingStatus.FAILED);
            }
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            // Clears recovering before notifying, so SUCCESS fires once per recovery and later
            // READY states are ignored.
            if (state == Player.STATE_READY && recovering != null) {
                ExoPlaybackException recovered = recovering;
                recovering = null;
                notifyError(recovered, HandlingStatus.SUCCESS);
            }
        }
    }

    /**
     * Without an error listener, statuses are simply not reported.
     */
    private void notifyError(ExoPlaybackException error, HandlingStatus status) {
        if (errorListener != null) {
            errorListener.playerErrorProcessed(error, status);
        }
    }

    public SimpleExoPlayer getCurrentPlayer() {
        return player;
    }

    public TrickPlayControl getCurrentTrickPlayControl() {
        return trickPlayControl;
    }

    /**
     * Does nothing without a player; otherwise it releases the player and drops the selector,
     * trick-play control and pending recovery, so the getters return null until the next
     * createPlayer.
     */
    public void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
            trackSelector = null;
            trickPlayControl = null;
            recovering = null;
        }
    }

    /** Prepares the current media again after an error, keeping the position. */
    public void retryPlayback() {
        // Re-prepares the same player and media without seeking; does nothing when there is no
        // player.
        if (player != null) {
            player.prepare();
        }
    }

    public List<TrackInfo> getAvailableAudioTracks() {
        return getAvailableTracks(C.TRACK_TYPE_AUDIO);
    }

    public List<TrackInfo> getAvailableTextTracks() {
        return getAvailableTracks(C.TRACK_TYPE_TEXT);
    }

    private List<TrackInfo> getAvailableTracks(int trackType) {
        List<TrackInfo> tracks = new ArrayList<>();
        // With no selector, or no mapped info before tracks are known, the result is an empty
        // list.
        MappingTrackSelector.MappedTrackInfo mapped = trackSelector == null ? null : trackSelector.getCurrentMappedTrackInfo();
        if (mapped == null) {
            return tracks;
        }
        for (int r = 0; r < mapped.getRendererCount(); r++) {
            // A negative trackType matches every renderer; getMatchingAvailableTrackInfo passes -1
            // for that.
            if (trackType < 0 || mapped.getRendererType(r) == trackType) {
                // The player's selection array is indexed by renderer, the same index r used in
                // the mapped info.
                TrackSelection selection = player == null ? null : player.getCurrentTrackSelections().get(r);
                TrackGroupArray groups = mapped.getTrackGroups(r);
                for (int g = 0; g < groups.length; g++) {
                    TrackGroup group = groups.get(g);
                    for (int t = 0; t < group.length; t++) {
                        // A track counts as selected when the selection's group is this very group
                        // object and contains this track's index; for example, audio group 0,
                        // track 2 is selected when the selection on that group holds index 2.
                        boolean selected = selection != null && selection.getTrackGroup() == group && selection.indexOf(t) != C.INDEX_UNSET;
                        // Records renderer, group and track indices, so selectTrack can later
                        // locate the same track.
                        tracks.add(new TrackInfo(r, g, t, group.getFormat(t), mapped.getTrackSupport(r, g, t), selected));
                    }
                }
            }
        }
        return tracks;
    }

    /** Tracks of any type whose format the filter accepts. */
    public List<TrackInfo> getMatchingAvailableTrackInfo(FormatFilter filter) {
        List<TrackInfo> matching = new ArrayList<>();
        for (TrackInfo track : getAvailableTracks(-1)) {
            // The filter must be non-null; it is called once for every available track of any
            // type.
            if (filter.matches(track.getFormat())) {
                matching.add(track);
            }
        }
        return matching;
    }

    /** The tracks that their renderer can play; null for a null list. */
    public List<TrackInfo> getTracksFilteredForRendererSupport(List<TrackInfo> tracks) {
        if (tracks == null) {
            return null;
        }
        List<TrackInfo> supported = new ArrayList<>();
        for (TrackInfo track : tracks) {
            // Only FORMAT_HANDLED passes; tracks with any other support level, such as exceeding
            // capabilities or unsupported, are dropped.
            if (track.formatSupport == C.FORMAT_HANDLED) {
                supported.add(track);
            }
        }
        return supported;
    }

    /** Enables that renderer and makes the track its only selection. */
    public boolean selectTrack(TrackInfo track) {
        MappingTrackSelector.MappedTrackInfo mapped = trackSelector == null ? null : trackSelector.getCurrentMappedTrackInfo();
        // Returns false instead of throwing for a null track, missing mapped info, or a renderer,
        // group or track index past the end.
        if (track == null || mapped == null || track.rendererIndex >= mapped.getRendererCount()) {
            return false;
        }
        TrackGroupArray groups = mapped.getTrackGroups(track.rendererIndex);
        if (track.groupIndex >= groups.length || track.trackIndex >= groups.get(track.groupIndex).length) {
            return false;
        }
        // Enabling the renderer first lets a renderer turned off by setRendererState play the
        // chosen track. The override is keyed to this renderer and this groups array, replacing
        // any earlier override on that renderer.
        trackSelector.setParameters(trackSelector.buildUponParameters()
                .setRendererDisabled(track.rendererIndex, false)
                .setSelectionOverride(track.rendererIndex, groups,
                        new DefaultTrackSelector.SelectionOverride(track.groupIndex, track.trackIndex)));
        return true;
    }

    /** Disables or enables every renderer of the given C.TRACK_TYPE_*. */
    public void setRendererState(int trackType, boolean disabled) {
        // Player and selector are set and cleared together, so a non-null player implies a
        // selector.
        if (player == null) {
            return;
        }
        DefaultTrackSelector.ParametersBuilder parameters = trackSelector.buildUponParameters();
        // Renderer types come from the player, so this works before tracks are mapped; for
        // example, setRendererState(C.TRACK_TYPE_TEXT, true) turns off every text renderer.
        for (int r = 0; r < player.getRendererCount(); r++) {
            if (player.getRendererType(r) == trackType) {
                parameters.setRendererDisabled(r, disabled);
            }
        }
        // All changes go in one setParameters call, so tracks are reselected once.
        trackSelector.setParameters(parameters);
    }
}
