package unnamed;

import static org.junit.Assert.assertTrue;

import com.torvatro.android.TivoApplication;

import haxe.lang.Function;
import haxe.lang.HxObject;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/**
 * What the job tests share: the app started against the service stand-in, and signed in to the
 * account's first DVR as the sign-in screen does.
 */
public final class StandInSession {
    public static final String USER = "viewer@example.invalid";
    public static final String PASSWORD = "opensesame";

    /**
     * The screens a test brought up (Home): stop() destroys them, as the user's screens end with
     * the session; else their models, which the core keeps, would still show in them what the next
     * test's session changes.
     */
    public static final java.util.List<org.robolectric.android.controller.ActivityController<?>> OPENED = new java.util.ArrayList<>();

    private StandInSession() {
    }

    /**
     * Starts the stand-in and waits for the core's startup. Each test has its own Application, so
     * a sign-in manager that an earlier test's application made (telling that application's model)
     * is dropped: the next use makes one for this application. It is signed out first, and the
     * connection it left current (ContextManager's, shared by the JVM) is shut, so that its
     * reconnect after the earlier test's stop() cannot replace this test's connection.
     */
    public static void start() throws Exception {
        StandInServer.start(StandInServer.DEFAULT_PORT);
        TivoApplication app = TivoApplication.getInstance();
        waitFor(() -> app.isGlobalCoreInitDone() && AppPreferences.getSharedPreferences().isReady());
        DefaultSignInManager manager = DefaultSignInManager.gSignInManager;
        if (manager != null && manager.mApplicationModelSignInListener != AppContext.getInstance().getApplicationModel()) {
            dropSignInManager();
            // The startup gave the settings logger's sign-in listener to the dropped manager: it
            // listens to the new one instead.
            AppContext core = AppContext.getInstance();
            if (core.mDeviceSettingsAnalyticsLogger != null) {
                onCore(() -> {
                    core.mDeviceSettingsAnalyticsLogger.start();
                    return null;
                });
            }
        }
    }

    /**
     * Signs the current sign-in manager out, shuts its connection and drops it: the next use makes
     * one. It no longer hears network changes (the network connection manager outlives each test).
     */
    public static void dropSignInManager() throws Exception {
        DefaultSignInManager manager = DefaultSignInManager.gSignInManager;
        onCore(() -> {
            manager.mSignInState = SignInState.SIGNED_OUT;
            manager.mSignInListener = new haxe.root.Array<>();
            AppPreferences.getNetworkConnectionManager().removeNetworkChangeListener(manager);
            ContextManager.getInstance().shutdownContext();
            return null;
        });
        DefaultSignInManager.gSignInManager = null;
    }

    /** Signs in with the account's user name and password, and picks its first DVR. */
    public static void signIn() throws Exception {
        signIn(devices -> devices.getDeviceAt(0));
    }

    /** The same, with the device that pick chooses among the account's (it may add listeners first). */
    public static void signIn(java.util.function.Function<DeviceManager, Device> pick) throws Exception {
        boolean[] multiple = new boolean[1];
        boolean[] loggedIn = new boolean[1];
        SignInListener listener = new ScreenListener(multiple, loggedIn);
        DefaultSignInManager manager = DefaultSignInManager.getInstance();
        manager.addSignInListener(listener);
        manager.serverSignIn(USER, PASSWORD);
        waitFor(() -> multiple[0]);
        manager.signInWithDevice(pick.apply(AppPreferences.getCore().getDeviceManager()));
        waitFor(() -> loggedIn[0]);
    }

    public static void stop() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            close(OPENED.get(i));
        }
        OPENED.clear();
        StandInServer.stop();
    }

    /** Pauses, stops and destroys the screen, as far as it has not gone already. */
    public static void close(org.robolectric.android.controller.ActivityController<?> screen) {
        if (screen.get().isDestroyed()) {
            return;
        }
        if (screen.get() instanceof androidx.lifecycle.LifecycleOwner) {
            androidx.lifecycle.Lifecycle.State state = ((androidx.lifecycle.LifecycleOwner) screen.get()).getLifecycle().getCurrentState();
            if (state.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
                screen.pause();
            }
            if (state.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
                screen.stop();
            }
        }
        screen.destroy();
    }

    /** Waits up to thirty seconds, letting the main looper run. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Runs the work on the core thread, as the models expect, and returns its result. */
    public static <T> T onCore(Supplier<T> work) throws InterruptedException {
        Object[] result = new Object[1];
        CountDownLatch done = new CountDownLatch(1);
        CoreThreadDispatcher.transferToCoreThread(new Function(0, 0) {
            @Override
            public Object __hx_invoke0_o() {
                result[0] = work.get();
                done.countDown();
                return null;
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        @SuppressWarnings("unchecked")
        T value = (T) result[0];
        return value;
    }

    /** Counts a model's ready and error callbacks. */
    public static class Ready extends HxObject implements ModelListener3 {
        public volatile int ready;
        public volatile int errors;

        @Override
        public void onModelStarted(boolean started) {
        }

        @Override
        public void onModelReady() {
            ready++;
        }

        @Override
        public void onModelError(ModelError error) {
            errors++;
        }
    }

    private static class ScreenListener extends HxObject implements SignInListener {
        final boolean[] multiple;
        final boolean[] loggedIn;

        ScreenListener(boolean[] multiple, boolean[] loggedIn) {
            this.multiple = multiple;
            this.loggedIn = loggedIn;
        }

        @Override
        public boolean onGetIsUiListener() {
            return true;
        }

        @Override
        public void onMultipleDevices() {
            multiple[0] = true;
        }

        @Override
        public void signInWanSuccessful(NetworkUpEvent signInInfo) {
            loggedIn[0] = true;
        }

        @Override
        public void signInLanSuccessful(NetworkUpEvent signInInfo) {
            loggedIn[0] = true;
        }
    }
}
