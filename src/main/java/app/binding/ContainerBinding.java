package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public final class ContainerBinding extends ContainerBindingBase {
   // View id -> index in the bindings array
   public static final SparseIntArray viewIdToIndex = new SparseIntArray();
   public long pendingFlags;

   static {
      viewIdToIndex.put(2131296373, 1);
      viewIdToIndex.put(2131296519, 2);
      viewIdToIndex.put(2131296940, 3);
      viewIdToIndex.put(2131296562, 4);
      viewIdToIndex.put(2131296753, 5);
   }

   /**
    * The container arrives ready-made and no views are mapped. pendingFlags starts at 0, so
    * hasPendingBindings() returns false until invalidateAll() runs.
    */
   public ContainerBinding(Object bindingComponent, View root, RelativeLayout containerLayout) {
      super(bindingComponent, root, containerLayout);
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.pendingFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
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
