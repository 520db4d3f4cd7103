package com.quanera.remote.tv.smart.ui.scm;

import E4.l_2;

import F4.i_2;
import F4.j_2;

import util.ViewUtils2;

import app.base.BindingActivity;
import app.binding.TextImageBinding;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import u4.f_2;

/**
 * Screen mirroring help screen; its start button hands off to system settings.
 */
public final class SCMActivity extends BindingActivity<TextImageBinding> {
    public static final int defaultFlag = 0;

    @Override
    public final int getLayoutId() {
        return 2131492898;
    }

    @Override
    public final void onReady() {
        ImageView imageView = ((TextImageBinding) getBinding()).image;
        i_2.e("ivBack", imageView);

        final class BackClick extends j_2 implements l_2 {
            public BackClick() {
                super(1);
            }

            @Override
            public final Object f(Object obj) {
                View it = (View) obj;
                SCMActivity.this.finishWithAnimation();
                return f_2.a;
            }
        }
        ViewUtils2.setOnClick(imageView, new BackClick());

        // The start button opens the system screen mirroring settings
        TextView textView = ((TextImageBinding) getBinding()).title;
        i_2.e("btnStartScreenMirroring", textView);

        final class MirroringClick extends j_2 implements l_2 {
            public MirroringClick() {
                super(1);
            }

            @Override
            public final Object f(Object obj) {
                View it = (View) obj;

                int i = defaultFlag;
                SCMActivity sCMActivity = SCMActivity.this;

                sCMActivity.getClass();
                // Not every device has an activity for WIFI_DISPLAY_SETTINGS. When starting it
                // throws, CAST_SETTINGS is tried next. If that fails too, a long toast is shown
                // instead of letting the exception escape the click handler.
                try {
                    sCMActivity.startActivity(new Intent("android.settings.WIFI_DISPLAY_SETTINGS"));
                } catch (Exception e) {
                    try {
                        sCMActivity.startActivity(new Intent("android.settings.CAST_SETTINGS"));
                    } catch (Exception e2) {
                        Toast.makeText(sCMActivity, sCMActivity.getString(2131820631), 1).show();
                    }
                }
                return f_2.a;
            }
        }
        MirroringClick onClick = new MirroringClick();

        ViewUtils2.setOnClick(textView, onClick);
    }

    @Override
    public final void onBackPressed() {
        finishWithAnimation();
    }
}
