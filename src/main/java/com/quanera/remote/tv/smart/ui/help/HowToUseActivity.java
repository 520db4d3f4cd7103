package com.quanera.remote.tv.smart.ui.help;

import E4.l_2;

import F4.i_2;
import F4.j_2;

import util.ViewUtils2;

import app.base.BindingActivity;
import app.binding.AvatarBindingBase;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import u4.f_2;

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
        i_2.e("ivBack", imageView);

        final class BackClick extends j_2 implements l_2 {
            public BackClick() {
                super(1);
            }

            @Override
            public final Object f(Object obj) {
                View it = (View) obj;
                HowToUseActivity.this.finishWithAnimation();
                return f_2.a;
            }
        }
        ViewUtils2.setOnClick(imageView, new BackClick());

        // The got-it button does exactly what back does; neither listener stores that the guide
        // was seen.
        TextView textView = ((AvatarBindingBase) getBinding()).nameText;
        i_2.e("btnGotIt", textView);

        final class GotItClick extends j_2 implements l_2 {
            public GotItClick() {
                super(1);
            }

            @Override
            public final Object f(Object obj) {
                View it = (View) obj;
                HowToUseActivity.this.finishWithAnimation();
                return f_2.a;
            }
        }
        ViewUtils2.setOnClick(textView, new GotItClick());
    }

    @Override
    public final void onBackPressed() {
        finishWithAnimation();
    }
}
