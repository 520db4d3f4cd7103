/*
 * Keeps the TextView and the ImageView handed in by HowToUseBinding as public final fields. The
 * constructor takes the text view first and the image second.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HowToUseBindingBase extends ViewDataBinding {
   public final ImageView avatarView;
   public final TextView nameText;

   public HowToUseBindingBase(Object bindingComponent, View root, TextView nameText, ImageView avatarView) {
      super(bindingComponent, root, 0);
      this.nameText = nameText;
      this.avatarView = avatarView;
   }
}
