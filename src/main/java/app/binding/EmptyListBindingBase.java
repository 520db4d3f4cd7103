package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EmptyListBindingBase extends ViewDataBinding {
   public final TextView emptyText;
   public final RecyclerView recyclerList;

   /**
    * Text comes first and the list second; both fields are final and never replaced.
    */
   public EmptyListBindingBase(Object bindingComponent, View root, TextView emptyText, RecyclerView recyclerList) {
      super(bindingComponent, root, 0);
      this.emptyText = emptyText;
      this.recyclerList = recyclerList;
   }
}
