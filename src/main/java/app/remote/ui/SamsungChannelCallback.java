/*
 * Listener for SamsungRemote events that fills ChannelFragment's channel list. When TVConnected
 * reports a connection, onConnected installs a new list of DataHelper.defaultChannels, gives it to
 * samsungAdapter and hides the empty layout. onResponse parses the channel JSON from
 * DataHelper.readChannelJson into a ChannelSamsungModel. It then launches ChannelLoadCoroutine in
 * the fragment's lifecycle scope to apply that model on the main dispatcher, and right away resets
 * fragment.channels to the defaults and pushes them to the adapter.
 */
package app.remote.ui;

import app.media.ChannelModelAdapter;
import app.data.DataHelper;
import app.settings.SamsungRemote;
import app.util.AppUtils;
import app.util.ViewHelpers;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.quanera.remote.tv.smart.data.model.ChannelSamsungModel;
import com.connectsdk.TVConnected;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class SamsungChannelCallback implements SamsungRemote.Listener
{
    public final ChannelFragment fragment;

    public SamsungChannelCallback(ChannelFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onConnected()
    {
        if (TVConnected.getInstance().isConnected())
        {
            ArrayList channelList = new ArrayList();
            // A new list object replaces fragment.channels, so any earlier holder of the old list
            // no longer sees updates.
            fragment.channels = channelList;
            final Collection defaultChannels = DataHelper.defaultChannels();
            fragment.channels.addAll(defaultChannels);
            ChannelModelAdapter adapter = fragment.samsungAdapter;
            if (adapter != null)
            {
                adapter.setItems(fragment.channels);
            }

            final LinearLayout viewStatus = fragment.getBinding().emptyLayout;
            Intrinsics.checkNotNullExpressionValue(viewStatus, "viewStatus");
            ViewHelpers.hide(viewStatus);
        }

    }

    @Override
    public final void onResponse(String response)
    {
        fragment.loading = true;
        Context context = fragment.requireContext();

        ChannelSamsungModel model = null;

        try
        {
            DataHelper.readChannelJson(context);
            // Gson maps the JSON onto ChannelSamsungModel. On a JsonSyntaxException, model stays
            // null and ChannelLoadCoroutine later falls back to the default channels.
            Object parsed = (new Gson()).fromJson(DataHelper.readChannelJson(context), ChannelSamsungModel.class);
            Intrinsics.checkNotNullExpressionValue(parsed, "fromJson(...)");
            model = (ChannelSamsungModel) parsed;
        }
        catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }

        fragment.channels.clear();
        Lifecycle lifecycle = fragment.getLifecycle();
        Intrinsics.checkNotNullParameter(lifecycle, "<this>");

        AtomicReference<Object> scopeRef = lifecycle.getInternalScopeRef();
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

            CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
            // SupervisorJob keeps one failing child from cancelling the whole scope.
            // Main.immediate runs work at once when already on the main thread.
            CoroutineContext coroutineContext = SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate());
            coroutineScope = new LifecycleCoroutineScopeImpl(lifecycle, coroutineContext);

            do
            {
                // compareAndSet lets only one thread install its scope. A thread that loses sees
                // the winner's scope on the next pass of the outer loop and uses it, so register
                // runs once per lifecycle.
                if (scopeRef.compareAndSet(null, coroutineScope))
                {
                    CoroutineDispatcher scheduler = Dispatchers.getDefault();
                    // register ties the scope to the lifecycle, so its coroutines are cancelled
                    // when the lifecycle is destroyed.
                    coroutineScope.register();
                    scope = coroutineScope;
                    break loop;
                }
            } while (scopeRef.get() == null);
        }

        CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        // The coroutine runs on Dispatchers.Main in place of the scope's immediate dispatcher, and
        // it is cancelled along with the fragment's lifecycle.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ChannelLoadCoroutine(model, fragment, null));

        fragment.loading = true;
        fragment.channels.clear();
        // The defaults are installed here at once, whenever the coroutine itself gets to run.
        final Collection defaultChannels = DataHelper.defaultChannels();
        fragment.channels.addAll(defaultChannels);
        ChannelModelAdapter adapter = fragment.samsungAdapter;
        if (adapter != null)
        {
            adapter.setItems(fragment.channels);
        }

        final LinearLayout viewStatus = fragment.getBinding().emptyLayout;
        Intrinsics.checkNotNullExpressionValue(viewStatus, "viewStatus");
        ViewHelpers.hide(viewStatus);
    }
}
