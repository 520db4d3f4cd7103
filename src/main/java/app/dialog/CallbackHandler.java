package app.dialog;

import android.content.Intent;

import com.connectsdk.service.capability.RemoteCameraControl;
import com.connectsdk.service.capability.ScreenMirroringControl;
import com.connectsdk.service.webos.lgcast.common.utils.LocalBroadcastEx;
import com.connectsdk.service.webos.lgcast.common.utils.ProgressUtil;
import com.connectsdk.service.webos.lgcast.common.utils.TimerUtil;
import com.connectsdk.service.webos.lgcast.remotecamera.api.RemoteCameraApi;
import com.connectsdk.service.webos.lgcast.screenmirroring.api.ScreenMirroringApi;
import com.google.android.play.core.review.ReviewInfo;

/**
 * One class serving three callback roles; type matters only in onReceive, and the other two
 * methods assume their own manager and data types.
 */
public final class CallbackHandler implements g3.b_2, TimerUtil.TimerListener, LocalBroadcastEx.BroadcastListener {
    public final int type;
    public final Object manager;
    public final Object data;

    public CallbackHandler(Object manager, int type, Object data) {
        this.type = type;
        this.manager = manager;
        this.data = data;
    }

    @Override
    public final void a(g3.j_2 task) {
        com.google.android.play.core.review.c_2 manager = (com.google.android.play.core.review.c_2) this.manager;
        RatingDialog dialog = (RatingDialog) this.data;
        F4.i_2.f("$manager", manager);
        F4.i_2.f("this$0", dialog);
        F4.i_2.f("task", task);
        // A failed review request just dismisses the dialog with no toast or callback.
        if (task.d()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.c();
            g3.j_2 launchReviewFlow = manager.a(dialog.initListeners, reviewInfo);
            F4.i_2.e("launchReviewFlow(...)", launchReviewFlow);
            ReviewFlowCallback callback = new ReviewFlowCallback(dialog);
            CompleteListenerAdapter adapter = new CompleteListenerAdapter(0, callback);
            g3.i_2 executor = g3.d_2.a;
            g3.f_2 listener = new g3.f_2(executor, adapter);
            // The listener is added before the completion check so a flow finishing in between is
            // still delivered.
            launchReviewFlow.b.a(listener);
            Object lock = launchReviewFlow.a;
            // Deliver right away only if the flow has already finished
            synchronized (lock) {
                if (!launchReviewFlow.c) {
                    return;
                }
            }
            launchReviewFlow.b.b(launchReviewFlow);
        } else {
            dialog.dismiss();
        }
    }

    @Override
    public final void onReceive(Intent intent) {
        switch (type) {
            // 2 routes to the remote camera API; every other type goes to screen mirroring.
            case 2:
                RemoteCameraApi.b((RemoteCameraApi) this.manager, (RemoteCameraControl.RemoteCameraErrorListener) this.data, intent);
                return;
            default:
                ScreenMirroringApi.a((ScreenMirroringApi) this.manager, (ScreenMirroringControl.ScreenMirroringErrorListener) this.data, intent);
                return;
        }
    }

    @Override
    public final void onTime() {
        // Ignores type; manager and data must be a ProgressUtil and its DismissListener.
        ProgressUtil.e((ProgressUtil) this.manager, (ProgressUtil.DismissListener) this.data);
    }
}
