/*
 * Binds a layout with a ConstraintLayout root through a seven-slot array from mapBindings. Only
 * slot 2 reaches the base, as ivBack; slots 1 and 3 to 6 are cast to confirm their types. The
 * constructor marks the binding dirty and requests a rebind. executeBindings() clears pendingFlags
 * and writes nothing, since the layout has no variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.quanera.remote.tv.smart.R;

public final class ImageListBinding extends ImageBindingBase {
   // View id -> index in the bindings array
   public static final SparseIntArray viewIdToIndex = new SparseIntArray();
   /**
    * 0 means clean and any other value means a rebind is pending. The flag is only set or cleared
    * under this object's lock.
    */
   public long pendingFlags;

   static {
      viewIdToIndex.put(R.id.toolbar, 1);
      // This id and the next also appear in HowToUseBinding's map, at slots 1 and 2; each map
      // numbers its own slots.
      viewIdToIndex.put(R.id.ivBack, 2);
      viewIdToIndex.put(R.id.tvTitle, 3);
      viewIdToIndex.put(R.id.faqItem1, 4);
      viewIdToIndex.put(R.id.faqItem2, 5);
      viewIdToIndex.put(R.id.faqItem3, 6);
   }

   public ImageListBinding(DataBindingComponent bindingComponent, View root) {
      // Seven slots: the root at 0 plus the six mapped ids at 1 through 6.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdToIndex));
   }

   private ImageListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (ImageView)bindings[2]);
      // Views checked by type but not kept as fields
      RelativeLayout layoutAt1 = (RelativeLayout)bindings[1];
      TextView textAt3 = (TextView)bindings[3];
      LinearLayout layoutAt4 = (LinearLayout)bindings[4];
      LinearLayout layoutAt5 = (LinearLayout)bindings[5];
      LinearLayout layoutAt6 = (LinearLayout)bindings[6];
      // Starts with every bit set; invalidateAll() below replaces it with 1.
      this.pendingFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.setRootTag(root);
      // Leaves hasPendingBindings() returning true until the requested rebind runs
      // executeBindings().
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
