package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Row binding with a checkbox, two texts and seven LinearLayouts, all fixed at construction.
 */
public abstract class SelectableRowBindingBase extends ViewDataBinding {
   public final LinearLayout actionRow;
   public final LinearLayout bottomRow;
   public final LinearLayout detailsRow;
   public final LinearLayout extraRow;
   public final LinearLayout footerRow;
   public final LinearLayout leftRow;
   public final LinearLayout rightRow;
   public final CheckBox selectBox;
   public final TextView subtitleText;
   public final TextView titleText;

   /**
    * The seven LinearLayout parameters are interchangeable to the compiler; callers must keep this
    * exact order, which differs from field declaration order.
    */
   public SelectableRowBindingBase(Object bindingComponent, View root, CheckBox selectBox, TextView titleText, TextView subtitleText, LinearLayout detailsRow, LinearLayout actionRow, LinearLayout leftRow, LinearLayout rightRow, LinearLayout extraRow, LinearLayout bottomRow, LinearLayout footerRow) {
      super(bindingComponent, root, 0);
      this.selectBox = selectBox;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.detailsRow = detailsRow;
      this.actionRow = actionRow;
      this.leftRow = leftRow;
      this.rightRow = rightRow;
      this.extraRow = extraRow;
      this.bottomRow = bottomRow;
      this.footerRow = footerRow;
   }
}
