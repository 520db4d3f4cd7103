package app.remote.ui;

import app.actions.ActionListener;
import app.events.EventCallback;
import app.signals.SignalSource;
import app.values.ValueObserver;

import android.content.Intent;
import android.os.Message;

import com.connectsdk.service.capability.RemoteCameraControl;
import com.connectsdk.service.capability.ScreenMirroringControl;
import com.connectsdk.service.webos.lgcast.common.utils.HandlerThreadEx;
import com.connectsdk.service.webos.lgcast.common.utils.LocalBroadcastEx;
import com.connectsdk.service.webos.lgcast.common.utils.ProgressUtil;
import com.connectsdk.service.webos.lgcast.common.utils.TimerUtil;
import com.connectsdk.service.webos.lgcast.remotecamera.api.RemoteCameraApi;
import com.connectsdk.service.webos.lgcast.screenmirroring.api.ScreenMirroringApi;
import com.connectsdk.service.webos.lgcast.screenmirroring.service.MirroringService;
import com.connectsdk.service.webos.lgcast.screenmirroring.uibc.UibcAccessibilityService;

/**
 * A single class serves several callback interfaces, and each callback casts target to the type it
 * expects; an instance must only be registered where its target fits that callback, or the cast
 * throws ClassCastException.
 */
public final class DelegatingListener implements EventCallback, TimerUtil.TimerListener, LocalBroadcastEx.BroadcastListener, ActionListener, HandlerThreadEx.HandlerCallback, ValueObserver, SignalSource.Listener
{
   public final int kind;
   public final Object target;

   public DelegatingListener(int kind, Object target)
   {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onChanged(Object o)
   {
      // Changes no state, but the cast still throws if target is not a ChannelFragment.
      ChannelFragment fragment = (ChannelFragment) target;
      int flag = ChannelFragment.cachedFlag;
      F4.i_2.f("this$0", fragment);
   }

   @Override
   public final void dispatch()
   {
      MirroringService.c((MirroringService) target);
   }

   @Override
   public final void handleMessage(Message message)
   {
      UibcAccessibilityService.a((UibcAccessibilityService) target, message);
   }

   @Override
   public final void onReceive(Intent intent)
   {
      // Only onReceive looks at kind; the other callbacks ignore it.
      int kind = this.kind;
      Object target = this.target;

      // kind 2 forwards to the remote camera, every other kind to screen mirroring
      switch (kind)
      {
         case 2 ->
         {
            // With kind 2, target must be a RemoteCameraStartListener; for any other kind it must
            // be a ScreenMirroringStartListener.
            RemoteCameraApi.e((RemoteCameraControl.RemoteCameraStartListener) target, intent);
         }
         default ->
         {
            ScreenMirroringApi.d((ScreenMirroringControl.ScreenMirroringStartListener) target, intent);
         }
      }
   }

   @Override
   public final void onTime()
   {
      ProgressUtil.a((ProgressUtil) target);
   }
}
