/*
 * Holds ten of SelectableRowBinding's views as public final fields, set once in the constructor,
 * which passes 0 observed fields to ViewDataBinding. The constructor parameters follow the
 * alphabetical order of the field names, not the order the fields are declared in, so callers must
 * match that parameter order. The seven LinearLayout parameters share a type, so swapping two of
 * them still compiles but stores the wrong view.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SelectableRowBindingBase extends ViewDataBinding {
   public final LinearLayout viewFeedback;
   public final LinearLayout viewShare;
   public final LinearLayout viewFaq;
   public final LinearLayout viewRateUs;
   public final LinearLayout viewVibrate;
   public final LinearLayout viewLanguage;
   public final LinearLayout viewPrivacy;
   public final CheckBox cbVibrate;
   public final TextView tvVibrateStatus;
   public final TextView tvVersion;

   public SelectableRowBindingBase(Object bindingComponent, View root, CheckBox cbVibrate, TextView tvVersion, TextView tvVibrateStatus, LinearLayout viewFaq, LinearLayout viewFeedback, LinearLayout viewLanguage, LinearLayout viewPrivacy, LinearLayout viewRateUs, LinearLayout viewShare, LinearLayout viewVibrate) {
      super(bindingComponent, root, 0);
      this.cbVibrate = cbVibrate;
      this.tvVersion = tvVersion;
      this.tvVibrateStatus = tvVibrateStatus;
      this.viewFaq = viewFaq;
      this.viewFeedback = viewFeedback;
      this.viewLanguage = viewLanguage;
      this.viewPrivacy = viewPrivacy;
      this.viewRateUs = viewRateUs;
      this.viewShare = viewShare;
      this.viewVibrate = viewVibrate;
   }
}
