/*
 * Shows the pairing_alert layout with Cancel and OK buttons. Cancel dismisses the dialog and skips
 * onOk. OK calls the onOk callback and leaves the dialog open unless that callback closes it.
 */
package app.dialog;

import app.binding.PairingAlertBinding;
import app.base.BindingDialog;
import app.util.ViewHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.quanera.remote.tv.smart.R;

// Pairing alert dialog
public final class PairingAlertDialog extends BindingDialog<PairingAlertBinding> {

    /**
     * The caller assigns onOk after construction, and it must be set before OK is tapped, since it
     * is invoked without a null check.
     */
    public Function0 onOk;

    public PairingAlertDialog(Activity activity, boolean cancelable) {
        super(activity, cancelable);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pairing_alert;
    }

    @Override
    public final void initViews() {
        // initViews only logs; all behavior is wired in setupListeners.
        Log.d("PairingAlertDialog", "initView: ");
    }

    @Override
    public final void setupListeners() {
        AppCompatButton btnCancel = getBinding().btnCancel;
        Intrinsics.checkNotNullExpressionValue(btnCancel, "btnCancel");
        ViewHelpers.setClickListener(btnCancel, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                dismiss();
                return Unit.INSTANCE;
            }
        });

        AppCompatButton btnOk = getBinding().btnOk;
        Intrinsics.checkNotNullExpressionValue(btnOk, "btnOk");
        ViewHelpers.setClickListener(btnOk, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                onOk.invoke();
                return Unit.INSTANCE;
            }
        });
    }
}
