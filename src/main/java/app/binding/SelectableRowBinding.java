/*
 * Binds a layout with a LinearLayout root through a 15-slot array from mapBindings. Ten slots
 * reach the base as a CheckBox, two TextViews and seven LinearLayouts. Slots 4, 9, 12 and 14 are
 * cast only, with slot 9 cast as a plain View. Construction marks the binding dirty and requests a
 * rebind. executeBindings() only clears the flag, because the layout has no variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.quanera.remote.tv.smart.R;

public final class SelectableRowBinding extends SelectableRowBindingBase {
   // View id -> index in the bindings array
   public static final SparseIntArray viewIdToIndex = new SparseIntArray();
   /**
    * Pending-rebind flag guarded by this object's lock; 0 is clean and any other value is pending.
    */
   public long pendingFlags;

   static {
      // Slots run 1 to 14 in insertion order here, but the base constructor receives them in a
      // different order.
      viewIdToIndex.put(R.id.viewVibrate, 1);
      viewIdToIndex.put(R.id.cbVibrate, 2);
      viewIdToIndex.put(R.id.viewLanguage, 3);
      viewIdToIndex.put(R.id.viewVersion, 4);
      viewIdToIndex.put(R.id.tvVibrateStatus, 5);
      viewIdToIndex.put(R.id.viewFaq, 6);
      viewIdToIndex.put(R.id.viewShare, 7);
      viewIdToIndex.put(R.id.viewRateUs, 8);
      viewIdToIndex.put(R.id.viewLine, 9);
      viewIdToIndex.put(R.id.viewFeedback, 10);
      viewIdToIndex.put(R.id.viewPrivacy, 11);
      viewIdToIndex.put(R.id.viewRows, 12);
      viewIdToIndex.put(R.id.tvVersion, 13);
      viewIdToIndex.put(R.id.extraFrame2, 14);
   }

   public SelectableRowBinding(DataBindingComponent bindingComponent, View root) {
      // 15 slots: the root at 0 and the fourteen mapped ids at 1 to 14; the constructor reads up
      // to bindings[14].
      this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, viewIdToIndex));
   }

   private SelectableRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 2 is the checkbox, 13 the version, 5 the vibrate status; the layouts go 6 FAQ,
      // 10 feedback, 3 language, 11 privacy, 8 rate us, 7 share, 1 vibrate.
      super(bindingComponent, root, (CheckBox)bindings[2], (TextView)bindings[13], (TextView)bindings[5], (LinearLayout)bindings[6], (LinearLayout)bindings[10], (LinearLayout)bindings[3], (LinearLayout)bindings[11], (LinearLayout)bindings[8], (LinearLayout)bindings[7], (LinearLayout)bindings[1]);
      // Views checked by type but not kept as fields
      FrameLayout frameAt14 = (FrameLayout)bindings[14];
      // View is the widest cast, so a view of any type at slot 9 passes.
      View viewAt9 = (View)bindings[9];
      LinearLayout layoutAt12 = (LinearLayout)bindings[12];
      LinearLayout layoutAt4 = (LinearLayout)bindings[4];
      // Every bit is set before the root tag is stored; invalidateAll() below overwrites the value
      // with 1.
      this.pendingFlags = -1L;
      ((LinearLayout)bindings[0]).setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   /**
    * Sets pendingFlags to 1 while holding the lock and calls requestRebind() only after releasing it.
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
         // Only 0 means there is no pending work.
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
