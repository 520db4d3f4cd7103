package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImagesRelativeBinding extends ViewDataBinding {

    public final ImageView icon;

    public final ImageView avatar;

    public final RelativeLayout container;

    public final TextView label;

    /**
     * No observed local fields. All four views are supplied by the caller, and each field keeps
     * the instance passed in.
     */
    public ImagesRelativeBinding(final Object o, final View view, final ImageView icon, final ImageView avatar, final RelativeLayout container, final TextView label) {
        super(o, view, 0);
        this.icon = icon;
        this.avatar = avatar;
        this.container = container;
        this.label = label;
    }
}
