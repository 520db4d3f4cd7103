package app.remote.ui;

import app.media.DeviceAdapter;
import app.sony.AppInfo2;
import app.sony.AppsCallback;
import app.view.ViewUtils2;

import android.widget.LinearLayout;

import java.util.ArrayList;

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
      F4.i_2.e("viewStatus", viewStatus);
      ViewUtils2.show(viewStatus);
   }

   @Override
   public final void onAppsFetched(ArrayList<AppInfo2> apps)
   {
      // appList is replaced as a whole, so repeated fetches don't pile up duplicates. The adapter
      // gets a copy of its items, and notifyDataSetChanged redraws every row.
      fragment.appList.clear();
      fragment.appList.addAll(apps);

      DeviceAdapter adapter = fragment.deviceAdapter;
      if (adapter != null)
      {
         ArrayList<AppInfo2> newData = fragment.appList;
         F4.i_2.f("newData", newData);
         ArrayList items = adapter.items;
         items.clear();
         items.addAll(newData);
         adapter.notifyDataSetChanged();
      }

      LinearLayout viewStatus = fragment.getBinding().emptyLayout;
      F4.i_2.e("viewStatus", viewStatus);
      ViewUtils2.hide(viewStatus);
   }
}
