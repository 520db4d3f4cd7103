/*
 * Binds a layout with a FrameLayout root. mapBindings returns a four-slot array; the base keeps
 * slot 1 as iconView and slot 3 as labelText, and slot 2 is only cast. Construction leaves the
 * binding dirty and asks for a rebind. executeBindings() just clears the flag, because nothing is
 * bound to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.quanera.remote.tv.smart.R;

public final class IconLabelBinding extends IconLabelBindingBase {
   // View id -> index in the bindings array
   public static final SparseIntArray viewIdToIndex = new SparseIntArray();
   /**
    * Pending-work flag guarded by this object's lock; 0 means no rebind is due.
    */
   public long pendingFlags;

   static {
      viewIdToIndex.put(R.id.ivIcon, 1);
      viewIdToIndex.put(R.id.ivBadge, 2);
      viewIdToIndex.put(R.id.tvName, 3);
   }

   public IconLabelBinding(DataBindingComponent bindingComponent, View root) {
      // Four slots: the root at 0 and the mapped ids at 1, 2 and 3.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdToIndex));
   }

   private IconLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (ImageView)bindings[1], (TextView)bindings[3]);
      // View checked by type but not kept as a field
      ImageView imageAt2 = (ImageView)bindings[2];
      // Every bit set; the invalidateAll() call below overwrites it with 1, so hasPendingBindings()
      // reports true after construction.
      this.pendingFlags = -1L;
      ((FrameLayout)bindings[0]).setTag(null);
      // Stores this binding on the root view so it can be looked up from that view.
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
