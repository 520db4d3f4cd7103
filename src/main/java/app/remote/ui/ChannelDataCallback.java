/*
 * Applies a fetched app list to ChannelFragment. onAppsFetched replaces the contents of
 * fragment.appList, copies them into the DeviceAdapter when one exists, refreshes it and hides the
 * empty layout. onFinished only shows the empty layout.
 */
package app.remote.ui;

import app.media.DeviceAdapter;
import app.sony.SonyAppInfo;
import app.sony.AppsCallback;
import app.util.ViewHelpers;

import android.widget.LinearLayout;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelDataCallback implements AppsCallback
{
   public final ChannelFragment fragment;

   public ChannelDataCallback(ChannelFragment fragment)
   {
      this.fragment = fragment;
   }

   @Override
   public final void onFinished()
   {
      LinearLayout viewStatus = fragment.getBinding().emptyLayout;
      Intrinsics.checkNotNullExpressionValue(viewStatus, "viewStatus");
      ViewHelpers.show(viewStatus);
   }

   @Override
   public final void onAppsFetched(ArrayList<SonyAppInfo> apps)
   {
      // clear followed by addAll keeps the same list object, so anything holding fragment.appList
      // sees the new contents.
      fragment.appList.clear();
      fragment.appList.addAll(apps);

      DeviceAdapter adapter = fragment.deviceAdapter;
      if (adapter != null)
      {
         ArrayList<SonyAppInfo> newData = fragment.appList;
         Intrinsics.checkNotNullParameter(newData, "newData");
         // The elements are copied into the adapter's own list, so the adapter and
         // fragment.appList stay separate lists.
         ArrayList items = adapter.items;
         items.clear();
         items.addAll(newData);
         // notifyDataSetChanged redraws every row, since no per-item change is reported.
         adapter.notifyDataSetChanged();
      }

      LinearLayout viewStatus = fragment.getBinding().emptyLayout;
      Intrinsics.checkNotNullExpressionValue(viewStatus, "viewStatus");
      ViewHelpers.hide(viewStatus);
   }
}
