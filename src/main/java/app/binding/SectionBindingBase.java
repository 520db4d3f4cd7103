package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the three section views; the photo and video views share a type, so swapping those
 * constructor arguments still compiles.
 */
public abstract class SectionBindingBase extends ViewDataBinding {
   public final LinearLayout viewScreenMirror;
   public final RelativeLayout viewVideo;
   public final RelativeLayout viewPhoto;

   public SectionBindingBase(Object bindingComponent, View root, RelativeLayout viewPhoto, LinearLayout viewScreenMirror, RelativeLayout viewVideo) {
      super(bindingComponent, root, 0);
      this.viewPhoto = viewPhoto;
      this.viewScreenMirror = viewScreenMirror;
      this.viewVideo = viewVideo;
   }
}
