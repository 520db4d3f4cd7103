package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ImagesOverlayBinding extends ImagesRelativeBinding {

    public static final SparseIntArray viewIdIndex;

    static {
        (viewIdIndex = new SparseIntArray()).put(2131296526, 1);
        ImagesOverlayBinding.viewIdIndex.put(2131296523, 2);
        ImagesOverlayBinding.viewIdIndex.put(2131296928, 3);
    }

    /**
     * Starts at 0, unlike the other bindings, so nothing is pending until invalidateAll is called.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * Takes the views directly rather than mapping them from a root view, and does not schedule a
     * first pass.
     */
    public ImagesOverlayBinding(final Object o, final View view, final ImageView imageView, final ImageView imageView2, final RelativeLayout relativeLayout, final TextView textView) {
        super(o, view, imageView, imageView2, relativeLayout, textView);
    }
}
