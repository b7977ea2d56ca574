package unnamed;

import static unnamed.StandInSession.waitFor;

import com.torvatro.android.TivoApplication;

import haxe.lang.HxObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's small services: app exit, in the app started against the stand-in (the
 * streaming inactivity timer is PlayerTest's, through the player screen).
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
}
