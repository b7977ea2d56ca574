package com.torvatro.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A row that slides open to the left under a horizontal swipe, showing what lies under its last
 * child (the action behind the row); a swipe back, or close(), slides it shut.
 */
public class SwipeLayout extends FrameLayout {
    private final int touchSlop;
    private float downX;
    private boolean open = false;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** True while the row is shut. */
    public boolean isClosed() {
        return !open;
    }

    public void open() {
        View content = getContentView();
        if (content != null && getChildCount() > 1) {
            content.setTranslationX(-getChildAt(0).getWidth());
        }
        open = true;
    }

    public void close() {
        View content = getContentView();
        if (content != null) {
            content.setTranslationX(0);
        }
        open = false;
    }

    /** The sliding content is the last child; the ones under it are the actions. */
    private View getContentView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                return Math.abs(event.getX() - downX) > touchSlop;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (dx < -touchSlop) {
                open();
            } else if (dx > touchSlop) {
                close();
            }
        }
        return true;
    }
}
