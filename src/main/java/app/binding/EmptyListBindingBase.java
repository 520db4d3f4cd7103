/*
 * Holds a TextView and a RecyclerView, supplied by a subclass, as public final fields, and
 * registers no observed fields with ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EmptyListBindingBase extends ViewDataBinding {
   public final TextView ivDone;
   public final RecyclerView rclLanguage;

   public EmptyListBindingBase(Object bindingComponent, View root, TextView ivDone, RecyclerView rclLanguage) {
      super(bindingComponent, root, 0);
      this.ivDone = ivDone;
      this.rclLanguage = rclLanguage;
   }
}
