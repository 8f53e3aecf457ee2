/*
 * Shows a paged, pull-to-refresh list of search results from a search endpoint: tutors when
 * isStudent is true, students otherwise. A search starts on first view creation or from
 * updateData, which clears the list, resets nextPage and bumps searchGeneration. doCallforGetData
 * then asks generateTutorSearchCallURL for a URL. That URL is the stored next-page link when one
 * is pending, otherwise a fresh query built from a typed name or from the filters saved in Realm.
 * Results are appended to the shared list, and scrolling to the last row loads the next page.
 * getUserUpdatedData separately refreshes the user's restriction state, banner and side menus.
 */
package com.dralavik.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dralavik.R;
import com.dralavik.databinding.FragmentHomeSearchBinding;
import com.dralavik.ui.activity.ActivityHome;
import com.dralavik.ui.adapter.AdapterStudent;
import com.dralavik.ui.adapter.AdapterTutors;

import io.realm.Realm;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Objects;

import models.AppObj;
import models.Student;
import models.Tutor;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import singleton.RetrofitSingleton;

import utils.AnalyticsEvents;
import utils.Methods;

public class FragmentHomeSearch extends Fragment {

    /**
     * Created in onCreateView; every callback that touches views goes through it, so it must be
     * set before any request is made.
     */
    private FragmentHomeSearchBinding binding;
    private ActivityHome mContext;
    private AdapterTutors adapterTutor;
    private AdapterStudent adapterStudent;
    private ArrayList<Tutor> tutorsList = new ArrayList<>();
    private ArrayList<Student> studentList = new ArrayList<>();
    /**
     * Auth token sent with both the search request and the basic-info request; with the no-arg
     * constructor it stays empty.
     */
    private String suthToken = "";
    /**
     * True while a search request is outstanding; the scroll listener checks it so one page is not
     * requested twice.
     */
    private boolean isCalling = false;
    /**
     * isPaused is set in onPause and never cleared in this class, so after the first pause every
     * onResume refetches user data, and a later initializeStudentData skips its own fetch.
     */
    private boolean isStudent, isRestricted, isValidTutor, isPaused;
    /**
     * Server-supplied URL of the next result page; empty means start a fresh search, or that the
     * last page has been reached.
     */
    private String nextPage = "";
    /**
     * Incremented by each new search; a response from an earlier search is ignored.
     */
    private int searchGeneration = 0;
    /**
     * Kept as a field so the scroll listener can ask it which row is the last one visible.
     */
    private LinearLayoutManager layoutManager;

    /**
     * With this constructor isStudent, isRestricted and isValidTutor stay false, so the fragment
     * behaves as the student-list view.
     */
    public FragmentHomeSearch() {
    }

