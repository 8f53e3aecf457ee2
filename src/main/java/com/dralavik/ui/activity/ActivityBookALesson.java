/*
 * Lets the user book a lesson with one tutor over the next seven days, showing each day as a tab
 * whose page lists 48 half-hour slots. Tutor details come either from the launching intent or from
 * a details request, and both paths then run initData. initData builds the local slot lists, the
 * day names and tabs, and then requests the tutor's schedule. That reply is split by weekday name
 * and merged into the matching slot list. Tapping a slot opens an invite dialog offering up to
 * four consecutive available slots, and a successful invitation marks those slots as unavailable.
 */
package com.dralavik.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dralavik.R;
import com.dralavik.databinding.ActivityBookAlessonBinding;
import com.dralavik.databinding.AdpTabsBinding;
import com.dralavik.databinding.DialogConfirmationBinding;
import com.dralavik.databinding.DialogInviteTeacherBinding;
import com.dralavik.ui.fragments.FragmentSchedules;

import io.realm.Realm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import models.AppObj;
import models.Tutor;
import models.TutorSchedule;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import singleton.RetrofitSingleton;

import utils.AnalyticsEvents;
import utils.Methods;
import utils.WebServices;

public class ActivityBookALesson extends AppCompatActivity {

    /**
     * The activity itself, kept as the Context for dialogs, inflaters, toasts and the loader.
     */
    private ActivityBookALesson mContext;

    /**
     * Tutor data filled either from intent extras in onCreate or from the tutor details reply.
     * otherUserSkills is later searched for the digits 1 to 4 to decide which skill checkboxes
     * appear.
     */
    private String otherUserID, otherUserNAme, otherUserSkills, otherUserTimeZone, otherUserRate;
    private AppObj appObj;
    /**
     * Loader shown in onCreate. It stays up until the schedule request ends, or until the tutor
     * details request fails.
     */
    ProgressDialog pbDialog;
    private WebServices apiServicesRefrence;

    /**
     * One FragmentSchedules per day offset. Index i is both the pager position and the day i days
     * from today.
     */
    private ArrayList<FragmentSchedules> mFragments = new ArrayList<>();

    /**
     * Schedule entries parsed from the server, keeping only those with a positive schedule id.
     * They are cleared and refilled on each schedule reply.
     */
    private ArrayList<TutorSchedule> availableSchedules = new ArrayList<>();
    /**
     * One list per day offset (schedules1 is today, schedules7 is six days ahead). Each holds the
     * 48 half-hour slots from fillCompleteListwith48HoursList, and server entries are merged into
     * them in place.
     */
    private ArrayList<TutorSchedule> schedules1 = new ArrayList<>(), schedules2 = new ArrayList<>(),
            schedules3 = new ArrayList<>(), schedules4 = new ArrayList<>(),
            schedules5 = new ArrayList<>(), schedules6 = new ArrayList<>(),
            schedules7 = new ArrayList<>();

