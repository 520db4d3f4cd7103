package com.connectsdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.MainLooper;
import app.remote.ui.EmptyRequestCallback;

import com.roku.api.QueryRequests;
import com.roku.core.JakuRequest;
import com.roku.core.KeypressKeyValues;
import com.roku.model.Channel;
import com.roku.request.KeypressRequest;
import com.roku.request.LaunchAppRequest;

import java.io.IOException;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.RokuTv;

/** The Roku TV's ECP calls, against the stand-in Roku TV. */
@RunWith(RobolectricTestRunner.class)
public class RokuRequestTest {

    private RokuTv tv;
    private String url;

    @Before
    public void start() throws IOException {
        tv = new RokuTv("127.0.0.1", 0, "12=Netflix", "837=YouTube");
        url = "http://127.0.0.1:" + tv.getListeningPort();
    }

    @After
    public void stop() {
        tv.stop();
    }

    @Test
    public void keysAndLaunchesArriveAsEcpPosts() throws Exception {
        new RxRequestTask(null, new JakuRequest(new KeypressRequest(url, KeypressKeyValues.VOLUME_UP.getValue()), null),
                RokuRequestTypes.keypress).call();
        assertEquals(List.of("VolumeUp"), tv.keypresses);

        new RequestTask(new JakuRequest(new LaunchAppRequest(url, "12"), null), new EmptyRequestCallback())
                .execute(RokuRequestTypes.launch);
        MainLooper.idleUntil(() -> !tv.launches.isEmpty());
        assertEquals(List.of("12"), tv.launches);
    }

    @Test
    public void appListIsReadFromQueryApps() throws Exception {
        List<Channel> channels = QueryRequests.queryAppsRequest(url);
        assertEquals(2, channels.size());
        assertEquals("837", channels.get(1).getId());
    }

    @Test
    public void unreachableOrRefusingTvFailsTheCall() throws Exception {
        JakuRequest refused = new JakuRequest(new LaunchAppRequest(url, "999"), null);
        try {
            new RxRequestTask(null, refused, RokuRequestTypes.launch).call();
            fail("a 404 must fail");
        } catch (IOException expected) {
            assertTrue(expected.getMessage().contains("404"));
        }
        tv.stop();
        try {
            new RxRequestTask(null, new JakuRequest(new KeypressRequest(url, "Up"), null), RokuRequestTypes.keypress).call();
            fail("an unreachable TV must fail");
        } catch (IOException expected) {
        }
    }
}
