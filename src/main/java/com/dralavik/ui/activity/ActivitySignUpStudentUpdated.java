/*
 * Collects name, email, password and terms-of-use consent on one screen and posts them to the
 * sign-up API. isValidate checks the fields in a fixed order and stops at the first failure. On a
 * 201 response a dialog is shown, and its button parses the response body, stores the user through
 * Methods.updateUserObject and clears the saved password and remember-me flag on the AppObj in
 * Realm. The Realm instance opened in onCreate belongs to this activity and is closed in
 * onDestroy. Leaving the screen needs confirmation unless goBack has been set.
 */
package com.dralavik.ui.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dralavik.R;
import com.dralavik.databinding.ActivitySignUpStudentUpdatedBinding;

import io.realm.Realm;

import java.util.ArrayList;

import models.AppObj;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import singleton.RetrofitSingleton;

import utils.AnalyticsEvents;
import utils.Methods;

public class ActivitySignUpStudentUpdated extends AppCompatActivity
{
    /**
     * Once true, onBackPressed finishes the activity instead of asking for confirmation.
     */
    boolean goBack = false;
    private ActivitySignUpStudentUpdatedBinding binding;
    private ActivitySignUpStudentUpdated mContext;

    private ArrayList<String> mCountryFilteredList;

    /**
     * Opened in onCreate and closed in onDestroy; appObj is read from it and changed inside its
     * transactions.
     */
    private Realm mRealm;
    private AppObj appObj;

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item)
    {
        // The up arrow always opens the confirmation dialog, even when goBack is already true.
        switch (item.getItemId())
        {
            case android.R.id.home:
            {
                showConfimationBackDialog();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed()
    {
        if (goBack)
        {
            super.onBackPressed();
        }
        else
        {
            showConfimationBackDialog();
        }
    }

    private void showConfimationBackDialog()
    {
        Methods.Confirmation_Message(mContext, "Confirmation", getString(R.string.confimationMessageToGoBack), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // Setting the flag first lets the following onBackPressed call reach
                // super.onBackPressed instead of showing the dialog again.
                goBack = true;
                onBackPressed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mContext = ActivitySignUpStudentUpdated.this;
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_sign_up_student_updated);
        Methods.setActionBar(mContext, "Create Account");

        // Each getDefaultInstance call must be matched by a close, which onDestroy does.
        mRealm = Realm.getDefaultInstance();

        appObj = Methods.getAppObject(mRealm);

        // The span covers characters 29 to 40, because the end index 41 is exclusive. The string
        // resource must be at least 41 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        SpannableString stringBuilder = new SpannableString(getResources().getString(R.string.termsAndConditionText));

        //set a clickable span on words
        stringBuilder.setSpan(new ClickableSpan()
        {
            @Override
            public void onClick(@NonNull View view)
            {
                // Opens the in-app web page with the terms title and URL passed as extras.
                startActivity(new Intent(mContext, ActivityWebsite.class).putExtra("title", "Terms Of Use").putExtra("url", getResources().getString(R.string.termsAndConditionUrl)));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds)
            {
                // super applies the default link styling first, and then only the colour is
                // replaced with white.
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            }
        }, 29, 41, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvAgreeTermsAndCondition.setText(stringBuilder);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
        binding.tvAgreeTermsAndCondition.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onDestroy()
    {
        // Skips the close if the instance is missing or already closed.
        if (mRealm != null && !mRealm.isClosed())
        {
            mRealm.close();
        }
        super.onDestroy();
    }

    /**
     * All five errors are cleared first, so messages from an earlier attempt do not stay visible.
     * Example: name "A", email "abc" gives the invalid-email error and focuses the email field; a
     * 7-character password fails the length check, while 8 characters pass it.
     */
    private boolean isValidate()
    {
        binding.inputName.setError(null);
        binding.inputName.setErrorEnabled(false);

        binding.inputEmail.setError(null);
        binding.inputEmail.setErrorEnabled(false);

        binding.inputPassword.setError(null);
        binding.inputPassword.setErrorEnabled(false);

        binding.inputRePassword.setError(null);
        binding.inputRePassword.setErrorEnabled(false);

        binding.inputTermsAndCondition.setError(null);
        binding.inputTermsAndCondition.setErrorEnabled(false);

        if (Methods.isEmpty(binding.editName))
        {
            binding.inputName.setError(getResources().getString(R.string.errorEmptyField));
            // Errors in the name or email field scroll to the top of the form, password errors
            // only move focus, and a terms error scrolls to the bottom.
            binding.scrollView.fullScroll(View.FOCUS_UP);
            binding.editName.requestFocus();
            return false;
        }
        else if (Methods.isEmpty(binding.editEmail))
        {
            binding.inputEmail.setError(getResources().getString(R.string.errorEmptyField));
            binding.scrollView.fullScroll(View.FOCUS_UP);
            binding.editEmail.requestFocus();
            return false;
        }
        else if (Methods.isEmailNotValid(binding.editEmail))
        {
            binding.inputEmail.setError(getResources().getString(R.string.errorEmailNotValid));
            binding.scrollView.fullScroll(View.FOCUS_UP);
            binding.editEmail.requestFocus();
            return false;
        }
        else if (Methods.isEmpty(binding.editPassword))
        {
            binding.inputPassword.setError(getResources().getString(R.string.errorEmptyField));
            binding.editPassword.requestFocus();
            return false;
        }
        else if (binding.editPassword.getText().toString().length() < 8)
        {
            binding.inputPassword.setError(getResources().getString(R.string.errorShortPassword));
            binding.editPassword.requestFocus();
            return false;
        }
        else if (!binding.editPassword.getText().toString().equals(binding.editRePassword.getText().toString()))
        {
            binding.inputRePassword.setError(getResources().getString(R.string.errorPasswordNotMatched));
            binding.editRePassword.requestFocus();
            return false;
        }
        else if (!binding.checkBoxAgreeTermsAndCondition.isChecked())
        {
            binding.inputTermsAndCondition.setError(getResources().getString(R.string.errorTermsOfUse));
            binding.scrollView.fullScroll(View.FOCUS_DOWN);
            return false;
        }

        return true;
    }

    public void onViewClick(View view)
    {
        // A request is sent only if validation passes and the connectivity check succeeds.
        if (view == binding.btnSignUp)
        {
            if (isValidate())
            {
                if (Methods.isConnectTointernet(mContext))
                {
                    doCallForStudentSignUp();
                }
            }
        }
    }

    /**
     * The body holds only the account fields plus have_incomplete_details set to false. The loader
     * is dismissed in the response finally block, in onFailure, or in the outer catch.
     */
    private void doCallForStudentSignUp()
    {
        final ProgressDialog progressDialog = Methods.getLoader(mContext);
        progressDialog.show();
        try
        {
            JSONObject jsonObject = new JSONObject();

            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("name", binding.editName.getText().toString());
            jsonObject1.put("email", binding.editEmail.getText().toString());

            jsonObject1.put("password", binding.editPassword.getText().toString());
            jsonObject1.put("password_confirmation", binding.editPassword.getText().toString());

            //for ToS check
            jsonObject1.put("terms_of_service", "1");
            jsonObject1.put("have_incomplete_details", false);


            jsonObject.put("user_type", "student");
            jsonObject.put("user", jsonObject1);

            Call<ResponseBody> myCall = RetrofitSingleton.getRetrofitWebserviceRefrence().getSignUpAPI(jsonObject.toString());
            myCall.enqueue(new Callback<ResponseBody>()
            {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, Response<ResponseBody> response)
                {
                    try
                    {
                        switch (response.code())
                        {
                            case 201:
                            {
                                Methods.stopShowingNotification(mContext, "can_show_notification");
                                // This form collects no gender or country, so the analytics event
                                // gets empty strings for them.
                                AnalyticsEvents.getInstance().logSignUpEvent(mContext, AnalyticsEvents.getInstance().getAuthenticationEventBundleProperties(binding.editEmail.getText().toString(), "", "student", ""));
                                Methods.showMessageBox(mContext, "Thank you for signing up!", "We have sent a verification e-mail to " + binding.editEmail.getText().toString() + ". Please click the link in that e-mail to verify your account. Check your e-mail spam folder in case you cannot find it in your inbox", new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        // This runs only when the user taps the dialog button,
                                        // after onResponse has already dismissed the loader; the
                                        // response is captured by the listener and its body is
                                        // read at that point.
                                        try
                                        {
                                            JSONObject jsonObject1 = new JSONObject(response.body().string());
                                            // Throws JSONException when the body has no "id",
                                            // which sends control to the catch below, and that
                                            // catch leaves the screen.
                                            jsonObject1.getString("id");
                                            Methods.updateUserObject(mContext, jsonObject1, mRealm, false, false);
                                            //---------------------UserObj Stuff start--------------
                                            mRealm.beginTransaction();
                                            appObj.setPassword("");
                                            appObj.setRememberMe(false);
                                            mRealm.commitTransaction();
                                            //----------------UserObj Stuff end-------------------------------
                                        }
                                        catch (Exception e)
                                        {
                                            e.printStackTrace();
                                            // On any failure in this handler the activity finishes
                                            // without a prompt, and an open Realm transaction is
                                            // cancelled.
                                            goBack = true;
                                            onBackPressed();
                                            if (mRealm.isInTransaction())
                                            {
                                                mRealm.cancelTransaction();
                                            }
                                        }
                                        finally
                                        {
                                            // Commits a transaction that is still open after the
                                            // try block, such as one begun but not yet committed
                                            // when an exception was thrown.
                                            if (mRealm.isInTransaction())
                                            {
                                                mRealm.commitTransaction();
                                            }
                                        }
                                    }
                                });
                                break;
                            }
                            case 422:
                            {
                                Methods.showToast(mContext, "Email has already been taken.");
                                // Moves focus to the email field so the user can correct the taken
                                // address.
                                binding.editEmail.requestFocus();
                                break;
                            }
                            default:
                            {
                                Methods.showToast(mContext, response.code());
                                break;
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        Methods.showToast(mContext, 0);
                    }
                    finally
                    {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t)
                {
                    // A network failure shows the same toast as a 500 response.
                    Methods.showToast(mContext, 500);
                    t.printStackTrace();
                    progressDialog.dismiss();
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Methods.showToast(mContext, 0);
            if (progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }
        }
    }

}
