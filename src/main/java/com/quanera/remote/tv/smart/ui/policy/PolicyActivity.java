package com.quanera.remote.tv.smart.ui.policy;

import E4.l_2;

import F4.i_2;
import F4.j_2;

import util.ViewUtils2;

import app.base.BindingActivity;
import app.binding.ImageWebViewBinding;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import u4.f_2;

/**
 * Shows the bundled privacy policy page.
 */
public final class PolicyActivity extends BindingActivity<ImageWebViewBinding> {
    @Override
    public final int getLayoutId() {
        return 2131492897;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public final void onReady() {
        ImageView imageView = ((ImageWebViewBinding) getBinding()).icon;
        i_2.e("ivBack", imageView);

        // Set up the back button ImageView
        final class BackClick extends j_2 implements l_2 {
            public BackClick() {
                super(1);
            }

            @Override
            public final Object f(Object obj) {
                View it = (View) obj;
                // Goes through onBackPressed, which this class does not override, so the button
                // and the system back key leave the same way.
                PolicyActivity.this.onBackPressed();
                return f_2.a;
            }
        }
        ViewUtils2.setOnClick(imageView, new BackClick());

        // Set up the WebView
        ((ImageWebViewBinding) getBinding()).webView.getSettings().setJavaScriptEnabled(true);

        // Load the local HTML file from the assets folder
        ((ImageWebViewBinding) getBinding()).webView.loadUrl("file:///android_asset/privacy_policy.html");
    }
}
