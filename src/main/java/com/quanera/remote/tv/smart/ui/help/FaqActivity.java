package com.quanera.remote.tv.smart.ui.help;

import E4.l_2;

import F4.i_2;
import F4.j_2;

import util.ViewUtils2;

import app.base.BindingActivity;
import app.binding.ImageBindingBase;

import android.view.View;
import android.widget.ImageView;

import u4.f_2;

/**
 * Static help screen with a single back control.
 */
public final class FaqActivity extends BindingActivity<ImageBindingBase> {
    @Override
    public final int getLayoutId() {
        return 2131492892;
    }

    @Override
    public final void onReady() {
        ImageView imageView = ((ImageBindingBase) getBinding()).imageView;
        i_2.e("ivBack", imageView);

        final class BackClick extends j_2 implements l_2 {
            public BackClick() {
                super(1);
            }

            @Override
            public final Object f(Object obj) {
                View it = (View) obj;
                FaqActivity.this.finishWithAnimation();
                return f_2.a;
            }
        }
        ViewUtils2.setOnClick(imageView, new BackClick());
    }

    @Override
    public final void onBackPressed() {
        finishWithAnimation();
    }
}
