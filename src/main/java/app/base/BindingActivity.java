/*
 * Base activity that applies the stored language, requests an immersive system UI and keeps
 * re-applying it through ImmersiveUiListener, then inflates the subclass layout with data binding.
 * After the binding is stored and given this activity as its lifecycle owner, setupViews and then
 * onReady run. getBinding throws until onCreate has stored the binding. Screen changes use slide
 * animations: startActivityWithAnimation slides right-to-left and finishWithAnimation slides
 * left-to-right.
 */
package app.base;

import kotlin.jvm.internal.Intrinsics;
import app.media2.LocaleHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quanera.remote.tv.smart.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

public abstract class BindingActivity<VB extends ViewDataBinding> extends AppCompatActivity {
    public VB binding;

    public abstract int getLayoutId();

    public void onReady() {
    }

    public void setupViews() {
    }

    public final void finishWithAnimation() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    public final void startActivityWithAnimation(Class<?> cls, Bundle args) {
        Intent intent = new Intent(this, cls);
        // A null args becomes an empty Bundle, so putExtras always receives a Bundle.
        if (args == null) {
            args = new Bundle();
        }
        intent.putExtras(args);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }


    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before the layout is inflated below, so the inflated
        // views use the applied language.
        LocaleHelper.applyLanguage(this);
        super.onCreate(savedInstanceState);

        // Immersive full screen, restored whenever the system bars come back
        try {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(5894);
            View decorView2 = getWindow().getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView2, "getDecorView(...)");
            // The listener keeps the decor view so it can set the same visibility value again
            // whenever the bars return.
            decorView2.setOnSystemUiVisibilityChangeListener(new ImmersiveUiListener(decorView2));
        } catch (Exception e) {
            e.printStackTrace();
        }

        int layoutId = getLayoutId();
        // The content view is set and its binding looked up from android.R.id.content.
        ViewDataBinding binding = DataBindingUtil.setContentView(this, layoutId);
        Intrinsics.checkNotNullExpressionValue(binding, "setContentView(...)");
        this.binding = (VB) binding;
        // With a lifecycle owner, LiveData used in the layout's binding expressions updates the
        // views while the activity is active.
        getBinding().setLifecycleOwner(this);
        // Both hooks run after the binding is stored, so getBinding returns a value inside them.
        setupViews();
        onReady();
    }

    public final VB getBinding() {
        VB vb = this.binding;
        if (vb != null) {
            return vb;
        }
        // Intrinsics always throws here, so the following throw is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }
}
