package app.media;

import app.base.BindingAdapter;
import app.binding.IconLabelBindingBase;
import app.sony.AppInfo2;
import app.view.ViewUtils2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quanera.remote.tv.smart.R;

/**
 * Binds AppInfo2 rows into item_device. The label is appName and the icon request is built from
 * appId.
 */
public final class DeviceAdapter extends BindingAdapter {
    public E4.p_2<? super Integer, ? super AppInfo2, u4.f_2> onItemClick;

    @Override
    public int getLayoutId() {
        return R.layout.item_device;
    }

    @Override
    public void bind(ViewDataBinding viewDataBinding, Object o, int position) {
        AppInfo2 item = (AppInfo2) o;

        F4.i_2.f("binding", viewDataBinding);
        F4.i_2.f("item", item);

        if (viewDataBinding instanceof IconLabelBindingBase) {
            IconLabelBindingBase itemBinding = (IconLabelBindingBase) viewDataBinding;
            View root = itemBinding.g;
            Context context = root.getContext();
            V2.a_2.w("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).", context);
            com.bumptech.glide.b_2 glide = com.bumptech.glide.b_2.a(context);
            com.bumptech.glide.n_2 requestManager = glide.f.f(context);
            String str = item.appId;
            requestManager.getClass();
            new com.bumptech.glide.m_2<>(requestManager.a, requestManager, Drawable.class, requestManager.b).z(str).x(itemBinding.iconView);
            // Unlike the other item_device adapters here, this label gets no marquee.
            itemBinding.labelText.setText(item.appName);
            // The handler keeps the bind-time position and item.
            ViewUtils2.setOnClick(root, new DeviceItemClick(this, position, item));
        }
    }
}
