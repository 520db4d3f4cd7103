package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextImageBinding extends ViewDataBinding {

    public final TextView title;

    public final ImageView image;

    /**
     * No observed local fields. The title and image are fixed at construction.
     */
    public TextImageBinding(final Object o, final View view, final TextView title, final ImageView image) {
        super(o, view, 0);
        this.title = title;
        this.image = image;
    }
}
