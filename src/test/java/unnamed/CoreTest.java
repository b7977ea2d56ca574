package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torvatro.core.service.sls.SlsEndpointId;
import com.torvatro.core.trio.Channel;
import com.torvatro.core.trio.ChannelList;
import com.torvatro.core.trio.ChannelSearch;
import com.torvatro.core.trio.ErrorCode;
import com.torvatro.core.trio.TrioError;
import com.torvatro.core.trio.TrioObject;

import haxe.root.Array;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * The core's jobs against the service stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        StandInServer.start(StandInServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopStandIn() {
        StandInServer.stop();
    }

    /** SLS gives the cloud-core context its endpoint; a request then goes there over HTTPS. */
    @Test
    public void cloudCoreContextFindsItsEndpointThroughSlsAndCompletesARequest() throws Exception {
        SlsFactory.set(new SlsService());
        CountDownLatch setUp = new CountDownLatch(1);
        CloudCoreConfigImpl config = new CloudCoreConfigImpl("tsn:7E0000000000A1", SlsEndpointId.WATCH_STICKINESS, 10000);
        ParentalSettingsListener setupListener = new ParentalSettingsListener() {
            @Override
            public void onContextSetupSuccess() {
                setUp.countDown();
            }

            @Override
            public void onContextSetupFailure(ServiceContextError error) {
            }
        };
        CloudCoreContextImpl context = new CloudCoreContextImpl(
                new CloudCoreContextParams(new Array<>(new ParentalSettingsListener[0]), config), () -> "token");
        context.addSetupListener(setupListener);
        assertTrue(setUp.await(10, TimeUnit.SECONDS));
        assertEquals("localhost", config.get_Host());
        assertEquals(StandInServer.DEFAULT_PORT, config.get_Port());

        CountDownLatch answered = new CountDownLatch(1);
        QueryResponse[] reply = new QueryResponse[1];
        boolean[] failed = new boolean[1];
        context.createTask(new ServiceTaskParams(new ChannelSearch(), (response, error) -> {
            reply[0] = response;
            failed[0] = error;
            answered.countDown();
        }, null, null));
        assertTrue(answered.await(10, TimeUnit.SECONDS));
        assertFalse(failed[0]);
        Array<Object> channels = ((ChannelList) reply[0]).get_elements();
        assertEquals(4, channels.length);
        assertTrue(channels.__get(0) instanceof Channel);
    }

    /** A service error crosses the wire as Trio JSON and comes back typed, code and text kept. */
    @Test
    public void trioErrorRoundTripsThroughJson() {
        TrioError sent = TrioError.create(ErrorCode.AUTHENTICATION_EXPIRED, "token expired");
        TrioObject received = TrioObject.fromJsonString(sent.toJsonString(null), null);
        assertTrue(received instanceof TrioError);
        assertEquals(ErrorCode.AUTHENTICATION_EXPIRED, received.mFields.get(1003));
        assertEquals("token expired", received.mFields.get(1004));
    }
}
