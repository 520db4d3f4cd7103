/*
 * Receives the result of a Launcher app-list request for ChannelFragment. On success it launches
 * LoadChannelLgCoroutine in a scope bound to the main dispatcher, so the list reaches the fragment
 * on the UI thread whatever thread the callback arrived on. On error it hides the progress bar and
 * shows the empty-state layout.
 */
package app.remote.ui;

import app.util.AppUtils;
import app.util.ViewHelpers;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.connectsdk.core.AppInfo;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class AppListCallback implements Launcher.AppListListener
{
   public final ChannelFragment fragment;

   public AppListCallback(ChannelFragment fragment)
   {
      this.fragment = fragment;
   }

   @Override
   public final void onSuccess(List<AppInfo> obj)
   {
      final List apps = (List) obj;
      CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
      // A new scope on Dispatchers.getMain() is built for each result, so the coroutine body runs
      // on the main thread.
      CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());

      // The list is passed on unchanged; the coroutine forwards it to
      // ChannelFragment.onAppsLoaded.
      BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadChannelLgCoroutine(fragment, apps, null));
   }

   @Override
   public final void onError(ServiceCommandError error)
   {
      ChannelFragment channelFragment = fragment;
      // On failure the spinner is hidden and the empty layout shown. Any list already displayed is
      // left as it was.
      ProgressBar progressBar = channelFragment.getBinding().progressBar;
      Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
      ViewHelpers.hide(progressBar);

      LinearLayout viewStatus = channelFragment.getBinding().emptyLayout;
      Intrinsics.checkNotNullExpressionValue(viewStatus, "viewStatus");
      ViewHelpers.show(viewStatus);
   }
}
