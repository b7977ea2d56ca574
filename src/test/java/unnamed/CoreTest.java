/*
 * Runs the core's startup and its question-answer queries against a StandInServer that is started
 * once for the whole class on its default port and stopped after the last test. Each query test
 * first creates a SAML context from the default sign-in config. It then calls ask, which builds
 * the query, hooks one latch to both its response and error signals, starts it on the core thread
 * and blocks until either signal fires. The cache test edits the server's JSON data between calls
 * so it can tell a cached answer from a fresh one, and restores that data in a finally block.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.torvatro.android.TivoApplication;
import com.torvatro.core.trio.ChannelList;
import com.torvatro.core.trio.ChannelSearch;
import com.torvatro.core.trio.ErrorCode;
import com.torvatro.core.trio.Id;
import com.torvatro.core.trio.RecordingSearch;
import com.torvatro.core.trio.TrioError;

import haxe.lang.Function;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * The core's jobs against the service stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    /**
     * Runs once before any test, so every query in the class reaches a server already listening on
     * DEFAULT_PORT.
     */
    @BeforeClass
    public static void startStandIn() throws Exception {
        StandInServer.start(StandInServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopStandIn() {
        // Stopped once after the last test; all tests in between share one server and its data.
        StandInServer.stop();
    }

    /** The Application creates the core, whose startup runs on the core thread and ends with onStarted. */
    @Test
    public void appStartRunsTheCoreStartup() throws Exception {
        TivoApplication app = TivoApplication.getInstance();
        // Polls every 20 ms for at most 10 s, so the asserts below fail instead of the test
        // hanging when startup never finishes.
        long deadline = System.currentTimeMillis() + 10000;
        // Both the core init flag and the shared preferences must be ready; either alone would let
        // the checks below run too early.
        while (!(app.isGlobalCoreInitDone() && AppPreferences.getSharedPreferences().isReady())
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertTrue(app.isGlobalCoreInitDone());
        assertTrue(AppPreferences.getSharedPreferences().isReady());
        assertNotNull(SessionState.gSessionId);
        assertNotNull(StartupTaskRunner.getInstance().mSampleTimer);
        // appStarted hooked the application model to the activities' lifecycle: the launcher, started
        // as the platform starts it, is resumed.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() drives the launcher through create, start and resume, so the model must count
        // exactly one resumed activity.
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        assertEquals(1, ((ApplicationModelImpl) AppPreferences.getCore().getApplicationModel()).mResumedActivities);
    }

    /** A question-answer query on the current context gets a typed reply; a service error reaches the error signal. */
    @Test
    public void questionAnswerQueryGetsTypedReplyOrError() throws Exception {
        // ask sends through whatever context is current, so each test makes its own from the
        // default sign-in config first.
        ContextManager.getInstance().createSAMLContextWithConfig(null, DefaultSignInManager.getInstance().getDefaultConfigXml());
        Query search = ask(new ChannelSearch());
        assertFalse(search.get_isError());
        assertEquals(4, ((ChannelList) search.get_response()).get_elements().length);

        RecordingSearch foreignBody = new RecordingSearch();
        // Puts into the body's field 80 an id the server does not know, so the search comes back
        // refused.
        foreignBody.mFields.set(80, new Id("tsn:0000000000000"));
        Query refused = ask(foreignBody);
        assertTrue(refused.get_isError());
        assertTrue(refused.get_response() instanceof TrioError);
        // The service's error comes back typed, its code and text kept.
        assertEquals(ErrorCode.NOT_AUTHORIZED, ((TrioError) refused.get_response()).mFields.get(1003));
        assertEquals("unknown body", ((TrioError) refused.get_response()).mFields.get(1004));
    }

    /** A cached answer is served until its time is up, counted from when it was fetched, not from its last use. */
    @Test
    public void cachedAnswerExpiresEvenWhileItIsUsed() throws Exception {
        ContextManager.getInstance().createSAMLContextWithConfig(null, DefaultSignInManager.getInstance().getDefaultConfigXml());
        // The same options object is used for all three asks below, so they share one cache entry
        // whose two-second life the sleeps are measured against.
        QueryOptions twoSeconds = new QueryOptions(true, 2, com.torvatro.core.trio.mindrpc.QueryTimeoutValue.STANDARD);
        assertEquals(4, ((ChannelList) ask(new ChannelSearch(), twoSeconds).get_response()).get_elements().length);
        org.json.JSONArray channels = StandInServer.data().getJSONArray("channels");
        // Appends a copy of the first channel to the server's data, so a fresh fetch returns 5
        // channels while a cached answer still returns 4.
        channels.put(new org.json.JSONObject(channels.getJSONObject(0).toString()));
        try {
            // At 0.6 s the entry is still fresh and the old count of 4 comes back; this use must
            // not restart its clock.
            Thread.sleep(600);
            assertEquals(4, ((ChannelList) ask(new ChannelSearch(), twoSeconds).get_response()).get_elements().length);
            // 0.6 + 1.7 = 2.3 s after the fetch, which is past the 2 s life but only 1.7 s after
            // the last use; getting 5 shows that expiry counts from the fetch.
            Thread.sleep(1700);
            assertEquals(5, ((ChannelList) ask(new ChannelSearch(), twoSeconds).get_response()).get_elements().length);
        } finally {
            // Removes the added copy even when an assert fails, so later tests still see four
            // channels.
            channels.remove(channels.length() - 1);
        }
    }

    private static Query ask(com.torvatro.core.trio.ITrioObject request) throws InterruptedException {
        return ask(request, null);
    }

    /**
     * Blocks the test thread until the query answers or fails; callers read get_isError and
     * get_response to tell which.
     */
    private static Query ask(com.torvatro.core.trio.ITrioObject request, QueryOptions options) throws InterruptedException {
        CountDownLatch answered = new CountDownLatch(1);
        // One callback serves both signals, because the latch only needs to know that some answer
        // arrived.
        Function done = new Function(0, 0) {
            @Override
            public Object __hx_invoke0_o() {
                answered.countDown();
                return null;
            }
        };
        Query query = QueryFactory2.get_factory().createQuestionAnswer(request, "CoreTest", null, options);
        // Both listeners are attached before start is scheduled, so an answer that comes back
        // quickly on the core thread cannot be missed.
        query.get_responseSignal().add(done);
        query.get_errorSignal().add(done);
        CoreThreadDispatcher.transferToCoreThread(new Function(0, 0) {
            @Override
            public Object __hx_invoke0_o() {
                query.start(null, null);
                return null;
            }
        });
        // Fails the test after 10 s without a response or an error, rather than waiting forever.
        assertTrue(answered.await(10, TimeUnit.SECONDS));
        return query;
    }
}
