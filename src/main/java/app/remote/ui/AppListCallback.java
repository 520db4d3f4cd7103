package app.remote.ui;

import app.util.AppUtils;
import app.view.ViewUtils2;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.List;

public final class AppListCallback implements Launcher.AppListListener
{
   public final ChannelFragment fragment;

   public AppListCallback(ChannelFragment fragment)
   {
      this.fragment = fragment;
   }

   /**
    * The list is assumed to hold AppInfo elements and is applied inside a coroutine rather than
    * here.
    */
   @Override
   public final void onSuccess(Object obj)
   {
      final List apps = (List) obj;
      kotlinx.coroutines.scheduling.c_2 defaultScheduler = N4.D_2.a;
      N4.t_2 scope = AppUtils.createScope(kotlinx.coroutines.internal.n_2.a);

      AppUtils.launch(scope, null, new LoadChannelLgCoroutine(fragment, apps, null), 3);
   }

   @Override
   public final void onError(ServiceCommandError error)
   {
      ChannelFragment channelFragment = fragment;
      ProgressBar progressBar = channelFragment.getBinding().progressBar;
      F4.i_2.e("progressBar", progressBar);
      ViewUtils2.hide(progressBar);

      LinearLayout viewStatus = channelFragment.getBinding().emptyLayout;
      F4.i_2.e("viewStatus", viewStatus);
      ViewUtils2.show(viewStatus);
   }
}
