/*
 * Keeps one ImageView, supplied by a subclass such as ImageListBinding, as a public final field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBindingBase extends ViewDataBinding {
   public final ImageView ivBack;

   public ImageBindingBase(Object bindingComponent, View root, ImageView ivBack) {
      super(bindingComponent, root, 0);
      this.ivBack = ivBack;
   }
}
