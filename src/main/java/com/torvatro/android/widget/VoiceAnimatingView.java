/*
 * Runs a repeating pulse: a CircleView centred in this layout grows from nothing to full size and
 * then fades out, again and again until stopped. The constructor reads six required XML attributes
 * (colour, two radii, scale duration, fade delay and fade duration) and adds the circle.
 * startAnimating builds one AnimatorSet and restarts it from its own end callback while running is
 * true. stopAnimating clears that flag, strips the callback and ends the set, so the loop stops.
 */
package com.torvatro.android.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AttrIds;

public class VoiceAnimatingView extends RelativeLayout {

    private AnimatorSet animatorSet = null;
    private CircleView circleView = null;
    /**
     * Loop flag read by the end callback; startAnimating and stopAnimating both check it, so
     * repeated calls are ignored.
     */
    private boolean running = false;
    private int scaleDuration = -1;
    private int alphaDelay = -1;
    private int alphaDuration = -1;

    public VoiceAnimatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /**
     * The child is sized to the outer diameter and centred, with -1 being RelativeLayout.TRUE: an
     * outer radius of 60 px gives a 120 by 120 view with its centre at (60, 60).
     */
    private void addCircleView(int color, int centreRadius, int outterRadius) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(outterRadius * 2, outterRadius * 2);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        circleView = new CircleView(getContext(), color, centreRadius, outterRadius);
        addView(circleView, layoutParams);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (context == null) {
            throw new IllegalArgumentException("Context is null");
        }
        if (attrs == null) {
            throw new IllegalArgumentException("Attribute set is null");
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.voiceAnimatingViewAttrs);
        // All six attributes are required. -1 marks one as missing, and any negative value throws.
        // Any ARGB value is a valid colour (opaque ones are negative ints), so the colour is
        // checked for presence rather than sign.
        boolean hasColor = typedArray.hasValue(0);
        int color = typedArray.getColor(0, -1);
        int centreRadius = typedArray.getDimensionPixelSize(3, -1);
        int outterRadius = typedArray.getDimensionPixelSize(4, -1);
        scaleDuration = typedArray.getInteger(5, -1);
        alphaDelay = typedArray.getInteger(2, -1);
        alphaDuration = typedArray.getInteger(1, -1);
        typedArray.recycle();
        if (!hasColor || centreRadius < 0 || outterRadius < 0 || scaleDuration < 0 || alphaDelay < 0 || alphaDuration < 0) {
            throw new IllegalArgumentException("Custom attributes are required for VoiceAnimatingView");
        }
        addCircleView(color, centreRadius, outterRadius);
    }

    private Animator createAnimator(CircleView target, Property<View, Float> property, int duration, float... values) {
        return ObjectAnimator.ofFloat(target, property, values).setDuration(duration);
    }

    /**
     * Scale X and Y run together from 0 to 1 over scaleDuration, then the fade from 1 to 0 starts
     * after alphaDelay and lasts alphaDuration. The start callback resets alpha to 1 because the
     * previous cycle ended fully transparent; without it, the next growth phase would be
     * invisible.
     */
    private void startAnimationCycle() {
        animatorSet = new AnimatorSet();
        circleView.setVisibility(View.VISIBLE);
        List<Animator> scaleAnimators = new ArrayList<>();
        scaleAnimators.add(createAnimator(circleView, View.SCALE_X,scaleDuration, 0, 1));
        scaleAnimators.add(createAnimator(circleView, View.SCALE_Y,scaleDuration, 0, 1));
        AnimatorSet scaleSet = new AnimatorSet();
        scaleSet.playTogether(scaleAnimators);
        Animator fadeAnimator = createAnimator(circleView, View.ALPHA,alphaDuration, 1, 0);
        fadeAnimator.setStartDelay((long) alphaDelay);
        animatorSet.addListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animation) {
                circleView.setAlpha(1.0f);
            }

            public void onAnimationEnd(Animator animation) {
                if (VoiceAnimatingView.this.running) {
                    animatorSet.start();
                }
            }

            public void onAnimationCancel(Animator animation) {
            }

            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.playSequentially(new Animator[]{scaleSet, fadeAnimator});
        animatorSet.start();
    }

    public void startAnimating() {
        if (!this.running) {
            this.running = true;
            startAnimationCycle();
        }
    }

    /**
     * The flag is cleared and the listeners removed before end(), so the end callback that end()
     * triggers cannot start the set again.
     */
    public void stopAnimating() {
        if (running) {
            this.running = false;
            animatorSet.removeAllListeners();
            animatorSet.end();
            animatorSet = null;
            circleView.setVisibility(View.GONE);
        }
    }

    private class CircleView extends View {

        private Paint paint = new Paint();
        private final float radius;
        private final float center;

        public CircleView(Context context, int circleColor, float circleRadius, float outterSpreadRadius) {
            super(context);
            initPaint(context, circleColor);
            this.radius = circleRadius;
            this.center = outterSpreadRadius;
        }

        private void initPaint(Context context, int circleColor) {
            if (context == null) {
                throw new IllegalArgumentException("Context is null");
            }
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(circleColor);
        }

        /**
         * Hidden on attach so nothing shows until startAnimating makes it visible.
         */
        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            setVisibility(View.GONE);
        }

        /**
         * Draws two filled discs around the same centre with one paint: an inner one of radius
         * radius and one of radius center that fills the whole view. With a translucent colour,
         * the overlap reads darker.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawCircle(this.center, this.center, this.radius, paint);
            canvas.drawCircle(this.center, this.center, this.center, paint);
        }
    }

}
