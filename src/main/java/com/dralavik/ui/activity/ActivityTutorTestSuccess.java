/*
 * Walks the tutor through the post-test step with a chain of asynchronous server calls, then
 * collects contact and speed-test details. Without the isHome extra, onCreate hides the form and
 * starts doCallForGetTestStatus. That call either shows the form or passes taken_test on to
 * doCallForGetEvaluationTestStatus, which may call doCallForUpdateTestStatus; the update writes
 * the outcome into the Realm-stored appObj before showing the form or the failed dialog. Each call
 * shows its own loader, and both of its callbacks dismiss it first. Once the form is visible,
 * submit validates the two fields and posts them.
 */
package com.dralavik.ui.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dralavik.R;
import com.dralavik.databinding.ActivityTutorTestSuccessBinding;
import com.dralavik.databinding.DialogTestResultFailedBinding;

import io.realm.Realm;

import models.AppObj;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import singleton.RetrofitSingleton;

import utils.Methods;
import utils.WebServices;

/**
 * The step after the tutor's evaluation test. Once the test is passed the tutor gives a Skype id
 * and the URL of an internet speed test result; a failed test offers a retake instead. Opened from
 * Home's menu ("isHome") the tutor has passed already, so only the form shows.
 */
public class ActivityTutorTestSuccess extends AppCompatActivity
{
    /**
     * Generated binding for activity_tutor_test_success, used by every later step to reach the
     * text, the two inputs and the submit button.
     */
    private ActivityTutorTestSuccessBinding binding;
    /**
     * The activity itself, kept as the Context for loaders, toasts and dialogs built inside
     * anonymous callbacks, where this would name the callback.
     */
    private ActivityTutorTestSuccess mContext;
    /**
     * Default Realm opened in onCreate and closed in onDestroy; doCallForUpdateTestStatus writes
     * appObj inside its transactions and checks isClosed before doing so.
     */
    private Realm mRealm;
    /**
     * Stored app state; it supplies the auth token for every request and takes the taken_test and
     * test_passed flags after an update.
     */
    private AppObj appObj;
    /**
     * Shared Retrofit service; each step of the screen enqueues one of its calls.
     */
    private WebServices apiServicesRefrence;
    /**
     * From the isHome extra; it picks the action bar title and decides whether the status checks
     * run at all.
     */
    private boolean isHome;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_tutor_test_success);
        // Defaults to false, so any launch without the extra runs the status chain.
        isHome = getIntent().getBooleanExtra("isHome", false);
        Methods.setActionBar(mContext, isHome ? "Internet Speed" : "Evaluation Test");
        mRealm = Realm.getDefaultInstance();
        appObj = Methods.getAppObject(mRealm);
        apiServicesRefrence = RetrofitSingleton.getRetrofitWebserviceRefrence();
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isValidate runs first and the connectivity check only if it passes, so field
                // errors show even when offline.
                if (isValidate() && Methods.isConnectTointernet(mContext)) {
                    doCallForSubmitTestData();
                }
            }
        });
        findViewById(R.id.tvReportError).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Methods.EmailReport(mContext);
            }
        });
        if (isHome) {
            showForm();
        } else {
            // Hidden before the first request, so nothing can be submitted while the result is
            // still unknown.
            setFormVisibility(View.GONE);
            doCallForGetTestStatus();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, late callbacks must not touch the Realm; doCallForUpdateTestStatus checks
        // isClosed for that reason.
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts as back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows or hides both input layouts and the submit button together; tvText is left as it is.
     */
    private void setFormVisibility(int visibility) {
        binding.inputSkypeId.setVisibility(visibility);
        binding.inputSpeedUrl.setVisibility(visibility);
        binding.btnSubmit.setVisibility(visibility);
    }

    /**
     * Reached from isHome, from a pass already recorded, and after a pass has just been recorded.
     */
    private void showForm() {
        binding.tvText.setText(getResources().getString(R.string.test_success_text));
        setFormVisibility(View.VISIBLE);
    }

    /**
     * A pass already recorded shows the form at once; otherwise the evaluation site tells the
     * result of the latest test.
     */
    private void doCallForGetTestStatus() {
        final ProgressDialog dialog = Methods.getLoader(mContext);
        dialog.show();
        apiServicesRefrence.getTestStatus(appObj.getAuthToken()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog.dismiss();
                try {
                    // Only a 200 is parsed; any other code is passed unchanged to
                    // Methods.showToast.
                    if (response.code() == 200) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        // getBoolean throws if test_passed or taken_test is missing, and the catch
                        // below handles that.
                        if (jsonObject.getBoolean("test_passed")) {
                            showForm();
                        } else {
                            // Not passed: taken_test lets the next step tell a failed test from a
                            // pending one.
                            doCallForGetEvaluationTestStatus(jsonObject.getBoolean("taken_test"));
                        }
                    } else {
                        Methods.showToast(mContext, response.code());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Methods.showToast(mContext, 0);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialog.dismiss();
                t.printStackTrace();
                // A network or conversion failure is reported as code 500 through the same toast
                // used for HTTP errors.
                Methods.showToast(mContext, 500);
            }
        });
    }

    /**
     * The evaluation site answers "passed", "failed" or, while no test is finished, anything else;
     * with no new result a test already taken stays failed.
     */
    private void doCallForGetEvaluationTestStatus(final boolean isTestTaken) {
        final ProgressDialog dialog = Methods.getLoader(mContext);
        dialog.show();
        apiServicesRefrence.getUserEvaluationTestStatus(appObj.getAuthToken()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // getString throws if status is absent, which sends the response to the
                        // catch.
                        String status = new JSONObject(response.body().string()).getString("status");
                        // A passed or failed result is first recorded on the server; the form or
                        // the dialog appears only after that succeeds.
                        if (status.equals("passed")) {
                            doCallForUpdateTestStatus(true);
                        } else if (status.equals("failed")) {
                            doCallForUpdateTestStatus(false);
                        } else if (isTestTaken) {
                            showDialogForTestFailed();
                        } else {
                            binding.tvText.setText(getResources().getString(R.string.test_pending_text));
                        }
                    } else {
                        Methods.showToast(mContext, response.code());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Methods.showToast(mContext, 0);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialog.dismiss();
                t.printStackTrace();
                Methods.showToast(mContext, 500);
            }
        });
    }

    /**
     * Records the evaluation result on the server, then keeps the stored user in step with it.
     */
    private void doCallForUpdateTestStatus(final boolean isPassed) {
        final ProgressDialog dialog = Methods.getLoader(mContext);
        dialog.show();
        // isPassed picks which of the two update endpoints is enqueued; both take only the token.
        Call<ResponseBody> mCall = isPassed ? apiServicesRefrence.getAPiCallForUpdateTestStatusSuccess(appObj.getAuthToken())
                : apiServicesRefrence.getAPiCallForUpdateTestStatusFailed(appObj.getAuthToken());
        mCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog.dismiss();
                // If the activity was destroyed during the request, onDestroy has closed the Realm
                // and beginTransaction would throw, so the result is dropped.
                if (mRealm.isClosed()) {
                    return;
                }
                try {
                    if (response.code() == 200) {
                        // The local flags change only after the server has accepted the update.
                        mRealm.beginTransaction();
                        appObj.setTaken_test(true);
                        appObj.setTest_passed(isPassed);
                        mRealm.commitTransaction();
                        // showForm or the dialog runs only after the commit, so whatever they do
                        // leaves the stored flags written.
                        if (isPassed) {
                            showForm();
                        } else {
                            showDialogForTestFailed();
                        }
                    } else {
                        Methods.showToast(mContext, response.code());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Methods.showToast(mContext, 0, mRealm);
                } finally {
                    // If a setter threw after beginTransaction, the open transaction is committed
                    // here so the Realm is not left in the middle of a write.
                    if (mRealm.isInTransaction()) {
                        mRealm.commitTransaction();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialog.dismiss();
                t.printStackTrace();
                Methods.showToast(mContext, 500);
            }
        });
    }

    /**
     * Retake opens the training area, where the test is bought and taken again. Either button
     * closes this screen.
     */
    private void showDialogForTestFailed() {
        final DialogTestResultFailedBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_test_result_failed, null, false);
        // Not cancelable, so back and outside taps do nothing and one of the two buttons must be
        // pressed.
        final AlertDialog failedDialog = new AlertDialog.Builder(mContext).setView(dialogBinding.getRoot()).setCancelable(false).show();
        dialogBinding.tvMessage.setText(getResources().getString(R.string.test_failed_text));
        dialogBinding.btnRetake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                failedDialog.dismiss();
                startActivity(new Intent(mContext, ActivityTrainingArea.class));
                // Finishing removes this screen, so back from the training area does not return to
                // it.
                finish();
            }
        });
        dialogBinding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                failedDialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Clears old errors, then checks in order that the id is filled, that the URL is filled and
     * that the URL matches Patterns.WEB_URL. The first failure sets its error, focuses that field
     * and returns false. For example, a filled id with an empty URL stops at the second check, and
     * the pattern is never tested.
     */
    private boolean isValidate() {
        Methods.hideSoftKeyboard(mContext, binding.editSpeedUrl);
        binding.inputSkypeId.setError(null);
        // Turning error display off after clearing also removes the space kept under the field for
        // error text.
        binding.inputSkypeId.setErrorEnabled(false);
        binding.inputSpeedUrl.setError(null);
        binding.inputSpeedUrl.setErrorEnabled(false);
        if (Methods.isEmpty(binding.editSkypeId)) {
            binding.inputSkypeId.setError(getResources().getString(R.string.errorEmptyField));
            binding.editSkypeId.requestFocus();
            return false;
        } else if (Methods.isEmpty(binding.editSpeedUrl)) {
            binding.inputSpeedUrl.setError(getResources().getString(R.string.errorEmptyField));
            binding.editSpeedUrl.requestFocus();
            return false;
        } else if (!Patterns.WEB_URL.matcher(binding.editSpeedUrl.getText().toString().trim()).matches()) {
            binding.inputSpeedUrl.setError(getResources().getString(R.string.errorSpeedTestUrl));
            binding.editSpeedUrl.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Posts skype_id and speed_test_url as a JSON string together with the auth token; after a 200
     * the message box's button closes the screen.
     */
    private void doCallForSubmitTestData() {
        final ProgressDialog dialog = Methods.getLoader(mContext);
        dialog.show();
        // Covers JSONException from put and any failure while building or enqueuing the call; no
        // callback runs in that case, so the catch dismisses the loader.
        try {
            JSONObject object = new JSONObject();
            object.put("skype_id", binding.editSkypeId.getText().toString().trim());
            object.put("speed_test_url", binding.editSpeedUrl.getText().toString().trim());
            apiServicesRefrence.getAPIForPostAfterTestData(appObj.getAuthToken(), object.toString()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    dialog.dismiss();
                    if (response.code() == 200) {
                        Methods.showMessageBox(mContext, "Thank you", getResources().getString(R.string.test_data_saved_text), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                finish();
                            }
                        });
                    } else {
                        Methods.showToast(mContext, response.code());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    dialog.dismiss();
                    t.printStackTrace();
                    Methods.showToast(mContext, 500);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Methods.showToast(mContext, 0);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
