package app.base;

import content.ContextCompat;
import app.util.collections.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.s_2;

public abstract class BindingFragment<VB extends ViewDataBinding> extends Fragment {
    public VB binding;

    public abstract int getLayoutId();

    public void initViews() {
    }

    public void initListeners() {
    }

    /**
     * Inflates against the given parent, stores the binding and returns its root g. getBinding
     * throws until this has run.
     */
    @Override // androidx.fragment.app.Fragment
    public final View w(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter("inflater", layoutInflater);
        int layoutId = getLayoutId();
        ViewDataBinding binding = e_2.b(layoutInflater, layoutId, viewGroup);
        Intrinsics.checkNotNullExpressionValue("inflate(...)", binding);
        this.binding = (VB) binding;
        VB binding2 = this.binding;
        if (binding2 != null) {
            return binding2.g;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    /**
     * Calls initViews, then initListeners.
     */
    @Override // androidx.fragment.app.Fragment
    public final void G(View view) {
        Intrinsics.checkNotNullParameter("view", view);
        initViews();
        initListeners();
    }

    public final VB getBinding() {
        VB vb = this.binding;
        if (vb != null) {
            return vb;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    public final void startActivityWithAnimation(Class<?> cls, Bundle args) {
        Intent intent = new Intent(h(), cls);
        // A null args bundle becomes an empty one.
        if (args == null) {
            args = new Bundle();
        }
        intent.putExtras(args);
        s_2 host = this.t;
        // A detached fragment throws IllegalStateException before anything is started.
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        Object lock = ContextCompat.sLock;
        ContextCompat.Api16Impl.startActivity(host.d, intent, null);
        Activity activity = h();
        // The transition is skipped when h returns null. The pair matches
        // BindingActivity.startActivityWithAnimation.
        if (activity != null) {
            activity.overridePendingTransition(2130772011, 2130772012);
        }
    }
}
