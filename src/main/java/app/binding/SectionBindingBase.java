package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the three section views; header and footer share a type, so swapping those constructor
 * arguments still compiles.
 */
public abstract class SectionBindingBase extends ViewDataBinding {
   public final LinearLayout contentLayout;
   public final RelativeLayout footerLayout;
   public final RelativeLayout headerLayout;

   public SectionBindingBase(Object bindingComponent, View root, RelativeLayout headerLayout, LinearLayout contentLayout, RelativeLayout footerLayout) {
      super(bindingComponent, root, 0);
      this.headerLayout = headerLayout;
      this.contentLayout = contentLayout;
      this.footerLayout = footerLayout;
   }
}