    public FragmentHomeSearch(boolean isStudent, boolean isRestricted, String authToken, boolean isValidTutor) {
        this.isStudent = isStudent;
        this.isRestricted = isRestricted;
        this.suthToken = authToken;
        this.isValidTutor = isValidTutor;
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isPaused) {
            getUserUpdatedData();
        }
    }

    /**
     * Applies a live status change to the tutor whose id equals sessionId, and only in the tutor
     * list. 1 marks the tutor signed in and out of call, 2 marks signed out with in_call left as
     * it was, and 3 marks in call. Only the first match is changed; any other status value changes
     * nothing, yet the adapter is still refreshed.
     */
    public void updateStatus(int sessionId, int callStatus) {
        if (isStudent) {
            if (adapterTutor != null) {
                for (int index = 0; index < tutorsList.size(); index++) {
                    if (tutorsList.get(index).getTutorId() == sessionId) {
                        switch (callStatus) {
                            case 1:
                                tutorsList.get(index).setSigned_in(true);
                                tutorsList.get(index).setIn_call(false);
                                break;
                            case 2:
                                tutorsList.get(index).setSigned_in(false);
                                break;
                            case 3:
                                tutorsList.get(index).setIn_call(true);
                                break;
                        }
                        break;
                    }
                }
                adapterTutor.notifyDataSetChanged();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host must be an ActivityHome, otherwise this cast throws.
        mContext = ((ActivityHome) getActivity());
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_search, container, false);
        binding.swipeRefreshLayout.setProgressViewOffset(false, 0, 100);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh runs an empty-query search, so results come from the saved
                // filters, not from any typed name.
                updateData("");
            }
        });
        layoutManager = new LinearLayoutManager(mContext);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // lastPosition is the last index of whichever list is shown; an empty list gives
                // -1.
                try {
                    int lastPosition;
                    if (isStudent) {
                        lastPosition = tutorsList.size() - 1;
                    } else {
                        lastPosition = studentList.size() - 1;
                    }
                    // A page load fires only once scrolling has stopped with the final row on
                    // screen, a next-page URL is known and no request is running. The empty query
                    // is harmless here because the URL builder returns nextPage before looking at
                    // the query.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastVisibleItemPosition() == lastPosition) {
                        if (nextPage.length() > 0 && !isCalling) {
                            doCallforGetData("");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Only one adapter is ever created per view, chosen by role; the other adapter field stays
        // null.
        if (isStudent) {
            initializeTutorData();
        } else {
            initializeStudentData();
        }

        return binding.getRoot();
    }

    /**
     * Starts a new search and discards paging state. Clearing nextPage forces a freshly built URL,
     * and incrementing searchGeneration makes any response still in flight from the old search be
     * ignored.
     */
    public void updateData(String queries) {
        nextPage = "";
        searchGeneration++;
        if (queries.length() > 0) {
            // With a typed name, pull-to-refresh is disabled because refreshing would run the
            // filter search instead of the name search.
            binding.swipeRefreshLayout.setEnabled(false);
        } else {
            binding.swipeRefreshLayout.setEnabled(true);
        }
        if (isStudent) {
            tutorsList.clear();
            adapterTutor.notifyDataSetChanged();
        } else {
            studentList.clear();
            adapterStudent.notifyDataSetChanged();
        }
        doCallforGetData(queries);
    }

    /**
     * The list outlives the view, so when the view is recreated with rows already loaded the
     * adapter is rebound and nothing is refetched.
     */
    private void initializeTutorData() {
        adapterTutor = new AdapterTutors(mContext, tutorsList, false);
        binding.recyclerView.setAdapter(adapterTutor);
        if (tutorsList.size() == 0) {
            doCallforGetData("");
        }
    }

    private void initializeStudentData() {
        adapterStudent = new AdapterStudent(mContext, studentList, isRestricted, isValidTutor, false);
        binding.recyclerView.setAdapter(adapterStudent);
        if (studentList.size() == 0) {
            doCallforGetData("");
        }

        // User data is fetched here only before the first pause; after that, onResume handles it.
        if (!isPaused)
            getUserUpdatedData();
    }

    /**
     * Without a connection no request is made and no message is shown; a running spinner is simply
     * stopped.
     */
    private void doCallforGetData(String queries) {
        if (Methods.isConnectTointernet(mContext)) {
            isCalling = true;
            // Captured so the callbacks can tell whether a newer search has started since this
            // request was sent.
            final int generation = searchGeneration;
            // The spinner is switched on through post, so the call runs later on the UI thread's
            // message queue rather than immediately.
            if (!binding.swipeRefreshLayout.isRefreshing())
                binding.swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.swipeRefreshLayout.setRefreshing(true);
                    }
                });
            try {
                // Building the URL can throw JSONException or UnsupportedEncodingException; these
                // land in the outer catch before anything is enqueued.
                Call<ResponseBody> call = RetrofitSingleton.getRetrofitWebserviceRefrence().getSearchRecords(suthToken, generateTutorSearchCallURL(queries));
                // Also logged for page loads, which pass an empty query.
                AnalyticsEvents.getInstance().logSearchEvent(mContext, queries);
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(
                            @NonNull Call<ResponseBody> call,
                            @NonNull Response<ResponseBody> response
                    ) {
                        // A stale response returns without touching isCalling; the newer request
                        // has already set it and will clear it itself.
                        if (generation != searchGeneration) return;
                        try {
                            isCalling = false;
                            if (response.code() == 200) {
                                JSONObject object = new JSONObject(response.body().string());
                                nextPage = object.getString("next_page");
                                // A JSON null next_page is read back as the text "null" and
                                // becomes empty, which ends paging.
                                if (Objects.equals(nextPage, "null")) nextPage = "";
                                else
                                    nextPage = object.getString("next_page");
                                // Results are appended rather than replacing the list, so pages
                                // accumulate until updateData clears it.
                                JSONArray array = object.getJSONArray("results");
                                if (array.length() > 0) {
                                    binding.tvDefaultText.setVisibility(View.GONE);
                                    if (isStudent) {
                                        for (int index = 0; index < array.length(); index++) {
                                            tutorsList.add(new Tutor(array.getJSONObject(index)));
                                        }
                                        adapterTutor.notifyDataSetChanged();
                                    } else {
                                        for (int index = 0; index < array.length(); index++) {
                                            studentList.add(new Student(array.getJSONObject(index)));
                                        }
                                        adapterStudent.notifyDataSetChanged();
                                    }
                                } else {
                                    // An empty page shows "No record found" even when earlier
                                    // pages left rows on screen.
                                    binding.tvDefaultText.setVisibility(View.VISIBLE);
                                    binding.tvDefaultText.setText("No record found");
                                }

                            } else {
                                // Any status other than 200 only shows a toast chosen by the code;
                                // the list is left unchanged.
                                Methods.showToast(mContext, response.code());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Unreadable or malformed bodies end up here and show the toast for
                            // code 0.
                            Methods.showToast(mContext, 0);
                        } finally {
                            // Runs on every path through the response handler, so the spinner
                            // never stays on after a reply.
                            if (binding.swipeRefreshLayout.isRefreshing())
                                binding.swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onFailure(
                            @NonNull Call<ResponseBody> call,
                            @NonNull Throwable t
                    ) {
                        if (generation != searchGeneration) return;
                        isCalling = false;
                        // Every transport failure is reported with the toast for code 500,
                        // whatever the real cause.
                        Methods.showToast(mContext, 500);
                        t.printStackTrace();
                        if (binding.swipeRefreshLayout.isRefreshing())
                            binding.swipeRefreshLayout.setRefreshing(false);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                // Clearing the flag lets a later scroll or refresh try again after the URL could
                // not be built.
                isCalling = false;
                Methods.showToast(mContext, 0);
                binding.swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.swipeRefreshLayout.setRefreshing(false);
                    }
                });
            }
        } else if (binding.swipeRefreshLayout.isRefreshing()) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    // Returns the pending next-page URL, otherwise builds a search URL from the query or the saved filters.
    private String generateTutorSearchCallURL(String queries) throws JSONException, UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();
        // A pending next-page URL is returned unchanged, bypassing both the query and the filters,
        // so paging follows the server's link.
        if (nextPage.length() > 0) {
            return nextPage;
        }
        // Opened only when a URL has to be built, and closed in the finally below on every path,
        // including exceptions.
        Realm realmObject = Realm.getDefaultInstance();
        try {
            AppObj appObject = Methods.getAppObject(realmObject);
            // A typed name replaces all filters. For example, "ali khan" in the tutor view gives
            // "/api/v1/tutors/search?q[name_cont]=ali+khan&", since URLEncoder turns the space
            // into "+".
            if (queries.length() > 0) {
                builder.append("q[name_cont]=").append(URLEncoder.encode(queries, "UTF-8")).append("&");
                if (isStudent)
                    builder.insert(0, "/api/v1/tutors/search?");
                else
                    builder.insert(0, "/api/v1/students/search?");
            } else {
                // Each filter field holds JSON array text, and every element becomes a repeated
                // "[]" parameter; an empty string adds nothing.
                if (appObject.getFilterSkillsArray().length() > 0) {
                    JSONArray array = new JSONArray(appObject.getFilterSkillsArray());
                    for (int i = 0; i < array.length(); i++) {
                        builder.append("q[skills_name_eq_any][]=").append(array.get(i)).append("&");
                    }
                }
                if (appObject.getFilterLanguagesArray().length() > 0) {
                    JSONArray array = new JSONArray(appObject.getFilterLanguagesArray());
                    for (int i = 0; i < array.length(); i++) {
                        builder.append("q[languages_name_eq_any][]=").append(array.get(i)).append("&");
                    }
                }
                if (appObject.getFilterGenderArray().length() > 0) {
                    JSONArray array = new JSONArray(appObject.getFilterGenderArray());
                    for (int i = 0; i < array.length(); i++) {
                        builder.append("q[gender_eq_any][]=").append(array.get(i)).append("&");
                    }
                }
                // The country is skipped while it still equals the select_country placeholder
                // text.
                if (appObject.getFilterCountry().length() > 0 && !appObject.getFilterCountry().equals(getResources().getString(R.string.select_country))) {
                    builder.append("q[country_eq]=").append(appObject.getFilterCountry()).append("&");
                }
                // Status, rating, time zone, ijazah and rate filters apply only to the tutor
                // search.
                if (isStudent) {
                    if (appObject.getFilterStatusArray().length() > 0) {
                        JSONArray array = new JSONArray(appObject.getFilterStatusArray());
                        for (int i = 0; i < array.length(); i++) {
                            builder.append("q[signed_in_eq_any][]=").append(array.get(i)).append("&");
                        }
                    }
                    if (appObject.getFilterFeedbackRatingArray().length() > 0) {
                        JSONArray array = new JSONArray(appObject.getFilterFeedbackRatingArray());
                        for (int i = 0; i < array.length(); i++) {
                            builder.append("q[feedback_ratings_rating_gteq_any][]=").append(array.get(i)).append("&");
                        }
                    }
                    if (appObject.getFilterTimeZone().length() > 0 && !appObject.getFilterTimeZone().equals(getResources().getString(R.string.select_timezone))) {
                        builder.append("q[time_zone_eq]=").append(appObject.getFilterTimeZone()).append("&");
                    }
                    if (appObject.isFilterIjazah()) {
                        builder.append("q[ijazahs]=").append(true).append("&");
                    }
                    // Both rate bounds are always sent. For example, a start of 5 and an end of 50
                    // add "q[rate_gteq]=5&q[rate_lteq]=50&".
                    builder.append("q[rate_gteq]=").append(appObject.getFilterHourlyRateStart()).append("&");
                    builder.append("q[rate_lteq]=").append(appObject.getFilterHourlyRateEnd()).append("&");
                    // The path is inserted at index 0 after all parameters are appended, so the
                    // result is path plus query string.
                    builder.insert(0, "/api/v1/tutors/search?");
                } else {
                    // The student search always sends the matching flag, placed after any shared
                    // filters and with no trailing "&".
                    builder.append("q[matching_students]=").append(appObject.isFilterMatchStudent());
                    builder.insert(0, "/api/v1/students/search?");
                }
            }
            return builder.toString();
        } finally {
            realmObject.close();
        }
    }

    /**
     * Refreshes the signed-in user's data from the server and applies it to this screen.
     * Methods.updateUserObject writes the reply to Realm, and isValidTutor is read back from the
     * stored AppObj. The adapter and host activity are then updated.
     */
    private void getUserUpdatedData() {
        try {
            Call<ResponseBody> call = RetrofitSingleton.getRetrofitWebserviceRefrence().getUserBasicInfo(suthToken);
            call.enqueue(new Callback<ResponseBody>() {
                             @Override
                             public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                                 Realm realmObject = Realm.getDefaultInstance();
                                 try {
                                     if (response.code() == 200) {
                                         JSONObject objLogin = new JSONObject(response.body().string());
                                         Methods.updateUserObject(mContext, objLogin, realmObject);
                                         // A missing "restricted" key throws and skips every
                                         // update below it.
                                         isRestricted = objLogin.getBoolean("restricted");
                                         if (adapterStudent != null)
                                             adapterStudent.isRestricted = isRestricted;
                                         AppObj appObject = Methods.getAppObject(realmObject);
                                         isValidTutor = appObject.isValid_tutor();
                                         if (adapterStudent != null)
                                             adapterStudent.notifyDataSetChanged();
                                         // The banner is shown only for a valid tutor who is not
                                         // on the basic plan; in every other case it is hidden.
                                         if (!appObject.is_basic_plan() && appObject.isValid_tutor())
                                             mContext.showBannerMessage(binding.layoutCustomFonts, true);
                                         else
                                             binding.layoutCustomFonts.setVisibility(View.GONE);
                                         mContext.checkAndUpdateSideMenus();
                                     } else if (response.code() == 401) {
                                         Methods.showToast(mContext, response.code());
                                     }
                                 } catch (Exception e) {
                                     e.printStackTrace();
                                     // On error, any transaction still open is rolled back so none
                                     // of the partial Realm writes persist.
                                     if (realmObject.isInTransaction())
                                         realmObject.cancelTransaction();
                                 } finally {
                                     // On success, a transaction left open by the update is
                                     // committed here, before the instance is closed.
                                     if (realmObject.isInTransaction())
                                         realmObject.commitTransaction();
                                     realmObject.close();
                                 }
                             }

                             @Override
                             public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                                 // Network failures are only logged; the screen keeps its current
                                 // user state.
                                 t.printStackTrace();
                             }
                         }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
