package com.torvatro.android.screens.videoplayer;

import android.content.Context;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

/**
 * Fragment that holds the player's picture. It tells its host, through Listener, of every touch on
 * the picture; the host finds the player's view through the fragment's root view.
 */
public abstract class PlayerFragment extends Fragment {
    /**
     * Hears the touches on the player's picture.
     */
    public interface Listener {
        void onUserTouch(MotionEvent event);
    }

    private Listener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Listener) {
            listener = (Listener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    protected void notifyUserTouch(MotionEvent event) {
        if (listener != null) {
            listener.onUserTouch(event);
        }
    }
}
