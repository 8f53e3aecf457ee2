package com.dralavik.ui.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dralavik.R;
import com.dralavik.databinding.ActivitySubscriptionDetailBinding;

import io.realm.Realm;

import models.AppObj;
import models.AppStudentSubscription;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import singleton.RetrofitSingleton;

import utils.Methods;

/**
 * Shows the stored subscription. Cancelling stops its recurring payment: the plan stays usable
 * until the next bill date, and RESULT_OK tells the caller to refresh its menus.
 */
public class ActivitySubscriptionDetail extends AppCompatActivity {

    private ActivitySubscriptionDetail mContext;
    private ActivitySubscriptionDetailBinding binding;
    private Realm mRealm;
    private AppObj appObj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_subscription_detail);
        Methods.setActionBar(mContext, "Subscription");
        mRealm = Realm.getDefaultInstance();
        appObj = Methods.getAppObject(mRealm);
        setSubscriptionDetails();
        binding.btnCancelSubscription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Methods.Confirmation_Message(mContext, "Cancel Subscription", "Are you sure you want to stop the recurring payment of your plan?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        doCallForStopRecurring();
                    }
                });
            }
        });
        findViewById(R.id.tvReportError).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Methods.EmailReport(mContext);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hours and remaining time are stored in seconds, shown as whole hours and as hh:mm:ss. A plan
     * without classroom hours shows no hour lines.
     */
    private void setSubscriptionDetails() {
        AppStudentSubscription subscription = appObj.getSubscriptionO();
        if (!subscription.isSubscribed()) {
            binding.layDetails.setVisibility(View.GONE);
            binding.tvDefaultText.setVisibility(View.VISIBLE);
            return;
        }
        binding.tvPlan.setText("Plan: US$" + String.format("%.2f", subscription.getPrice() / 100f) + " a month");
        int hoursVisibility = subscription.getNumber_of_hours() > 0 ? View.VISIBLE : View.GONE;
        binding.tvHours.setVisibility(hoursVisibility);
        binding.tvRemaining.setVisibility(hoursVisibility);
        binding.tvParentalWatch.setVisibility(hoursVisibility);
        String hours = "Classroom hours: " + (subscription.getNumber_of_hours() / 3600) + " a month";
        String remaining = "Remaining: " + getTimeText(subscription.getRemainingNumberOfHours());
        if (subscription.getArchive_hours() > 0) {
            hours += "\nArchiving hours: " + (subscription.getArchive_hours() / 3600) + " a month";
            remaining += "\nArchiving remaining: " + getTimeText(subscription.getRemainingArchiveHours());
        }
        binding.tvHours.setText(hours);
        binding.tvRemaining.setText(remaining);
        binding.tvParentalWatch.setText("Parental watch: " + (subscription.isParental_watch() ? "Yes" : "No"));
        if (subscription.isSuspended()) {
            binding.tvNextBill.setText("Your plan ends on " + subscription.getNextBillDueOn());
            binding.tvStatus.setText("Recurring payment stopped");
            binding.btnCancelSubscription.setVisibility(View.GONE);
        } else {
            binding.tvNextBill.setText("Next bill due on " + subscription.getNextBillDueOn());
            binding.tvStatus.setText("Active");
            binding.btnCancelSubscription.setVisibility(View.VISIBLE);
        }
    }

    private String getTimeText(long seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }

    private void doCallForStopRecurring() {
        final ProgressDialog dialog = Methods.getLoader(mContext);
        dialog.show();
        RetrofitSingleton.getRetrofitWebserviceRefrence().stopRecurring(appObj.getAuthToken(), String.valueOf(appObj.getSubscriptionO().getPlan_id()))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        dialog.dismiss();
                        try {
                            if (response.code() == 200) {
                                mRealm.beginTransaction();
                                appObj.getSubscriptionO().setSuspended(true);
                                mRealm.commitTransaction();
                                setResult(RESULT_OK);
                                setSubscriptionDetails();
                                Methods.showToast(mContext, "Your subscription has been cancelled", true);
                            } else {
                                Methods.showToast(mContext, response.code());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Methods.showToast(mContext, 0, mRealm);
                        } finally {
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
}
