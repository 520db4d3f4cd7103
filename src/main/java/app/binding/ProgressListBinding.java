package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public final class ProgressListBinding extends ProgressListBindingBase {
   // View id -> index in the bindings array
   public static final SparseIntArray viewIdToIndex = new SparseIntArray();
   public long pendingFlags;

   static {
      viewIdToIndex.put(2131296756, 1);
      viewIdToIndex.put(2131296976, 2);
      viewIdToIndex.put(2131296747, 3);
   }

   public ProgressListBinding(DataBindingComponent bindingComponent, View root) {
      // Four slots: slot 0 plus the three mapped ids; every mapped view is kept as a field.
      Object[] bindings = mapBindings(bindingComponent, root, 4, null, viewIdToIndex);
      super(bindingComponent, root, (ProgressBar)bindings[3], (RecyclerView)bindings[1], (LinearLayout)bindings[2]);
      this.pendingFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.y(root);
      this.t();
   }

   /**
    * Sets pendingFlags to 1 while holding the lock, then calls w() only after releasing it.
    */
   @Override
   public final void t() {
      synchronized (this) {
         this.pendingFlags = 1L;
      }

      this.w();
   }

   /**
    * True whenever pendingFlags is nonzero.
    */
   @Override
   public final boolean s() {
      synchronized (this) {
         if (this.pendingFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void o() {
      synchronized (this) {
         this.pendingFlags = 0L;
      }
   }
}
