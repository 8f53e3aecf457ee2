/*
 * Shows one billing entry's hours breakdown and lets the user change payment flags, either one row
 * at a time or all at once. onCreate reads a BillingHours object and a date range from the
 * launching intent, fills the header totals and binds the detail rows to the inner adapter.
 * Tapping a row's checkbox calls doCallForUpdateBillingStatus, and tapping the select-all box
 * calls doCallForUpdateBillingStatusInBuil. On a 200 response, each callback updates the in-memory
 * BillingHours model, then rebinds the list so the checkboxes and labels show the model again.
 * Students toggle the paid flag and see the paid and unpaid totals move; other users toggle the
 * payment-received flag.
 */
package com.dralavik.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralavik.R;
import com.dralavik.databinding.ActivityTutorHoursDetailsBinding;
import com.dralavik.databinding.AdpTutorHoursDetailsBinding;

import io.realm.Realm;

import java.util.ArrayList;

import models.AppObj;
import models.BillingHours;
import models.BillingHoursDetails;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import singleton.RetrofitSingleton;

import utils.Methods;
import utils.WebServices;

public class ActivityBillingHoursDetails extends AppCompatActivity {

    private ActivityTutorHoursDetailsBinding binding;
    /**
     * Holds this activity so the anonymous listeners and callbacks can use it as a Context.
     */
    private ActivityBillingHoursDetails mContext;
    private WebServices apiServicesRefrence;
    private BillingHours billingHoursObject;
    private AppObj appObj;
    private AdapterTutorHoursDetails adapter;
    /**
     * Row position of the last tapped checkbox; the single-row callback reads it when the response
     * arrives to find which entry to update.
     */
    private int selectedIndex = -1;
    private boolean allSelected = false;
    /**
     * Date range from the launching intent, sent unchanged in the bulk update request.
     */
    private String startDate = "", endDate = "";

