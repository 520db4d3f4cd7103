/*
 * Holds a ProgressBar, a RecyclerView and a LinearLayout as public final fields, filled once from
 * ProgressListBinding's mapped slots. ViewDataBinding is told there are 0 observed fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressListBindingBase extends ViewDataBinding {
   public final LinearLayout emptyLayout;
   public final RecyclerView itemList;
   public final ProgressBar progressBar;

   public ProgressListBindingBase(Object bindingComponent, View root, ProgressBar progressBar, RecyclerView itemList, LinearLayout emptyLayout) {
      super(bindingComponent, root, 0);
      this.progressBar = progressBar;
      this.itemList = itemList;
      this.emptyLayout = emptyLayout;
   }
}
