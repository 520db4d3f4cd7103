package app.dispatch;

import common.MathUtils;

import android.content.Context;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.view.MotionEvent;

import androidx.profileinstaller.ProfileInstallerInitializer;

import database.ObserverRegistry;
import database.TableInvalidator;

import com.quanera.remote.tv.smart.ui.search.SearchDeviceActivity;
import com.connectsdk.TVConnected;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.webos.lgcast.common.streaming.RTPStreaming;
import com.connectsdk.service.webos.lgcast.screenmirroring.uibc.UibcAppEventDispatcher;

import app.media2.PermissionFlags;
import event.Event;
import bus.EventHub;
import logging.AppUtils;
import audio.AudioEncoder;
import audio.EncoderHandler;
import audio.AudioEncoderThread;
import listener.Listener;
import tracking.ListenerRegistry;
import work.FutureHolder;
import futures.FutureState;
import futures.ResultFuture;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

public final class ActionRunnable implements Runnable {
    
    /**
     * Selects the branch in run; any value above 8 runs the audio encoder loop.
     */
    public final int         kind;
    public final Object      owner;
    public final Object      payload;
    
    public ActionRunnable(Object owner, int i, Object payload) {
        this.kind = i;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
	    switch (this.kind) {
		    case 0: {
                Context             c   = (Context                     ) payload;
				int DELAY_JITTER_MS = 1000;
				int DELAY_MS        = 5000;
                // API 28 and above get the main-looper handler from the helper; older versions
                // construct one directly.
                Handler mainHandler = Build.VERSION.SDK_INT >= 28
                                      ? ProfileInstallerInitializer.b_2.a(Looper.getMainLooper())
                                      : new Handler(Looper.getMainLooper());
                mainHandler.postDelayed(
                    new androidx.activity.b_2(4, c),
                    DELAY_MS + new Random().nextInt(Math.max(DELAY_JITTER_MS, 1)));
			    return;
		    }
            case 1: {
                TableInvalidator invalidator = ((TableInvalidator) owner);
                String[] tablesToNotify = (String[]) payload;
                ObserverRegistry registry = invalidator.registry;
                // Observers get a copy, so the caller's array is not shared with them.
                String[] tableNames = Arrays.copyOf(tablesToNotify, tablesToNotify.length);
                // The lock is held across every notifyTables call, not just the iteration.
                synchronized (registry.observers) {
                    Iterator<Map.Entry<ObserverRegistry.TableObserver, ObserverRegistry.ObserverHandle>> iterator =
                            registry.observers.iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<ObserverRegistry.TableObserver, ObserverRegistry.ObserverHandle> entry = iterator.next();
                        ObserverRegistry.TableObserver observer = entry.getKey();
                        ObserverRegistry.ObserverHandle handle = entry.getValue();
                        // External observer keys are not notified here.
                        if (!(observer instanceof TableInvalidator.ExternalObserverKey)) {
                            handle.notifyTables(tableNames);
                        }
                    }
                }
                return;
            }
		    case 2: {
			    throw null;
		    }
            case 3: {
                Runnable command = (Runnable) owner;
                MathUtils.checkValue(payload);
                try {
                    command.run();
                } catch (Throwable t) {
                    throw null;
                }
                throw null;
            }
            case 4: {
                ListenerRegistry m_registry = ((ListenerRegistry) payload);
                List<Listener> listeners = (List<Listener>) owner;
                Iterator<Listener> it = listeners.iterator();
                while (it.hasNext()) {
                    Listener      listener   = it.next();
                    // currentValue is read again for each listener rather than once before the
                    // loop.
                    listener.onChanged(m_registry.currentValue);
                }
                return;
            }
            case 5: {
                FutureHolder signal = (FutureHolder) owner;
                ResultFuture internalFuture = (ResultFuture) payload;
                // A cancelled source future becomes a cancellation here; createFuture is only
                // called otherwise.
                if (!(signal.future.value instanceof FutureState.CancelledState)) {
                    internalFuture.complete(signal.source.createFuture());
                } else {
                    internalFuture.cancel(true);
                }
                return;
            }
            case 6: {
                SearchDeviceActivity searchDeviceActivity   = (SearchDeviceActivity) owner;
                ConnectableDevice    connectableDevice      = (ConnectableDevice) payload;
                TVConnected.getInstance().setConnectableDevice(connectableDevice);
                EventHub.getInstance().publish(new Event("key_connect"));
                PermissionFlags.granted .update(Boolean.TRUE);
                // The flag is set before onBackPressed, so it is already true while the activity
                // closes.
                searchDeviceActivity.deviceConnected = true;
                searchDeviceActivity.onBackPressed();
                return;
            }
            case 7: {
               RTPStreaming.b(
                    (RTPStreaming)owner,
                    (CountDownLatch)payload);
               return;
            }
            case 8: {
               UibcAppEventDispatcher.a(
                    (UibcAppEventDispatcher)owner,
                    (MotionEvent)payload);
                return;
            }
    		default: {
                AudioEncoderThread audioEncoderThread = (AudioEncoderThread) owner;
                CountDownLatch mSync = (CountDownLatch) payload;
				AppUtils.log("executeAudioEncoding");
                Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO);
                // Waiters are released before the encoder opens, so they may resume while handler
                // is still unset, even if open then fails.
                mSync.countDown();
                AudioEncoder audioEncoder = null;
                AppUtils.log("open (bitrate=%d, sampleRate=%d, channelCount=%d)",
                    /* bitrate= */ 0x20000,
                    /* sampleRate= */ audioEncoderThread.sampleRate,
                    /* channelCount= */ audioEncoderThread.channelCount);
                try {
                    audioEncoder = new AudioEncoder();
                    // 0x20000 is 131072, the same bitrate logged above.
                    audioEncoder.bitRate      = 0x20000;
                    audioEncoder.sampleRate   = audioEncoderThread.sampleRate;
                    audioEncoder.channelCount = audioEncoderThread.channelCount;
                    audioEncoder.open();
                } catch (Exception e) {
                    AppUtils.logError(e);
                    // On failure the encoder stays null, so no looper starts and the thread simply
                    // returns.
                    audioEncoder = null;
                }
                if (audioEncoder != null) {
                    Looper.prepare();
                    audioEncoderThread.handler
                        = new EncoderHandler(
                            audioEncoderThread
                            , Looper.myLooper()
                            , audioEncoder
                        );
                    // Blocks until this looper quits, so the close steps below run only after
                    // that.
                    Looper.loop();
                    AppUtils.log("close");
                    MediaCodec mediaCodec = null;
                    // The codec is read again before each call, stopped before it is released, and
                    // cleared afterwards.
                    if ((mediaCodec = audioEncoder.codec) != null) {
                        mediaCodec.stop();
                    }
                    if ((mediaCodec = audioEncoder.codec) != null) {
                        mediaCodec.release();
                    }
                    audioEncoder.codec      = null;
                }
                return;
    		}
    	} 
    }
}
