/*
 * Holds a rating card's button text, icon and rating bar, which a subclass passes in; the
 * constructor order is text, icon, bar, unlike the field order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RatingCardBindingBase extends ViewDataBinding {
   public final TextView rateButton;
   public final RatingBar ratingBar;
   public final ImageView ratingIcon;

   /**
    * The 0 passed to super is the number of observable local fields, so this binding tracks none.
    */
   public RatingCardBindingBase(Object bindingComponent, View root, TextView rateButton, ImageView ratingIcon, RatingBar ratingBar) {
      super(bindingComponent, root, 0);
      this.rateButton = rateButton;
      this.ratingIcon = ratingIcon;
      this.ratingBar = ratingBar;
   }
}
