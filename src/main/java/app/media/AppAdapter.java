/*
 * Supplies the item_device row layout and fills it in for each AppInfo. A row whose binding is not
 * an IconLabelBindingBase is left as it was inflated.
 */
package app.media;

import app.base.BindingAdapter;
import app.binding.IconLabelBindingBase;
import app.util.ViewHelpers;

import androidx.databinding.ViewDataBinding;

import com.connectsdk.core.AppInfo;
import com.quanera.remote.tv.smart.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Binds the apps of an LG (Connect SDK) TV into item_device by name; a tap goes to onItemClick. */
public final class AppAdapter extends BindingAdapter<AppInfo> {
    public Function2<? super Integer, ? super AppInfo, Unit> onItemClick;

    @Override
    public int getLayoutId() {
        return R.layout.item_device;
    }

    @Override
    public void bind(ViewDataBinding viewDataBinding, AppInfo item, int position) {
        if (viewDataBinding instanceof IconLabelBindingBase) {
            IconLabelBindingBase itemBinding = (IconLabelBindingBase) viewDataBinding;
            itemBinding.labelText.setText(item.getName());
            ViewHelpers.setMarquee(itemBinding.labelText);
            // The click object captures this adapter, the position and the item at bind time. A
            // tap therefore reports the position the row had when it was last bound.
            ViewHelpers.setOnClick(itemBinding.getRoot(), new AppItemClick(this, position, item));
        }
    }
}
