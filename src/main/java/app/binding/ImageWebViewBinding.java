package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageWebViewBinding extends ViewDataBinding {

    public final ImageView ivBack;

    public final WebView webView;

    /**
     * No observed local fields. The back image and web view are fixed at construction.
     */
    public ImageWebViewBinding(final Object bindingComponent, final View view, final ImageView ivBack, final WebView webView) {
        super(bindingComponent, view, 0);
        this.ivBack = ivBack;
        this.webView = webView;
    }
}
