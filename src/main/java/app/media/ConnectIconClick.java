package app.media;

import app.binding.ThumbnailBindingBase;

import com.connectsdk.TVConnected;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

/**
 * Thumbnail click on a group row. It hands that row's thumbnail and progress views to onIconClick.
 * binding must be a ThumbnailBindingBase.
 */
public final class ConnectIconClick extends F4.j_2 implements E4.l_2 {
    public final DeviceGroupAdapter adapter;
    public final ViewDataBinding binding;

    public ConnectIconClick(final DeviceGroupAdapter adapter, final ViewDataBinding binding) {
        super(1);
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public final Object f(final Object o) {
        View view = (View) o;

        // While getConnectableDevice() is null, the click does nothing.
        if (TVConnected.getInstance().getConnectableDevice() != null) {
            E4.p_2<? super ImageView, ? super ProgressBar, u4.f_2> onIconClick = this.adapter.onIconClick;
            ImageView imgConnect = ((ThumbnailBindingBase) this.binding).thumbView;
            F4.i_2.e("imgConnect", imgConnect);
            ProgressBar progressConnect = ((ThumbnailBindingBase) this.binding).loadingBar;
            F4.i_2.e("progressConnect", progressConnect);
            onIconClick.d(imgConnect, progressConnect);
        }
        return u4.f_2.a;
    }
}
