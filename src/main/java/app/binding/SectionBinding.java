/*
 * Binds a layout with a LinearLayout root through an eight-slot array from mapBindings. The base
 * keeps three views, and four more slots are cast only to check their types. Construction sets
 * pendingFlags, tags the root with this binding and requests a rebind. executeBindings() only
 * zeroes the flag, since the layout binds no data.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.quanera.remote.tv.smart.R;

public final class SectionBinding extends SectionBindingBase {
   // View id -> index in the bindings array
   public static final SparseIntArray viewIdToIndex = new SparseIntArray();
   /**
    * Dirty flag, read and written only inside synchronized blocks; non-zero means a rebind is due.
    */
   public long pendingFlags;

   static {
      // Keys are view ids. A repeated id would replace its earlier slot in the map and leave that
      // slot null in the array.
      viewIdToIndex.put(R.id.viewScreenMirror, 1);
      viewIdToIndex.put(R.id.extraFrame, 2);
      viewIdToIndex.put(R.id.llMedia, 3);
      viewIdToIndex.put(R.id.viewPhoto, 4);
      viewIdToIndex.put(R.id.tvPhoto, 5);
      viewIdToIndex.put(R.id.viewVideo, 6);
      viewIdToIndex.put(R.id.tvVideo, 7);
   }

   public SectionBinding(DataBindingComponent bindingComponent, View root) {
      // Eight slots: the root at 0 plus the seven mapped ids at 1 to 7.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdToIndex));
   }

   private SectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 4 becomes viewPhoto, slot 1 viewScreenMirror and slot 6 viewVideo; slots 2, 3, 5 and 7
      // are only type-checked.
      super(bindingComponent, root, (RelativeLayout)bindings[4], (LinearLayout)bindings[1], (RelativeLayout)bindings[6]);
      // Views checked by type but not kept as fields
      FrameLayout frameAt2 = (FrameLayout)bindings[2];
      TextView textAt5 = (TextView)bindings[5];
      TextView textAt7 = (TextView)bindings[7];
      LinearLayout layoutAt3 = (LinearLayout)bindings[3];
      // All bits set before setRootTag(root); the invalidateAll() call below then replaces it with 1.
      this.pendingFlags = -1L;
      ((LinearLayout)bindings[0]).setTag(null);
      this.setRootTag(root);
      // After this call hasPendingBindings() returns true until executeBindings() runs.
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
         // Only 0 counts as clean.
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
