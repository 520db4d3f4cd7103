/*
 * Binds a layout with a CardView root through a six-slot array from mapBindings. The base keeps
 * slot 5 as a TextView, slot 1 as an ImageView and slot 4 as a RatingBar; slots 2 and 3 are only
 * cast. The constructor leaves pendingFlags at 1 and requests a rebind. executeBindings() only
 * sets the flag back to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.quanera.remote.tv.smart.R;

public final class RatingCardBinding extends RatingCardBindingBase {
   // View id -> index in the bindings array
   public static final SparseIntArray viewIdToIndex = new SparseIntArray();
   /**
    * Non-zero while a rebind is pending; every access happens inside a synchronized block on this
    * object.
    */
   public long pendingFlags;

   static {
      viewIdToIndex.put(R.id.ratingIcon, 1);
      viewIdToIndex.put(R.id.tvRateTitle, 2);
      viewIdToIndex.put(R.id.tvRateMessage, 3);
      viewIdToIndex.put(R.id.ratingBar, 4);
      viewIdToIndex.put(R.id.rateButton, 5);
   }

   public RatingCardBinding(DataBindingComponent bindingComponent, View root) {
      // Six slots: the root at 0 and the five mapped ids at 1 to 5.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdToIndex));
   }

   private RatingCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (TextView)bindings[5], (ImageView)bindings[1], (RatingBar)bindings[4]);
      // Views checked by type but not kept as fields
      TextView textAt3 = (TextView)bindings[3];
      TextView textAt2 = (TextView)bindings[2];
      // Every bit set; invalidateAll() below replaces it with 1.
      this.pendingFlags = -1L;
      ((CardView)bindings[0]).setTag(null);
      this.setRootTag(root);
      // Runs last, so the rebind is requested only after the views are cast and the root tag is
      // stored.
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
