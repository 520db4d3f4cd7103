/*
 * Base holding one image and two text views for a row layout; none are observed, so the superclass
 * gets 0 local fields, and the fields are fixed once the constructor returns.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextsBinding extends ViewDataBinding {

    public final ImageView icon;

    public final TextView title;

    public final TextView subtitle;

    public ImageTextsBinding(final Object bindingComponent, final View view, final ImageView icon, final TextView title, final TextView subtitle) {
        super(bindingComponent, view, 0);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }
}
