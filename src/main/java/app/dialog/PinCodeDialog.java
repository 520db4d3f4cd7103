/*
 * Collects a numeric PIN on the same pin_code layout, with the same wiring as PairingCodeDialog;
 * it differs only in its typed callback and log tag. OK hands the trimmed text to onPinEntered and
 * Cancel dismisses. The OK label's tint tracks whether the field is empty, and after setup the
 * field is focused and the keyboard requested.
 */
package app.dialog;

import app.binding.PinCodeBinding;
import app.base.BindingDialog;
import app.ui.input.PlainTextTransformation;
import app.util.ViewHelpers;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quanera.remote.tv.smart.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

// Implementation for PIN code dialog
public final class PinCodeDialog extends BindingDialog<PinCodeBinding> {

    // Constants
    public static final int DEFAULT_VALUE = 0;

    // Callback for PIN entered
    public Function1<? super String, Unit> onPinEntered;

    // Constructor
    public PinCodeDialog(Activity activity, boolean cancelable) {
        super(activity, cancelable);
    }

    // Layout resource ID
    @Override
    public final int getLayoutId() {
        return R.layout.pin_code;
    }

    // Initialize views
    @Override
    public final void initViews() {
        Log.d("DialogPinCode", "initView: ");
    }

    // Set up listeners
    @Override
    public final void setupListeners() {
        // Cancel dismisses without calling onPinEntered.
        TextView tvCancel = getBinding().tvCancel;
        Intrinsics.checkNotNullExpressionValue(tvCancel, "tvCancel");
        ViewHelpers.setClickListener(tvCancel, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                dismiss();
                return Unit.INSTANCE;
            }
        });

        TextView tvOk = getBinding().tvOk;
        Intrinsics.checkNotNullExpressionValue(tvOk, "tvOk");
        ViewHelpers.setClickListener(tvOk, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                // onPinEntered must be set before OK is tapped. It gets the text with surrounding
                // whitespace removed, so "  0042" becomes "0042", and the dialog stays open for
                // the caller to close.
                onPinEntered.invoke(StringsKt.trim(getBinding().edtPinCodeInput.getText().toString()).toString());
                return Unit.INSTANCE;
            }
        });

        // TYPE_CLASS_NUMBER plus TYPE_NUMBER_VARIATION_PASSWORD gives a digit keypad.
        getBinding().edtPinCodeInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // This call must follow setInputType: the password variation makes setInputType install a
        // password mask, which this call then replaces.
        getBinding().edtPinCodeInput.setTransformationMethod(new PlainTextTransformation());
        getBinding().edtPinCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Only onTextChanged does work; the other two callbacks just check their argument.
                Intrinsics.checkNotNullParameter(editable, "editable");
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                // Rereads the whole field rather than using the changed range in charSequence. An
                // empty field gives Aluminum and one or more characters give twilight_blue, so
                // typing "7" switches OK to twilight_blue.
                getBinding().tvOk.setTextColor(ContextCompat.getColor(getContext(), getBinding().edtPinCodeInput.getText().toString().length() == 0 ? R.color.Aluminum : R.color.twilight_blue));
            }
        });

        View edtPinCodeInput = getBinding().edtPinCodeInput;
        Intrinsics.checkNotNullExpressionValue(edtPinCodeInput, "edtPinCodeInput");
        // Posting defers the focus and the showSoftInput call to the UI thread's queue, after
        // setupListeners has finished. SHOW_IMPLICIT marks the request as one the user did not ask
        // for explicitly.
        edtPinCodeInput.post(() -> {
            edtPinCodeInput.requestFocus();
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(edtPinCodeInput, InputMethodManager.SHOW_IMPLICIT);
        });
    }
}
