/*
 * Binds a layout with a ConstraintLayout root. mapBindings fills a four-slot array, and every
 * mapped slot goes to the base: slot 3 as progressBar, slot 1 as itemList and slot 2 as
 * emptyLayout. Construction flags pending work and requests a rebind. executeBindings() resets the
 * flag without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.quanera.remote.tv.smart.R;

public final class ProgressListBinding extends ProgressListBindingBase {
   // View id -> index in the bindings array
   public static final SparseIntArray viewIdToIndex = new SparseIntArray();
   /**
    * Pending flag; hasPendingBindings() returns true while it is non-zero.
    */
   public long pendingFlags;

   static {
      viewIdToIndex.put(R.id.rclChannel, 1);
      viewIdToIndex.put(R.id.viewStatus, 2);
      viewIdToIndex.put(R.id.progressBar, 3);
   }

   public ProgressListBinding(DataBindingComponent bindingComponent, View root) {
      // Four slots: slot 0 for the root plus the three mapped ids.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdToIndex));
   }

   private ProgressListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (ProgressBar)bindings[3], (RecyclerView)bindings[1], (LinearLayout)bindings[2]);
      // All bits are set first; invalidateAll() below overwrites the value with 1.
      this.pendingFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   /**
    * Sets pendingFlags to 1 while holding the lock, then calls requestRebind() only after releasing it.
    */
   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.pendingFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      // Reads the flag under the lock its writers use, so an update made on another thread is
      // seen.
      synchronized (this) {
         if (this.pendingFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.pendingFlags = 0L;
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // The layout declares no variables.
      return false;
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