    /*
     * On Option Item Select Listener
     * */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tutor_hours_details);
        appObj = Methods.getAppObject(Realm.getDefaultInstance());
        // The intent must carry a BillingHours under "data"; the header and the adapter
        // dereference it straight away.
        billingHoursObject = (BillingHours) getIntent().getSerializableExtra("data");
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");

        apiServicesRefrence = RetrofitSingleton.getRetrofitWebserviceRefrence();

        // The result is set before any change is made, so leaving by any route returns RESULT_OK
        // with the "data" extra pointing at the object this screen mutates.
        setResult(RESULT_OK, new Intent().putExtra("data", billingHoursObject));

        // *** For Action Bar *** //
        binding.toolbar.setNavigationIcon(R.drawable.icon_back);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The header shows the totals as they stand on entry; only the paid and unpaid texts are
        // refreshed later, and only for students.
        binding.tvTitle.setText(billingHoursObject.getTitle());
        binding.tvName.setText(billingHoursObject.getUserName());
        Methods.loadImageCircular(mContext, billingHoursObject.getUserImage(), binding.imgUser, billingHoursObject.getUserGender());
        binding.tvTotalAmount.setText(billingHoursObject.getTotalAmountShow());
        binding.tvPaidAmount.setText(billingHoursObject.getPaidAmountShow());
        binding.tvUnPaidAmount.setText(billingHoursObject.getUnpaidAmountShow());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Rows are read from getHoursDetailsList(); the callbacks update entries through that same
        // getter and then call notifyDataSetChanged.
        adapter = new AdapterTutorHoursDetails(billingHoursObject.getHoursDetailsList());
        binding.recyclerView.setAdapter(adapter);

        // Select-all does not check each row locally; it sends the bulk request, and the checkbox
        // state is settled in that request's callbacks.
        binding.checkboxSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doCallForUpdateBillingStatusInBuil();
            }
        });

        findViewById(R.id.tvReportError).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Methods.EmailReport(mContext);
            }
        });

    }

    //======================================= ADAPTER =============================================
    public class AdapterTutorHoursDetails extends RecyclerView.Adapter<AdapterTutorHoursDetails.ViewHolder> {
        private ArrayList<BillingHoursDetails> tutorHoursDetailList;

        public AdapterTutorHoursDetails(ArrayList<BillingHoursDetails> tutorHoursDetailList) {
            this.tutorHoursDetailList = tutorHoursDetailList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            AdpTutorHoursDetailsBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adp_tutor_hours_details, parent, false);
            return new ViewHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // position is captured for the click listener below and copied into selectedIndex when
            // the row is tapped.
            final BillingHoursDetails localObj = tutorHoursDetailList.get(position);

            holder.binding.tvAmount.setText(localObj.getAmountShow());
            holder.binding.tvDate.setText(localObj.getDate());
            holder.binding.tvEndTime.setText(localObj.getEnd_time());
            // The hourly rate comes from the parent object, so every row shows the same value.
            holder.binding.tvRatePerHour.setText(billingHoursObject.getUserRate());
            holder.binding.tvStartTime.setText(localObj.getStart_time());
            holder.binding.tvTimeLogged.setText(localObj.getTimeLoged());

            // The checkbox has already toggled when onClick runs, so isChecked() is the new
            // requested state; if the request fails, rebinding resets it from the unchanged model.
            holder.binding.layCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedIndex = position;
                    if (holder.binding.layCheckBox.isChecked()) {
                        doCallForUpdateBillingStatus(localObj.getCallId(), true);
                    } else {
                        doCallForUpdateBillingStatus(localObj.getCallId(), false);
                    }
                }
            });

            // Free trial rows hide the payment status and the checkbox, so they can never be
            // toggled on their own.
            if (localObj.isIs_free()) {
                holder.binding.tvTitle.setText("Free Trial Class");
                holder.binding.rowPaymentStatus.setVisibility(View.GONE);
                holder.binding.layCheckBox.setVisibility(View.GONE);
            } else {
                // Students see one flag, is_paid, on the checkbox; the select-all box becomes
                // visible once any non-free row is bound.
                if (appObj.isStudent()) {
                    holder.binding.rowPaymentStatus.setVisibility(View.GONE);
                    holder.binding.layCheckBox.setVisibility(View.VISIBLE);
                    binding.checkboxSelectAll.setVisibility(View.VISIBLE);
                    if (localObj.isIs_paid()) {
                        holder.binding.layCheckBox.setChecked(true);
                        holder.binding.tvTitle.setText("Paid");
                    } else {
                        holder.binding.layCheckBox.setChecked(false);
                        holder.binding.tvTitle.setText("Unpaid");
                    }

                } else {
                    holder.binding.rowPaymentStatus.setVisibility(View.VISIBLE);
                    holder.binding.layCheckBox.setVisibility(View.VISIBLE);
                    binding.checkboxSelectAll.setVisibility(View.VISIBLE);
                    if (localObj.isIs_payment_received()) {
                        holder.binding.layCheckBox.setChecked(true);
                        holder.binding.tvTitle.setText("Received");
                    } else {
                        holder.binding.layCheckBox.setChecked(false);
                        holder.binding.tvTitle.setText("Not Received");
                    }

                    if (localObj.isIs_paid()) {
                        holder.binding.tvAmountStatus.setText("Paid");
                    } else {
                        holder.binding.tvAmountStatus.setText("Unpaid");
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            return tutorHoursDetailList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private AdpTutorHoursDetailsBinding binding;

            public ViewHolder(AdpTutorHoursDetailsBinding itemBinding) {
                super(itemBinding.getRoot());
                binding = itemBinding;
            }
        }
    }

    /**
     * Sends a single call's new flag and, on HTTP 200, applies it to the row at selectedIndex.
     * Both values go as strings, so callId 15 with status true becomes
     * {"call_id":"15","is_paid":"true"}.
     */
    private void doCallForUpdateBillingStatus(int callId, boolean status) {
        final ProgressDialog pDialog = Methods.getLoader(mContext);
        pDialog.show();

        try {
            JSONObject obj = new JSONObject();
            obj.put("call_id", "" + callId);
            obj.put("is_paid", "" + status);

            apiServicesRefrence.getAPIForUpdateBillingStatus(appObj.getAuthToken(), appObj.getUserId(), obj.toString()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                    // The loader is dismissed before any branching, so every response, successful
                    // or not, clears it.
                    pDialog.dismiss();

                    if (response.code() == 200) {
                        // Unchecking a row means not everything is paid any more, so select-all is
                        // unlocked and unchecked again after an earlier bulk success locked it.
                        if (!status) {
                            allSelected = false;
                            binding.checkboxSelectAll.setFocusable(true);
                            binding.checkboxSelectAll.setClickable(true);
                            binding.checkboxSelectAll.setChecked(false);
                        }

                        if (appObj.isStudent()) {
                            // Moves the row's amount between the two totals. With paid 40, unpaid
                            // 60 and a row of 20, marking it paid gives paid 60, unpaid 40;
                            // unmarking reverses this.
                            billingHoursObject.getHoursDetailsList().get(selectedIndex).setIs_paid(status);
                            double amount = billingHoursObject.getHoursDetailsList().get(selectedIndex).getAmount();
                            if (status) {
                                billingHoursObject.setPaid_amount(billingHoursObject.getPaid_amount() + amount);
                                billingHoursObject.setUnpaid_amount(billingHoursObject.getUnpaid_amount() - amount);
                            } else {
                                billingHoursObject.setPaid_amount(billingHoursObject.getPaid_amount() - amount);
                                billingHoursObject.setUnpaid_amount(billingHoursObject.getUnpaid_amount() + amount);
                            }
                            binding.tvPaidAmount.setText(billingHoursObject.getPaidAmountShow());
                            binding.tvUnPaidAmount.setText(billingHoursObject.getUnpaidAmountShow());

                        } else {
                            // Non-student totals are left unchanged; only the received flag of the
                            // row is updated.
                            billingHoursObject.getHoursDetailsList().get(selectedIndex).setIs_payment_received(status);
                        }
                        adapter.notifyDataSetChanged();

                    } else {
                        // On a non-200 reply the model is untouched, and the rebind puts the
                        // tapped checkbox back to its stored state.
                        Methods.showToast(mContext, response.code());
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Methods.showToast(mContext, 500);
                    t.printStackTrace();
                    pDialog.dismiss();
                    // Rebinding on network failure likewise undoes the visual toggle of the
                    // checkbox.
                    adapter.notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            // Reached if building the JSON body or enqueuing throws; no request is in flight, so
            // only the loader needs clearing.
            e.printStackTrace();
            Methods.showToast(mContext, 0);
            if (pDialog.isShowing())
                pDialog.dismiss();
        }
    }

    /**
     * Marks every call in the session and date range as paid with one request, then mirrors this
     * in the local model when the reply is 200.
     */
    private void doCallForUpdateBillingStatusInBuil() {
        final ProgressDialog pDialog = Methods.getLoader(mContext);
        pDialog.show();

        try {
            JSONObject obj = new JSONObject();
            // The body names the session and the intent's date range; all_paid is always "true",
            // because this path only ever marks entries as paid.
            obj.put("session_id", "" + billingHoursObject.getSessionId());
            obj.put("all_paid", "true");
            obj.put("start_date", startDate);
            obj.put("end_date", endDate);

            apiServicesRefrence.getAPIForUpdateBillingStatusInBulk(appObj.getAuthToken(), appObj.getUserId(), obj.toString()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                    pDialog.dismiss();

                    if (response.code() == 200) {
                        allSelected = true;
                        // After a bulk success select-all is locked checked; it is unlocked only
                        // when a later single-row uncheck succeeds.
                        binding.checkboxSelectAll.setFocusable(false);
                        binding.checkboxSelectAll.setClickable(false);
                        binding.checkboxSelectAll.setChecked(true);

                        if (appObj.isStudent()) {
                            for (int i = 0; i < billingHoursObject.getHoursDetailsList().size(); i++) {
                                billingHoursObject.getHoursDetailsList().get(i).setIs_paid(true);
                            }
                            // Student totals are set outright rather than summed per row: with a
                            // total of 100, paid becomes 100 and unpaid 0.
                            billingHoursObject.setPaid_amount(billingHoursObject.getTotal_amount());
                            billingHoursObject.setUnpaid_amount(0);
                            binding.tvPaidAmount.setText(billingHoursObject.getPaidAmountShow());
                            binding.tvUnPaidAmount.setText(billingHoursObject.getUnpaidAmountShow());
                        } else {
                            // Non-student rows get only the received flag; the paid totals stay as
                            // they were.
                            for (int i = 0; i < billingHoursObject.getHoursDetailsList().size(); i++) {
                                billingHoursObject.getHoursDetailsList().get(i).setIs_payment_received(true);
                            }
                        }
                        adapter.notifyDataSetChanged();

                    } else {
                        Methods.showToast(mContext, response.code());
                        // Any failure of the bulk request unchecks select-all, since the click has
                        // already checked it.
                        binding.checkboxSelectAll.setChecked(false);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Methods.showToast(mContext, 500);
                    t.printStackTrace();
                    pDialog.dismiss();
                    binding.checkboxSelectAll.setChecked(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Methods.showToast(mContext, 0);
            if (pDialog.isShowing())
                pDialog.dismiss();
            binding.checkboxSelectAll.setChecked(false);
        }
    }

}
