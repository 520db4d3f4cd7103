/*
 * Base class for ContainerBinding that keeps the supplied container layout as a public final field
 * and tells ViewDataBinding there are 0 observed fields.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBindingBase extends ViewDataBinding {
   public final RelativeLayout containerLayout;

   public ContainerBindingBase(Object bindingComponent, View root, RelativeLayout containerLayout) {
      super(bindingComponent, root, 0);
      this.containerLayout = containerLayout;
   }
}
