package app.remote.ui;

import app.media.ChannelModelAdapter;
import app.data.DataHelper;
import app.settings.DeviceSettingsEntry;
import app.util.AppUtils;
import app.view.ViewUtils2;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.quanera.remote.tv.smart.data.model.ChannelSamsungModel;
import com.connectsdk.TVConnected;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Fills the channel list with defaults, and on a response also parses the stored channel JSON.
 */
public final class SamsungChannelCallback implements DeviceSettingsEntry.Listener
{
    public final ChannelFragment fragment;

    public SamsungChannelCallback(ChannelFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onConnected()
    {
        // Runs only while the global TV connection reports connected. A new list replaces the
        // fragment's reference before the defaults are added.
        if (TVConnected.getInstance().isConnected())
        {
            ArrayList channelList = new ArrayList();
            fragment.channels = channelList;
            final Collection defaultChannels = DataHelper.defaultChannels();
            fragment.channels.addAll(defaultChannels);
            ChannelModelAdapter adapter = fragment.channelAdapter;
            if (adapter != null)
            {
                adapter.setItems(fragment.channels);
            }

            final LinearLayout viewStatus = fragment.getBinding().emptyLayout;
            F4.i_2.e("viewStatus", viewStatus);
            ViewUtils2.hide(viewStatus);
        }

    }

    @Override
    public final void onResponse(String responseCode)
    {
        fragment.loading = true;
        Context context = fragment.Q();

        ChannelSamsungModel model = null;

        // If parsing throws, model stays null and ChannelLoadCoroutine falls back to the default
        // channels.
        try
        {
            M4.l_2.g1(responseCode, "");
            DataHelper.readChannelJson(context);
            Object parsed = (new G3.h_2()).a(DataHelper.readChannelJson(context));
            F4.i_2.e("fromJson(...)", parsed);
            model = (ChannelSamsungModel) parsed;
        }
        catch (G3.r_2 e)
        {
            e.printStackTrace();
        }

        fragment.channels.clear();
        androidx.lifecycle.f_2 lifecycle = fragment.M;
        F4.i_2.f("<this>", lifecycle);

        AtomicReference<Object> scopeRef = lifecycle.a;
        LifecycleCoroutineScopeImpl scope;

        // Reuse the lifecycle's coroutine scope, creating and registering it on first use
        loop:
        while (true)
        {
            LifecycleCoroutineScopeImpl coroutineScope = (LifecycleCoroutineScopeImpl) scopeRef.get();
            if (coroutineScope != null)
            {
                scope = coroutineScope;
                break;
            }

            kotlinx.coroutines.scheduling.c_2 defaultScheduler = N4.D_2.a;
            y4.f_2 coroutineContext = y4.f_2.a_2.a_3.c(new N4.d0_2(null), kotlinx.coroutines.internal.n_2.a.k0());
            coroutineScope = new LifecycleCoroutineScopeImpl(lifecycle, coroutineContext);

            do
            {
                // compareAndSet lets only one scope instance ever be stored. A caller that loses
                // the race leaves this loop, goes round the outer loop and uses the stored scope
                // instead.
                if (scopeRef.compareAndSet(null, coroutineScope))
                {
                    kotlinx.coroutines.scheduling.c_2 scheduler = N4.D_2.a;
                    // Only the caller whose instance was stored launches this registration
                    // coroutine.
                    AppUtils.launch(coroutineScope, kotlinx.coroutines.internal.n_2.a.k0(), new androidx.lifecycle.h_2(coroutineScope, null), 2);
                    scope = coroutineScope;
                    break loop;
                }
            } while (scopeRef.get() == null);
        }

        kotlinx.coroutines.scheduling.c_2 defaultScheduler = N4.D_2.a;
        // ChannelLoadCoroutine appends to fragment.channels, the same list that is cleared and
        // refilled with defaults below.
        AppUtils.launch(scope, kotlinx.coroutines.internal.n_2.a, new ChannelLoadCoroutine(model, fragment, null), 2);

        fragment.loading = true;
        fragment.channels.clear();
        final Collection defaultChannels = DataHelper.defaultChannels();
        fragment.channels.addAll(defaultChannels);
        ChannelModelAdapter adapter = fragment.channelAdapter;
        if (adapter != null)
        {
            adapter.setItems(fragment.channels);
        }

        final LinearLayout viewStatus = fragment.getBinding().emptyLayout;
        F4.i_2.e("viewStatus", viewStatus);
        ViewUtils2.hide(viewStatus);
    }
}
