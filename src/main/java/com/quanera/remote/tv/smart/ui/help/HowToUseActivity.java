/*
 * Shows the usage guide and sets up three exits that all close it the same way: the top image
 * view, the text button and the system back key each call finishWithAnimation. Nothing else is set
 * up, so the screen keeps no state of its own and can be left at any moment.
 */
package com.quanera.remote.tv.smart.ui.help;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.ViewHelpers;

import com.quanera.remote.tv.smart.R;

import app.base.BindingActivity;
import app.binding.HowToUseBindingBase;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;

public final class HowToUseActivity extends BindingActivity<HowToUseBindingBase> {
    @Override
    public final int getLayoutId() {
        return R.layout.activity_how_to_use;
    }

    @Override
    public final void onReady() {
        ImageView imageView = ((HowToUseBindingBase) getBinding()).avatarView;
        // Fails fast with a NullPointerException if the binding holds no avatarView, before its
        // click listener is set.
        Intrinsics.checkNotNullExpressionValue(imageView, "ivBack");

        final class BackClick extends Lambda implements Function1 {
            public BackClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                View it = (View) obj;
                HowToUseActivity.this.finishWithAnimation();
                return Unit.INSTANCE;
            }
        }
        ViewHelpers.setOnClick(imageView, new BackClick());

        TextView textView = ((HowToUseBindingBase) getBinding()).nameText;
        // The same fail-fast check runs for the text view that acts as the confirm button. A click
        // on it ends the screen just as the back action does.
        Intrinsics.checkNotNullExpressionValue(textView, "btnGotIt");

        final class GotItClick extends Lambda implements Function1 {
            public GotItClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                View it = (View) obj;
                HowToUseActivity.this.finishWithAnimation();
                return Unit.INSTANCE;
            }
        }
        ViewHelpers.setOnClick(textView, new GotItClick());
    }

    @Override
    public final void onBackPressed() {
        finishWithAnimation();
    }
}
