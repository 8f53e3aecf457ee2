/*
 * Loads one web page in a WebView with JavaScript and DOM storage on and file access off, and
 * shows the progress bar while each page loads. The WebViewClient checks each finished page; when
 * its URL contains evaluation-test, it opens ActivityTutorTestSuccess and closes this screen. The
 * back key steps through WebView history only when canGoBack is true and the WebView has history;
 * otherwise it acts as a normal back.
 */
package com.dralavik.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dralavik.R;
import com.dralavik.databinding.ActivityWebsiteBinding;

import java.util.HashMap;
import java.util.Map;

import utils.Methods;

/**
 * Shows the page at the "url" extra under the "title" extra. A "token" extra is sent as the
 * X-AUTHENTICATION-TOKEN header of the first request, for pages of the user's own account such
 * as the tutor pre-evaluation. With "goBack" false (the test), back leaves the screen instead of
 * stepping back through the pages already answered.
 */
public class ActivityWebsite extends AppCompatActivity {

    private ActivityWebsite mContext;
    private ActivityWebsiteBinding binding;
    /**
     * From the goBack extra, defaulting to true; false makes onKeyDown skip the WebView history.
     */
    private boolean canGoBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_website);

        String title = getIntent().getStringExtra("title");
        // A missing title extra gives an empty action bar title.
        Methods.setActionBar(mContext, title == null ? "" : title);
        findViewById(R.id.tvReportError).setOnClickListener(v -> Methods.EmailReport(mContext));
        canGoBack = getIntent().getBooleanExtra("goBack", true);

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setAllowFileAccess(false);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Shown again for every page start, including links and redirects inside the site,
                // and hidden when that page finishes.
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.progressBar.setVisibility(View.GONE);
                // The pre-evaluation's result page: the test follow-up reads and records the result.
                if (url.contains("evaluation-test")) {
                    // This screen is finished, so back from the follow-up does not reopen the test
                    // page.
                    startActivity(new Intent(mContext, ActivityTutorTestSuccess.class));
                    finish();
                }
            }
        });

        String url = getIntent().getStringExtra("url");
        String token = getIntent().getStringExtra("token");
        if (token != null) {
            Map<String, String> headers = new HashMap<>();
            headers.put("X-AUTHENTICATION-TOKEN", token);
            // The header goes only with this load; pages reached later by links or redirects are
            // requested without it.
            binding.webView.loadUrl(url, headers);
        } else {
            binding.webView.loadUrl(url);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.webView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any page still loading before the WebView is destroyed; it must not be used after
        // destroy.
        binding.webView.stopLoading();
        binding.webView.destroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // onBackPressed bypasses onKeyDown, so the up arrow always leaves the screen without
            // stepping through the WebView history.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For example, with goBack true after following two links, back returns one page; with
        // goBack false, back closes the screen at once.
        if (keyCode == KeyEvent.KEYCODE_BACK && canGoBack && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
