/*
 * Base fragment that inflates the subclass layout through data binding in onCreateView and then
 * calls initViews and initListeners from onViewCreated. Both hooks therefore run after the binding
 * exists. startActivityWithAnimation checks that the fragment is attached, then starts the target
 * activity with any extras.
 */
package app.base;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.quanera.remote.tv.smart.R;

public abstract class BindingFragment<VB extends ViewDataBinding> extends Fragment {
    public VB binding;
    public boolean titleUpdated;

    public abstract int getLayoutId();

    public void initViews() {
    }

    public void initListeners() {
    }

    /**
     * Sets the host's title for this page; a page with a title of its own overrides it.
     */
    public void updateTitle() {
    }

    /**
     * Inflates against the given parent, stores the binding and returns its root. getBinding
     * throws until this has run.
     */
    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        int layoutId = getLayoutId();
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        ViewDataBinding inflated = DataBindingUtil.inflate(layoutInflater, layoutId, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = (VB) inflated;
        VB binding = this.binding;
        if (binding != null) {
            return binding.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // initViews runs before initListeners, so listeners can rely on views already prepared.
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
        Intent intent = new Intent(getActivity(), cls);
        // A null args becomes an empty Bundle before it is copied into the intent.
        if (args == null) {
            args = new Bundle();
        }
        intent.putExtras(args);
        // A detached fragment has no host, so this throws before any activity is started.
        Object host = getHost();
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        startActivity(intent);
        Activity activity = getActivity();
        // The transition is skipped when getActivity returns null. The pair matches
        // BindingActivity.startActivityWithAnimation.
        if (activity != null) {
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }
}
