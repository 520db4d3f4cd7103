/*
 * Binds a layout with a LinearLayout root. mapBindings fills a six-slot array, with the root at
 * slot 0 and the views whose ids are keys of viewIdToIndex at slots 1 to 5; the base keeps four of
 * those views. After construction the binding is marked dirty and a rebind is requested.
 * executeBindings() only clears the flag, since nothing is bound to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class DeviceGroupBinding extends DeviceGroupBindingBase {
   // View id -> index in the bindings array
   public static final SparseIntArray viewIdToIndex = new SparseIntArray();
   /**
    * Dirty flag: any non-zero value makes hasPendingBindings() return true.
    */
   public long pendingFlags;

   static {
      viewIdToIndex.put(2131296521, 1);
      viewIdToIndex.put(2131296884, 2);
      viewIdToIndex.put(2131296885, 3);
      viewIdToIndex.put(2131296520, 4);
      viewIdToIndex.put(2131296749, 5);
   }

   public DeviceGroupBinding(DataBindingComponent bindingComponent, View root) {
      // Six slots, because the highest index in viewIdToIndex is 5 and slot 0 holds the root.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdToIndex));
   }

   private DeviceGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 4 becomes thumbView, slot 5 loadingBar, slot 2 topText and slot 3 bottomText. A
      // non-null view of another type at one of these slots throws ClassCastException here.
      super(bindingComponent, root, (ImageView)bindings[4], (ProgressBar)bindings[5], (TextView)bindings[2], (TextView)bindings[3]);
      // View checked by type but not kept as a field
      ImageView imageAt1 = (ImageView)bindings[1];
      this.pendingFlags = -1L;
      ((LinearLayout)bindings[0]).setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   /**
    * Sets pendingFlags to 1 under the lock, then calls requestRebind() without holding it.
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
