package com.torvatro.android.screens.videoplayer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * The player fragment whose root view is ExoPlayer's PlayerView. The screen draws its own
 * controls, so the view's controller is off; touches go to the host.
 */
public class PlayerViewFragment extends PlayerFragment {

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PlayerView playerView = new PlayerView(inflater.getContext());
        playerView.setUseController(false);
        playerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        playerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                notifyUserTouch(event);
                return true;
            }
        });
        return playerView;
    }
}
