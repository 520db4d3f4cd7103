/*
 * Shows ImageItem entries in item_device rows, with an icon from each item's image resource and a
 * marquee label. Row clicks go through ImageItemClick to onItemClick with the position and item.
 */
package app.media;

import app.base.BindingAdapter;
import app.binding.IconLabelBindingBase;
import app.model.ImageItem;
import app.util.ViewHelpers;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quanera.remote.tv.smart.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ImageItemAdapter extends BindingAdapter {
    /**
     * Must be set before a row is clicked, because ImageItemClick reads it at click time.
     */
    public Function2<? super Integer, ? super ImageItem, Unit> onItemClick;

    @Override
    public int getLayoutId() {
        return R.layout.item_device;
    }

    @Override
    public void bind(ViewDataBinding viewDataBinding, Object o, int position) {
        ImageItem item = (ImageItem) o;

        Intrinsics.checkNotNullParameter(viewDataBinding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");

        // Only IconLabelBindingBase bindings are filled; other bindings are left as they are.
        if (viewDataBinding instanceof IconLabelBindingBase) {
            IconLabelBindingBase itemBinding = (IconLabelBindingBase) viewDataBinding;

            itemBinding.iconView.setImageResource(item.imageRes);

            TextView nameTxt = itemBinding.labelText;
            Intrinsics.checkNotNullExpressionValue(nameTxt, "tvName");
            ViewHelpers.setMarquee(nameTxt);

            View root = itemBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            // The position is captured at bind time.
            ViewHelpers.setOnClick(root, new ImageItemClick(this, position, item));
        }
    }
}
