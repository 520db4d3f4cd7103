/*
 * Coroutine body that applies a parsed ChannelSamsungModel to ChannelFragment on the dispatcher it
 * is launched with. A non-empty channel list in the model is appended to fragment.channels and
 * given to samsungAdapter. Otherwise fragment.channels is reset to DataHelper.defaultChannels, and
 * that list goes to the adapter. Either way the empty-state layout is hidden. launch calls invoke,
 * which builds a fresh copy through create and runs invokeSuspend once, with no suspension points.
 */
package app.remote.ui;

import app.media.ChannelModelAdapter;
import app.data.DataHelper;
import app.util.ViewHelpers;

import android.widget.LinearLayout;

import com.quanera.remote.tv.smart.data.model.ChannelModel;
import com.quanera.remote.tv.smart.data.model.ChannelSamsungModel;
import com.quanera.remote.tv.smart.data.model.ChannelsDataModel;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.quanera.remote.tv.smart.ui.main.tab.ChannelFragment$loadChannelSamsung$2$onSuccess$1", f = "ChannelFragment.kt", l = {}, m = "invokeSuspend")
public final class ChannelLoadCoroutine extends ContinuationImpl implements Function2<Object, Object, Object>
{
   public final ChannelSamsungModel model;
   public final ChannelFragment fragment;

   public ChannelLoadCoroutine(ChannelSamsungModel model, ChannelFragment fragment, Continuation<Object> continuation)
   {
      super(continuation);
      this.model = model;
      this.fragment = fragment;
   }

   @Override
   public final Continuation<Unit> create(Object obj, Continuation<?> continuation)
   {
      // Each start gets a new instance that keeps the same model and fragment but uses the
      // caller's continuation.
      return (Continuation) new ChannelLoadCoroutine(model, fragment, (Continuation) continuation);
   }

   @Override
   public final Object invoke(Object obj, Object obj2)
   {
      return ((ChannelLoadCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object obj)
   {
      // Rethrows if the coroutine was resumed with a failure, before any fragment state is
      // touched.
      ResultKt.throwOnFailure(obj);

      ChannelsDataModel data;
      ArrayList<ChannelModel> dataChannels;
      // The chain stops at a null model or null data and leaves dataChannels null. For example, a
      // model left null by a JSON parse failure goes straight to the defaults.
      if (model != null && (data = model.getData()) != null)
      {
         dataChannels = data.getDataChannels();
      }
      else
      {
         dataChannels = null;
      }

      boolean hasChannels = false;

      // A null list and an empty list both take the defaults branch; only a size of 1 or more
      // counts as having channels.
      if (dataChannels != null && model.getData().getDataChannels().size() > 0)
      {
         hasChannels = true;
      }

      if (hasChannels)
      {
         // The channels are appended, not swapped in. If fragment.channels already held 3 entries
         // and the model has 5, it ends with 8, while the adapter is given only the model's 5.
         fragment.channels.addAll(model.getData().getDataChannels());
         ChannelModelAdapter adapter = fragment.samsungAdapter;
         if (adapter != null)
         {
            ArrayList<ChannelModel> channelList = model.getData().getDataChannels();
            Intrinsics.checkNotNullExpressionValue(channelList, "getDataChannels(...)");
            adapter.setItems(channelList);
         }
      }
      else
      {
         // The defaults replace whatever fragment.channels holds, and the whole list
         // goes to the adapter.
         Collection defaultChannels = DataHelper.defaultChannels();
         fragment.channels.clear();
         fragment.channels.addAll(defaultChannels);
         ChannelModelAdapter adapter = fragment.samsungAdapter;
         if (adapter != null)
         {
            adapter.setItems(fragment.channels);
         }
      }

      LinearLayout viewStatus = fragment.getBinding().emptyLayout;
      Intrinsics.checkNotNullExpressionValue(viewStatus, "viewStatus");
      // Hidden on both branches, because each one leaves at least the default or model channels in
      // the adapter.
      ViewHelpers.hide(viewStatus);

      return Unit.INSTANCE;
   }
}
