/*
 * Coroutine body launched by AppListCallback that hands the fetched AppInfo list to
 * ChannelFragment.onAppsLoaded. create and invoke build a fresh instance for each start and run
 * invokeSuspend, which finishes in one pass with no suspension points.
 */
package app.remote.ui;

import com.connectsdk.core.AppInfo;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.quanera.remote.tv.smart.ui.main.tab.ChannelFragment$loadChannelLG$2$onSuccess$1", f = "ChannelFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadChannelLgCoroutine extends ContinuationImpl implements Function2<Object, Object, Object>
{
   public final ChannelFragment fragment;
   public final List<AppInfo> apps;

   public LoadChannelLgCoroutine(ChannelFragment fragment, List<AppInfo> apps, Continuation<Object> continuation)
   {
      super(continuation);
      this.fragment = fragment;
      this.apps = apps;
   }

   @Override
   public final Continuation<Unit> create(Object obj, Continuation<?> continuation)
   {
      return (Continuation) new LoadChannelLgCoroutine(this.fragment, this.apps, (Continuation) continuation);
   }

   @Override
   public final Object invoke(Object obj, Object obj2)
   {
      return ((LoadChannelLgCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object obj)
   {
      ResultKt.throwOnFailure(obj);

      try
      {
         // Any exception from onAppsLoaded is printed and swallowed. The coroutine therefore
         // completes normally and neither cancels its scope nor reaches the main thread's
         // uncaught-exception handler.
         ChannelFragment.onAppsLoaded(fragment, apps);
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }

      return Unit.INSTANCE;
   }
}
