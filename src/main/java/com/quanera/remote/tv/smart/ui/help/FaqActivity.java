/*
 * Shows the static FAQ layout and gives it a single action, leaving the screen. Both the back
 * arrow and the system back key close it through finishWithAnimation, so the two exits behave
 * alike.
 */
package com.quanera.remote.tv.smart.ui.help;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.ViewHelpers;

import com.quanera.remote.tv.smart.R;

import app.base.BindingActivity;
import app.binding.ImageBindingBase;

import android.view.View;
import android.widget.ImageView;

import kotlin.Unit;

public final class FaqActivity extends BindingActivity<ImageBindingBase> {
    @Override
    public final int getLayoutId() {
        return R.layout.activity_faq;
    }

    @Override
    public final void onReady() {
        ImageView imageView = ((ImageBindingBase) getBinding()).ivBack;
        // Fails fast with a NullPointerException if the binding holds no ivBack view, before any
        // listener is attached.
        Intrinsics.checkNotNullExpressionValue(imageView, "ivBack");

        final class BackClick extends Lambda implements Function1 {
            public BackClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                View it = (View) obj;
                FaqActivity.this.finishWithAnimation();
                return Unit.INSTANCE;
            }
        }
        ViewHelpers.setOnClick(imageView, new BackClick());
    }

    @Override
    public final void onBackPressed() {
        // Replaces the default back handling so the system key uses the same animated finish as
        // the arrow.
        finishWithAnimation();
    }
}
