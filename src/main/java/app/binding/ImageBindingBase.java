package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings exposing one ImageView, assigned once from the constructor.
 */
public abstract class ImageBindingBase extends ViewDataBinding {
   public final ImageView imageView;

   public ImageBindingBase(Object bindingComponent, View root, ImageView imageView) {
      super(bindingComponent, root, 0);
      this.imageView = imageView;
   }
}
