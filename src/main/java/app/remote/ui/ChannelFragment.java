/*
 * On each onResume this clears the list and shows the empty view. If a TV is connected, it picks
 * one branch from the device's capability checks. That branch installs its own adapter with a
 * click handler and starts its own load of apps or channels. Results arrive later through callback
 * objects that are handed this fragment; onAppsLoaded is the receiving end of the Launcher branch.
 */
package app.remote.ui;

import app.base.BindingFragment;
import app.binding.ProgressListBindingBase;
import app.device.DeviceCapabilities;
import app.dialog.CallbackAdapter;
import app.media.AppAdapter;
import app.media.ChannelAdapter;
import app.media.ChannelModelAdapter;
import app.media.DeviceAdapter;
import app.settings.SamsungRemote;
import app.settings.SamsungRemoteStore;
import app.sony.SonyAppInfo;
import app.sony.CommandSender;
import app.util.ViewHelpers;

import com.connectsdk.TVConnected;
import com.connectsdk.core.AppInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.utils.ChannelTask;
import com.connectsdk.utils.ViewUtils;
import com.quanera.remote.tv.smart.R;
import com.quanera.remote.tv.smart.data.model.ChannelModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Page 2 of Main: the connected TV's apps or channels, loaded in the brand's own way each time
 * the page shows; a tap launches one on the TV. With no TV, or a brand without a list, the empty
 * view shows.
 */
public final class ChannelFragment extends BindingFragment<ProgressListBindingBase> {
    /** Sony: the TV's apps. */
    public final ArrayList<SonyAppInfo> appList = new ArrayList<>();
    /** Samsung: the tiles shown. */
    public ArrayList<ChannelModel> channels = new ArrayList<>();
    public boolean loading;
    /**
     * Each adapter field is replaced with a fresh instance only when its branch runs. The others
     * keep whatever an earlier resume left.
     */
    public ChannelModelAdapter samsungAdapter;
    public ChannelAdapter rokuAdapter;
    public DeviceAdapter deviceAdapter;
    public AppAdapter appAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel;
    }

    @Override
    public void onResume() {
        super.onResume();
        ProgressListBindingBase binding = getBinding();
        ConnectableDevice device = TVConnected.getInstance().getConnectableDevice();
        // The old adapter is detached first. A resume that finds no TV, or a device matching no
        // branch, then leaves an empty list under the empty view instead of stale rows.
        binding.itemList.setAdapter(null);
        ViewHelpers.show(binding.emptyLayout);
        if (!TVConnected.getInstance().isConnected()) {
            return;
        }
        // The checks run in this order, so a device that passes more than one takes the first
        // branch.
        if (DeviceCapabilities.isSamsung(device)) {
            samsungAdapter = new ChannelModelAdapter(new SamsungLaunchHandler(this));
            binding.itemList.setAdapter(samsungAdapter);
            // This is the one shared remote. Overwriting its listener makes the most recently
            // resumed fragment the receiver of the TV's messages.
            SamsungRemote entry = SamsungRemoteStore.getInstance(requireContext()).remote;
            entry.listener = new SamsungChannelCallback(this);
            // When the channel is already open, onOpen will not fire again, so the connected event
            // is replayed by hand and the app list asked for. Otherwise SamsungRemote's onOpen
            // does both itself.
            if (entry.isConnected()) {
                entry.listener.onConnected();
                entry.requestApps();
            }
        } else if (DeviceCapabilities.isRoku(device)) {
            rokuAdapter = new ChannelAdapter();
            rokuAdapter.onItemClick = new RokuLaunchHandler(this);
            binding.itemList.setAdapter(rokuAdapter);
            // ChannelTask.call runs on the io scheduler and its result is delivered on the main
            // thread. An error is only printed, and the list stays empty.
            Single.fromCallable(new ChannelTask(requireContext())::call).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CallbackAdapter(1, this)::onChannelsLoaded, Throwable::printStackTrace);
        } else if (DeviceCapabilities.isSony(device)) {
            deviceAdapter = new DeviceAdapter();
            deviceAdapter.onItemClick = new AppLoadHandler(this);
            binding.itemList.setAdapter(deviceAdapter);
            // Relies on CommandSender's baseUrl and cookie, which an earlier pairing set.
            CommandSender.fetchApps(new ChannelDataCallback(this));
        } else if (DeviceCapabilities.isLauncherSupported(device)) {
            Launcher launcher = device.getCapability(Launcher.class);
            appAdapter = new AppAdapter();
            // The launch passes no listener, so a failed launch is not reported.
            appAdapter.onItemClick = (position, app) -> {
                ViewUtils.provideHapticFeedback(getContext(), 100);
                launcher.launchApp(app.getId(), null);
                return Unit.INSTANCE;
            };
            binding.itemList.setAdapter(appAdapter);
            // Only this branch swaps the empty view for the progress bar. onAppsLoaded hides the
            // bar and brings the empty view back if no apps came.
            ViewHelpers.hide(binding.emptyLayout);
            ViewHelpers.show(binding.progressBar);
            launcher.getAppList(new AppListCallback(this));
        }
    }

    /** LG and other Connect SDK TVs: shows the apps that the TV's Launcher listed. */
    public static void onAppsLoaded(ChannelFragment fragment, List<AppInfo> apps) {
        ProgressListBindingBase binding = fragment.getBinding();
        ViewHelpers.hide(binding.progressBar);
        // The list is replaced rather than appended, so a repeated load does not duplicate rows.
        // appAdapter must already be set by the Launcher branch of onResume.
        fragment.appAdapter.items.clear();
        fragment.appAdapter.items.addAll(apps);
        fragment.appAdapter.notifyDataSetChanged();
        if (apps.isEmpty()) {
            ViewHelpers.show(binding.emptyLayout);
        }
    }
}
