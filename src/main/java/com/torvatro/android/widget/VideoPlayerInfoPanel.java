/*
 * Shows up to three stacked text lines (title, episode title, channel) taken from a ShowViewModel.
 * setVideoPlayerViewModel stores the model and calls refresh at once. The texts change again only
 * when refresh is called later, because the panel registers nothing on the model. A tap hides the
 * panel and, when setTopControlsListener has supplied a listener, calls its setLooping(false).
 */
package com.torvatro.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ShowViewModel;
import unnamed.TitleModel;
import unnamed.VideoPlayerControls;

/**
 * The player's information panel: the title of the content, its episode title and its channel.
 * A tap on the panel closes it and tells the controls' listener that the panel is hidden.
 */
public class VideoPlayerInfoPanel extends LinearLayout {
    private final TextView titleText;
    private final TextView subtitleText;
    private final TextView channelText;
    private ShowViewModel videoPlayerViewModel;
    private VideoPlayerControls topControlsListener;

    public VideoPlayerInfoPanel(Context context) {
        this(context, null);
    }

    public VideoPlayerInfoPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The children are added in this order, which is their top-to-bottom order on screen.
        titleText = new TivoTextView(context);
        subtitleText = new TivoTextView(context);
        channelText = new TivoTextView(context);
        addView(titleText);
        addView(subtitleText);
        addView(channelText);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
                // The listener is optional; without one, a tap only hides the panel.
                if (topControlsListener != null) {
                    topControlsListener.setLooping(false);
                }
            }
        });
    }

    public void setVideoPlayerViewModel(ShowViewModel videoPlayerViewModel) {
        this.videoPlayerViewModel = videoPlayerViewModel;
        refresh();
    }

    public void setTopControlsListener(VideoPlayerControls listener) {
        this.topControlsListener = listener;
    }

    /**
     * Shows the model's current texts; an empty text hides its line.
     */
    public void refresh() {
        if (videoPlayerViewModel == null) {
            return;
        }
        TitleModel title = videoPlayerViewModel.getTitle();
        // A missing TitleModel becomes null, which hides the title line instead of failing.
        setLine(titleText, title != null ? title.getTitle() : null);
        setLine(subtitleText, videoPlayerViewModel.getSubTitle());
        setLine(channelText, videoPlayerViewModel.getChannelInfoString());
    }

    private static void setLine(TextView view, String text) {
        view.setText(text);
        // GONE frees the line's space: with no subtitle, the channel line sits right under the
        // title.
        view.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }
}
