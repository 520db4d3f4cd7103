/*
 * Holds the four views that DeviceGroupBinding takes from its mapped array, as public final fields
 * set once in the constructor. The base passes 0 observed fields to ViewDataBinding, so
 * field-change callbacks have nothing to watch.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DeviceGroupBindingBase extends ViewDataBinding {
   public final TextView bottomText;
   public final ProgressBar loadingBar;
   public final ImageView thumbView;
   public final TextView topText;

   public DeviceGroupBindingBase(Object bindingComponent, View root, ImageView thumbView, ProgressBar loadingBar, TextView topText, TextView bottomText) {
      super(bindingComponent, root, 0);
      this.thumbView = thumbView;
      this.loadingBar = loadingBar;
      this.topText = topText;
      this.bottomText = bottomText;
   }
}
