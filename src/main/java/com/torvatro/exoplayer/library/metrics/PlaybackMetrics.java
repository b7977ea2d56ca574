package com.torvatro.exoplayer.library.metrics;

/**
 * Quality figures of one playback session, filled by ManagePlaybackMetrics from the player's
 * formats, play time and loads. An app may extend it with its own data.
 */
public class PlaybackMetrics {
    String hdrType;
    String audioCodec;
    String videoCodec;
    double avgNetworkBitrate;
    double avgVideoBitrate;
    long profilePlayingTime;

    /** "HDR10", "HLG" or "SDR", from the video format's color transfer; null before any video. */
    public String getHdrType() {
        return hdrType;
    }

    /** The audio format's codecs string, else its MIME type. */
    public String getAudioCodec() {
        return audioCodec;
    }

    /** The video format's codecs string, else its MIME type. */
    public String getVideoCodec() {
        return videoCodec;
    }

    /** Mbps: bytes loaded over time spent loading. */
    public double getAvgNetworkBitrate() {
        return avgNetworkBitrate;
    }

    /** bps: video format bitrates weighted by the time played at each. */
    public double getAvgVideoBitrate() {
        return avgVideoBitrate;
    }

    /** ms played at normal speed in the current video format (profile). */
    public long getProfilePlayingTime() {
        return profilePlayingTime;
    }
}