    /**
     * days holds full weekday names and dates holds "dd MMM" strings. Index i is i days from
     * today, and both are formatted in the device's default locale.
     */
    private String days[] = new String[7], dates[] = new String[7];
    /**
     * Taken from the "status" extra, or set to true after tutor details load. It is set to false
     * after an invitation succeeds.
     */
    public boolean canSendRequest = true;
    /**
     * Index of the selected pager page. It selects which slot list notifyPageList pushes, and it
     * is the starting day list for getAvailableLessongs.
     */
    public int currentPagePosition = 0;
    ActivityBookAlessonBinding binding;
    /**
     * Text sent as call_time in the invitation. It is rebuilt when the dialog opens and on every
     * duration selection.
     */
    String callTimeToSendAPiCall = "";

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up button behaves like back. super is still called afterwards for every
        // item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = ActivityBookALesson.this;
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_book_alesson);

        Methods.setActionBar(mContext, "Book a Lesson");

        // appObj supplies the auth token, user id and viewer time zone used by every request
        // below.
        appObj = Methods.getAppObject(Realm.getDefaultInstance());
        // The id extra is read as an int and turned into a string, so a missing extra gives "0".
        // This value is used only when no name was passed.
        String otherUserIDA = String.valueOf(getIntent().getExtras().getInt("id", 0));
        otherUserNAme = getIntent().getExtras().getString("name", "");
        apiServicesRefrence = RetrofitSingleton.getRetrofitWebserviceRefrence();


        pbDialog = Methods.getLoader(mContext);
        pbDialog.show();

        // A missing or empty name means the caller passed only an id, so the details are fetched
        // first and initData runs from that reply.
        if (otherUserNAme == null || otherUserNAme.isEmpty()) {

            ///here String is id
            doCallForGetTutorCompleteDetails(otherUserIDA);
        } else {

            // On this path every field comes straight from the extras. Note that id is read here
            // as a String extra, unlike the int read above.
            otherUserTimeZone = getIntent().getStringExtra("timeZone");
            otherUserID = getIntent().getStringExtra("id");
            otherUserSkills = getIntent().getStringExtra("skills");
            otherUserNAme = getIntent().getStringExtra("name");
            otherUserRate = getIntent().getStringExtra("rate");
            // With no "status" extra, sending a request stays allowed.
            canSendRequest = getIntent().getBooleanExtra("status", true);
            initData();
        }
    }

    private void initData() {
        // Both formatters use the default locale. The weekday names produced here must match the
        // server's day strings in updateAllDaySchedule.
        SimpleDateFormat sdformat = new SimpleDateFormat("dd MMM");
        SimpleDateFormat sdformat2 = new SimpleDateFormat("EEEE");
        // Slot lists are filled before the fragments exist, so every day has its 48 slots by the
        // time a page can show them.
        fillCompleteListwith48HoursList();
        for (int i = 0; i < 7; i++) {
            ///for getting the date with +i days
            Calendar c = new GregorianCalendar();
            c.add(Calendar.DATE, i);
            days[i] = sdformat2.format(c.getTime());
            dates[i] = sdformat.format(c.getTime());

            // Fragments are created in day order, so mFragments.get(i) matches days[i] and the
            // schedules list for that offset.
            mFragments.add(new FragmentSchedules());
        }

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the page just selected receives its list. Other pages are refreshed when
                // they are selected in turn.
                currentPagePosition = position;
                notifyPageList(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ScreenSlidePagerAdapter myAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(myAdapter);
        // setupWithViewPager creates one tab per adapter page, which is seven here. getTabAt(0) to
        // getTabAt(6) below depend on this call running first.
        binding.tablayout.setupWithViewPager(binding.viewPager);
        binding.tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Each tab gets its own inflated view showing the weekday name above the short date for
        // that offset.
        AdpTabsBinding adpTabsBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adp_tabs, null, false);
        adpTabsBinding.tvDay.setText(days[0]);
        adpTabsBinding.tvDate.setText(dates[0]);

        AdpTabsBinding adpTabsBinding1 = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adp_tabs, null, false);
        adpTabsBinding1.tvDay.setText(days[1]);
        adpTabsBinding1.tvDate.setText(dates[1]);

        AdpTabsBinding adpTabsBinding2 = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adp_tabs, null, false);
        adpTabsBinding2.tvDay.setText(days[2]);
        adpTabsBinding2.tvDate.setText(dates[2]);

        AdpTabsBinding adpTabsBinding3 = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adp_tabs, null, false);
        adpTabsBinding3.tvDay.setText(days[3]);
        adpTabsBinding3.tvDate.setText(dates[3]);

        AdpTabsBinding adpTabsBinding4 = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adp_tabs, null, false);
        adpTabsBinding4.tvDay.setText(days[4]);
        adpTabsBinding4.tvDate.setText(dates[4]);

        AdpTabsBinding adpTabsBinding5 = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adp_tabs, null, false);
        adpTabsBinding5.tvDay.setText(days[5]);
        adpTabsBinding5.tvDate.setText(dates[5]);

        AdpTabsBinding adpTabsBinding6 = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adp_tabs, null, false);
        adpTabsBinding6.tvDay.setText(days[6]);
        adpTabsBinding6.tvDate.setText(dates[6]);

        binding.tablayout.getTabAt(0).setCustomView(adpTabsBinding.getRoot());
        binding.tablayout.getTabAt(1).setCustomView(adpTabsBinding1.getRoot());
        binding.tablayout.getTabAt(2).setCustomView(adpTabsBinding2.getRoot());
        binding.tablayout.getTabAt(3).setCustomView(adpTabsBinding3.getRoot());
        binding.tablayout.getTabAt(4).setCustomView(adpTabsBinding4.getRoot());
        binding.tablayout.getTabAt(5).setCustomView(adpTabsBinding5.getRoot());
        binding.tablayout.getTabAt(6).setCustomView(adpTabsBinding6.getRoot());

        // The schedule request is sent only after the pager and tabs exist, because its reply
        // calls notifyPageList on a fragment. Its callbacks dismiss the loader.
        doCallforGetAllAvailableSchedule();

        // The report control sits in the activity layout, so it is found through findViewById
        // rather than the binding.
        findViewById(R.id.tvReportError).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Methods.EmailReport(mContext);
            }
        });
    }

    private void updateAllDaySchedule() {
        ArrayList<TutorSchedule> tempArray1 = new ArrayList<>(),
                tempArray2 = new ArrayList<>(),
                tempArray3 = new ArrayList<>(),
                tempArray4 = new ArrayList<>(),
                tempArray5 = new ArrayList<>(),
                tempArray6 = new ArrayList<>(),
                tempArray7 = new ArrayList<>();
        // Buckets each server entry by a case-insensitive weekday-name match against days[0..6];
        // the first match wins. An entry whose day matches none of the seven names is dropped, and
        // matching goes by weekday name, not calendar date.
        for (int i = 0; i < availableSchedules.size(); i++) {
            if (availableSchedules.get(i).getDay().equalsIgnoreCase(days[0])) {
                tempArray1.add(availableSchedules.get(i));
            } else if (availableSchedules.get(i).getDay().equalsIgnoreCase(days[1])) {
                tempArray2.add(availableSchedules.get(i));
            } else if (availableSchedules.get(i).getDay().equalsIgnoreCase(days[2])) {
                tempArray3.add(availableSchedules.get(i));
            } else if (availableSchedules.get(i).getDay().equalsIgnoreCase(days[3])) {
                tempArray4.add(availableSchedules.get(i));
            } else if (availableSchedules.get(i).getDay().equalsIgnoreCase(days[4])) {
                tempArray5.add(availableSchedules.get(i));
            } else if (availableSchedules.get(i).getDay().equalsIgnoreCase(days[5])) {
                tempArray6.add(availableSchedules.get(i));
            } else if (availableSchedules.get(i).getDay().equalsIgnoreCase(days[6])) {
                tempArray7.add(availableSchedules.get(i));
            }
        }

        // Each day's server entries are merged into that day's local slot list in the same order
        // as the tabs.
        mergeServerAndLocalList(schedules1, tempArray1);
        mergeServerAndLocalList(schedules2, tempArray2);
        mergeServerAndLocalList(schedules3, tempArray3);
        mergeServerAndLocalList(schedules4, tempArray4);
        mergeServerAndLocalList(schedules5, tempArray5);
        mergeServerAndLocalList(schedules6, tempArray6);
        mergeServerAndLocalList(schedules7, tempArray7);
    }

    private void mergeServerAndLocalList(ArrayList<TutorSchedule> localArray, ArrayList<TutorSchedule> serverArray) {
        // If a day has no server entries, its local list is left as it is.
        if (serverArray.size() > 0) {
            int counter = 0;
            for (int i = 0; i < localArray.size(); i++) {
                // This is a single forward pass. counter moves only when the local slot at i has
                // the same getStartShow as server entry counter, so server entries must follow
                // local slot order. For example, entries 10:00 and 10:30 update local indexes 20
                // and 21 and then return.
                if (localArray.get(i).getStartShow().equals(serverArray.get(counter).getStartShow())) {
                    updateObject(serverArray.get(counter), localArray.get(i));
                    counter++;
                }
                // Stops once every server entry has been applied, so the remaining local slots are
                // not examined.
                if (counter == serverArray.size()) {
                    return;
                }
            }
        }
    }

    /**
     * The first argument is the source and the second is the target. The server entry's fields are
     * copied onto the local slot object, which stays in its list.
     */
    private void updateObject(TutorSchedule localObject, TutorSchedule serverObject) {
        serverObject.setAvailable(localObject.isAvailable());
        serverObject.setStartShow(localObject.getStartShow());
        serverObject.setStart(localObject.getStart());
        serverObject.setEnd(localObject.getEnd());
        serverObject.setEndShow(localObject.getEndShow());
        serverObject.setDay(localObject.getDay());
        serverObject.setScheduleId(localObject.getScheduleId());
        serverObject.setDate(localObject.getDate());
        // Every slot touched by a merge is flagged completed, whatever its availability value.
        serverObject.setCompleted(true);
    }

    // Fills every day list with the 48 half-hour slots of a day
    private void fillCompleteListwith48HoursList() {
        // counter runs 0 to 47, one step per half hour, and the hour is bumped on even steps.
        // Traced: 0 gives "00:00", 1 gives "00:30", 2 gives "01:00", 19 gives "09:30", 20 gives
        // "10:00", 47 gives "23:30".
        double counter = 0;
        int startRunningTimer = 0;
        try {
            while (counter < 48) {

                // From hour 10 on, no leading zero is added. Counter 21 gives "10:30", and counter
                // 22 bumps the hour to 11 and gives "11:00".
                if (startRunningTimer > 9) {
                    if (counter % 2 == 0) {
                        startRunningTimer++;
                        schedules1.add(new TutorSchedule(startRunningTimer + ":00"));
                        schedules2.add(new TutorSchedule(startRunningTimer + ":00"));
                        schedules3.add(new TutorSchedule(startRunningTimer + ":00"));
                        schedules4.add(new TutorSchedule(startRunningTimer + ":00"));
                        schedules5.add(new TutorSchedule(startRunningTimer + ":00"));
                        schedules6.add(new TutorSchedule(startRunningTimer + ":00"));
                        schedules7.add(new TutorSchedule(startRunningTimer + ":00"));
                    } else {
                        schedules1.add(new TutorSchedule(startRunningTimer + ":30"));
                        schedules2.add(new TutorSchedule(startRunningTimer + ":30"));
                        schedules3.add(new TutorSchedule(startRunningTimer + ":30"));
                        schedules4.add(new TutorSchedule(startRunningTimer + ":30"));
                        schedules5.add(new TutorSchedule(startRunningTimer + ":30"));
                        schedules6.add(new TutorSchedule(startRunningTimer + ":30"));
                        schedules7.add(new TutorSchedule(startRunningTimer + ":30"));
                    }
                } else {
                    // The first slot is written literally because the hour has not been bumped
                    // yet.
                    if (counter == 0) {
                        schedules1.add(new TutorSchedule("00:00"));
                        schedules2.add(new TutorSchedule("00:00"));
                        schedules3.add(new TutorSchedule("00:00"));
                        schedules4.add(new TutorSchedule("00:00"));
                        schedules5.add(new TutorSchedule("00:00"));
                        schedules6.add(new TutorSchedule("00:00"));
                        schedules7.add(new TutorSchedule("00:00"));
                    } else if (counter % 2 == 0) {
                        startRunningTimer++;

                        // Counter 20 reaches hour 10 while still in this branch, so "10:00" must
                        // skip the "0" prefix that hours 1 to 9 get.
                        if (startRunningTimer == 10) {
                            schedules1.add(new TutorSchedule(startRunningTimer + ":00"));
                            schedules2.add(new TutorSchedule(startRunningTimer + ":00"));
                            schedules3.add(new TutorSchedule(startRunningTimer + ":00"));
                            schedules4.add(new TutorSchedule(startRunningTimer + ":00"));
                            schedules5.add(new TutorSchedule(startRunningTimer + ":00"));
                            schedules6.add(new TutorSchedule(startRunningTimer + ":00"));
                            schedules7.add(new TutorSchedule(startRunningTimer + ":00"));
                        } else {
                            schedules1.add(new TutorSchedule("0" + startRunningTimer + ":00"));
                            schedules2.add(new TutorSchedule("0" + startRunningTimer + ":00"));
                            schedules3.add(new TutorSchedule("0" + startRunningTimer + ":00"));
                            schedules4.add(new TutorSchedule("0" + startRunningTimer + ":00"));
                            schedules5.add(new TutorSchedule("0" + startRunningTimer + ":00"));
                            schedules6.add(new TutorSchedule("0" + startRunningTimer + ":00"));
                            schedules7.add(new TutorSchedule("0" + startRunningTimer + ":00"));
                        }
                    } else {
                        // Odd steps below hour 10 keep the current hour, so counter 3 gives
                        // "01:30".
                        schedules1.add(new TutorSchedule("0" + startRunningTimer + ":30"));
                        schedules2.add(new TutorSchedule("0" + startRunningTimer + ":30"));
                        schedules3.add(new TutorSchedule("0" + startRunningTimer + ":30"));
                        schedules4.add(new TutorSchedule("0" + startRunningTimer + ":30"));
                        schedules5.add(new TutorSchedule("0" + startRunningTimer + ":30"));
                        schedules6.add(new TutorSchedule("0" + startRunningTimer + ":30"));
                        schedules7.add(new TutorSchedule("0" + startRunningTimer + ":30"));
                    }
                }
                counter++;
            }

        } catch (ParseException e) {
            // ParseException can only come from the TutorSchedule(String) constructor. It is only
            // printed, so the lists may end up short if it happens.
            e.printStackTrace();
        }
    }

    private void doCallforGetAllAvailableSchedule() {

        try {
            JSONObject mainObject = new JSONObject();
            // The request body is a JSON string holding only the tutor id.
            mainObject.put("tutor_id", otherUserID);

            Call<ResponseBody> serverCall = apiServicesRefrence.getAPIForOtherTutorSchedule(appObj.getAuthToken(), mainObject.toString());
            serverCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.code() == 200) {


                            // A 200 body is expected to be a JSON array of schedule objects. A
                            // parse error falls to the catch block and shows the generic toast.
                            JSONArray mainArray = new JSONArray(response.body().string());
                            // The list is cleared before refilling, so a repeated reply does not
                            // add duplicate entries.
                            availableSchedules.clear();
                            for (int i = 0; i < mainArray.length(); i++) {
                                // Each entry gets both the viewer's and the tutor's time zone. How
                                // they are applied happens inside the TutorSchedule constructor.
                                TutorSchedule mainObj = new TutorSchedule(mainArray.getJSONObject(i), appObj.getTimeZone(), otherUserTimeZone);
                                // Entries without a positive schedule id are skipped and never
                                // reach the day lists.
                                if (mainObj.getScheduleId() > 0) {
                                    availableSchedules.add(mainObj);
                                }
                            }
                            // Merging must finish before notifying, or the visible page would show
                            // slots without server data.
                            updateAllDaySchedule();
                            notifyPageList(true);

                        } else {

                            // For non-200 replies, the status code goes to the toast helper.
                            Methods.showToast(mContext, response.code());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Methods.showToast(mContext, 0);
                    } finally {
                        // The loader is dismissed whatever the outcome of the reply handling.
                        if (pbDialog.isShowing()) {
                            pbDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Network failures show the toast for code 500.
                    Methods.showToast(mContext, 500);
                    t.printStackTrace();
                    if (pbDialog.isShowing()) {
                        pbDialog.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Methods.showToast(mContext, 0);
            if (pbDialog.isShowing()) {
                pbDialog.dismiss();
            }
        }
    }

    // Collects up to four consecutive available slots, continuing into the next day's list
    private void getAvailableLessongs(ArrayList<TutorSchedule> nextAvailableSchedule, int counter, int listNumber) {

        // The cap of four entries matches the four durations the spinner can label (30 to 120
        // minutes).
        if (nextAvailableSchedule.size() < 4) {
            // The slot at counter is always added, including the tapped one. Only the following
            // slots are checked with isAvailable before the run continues.
            if (listNumber == 0) {
                nextAvailableSchedule.add(schedules1.get(counter));
                // At a list's last slot (23:30), the run continues at index 0 of the next day's
                // list. For example, tapping 23:00 today with 23:30, 00:00 and 00:30 open the next
                // day gives four entries.
                if (counter == schedules1.size() - 1) {
                    if (schedules2.get(0).isAvailable()) {
                        getAvailableLessongs(nextAvailableSchedule, 0, listNumber + 1);
                    }
                } else {
                    if (schedules1.get(counter + 1).isAvailable()) {
                        getAvailableLessongs(nextAvailableSchedule, counter + 1, listNumber);
                    }
                }
            }
            // These are separate if checks, not else-if. A nested call does not change this
            // frame's listNumber, so only one block runs per frame. Recursion is at most four
            // levels deep.
            if (listNumber == 1) {
                nextAvailableSchedule.add(schedules2.get(counter));
                if (counter == schedules2.size() - 1) {
                    if (schedules3.get(0).isAvailable()) {
                        getAvailableLessongs(nextAvailableSchedule, 0, listNumber + 1);
                    }
                } else {
                    if (schedules2.get(counter + 1).isAvailable()) {
                        getAvailableLessongs(nextAvailableSchedule, counter + 1, listNumber);
                    }
                }
            }
            if (listNumber == 2) {
                nextAvailableSchedule.add(schedules3.get(counter));
                if (counter == schedules3.size() - 1) {
                    if (schedules4.get(0).isAvailable()) {
                        getAvailableLessongs(nextAvailableSchedule, 0, listNumber + 1);
                    }
                } else {
                    if (schedules3.get(counter + 1).isAvailable()) {
                        getAvailableLessongs(nextAvailableSchedule, counter + 1, listNumber);
                    }
                }
            }
            if (listNumber == 3) {
                nextAvailableSchedule.add(schedules4.get(counter));
                if (counter == schedules4.size() - 1) {
                    if (schedules5.get(0).isAvailable()) {
                        getAvailableLessongs(nextAvailableSchedule, 0, listNumber + 1);
                    }
                } else {
                    if (schedules4.get(counter + 1).isAvailable()) {
                        getAvailableLessongs(nextAvailableSchedule, counter + 1, listNumber);
                    }
                }
            }
            if (listNumber == 4) {
                nextAvailableSchedule.add(schedules5.get(counter));
                if (counter == schedules5.size() - 1) {
                    if (schedules6.get(0).isAvailable()) {
                        getAvailableLessongs(nextAvailableSchedule, 0, listNumber + 1);
                    }
                } else {
                    if (schedules5.get(counter + 1).isAvailable()) {
                        getAvailableLessongs(nextAvailableSchedule, counter + 1, listNumber);
                    }
                }
            }
            if (listNumber == 5) {
                nextAvailableSchedule.add(schedules6.get(counter));
                if (counter == schedules6.size() - 1) {
                    if (schedules7.get(0).isAvailable()) {
                        getAvailableLessongs(nextAvailableSchedule, 0, listNumber + 1);
                    }
                } else {
                    if (schedules6.get(counter + 1).isAvailable()) {
                        getAvailableLessongs(nextAvailableSchedule, counter + 1, listNumber);
                    }
                }
            }
            if (listNumber == 6) {
                nextAvailableSchedule.add(schedules7.get(counter));
                if (counter == schedules7.size() - 1) {
                    // No list follows the seventh, so the run ends at its last slot.
                } else {
                    // Within the last list, the run only extends forward in the same day.
                    if (schedules7.get(counter + 1).isAvailable()) {
                        getAvailableLessongs(nextAvailableSchedule, counter + 1, listNumber);
                    }
                }
            }

        }

    }

    /**
     * position is the tapped slot's index in the current page's list. The dialog cannot be
     * cancelled by touching outside it; only its buttons close it.
     */
    public void showDialogForInviteTeacher(int position) {
        DialogInviteTeacherBinding dialogInviteTeacherBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_invite_teacher, null, false);
        final androidx.appcompat.app.AlertDialog inviteDialog = new androidx.appcompat.app.AlertDialog.Builder(mContext).setView(dialogInviteTeacherBinding.getRoot())
                .setCancelable(false).show();
        final ArrayList<TutorSchedule> nextAvailableSchedule = new ArrayList<>();
        // nextAvailableSchedule holds references to the day-list slots themselves. Marking them
        // later through updateRecord changes the pages.
        getAvailableLessongs(nextAvailableSchedule, position, currentPagePosition);
        // The run always holds at least the tapped slot, so index 0 exists. The first slot's date
        // and times fill the header.
        dialogInviteTeacherBinding.tvDate.setText(nextAvailableSchedule.get(0).getDate());
        dialogInviteTeacherBinding.tvTime.setText(nextAvailableSchedule.get(0).getStartShow() + " - " + nextAvailableSchedule.get(0).getEndShow());
        dialogInviteTeacherBinding.tvTitle.setText("Hire " + otherUserNAme);
        dialogInviteTeacherBinding.tvRate.setText("The rate for this contract is " + otherUserRate);
        // Uses the form "date / start - end". For example, with one slot it would read "<date> /
        // 10:00 - <end of 10:00 slot>".
        callTimeToSendAPiCall = nextAvailableSchedule.get(0).getDate() + " / " + nextAvailableSchedule.get(0).getStartShow() + " - " + nextAvailableSchedule.get(0).getEndShow();
        // These are substring checks, so a skills string such as "12" shows both the first and the
        // second checkbox.
        if (otherUserSkills.contains("1")) {
            dialogInviteTeacherBinding.checkBoxRecitation.setVisibility(View.VISIBLE);
        }
        if (otherUserSkills.contains("2")) {
            dialogInviteTeacherBinding.checkBoxArabic.setVisibility(View.VISIBLE);
        }
        if (otherUserSkills.contains("3")) {
            dialogInviteTeacherBinding.checkBoxHifz.setVisibility(View.VISIBLE);
        }
        if (otherUserSkills.contains("4")) {
            dialogInviteTeacherBinding.checkBoxTajweed.setVisibility(View.VISIBLE);
        }
        // Cancel clears any validation error before dismissing, so nothing is sent.
        dialogInviteTeacherBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogInviteTeacherBinding.inputSkills.setError(null);
                dialogInviteTeacherBinding.inputSkills.setErrorEnabled(false);
                inviteDialog.dismiss();
            }
        });
        dialogInviteTeacherBinding.btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogInviteTeacherBinding.inputSkills.setError(null);
                dialogInviteTeacherBinding.inputSkills.setErrorEnabled(false);
                // At least one skill must be checked. Otherwise the error is shown on inputSkills
                // and nothing is sent.
                if (!dialogInviteTeacherBinding.checkBoxRecitation.isChecked() && !dialogInviteTeacherBinding.checkBoxArabic.isChecked() &&
                        !dialogInviteTeacherBinding.checkBoxHifz.isChecked() && !dialogInviteTeacherBinding.checkBoxTajweed.isChecked()) {
                    dialogInviteTeacherBinding.inputSkills.setError("Select at least one of the following");
                } else {
                    // With no connection, nothing is sent from this handler.
                    if (Methods.isConnectTointernet(mContext)) {
                        // The spinner position is passed as the index of the last chosen slot.
                        // updateRecord marks that many plus one slots.
                        doCallforSendInvitation(nextAvailableSchedule, dialogInviteTeacherBinding.spinnerDuration.getSelectedItemPosition(), getSelectedSkillIds(dialogInviteTeacherBinding), callTimeToSendAPiCall, inviteDialog);
                    }
                }

            }
        });
        dialogInviteTeacherBinding.spinnerDuration.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position1, long id) {
                // Spinner position p ends the lesson at run slot p. For example, p=2 (90 minutes)
                // spans the start of slot 0 to the end of slot 2.
                callTimeToSendAPiCall = nextAvailableSchedule.get(0).getDate() + " / " + nextAvailableSchedule.get(0).getStartShow() + " - " + nextAvailableSchedule.get(position1).getEndShow();
                dialogInviteTeacherBinding.tvTime.setText(nextAvailableSchedule.get(0).getStartShow()
                        + " - " + nextAvailableSchedule.get(position1).getEndShow());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The adapter's count is the run length, so only durations backed by consecutive available
        // slots can be picked.
        dialogInviteTeacherBinding.spinnerDuration.setAdapter(new SpinnerAdapter(nextAvailableSchedule));
    }

    private void updateRecord(ArrayList<TutorSchedule> nextAvailableSchedule, int recordToUpdate) {
        // Marks the first recordToUpdate slots of the run as unavailable. For example, spinner
        // position 1 passes 2, which blocks two half-hour slots.
        for (int i = 0; i < recordToUpdate; i++) {
            nextAvailableSchedule.get(i).setAvailable(false);
        }
        // Only the current page is refreshed, with false as the flag, unlike the true used after
        // page changes and schedule replies.
        notifyPageList(false);
    }

    private void notifyPageList(boolean fromLocalList) {
        // Maps the page index to its day list. Any index outside 0 to 6 does nothing.
        switch (currentPagePosition) {
            case 0:
                mFragments.get(currentPagePosition).updateList(schedules1, fromLocalList);
                break;
            case 1:
                mFragments.get(currentPagePosition).updateList(schedules2, fromLocalList);
                break;
            case 2:
                mFragments.get(currentPagePosition).updateList(schedules3, fromLocalList);
                break;
            case 3:
                mFragments.get(currentPagePosition).updateList(schedules4, fromLocalList);
                break;
            case 4:
                mFragments.get(currentPagePosition).updateList(schedules5, fromLocalList);
                break;
            case 5:
                mFragments.get(currentPagePosition).updateList(schedules6, fromLocalList);
                break;
            case 6:
                mFragments.get(currentPagePosition).updateList(schedules7, fromLocalList);
                break;
        }
    }

    /**
     * Informational dialog shown after a successful invitation. It can be dismissed by OK or by
     * cancelling.
     */
    public void showDialogForMessagesr() {
        DialogConfirmationBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_confirmation, null, false);
        final androidx.appcompat.app.AlertDialog messageDialog = new androidx.appcompat.app.AlertDialog.Builder(mContext).setView(dialogBinding.getRoot())
                .setCancelable(true).show();
        dialogBinding.tvTitle.setText("Hire " + otherUserNAme);
        dialogBinding.tv.setText("You will receive an email notification when tutor " + otherUserNAme + " accepts or rejects the invite. Sometimes mails go to the spam folder so please check there too.");
        dialogBinding.btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDialog.dismiss();
            }
        });

    }

    /**
     * Despite its name, this returns the checked checkboxes' label texts joined by ", ", in the
     * fixed order recitation, Arabic, hifz, tajweed. For example, checking the first and third
     * gives "label1, label3".
     */
    private String getSelectedSkillIds(DialogInviteTeacherBinding dialogInviteTeacherBinding) {
        String rtrn = "";
        if (dialogInviteTeacherBinding.checkBoxRecitation.isChecked()) {
            rtrn = dialogInviteTeacherBinding.checkBoxRecitation.getText().toString();
        }
        if (dialogInviteTeacherBinding.checkBoxArabic.isChecked()) {
            if (rtrn.length() > 0) {
                rtrn += ", " + dialogInviteTeacherBinding.checkBoxArabic.getText().toString();
            } else {
                rtrn = dialogInviteTeacherBinding.checkBoxArabic.getText().toString();
            }
        }
        if (dialogInviteTeacherBinding.checkBoxHifz.isChecked()) {
            if (rtrn.length() > 0) {
                rtrn += ", " + dialogInviteTeacherBinding.checkBoxHifz.getText().toString();
            } else {
                rtrn = dialogInviteTeacherBinding.checkBoxHifz.getText().toString();
            }
        }
        if (dialogInviteTeacherBinding.checkBoxTajweed.isChecked()) {
            if (rtrn.length() > 0) {
                rtrn += ", " + dialogInviteTeacherBinding.checkBoxTajweed.getText().toString();
            } else {
                rtrn = dialogInviteTeacherBinding.checkBoxTajweed.getText().toString();
            }
        }
        return rtrn;
    }

    /**
     * cancelUpdateFrom is the spinner position, and callTimeStr and msgSkills become call_time and
     * message in the request.
     */
    private void doCallforSendInvitation(ArrayList<TutorSchedule> nextAvailableSchedule, int cancelUpdateFrom, String msgSkills, String callTimeStr, androidx.appcompat.app.AlertDialog inviteDialog) {

        // This method uses its own loader, separate from pbDialog.
        final ProgressDialog dialog = Methods.getLoader(mContext);
        dialog.show();
        try {
            JSONObject mainObject = new JSONObject();
            JSONObject mainObject1 = new JSONObject();
            // The body nests these fields under "invitation", with status fixed to "pending".
            mainObject1.put("receiver_user_id", otherUserID);
            mainObject1.put("sender_user_id", appObj.getUserId());
            mainObject1.put("status", "pending");
            mainObject1.put("call_time", callTimeStr);
            mainObject1.put("message", msgSkills);
            mainObject.put("invitation", mainObject1);

            Call<ResponseBody> serverCall = apiServicesRefrence.getAPIForSendInvitationTuTuror(appObj.getAuthToken(), appObj.getUserId(), mainObject.toString());
            serverCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.code() == 200) {
                            // The event is logged only after the server accepts the invitation.
                            AnalyticsEvents.getInstance().logInvitationSentEvent(mContext, callTimeStr, msgSkills, otherUserID);
                            inviteDialog.dismiss();
                            // The count is position plus one, so a 30-minute choice (position 0)
                            // marks one slot.
                            updateRecord(nextAvailableSchedule, cancelUpdateFrom + 1);
                            // After one success, the activity records that no further request
                            // should be sent.
                            canSendRequest = false;
                            // RESULT_OK with an empty intent tells the caller an invitation was
                            // sent; the activity itself stays open.
                            setResult(RESULT_OK, new Intent());
                            showDialogForMessagesr();
                        } else {
                            // Non-200 replies are expected to carry a JSON error body with an
                            // "error" string. If that is missing, the catch block shows the
                            // generic toast.
                            JSONObject jsonobObj = new JSONObject(response.errorBody().string());
                            Methods.showToast(mContext, jsonobObj.getString("error"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Methods.showToast(mContext, 0);
                    } finally {
                        // The loader is dismissed on every path through the reply handling.
                        dialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Methods.showToast(mContext, 500);
                    t.printStackTrace();
                    dialog.dismiss();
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

    private void doCallForGetTutorCompleteDetails(String otherUserIDA) {
        try {
            JSONObject mainObject = new JSONObject();
            // The id here is the stringified int extra from onCreate.
            mainObject.put("id", otherUserIDA);

            Call<ResponseBody> serverCall = apiServicesRefrence.getTutorDetailsApiCall(appObj.getAuthToken(), mainObject.toString());
            // Logs the request URL and id before sending.
            Methods.Logs("Report Call: " + serverCall.request().url() + "  " + otherUserIDA);
            serverCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.code() == 200) {
                            JSONObject mainObj = new JSONObject(response.body().string());
                            Tutor tutor = new Tutor(mainObj);
                            otherUserTimeZone = tutor.getTime_zone();
                            otherUserID = otherUserIDA;
                            otherUserSkills = tutor.getSkillsArray();
                            otherUserNAme = tutor.getName();
                            // The rate is shown as text, so a rate of 15 becomes "US$15/hour".
                            otherUserRate = "US$" + tutor.getRate() + "/hour";
                            canSendRequest = true;
                            // initData sends the schedule request, whose callbacks dismiss
                            // pbDialog. That is why the loader is not dismissed on this success
                            // path.
                            initData();
                        } else {
                            Methods.showToast(mContext, response.code());
                            // Without tutor details, initData never runs, so only the loader is
                            // closed.
                            if (pbDialog.isShowing()) {
                                pbDialog.dismiss();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Methods.showToast(mContext, 0);
                        if (pbDialog.isShowing()) {
                            pbDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Methods.showToast(mContext, 500);
                    t.printStackTrace();
                    if (pbDialog.isShowing()) {
                        pbDialog.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Methods.showToast(mContext, 0);
            if (pbDialog.isShowing()) {
                pbDialog.dismiss();
            }
        }
    }

    /**
     * Feeds the duration spinner, with one row per slot in the run, labelled by position.
     */
    public class SpinnerAdapter extends BaseAdapter implements android.widget.SpinnerAdapter {
        private ArrayList<TutorSchedule> nextAvailableSchedule;
        private TextView tvTitle;

        public SpinnerAdapter(ArrayList<TutorSchedule> nextAvailableSchedule) {
            this.nextAvailableSchedule = nextAvailableSchedule;
        }

        @Override
        public int getCount() {
            // A run length of one to four gives one to four duration choices.
            return nextAvailableSchedule.size();
        }

        @Override
        public Object getItem(int position) {
            // Items are not exposed. Callers read the selected position instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // The drop-down row uses a local view, separate from the field that getView fills.
            TextView tvTitle;
            if (convertView == null) {
                tvTitle = (TextView) LayoutInflater.from(mContext).inflate(R.layout.adp_default_spinner, parent, false);
                // New drop-down rows get padding of 10 dp on every side.
                tvTitle.setPadding(pxFromDp(), pxFromDp(), pxFromDp(), pxFromDp());
            } else {
                tvTitle = (TextView) convertView;
            }
            // Position p is labelled 30*(p+1) minutes. The count never exceeds four, so no other
            // position is reached.
            switch (position) {
                case 0:
                    tvTitle.setText("30 Minutes");
                    break;
                case 1:
                    tvTitle.setText("60 Minutes");
                    break;
                case 2:
                    tvTitle.setText("90 Minutes");
                    break;
                case 3:
                    tvTitle.setText("120 Minutes");
                    break;
            }
            return tvTitle;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // The collapsed view uses its own layout with a dropdown icon on the right.
                tvTitle = (TextView) LayoutInflater.from(mContext).inflate(R.layout.adp_default_spinner_show, parent, false);
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_dropdown_gray, 0);
            } else {
                tvTitle = (TextView) convertView;
            }

            switch (position) {
                case 0:
                    tvTitle.setText("30 Minutes");
                    break;
                case 1:
                    tvTitle.setText("60 Minutes");
                    break;
                case 2:
                    tvTitle.setText("90 Minutes");
                    break;
                case 3:
                    tvTitle.setText("120 Minutes");
                    break;
            }

            return tvTitle;
        }

        private int pxFromDp() {
            // Converts 10 dp to pixels. For example, a density of 2.0 gives 20 px, and the cast
            // truncates fractions.
            return (int) (10 * mContext.getResources().getDisplayMetrics().density);
        }
    }

    /**
     * Pager adapter backed by mFragments, so page i shows the fragment for day offset i.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment for that day rather than creating a new one.
            return mFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a recreation the pager shows the restored fragments, so mFragments is pointed at them.
            FragmentSchedules fragment = (FragmentSchedules) super.instantiateItem(container, position);
            mFragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // Always seven pages once initData has created the fragments.
            return mFragments.size();
        }
    }
}
