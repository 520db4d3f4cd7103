package app.media;

import app.base.BindingAdapter;
import app.binding.IconLabelBindingBase;
import app.view.ViewUtils2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quanera.remote.tv.smart.R;
import com.connectsdk.utils.CommandHelper;
import com.roku.model.Channel;

/**
 * Binds Channel rows into the shared item_device layout. Each icon comes from a URL built from the
 * channel id, not from a local resource.
 */
public final class ChannelAdapter extends BindingAdapter {
    public E4.p_2<? super Integer, ? super Channel, u4.f_2> onItemClick;

    @Override
    public int getLayoutId() {
        return R.layout.item_device;
    }

    @Override
    public void bind(ViewDataBinding viewDataBinding, Object o, int position) {
        Channel item = (Channel) o;

        F4.i_2.f("binding", viewDataBinding);
        F4.i_2.f("item", item);

        if (viewDataBinding instanceof IconLabelBindingBase) {
            IconLabelBindingBase itemBinding = (IconLabelBindingBase) viewDataBinding;

            // Center-crop plus clip-to-outline keep a remote icon of any aspect ratio inside the
            // view's outline.
            itemBinding.iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            itemBinding.iconView.setClipToOutline(true);
            View root = itemBinding.g;
            Context context = root.getContext();
            V2.a_2.w("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).", context);
            com.bumptech.glide.b_2 glide = com.bumptech.glide.b_2.a(context);
            com.bumptech.glide.n_2 requestManager = glide.f.f(context);
            String iconURL = CommandHelper.getIconURL(this.context, item.getId());
            requestManager.getClass();
            new com.bumptech.glide.m_2<>(requestManager.a, requestManager, Drawable.class, requestManager.b).z(iconURL).x(itemBinding.iconView);

            TextView nameTxt = itemBinding.labelText;
            F4.i_2.e("tvName", nameTxt);
            ViewUtils2.setMarquee(nameTxt);

            // The same root view that supplied the context gets the click. The click uses the
            // bind-time position and channel.
            ViewUtils2.setOnClick(root, new ChannelItemClick(this, position, item));
        }
    }
}
