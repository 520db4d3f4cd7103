/*
 * Base for an item layout with two images, a label and the RelativeLayout container. All four are
 * kept as final fields set once in the constructor, and the 0 given to ViewDataBinding means no
 * observed local fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImagesRelativeBinding extends ViewDataBinding {

    public final ImageView icon;

    public final ImageView imgSelected;

    public final RelativeLayout container;

    public final TextView label;

    public ImagesRelativeBinding(final Object bindingComponent, final View view, final ImageView icon, final ImageView imgSelected, final RelativeLayout container, final TextView label) {
        super(bindingComponent, view, 0);
        this.icon = icon;
        this.imgSelected = imgSelected;
        this.container = container;
        this.label = label;
    }
}
