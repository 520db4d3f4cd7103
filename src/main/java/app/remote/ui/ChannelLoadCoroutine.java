package app.remote.ui;

import app.media.ChannelModelAdapter;
import app.data.DataHelper;
import app.view.ViewUtils2;

import android.widget.LinearLayout;

import com.quanera.remote.tv.smart.data.model.ChannelModel;
import com.quanera.remote.tv.smart.data.model.ChannelSamsungModel;
import com.quanera.remote.tv.smart.data.model.ChannelsDataModel;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Applies parsed Samsung channel data, or falls back to the default channels when the model, its
 * data or its channel list is null or empty.
 */
@A4.e_2(c = "com.quanera.remote.tv.smart.ui.main.tab.ChannelFragment$loadChannelSamsung$2$onSuccess$1", f = "ChannelFragment.kt", l = {}, m = "invokeSuspend")
public final class ChannelLoadCoroutine extends A4.g_2 implements E4.p_2
{
   public final ChannelSamsungModel model;
   public final ChannelFragment fragment;

   public ChannelLoadCoroutine(ChannelSamsungModel model, ChannelFragment fragment, y4.d_2<? super ChannelLoadCoroutine> continuation)
   {
      super(continuation);
      this.model = model;
      this.fragment = fragment;
   }

   @Override
   public final y4.d_2<u4.f_2> a(Object obj, y4.d_2<?> continuation)
   {
      return (y4.d_2) new ChannelLoadCoroutine(model, fragment, (y4.d_2) continuation);
   }

   @Override
   public final Object d(Object obj, Object obj2)
   {
      return ((ChannelLoadCoroutine) (Object) a((N4.t_2) obj, (y4.d_2) obj2)).i(u4.f_2.a);
   }

   @Override
   public final Object i(Object obj)
   {
      u4.c_2.b(obj);

      ChannelsDataModel data;
      ArrayList<ChannelModel> dataChannels;
      if (model != null && (data = model.getData()) != null)
      {
         dataChannels = data.getDataChannels();
      }
      else
      {
         dataChannels = null;
      }

      boolean hasChannels = false;

      // A null list and an empty list both count as no channels. Once dataChannels is non-null,
      // model.getData() here is non-null too.
      if (dataChannels != null && model.getData().getDataChannels().size() > 0)
      {
         hasChannels = true;
      }

      if (hasChannels)
      {
         // Parsed channels are appended to fragment.channels, but the adapter receives only the
         // parsed list, so the two can differ.
         fragment.channels.addAll(model.getData().getDataChannels());
         ChannelModelAdapter adapter = fragment.channelAdapter;
         if (adapter != null)
         {
            ArrayList<ChannelModel> channelList = model.getData().getDataChannels();
            F4.i_2.e("getDataChannels(...)", channelList);
            adapter.setItems(channelList);
         }
      }
      else
      {
         // Defaults are appended to whatever fragment.channels already holds, and the whole list
         // goes to the adapter.
         Collection defaultChannels = DataHelper.defaultChannels();
         fragment.channels.addAll(defaultChannels);
         ChannelModelAdapter adapter = fragment.channelAdapter;
         if (adapter != null)
         {
            adapter.setItems(fragment.channels);
         }
      }

      // The empty-state view is hidden in both branches.
      LinearLayout viewStatus = fragment.getBinding().emptyLayout;
      F4.i_2.e("viewStatus", viewStatus);
      ViewUtils2.hide(viewStatus);

      return u4.f_2.a;
   }
}
