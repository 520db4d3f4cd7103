/*
 * Base holding one ImageView as a final image field; 0 is passed as the observed-field count.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleImageBinding extends ViewDataBinding {

    public final ImageView image;

    public SingleImageBinding(final Object bindingComponent, final View view, final ImageView image) {
        super(bindingComponent, view, 0);
        this.image = image;
    }
}
