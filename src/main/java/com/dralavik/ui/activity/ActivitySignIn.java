/*
 * Sign-in screen: onCreate opens the default Realm, loads the stored app object and, when
 * remember-me was set, pre-fills email, password and the checkbox. A sign-in click runs field
 * validation, then a connectivity check, then an asynchronous sign-in request whose body is a JSON
 * string. A 200 reply updates the user record through the shared helpers and rewrites the
 * remember-me fields inside a Realm transaction. An error reply leads to a resend-confirmation
 * dialog, a blocking dialog with an Update button, or a toast. The Realm instance is shared with
 * the callbacks and closed in onDestroy, so callbacks check it first.
 */
package com.dralavik.ui.activity;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dralavik.R;
import com.dralavik.databinding.ActivitySignInBinding;

import io.realm.Realm;

import models.AppObj;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import singleton.RetrofitSingleton;

import utils.AnalyticsEvents;
import utils.Methods;
import utils.WebServices;

public class ActivitySignIn extends AppCompatActivity {

    /**
     * Holds this activity so the anonymous callbacks and listeners can pass it to helpers and
     * check isFinishing.
     */
    private ActivitySignIn mContext;
    private ActivitySignInBinding binding;

    /**
     * Opened in onCreate and closed in onDestroy; network callbacks can arrive after that, so they
     * must test isClosed before touching it.
     */
    private Realm mRealm;
    private WebServices apiServicesRefrence;
    /**
     * Loaded from mRealm; its setters are called inside beginTransaction and commitTransaction.
     */
    private AppObj appObj;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_in);
        apiServicesRefrence = RetrofitSingleton.getRetrofitWebserviceRefrence();
        mRealm = Realm.getDefaultInstance();
        appObj = Methods.getAppObject(mRealm);
        // Stored credentials are shown only when the flag was saved true by an earlier successful
        // sign-in with the box checked.
        if (appObj.isRememberMe()) {
            binding.editEmail.setText(appObj.getEmail());
            binding.editPassword.setText(appObj.getPassword());
            binding.checkBoxRememberMe.setChecked(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRealm != null && !mRealm.isClosed())
            mRealm.close();
    }

    /**
     * Clears both error states first so a message from an earlier attempt does not linger. Checks
     * stop at the first failure, so at most one field shows an error: with email and password both
     * empty, only the email error appears. The password is checked only for emptiness.
     */
    private boolean isValidate() {
        binding.inputEmail.setError(null);
        binding.inputEmail.setErrorEnabled(false);
        binding.inputPassword.setError(null);
        binding.inputPassword.setErrorEnabled(false);

        if (Methods.isEmpty(binding.editEmail)) {
            binding.inputEmail.setError(getResources().getString(R.string.errorEmptyField));
            return false;

        } else if (Methods.isEmailNotValid(binding.editEmail)) {
            binding.inputEmail.setError(getResources().getString(R.string.errorEmailNotValid));
            return false;

        } else if (Methods.isEmpty(binding.editPassword)) {
            binding.inputPassword.setError(getResources().getString(R.string.errorEmptyField));
            return false;

        } else
            return true;
    }

    /**
     * Dispatches by comparing the clicked view's identity against the bound buttons.
     */
    public void onViewClick(View view) {
        if (view == binding.btnSignIn) {
            // The request is sent only when validation and the connectivity check both pass.
            if (isValidate()) {
                if (Methods.isConnectTointernet(mContext))
                    doCallForUserSignIn();
            }

        } else if (view == binding.btnSignUp) {
            onBackPressed();

        } else if (view == binding.btnForgotPass) {
            startActivity(new Intent(mContext, ActivityForgotPassword.class));

        } else if (view == binding.btnChange) {
            // the change button has no action
        }
    }

    // call sign in and login the user
    private void doCallForUserSignIn() {
        Methods.hideSoftKeyboard(mContext, binding.editEmail);
        final ProgressDialog dialog = Methods.getLoader(mContext);
        dialog.show();

        // Covers JSON building, where put can throw, and the enqueue call; on failure the loader
        // is dismissed in the catch below.
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("email", binding.editEmail.getText().toString());
            jsonObject.put("password", binding.editPassword.getText().toString());
            jsonObject.put("version", 39);
            apiServicesRefrence.getSignInAPI(jsonObject.toString()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Everything below uses mRealm, so a reply arriving after onDestroy stops
                    // here.
                    if (mRealm.isClosed())
                        return;
                    try {
                        // Only status 200 takes the success path; every other status reads the
                        // error body instead.
                        if (response.code() == 200) {
                            final JSONObject mainJson = new JSONObject(response.body().string());
                            Methods.updateUserObject(mContext, mainJson, mRealm, false, false);
                            Methods.stopShowingNotification(mContext, "can_show_notification");
                            AnalyticsEvents.getInstance().logSignInEvent(mContext, AnalyticsEvents.getInstance().getAuthenticationEventBundleProperties(appObj.getUserId(), appObj.getEmail(),
                                    appObj.getGender(), (appObj.isStudent() ? "student" : "tutor"), appObj.getCountry()));

                            // With the box checked, email and password are saved; unchecked clears
                            // the password and flag but keeps the stored email.
                            mRealm.beginTransaction();
                            if (binding.checkBoxRememberMe.isChecked()) {
                                appObj.setEmail(binding.editEmail.getText().toString());
                                appObj.setPassword(binding.editPassword.getText().toString());
                                appObj.setRememberMe(true);
                            } else {
                                appObj.setPassword("");
                                appObj.setRememberMe(false);
                            }
                            mRealm.commitTransaction();
                        } else {
                            // The error body must be JSON with a string "error" key; anything else
                            // throws and falls to the catch toast.
                            String errorString = new JSONObject(response.errorBody().string()).getString("error");
                            // Matched case-insensitively; this message takes priority over the
                            // status code.
                            if (errorString.equalsIgnoreCase("Account not confirmed")) {
                                showResendConfimationEmailDialog();
                            } else {
                                // A 403 gets a non-cancelable dialog whose button opens the store
                                // page; other codes show the server text as a toast.
                                if (response.code() == 403)
                                    showErrorDialog(errorString);
                                else
                                    Methods.showToast(mContext, errorString, true);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Methods.showToast(mContext, 0, mRealm);
                    } finally {
                        // Runs on every outcome, so the loader is always dismissed once a reply
                        // arrives.
                        hidePRogressDialog(dialog);
                        // If an exception was thrown between beginTransaction and
                        // commitTransaction, this closes the open write transaction so the Realm
                        // is not left in it.
                        if (mRealm.isInTransaction())
                            mRealm.commitTransaction();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Reached when no HTTP reply arrives at all, such as a network error.
                    Methods.showToast(mContext, 500);
                    t.printStackTrace();
                    hidePRogressDialog(dialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Methods.showToast(mContext, 0);
            hidePRogressDialog(dialog);
        }
    }

    private void hidePRogressDialog(ProgressDialog dialog) {
        // Dismisses only a dialog that is still showing, and not while the activity is finishing.
        if (dialog != null && dialog.isShowing() && !mContext.isFinishing()) {
            dialog.dismiss();
        }
    }

    /**
     * Sends only the typed email; it is reached from the confirmation dialog's positive button.
     */
    private void doCallForResendVerificationEmail() {
        final ProgressDialog dialog = Methods.getLoader(mContext);
        dialog.show();

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("email", binding.editEmail.getText().toString());
            apiServicesRefrence.getResendEmailAPI(jsonObject.toString()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.code() == 200) {
                            JSONObject jsonObject1 = new JSONObject(response.body().string());
                            Methods.showToast(mContext, jsonObject1.getString("message"), true);
                        } else {
                            // Same error-body contract as sign-in: non-JSON or a missing "error"
                            // key ends in the catch toast.
                            String errorStr = new JSONObject(response.errorBody().string()).getString("error");
                            Methods.showToast(mContext, errorStr);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Methods.showToast(mContext, 0);
                    } finally {
                        hidePRogressDialog(dialog);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Methods.showToast(mContext, 500);
                    t.printStackTrace();
                    hidePRogressDialog(dialog);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Methods.showToast(mContext, 0);
            hidePRogressDialog(dialog);
        }
    }

    private void showResendConfimationEmailDialog() {
        // Only the positive button has a listener here, which starts the resend request.
        Methods.Confirmation_Message(mContext, "Account Confimation", "You have to confirm your account before continuing.", "Resend Email", "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                doCallForResendVerificationEmail();
            }
        });
    }

    private void showErrorDialog(String msg) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setTitle("Dralavik Application");
        dialog.setMessage(msg);
        dialog.setPositiveButton("Update", (dialog12, which) -> {
            openApplication();
        });
        // Back and outside touches do not close it, so the Update button is the way out.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void openApplication() {
        try {
            // Tries the store app's market URI first; if no activity handles it, the catch opens
            // the web listing for the same package id.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dralavik")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dralavik")));
        }
    }
}
