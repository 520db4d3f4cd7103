package app.remote.ui;

import com.connectsdk.core.AppInfo;

import java.util.List;

/**
 * Coroutine body that hands a loaded LG app list to the ChannelFragment.
 */
@A4.e_2(c = "com.quanera.remote.tv.smart.ui.main.tab.ChannelFragment$loadChannelLG$2$onSuccess$1", f = "ChannelFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadChannelLgCoroutine extends A4.g_2 implements E4.p_2
{
   public final ChannelFragment fragment;
   public final List<AppInfo> channels;

   public LoadChannelLgCoroutine(ChannelFragment fragment, List<AppInfo> channels, y4.d_2<? super LoadChannelLgCoroutine> continuation)
   {
      super(continuation);
      this.fragment = fragment;
      this.channels = channels;
   }

   @Override
   public final y4.d_2<u4.f_2> a(Object obj, y4.d_2<?> continuation)
   {
      // Each run gets a new instance that carries the same fragment and list along with the
      // supplied continuation.
      return (y4.d_2) new LoadChannelLgCoroutine(this.fragment, this.channels, (y4.d_2) continuation);
   }

   @Override
   public final Object d(Object obj, Object obj2)
   {
      return ((LoadChannelLgCoroutine) (Object) a((N4.t_2) obj, (y4.d_2) obj2)).i(u4.f_2.a);
   }

   @Override
   public final Object i(Object obj)
   {
      u4.c_2.b(obj);

      // An exception while the list is applied is printed and swallowed, so the coroutine always
      // completes normally.
      try
      {
         ChannelFragment.onAppsLoaded(fragment, channels);
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }

      return u4.f_2.a;
   }
}
