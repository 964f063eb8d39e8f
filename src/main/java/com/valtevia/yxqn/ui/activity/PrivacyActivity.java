/*
 * Shows the privacy statement page in a web view under a title bar with a back button. initView
 * inflates the layout, sets the title and back action, and then calls setupWebView. setupWebView
 * starts loading the page and applies the web view's settings.
 */
package com.valtevia.yxqn.ui.activity;

import android.databinding.DataBindingUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.databinding.ActivityPrivacyBinding;
import com.valtevia.yxqn.databinding.TitleBarBinding;
import com.valtevia.app.ui.login.ProfileCompletionViewModel;
import com.valtevia.yxqn.ui.view.ColorScrollTitltView;

public final class PrivacyActivity extends BaseActivity {
    private ProfileCompletionViewModel mUserModel;
    private ActivityPrivacyBinding binding;

    /**
     * Each step looks the web view up again through the binding and does nothing if the binding or
     * the view is missing. The page load is started before the settings are applied.
     */
    private void setupWebView() {
        ActivityPrivacyBinding binding = this.binding;
        WebView webView;
        if (binding != null) {
            webView = binding.webView;
            if (webView != null) {
                webView.loadUrl("http://s.app.example/h5-act/index.html#/PrivacyStatement");
            }
        }

        binding = this.binding;
        WebSettings settings = null;
        if (binding != null) {
            webView = binding.webView;
            if (webView != null) {
                settings = webView.getSettings();
            }
        }

        if (settings != null) {
            settings.setJavaScriptEnabled(true);
        }

        if (settings != null) {
            // Together with overview mode, the page is laid out at its own viewport width and
            // zoomed out to fit the screen width.
            settings.setUseWideViewPort(true);
        }

        if (settings != null) {
            settings.setLoadWithOverviewMode(true);
        }

        if (settings != null) {
            // Pinch zoom works, but the on-screen zoom buttons are hidden.
            settings.setBuiltInZoomControls(true);
        }

        if (settings != null) {
            settings.setSupportZoom(true);
        }

        if (settings != null) {
            settings.setDisplayZoomControls(false);
        }

        if (settings != null) {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }

        if (settings != null) {
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
        }

        if (settings != null) {
            settings.setDomStorageEnabled(true);
        }

        if (settings != null) {
            // The page is fetched from the network each time.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }

        if (settings != null) {
            // File access is turned off in three places, so the page cannot read local files
            // through file URLs or reach other origins from one.
            settings.setAllowFileAccess(false);
        }

        if (settings != null) {
            settings.setAllowFileAccessFromFileURLs(false);
        }

        if (settings != null) {
            settings.setAllowUniversalAccessFromFileURLs(false);
        }

    }

    @Override
    public void initViewModel() {
        this.mUserModel = new ProfileCompletionViewModel();
    }

    @Override
    public void initView() {
        this.binding = DataBindingUtil.setContentView(this, R.layout.privacy_activity);
        ActivityPrivacyBinding binding = this.binding;
        ColorScrollTitltView titleView;
        if (binding != null) {
            TitleBarBinding titleBar = binding.titleBar;
            if (titleBar != null) {
                titleView = titleBar.titleView;
                if (titleView != null) {
                    titleView.setCenterText("隐私政策说明");
                }
            }
        }

        binding = this.binding;
        if (binding != null) {
            TitleBarBinding titleBar = binding.titleBar;
            if (titleBar != null) {
                titleView = titleBar.titleView;
                if (titleView != null) {
                    titleView.setListener(new ColorScrollTitltView.BackClickListener() {
                        @Override
                        public void onBackClick() {
                            PrivacyActivity.this.finish();
                        }
                    });
                }
            }
        }

        // This has to follow the setContentView call above, because setupWebView reads the web
        // view from the binding.
        this.setupWebView();
    }

    @Override
    public void observeData() {
    }
}
