package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static unnamed.StandInSession.waitFor;


import com.torvatro.android.TivoApplication;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.Offer;

import haxe.lang.HxObject;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's small services of issue 13: app exit, the pay-per-view
 * purchase check and the streaming inactivity timer, in the app started against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppServicesTest {
    final List<String> heard = new CopyOnWriteArrayList<>();

    @Before
    public void start() throws Exception {
        StandInSession.start();
    }

    @After
    public void stop() {
        StandInSession.stop();
    }

    /** App exit: the application model is told, and the HDMI model lets its listeners and reports go. */
    @Test
    public void appExitLetsTheModelsGo() throws Exception {
        ApplicationModelImpl application = (ApplicationModelImpl) AppPreferences.getCore().getApplicationModel();
        application.addListener(new Lifecycle());
        HdmiConnectionModel hdmi = (HdmiConnectionModel) AppContext.getInstance().mHdmiModel;
        hdmi.addListener(new Hdmi());
        TivoApplication.getInstance().onTerminate();
        waitFor(() -> heard.contains("exit"));
        waitFor(() -> hdmi.mListeners.length == 0);
    }

    /** PPV purchase check: a bought showing, one not bought, and one the service does not know. */
    @Test
    public void ppvPurchaseCheck() throws Exception {
        StandInSession.signIn();
        PpvOfferGetModelImpl bought = check("of.2901");
        assertTrue(heard.contains("ready of.2901"));
        assertTrue(bought.get_isAlreadyPurchased());
        PpvOfferGetModelImpl notBought = check("of.2902");
        assertTrue(heard.contains("ready of.2902"));
        assertFalse(notBought.get_isAlreadyPurchased());
        check("of.2999");
        assertTrue(heard.stream().anyMatch(h -> h.startsWith("error of.2999 ")));
        assertFalse("the error reaches the listener", heard.contains("error of.2999 null"));
    }

    /** Streaming inactivity: the timer fires a period after the last activity; activity before then starts it over. */
    @Test
    public void streamingInactivityTimer() throws Exception {
        flag("STREAMING_INACTIVITY_TIMEOUT_ENABLED");
        int period = StreamingUserActivityHandler.INACTIVITY_TIMEOUT_IN_MILLIS;
        StreamingUserActivityHandler.INACTIVITY_TIMEOUT_IN_MILLIS = 1500;
        try {
            StreamingUserActivityHandler handler = new StreamingUserActivityHandler();
            handler.setStreamingInactivityListener(new Inactivity());
            StandInSession.onCore(() -> {
                handler.fireUserActivity();
                return null;
            });
            Thread.sleep(1000);
            long last = System.currentTimeMillis();
            StandInSession.onCore(() -> {
                handler.fireUserActivity();
                return null;
            });
            Thread.sleep(1000);
            assertTrue(heard.isEmpty());
            waitFor(() -> heard.contains("timeout"));
            assertTrue(System.currentTimeMillis() - last >= 1500);
        } finally {
            StreamingUserActivityHandler.INACTIVITY_TIMEOUT_IN_MILLIS = period;
        }
    }

    /** Turns on a runtime value the way the app reads them (the shipped file turns it off again at the next start). */
    static void flag(String name) throws Exception {
        RuntimeValues.load(new ByteArrayInputStream((name + "=true\n").getBytes(StandardCharsets.UTF_8)));
    }

    /** The purchase check of the offer, started on the core thread; returns once it is ready or failed. */
    PpvOfferGetModelImpl check(String offerId) throws Exception {
        Offer offer = BookmarkRequests.set(new Offer(), 153, new Id(offerId));
        PpvOfferGetModelImpl model = new PpvOfferGetModelImpl(offer, null);
        StandInSession.onCore(() -> {
            model.setListener(new Purchase(offerId));
            model.start();
            return null;
        });
        waitFor(() -> heard.stream().anyMatch(h -> h.endsWith(" " + offerId) || h.startsWith("error " + offerId)));
        assertNotNull(model.getModelState());
        return model;
    }

    class Lifecycle extends HxObject implements AppLifecycleListener {
        @Override
        public void onPausing() {
        }

        @Override
        public void onResuming() {
        }

        @Override
        public void onBackground() {
        }

        @Override
        public void onForeground() {
        }

        @Override
        public void onExit() {
            heard.add("exit");
        }
    }

    class Hdmi extends HxObject implements HdmiListener {
        @Override
        public void onHdmiConnected() {
            heard.add("hdmi connected");
        }

        @Override
        public void onHdmiDisconnected() {
            heard.add("hdmi disconnected");
        }
    }

    class Purchase extends HxObject implements ModelListener3 {
        final String offerId;

        Purchase(String offerId) {
            this.offerId = offerId;
        }

        @Override
        public void onModelStarted(boolean started) {
        }

        @Override
        public void onModelReady() {
            heard.add("ready " + offerId);
        }

        @Override
        public void onModelError(ModelError error) {
            heard.add("error " + offerId + " " + (error == null ? null : error.getErrorCode()));
        }
    }

    class Inactivity implements StreamingInactivityListener {
        @Override
        public void onInactivityCountdownRequested() {
        }

        @Override
        public void onInactivityTimeout() {
            heard.add("timeout");
        }
    }
}
