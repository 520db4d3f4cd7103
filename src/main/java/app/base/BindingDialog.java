/*
 * Base dialog built on R.style.DialogTheme. Its onCreate applies the host activity's language,
 * drops the title bar and sets a data-bound layout as the content. It then applies the cancelable
 * flag given to the constructor and calls initViews and setupListeners. Finally it sizes the
 * window to 85% of the activity display's width and sets the window animation style. getBinding
 * throws until onCreate has stored the binding.
 */
package app.base;

import kotlin.jvm.internal.Intrinsics;
import app.media2.LocaleHelper;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.quanera.remote.tv.smart.R;

public abstract class BindingDialog<DB extends ViewDataBinding> extends Dialog {
    public final Activity activity;
    public DB binding;
    /**
     * Passed to setCancelable in onCreate, which decides whether back and outside touches dismiss
     * the dialog.
     */
    public final boolean cancelable;

    public abstract int getLayoutId();

    public abstract void setupListeners();

    public abstract void initViews();

    public BindingDialog(Activity activity, boolean cancelable) {
        super(activity, R.style.DialogTheme);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.cancelable = cancelable;
    }

    public final DB getBinding() {
        DB db = this.binding;
        if (db != null) {
            return db;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
        throw null;
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        // Applied before super.onCreate and before inflation, so the inflated views use the chosen
        // language.
        LocaleHelper.applyLanguage(this.activity);
        super.onCreate(bundle);
        // Window features must be requested before content is added, which is why this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater from = LayoutInflater.from(getContext());
        int layoutId = getLayoutId();
        // Inflated with a null parent. setContentView then attaches its root.
        ViewDataBinding binding = DataBindingUtil.inflate(from, layoutId, null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        this.binding = (DB) binding;
        setContentView(getBinding().getRoot());
        setCancelable(this.cancelable);
        // initViews runs before setupListeners, both after the content is set.
        initViews();
        setupListeners();

        // The dialog takes 85% of the screen width
        WindowManager.LayoutParams attributes;
        Window window = getWindow();
        // With no window there are no attributes to change, and both sizing and animation are
        // skipped.
        if (window != null) {
            attributes = window.getAttributes();
        } else {
            attributes = null;
        }
        if (attributes != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // For a display 1080 pixels wide, the width becomes (int)(0.85 × 1080) = 918.
            attributes.width = (int)(0.85d * displayMetrics.widthPixels);
        }

        WindowManager.LayoutParams params = null;
        window = getWindow();
        if (window != null) {
            params = window.getAttributes();
        }
        if (params != null) {
            // AnimationDialog supplies the enter and exit animations of the dialog window.
            params.windowAnimations = R.style.AnimationDialog;
        }
    }
}
