package com.milelor.vcoolz.model;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps each link followed in a WebView loading inside that same WebView.
 */
public class WebViewModel extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        view.loadUrl(url);
        return true;
    }
}
