/*
 * Binds a large layout with a ConstraintLayout root. mapBindings walks the view tree and fills a
 * 49-slot array, with the root at slot 0 and the views whose ids are keys of viewIdToIndex at
 * slots 1 to 48. Forty of those slots go to the base in one long constructor call, and the other
 * eight are cast only to check their types. The layout has no variables. Construction marks the
 * binding dirty and requests a rebind, and executeBindings() only clears pendingFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

public final class RemoteKeysBinding extends RemoteKeysBindingBase {
   // View id -> index in the bindings array
   public static final SparseIntArray viewIdToIndex = new SparseIntArray();
   /**
    * Zero when clean. invalidateAll() sets it to 1 and executeBindings() resets it to 0.
    */
   public long pendingFlags;

   static {
      // The ids are not in slot order; the slot number only fixes a position in the array that
      // mapBindings returns. A repeated id would keep only its last slot, because
      // SparseIntArray.put replaces an existing key, and the earlier slot would stay null.
      viewIdToIndex.put(2131296557, 1);
      viewIdToIndex.put(2131296551, 2);
      viewIdToIndex.put(2131296549, 3);
      viewIdToIndex.put(2131296547, 4);
      viewIdToIndex.put(2131296477, 5);
      viewIdToIndex.put(2131296790, 6);
      viewIdToIndex.put(2131296962, 7);
      viewIdToIndex.put(2131296566, 8);
      viewIdToIndex.put(2131296548, 9);
      viewIdToIndex.put(2131296561, 10);
      viewIdToIndex.put(2131296545, 11);
      viewIdToIndex.put(2131296406, 12);
      viewIdToIndex.put(2131296761, 13);
      viewIdToIndex.put(2131296764, 14);
      viewIdToIndex.put(2131296766, 15);
      viewIdToIndex.put(2131296767, 16);
      viewIdToIndex.put(2131296763, 17);
      viewIdToIndex.put(2131296765, 18);
      viewIdToIndex.put(2131296496, 19);
      viewIdToIndex.put(2131296497, 20);
      viewIdToIndex.put(2131296498, 21);
      viewIdToIndex.put(2131296499, 22);
      viewIdToIndex.put(2131296569, 23);
      viewIdToIndex.put(2131296554, 24);
      viewIdToIndex.put(2131296565, 25);
      viewIdToIndex.put(2131296538, 26);
      viewIdToIndex.put(2131296568, 27);
      viewIdToIndex.put(2131296567, 28);
      viewIdToIndex.put(2131296559, 29);
      viewIdToIndex.put(2131296553, 30);
      viewIdToIndex.put(2131296564, 31);
      viewIdToIndex.put(2131296555, 32);
      viewIdToIndex.put(2131296558, 33);
      viewIdToIndex.put(2131296556, 34);
      viewIdToIndex.put(2131296542, 35);
      viewIdToIndex.put(2131296541, 36);
      viewIdToIndex.put(2131296963, 37);
      viewIdToIndex.put(2131296552, 38);
      viewIdToIndex.put(2131296931, 39);
      viewIdToIndex.put(2131296942, 40);
      viewIdToIndex.put(2131296938, 41);
      viewIdToIndex.put(2131296924, 42);
      viewIdToIndex.put(2131296923, 43);
      viewIdToIndex.put(2131296937, 44);
      viewIdToIndex.put(2131296936, 45);
      viewIdToIndex.put(2131296921, 46);
      viewIdToIndex.put(2131296929, 47);
      viewIdToIndex.put(2131296946, 48);
   }

   public RemoteKeysBinding(DataBindingComponent bindingComponent, View root) {
      // The constructor reads up to bindings[48], so the array needs 49 entries: the highest slot,
      // 48, plus slot 0 for the root.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 49, null, viewIdToIndex));
   }

   private RemoteKeysBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments are positional: 23 ImageViews first, then five layouts (slot 18 is a
      // ConstraintLayout, the rest are LinearLayouts), 10 TextViews, a ConstraintLayout and a
      // LinearLayout. For example, the first argument is slot 26 and the fourteenth is slot 1.
      // Because many arguments share a type, swapping two slots of the same type still compiles
      // but binds the wrong view, while a view of the wrong type throws ClassCastException at
      // construction.
      super(bindingComponent, root, (ImageView)bindings[26], (ImageView)bindings[36], (ImageView)bindings[35], (ImageView)bindings[11], (ImageView)bindings[4], (ImageView)bindings[9], (ImageView)bindings[3], (ImageView)bindings[2], (ImageView)bindings[38], (ImageView)bindings[30], (ImageView)bindings[24], (ImageView)bindings[32], (ImageView)bindings[34], (ImageView)bindings[1], (ImageView)bindings[33], (ImageView)bindings[29], (ImageView)bindings[10], (ImageView)bindings[31], (ImageView)bindings[25], (ImageView)bindings[8], (ImageView)bindings[28], (ImageView)bindings[27], (ImageView)bindings[23], (LinearLayout)bindings[17], (LinearLayout)bindings[14], (ConstraintLayout)bindings[18], (LinearLayout)bindings[15], (LinearLayout)bindings[16], (TextView)bindings[46], (TextView)bindings[43], (TextView)bindings[42], (TextView)bindings[47], (TextView)bindings[39], (TextView)bindings[45], (TextView)bindings[44], (TextView)bindings[41], (TextView)bindings[40], (TextView)bindings[48], (ConstraintLayout)bindings[7], (LinearLayout)bindings[37]);
      // Views checked by type but not kept as fields
      ConstraintLayout layoutAt12 = (ConstraintLayout)bindings[12];
      FrameLayout frameAt5 = (FrameLayout)bindings[5];
      Guideline guidelineAt19 = (Guideline)bindings[19];
      Guideline guidelineAt20 = (Guideline)bindings[20];
      Guideline guidelineAt21 = (Guideline)bindings[21];
      Guideline guidelineAt22 = (Guideline)bindings[22];
      RelativeLayout layoutAt13 = (RelativeLayout)bindings[13];
      NestedScrollView scrollAt6 = (NestedScrollView)bindings[6];
      // Every bit set; invalidateAll() below overwrites it with 1, so hasPendingBindings() reports true.
      this.pendingFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.setRootTag(root);
      // After this call hasPendingBindings() stays true until the library runs executeBindings().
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
         // Only 0 counts as clean; both 1 and -1 report pending work.
         if (this.pendingFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void executeBindings() {
      // Resets the flag to 0 without writing any view, because there are no expressions to
      // evaluate.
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
