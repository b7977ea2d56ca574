package com.torvatro.android;

import android.app.Application;

import com.torvatro.android.buckeye.R;
import com.torvatro.android.framework.events.InAppEvent;
import com.torvatro.shared.util.RuntimeValueEnum;

import java.io.IOException;

import unnamed.AppContext;
import unnamed.AppPreferences;
import unnamed.BaseDownloadingService;
import unnamed.CoreListener;
import unnamed.InAppEventBus;
import unnamed.RuntimeValues;

/**
 * The application: the one instance that the screens and models reach through getInstance(). It
 * loads the runtime values and opens the preference store, then creates the core.
 */
public class TivoApplication extends Application implements CoreListener {

    private static TivoApplication sInstance;

    private volatile boolean mGlobalCoreInitDone;

    public static TivoApplication getInstance() {
        return sInstance;
    }

    /** The source of the runtime values that the app code asks through onGetBool. */
    public static TivoApplication getRuntimeValueProvider() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        try {
            RuntimeValues.load(getResources().openRawResource(R.raw.runtime_values));
        } catch (IOException e) {
            throw new IllegalStateException("runtime values unreadable", e);
        }
        AppPreferences.init(this);
        BaseDownloadingService.setContext(this);
        new AppContext(this);
    }

    public boolean onGetBool(RuntimeValueEnum key, int index, Object unused) {
        return RuntimeValues.getBool(key, index, unused);
    }

    public boolean isGlobalCoreInitDone() {
        return mGlobalCoreInitDone;
    }

    @Override
    public void onStarted() {
        mGlobalCoreInitDone = true;
        InAppEventBus.instance.emit(InAppEvent.EVENT_GLOBAL_CORE_INIT_DONE, this);
    }

    /** The app exits: the core lets its models go. */
    @Override
    public void onTerminate() {
        AppContext core = AppContext.getInstance();
        if (core != null) {
            core.appExit();
        }
        super.onTerminate();
    }
}
