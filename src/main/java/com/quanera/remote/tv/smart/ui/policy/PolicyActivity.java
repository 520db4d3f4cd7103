/*
 * Shows the privacy policy from a page bundled in the app's assets inside a WebView. The back
 * arrow routes through onBackPressed, so the arrow and the system key leave the screen the same
 * way.
 */
package com.quanera.remote.tv.smart.ui.policy;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.ViewHelpers;

import com.quanera.remote.tv.smart.R;

import app.base.BindingActivity;
import app.binding.ImageWebViewBinding;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import kotlin.Unit;

public final class PolicyActivity extends BindingActivity<ImageWebViewBinding> {
    @Override
    public final int getLayoutId() {
        return R.layout.activity_policy;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public final void onReady() {
        ImageView imageView = ((ImageWebViewBinding) getBinding()).ivBack;
        // Fails fast with a NullPointerException if the layout has no ivBack view, before the
        // listener and the page are set up.
        Intrinsics.checkNotNullExpressionValue(imageView, "ivBack");

        // Set up the back button ImageView
        final class BackClick extends Lambda implements Function1 {
            public BackClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                View it = (View) obj;
                // Going through onBackPressed, not finishing directly, means any back handling
                // this activity inherits also applies to the arrow.
                PolicyActivity.this.onBackPressed();
                return Unit.INSTANCE;
            }
        }
        ViewHelpers.setOnClick(imageView, new BackClick());

        // Set up the WebView
        getBinding().webView.getSettings().setJavaScriptEnabled(true);

        // Load the local HTML file from the assets folder
        getBinding().webView.loadUrl("file:///android_asset/privacy_policy.html");
    }
}
