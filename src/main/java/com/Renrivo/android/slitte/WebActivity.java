/*
 * Opens one outside page in a full-screen WebView built in code, taking the address from
 * INTENT_EXTRA_URL_EXTERN as openUrlExtern sets it.
 */
package com.Renrivo.android.slitte;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows an outside page, given by INTENT_EXTRA_URL_EXTERN, under its own action bar.
 */
public class WebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("INTENT_EXTRA_TITLE"));
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this view instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("INTENT_EXTRA_URL_EXTERN"));
    }
}
