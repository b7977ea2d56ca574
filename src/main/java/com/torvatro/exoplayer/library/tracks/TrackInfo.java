package com.torvatro.exoplayer.library.tracks;

import com.google.android.exoplayer2.Format;

/**
 * One track of the current media, located by renderer, track group and track index in the track
 * selector's mapped track info.
 */
public final class TrackInfo {
    public final int rendererIndex;
    public final int groupIndex;
    public final int trackIndex;
    /** The track's C.FORMAT_* support by its renderer. */
    public final int formatSupport;
    private final Format format;
    private final boolean selected;

    public TrackInfo(int rendererIndex, int groupIndex, int trackIndex, Format format, int formatSupport, boolean selected) {
        this.rendererIndex = rendererIndex;
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
        this.format = format;
        this.formatSupport = formatSupport;
        this.selected = selected;
    }

    public Format getFormat() {
        return format;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public String toString() {
        return "TrackInfo{renderer=" + rendererIndex + ", group=" + groupIndex + ", track=" + trackIndex
                + ", selected=" + selected + ", format=" + Format.toLogString(format) + "}";
    }
}
