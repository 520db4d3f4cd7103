/*
 * Keeps the icon ImageView and the label TextView supplied by IconLabelBinding as public final
 * fields, passing 0 observed fields to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBindingBase extends ViewDataBinding {
   public final ImageView iconView;
   public final TextView labelText;

   public IconLabelBindingBase(Object bindingComponent, View root, ImageView iconView, TextView labelText) {
      super(bindingComponent, root, 0);
      this.iconView = iconView;
      this.labelText = labelText;
   }
}
