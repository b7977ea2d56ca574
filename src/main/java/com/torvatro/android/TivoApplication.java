package com.torvatro.android;

import android.app.Application;

/**
 * The application: the one instance that the screens and models reach through getInstance().
 */
public class TivoApplication extends Application {

    private static TivoApplication sInstance;

    public static TivoApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }
}
