/*
 * Builds its whole view tree in code. This horizontal layout holds the previous button, a centre
 * row that takes the remaining width, and the next button. The centre row holds the number text,
 * the call-sign text, the logo and two icons, and the logo and icons start hidden. A
 * ChannelPickerListener hears the three taps, while setChannelLogo and resetLogo switch between
 * the call sign and the logo as an image load succeeds or is dropped.
 */
package com.torvatro.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torvatro.android.buckeye.R;

import unnamed.ChannelPickerListener;
import unnamed.ImageLoader;

/**
 * Steps through channels: a previous button, the channel shown (its number, its logo or else its
 * call sign, and its decoration icons), and a next button.
 */
public class HorizontalScrollPicker extends LinearLayout {

    /**
     * All child views are final and created in the constructor, so every setter works right after
     * construction.
     */
    private final ImageButton prevButton;
    private final ImageButton nextButton;
    private final TivoTextView contentText;
    private final TivoTextView callSignText;
    private final TivoImageView logoView;
    private final ImageView streamingIndicator;
    private final ImageView notRecordableIcon;

    public HorizontalScrollPicker(Context context) {
        this(context, null);
    }

    public HorizontalScrollPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        prevButton = new ImageButton(context);
        prevButton.setImageResource(android.R.drawable.ic_media_previous);
        nextButton = new ImageButton(context);
        nextButton.setImageResource(android.R.drawable.ic_media_next);
        contentText = new TivoTextView(context);
        callSignText = new TivoTextView(context);
        logoView = new TivoImageView(context);
        logoView.setVisibility(GONE);
        streamingIndicator = new ImageView(context);
        streamingIndicator.setVisibility(GONE);
        notRecordableIcon = new ImageView(context);
        notRecordableIcon.setVisibility(GONE);
        // Width 0 with weight 1 lets the centre row take exactly the space the two buttons leave,
        // which keeps the buttons at the ends.
        LayoutParams centre = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        LinearLayout content = new LinearLayout(context);
        // Centres the number, call sign, logo and icons as one group within that space.
        content.setGravity(Gravity.CENTER);
        content.addView(contentText);
        content.addView(callSignText);
        content.addView(logoView);
        content.addView(streamingIndicator);
        content.addView(notRecordableIcon);
        addView(prevButton);
        addView(content, centre);
        addView(nextButton);
    }

    /** The listener hears the buttons and a tap on the channel. */
    public void setOnClickListener(final ChannelPickerListener listener) {
        // This overload takes a ChannelPickerListener and wires the children, not this layout
        // itself. The listener must not be null, because each click calls it directly.
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPreviousClicked();
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNextClicked();
            }
        });
        // Only the number text reports a tap on the channel. Taps on the call sign or the logo do
        // nothing.
        contentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelectedClicked();
            }
        });
    }

    /** The channel number shown. */
    public void setText(String text) {
        contentText.setText(text);
    }

    public void setContentTextImportantForAccessibility(int mode) {
        contentText.setImportantForAccessibility(mode);
    }

    public void setPrevButtonContentDescription(String description) {
        prevButton.setContentDescription(description);
    }

    public void setNextButtonContentDescription(String description) {
        nextButton.setContentDescription(description);
    }

    public void setStreamingIndicatorVisibility(int visibility) {
        streamingIndicator.setVisibility(visibility);
    }

    public void setNotRecordableVisibility(int visibility) {
        notRecordableIcon.setVisibility(visibility);
    }

    /**
     * Shows the call sign, then the logo in its place once the logo has loaded, at the target size.
     */
    public void setChannelLogo(String logoUrl, int targetWidth, int targetHeight, String callSign) {
        // The call sign is shown first and stays if the logo never loads.
        callSignText.setText(callSign);
        callSignText.setVisibility(VISIBLE);
        logoView.setVisibility(GONE);
        // The logo view takes exactly the target size, replacing any layout params from an earlier
        // call.
        logoView.setLayoutParams(new LayoutParams(targetWidth, targetHeight));
        // Only a successful load swaps the call sign for the logo. No failure callback is given,
        // so after a failed load the call sign simply stays.
        ImageLoader.load(logoUrl, logoView, 0, new TivoImageView.ImageLoadListener() {
            @Override
            public void onLoaded(android.graphics.Bitmap bitmap) {
                callSignText.setVisibility(GONE);
                logoView.setVisibility(VISIBLE);
            }
        });
    }

    /** Drops the logo, and any logo still loading, leaving the call sign. */
    public void resetLogo() {
        // Clears the loader's request tag on the view before emptying the image and restoring the
        // call sign.
        logoView.setTag(R.id.imageLoaderRequest, null);
        logoView.setImageDrawable(null);
        logoView.setVisibility(GONE);
        callSignText.setVisibility(VISIBLE);
    }
}
