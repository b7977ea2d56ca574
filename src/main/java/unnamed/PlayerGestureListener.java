package unnamed;

import android.content.res.Resources;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns touches on the player's picture into the screen's actions. A double tap on the left third
 * of the screen runs the double-tap action and on the right third the single-tap action; a double
 * tap in the middle runs the debug-info action. A confirmed single tap toggles the controls, unless
 * the listener was made to act on single taps, in which case a single tap on the left or right
 * third runs the same action as a double tap there. A long press runs the long-press action.
 */
public class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * One of the screen's actions.
     */
    public interface Action {
        void onAction();
    }

    private final boolean actOnSingleTap;
    private Action singleTapAction;
    private Action doubleTapAction;
    private Action toggleAction;
    private Action debugInfoAction;
    private Action longPressAction;

    public PlayerGestureListener(boolean actOnSingleTap) {
        this.actOnSingleTap = actOnSingleTap;
    }

    public void setSingleTapAction(Action action) {
        this.singleTapAction = action;
    }

    public void setDoubleTapAction(Action action) {
        this.doubleTapAction = action;
    }

    public void setToggleAction(Action action) {
        this.toggleAction = action;
    }

    public void setDebugInfoAction(Action action) {
        this.debugInfoAction = action;
    }

    public void setLongPressAction(Action action) {
        this.longPressAction = action;
    }

    private static void run(Action action) {
        if (action != null) {
            action.onAction();
        }
    }

    /**
     * The screen third the event falls in: 0 left, 1 middle, 2 right. The player fills the screen,
     * so the screen width stands for the view's.
     */
    private static int thirdOf(MotionEvent event) {
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        if (width <= 0) {
            return 1;
        }
        float x = event.getRawX();
        if (x < width / 3f) {
            return 0;
        }
        return x > width * 2f / 3f ? 2 : 1;
    }

    private boolean runSideAction(MotionEvent event) {
        switch (thirdOf(event)) {
            case 0:
                run(doubleTapAction);
                return true;
            case 2:
                run(singleTapAction);
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (actOnSingleTap && runSideAction(e)) {
            return true;
        }
        run(toggleAction);
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (!runSideAction(e)) {
            run(debugInfoAction);
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        run(longPressAction);
    }
}
