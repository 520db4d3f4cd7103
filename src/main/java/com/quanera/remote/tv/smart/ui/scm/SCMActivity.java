/*
 * Points the user to the system screen mirroring settings. The back arrow and the back key both
 * close the screen with finishWithAnimation. The start button tries two settings actions in turn
 * and falls back to a long toast when neither can be opened. The screen keeps no state of its own.
 */
package com.quanera.remote.tv.smart.ui.scm;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.ViewHelpers;

import com.quanera.remote.tv.smart.R;

import app.base.BindingActivity;
import app.binding.TextImageBinding;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import kotlin.Unit;

public final class SCMActivity extends BindingActivity<TextImageBinding> {
    public static final int defaultFlag = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_scm;
    }

    @Override
    public final void onReady() {
        ImageView imageView = ((TextImageBinding) getBinding()).ivBack;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivBack");

        final class BackClick extends Lambda implements Function1 {
            public BackClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                View it = (View) obj;
                SCMActivity.this.finishWithAnimation();
                return Unit.INSTANCE;
            }
        }
        ViewHelpers.setOnClick(imageView, new BackClick());

        // The start button opens the system screen mirroring settings
        TextView textView = ((TextImageBinding) getBinding()).btnStartScreenMirroring;
        Intrinsics.checkNotNullExpressionValue(textView, "btnStartScreenMirroring");

        final class MirroringClick extends Lambda implements Function1 {
            public MirroringClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                View it = (View) obj;

                SCMActivity sCMActivity = SCMActivity.this;

                // startActivity throws ActivityNotFoundException when no activity handles an
                // action, which is how a missing settings screen is detected here. The catch takes
                // any Exception, so a refusal for another reason also moves on to the next
                // attempt.
                try {
                    sCMActivity.startActivity(new Intent("android.settings.WIFI_DISPLAY_SETTINGS"));
                } catch (Exception e) {
                    try {
                        // The second choice, tried only after the first action failed. If this one
                        // fails too, the user sees the unavailable message instead of any settings
                        // screen.
                        sCMActivity.startActivity(new Intent("android.settings.CAST_SETTINGS"));
                    } catch (Exception e2) {
                        Toast.makeText(sCMActivity, sCMActivity.getString(R.string.mirror_settings_unavailable), Toast.LENGTH_LONG).show();
                    }
                }
                return Unit.INSTANCE;
            }
        }
        ViewHelpers.setOnClick(textView, new MirroringClick());
    }

    @Override
    public final void onBackPressed() {
        finishWithAnimation();
    }
}
