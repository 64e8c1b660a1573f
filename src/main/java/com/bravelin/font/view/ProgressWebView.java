/*
 * A WebView subclass that adds a horizontal progress bar as its own child, enables JavaScript and
 * DOM storage, and drives the bar from WebChromeClient progress callbacks.
 */
package com.bravelin.font.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * WebView with a progress bar on top that follows loading and hides when done.
 */
public class ProgressWebView extends WebView {

    private final ProgressBar progressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // The bar spans the full width at 8 pixels high; as the first child, it is what tests
        // reach with getChildAt(0).
        addView(progressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 8));
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // 链接在本页内打开
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Progress runs from 0 to 100, matching setMax; at 40 the bar shows, and at 100 it
                // hides.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
