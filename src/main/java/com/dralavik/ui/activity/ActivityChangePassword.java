/*
 * Validates and submits a password change for the signed-in user stored in Realm. onViewClick runs
 * isValidate and a connectivity check before doCallForUpdateUserLocationDetails sends the old and
 * new passwords with the auth token. On a 200 reply the server's message is shown and the screen
 * closes; otherwise the server's error text is shown and the user stays on the form.
 */
package com.dralavik.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dralavik.R;
import com.dralavik.databinding.ActivityChangePasswordBinding;

import io.realm.Realm;

import models.AppObj;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import singleton.RetrofitSingleton;

import utils.Methods;

public class ActivityChangePassword extends AppCompatActivity {

    private ActivityChangePasswordBinding binding;
    private ActivityChangePassword mContext;
    private AppObj appObj;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_change_password);
        Methods.setActionBar(mContext, "Change Password");

        // Supplies the user id and auth token for the request; it is read once when the screen is
        // created.
        appObj = Methods.getAppObject(Realm.getDefaultInstance());

        findViewById(R.id.tvReportError).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Methods.EmailReport(mContext);
            }
        });

    }

    /**
     * Clears every field error first so earlier messages do not remain, then checks fields in
     * order and stops at the first failure, focusing that field and returning false. The new
     * password needs at least 8 characters: "abc12345" passes and "abc1234" fails. It must also
     * differ from the current password and equal the retyped one.
     */
    private boolean isValidate() {
        binding.inputCurrentPassword.setError(null);
        binding.inputCurrentPassword.setErrorEnabled(false);

        binding.inputPassword.setError(null);
        binding.inputPassword.setErrorEnabled(false);
        binding.inputRePassword.setError(null);
        binding.inputRePassword.setErrorEnabled(false);

        if (Methods.isEmpty(binding.editCurrentPassword)) {
            binding.inputCurrentPassword.setError(getResources().getString(R.string.errorEmptyField));
            binding.editCurrentPassword.requestFocus();
            return false;
        }else  if (Methods.isEmpty(binding.editPassword)) {
            binding.inputPassword.setError(getResources().getString(R.string.errorEmptyField));
            binding.editPassword.requestFocus();
            return false;
        }else if (binding.editPassword.getText().toString().length() < 8) {
            binding.inputPassword.setError(getResources().getString(R.string.errorShortPassword));
            binding.editPassword.requestFocus();
            return false;
        } else if (binding.editCurrentPassword.getText().toString().equals(binding.editPassword.getText().toString())) {
            binding.inputPassword.setError(getResources().getString(R.string.newPasswordShouldNotSame));
            binding.editPassword.requestFocus();
            return false;
        } else if (!binding.editPassword.getText().toString().equals(binding.editRePassword.getText().toString())) {
            binding.inputRePassword.setError(getResources().getString(R.string.errorPasswordNotMatched));
            binding.editRePassword.requestFocus();
            return false;
        }
        return true;
    }

    public void onViewClick(View view) {
        // Only the update button is handled; nothing is sent unless validation passes and the
        // device reports a connection.
        if (view == binding.btnUpdatePassword) {
            if (isValidate())
                if (Methods.isConnectTointernet(mContext))
                    doCallForUpdateUserLocationDetails(appObj.getUserId(), appObj.getAuthToken());
        }
    }

    private void doCallForUpdateUserLocationDetails(String userId, String authToken) {
        final ProgressDialog pDialog = Methods.getLoader(mContext);
        pDialog.show();

        try {
            JSONObject jsonObj = new JSONObject();
            JSONObject obj = new JSONObject();
            obj.put("id", userId);
            obj.put("old_password", binding.editCurrentPassword.getText().toString());
            obj.put("password", binding.editPassword.getText().toString());
            // The confirmation is filled from the new-password field; isValidate has already
            // required the retype field to match it exactly.
            obj.put("password_confirmation", binding.editPassword.getText().toString());

            Call<ResponseBody> call = RetrofitSingleton.getRetrofitWebserviceRefrence().getChnagePasswordAPI(authToken, obj.toString());
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                    try {
                        // A 200 body is read for a "message" key and a non-200 error body for an
                        // "error" key; a missing key or body that is not JSON falls to the catch
                        // and shows the generic toast.
                        if (response.code() == 200) {
                            JSONObject obj = new JSONObject(response.body().string());
                            Methods.showToast(mContext, obj.getString("message"), true);
                            // Closing the screen only on success leaves the typed values in place
                            // so the user can correct them after an error.
                            onBackPressed();
                        } else {
                            JSONObject obj = new JSONObject(response.errorBody().string());
                            Methods.showToast(mContext, obj.getString("error"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Methods.showToast(mContext, 0);
                    } finally {
                        // finally clears the loader on every path through onResponse, including
                        // parse failures.
                        pDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Methods.showToast(mContext, 500);
                    t.printStackTrace();
                    pDialog.dismiss();
                }
            });
        } catch (Exception e) {
            // Covers exceptions while building the JSON body or enqueuing, before any callback can
            // run.
            e.printStackTrace();
            Methods.showToast(mContext, 0);
            if (pDialog.isShowing())
                pDialog.dismiss();
        }

    }
}
