package app.base;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

/**
 * Re-applies the value 5894 whenever the fullscreen flag of the visibility clears.
 * BindingActivity sets the same value first, so keep both in step.
 */
public final class ImmersiveUiListener implements View.OnSystemUiVisibilityChangeListener {
    public final View decorView;

    public ImmersiveUiListener(View view) {
        this.decorView = view;
    }

    @Override // android.view.View.OnSystemUiVisibilityChangeListener
    public final void onSystemUiVisibilityChange(int visibility) {
        View view = this.decorView;
        Intrinsics.checkNotNullParameter(view, "$decorView");
        // Hide the system bars again once they have been shown
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            view.setSystemUiVisibility(5894);
        }
    }
}
