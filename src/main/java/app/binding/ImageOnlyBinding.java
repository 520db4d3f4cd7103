/*
 * Base for bindings of a single AppCompatImageView; it passes 0 as the observed-field count and
 * stores the view once.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding extends ViewDataBinding {

    public final AppCompatImageView image;

    public ImageOnlyBinding(final Object bindingComponent, final View view, final AppCompatImageView image) {
        super(bindingComponent, view, 0);
        this.image = image;
    }
}
