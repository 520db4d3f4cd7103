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

// Pairing code dialog
public final class PairingCodeDialog extends BindingDialog<PinCodeBinding> {

    public static final int DEFAULT_VALUE = 0;
    public E4.l_2<? super String, u4.f_2> onPinEntered;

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
                // Needs onPinEntered assigned beforehand; a null callback throws. The code is
                // passed on even when empty.
                onPinEntered.f(M4.l_2.u1(getBinding().edtPinCodeInput.getText().toString()).toString());
                return u4.f_2.a;
            }
        });

        // 18 is TYPE_CLASS_NUMBER plus TYPE_NUMBER_VARIATION_PASSWORD, so the keyboard shows
        // digits.
        getBinding().edtPinCodeInput.setInputType(18);
        // Set after the input type, which would otherwise install a password transformation over
        // this one.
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
                // Reflects the field's current length: grey when empty, blue otherwise, with OK
                // still clickable either way.
                getBinding().tvOk.setTextColor(x.a_2.b(getContext(), getBinding().edtPinCodeInput.getText().toString().length() == 0 ? R.color.Aluminum : R.color.twilight_blue));
            }
        });

        View edtPinCodeInput = getBinding().edtPinCodeInput;
        F4.i_2.e("edtPinCodeInput", edtPinCodeInput);
        // Posted so it waits until the current message ends and the field is attached.
        edtPinCodeInput.post(new androidx.activity.g_2(12, edtPinCodeInput));
    }
}
