/*
 * Wires a row thumbnail to DeviceGroupAdapter's onIconClick, but only while the TVConnected
 * singleton reports a connectable device.
 */
package app.media;

import app.binding.DeviceGroupBindingBase;

import com.connectsdk.TVConnected;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Thumbnail click on a group row. It hands that row's thumbnail and progress views to onIconClick.
 * binding must be a DeviceGroupBindingBase.
 */
public final class ConnectIconClick extends Lambda implements Function1 {
    /**
     * The adapter is kept so that onIconClick is read at click time, not when the row was bound.
     */
    public final DeviceGroupAdapter adapter;
    /**
     * Kept as the general binding type and cast to DeviceGroupBindingBase on each click.
     */
    public final ViewDataBinding binding;

    public ConnectIconClick(final DeviceGroupAdapter adapter, final ViewDataBinding binding) {
        super(1);
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public final Object invoke(final Object o) {
        View view = (View) o;

        // With no connectable device the click does nothing, and onIconClick is not called.
        if (TVConnected.getInstance().getConnectableDevice() != null) {
            Function2<? super ImageView, ? super ProgressBar, Unit> onIconClick = this.adapter.onIconClick;
            ImageView imgConnect = ((DeviceGroupBindingBase) this.binding).thumbView;
            // These checks fail fast, before the callback runs, if the binding lacks either view.
            Intrinsics.checkNotNullExpressionValue(imgConnect, "imgConnect");
            ProgressBar progressConnect = ((DeviceGroupBindingBase) this.binding).loadingBar;
            Intrinsics.checkNotNullExpressionValue(progressConnect, "progressConnect");
            onIconClick.invoke(imgConnect, progressConnect);
        }
        return Unit.INSTANCE;
    }
}
