/*
 * Runs a web payment page in a WebView, loading the URL passed in the "url_param" extra. It
 * watches each navigation for status markers in the URL: shouldOverrideUrlLoading records success
 * or failure in flags, and the next onPageStarted acts on them. Success shows a confirmation
 * dialog that returns RESULT_OK, and failure shows a message that returns RESULT_CANCELED, each
 * with a boolean "paymentSuccess" extra. Every route back asks for confirmation and cancels the
 * payment.
 */
package com.dralavik.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dralavik.R;
import com.dralavik.databinding.ActivityPayProPaymentProcessBinding;
import com.dralavik.databinding.DialogConfirmationBinding;

import utils.Methods;

public class ActivityPayProPaymentProcess extends AppCompatActivity
{
    private ActivityPayProPaymentProcess mContext;
    private ProgressDialog dialog;
    /**
     * These marker strings are matched as substrings anywhere in a navigated URL.
     */
    private final String paymentFail = "status=Failure";
    private final String paymentSuccess = "status=Success";
    private final String evaluationTest = "evaluation-test";
    private final String downloadInvoice = "cpay.pk";
    /**
     * Set while a URL is being intercepted and cleared in onPageStarted, so each status triggers
     * its dialog only once.
     */
    private boolean isSuccess = false;
    private boolean isFailed = false;
    private ActivityPayProPaymentProcessBinding binding;

    @Override
    protected void onResume()
    {
        super.onResume();
        binding.webView.onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        binding.webView.onPause();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        binding.webView.stopLoading();
        binding.webView.clearFormData();
        binding.webView.destroy();
        // The loader is dismissed and cleared only if it is still showing; otherwise the reference
        // is kept.
        if (dialog != null)
            if (dialog.isShowing())
            {
                dialog.dismiss();
                dialog = null;
            }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mContext = ActivityPayProPaymentProcess.this;
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_pay_pro_payment_process);
        Methods.setActionBar(mContext, "Billing Information");

        // Script and script-opened windows are enabled for the payment page.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        dialog = Methods.getLoader(mContext, "Loading...");
        // The loader cannot be cancelled by the user; only onPageFinished dismisses it.
        dialog.setCancelable(false);


        binding.webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Invoice links open in an external viewer, and returning true stops the WebView
                // from loading them itself.
                if (url.contains(downloadInvoice))
                {
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }

                // The page is hidden as soon as a status or evaluation URL is hit, so the redirect
                // page is not shown behind the result dialog.
                if (url.contains(evaluationTest) || url.contains(paymentSuccess) || url.contains(paymentFail))
                    binding.webView.setVisibility(View.INVISIBLE);

                if (dialog != null)
                    if (!dialog.isShowing() && !mContext.isFinishing())
                        dialog.show();

                // Only the flag is set here; the dialog appears when the next page starts. For
                // example, a URL containing "status=Success" sets isSuccess, and the next
                // onPageStarted shows the success dialog.
                if (url.contains(paymentSuccess))
                    isSuccess = true;
                else if (url.contains(paymentFail))
                    isFailed = true;

                // Falling through to the default lets the WebView load every non-invoice URL
                // itself.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                super.onPageStarted(view, url, favicon);
                if (isSuccess)
                {
                    isSuccess = false;
                    showDialogForSuccess();
                } else if (isFailed)
                {
                    isFailed = false;
                    Methods.showMessageBox(mContext, "Payment Failed", "We were not able to charge your payment method. Please contact the issuer to check the reason for failure.", (dialog, which) -> setResultAndFinish(Activity.RESULT_CANCELED, false));
                }
                else if (url.contains(downloadInvoice))
                {
                    // Catches invoice URLs that begin loading without passing through
                    // shouldOverrideUrlLoading, such as the URL given to loadUrl, and hands them
                    // to an external viewer.
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
                // The loader is dismissed only while the activity is not finishing.
                if (dialog != null)
                    if (dialog.isShowing() && !mContext.isFinishing())
                        dialog.dismiss();
            }
        });

        String url = getIntent().getStringExtra("url_param");
        binding.webView.loadUrl(url);
    }


    /**
     * The dialog cannot be cancelled, so the only way out is OK, which returns RESULT_OK with
     * paymentSuccess true.
     */
    public void showDialogForSuccess()
    {
        final DialogConfirmationBinding confirmationBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_confirmation, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setView(confirmationBinding.getRoot()).setCancelable(false).show();

        confirmationBinding.tvTitle.setText("Purchase Successfully Completed");
        confirmationBinding.tv.setText(Html.fromHtml("Your Test is now active. JazakAllah khair for supporting Dralavik."));
        confirmationBinding.tv.setGravity(Gravity.CENTER);
        confirmationBinding.btnOK.setOnClickListener(view -> {
            dialog.dismiss();
            setResultAndFinish(Activity.RESULT_OK, true);
        });
    }

    private void setResultAndFinish(int resultCode, boolean isSuccess)
    {
        // The paymentSuccess extra repeats the outcome next to the result code for the calling
        // screen.
        setResult(resultCode, new Intent().putExtra("paymentSuccess", isSuccess));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            // The up arrow first steps back through the page history and asks to leave only at the
            // first page.
            if (binding.webView.canGoBack())
                binding.webView.goBack();
            else
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key is handled on key-down and consumed by returning true, so the default back
        // handling does not also run.
        if (event.getAction() == KeyEvent.ACTION_DOWN)
            switch (keyCode)
            {
                case KeyEvent.KEYCODE_BACK:
                    if (binding.webView.canGoBack())
                        binding.webView.goBack();
                    else
                        onBackPressed();
                    return true;
            }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed()
    {
        // Every exit path except a finished payment ends here, and confirming returns
        // RESULT_CANCELED with paymentSuccess false.
        Methods.Confirmation_Message(mContext, "Go Back", "Are you sure you want to go back without completing the payment process?", (dialogInterface, i) -> setResultAndFinish(Activity.RESULT_CANCELED, false));
    }
}
