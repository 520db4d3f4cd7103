package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextImageBinding extends ViewDataBinding {

    public final TextView btnStartScreenMirroring;

    public final ImageView ivBack;

    /**
     * No observed local fields. The mirroring button and back image are fixed at construction.
     */
    public TextImageBinding(final Object bindingComponent, final View view, final TextView btnStartScreenMirroring, final ImageView ivBack) {
        super(bindingComponent, view, 0);
        this.btnStartScreenMirroring = btnStartScreenMirroring;
        this.ivBack = ivBack;
    }
}
