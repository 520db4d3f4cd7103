/*
 * Binding object for a layout built around a RelativeLayout container, holding one pending-work
 * flag and writing no values to any view. The id-to-slot map below is filled when the class loads,
 * but the constructor takes the container view directly instead of looking it up through that map.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.quanera.remote.tv.smart.R;

public final class ContainerBinding extends ContainerBindingBase {
   // View id -> index in the bindings array
   public static final SparseIntArray viewIdToIndex = new SparseIntArray();
   /**
    * 0 means nothing to rebind. invalidateAll() sets it to 1 and executeBindings() sets it back to
    * 0, each under this object's lock.
    */
   public long pendingFlags;

   static {
      viewIdToIndex.put(R.id.containerSlot1, 1);
      viewIdToIndex.put(R.id.containerSlot2, 2);
      viewIdToIndex.put(R.id.tvTitle, 3);
      viewIdToIndex.put(R.id.containerSlot4, 4);
      viewIdToIndex.put(R.id.containerSlot5, 5);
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
      // Writing the 64-bit flag under the lock lets hasPendingBindings(), which reads under the
      // same lock, see the whole value from another thread.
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
