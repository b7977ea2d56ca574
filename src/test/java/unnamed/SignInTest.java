/*
 * Drives sign-in and device discovery: through the launcher's screen, through the LAN scan, and
 * again after the server drops out. Each test starts a StandInSession and registers Heard with the
 * sign-in manager, which appends loggedIn, multiple or failed to a list that the test polls. The
 * signIn helper logs in with the session's credentials, waits for the multiple-devices step, then
 * picks the first device and waits for success. Network discovery goes through Robolectric's
 * NsdManager shadow, and the test calls its stored discovery and resolve listeners by hand.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.StandInSession.waitFor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvatro.android.TivoApplication;
import com.torvatro.android.buckeye.R;
import com.torvatro.android.screens.guide.GuideActivity;

import com.torvatro.core.trio.ChannelList;
import com.torvatro.core.trio.ChannelSearch;
import com.torvatro.core.trio.ITrioObject;
import com.torvatro.uimodels.common.DeviceState;

import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.root.Type;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import standin.StandInServer;

/**
 * Sign-in and device discovery, against the service stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Filled by Heard and read through waitFor polls; the reconnect test clears it so that only a
     * new sign-in counts.
     */
    final List<String> heard = new ArrayList<>();
    DefaultSignInManager manager;

    @Before
    public void start() throws Exception {
        StandInSession.start();
        manager = DefaultSignInManager.getInstance();
        // Registered before any sign-in, so no callback in the test is missed.
        manager.addSignInListener(new Heard());
    }

    @After
    public void stop() {
        StandInSession.stop();
    }

    static DeviceManager devices() {
        return AppPreferences.getCore().getDeviceManager();
    }

    void signIn() throws InterruptedException {
        manager.serverSignIn(StandInSession.USER, StandInSession.PASSWORD);
        // The account has several devices, so the manager reports them and waits for one to be
        // chosen.
        waitFor(() -> heard.contains("multiple"));
        manager.signInWithDevice(devices().getDeviceAt(0));
        waitFor(() -> heard.contains("loggedIn"));
    }

    /**
     * The sign-in screen, the launcher: a wrong password is refused on screen; the right one lists
     * the DVRs, and one opens the home screen.
     */
    @Test
    public void signInThroughTheScreen() throws Exception {
        Context context = TivoApplication.getInstance();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() creates, starts and resumes the launcher, so its views exist before they are
        // looked up.
        Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        EditText userName = screen.findViewById(R.id.signInUserName);
        EditText password = screen.findViewById(R.id.signInPassword);
        TextView status = screen.findViewById(R.id.signInStatus);
        LinearLayout dvrs = screen.findViewById(R.id.signInDevices);
        userName.setText(StandInSession.USER);
        password.setText("wrong");
        screen.findViewById(R.id.signInButton).performClick();
        // Waits for the screen's failure text in the status view, then checks that no device was
        // chosen.
        waitFor(() -> screen.getString(R.string.SIGN_IN_FAILED).contentEquals(status.getText()));
        assertNull(devices().getCurrentDeviceInternal());

        password.setText(StandInSession.PASSWORD);
        screen.findViewById(R.id.signInButton).performClick();
        // Three device buttons are expected, and the first one is labelled Living Room.
        waitFor(() -> dvrs.getChildCount() == 3);
        assertEquals("Living Room", ((Button) dvrs.getChildAt(0)).getText().toString());
        dvrs.getChildAt(0).performClick();
        // Both the success callback and a started activity are needed before the started intent is
        // taken and checked.
        waitFor(() -> heard.contains("loggedIn") && Shadows.shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(GuideActivity.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("tsn:7E0000000000A1", devices().getCurrentDeviceInternal().getBodyId());
    }

    /** A DVR that the LAN scan finds is reported once, however often it announces itself. */
    @Test
    public void dvrFoundOnTheLanIsReportedOnce() throws Exception {
        List<Device> found = new ArrayList<>();
        NetworkScanManagerMobileImpl.mScanner = null;
        NetworkScanManagerMobileImpl scan = AppPreferences.getCore().getNetworkScanManager();
        scan.startDeviceScan(null, false);
        NsdManager nsd = (NsdManager) TivoApplication.getInstance().getSystemService(Context.NSD_SERVICE);
        // Discovery starts asynchronously, and announce needs the listener for this service type
        // to be registered first.
        waitFor(() -> Shadows.shadowOf(nsd).getDiscoveryListeners("_tivo-mindrpc._tcp") != null);
        // Set after the scan has started but before any announcement, so every report reaches
        // found.
        scan.setScannerListener(new LanListener(found));
        announce(nsd);
        waitFor(() -> found.size() == 1);
        // A second announcement with the same name and TSN; the 300 ms pause gives any duplicate
        // report time to appear before the count is checked.
        announce(nsd);
        Thread.sleep(300);
        assertEquals(1, found.size());
        assertEquals("tsn:7E0000000000A1", found.get(0).getBodyId());
    }

    /** The service drops the connection and comes back: on the network change the manager signs in to the DVR again. */
    @Test
    public void reconnectsAfterTheServiceDropsTheConnection() throws Exception {
        signIn();
        heard.clear();
        // Stops only the server and not the session, so the manager is still signed in and has to
        // notice the loss.
        StandInServer.stop();
        // A query finds the service gone: the context tells the manager it lost the server.
        assertTrue(ask(new ChannelSearch()).get_isError());
        // Restarted on the same port the resolved device uses.
        StandInServer.start(StandInServer.DEFAULT_PORT);
        // A new default network, as the connection manager's platform callback reports it.
        ((NetworkConnectionManagerImpl) AppPreferences.getNetworkConnectionManager()).fireNetworkChanged();
        waitFor(() -> heard.contains("loggedIn"));
        // enumEq compares Haxe enum values by constructor and arguments, because
        // SignInState.DEVICE(...) builds a new value.
        assertTrue(Type.enumEq(manager.mSignInState, SignInState.DEVICE(DeviceState.SIGNIN_DONE)));
        // The four-channel answer shows that queries work again after the reconnect.
        assertEquals(4, ((ChannelList) ask(new ChannelSearch()).get_response()).get_elements().length);
    }

    /** Asks the current context, as a model does on the core thread, and waits for the answer. */
    static Query ask(ITrioObject request) throws InterruptedException {
        // The query is built on the test thread, but its listeners are added and it is started on
        // the core thread.
        Query query = QueryFactory2.get_factory().createQuestionAnswer(request, "SignInTest", null, null);
        boolean[] answered = new boolean[1];
        Function done = new Function(0, 0) {
            @Override
            public Object __hx_invoke0_o() {
                answered[0] = true;
                return null;
            }
        };
        StandInSession.onCore(() -> {
            query.get_responseSignal().add(done);
            query.get_errorSignal().add(done);
            query.start(null, null);
            return null;
        });
        // Returns on a response or an error alike; callers check get_isError.
        waitFor(() -> answered[0]);
        return query;
    }

    /** The LAN: a DVR announces its mind RPC service, and the platform resolves it. */
    static void announce(NsdManager nsd) throws Exception {
        // First the service is found with only its name and type, as discovery reports it.
        NsdServiceInfo service = new NsdServiceInfo();
        service.setServiceName("Living Room");
        service.setServiceType("_tivo-mindrpc._tcp");
        Shadows.shadowOf(nsd).getDiscoveryListeners("_tivo-mindrpc._tcp").get(0).onServiceFound(service);
        // Found services are then resolved, so the scanner's resolve listener must exist before a
        // result can be delivered.
        waitFor(() -> Shadows.shadowOf(nsd).getResolveListeners(service) != null);
        NsdServiceInfo resolved = new NsdServiceInfo();
        resolved.setServiceName("Living Room");
        resolved.setServiceType("_tivo-mindrpc._tcp");
        // The resolved record points to loopback on the server's port and carries the TSN
        // attribute, from which the device gets the body id checked by the caller.
        resolved.setHost(InetAddress.getLoopbackAddress());
        resolved.setPort(StandInServer.DEFAULT_PORT);
        resolved.setAttribute("TSN", "7E0000000000A1");
        List<NsdManager.ResolveListener> resolving = Shadows.shadowOf(nsd).getResolveListeners(service);
        // The newest resolve listener gets the result, since each announcement can register
        // another one.
        resolving.get(resolving.size() - 1).onServiceResolved(resolved);
    }

    @Test
    public void transcoderSelectionFollowsTheDeviceData() throws Exception {
        signIn();
        // Away from home, the account's transcoder serves only once it is set up for that.
        assertNull(TranscoderSelector.selectBestTranscoder(false, false));
        // Sets the transcoder's out-of-home enabled key in the core's property store; the same
        // selection call then returns that transcoder.
        PropertyUtils.setBoolProperty(SoftTsnPreferences.getOohEnabledKey("tsn:A940000000000C3"), true,
                AppPreferences.getCore().get_shimLoader().getPropertyStore());
        assertEquals("tsn:A940000000000C3", TranscoderSelector.selectBestTranscoder(false, false).getBodyId());
    }

    /** Hears the sign-in as the sign-in screen does. */
    class Heard extends HxObject implements SignInListener {
        @Override
        public boolean onGetIsUiListener() {
            return true;
        }

        @Override
        public void signInWanSuccessful(NetworkUpEvent signInInfo) {
            heard.add("loggedIn");
        }

        @Override
        public void signInLanSuccessful(NetworkUpEvent signInInfo) {
            heard.add("loggedIn");
        }

        @Override
        public void onMultipleDevices() {
            heard.add("multiple");
        }

        @Override
        public void signInFailed(SignInError error) {
            heard.add("failed");
        }
    }

    static class LanListener extends HxObject implements NetworkScannerListener {
        final List<Device> found;

        LanListener(List<Device> found) {
            this.found = found;
        }

        @Override
        public void onDeviceDiscovered(Device device) {
            // Collects every device the scanner reports; transcoder reports are ignored, so found
            // holds DVRs only.
            found.add(device);
        }

        @Override
        public void onTransCoderDiscovered(Device device) {
        }
    }
}
