/*
 * Each row's icon is loaded through Glide into iconView. A click on the row goes through
 * DeviceItemClick to onItemClick with the row's position and item.
 */
package app.media;

import app.base.BindingAdapter;
import app.binding.IconLabelBindingBase;
import app.sony.SonyAppInfo;
import app.util.ViewHelpers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.util.Preconditions;

import com.quanera.remote.tv.smart.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds SonyAppInfo rows into item_device. The label is appName and the icon request is built from
 * iconUrl.
 */
public final class DeviceAdapter extends BindingAdapter {
    /**
     * Takes (position, app). It must be assigned before a row is clicked, because DeviceItemClick
     * reads it from this adapter at click time.
     */
    public Function2<? super Integer, ? super SonyAppInfo, Unit> onItemClick;

    @Override
    public int getLayoutId() {
        return R.layout.item_device;
    }

    @Override
    public void bind(ViewDataBinding viewDataBinding, Object o, int position) {
        SonyAppInfo item = (SonyAppInfo) o;

        Intrinsics.checkNotNullParameter(viewDataBinding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");

        // Other binding types are skipped, which leaves the row without an icon, a label or a
        // click handler.
        if (viewDataBinding instanceof IconLabelBindingBase) {
            IconLabelBindingBase itemBinding = (IconLabelBindingBase) viewDataBinding;
            View root = itemBinding.getRoot();
            Context context = root.getContext();
            // Glide resolves its request manager from this context; a null context stops here with
            // Glide's message.
            Preconditions.checkNotNull(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            Glide glide = Glide.get(context);
            RequestManager requestManager = glide.getRequestManagerRetriever().get(context);
            String str = item.iconUrl;
            requestManager.getClass();
            // Glide loads the URL asynchronously into this row's icon view, so a rebind of the
            // view with a new URL replaces the earlier request for it.
            requestManager.as(Drawable.class).load(str).into(itemBinding.iconView);
            itemBinding.labelText.setText(item.appName);
            // The position is the index at bind time.
            ViewHelpers.setOnClick(root, new DeviceItemClick(this, position, item));
        }
    }
}
