/*
 * Checks that RxRequestTask.call turns a failing Roku ECP request into an IOException. A RokuTv
 * served on a free local port answers a launch of an unknown app with a 404, and once it is
 * stopped the keypress call cannot connect.
 */
package com.connectsdk.utils;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.roku.core.JakuRequest;
import com.roku.request.KeypressRequest;
import com.roku.request.LaunchAppRequest;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.RokuTv;

/** The Roku TV's ECP calls' error paths, against the stand-in Roku TV (keys, launches and the app list: RemoteBrandsTest, ChannelFragmentTest). */
@RunWith(RobolectricTestRunner.class)
public class RokuRequestTest {

    private RokuTv tv;
    private String url;

    @Before
    public void start() throws IOException {
        // Port 0 lets the system choose a free port; the URL is then built from the port the
        // server reports.
        tv = new RokuTv("127.0.0.1", 0);
        url = "http://127.0.0.1:" + tv.getListeningPort();
    }

    @After
    public void stop() {
        tv.stop();
    }

    @Test
    public void unreachableOrRefusingTvFailsTheCall() throws Exception {
        JakuRequest refused = new JakuRequest(new LaunchAppRequest(url, "999"), null);
        try {
            new RxRequestTask(null, refused, RokuRequestTypes.launch).call();
            fail("a 404 must fail");
        } catch (IOException expected) {
            // The status code must reach the exception's message, not only fail the call.
            assertTrue(expected.getMessage().contains("404"));
        }
        // Stopping the server mid-test leaves the next call facing a closed port; the After hook
        // calls stop again.
        tv.stop();
        try {
            new RxRequestTask(null, new JakuRequest(new KeypressRequest(url, "Up"), null), RokuRequestTypes.keypress).call();
            fail("an unreachable TV must fail");
        } catch (IOException expected) {
        }
    }
}
