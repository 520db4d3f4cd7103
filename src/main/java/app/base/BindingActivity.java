package app.base;

import app.util.collections.Intrinsics;
import app.media2.LocaleHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.j_2;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

public abstract class BindingActivity<VB extends ViewDataBinding> extends j_2 {
    public VB binding;

    public abstract int getLayoutId();

    public void onReady() {
    }

    public void setupViews() {
    }

    /**
     * Finishes first, then applies its own transition pair, which differs from the pair used when
     * starting.
     */
    public final void finishWithAnimation() {
        finish();
        overridePendingTransition(2130772010, 2130772013);
    }

    /**
     * A null args bundle becomes an empty one, so extras are always attached.
     */
    public final void startActivityWithAnimation(Class<?> cls, Bundle args) {
        Intent intent = new Intent(this, cls);
        if (args == null) {
            args = new Bundle();
        }
        intent.putExtras(args);
        startActivity(intent);
        overridePendingTransition(2130772011, 2130772012);
    }


    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before the layout is set below.
        LocaleHelper.applyLanguage(this);
        super.onCreate(savedInstanceState);

        // Immersive full screen, restored whenever the system bars come back
        try {
            // A failure here is only logged. The screen still gets its layout and binding.
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(5894);
            View decorView2 = getWindow().getDecorView();
            Intrinsics.checkNotNullExpressionValue("getDecorView(...)", decorView2);
            decorView2.setOnSystemUiVisibilityChangeListener(new ImmersiveUiListener(decorView2));
        } catch (Exception e) {
            e.printStackTrace();
        }

        int layoutId = getLayoutId();
        DataBinderMapperImpl mapper = e_2.a;
        // The content view is set before the binding is looked up from android.R.id.content.
        setContentView(layoutId);
        ViewDataBinding binding = e_2.a((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content), 0, layoutId);
        Intrinsics.checkNotNullExpressionValue("setContentView(...)", binding);
        this.binding = (VB) binding;
        getBinding().x(this);
        // binding is assigned before these hooks run, so subclasses may call getBinding in
        // setupViews and then onReady.
        setupViews();
        onReady();
    }

    /**
     * Throws if read before onCreate has assigned the binding.
     */
    public final VB getBinding() {
        VB vb = this.binding;
        if (vb != null) {
            return vb;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }
}
