package com.connectsdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.remote.ui.EmptyRequestCallback;

import com.roku.api.QueryRequests;
import com.roku.core.JakuRequest;
import com.roku.core.KeypressKeyValues;
import com.roku.model.Channel;
import com.roku.request.KeypressRequest;
import com.roku.request.LaunchAppRequest;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Roku TV's ECP calls, against a local HTTP server standing in for the TV. */
@RunWith(RobolectricTestRunner.class)
public class RokuRequestTest {

    private final MockWebServer tv = new MockWebServer();
    private String url;

    @Before
    public void start() throws IOException {
        tv.start();
        url = "http://127.0.0.1:" + tv.getPort();
    }

    @After
    public void stop() throws IOException {
        tv.shutdown();
    }

    @Test
    public void keysAndLaunchesArriveAsEcpPosts() throws Exception {
        tv.enqueue(new MockResponse());
        tv.enqueue(new MockResponse());
        new RxRequestTask(null, new JakuRequest(new KeypressRequest(url, KeypressKeyValues.VOLUME_UP.getValue()), null),
                RokuRequestTypes.keypress).call();
        RecordedRequest key = tv.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST /keypress/VolumeUp", key.getMethod() + " " + key.getPath());

        new RequestTask(new JakuRequest(new LaunchAppRequest(url, "12"), null), new EmptyRequestCallback())
                .execute(RokuRequestTypes.launch);
        RecordedRequest launch = tv.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST /launch/12", launch.getMethod() + " " + launch.getPath());
    }

    @Test
    public void appListIsReadFromQueryApps() throws Exception {
        tv.enqueue(new MockResponse().setBody("<?xml version=\"1.0\"?>\n<apps>\n"
                + "<app id=\"12\" type=\"appl\" version=\"4.1\">Netflix</app>\n"
                + "<app id=\"837\" type=\"appl\" version=\"2.0\">YouTube</app>\n</apps>"));
        List<Channel> channels = QueryRequests.queryAppsRequest(url);
        assertEquals("/query/apps", tv.takeRequest().getPath());
        assertEquals(2, channels.size());
        assertEquals("837", channels.get(1).getId());
    }

    @Test
    public void unreachableOrRefusingTvFailsTheCall() throws Exception {
        tv.enqueue(new MockResponse().setResponseCode(404));
        JakuRequest refused = new JakuRequest(new KeypressRequest(url, "Bogus"), null);
        try {
            new RxRequestTask(null, refused, RokuRequestTypes.keypress).call();
            fail("a 404 must fail");
        } catch (IOException expected) {
            assertTrue(expected.getMessage().contains("404"));
        }
        tv.shutdown();
        try {
            new RxRequestTask(null, new JakuRequest(new KeypressRequest(url, "Up"), null), RokuRequestTypes.keypress).call();
            fail("an unreachable TV must fail");
        } catch (IOException expected) {
        }
    }
}
