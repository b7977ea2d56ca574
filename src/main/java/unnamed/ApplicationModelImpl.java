package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

import com.torvatro.android.TivoApplication;

import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.root.Array;

import java.util.function.Consumer;

/**
 * The application model. Once started it follows the app's activities: the first one resumed
 * after all paused means resuming, the last one paused pausing, the last one stopped going to
 * the background and the next one started coming back to the foreground; its listeners hear
 * these on the core thread. As a sign-in listener it knows whether the user is signed in or has
 * signed out. Its properties are the JVM's system properties.
 */
public class ApplicationModelImpl extends HxObject implements StartableApplicationModel, SignInListener, Application.ActivityLifecycleCallbacks {
	public ApplicationInfo mApplicationInfo;
	public PropertyStore mProperties;
	public Array<AppLifecycleListener> mListeners = new Array<AppLifecycleListener>();
	public boolean mIsSignedIn;
	public boolean mIsUserSignedOut;
	public int mStartedActivities;
	public int mResumedActivities;
	public boolean mInBackground;
	public boolean mPaused;

	public ApplicationModelImpl() {
		this.mApplicationInfo = new ApplicationInfo(TivoApplication.getInstance());
		this.mProperties = new PropertyStore(System.getProperties());
	}

	@Override
	public ApplicationInfo getApplicationInfo() {
		return this.mApplicationInfo;
	}

	@Override
	public PropertyStore getProperties() {
		return this.mProperties;
	}

	@Override
	public void addListener(AppLifecycleListener listener) {
		if (this.mListeners.indexOf(listener, null) == -1) {
			this.mListeners.push(listener);
		}
	}

	@Override
	public void removeListener(AppLifecycleListener listener) {
		this.mListeners.remove(listener);
	}

	@Override
	public void appStarted() {
		Application application = TivoApplication.getInstance();
		if (application != null) {
			application.registerActivityLifecycleCallbacks(this);
		}
	}

	@Override
	public void appExit() {
		Application application = TivoApplication.getInstance();
		if (application != null) {
			application.unregisterActivityLifecycleCallbacks(this);
		}
		this.notifyListeners(AppLifecycleListener::onExit);
	}

	@Override
	public boolean isOfflineMode() {
		return !this.mIsSignedIn;
	}

	@Override
	public boolean isUserSignedOut() {
		return this.mIsUserSignedOut;
	}

	/** The process runs a service but shows no activity. */
	@Override
	public boolean isRunningInBackgroundService() {
		ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
		ActivityManager.getMyMemoryState(info);
		return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE;
	}

	@Override
	public void signInLanSuccessful(NetworkUpEvent signInInfo) {
		this.onSignedIn();
	}

	@Override
	public void signInWanSuccessful(NetworkUpEvent signInInfo) {
		this.onSignedIn();
	}

	@Override
	public void signInServerSuccessful(SignInError result) {
		this.onSignedIn();
	}

	void onSignedIn() {
		this.mIsSignedIn = true;
		this.mIsUserSignedOut = false;
	}

	@Override
	public void signOutDone() {
		this.mIsSignedIn = false;
		this.mIsUserSignedOut = true;
	}

	/** Tells a copy of the listeners on the core thread. */
	void notifyListeners(final Consumer<AppLifecycleListener> call) {
		final Array<AppLifecycleListener> listeners = this.mListeners.copy();
		CoreThreadDispatcher.transferToCoreThread(new Function(0, 0) {
			@Override
			public Object __hx_invoke0_o() {
				for (int i = 0; i < listeners.length; i++) {
					call.accept(listeners.__get(i));
				}
				return null;
			}
		});
	}

	@Override
	public void onActivityStarted(Activity activity) {
		if (this.mStartedActivities++ == 0 && this.mInBackground) {
			this.mInBackground = false;
			this.notifyListeners(AppLifecycleListener::onForeground);
		}
	}

	@Override
	public void onActivityStopped(Activity activity) {
		if (this.mStartedActivities > 0 && --this.mStartedActivities == 0) {
			this.mInBackground = true;
			this.notifyListeners(AppLifecycleListener::onBackground);
		}
	}

	@Override
	public void onActivityResumed(Activity activity) {
		if (this.mResumedActivities++ == 0 && this.mPaused) {
			this.mPaused = false;
			this.notifyListeners(AppLifecycleListener::onResuming);
		}
	}

	@Override
	public void onActivityPaused(Activity activity) {
		if (this.mResumedActivities > 0 && --this.mResumedActivities == 0) {
			this.mPaused = true;
			this.notifyListeners(AppLifecycleListener::onPausing);
		}
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
	}
}
