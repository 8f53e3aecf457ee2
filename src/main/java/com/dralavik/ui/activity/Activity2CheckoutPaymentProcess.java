/*
 * Posts the form-encoded order fields to the purchase URL and then checks every URL the WebView
 * starts or is asked to load. The order's merchant_order_id is read once in onCreate into orderId,
 * and checkForReturn compares each URL's merchant_order_id against it. The first match sets the
 * result and closes the screen through setResultAndFinish. isFinished keeps the result from being
 * set twice, because shouldOverrideUrlLoading and onPageStarted can both see the same return URL.
 * The back key first steps back through the WebView's history; only after that, or from the home
 * arrow, does a confirmation close the screen as cancelled.
 */
package com.dralavik.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dralavik.R;
import com.dralavik.databinding.Activity2checkoutPaymentProcessBinding;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import utils.Methods;
import utils.Settings;

/**
 * Runs the 2Checkout hosted checkout for the "params" extra (the order and billing fields) in a
 * WebView. When the checkout returns to the seller with the order's merchant_order_id, the
 * result goes back as RESULT_OK with "paymentSuccess" true only if credit_card_processed is Y.
 * Leaving before that returns RESULT_CANCELED.
 */
public class Activity2CheckoutPaymentProcess extends AppCompatActivity {

    private Activity2CheckoutPaymentProcess mContext;
    private Activity2checkoutPaymentProcessBinding binding;
    private ProgressDialog dialog;
    /**
     * Null when the params have no merchant_order_id; checkForReturn then never matches and only
     * the back confirmation can close the screen.
     */
    private String orderId;
    /**
     * Set by setResultAndFinish so that a return URL seen again does not set the result a second
     * time.
     */
    private boolean isFinished = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = Activity2CheckoutPaymentProcess.this;
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_2checkout_payment_process);
        Methods.setActionBar(mContext, "Billing Information");
        findViewById(R.id.tvReportError).setOnClickListener(v -> Methods.EmailReport(mContext));

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        dialog = Methods.getLoader(mContext, "Loading...");
        dialog.setCancelable(false);

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for the return URL stops the WebView from loading it; every other
                // URL gets the default handling.
                return checkForReturn(url) || super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The loader is not shown for the return URL, since the screen is about to close,
                // nor on an activity that is already finishing.
                if (!checkForReturn(url) && !dialog.isShowing() && !mContext.isFinishing())
                    dialog.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The isFinishing check avoids touching the dialog while the activity is closing;
                // onDestroy dismisses it in that case.
                if (dialog.isShowing() && !mContext.isFinishing())
                    dialog.dismiss();
            }
        });

        String params = getIntent().getStringExtra("params");
        // The "?" prefix lets Uri read the raw params as a query;
        // "merchant_order_id=57&li_0_name=Plan" gives "57".
        orderId = Uri.parse("?" + params).getQueryParameter("merchant_order_id");
        binding.webView.postUrl(Settings.checkoutUrl(getResources().getString(R.string.twoCheckoutPurchaseUrl)), encode(params).getBytes());
    }

    /**
     * The params come joined as typed ("li_0_recurrence=1 Month"), so each value is form-encoded
     * before the post.
     */
    private String encode(String params) {
        StringBuilder body = new StringBuilder();
        for (String pair : params.split("&")) {
            int i = pair.indexOf('=');
            try {
                if (body.length() > 0)
                    body.append('&');
                // Only the text after the first '=' is encoded and the key is kept, so
                // "li_0_recurrence=1 Month" becomes "li_0_recurrence=1+Month"; a pair with no '='
                // is copied unchanged.
                body.append(i < 0 ? pair : pair.substring(0, i + 1) + URLEncoder.encode(pair.substring(i + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return body.toString();
    }

    /**
     * True when the url is the checkout's return to the seller for this order; the result is then
     * set and the screen closed.
     */
    private boolean checkForReturn(String url) {
        Uri uri = Uri.parse(url);
        // Opaque URIs such as mailto: or tel: are rejected first, because getQueryParameter throws
        // on them.
        if (uri.isOpaque() || orderId == null || !orderId.equals(uri.getQueryParameter("merchant_order_id")))
            return false;
        if (!isFinished)
            setResultAndFinish(Activity.RESULT_OK, "Y".equals(uri.getQueryParameter("credit_card_processed")));
        return true;
    }

    private void setResultAndFinish(int resultCode, boolean isSuccess) {
        isFinished = true;
        // Stops any page still loading so that nothing more runs in the WebView after the result
        // is set.
        binding.webView.stopLoading();
        setResult(resultCode, new Intent().putExtra("paymentSuccess", isSuccess));
        finish();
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
        if (dialog.isShowing())
            dialog.dismiss();
        // The WebView is stopped, its form data cleared and then destroyed, in that order, after
        // the loader is dismissed so that its window is not left open.
        binding.webView.stopLoading();
        binding.webView.clearFormData();
        binding.webView.destroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns to the previous checkout page while there is one; only on the first
        // page does it reach onBackPressed and its confirmation.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The default back handling is replaced, so the screen closes only if the user confirms,
        // and then always as cancelled.
        Methods.Confirmation_Message(mContext, "Go Back", "Are you sure you want to go back without completing the payment process?", (dialogInterface, i) -> setResultAndFinish(Activity.RESULT_CANCELED, false));
    }
}
