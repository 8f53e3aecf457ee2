/*
 * Shows a tutor's availability slots in a list and lets the user add, edit and delete them through
 * a server API, keeping the list cached in Realm. onCreate opens the default Realm, reads the
 * AppObj from it, binds AdapterSchedule to its schedule list and fetches the full list from the
 * server. The add menu item and a row tap both open one dialog, which validates the times and day
 * and then sends an add or update request. A row's delete button sends a delete request after a
 * confirmation. Each response callback changes the schedule list inside a Realm transaction,
 * commits it in finally and refreshes the adapter, and returns at once if onDestroy has already
 * closed Realm.
 */
package com.dralavik.ui.activity;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralavik.R;
import com.dralavik.databinding.ActivityTutorScheduleBinding;
import com.dralavik.databinding.AdpScheduleBinding;
import com.dralavik.databinding.DialogAddScheduleBinding;
import com.dralavik.ui.adapter.AdapterDefaultSpinner;
import com.dralavik.ui.custom.CustomTimePickerDialog;

import io.realm.Realm;
import io.realm.RealmList;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import models.AppObj;
import models.TutorSchedule;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import singleton.RetrofitSingleton;

import utils.Constant;
import utils.Methods;
import utils.WebServices;

public class ActivityTutorSchedule extends AppCompatActivity
{
    /**
     * Holds this activity so anonymous listeners and helper calls can pass it as the Context.
     */
    private ActivityTutorSchedule mContext;
    private ActivityTutorScheduleBinding binding;
    /**
     * Set once in onCreate from RetrofitSingleton, before any request method can run.
     */
    private WebServices apiServicesRefrence;
    private AppObj appObj;
    /**
     * Opened in onCreate and closed in onDestroy; every response callback checks isClosed() on it
     * before doing any work.
     */
    private Realm mRealm;
    private AdapterSchedule adapter;

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // The add action inflated here is handled in onOptionsItemSelected through
        // R.id.action_add.
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
        }
        else if (item.getItemId() == R.id.action_add)
        {
            // A null schedule and position -1 put the dialog in add mode.
            showDialogForAddSchedule(null, -1);
        }
        // Both handled ids still fall through to super, and the result of super is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tutor_schedule);
        Methods.setActionBar(mContext, "Availibility Schedule");

        // The refresh spinner moves from offset 0 to 100 pixels when it appears.
        binding.swipeRefreshLayout.setProgressViewOffset(false, 0, 100);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        // Pulling down does nothing; the layout serves only as a progress indicator that
        // doCallforGetAllAvailableSchedule turns on and off.
        binding.swipeRefreshLayout.setEnabled(false);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // This instance must stay open while requests are in flight, because their callbacks write
        // to it; onDestroy closes it.
        mRealm = Realm.getDefaultInstance();
        appObj = Methods.getAppObject(mRealm);

        binding.tvDefaultText.setText("No schedule available");

        apiServicesRefrence = RetrofitSingleton.getRetrofitWebserviceRefrence();

        // The adapter is bound before the fetch, so cached entries show at once while the request
        // runs.
        adapter = new AdapterSchedule(appObj.getSchedulesList());
        binding.recyclerView.setAdapter(adapter);
        // The spinner shows only when nothing is cached. For example, with 3 cached entries this
        // passes false, so no spinner appears, but the list is still replaced when the response
        // arrives.
        doCallforGetAllAvailableSchedule(appObj.getSchedulesList().size() == 0);

        // This view is found by id rather than through the data binding.
        findViewById(R.id.tvReportError).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Methods.EmailReport(mContext);
            }
        });
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // After this close, pending callbacks see isClosed() and return without touching Realm or
        // the views.
        mRealm.close();
    }

    /**
     * A null oldObject means add mode; otherwise the dialog edits oldObject, and position is the
     * index the update callback changes in the schedule list.
     */
    public void showDialogForAddSchedule(TutorSchedule oldObject, int position) {
        DialogAddScheduleBinding bindingDialog = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_add_schedule, null, false);
        // Not cancelable, so the dialog closes only through Cancel or a request callback that
        // dismisses it.
        AlertDialog scheduleDialog = new AlertDialog.Builder(mContext).setView(bindingDialog.getRoot()).setCancelable(false).show();

        bindingDialog.btnStartAt.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                final CustomTimePickerDialog timePickerDialog = new CustomTimePickerDialog(mContext,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                // The Calendar is only a carrier for the picked hour and minute;
                                // its date part is ignored. The formatted text is what validation
                                // reads and what the request sends, so Constant.formateTimeToShow
                                // sets both the display and the value sent to the server.
                                Calendar mcurrentTime = Calendar.getInstance();
                                mcurrentTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                mcurrentTime.set(Calendar.MINUTE, minute);
                                SimpleDateFormat sdf = new SimpleDateFormat(Constant.formateTimeToShow);
                                bindingDialog.btnStartAt.setText(sdf.format(mcurrentTime.getTime()));
                            }
                        }, 0, 0, false);
                timePickerDialog.show();
            }
        });

        // Works the same way as the start button, but writes to the end button.
        bindingDialog.btnEndAt.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                final CustomTimePickerDialog timePickerDialog = new CustomTimePickerDialog(mContext,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                Calendar mcurrentTime = Calendar.getInstance();
                                mcurrentTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                mcurrentTime.set(Calendar.MINUTE, minute);
                                SimpleDateFormat sdf = new SimpleDateFormat(Constant.formateTimeToShow );
                                bindingDialog.btnEndAt.setText(sdf.format(mcurrentTime.getTime()));
                            }
                        }, 0, 0, false);
                timePickerDialog.show();
            }
        });

        bindingDialog.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scheduleDialog.dismiss();
            }
        });

        bindingDialog.btnSave.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Validation runs first. On failure, the inline errors stay on screen and the
                // dialog stays open.
                if (isValidateAddScheduleDialog(bindingDialog)){
                    // The request is sent only when connected; otherwise this click does nothing
                    // further here.
                    if (Methods.isConnectTointernet(mContext)) {
                        if (oldObject == null) {
                            doCallForAddSchedule(scheduleDialog, bindingDialog, appObj.getUserId(), appObj.getAuthToken());
                        } else {
                            // The schedule id becomes a String by concatenation with an empty
                            // string.
                            doCallForUpdateSchedule(scheduleDialog, bindingDialog, appObj.getUserId(), oldObject.getScheduleId() + "", appObj.getAuthToken(), position);
                        }
                    }
                }
            }
        });
        // Edit mode fills the buttons and the day spinner from the stored entry. Add mode passes
        // the select_day string instead, which validation treats as no day chosen.
        if (oldObject != null) {
            bindingDialog.btnStartAt.setText(oldObject.getStartShow());
            bindingDialog.btnEndAt.setText(oldObject.getEndShow());
            AdapterDefaultSpinner adapterDefaultSpinner1 = new AdapterDefaultSpinner(mContext, getResources().getStringArray(R.array.days), oldObject.getDay(), ContextCompat.getColor(mContext, R.color.colorEdittext), R.drawable.icon_dropdown_gray);
            bindingDialog.spinnerDay.setAdapter(adapterDefaultSpinner1);
            bindingDialog.btnSave.setText("UPDATE");
        } else {
            AdapterDefaultSpinner adapterDefaultSpinner1 = new AdapterDefaultSpinner(mContext, getResources().getStringArray(R.array.days), getResources().getString(R.string.select_day), ContextCompat.getColor(mContext, R.color.colorEdittext), R.drawable.icon_dropdown_gray);
            bindingDialog.spinnerDay.setAdapter(adapterDefaultSpinner1);
        }
    }

    /**
     * Returns true only if every check passes, and stops at the first failure so only one error
     * shows at a time. All three errors are cleared first, so messages from an earlier Save press
     * do not linger.
     */
    private boolean isValidateAddScheduleDialog(DialogAddScheduleBinding binding){
        String startTime = binding.btnStartAt.getText().toString();
        String endTime = binding.btnEndAt.getText().toString();
        String formateT = Constant.formateTimeToShow;
        binding.inputStartAt.setError(null);
        binding.inputStartAt.setErrorEnabled(false);
        binding.inputEndAt.setError(null);
        binding.inputEndAt.setErrorEnabled(false);
        binding.inputDay.setError(null);
        binding.inputDay.setErrorEnabled(false);
        // Start time is checked before end time, so an empty start hides an empty end until the
        // start is filled.
        if (Methods.isEmpty(binding.btnStartAt)){
            binding.inputStartAt.setError(getResources().getString(R.string.errorEmptyField));
            return false;
        } else if (Methods.isEmpty(binding.btnEndAt)) {
            binding.inputEndAt.setError(getResources().getString(R.string.errorEmptyField));
            return false;
        }
        // && binds tighter than ||, so this reads as "both AM" or "both PM". For example, "10:00
        // AM" to "09:00 AM" is same-half, the start value from Methods.dateToTimeStemp is greater
        // than or equal to the end value, and the check fails.
        if (startTime.toLowerCase().contains("am") && endTime.toLowerCase().contains("am") || startTime.toLowerCase().contains("pm") && endTime.toLowerCase().contains("pm")) {
            if (Methods.dateToTimeStemp(startTime, formateT) >= Methods.dateToTimeStemp(endTime, formateT)){
                binding.inputEndAt.setError("End time "+getResources().getString(R.string.shouldBeGreaterThen)+" Start time.");
                return false;
            }
        }
        // A span from PM into AM is allowed only when the end is exactly 12:00 AM. "11:00 PM" to
        // "01:00 AM" is rejected, and "11:00 PM" to "12:00 AM" passes. An AM start with a PM end
        // gets neither check.
        if (startTime.toLowerCase().contains("pm") && endTime.toLowerCase().contains("am") ) {
            if (!endTime.toLowerCase().equalsIgnoreCase("12:00 am")){
                binding.inputEndAt.setError("End time should not be greater than 12:00 AM");
                return false;
            }
        }
        // The day is checked last, so its error appears only after both times pass.
        if (binding.spinnerDay.getSelectedItem().toString().equals(getString(R.string.select_day))){
            binding.inputDay.setError(getResources().getString(R.string.errorNotSelectedFromList));
            return false;
        }
        return true;
    }

    /**
     * addHistoryDialog is the schedule dialog and is dismissed only on a 200 response. The loader
     * shown here is dismissed on each path that reaches a response, a failure or the outer catch.
     */
    private void doCallForAddSchedule(final AlertDialog addHistoryDialog, final DialogAddScheduleBinding binding, final String userId, final String authToken) {
        final ProgressDialog  dialog = Methods.getLoader(mContext);
        dialog.show();
        try {
            // user_id goes both in the JSON body and as a separate argument to the API method.
            JSONObject jsn = new JSONObject();
            jsn.put("user_id", userId);
            jsn.put("day", binding.spinnerDay.getSelectedItem().toString());
            jsn.put("start_at", binding.btnStartAt.getText().toString());
            jsn.put("end_at", binding.btnEndAt.getText().toString());

            apiServicesRefrence.getAPIForAddSchedule(authToken, userId, jsn.toString()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Skips the whole response, including the Realm writes, once onDestroy has
                    // closed Realm.
                    if (mRealm.isClosed()) return;
                    try {
                        if (response.code() == 200)
                        {
                            Methods.showToast(mContext, "Schedule successfully added.", true);
                            // The transaction opens before the body is parsed. If parsing or the
                            // TutorSchedule constructor throws, the catch runs and finally still
                            // commits, so the transaction is never left open.
                            mRealm.beginTransaction();
                            JSONObject jsn = new JSONObject(response.body().string());
                            // The new entry is built from the server's JSON with the user's time
                            // zone, so the row shows the values the server returned.
                            TutorSchedule tutorSchedule = new TutorSchedule(jsn, appObj.getTimeZone());
                            appObj.getSchedulesList().add(tutorSchedule);
                            addHistoryDialog.dismiss();
                            // The empty-state text is hidden because the list now holds at least
                            // one entry.
                            mContext.binding.tvDefaultText.setVisibility(View.GONE);
                        }
                        else
                        {
                            // Codes other than 200 are passed as an int to Methods.showToast, and
                            // Realm is left unchanged.
                            Methods.showToast(mContext, response.code());
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        Methods.showToast(mContext, 0, mRealm);
                    }
                    finally {
                        dialog.dismiss();
                        if (mRealm.isInTransaction())
                        {
                            mRealm.commitTransaction();
                        }
                        // The adapter is refreshed on every outcome, whether success, error code
                        // or exception.
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure is reported as code 500. The schedule dialog stays open,
                    // so the user can press Save again.
                    Methods.showToast(mContext, 500);
                    t.printStackTrace();
                    dialog.dismiss();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            Methods.showToast(mContext, 0);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * senderId receives the user id, and conversationId receives the schedule id string from
     * showDialogForAddSchedule. selectedPosition is the list index to change.
     */
    private void doCallForUpdateSchedule(final AlertDialog addHistoryDialog, final DialogAddScheduleBinding binding, final String senderId, final String conversationId, final String authToken, final int selectedPosition) {
        final ProgressDialog  dialog = Methods.getLoader(mContext);
        dialog.show();
        try {
            JSONObject jsn = new JSONObject();
            jsn.put("Id", conversationId);
            jsn.put("day", binding.spinnerDay.getSelectedItem().toString());
            jsn.put("start_at", binding.btnStartAt.getText().toString());
            jsn.put("end_at", binding.btnEndAt.getText().toString());

            apiServicesRefrence.getAPIForUpdateSChedule(authToken, senderId, conversationId, jsn.toString()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (mRealm.isClosed()) return;
                    try {
                        // The transaction opens before the status is checked, so every outcome,
                        // including error codes, ends in the commit in finally.
                        mRealm.beginTransaction();
                        if (response.code() == 200)
                        {
                            JSONObject jsn = new JSONObject(response.body().string());
                            Methods.showToast(mContext, jsn.getString("message"), true);
                            // The entry is changed in place with the dialog's text values, not
                            // with data from the response. Only the message field is read from the
                            // body.
                            appObj.getSchedulesList().get(selectedPosition).setStartShow(binding.btnStartAt.getText().toString());
                            appObj.getSchedulesList().get(selectedPosition).setEndShow(binding.btnEndAt.getText().toString());
                            appObj.getSchedulesList().get(selectedPosition).setDay(binding.spinnerDay.getSelectedItem().toString());
                            addHistoryDialog.dismiss();
                        }
                        else if (response.code() == 400)
                        {
                            addHistoryDialog.dismiss();
                            appObj.getSchedulesList().remove(selectedPosition);
                            adapter.notifyDataSetChanged();
                        }
                        else
                        {
                            Methods.showToast(mContext, response.code());
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        Methods.showToast(mContext, 0, mRealm);
                    }
                    finally {
                        dialog.dismiss();
                        if (mRealm.isInTransaction())
                        {
                            mRealm.commitTransaction();
                        }
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Methods.showToast(mContext, 500);
                    t.printStackTrace();
                    dialog.dismiss();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            Methods.showToast(mContext, 0);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Called from the adapter after the user confirms. selectedPosition is the row's position
     * captured when the row was bound.
     */
    private void doCallForDeleteSchedule(String senderId, String conversationId, String authToken, final int selectedPosition) {
        final ProgressDialog dialog = Methods.getLoader(mContext);
        dialog.show();
        try {
            JSONObject jsn = new JSONObject();
            jsn.put("Id", conversationId);

            apiServicesRefrence.getAPIForDeleteSchedule(authToken, senderId, conversationId, jsn.toString()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (mRealm.isClosed()) return;
                    try {
                        mRealm.beginTransaction();
                        if (response.code() == 200)
                        {
                            JSONObject jsn = new JSONObject(response.body().string());
                            Methods.showToast(mContext, jsn.getString("message"), true);
                            // Removing by index shifts every later entry up by one; the refresh in
                            // finally redraws them.
                            appObj.getSchedulesList().remove(selectedPosition);
                        }
                        else if (response.code() == 400)
                        {
                            // A 400 response also removes the entry locally.
                            appObj.getSchedulesList().remove(selectedPosition);
                            adapter.notifyDataSetChanged();
                        }
                        else
                        {
                            Methods.showToast(mContext, response.code());
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        Methods.showToast(mContext, 0, mRealm);
                    }
                    finally {
                        dialog.dismiss();
                        if (mRealm.isInTransaction())
                        {
                            mRealm.commitTransaction();
                        }
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Methods.showToast(mContext, 500);
                    t.printStackTrace();
                    dialog.dismiss();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            Methods.showToast(mContext, 0);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * showRefresh decides whether the spinner appears. The request runs either way and replaces
     * the cached list on success.
     */
    private void doCallforGetAllAvailableSchedule(final boolean showRefresh) {
        if (!binding.swipeRefreshLayout.isRefreshing() && showRefresh)
        {
            // Posted to the view's queue, so the spinner and the text change run on a later pass
            // of the UI thread.
            binding.swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    binding.swipeRefreshLayout.setRefreshing(true);
                    binding.tvDefaultText.setVisibility(View.GONE);
                }
            });
        }
        try {
            apiServicesRefrence.getUserAvailableSchedules(appObj.getAuthToken(), appObj.getUserId()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (mRealm.isClosed()) return;
                    try {
                        if (response.code() == 200)
                        {
                            JSONArray jsonArray = new JSONArray(response.body().string());
                            mRealm.beginTransaction();
                            // The cache is replaced as a whole: cleared, then refilled in the
                            // server's order. For example, 3 cached entries and a 2-item response
                            // leave 2 entries.
                            appObj.getSchedulesList().clear();
                            // An empty array leaves the list cleared and shows the empty-state
                            // text.
                            if (jsonArray.length() > 0)
                            {
                                binding.tvDefaultText.setVisibility(View.GONE);
                                for (int i = 0; i < jsonArray.length(); i++)
                                {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    appObj.getSchedulesList().add(new TutorSchedule(jsonObject, appObj.getTimeZone()));
                                }
                            }
                            else
                            {
                                binding.tvDefaultText.setVisibility(View.VISIBLE);
                            }
                        }
                        else
                        {
                            // On an error code, the cached list is kept, and the empty-state text
                            // shows only if it holds nothing.
                            Methods.showToast(mContext, response.code());
                            if (appObj.getSchedulesList().size() == 0)
                            {
                                binding.tvDefaultText.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        Methods.showToast(mContext, 0, mRealm);
                    }
                    finally {
                        // The spinner is stopped on every outcome, even when it was never shown.
                        if (binding.swipeRefreshLayout.isRefreshing())
                        {
                            binding.swipeRefreshLayout.setRefreshing(false);
                        }
                        if (mRealm.isInTransaction())
                        {
                            mRealm.commitTransaction();
                        }
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Methods.showToast(mContext, 500);
                    t.printStackTrace();
                    // The list is read only while Realm is open, since this callback can run after
                    // onDestroy.
                    if (!mRealm.isClosed() && appObj.getSchedulesList().size() == 0)
                    {
                        binding.tvDefaultText.setVisibility(View.VISIBLE);
                    }

                    if (binding.swipeRefreshLayout.isRefreshing())
                    {
                        binding.swipeRefreshLayout.setRefreshing(false);
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            Methods.showToast(mContext, 0);
            if (binding.swipeRefreshLayout.isRefreshing())
            {
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Renders each schedule's start, end and day, and routes a row tap to edit and the delete
     * button to delete.
     */
    public class AdapterSchedule extends RecyclerView.Adapter<AdapterSchedule.ViewHolder> {
        /**
         * Stores the reference given to the constructor and never reassigns it. getItemCount and
         * each bind read it at that moment, so changes show after notifyDataSetChanged.
         */
        private RealmList<TutorSchedule> scheduleList;

        public AdapterSchedule(RealmList<TutorSchedule> scheduleList) {
            this.scheduleList = scheduleList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder( DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adp_schedule, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.binding.tvStartAt.setText(scheduleList.get(position).getStartShow());
            holder.binding.tvEndAt.setText(scheduleList.get(position).getEndShow());
            holder.binding.tvDay.setText(scheduleList.get(position).getDay());

            holder.binding.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Methods.Confirmation_Message(mContext, "Delete","Are you sure you want to delete this?", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The delete request runs only from the positive choice of the
                            // confirmation dialog.
                            doCallForDeleteSchedule(appObj.getUserId(), scheduleList.get(position).getScheduleId()+"", appObj.getAuthToken(),position);
                        }
                    });
                }
            });

            holder.binding.layCell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row tap opens the shared dialog in edit mode for this entry and position.
                    showDialogForAddSchedule(scheduleList.get(position), position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return scheduleList.size();
        }

        /**
         * Keeps the row binding, so binding a row reaches its views without any lookups.
         */
        public class ViewHolder extends RecyclerView.ViewHolder
        {
            private AdpScheduleBinding binding;

            public ViewHolder(AdpScheduleBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
