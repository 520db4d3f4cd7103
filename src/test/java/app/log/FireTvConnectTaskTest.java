/*
 * Checks the Fire TV ADB session end to end against a local TV on the loopback address. The
 * connect task reports through the session callback, the shell records each command sent, and
 * closing the session drops the connection and clears the shell.
 */
package app.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.MainLooper;
import app.remote.ui.RemoteBrandsTest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.FireTv;

/** The Fire TV ADB session against the stand-in Fire TV. */
@RunWith(RobolectricTestRunner.class)
public class FireTvConnectTaskTest {

    @Test(timeout = 60_000)
    public void connectsThenRunsShellCommandsUntilClosed() throws Exception {
        String ip = RemoteBrandsTest.loopback().getHostAddress();
        FireTv tv = new FireTv(ip);
        // The callback may run on another thread, so the list must be safe for concurrent appends.
        List<String> events = new CopyOnWriteArrayList<>();
        FireTvAdbSession session = new FireTvAdbSession(RuntimeEnvironment.getApplication());
        session.setCallback(() -> events.add("connected"));
        // run() is called on the test thread rather than scheduled, so the callback has fired by
        // the time it returns.
        new FireTvConnectTask(session, ip).run();
        assertEquals(List.of("connected"), events);
        assertTrue(tv.connected);

        session.getShell().exec("shell:input keyevent 3");
        session.close();
        // The disconnect completes asynchronously, so the test pumps the main looper until the TV
        // sees it.
        MainLooper.idleUntil(() -> !tv.connected);
        assertEquals(List.of("shell:input keyevent 3"), tv.commands);
        // After close, getShell returns null rather than a dead shell.
        assertTrue(session.getShell() == null);
        tv.stop();
    }
}
