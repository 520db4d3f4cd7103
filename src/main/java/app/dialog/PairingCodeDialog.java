/*
 * Asks for a numeric pairing code on the pin_code layout. setupListeners wires Cancel to dismiss
 * and OK to pass the trimmed input to onPinEntered. It also sets the field to a digit keypad with
 * a custom transformation and tints OK by whether the field is empty. Finally it focuses the field
 * and asks for the soft keyboard once the view can take it.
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

// Pairing code dialog
public final class PairingCodeDialog extends BindingDialog<PinCodeBinding> {

    public static final int DEFAULT_VALUE = 0;
    /**
     * A raw Function1 that the caller sets before OK is tapped; it receives a String, and the
     * dialog does not dismiss itself afterwards.
     */
    public Function1 onPinEntered;

    // Constructor
    public PairingCodeDialog(Activity activity, boolean cancelable) {
        super(activity, cancelable);
    }

    // Layout resource ID
    @Override
    public final int getLayoutId() {
        return R.layout.pin_code;
    }

    @Override
    public final void initViews() {
        Log.d("PairingCodeDialog", "initView: ");
    }

    @Override
    public final void setupListeners() {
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
                // Leading and trailing spaces are trimmed, so " 1234 " is passed as "1234"; an
                // empty field passes "".
                onPinEntered.invoke(StringsKt.trim(getBinding().edtPinCodeInput.getText().toString()).toString());
                return Unit.INSTANCE;
            }
        });

        // TYPE_CLASS_NUMBER plus TYPE_NUMBER_VARIATION_PASSWORD, so the keyboard shows
        // digits.
        getBinding().edtPinCodeInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // This call must come after setInputType. The password variation makes setInputType
        // install password masking, which this call replaces; in the reverse order the masking
        // would return.
        getBinding().edtPinCodeInput.setTransformationMethod(new PlainTextTransformation());

        getBinding().edtPinCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // afterTextChanged and beforeTextChanged only check their argument; all the work
                // happens in onTextChanged.
                Intrinsics.checkNotNullParameter(editable, "editable");
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                // The color comes from the field's current text. Once the last digit is deleted
                // the length is 0 and OK turns Aluminum; otherwise it is twilight_blue. OK stays
                // clickable either way.
                getBinding().tvOk.setTextColor(ContextCompat.getColor(getContext(), getBinding().edtPinCodeInput.getText().toString().length() == 0 ? R.color.Aluminum : R.color.twilight_blue));
            }
        });

        View edtPinCodeInput = getBinding().edtPinCodeInput;
        Intrinsics.checkNotNullExpressionValue(edtPinCodeInput, "edtPinCodeInput");
        // post queues the focus and keyboard request behind pending UI work, so they run after
        // setupListeners returns rather than while the views are still being set up.
        edtPinCodeInput.post(() -> {
            edtPinCodeInput.requestFocus();
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(edtPinCodeInput, InputMethodManager.SHOW_IMPLICIT);
        });
    }
}
