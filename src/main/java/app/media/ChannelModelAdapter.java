/*
 * Shows ChannelModel items in item_device rows, with an icon from each model's image resource and
 * a marquee label. Row clicks go through ChannelModelClick to the handler given at construction.
 * setItems replaces the whole list and redraws every row.
 */
package app.media;

import app.base.BindingAdapter;
import app.binding.IconLabelBindingBase;
import app.remote.ui.SamsungLaunchHandler;
import app.util.ViewHelpers;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quanera.remote.tv.smart.R;
import com.quanera.remote.tv.smart.data.model.ChannelModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

public final class ChannelModelAdapter extends BindingAdapter {
    public final boolean useImageResource = true;
    public final String[] colors = {
        "#D10143", "#2196F3", "#2CB4F1", "#D91BFA", "#B40039", "#FFC107", "#FF9800", "#FF5722",
        "#2FF837", "#14D5ED", "#87EC13",
    };
    /**
     * Set once in the constructor and takes (position, model). The SamsungLaunchHandler passed in
     * is used directly as this callback.
     */
    public final Function2<? super Integer, ? super ChannelModel, Unit> onItemClick;

    public ChannelModelAdapter(SamsungLaunchHandler onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_device;
    }

    @Override
    public void bind(ViewDataBinding viewDataBinding, Object o, int position) {
        ChannelModel item = (ChannelModel) o;

        Intrinsics.checkNotNullParameter(viewDataBinding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");

        // Only IconLabelBindingBase bindings are filled; other bindings keep whatever they showed.
        if (viewDataBinding instanceof IconLabelBindingBase) {
            if (this.useImageResource) {
                ((IconLabelBindingBase) viewDataBinding).iconView.setImageResource(item.imageRes);
            } else {
                // Random background colour from the palette
                int parseColor = Color.parseColor(colors[Random.Default.nextInt(colors.length)]);
                ((IconLabelBindingBase) viewDataBinding).iconView.setBackgroundColor(parseColor);
            }

            IconLabelBindingBase itemBinding = (IconLabelBindingBase) viewDataBinding;
            TextView nameTxt = itemBinding.labelText;
            Intrinsics.checkNotNullExpressionValue(nameTxt, "tvName");
            ViewHelpers.setMarquee(nameTxt);

            View root = itemBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            // The click carries the position at bind time, so it stays correct only while the list
            // is not reordered without a rebind.
            ViewHelpers.setOnClick(root, new ChannelModelClick(this, position, item));
        }
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void setItems(List<ChannelModel> newData) {
        // A null list fails here, before the current items are cleared.
        Intrinsics.checkNotNullParameter(newData, "newData");

        // Clearing first and then adding leaves the adapter holding exactly newData's elements, in
        // their order. newData must not be the adapter's own items list, since that list would be
        // emptied before the copy.
        this.items.clear();
        this.items.addAll(newData);
        // A full refresh rebinds every visible row, so each row gets a fresh click handler
        // carrying its new position.
        this.notifyDataSetChanged();
    }
}
