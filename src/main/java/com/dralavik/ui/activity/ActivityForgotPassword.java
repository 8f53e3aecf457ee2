/*
 * Collects an email address, checks it locally and posts it to the forgot-password endpoint. A
 * click on Send runs isValidate, then a connectivity check, then the request. A 200 response shows
 * the server's message and closes the screen; other outcomes show a toast and stay.
 */
package com.dralavik.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dralavik.R;
import com.dralavik.databinding.ActivityForgotPasswordBinding;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import singleton.RetrofitSingleton;

import utils.Methods;

public class ActivityForgotPassword extends AppCompatActivity {

    private ActivityForgotPassword mContext;
    private ActivityForgotPasswordBinding mBinding;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if(item.getItemId()==android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
        mBinding= DataBindingUtil.setContentView(this,R.layout.activity_forgot_password);

        Methods.setActionBar(mContext,"Forgot Password");

        // The report link is looked up by id rather than through the binding.
        findViewById(R.id.tvReportError).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Methods.EmailReport(mContext);
            }
        });
    }

    /**
     * Clears any earlier error first, then checks emptiness before format, so only one message
     * shows at a time.
     */
    private boolean isValidate(){
        mBinding.inputEmail.setError(null);
        mBinding.inputEmail.setErrorEnabled(false);

        if(Methods.isEmpty(mBinding.editEmail)){
            mBinding.inputEmail.setError(getResources().getString(R.string.errorEmptyField));
            return false;
        }else if(Methods.isEmailNotValid(mBinding.editEmail)){
            mBinding.inputEmail.setError(getResources().getString(R.string.errorEmailNotValid));
            return false;
        }
        return true;
    }

    public void onViewClick(View view) {

        if(view==mBinding.btnSend) {
            if(isValidate()){
                // With no connection nothing is sent from here; any notice to the user comes from
                // Methods.isConnectTointernet.
                if(Methods.isConnectTointernet(mContext)) {
                    doCallForResendVerificationEmail();
                }
            }

        }
    }

    private void doCallForResendVerificationEmail() {
        // Shown before the request and dismissed on every outcome: in finally after a response, in
        // onFailure, or in the outer catch if building the call throws.
        final ProgressDialog mDialog= Methods.getLoader(mContext);
        mDialog.show();

        try{
            JSONObject mJsonObject=new JSONObject();
            // The body is a JSON object with a single "email" field holding the typed address.
            mJsonObject.put("email",mBinding.editEmail.getText().toString());
            Call <ResponseBody> mResendEmail = RetrofitSingleton.getRetrofitWebserviceRefrence().getForgotPasswordAPI(mJsonObject.toString());
            mResendEmail.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try{
                        // Success reads "message" from the body and goes back; any other status
                        // reads "error" from the error body. A missing field or unparsable body
                        // lands in the catch and shows the numeric toast with 0.
                        if(response.code()==200){

                            // DONE
                            JSONObject mJsonObject = new JSONObject(response.body().string());
                            Methods.showToast(mContext, mJsonObject.getString("message"),true);
                            onBackPressed();
                        }else{

                            // FAIL
                            JSONObject mJsonObject = new JSONObject(response.errorBody().string());
                            Methods.showToast(mContext, mJsonObject.getString("error"));
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                        Methods.showToast(mContext,0);
                    }finally {
                        mDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Network failures show the numeric toast with 500 instead of any server text.
                    Methods.showToast(mContext, 500);
                    t.printStackTrace();
                    mDialog.dismiss();
                }
            });

        }catch (Exception e){
            e.printStackTrace();
            Methods.showToast(mContext,0);

            if(mDialog.isShowing())
                mDialog.dismiss();

        }
    }
}
