/*
 * Turns ExoPlayer Format objects into display names for audio and text tracks. Audio names come
 * from the format label, or from "A" plus a fallback when there is no label, and a name holding a
 * hyphen is reduced to the display language of its first part. Text names prefer the language's
 * display name, then the label, then a default. For CEA-608 or CEA-708 captions, each of these
 * names gets a bracketed caption label that getClosedCaptionName and getClosedCaptionLabel build
 * from the format's accessibility channel.
 */
package com.torvatro.android.media;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.MimeTypes;
import com.torvatro.android.buckeye.R;
import com.torvatro.android.utils.TivoLogger;

import java.util.Locale;

/**
 * Provides informative and readable names for audio language and tracks
 */

public class TivoTrackNameProvider {

    /**
     * Used only to resolve string resources for the caption labels and the unknown-caption
     * default.
     */
    private Context context;

    private enum ClosedCaptioningType {
        ANALOG,
        DIGITAL,
        UNKNOWN
    }

    /**
     * Package-private, so only classes in this package create providers.
     */
    TivoTrackNameProvider(Context context) {
        this.context = context;
    }

    /**
     * Example: the name "English" with a CEA-608 format on channel 2 gives "English (", then the
     * analog caption string, "2" and ")". Non-caption formats, including one with a null mime
     * type, return the name unchanged.
     */
    private String appendChannelNumber(final String name, final Format format) {
        if (isClosedCaptionMimeType(format.sampleMimeType)) {
            return name + " (" + getClosedCaptionName(format) + ")";
        }

        return name;
    }

    private String getLabel(final Format format) {
        return (TextUtils.isEmpty(format.label)) ? "" : format.label;
    }

    private String getLanguageName(final Format format) {
        String language = format.language;

        // An empty tag or "und" (the ISO 639 code for an undetermined language) yields "", so
        // getTextTrackName falls back to the label.
        if (TextUtils.isEmpty(language) || "und".equals(language)) {
            return "";
        }

        // The display name is in the device's default locale, so "en-US" becomes "English (United
        // States)" on an English device.
        return Locale.forLanguageTag(language).getDisplayName();
    }

    private String getDefaultSubtitleName(final Format format) {
        // Caption formats get the localized unknown-caption string plus the channel suffix; any
        // other format gets the literal "Subtitle" with no suffix.
        return appendChannelNumber(isClosedCaptionMimeType(format.sampleMimeType) ? context.getString(R.string.VIDEO_PLAYER_SUBTITLES_AND_CC_UNKNOWN) : "Subtitle", format);
    }

    private String getClosedCaptionName(final Format format) {
        String mimeType = format.sampleMimeType;

        int accessibilityChannelNumber = format.accessibilityChannel;

        ClosedCaptioningType closedCaptioningType = ClosedCaptioningType.UNKNOWN;

        // Only an exact CEA-608 mime type with channel 1 to 4 becomes ANALOG, and only an exact
        // CEA-708 mime type with channel 1 to 6 becomes DIGITAL. Every other case is UNKNOWN with
        // channel 0. A mime type that merely contains one of these strings passes
        // isClosedCaptionMimeType but ends up here as UNKNOWN.
        if (mimeType != null) {
            if (mimeType.equals(MimeTypes.APPLICATION_CEA608))
            {
                if (accessibilityChannelNumber > 0 && accessibilityChannelNumber <= getChannelLimit(ClosedCaptioningType.ANALOG))
                {
                    closedCaptioningType = ClosedCaptioningType.ANALOG;
                } else {
                    accessibilityChannelNumber = 0;
                }
            }
            else if (mimeType.equals(MimeTypes.APPLICATION_CEA708))
            {
                if (accessibilityChannelNumber > 0 && accessibilityChannelNumber <= getChannelLimit(ClosedCaptioningType.DIGITAL))
                {
                    closedCaptioningType = ClosedCaptioningType.DIGITAL;
                } else {
                    accessibilityChannelNumber = 0;
                }
            } else {
                accessibilityChannelNumber = 0;
            }

        } else {
            accessibilityChannelNumber = 0;
        }

        return getClosedCaptionLabel(closedCaptioningType, accessibilityChannelNumber);
    }

    private String getClosedCaptionLabel(ClosedCaptioningType closedCaptioningType, int channelNumber) {
        TivoLogger.debug("TivoTrackNameProvider", "type = " + closedCaptioningType + " number " + channelNumber);

        // Example: DIGITAL with channel 3 gives the digital caption string followed directly by
        // "3", with no space added. UNKNOWN ignores the channel number.
        switch (closedCaptioningType) {
            case DIGITAL:
                return context.getString(R.string.VIDEO_PLAYER_DIGITAL_CC) + channelNumber;
            case ANALOG:
                return context.getString(R.string.VIDEO_PLAYER_ANALOG_CC) + channelNumber;
            default:
                return context.getString(R.string.VIDEO_PLAYER_DEFAULT_CC);
        }
    }

    private int getChannelLimit(ClosedCaptioningType type) {
        switch (type) {
            case DIGITAL:
                return 6;
            case ANALOG:
                return 4;
        }

        // Reached only for UNKNOWN, which getClosedCaptionName never passes in.
        return -1;
    }

    private boolean isClosedCaptionMimeType(final String mimeType) {
        return mimeType != null && (mimeType.contains(MimeTypes.APPLICATION_CEA608) || mimeType.contains(MimeTypes.APPLICATION_CEA708));
    }

    /**
     * Returns audio track name for a given group
     * @param format
     * @param fallbackName suffix of the name used when the format has no label
     * @return formatted audio track name, empty string if unsuccessful
     */
    public String getAudioTrackName(final Format format, final String fallbackName) {
        if (MimeTypes.getTrackType(format.sampleMimeType) != C.TRACK_TYPE_AUDIO) {
            TivoLogger.error("TivoTrackNameProvider", "getTrackNameForAudio is called with incompatible track type" + MimeTypes.getTrackType(format.sampleMimeType));

            return "";
        }

        // Example: with no label and fallbackName "2", the name is "A2". A label "en-US" splits to
        // "en", which becomes "English" in an English default locale.
        String trackName = TextUtils.isEmpty(format.label) ? "A" + fallbackName : format.label;
        // If the name contains a hyphen, use the display language of the part before it
        String[] parts = trackName.contains("-") ? trackName.split("-") : null;
        if (parts != null) {
            String lang = parts[0];
            trackName = (new Locale(lang)).getDisplayLanguage();
        }
        return trackName;
    }

    /**
     * Returns text track name for a given group
     * @param format
     *
     * @return formatted text track name, empty string if unsuccessful
     */
    public String getTextTrackName(final Format format) {
        if (MimeTypes.getTrackType(format.sampleMimeType) != C.TRACK_TYPE_TEXT) {
            TivoLogger.error("TivoTrackNameProvider", "getTrackNameForText is called with incompatible track type" + MimeTypes.getTrackType(format.sampleMimeType));

            return "";
        }

        TivoLogger.debug("TivoTrackNameProvider", " language " + format.language + " label " + format.label);

        String languageName = getLanguageName(format);

        if (!TextUtils.isEmpty(languageName)) {
            return appendChannelNumber(languageName, format);
        }

        String label = getLabel(format);

        if (!TextUtils.isEmpty(label)) {
            return appendChannelNumber(label, format);
        }

        return getDefaultSubtitleName(format);
    }
}
