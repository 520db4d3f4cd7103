/*
 * Binds a layout with a LinearLayout root through a five-slot array from mapBindings, passing slot
 * 3 to the base as nameText and slot 1 as avatarView. The constructor marks the binding dirty and
 * requests a rebind. executeBindings() only resets pendingFlags to 0, because the layout has no
 * variables or expressions.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class HowToUseBinding extends HowToUseBindingBase {
   // View id -> index in the bindings array
   public static final SparseIntArray viewIdToIndex = new SparseIntArray();
   /**
    * Zero means clean. invalidateAll() writes 1 and executeBindings() writes 0.
    */
   public long pendingFlags;

   static {
      viewIdToIndex.put(2131296539, 1);
      viewIdToIndex.put(2131296940, 2);
      viewIdToIndex.put(2131296363, 3);
      viewIdToIndex.put(2131296478, 4);
   }

   public HowToUseBinding(DataBindingComponent bindingComponent, View root) {
      // The count 5 is the highest mapped slot, 4, plus one for the root at slot 0.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdToIndex));
   }

   private HowToUseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (TextView)bindings[3], (ImageView)bindings[1]);
      // Views checked by type but not kept as fields
      FrameLayout frameAt4 = (FrameLayout)bindings[4];
      TextView textAt2 = (TextView)bindings[2];
      // Every bit set until invalidateAll() below sets it to 1.
      this.pendingFlags = -1L;
      ((LinearLayout)bindings[0]).setTag((Object)null);
      // Stores this binding on the root view so the data binding library can find it from that
      // view later.
      this.setRootTag(root);
      this.invalidateAll();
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
         // Reads under the same lock the writers use, so a concurrent invalidateAll() is seen.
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
