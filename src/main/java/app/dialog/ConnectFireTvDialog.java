/*
 * Shows the connect_fire_tv layout as a dialog with a single action: tapping Cancel dismisses it.
 * initViews only writes a debug log.
 */
package app.dialog;

import app.binding.ConnectFireTvBinding;
import app.base.BindingDialog;
import app.util.ViewHelpers;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.quanera.remote.tv.smart.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Implementation for connect FireTV dialog
public final class ConnectFireTvDialog extends BindingDialog<ConnectFireTvBinding> {

    // Constructor
    public ConnectFireTvDialog(Activity activity, boolean cancelable) {
        super(activity, cancelable);
    }

    // Layout resource ID
    @Override
    public final int getLayoutId() {
        return R.layout.connect_fire_tv;
    }

    // Initialize views
    @Override
    public final void initViews() {
        Log.d("DialogConnectFireTV", "initView: ");
        // No additional code here
    }

    // Set up listeners
    @Override
    public final void setupListeners() {
        // tvCancel comes from the generated binding, and the check throws at once if it is null
        // rather than inside the listener.
        TextView tvCancel = getBinding().tvCancel;
        Intrinsics.checkNotNullExpressionValue(tvCancel, "tvCancel");
        // ViewHelpers.setClickListener takes a Kotlin Function1, so the lambda must return
        // Unit.INSTANCE; the click does nothing beyond dismiss.
        ViewHelpers.setClickListener(tvCancel, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                dismiss();
                return Unit.INSTANCE;
            }
        });
    }
}
