/*
 * Sizes an audio-track selection menu before any rows are drawn. Each constructor walks the tracks
 * of its model and keeps the longest label by character count. It measures that label's pixel
 * width at the menu title font size in the default typeface, then adds the checkmark width and the
 * right margin to get the widest row. The track count is captured alongside it. Both values stay
 * zero when the model has no tracks, and subclasses supply the remaining adapter methods.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.BaseAdapter;

import com.torvatro.android.buckeye.R;
import com.torvatro.uimodels.stream.AudioTrackLanguage;

public abstract class AudioTrackMenuAdapter extends BaseAdapter {
    /**
     * Pixel width of the widest row: the measured label width plus the right margin plus the
     * checkmark width, or 0 for an empty model.
     */
    public int maxItemWidth;

    /**
     * Track count copied from the model at construction; nothing here updates it later.
     */
    public int itemCount;

    public AudioTrackMenuAdapter(Context context, VideoPlayerAudioTrackModel model) {
        this.maxItemWidth = 0;
        this.itemCount = 0;
        if (model.getCount() > 0) {
            String str = "";
            int maxLength = 0;
            for (int index = 0; index < model.getCount(); index++) {
                int length;
                boolean useFreeformName;
                // A NAMED track with a non-null freeform name is labeled by that name. Any other
                // track, including a NAMED one without a freeform name, uses the localized display
                // name of its language.
                if (model.getAudioTrack(index).getLanguage() == AudioTrackLanguage.NAMED
                        && model.getAudioTrack(index).getFreeformName() != null) {
                    length = model.getAudioTrack(index).getFreeformName().length();
                    useFreeformName = true;
                } else {
                    length = AudioLanguageNames.getDisplayName(context, model.getAudioTrack(index).getLanguage()).length();
                    useFreeformName = false;
                }
                // Strict greater-than keeps the first label of the maximum length. For lengths 7,
                // 9, 9 the track at index 1 wins. Character count, not rendered width, decides
                // which label gets measured.
                if (length > maxLength) {
                    AudioTrackLanguageModelApi audioTrackLanguageModelApi = model.getAudioTrack(index);
                    if (useFreeformName) {
                        str = audioTrackLanguageModelApi.getFreeformName();
                    } else {
                        str = AudioLanguageNames.getDisplayName(context, audioTrackLanguageModelApi.getLanguage());
                    }
                    maxLength = length;
                }
            }
            int checkmarkWidth = context.getResources().getDimensionPixelSize(R.dimen.subtitle_and_audio_item_checkmark_width);
            int marginRight = context.getResources().getDimensionPixelSize(R.dimen.subtitle_and_audio_item_textview_marging_right);
            // Worked example: a label measuring 100 px, a 16 px margin and a 24 px checkmark give
            // a 140 px row.
            this.maxItemWidth = TextMeasurer.getTextWidth(str, context.getResources().getDimensionPixelSize(R.dimen.subtitle_and_audio_title_font_size), Typeface.DEFAULT) + marginRight + checkmarkWidth;
            this.itemCount = model.getCount();
        } 
    }

    /**
     * Same sizing for a track-info model, where every label is the language display name and no
     * freeform name is considered.
     */
    public AudioTrackMenuAdapter(Context context, AudioTrackInfoModel model) {
        this.maxItemWidth = 0;
        this.itemCount = 0;
        if (model.getCount() > 0) {
            String str = "";
            int maxLength = 0;
            for (int i = 0; i < model.getCount(); i++) {
                int length = AudioLanguageNames.getDisplayName(context, model.getAudioTrackInfo(i).getLanguage()).length();
                if (length > maxLength) {
                    str = AudioLanguageNames.getDisplayName(context, model.getAudioTrackInfo(i).getLanguage());
                    maxLength = length;
                } 
            } 
            int checkmarkWidth = context.getResources().getDimensionPixelSize(R.dimen.subtitle_and_audio_item_checkmark_width);
            int marginRight = context.getResources().getDimensionPixelSize(R.dimen.subtitle_and_audio_item_textview_marging_right);
            this.maxItemWidth = TextMeasurer.getTextWidth(str, context.getResources().getDimensionPixelSize(R.dimen.subtitle_and_audio_title_font_size), Typeface.DEFAULT) + marginRight + checkmarkWidth;
            this.itemCount = model.getCount();
        } 
    }

    public int getMaxItemWidth() {
        return this.maxItemWidth;
    }

    public int getItemCount() {
        return this.itemCount;
    }
}
