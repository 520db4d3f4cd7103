/*
 * Binds Channel items into item_device rows. Each row's icon is loaded with Glide from an icon URL
 * built from the channel id, and the label gets marquee scrolling. A click on the row goes through
 * ChannelItemClick to onItemClick with the row's position and channel.
 */
package app.media;

import app.base.BindingAdapter;
import app.binding.IconLabelBindingBase;
import app.util.ViewHelpers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.util.Preconditions;

import com.quanera.remote.tv.smart.R;
import com.connectsdk.utils.CommandHelper;
import com.roku.model.Channel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelAdapter extends BindingAdapter {
    /**
     * Click callback taking (position, channel). It must be assigned before a row is clicked,
     * because ChannelItemClick reads it from this adapter at click time.
     */
    public Function2<? super Integer, ? super Channel, Unit> onItemClick;

    @Override
    public int getLayoutId() {
        return R.layout.item_device;
    }

    @Override
    public void bind(ViewDataBinding viewDataBinding, Object o, int position) {
        Channel item = (Channel) o;

        Intrinsics.checkNotNullParameter(viewDataBinding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");

        // Bindings of any other type are left untouched, so such a row gets no icon and no click
        // handler.
        if (viewDataBinding instanceof IconLabelBindingBase) {
            IconLabelBindingBase itemBinding = (IconLabelBindingBase) viewDataBinding;

            itemBinding.iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Clips the icon to its outline, so the center-cropped image follows the view's shape.
            itemBinding.iconView.setClipToOutline(true);
            View root = itemBinding.getRoot();
            Context context = root.getContext();
            // Glide needs a context to pick a request manager; a null one fails here with Glide's
            // own message instead of deeper in the load.
            Preconditions.checkNotNull(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            Glide glide = Glide.get(context);
            RequestManager requestManager = glide.getRequestManagerRetriever().get(context);
            // The URL is built from the adapter's own context field, not the row's context,
            // together with the channel id.
            String iconURL = CommandHelper.getIconURL(this.context, item.getId());
            requestManager.getClass();
            requestManager.as(Drawable.class).load(iconURL).into(itemBinding.iconView);

            TextView nameTxt = itemBinding.labelText;
            Intrinsics.checkNotNullExpressionValue(nameTxt, "tvName");
            ViewHelpers.setMarquee(nameTxt);

            // The position is the one at bind time; if items shift without a rebind, the click
            // reports the old index.
            ViewHelpers.setOnClick(root, new ChannelItemClick(this, position, item));
        }
    }
}
