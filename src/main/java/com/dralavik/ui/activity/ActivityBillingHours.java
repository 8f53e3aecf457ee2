/*
 * Fetches billing-hour records for a date range from the server and lists them in a RecyclerView.
 * onCreate wires up the refresh indicator and adapter, then setStartAndEndDate fills the two date
 * buttons and starts the first request. The button texts are the shared state:
 * doCallforGetAllBillingHours converts them to server format, keeps the results in
 * currentStartDate and currentEndDate, and those are later handed to the details screen. Tapping a
 * row stores its position in selectedIndex and opens the details screen for a result; on RESULT_OK
 * the returned record replaces the one at that position.
 */
package com.dralavik.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralavik.R;
import com.dralavik.databinding.ActivityTutorHoursBinding;
import com.dralavik.databinding.AdpTutorHoursBinding;

import io.realm.Realm;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import models.AppObj;
import models.BillingHours;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import singleton.RetrofitSingleton;

import utils.Constant;
import utils.Methods;

public class ActivityBillingHours extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds this activity so inner listeners, the adapter and the helper calls can use it as a
     * context.
     */
    private ActivityBillingHours mContext;
    /**
     * Backs the adapter directly; each 200 response clears and refills it, so every change must be
     * followed by a notify call.
     */
    private ArrayList<BillingHours> tutorHoursList = new ArrayList<>();
    private AdapterTutorHours adapter;
    private ActivityTutorHoursBinding binding;
    private AppObj appObj;
    /**
     * Stays -1 until a row is tapped; onActivityResult only replaces a row when this is zero or
     * more.
     */
    private int selectedIndex = -1;
    /**
     * Pattern for the date button texts: three-letter month, two-digit day, four-digit year;
     * search parses the buttons with this same pattern.
     */
    private String currentDateFormateToShow = "MMM dd yyyy";
    private int REQUEST_CODE = 10;
    /**
     * Server-format dates of the last request, empty until the first request builds them.
     */
    private String currentStartDate = "", currentEndDate = "";

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home item is handled here; super is still called for every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tutor_hours);

        Methods.setActionBar(mContext, "Tutor's Hours");
        // The stored app object supplies the auth token for the request and the student flag for
        // the message below.
        appObj = Methods.getAppObject(Realm.getDefaultInstance());

        binding.swipeRefreshLayout.setProgressViewOffset(false, 0, 100);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        // Pull-to-refresh is off, so the layout only acts as a spinner that the code starts and
        // stops.
        binding.swipeRefreshLayout.setEnabled(false);

        adapter = new AdapterTutorHours();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.setAdapter(adapter);

        // Runs after the adapter is attached because the request's callback notifies that adapter.
        setStartAndEndDate();

        Methods.showMessageBox(mContext, "Billing", appObj.isStudent() ? "This is a log of the hours you have spent in the Virtual Classroom with your Tutor(s) and the approximate US$ amount you need to pay the Tutor based on the Tutor's profile rate. This is not billed via Dralavik and has no relation to the Plan you have purchased." : "This is a log of the hours you have spent teaching in the Virtual Classroom and the approximate US$ amount you need to bill your student(s) based on your profile rate. This is not paid via Dralavik and you have to bill your student(s) directly.");

        binding.btnSearch.setOnClickListener(mContext);
        binding.btnStartDate.setOnClickListener(mContext);
        binding.btnEndDate.setOnClickListener(mContext);

        findViewById(R.id.tvReportError).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Methods.EmailReport(mContext);
            }
        });
    }

    private void setStartAndEndDate() {
        SimpleDateFormat sdf = new SimpleDateFormat(currentDateFormateToShow);
        Calendar calendar = Calendar.getInstance();
        // The end date is formatted first because the next step changes the same calendar to day
        // 1.
        binding.btnEndDate.setText(sdf.format(calendar.getTime()));
        // Range starts on the first day of the current month
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        binding.btnStartDate.setText(sdf.format(calendar.getTime()));
        doCallforGetAllBillingHours();
    }

    //--------------------------------------------- Do Call for Get All Billing Hours
    private void doCallforGetAllBillingHours() {
        // Posting to the view's queue lets the spinner start once the layout is ready; the
        // empty-state text is hidden while loading.
        binding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                binding.swipeRefreshLayout.setRefreshing(true);
                binding.tvDefaultText.setVisibility(View.GONE);
            }
        });

        try {

            // If either conversion throws, the outer catch shows a toast with code 0, stops the
            // spinner and no request is sent.
            currentStartDate = Methods.convertDateToGivenFormatedDate(binding.btnStartDate.getText().toString(), currentDateFormateToShow, Constant.formateDateServer);
            currentEndDate = Methods.convertDateToGivenFormatedDate(binding.btnEndDate.getText().toString(), currentDateFormateToShow, Constant.formateDateServer);

            // The body is a JSON string with start_date and end_date, sent together with the
            // user's auth token.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("start_date", currentStartDate);
            jsonObject.put("end_date", currentEndDate);

            Call<ResponseBody> myCall = RetrofitSingleton.getRetrofitWebserviceRefrence().getAPIForUserBillingHours(appObj.getAuthToken(), jsonObject.toString());

            myCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Only a 200 response is parsed; any other code is passed to the toast
                        // helper.
                        if (response.code() == 200) {
                            tutorHoursList.clear();

                            // The body must be a JSON array whose elements are objects, each
                            // turned into one BillingHours row.
                            JSONArray jsonArray = new JSONArray(response.body().string());
                            if (jsonArray.length() > 0) {
                                binding.tvDefaultText.setVisibility(View.GONE);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    tutorHoursList.add(new BillingHours(jsonArray.getJSONObject(i)));
                                }
                            } else {
                                // An empty array shows the default text instead of rows.
                                binding.tvDefaultText.setVisibility(View.VISIBLE);
                            }

                        } else {
                            Methods.showToast(mContext, response.code());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Methods.showToast(mContext, 0);
                    } finally {
                        // Whatever the outcome, the spinner stops and the adapter is notified, so
                        // the list shows whatever rows were added before any exception.
                        if (binding.swipeRefreshLayout.isRefreshing()) {
                            binding.swipeRefreshLayout.setRefreshing(false);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Network failures are reported with code 500; the list and adapter are left
                    // as they were.
                    Methods.showToast(mContext, 500);
                    t.printStackTrace();
                    if (binding.swipeRefreshLayout.isRefreshing()) {
                        binding.swipeRefreshLayout.setRefreshing(false);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Methods.showToast(mContext, 0);
            if (binding.swipeRefreshLayout.isRefreshing()) {
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnSearch) {
            SimpleDateFormat sdf = new SimpleDateFormat(currentDateFormateToShow);
            // A date that fails to parse stays 0, e.g. both failing gives 0 > 0, which is false,
            // so the toast appears; only the start failing lets the search go on.
            long dateStart = 0, dateEnd = 0;

            try {
                dateStart = sdf.parse(binding.btnStartDate.getText().toString()).getTime();
                dateEnd = sdf.parse(binding.btnEndDate.getText().toString()).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Strictly greater, so picking the same day for both gives equal times and is
            // rejected.
            if (dateEnd > dateStart) {
                // Old rows are removed before the request so they don't stay visible while
                // loading.
                tutorHoursList.clear();
                adapter.notifyDataSetChanged();
                doCallforGetAllBillingHours();
            } else {
                Methods.showToast(mContext, "End Date should be grater than Start Date");
            }
        } else if (v == binding.btnStartDate) {
            // The picker helper gets the button and the display pattern; whatever text the button
            // holds is what search later parses.
            Methods.showDatePicker(mContext, binding.btnStartDate, currentDateFormateToShow);
        } else if (v == binding.btnEndDate) {
            Methods.showDatePicker(mContext, binding.btnEndDate, currentDateFormateToShow);
        }
    }

    //================ Adapter
    public class AdapterTutorHours extends RecyclerView.Adapter<AdapterTutorHours.ViewHolder> {


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row is inflated through data binding without attaching to the parent, since the
            // RecyclerView attaches it.
            return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adp_tutor_hours, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Rows are read straight from the activity's list, so its size must match what
            // getItemCount last reported.
            holder.binding.tvTitle.setText(tutorHoursList.get(position).getTitle());
            holder.binding.tvName.setText(tutorHoursList.get(position).getUserName());
            holder.binding.tvAmount.setText(tutorHoursList.get(position).getTotalAmountShow());

            // The user's gender is passed along with the image to the circular image helper.
            Methods.loadImageCircular(mContext, tutorHoursList.get(position).getUserImage(), holder.binding.imgProfile,tutorHoursList.get(position).getUserGender());

            holder.binding.layCell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time is what onActivityResult uses to find the
                    // row to replace.
                    selectedIndex = position;
                    // The details screen gets the server-format dates of the last request and the
                    // tapped record as a Serializable.
                    startActivityForResult(new Intent(mContext, ActivityBillingHoursDetails.class)
                            .putExtra("startDate", currentStartDate)
                            .putExtra("endDate", currentEndDate)
                            .putExtra("data", (Serializable) tutorHoursList.get(position)), REQUEST_CODE);
                }
            });
        }

        @Override
        public int getItemCount() {
            return tutorHoursList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            /**
             * The row binding is kept so binding a row needs no view lookups.
             */
            private AdpTutorHoursBinding binding;

            public ViewHolder(AdpTutorHoursBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for this screen's request code with RESULT_OK are applied.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // Guards against a list refreshed to fewer rows while the details screen was open,
            // e.g. selectedIndex 3 with only 2 rows is skipped.
            if (selectedIndex >= 0 && tutorHoursList.size() > selectedIndex) {
                tutorHoursList.remove(selectedIndex);
                // The "data" extra is cast back to BillingHours and put at the same position,
                // keeping the row order.
                tutorHoursList.add(selectedIndex, (BillingHours) data.getSerializableExtra("data"));
                adapter.notifyDataSetChanged();
            }
        }
    }
}
