/*
 * Lets a tutor edit and save one draft message and view the students for a chosen day among the
 * last seven, talking to the server through RetrofitSingleton with the auth token from the
 * Realm-stored AppObj. onCreate fills the seven-day arrays and spinner, attaches the student
 * adapter to studentList, wires the two segment buttons that swap between the draft editor and the
 * date/student views, then loads the saved draft. Selecting a spinner item calls getStudents,
 * which refills studentList in place. saveDraft posts the text, the checkbox state and the date
 * from getSelectedDate, and closes the screen on HTTP 200. Each request shows a loader that both
 * callbacks dismiss.
 */
package com.dralavik.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dralavik.R;
import com.dralavik.databinding.ActivityTutorDraftBinding;
import com.dralavik.ui.adapter.AdapterDefaultSpinner;
import com.dralavik.ui.adapter.AdapterDraftStudent;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import models.AppObj;
import models.DraftStudent;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import singleton.RetrofitSingleton;

import utils.Methods;

public class ActivityTutorDraft extends AppCompatActivity {

    /**
     * Holds this activity itself and is passed wherever a Context is needed, including the loaders
     * and both adapters.
     */
    private ActivityTutorDraft mContext;
    ActivityTutorDraftBinding binding;
    public RadioButton btnSegmentFirst, btnSegmentSecond;
    /**
     * Read once in onCreate from the default Realm instance. Its auth token goes with every
     * request here, so it must be set before getDraft runs.
     */
    private AppObj appObj;
    String[] dateList;
    long[] epochList;
    /**
     * The adapter keeps this same list object, so getStudents clears and refills it instead of
     * replacing it. Assigning a new list would leave the adapter showing the old rows.
     */
    private ArrayList<DraftStudent> studentList = new ArrayList<>();
    private AdapterDraftStudent adapterStudent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tutor_draft);
        Methods.setActionBar(mContext, "One-Click Mail");
        appObj = Methods.getAppObject(Realm.getDefaultInstance());
        // dateList and epochList are parallel arrays. Index i holds the label and the millisecond
        // time of the same day, i days before today, shown at spinner position i + 1 (0: today).
        dateList = new String[7];
        epochList = new long[7];

        btnSegmentFirst = binding.btnSegmentFirst;
        btnSegmentSecond = binding.btnSegmentSecond;
        // Fills the arrays allocated just above and sets the spinner adapter. It must run before
        // any spinner selection, because getSelectedDate reads epochList.
        getPreviousDate();

        adapterStudent = new AdapterDraftStudent(mContext,studentList);
        binding.recyclerView.setAdapter(adapterStudent);

        btnSegmentFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.llFirst.setVisibility(View.VISIBLE);
                binding.spDates.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.GONE);
            }
        });
        btnSegmentSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.llFirst.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.spDates.setVisibility(View.VISIBLE);
                binding.spDates.setVisibility(View.VISIBLE);
            }
        });
        // Text that is empty or only whitespace is ignored, but a save sends the untrimmed text.
        binding.btnSave.setOnClickListener(view -> {
        if (!binding.etDraft.getText().toString().trim().isEmpty())
            saveDraft();
        });

        binding.spDates.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Every selection starts a fresh request for the students of the newly selected
                // day.
                getStudents();
            }

            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        getDraft();
    }

    private void getDraft(){
        ProgressDialog progressDialog = Methods.getLoader(mContext);
        progressDialog.show();
        RetrofitSingleton.getRetrofitWebserviceRefrence().getDraftMsg(appObj.getAuthToken()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                // Only a 200 response fills the editor. Any other code, or a parse error that the
                // catch only logs, leaves the fields as they were.
                try {
                    if (response.code() == 200) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        String message = jsonObject.getString("message");
                        boolean saveForFuture = jsonObject.getBoolean("save_for_future");

                        binding.etDraft.setText(""+message);
                        binding.cbSaveForFuture.setChecked(saveForFuture);

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    private void getStudents(){
        ProgressDialog progressDialog = Methods.getLoader(mContext);
        progressDialog.show();
        RetrofitSingleton.getRetrofitWebserviceRefrence().getMatchStudents(appObj.getAuthToken(),String.valueOf(getSelectedDate())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // The body is parsed before the list is cleared, so a malformed body keeps
                        // the previous rows. An empty array clears the list and still notifies. A
                        // failure inside the loop leaves a partial list and skips the notify.
                        JSONArray jsonArray = new JSONArray(response.body().string());
                        studentList.clear();
                        if (jsonArray.length() > 0)
                            for (int i=0; i<jsonArray.length(); i++)
                        studentList.add(new DraftStudent(jsonArray.getJSONObject(i)));

                    adapterStudent.notifyDataSetChanged();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    private long getSelectedDate(){
        long date;
        try {
            // Spinner position p maps to epochList index p - 1, clamped at 0, and the milliseconds
            // are divided by 1000 to give seconds. For example, position 0 and position 1 both
            // give index 0 (today), and position 3 gives index 2. If the lookup throws, for
            // example for a position past 7, the catch returns System.currentTimeMillis() without
            // dividing it.
            date = (epochList[Math.max(0, binding.spDates.getSelectedItemPosition() - 1)] / 1000L);
        } catch (Exception e) {
            date = System.currentTimeMillis();
        }
        return date;
    }

    private void saveDraft(){
        ProgressDialog progressDialog = Methods.getLoader(mContext);
        progressDialog.show();

        // If a put throws, the object is still sent with whatever keys were added before it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("date",getSelectedDate());
            jsonObject.put("message",binding.etDraft.getText().toString());
            jsonObject.put("save_for_future",binding.cbSaveForFuture.isChecked());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RetrofitSingleton.getRetrofitWebserviceRefrence().saveDraftMsg(appObj.getAuthToken(), jsonObject.toString()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // The screen closes only on 200. Other codes and failures just dismiss the
                        // loader and keep the draft on screen.
                        finish();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }


    private void getPreviousDate() {
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        try {
            // The calendar starts at the current time of day, so epochList[i] is that same clock
            // time i days back, not the start of that day.
            Calendar cal = Calendar.getInstance();

            epochList[0] = cal.getTimeInMillis();
            dateList[0] = format.format(cal.getTime());
            cal.add(Calendar.DATE, -1);

            epochList[1] = cal.getTimeInMillis();
            dateList[1] = format.format(cal.getTime());
            cal.add(Calendar.DATE, -1);

            epochList[2] = cal.getTimeInMillis();
            dateList[2] = format.format(cal.getTime());
            cal.add(Calendar.DATE, -1);

            epochList[3] = cal.getTimeInMillis();
            dateList[3] = format.format(cal.getTime());
            cal.add(Calendar.DATE, -1);

            epochList[4] = cal.getTimeInMillis();
            dateList[4] = format.format(cal.getTime());
            cal.add(Calendar.DATE, -1);

            epochList[5] = cal.getTimeInMillis();
            dateList[5] = format.format(cal.getTime());
            cal.add(Calendar.DATE, -1);

            epochList[6] = cal.getTimeInMillis();
            dateList[6] = format.format(cal.getTime());

            // The adapter gets the full label array, today's label as a separate argument, the
            // primary colour and a dropdown icon. Any exception while building the arrays is only
            // logged, so the spinner may be left without an adapter.
            binding.spDates.setAdapter(new AdapterDefaultSpinner(mContext, dateList, dateList[0],
                    ContextCompat.getColor(mContext, R.color.colorPrimary), R.drawable.icon_dropdown_green));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes back through onBackPressed, and the event is still passed to super afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
