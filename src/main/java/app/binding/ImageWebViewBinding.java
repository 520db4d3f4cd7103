package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageWebViewBinding extends ViewDataBinding {

    public final ImageView icon;

    public final WebView webView;

    /**
     * No observed local fields. The icon and web view are fixed at construction.
     */
    public ImageWebViewBinding(final Object o, final View view, final ImageView icon, final WebView webView) {
        super(o, view, 0);
        this.icon = icon;
        this.webView = webView;
    }
}
