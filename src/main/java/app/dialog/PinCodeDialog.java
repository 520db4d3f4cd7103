package app.dialog;

import app.binding.PinCodeBinding;
import app.base.BindingDialog;
import app.ui.input.PlainTextTransformation;
import app.util.ViewUtils2;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.quanera.remote.tv.smart.R;

// Implementation for PIN code dialog
public final class PinCodeDialog extends BindingDialog<PinCodeBinding> {

    // Constants
    public static final int DEFAULT_VALUE = 0;

    // Callback for PIN entered
    public E4.l_2<? super String, u4.f_2> onPinEntered;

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
        TextView tvCancel = getBinding().tvCancel;
        F4.i_2.e("tvCancel", tvCancel);
        ViewUtils2.setClickListener(tvCancel, new E4.l_2<View, u4.f_2>() {
            @Override
            public u4.f_2 f(View view) {
                dismiss();
                return u4.f_2.a;
            }
        });

        TextView tvOk = getBinding().tvOk;
        F4.i_2.e("tvOk", tvOk);
        ViewUtils2.setClickListener(tvOk, new E4.l_2<View, u4.f_2>() {
            @Override
            public u4.f_2 f(View view) {
                // onPinEntered must be assigned before the user taps OK; a null callback throws
                // here. An empty field is still passed on.
                onPinEntered.f(M4.l_2.u1(getBinding().edtPinCodeInput.getText().toString()).toString());
                return u4.f_2.a;
            }
        });

        // 18 is TYPE_CLASS_NUMBER plus TYPE_NUMBER_VARIATION_PASSWORD, giving a digit keypad.
        getBinding().edtPinCodeInput.setInputType(18);
        // Must follow setInputType, since a password input type makes the field install a password
        // transformation that this call replaces.
        getBinding().edtPinCodeInput.setTransformationMethod(new PlainTextTransformation());
        getBinding().edtPinCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                F4.i_2.f("editable", editable);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                F4.i_2.f("charSequence", charSequence);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                F4.i_2.f("charSequence", charSequence);
                // Reads the field itself rather than charSequence; empty text greys OK out, any
                // text turns it blue, but OK stays clickable.
                getBinding().tvOk.setTextColor(x.a_2.b(getContext(), getBinding().edtPinCodeInput.getText().toString().length() == 0 ? R.color.Aluminum : R.color.twilight_blue));
            }
        });

        View edtPinCodeInput = getBinding().edtPinCodeInput;
        F4.i_2.e("edtPinCodeInput", edtPinCodeInput);
        // Posted so it runs only after the current message, when the field is attached and laid
        // out.
        edtPinCodeInput.post(new androidx.appcompat.app.l_2(13, edtPinCodeInput));
    }
}
