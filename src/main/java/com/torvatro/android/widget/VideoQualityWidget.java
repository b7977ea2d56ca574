/*
 * Shows a video quality level in one of two modes, chosen by the VIDEO_PLAYER_UX_IMPROVEMENT
 * feature gate. With the gate off it inflates a row of dot views, reads quality, spacing, enabled
 * state and padding from XML, and fills the first quality dots. With the gate on nothing is
 * inflated, and the whole background becomes a low, medium or high drawable, with a popup variant.
 * setQuality and setEnabled post their redraws to the view's message queue, and onMeasure sizes
 * the dots from the measured height.
 */
package com.torvatro.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.torvatro.android.buckeye.R;
import com.torvatro.util.FeatureActivationValue;

import unnamed.AttrIds;
import unnamed.FeatureGate;

public class VideoQualityWidget extends LinearLayout {

    /**
     * Children of the inflated dot row, filled in onFinishInflate; null while the gate is on,
     * which makes every dot method a no-op.
     */
    private View dots[];
    private float padding = 0;
	private float dotSpacing = 0;
	/**
	 * Stays -1 until the first onMeasure computes it from the height.
	 */
	private int dotSize = -1;
	private int quality = 0;
	private boolean automaticEnabled = false;
	private boolean popupTriggered = false;
	
	public VideoQualityWidget(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public VideoQualityWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(attrs);
	}

	/**
	 * Level 1 maps to low and 2 to medium; any other value, including 0, falls through to high.
	 */
	private int getQualityDrawable(int qualityLevel, boolean isPopupuQuality) {
        if(isPopupuQuality) {
            return qualityLevel == 1 ? R.drawable.video_quality_low_popup : qualityLevel == 2 ? R.drawable.video_quality_medium_popup : R.drawable.video_quality_high_popup;
        }
        else {
            return qualityLevel == 1 ? R.drawable.video_quality_low : qualityLevel == 2 ? R.drawable.video_quality_medium : R.drawable.video_quality_high;
        }
    }

	/**
	 * Attribute index 0 is inverted into setEnabled, so true there disables the widget. The first
	 * TypedArray is recycled inside try before the second is fetched, and finally recycles
	 * whichever one a then holds.
	 */
	private void readAttributes(AttributeSet attrs) {

	    if(!FeatureGate.getInstance(getContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
            inflate(getContext(), R.layout.video_quality_widget, this);
            if (attrs != null) {
                TypedArray a = getContext().obtainStyledAttributes(attrs, AttrIds.videoQualityWidgetAttrs, 0, 0);
                try {
                    quality = a.getInt(1, 0);
                    dotSpacing = a.getDimension(2, 0);
                    setEnabled(!a.getBoolean(0, false));
                    a.recycle();
                    a = getContext()
                        .obtainStyledAttributes(
                            attrs,
                            new int[]{android.R.attr.padding});
                    padding = a.getDimension(0, 0);
                } finally {
                    a.recycle();
                }
            }
        }
	}

	private void updateBackground() {

	    if(FeatureGate.getInstance(getContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
            setBackgroundResource(getQualityDrawable(quality, popupTriggered));
        }
        else {
            if (dots != null) {
                for (int i = 0; i < dots.length; i++) {
                    // quality counts filled dots: with 3 dots and quality 2, the first two are
                    // full and the third empty.
                    dots[i].setBackgroundResource(i < quality ? R.drawable.video_quality_widget_dot : R.drawable.video_quality_widget_empty_dot);
                }
            }
        }
    }
	
	/**
	 * Each dot is a dotSize square with dotSpacing as its right margin, except the last, which
	 * gets none so the row ends flush.
	 */
	private void updateDotMargins() {
	    if (dots != null) {
            for (int i = 0; i < dots.length; i++) {
                LayoutParams dotLayoutParams = new LayoutParams(dotSize, dotSize);
                dotLayoutParams.rightMargin = (i == dots.length - 1 ? 0 : (int) dotSpacing);
                dots[i].setLayoutParams(dotLayoutParams);
            }
        }
	}
	
	private void updateDotsEnabled() {
	    if (dots != null) {
    		for (View dot : dots) {
    			dot.setEnabled(isEnabled());
    		}
	    }
	}

	public boolean isAutomaticEnabled() { return this.automaticEnabled; }

	public int getQuality() {
		return quality;
	}
	
	/**
	 * Expects the first child to be the LinearLayout that holds the dots; its children become the
	 * dots array.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		if(!FeatureGate.getInstance(getContext()).isEnabled(FeatureActivationValue.VIDEO_PLAYER_UX_IMPROVEMENT)) {
            LinearLayout dotsView = (LinearLayout) getChildAt(0);
            dots = new View[dotsView.getChildCount()];
            for (int i = 0; i < dotsView.getChildCount(); i++) {
                dots[i] = dotsView.getChildAt(i);
            }
            updateBackground();
            updateDotsEnabled();
        }
	}
	
	/**
	 * Margins are set before super.onMeasure so the new sizes apply in this pass: a height of 30
	 * px with 5 px padding gives 30 - 10 = 20 px dots.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		dotSize = (int) (MeasureSpec.getSize(heightMeasureSpec) - padding*2);
		updateDotMargins();
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	public void setAutomaticEnabled(boolean enabled) { this.automaticEnabled = enabled; }
	
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		post(new Runnable() {
			@Override
			public void run() {
				updateDotsEnabled();
			}
		});
	}

	public void setIsPopupTriggered(boolean popupTriggered) {
		this.popupTriggered = popupTriggered;
		updateBackground();
	}

	/**
	 * Stores the value at once but redraws on a later message loop turn, whereas
	 * setIsPopupTriggered redraws immediately.
	 */
	public void setQuality(int quality) {
		this.quality = quality;
        post(new Runnable() {
            @Override
            public void run() {
                updateBackground();
            }
        });
	}

}
