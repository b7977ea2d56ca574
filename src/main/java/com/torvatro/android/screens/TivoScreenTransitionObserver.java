/*
 * Reports one named screen's lifecycle to the shared screen-transition model from AppPreferences
 * and logs each callback. On create and resume the screen is marked entered or resumed and set as
 * the screen context; on pause it is suspended, and on destroy it exits.
 */
package com.torvatro.android.screens;

import com.torvatro.android.utils.TivoLogger;

import androidx.lifecycle.LifecycleOwner;
import unnamed.AppPreferences;

/**
 * Observes screen transitions
 */
public class TivoScreenTransitionObserver implements androidx.lifecycle.DefaultLifecycleObserver {
    /**
     * Given once at construction and sent with every report, so each screen needs its own
     * observer.
     */
    private final String screenName;

    public TivoScreenTransitionObserver(final String name) {
        this.screenName = name;
    }

    @Override
    public void onCreate(final LifecycleOwner owner) {
        TivoLogger.log("TivoScreenTransitionObserver", "onCreate called for " + this.screenName);
        AppPreferences.getScreenTransitionModel().screenEntered(this.screenName);
        // This observer sets the context on create and resume and never clears it, so the context
        // names the screen most recently created or resumed.
        AppPreferences.getScreenTransitionModel().setScreenContext(this.screenName);
    }

    @Override
    public void onDestroy(final LifecycleOwner owner) {
        TivoLogger.log("TivoScreenTransitionObserver", "onDestroy called for " + this.screenName);
        AppPreferences.getScreenTransitionModel().screenExited(this.screenName);
    }

    @Override
    public void onPause(final LifecycleOwner owner) {
        TivoLogger.log("TivoScreenTransitionObserver", "onPause called for " + this.screenName);
        AppPreferences.getScreenTransitionModel().screenSuspended(this.screenName);
    }

    @Override
    public void onResume(final LifecycleOwner owner) {
        TivoLogger.log("TivoScreenTransitionObserver", "onResume called for " + this.screenName);
        AppPreferences.getScreenTransitionModel().screenResumed(this.screenName);
        AppPreferences.getScreenTransitionModel().setScreenContext(this.screenName);
    }
}
