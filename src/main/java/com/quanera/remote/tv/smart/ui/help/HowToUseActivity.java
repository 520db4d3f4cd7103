package com.quanera.remote.tv.smart.ui.help;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.ViewUtils2;

import app.base.BindingActivity;
import app.binding.AvatarBindingBase;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;

/**
 * Usage guide screen; the back image, the got-it text and the system back key all close it the
 * same animated way.
 */
public final class HowToUseActivity extends BindingActivity<AvatarBindingBase> {
    @Override
    public final int getLayoutId() {
        return 2131492893;
    }

    @Override
    public final void onReady() {
        ImageView imageView = ((AvatarBindingBase) getBinding()).avatarView;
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
        ViewUtils2.setOnClick(imageView, new BackClick());

        // The got-it button does exactly what back does; neither listener stores that the guide
        // was seen.
        TextView textView = ((AvatarBindingBase) getBinding()).nameText;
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
        ViewUtils2.setOnClick(textView, new GotItClick());
    }

    @Override
    public final void onBackPressed() {
        finishWithAnimation();
    }
}
