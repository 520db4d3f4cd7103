/*
 * Base holding one RoundedImageView as a final field; it has no observed fields, so 0 is passed to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

public abstract class RoundedImageBinding extends ViewDataBinding {

    public final RoundedImageView image;

    public RoundedImageBinding(final Object bindingComponent, final View view, final RoundedImageView image) {
        super(bindingComponent, view, 0);
        this.image = image;
    }
}
