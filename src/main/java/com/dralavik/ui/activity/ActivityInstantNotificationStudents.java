/*
 * Shows a searchable, paged list of students marked for instant notification, loaded from the
 * search endpoint into a RecyclerView. onCreate wires up pull-to-refresh, a scroll listener and
 * the search view, then initializeStudentData binds the adapter to studentList and fetches the
 * first page. Every fetch goes through doCallforGetData, which builds its path with
 * generateTutorSearchCallURL from nextPage and appends the parsed results to the shared
 * studentList. updateData resets nextPage and the list and bumps requestGeneration before fetching
 * again, so a new search or refresh starts from page one and late responses from the old load are
 * dropped. isCalling stops scroll-triggered paging from starting a second request while one is
 * pending.
 */
package com.dralavik.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.dralavik.R;
import com.dralavik.databinding.ActivityInstantNotificationStudentsBinding;
import com.dralavik.ui.adapter.AdapterStudent;

import io.realm.Realm;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Objects;

import models.AppObj;
import models.Student;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import singleton.RetrofitSingleton;

import utils.AnalyticsEvents;
import utils.Methods;

public class ActivityInstantNotificationStudents extends AppCompatActivity
{
    private ActivityInstantNotificationStudents mContext;
    private ActivityInstantNotificationStudentsBinding binding;
    /**
     * Backing list for the adapter, which is given this instance once in initializeStudentData; it
     * is only cleared and appended to in place and then notified, never reassigned.
     */
    private ArrayList<Student> studentList = new ArrayList<>();
    private AppObj appObj;
    /**
     * Path of the next page, taken from the server's next_page field; empty means either the first
     * page comes next or there are no more pages, and an empty value also stops scroll paging.
     */
    private String nextPage = "";
    /**
     * True from the start of a fetch until its response or failure is handled; only the scroll
     * listener checks it before paging.
     */
    private boolean isCalling = false;
    private MenuItem menuItemSearch;
    private LinearLayoutManager layoutManager;
    /**
     * Set after a submitted search so that closing the search view reloads the unfiltered list,
     * once.
     */
    private boolean dataHasbeenUpadated = false;
    private AdapterStudent adapterStudent;
    /**
     * Bumped on each reload so responses to requests from an earlier load are ignored.
     */
    private int requestGeneration = 0;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = ActivityInstantNotificationStudents.this;
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_instant_notification_students);
        Methods.setActionBar(mContext, "Instant Notification Plan");
        AnalyticsEvents.getInstance().logInstantNotificationStudentListViewEvent(mContext);

        appObj = Methods.getAppObject(Realm.getDefaultInstance());
        binding.swipeRefreshLayout.setProgressViewOffset(false, 0, 100);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        // A pull refresh always reloads with an empty search, which is why updateData turns
        // refreshing off while a search is shown.
        binding.swipeRefreshLayout.setOnRefreshListener(()->updateData(""));
        layoutManager = new LinearLayoutManager(mContext);
        binding.recyclerView.setLayoutManager(layoutManager);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                try {
                    // load the next page once the list is scrolled to its last item
                    int lastItemIndex    = (studentList.size() - 1);
                    // For example, with 20 students loaded the last index is 19, so paging fires
                    // only when row 19 is the last visible row, scrolling has stopped and nextPage
                    // is non-empty.
                    int lastPositionView = layoutManager.findLastVisibleItemPosition();
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastPositionView == lastItemIndex && nextPage.length() > 0) {
                        if (!isCalling) {
                            // The empty search text here has no effect on the request path,
                            // because generateTutorSearchCallURL returns nextPage as is whenever
                            // it is set.
                            doCallforGetData("");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        setSearchView();
        initializeStudentData();
    }

    /**
     * this method is used to set search view
     */
    private void setSearchView() {
        binding.searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener()
        {
            @Override public boolean onQueryTextSubmit(String query) {
                Methods.hideSoftKeyboard(mContext,binding.searchView);
                // Submitting starts a fresh first-page load filtered by name, and the flag set
                // next records that the list now differs from the unfiltered one.
                updateData(query);
                dataHasbeenUpadated = true;
                return true;
            }
            @Override public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        binding.searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener()
        {
            @Override public void onSearchViewShown() {
            }

            @Override public void onSearchViewClosed() {
                // Only after a submitted search is the query cleared and the full list reloaded;
                // closing the view without submitting leaves the list as it is.
                if (dataHasbeenUpadated == true) {
                    dataHasbeenUpadated = false;
                    binding.searchView.setQuery("",false);
                    updateData("");
                }
            }
        });
        binding.searchView.setVoiceSearch(false);
    }

    /**
     * this method is used to set the student adapter and make call for get students
     */
    private void initializeStudentData() {
        adapterStudent = new AdapterStudent(mContext, studentList,appObj.isRestricted(), appObj.isValid_tutor(), true);
        binding.recyclerView.setAdapter(adapterStudent);
        // The adapter has to be set before this first fetch, because the response handler notifies
        // it.
        doCallforGetData("");
    }

    /**
     * this method is used to update data
     */
    public void updateData(String searchString) {
        // Clearing nextPage makes generateTutorSearchCallURL build a first-page path instead of
        // continuing the previous paging.
        nextPage = "";
        requestGeneration++;
        if (searchString.length() > 0) {
            binding.swipeRefreshLayout.setEnabled(false);
        } else {
            binding.swipeRefreshLayout.setEnabled(true);
        }
        // Rows are cleared and the adapter notified before the request, so old rows disappear at
        // once and the new results are appended to an empty list.
        studentList.clear();
        adapterStudent.notifyDataSetChanged();
        doCallforGetData(searchString);
    }

    /**
     * method is used to get data
     */
    private void doCallforGetData(String search_text) {
        // Offline, no request is made and only a running refresh spinner is stopped.
        if (Methods.isConnectTointernet(mContext)) {
            isCalling = true;
            if (!binding.swipeRefreshLayout.isRefreshing()) {
                // The spinner is started through post, which runs it later on the UI thread rather
                // than during this call.
                binding.swipeRefreshLayout.post(()->binding.swipeRefreshLayout.setRefreshing(true));
            }
            try{
                Call<ResponseBody> call = RetrofitSingleton.getRetrofitWebserviceRefrence().getSearchRecords(appObj.getAuthToken(), generateTutorSearchCallURL(search_text));
                AnalyticsEvents.getInstance().logSearchEvent(mContext, search_text);
                // Captured now so that both callbacks can compare it with the field and return
                // early if updateData has started a newer load since.
                final int generation = requestGeneration;
                call.enqueue(new Callback<ResponseBody>()
                {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (generation != requestGeneration) return;
                        try {
                            isCalling = false;
                            if ((response.code() == 200)) {
                                JSONObject jsonRootObject = new JSONObject(response.body().string());
                                // getString reads a JSON null back as the text "null", so that
                                // case is mapped to empty, which ends paging; any other value
                                // becomes the path of the next request.
                                nextPage = Objects.equals(jsonRootObject.getString("next_page"), "null") ? "" : jsonRootObject.getString("next_page");
                                JSONArray array_studentsArray = jsonRootObject.getJSONArray("results");
                                // An empty results array hides the RecyclerView and shows the
                                // empty-state text, whichever page the request was for.
                                if (array_studentsArray.length() > 0) {
                                    binding.tvDefaultText.setVisibility(View.GONE);
                                    binding.recyclerView.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < array_studentsArray.length(); i++) {
                                        JSONObject jobj_objects = array_studentsArray.getJSONObject(i);
                                        studentList.add(new Student(jobj_objects));
                                    }
                                    adapterStudent.notifyDataSetChanged();
                                } else {
                                    binding.recyclerView.setVisibility(View.GONE);
                                    binding.tvDefaultText.setVisibility(View.VISIBLE);
                                    binding.tvDefaultText.setText("No record found");
                                }
                            }
                            else {
                                // Any status other than 200, other 2xx codes included, is passed
                                // to showToast and leaves the list unchanged.
                                Methods.showToast(mContext, response.code());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Parsing errors, such as a missing results or next_page key, end up
                            // here and pass 0 to showToast.
                            Methods.showToast(mContext, 0);
                        } finally {
                            // Running in finally stops the spinner after every handled response,
                            // whether it succeeded or failed.
                            if (binding.swipeRefreshLayout.isRefreshing()) {
                                binding.swipeRefreshLayout.setRefreshing(false);
                            }
                        }
                    }
                    @Override public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (generation != requestGeneration) return;
                        isCalling = false;
                        // A transport failure is reported to showToast as status 500.
                        Methods.showToast(mContext, 500);
                        t.printStackTrace();
                        if (binding.swipeRefreshLayout.isRefreshing()) {
                            binding.swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
            } catch (Exception e) {
                // Reached if building or enqueuing the call throws, in which case neither callback
                // runs.
                e.printStackTrace();
                Methods.showToast(mContext, 0);
                if (binding.swipeRefreshLayout.isRefreshing()) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                }
            }
        } else if (binding.swipeRefreshLayout.isRefreshing()) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * this method is used to generate url
     */
    private String generateTutorSearchCallURL(String search_text) throws UnsupportedEncodingException {
        // Returns nextPage unchanged when set; otherwise the first-page path
        // "/api/v1/students/search?q[instant_notification]=true", with the name searched if any.
        StringBuilder str = new StringBuilder();
        if (nextPage.length() > 0) {
            return nextPage;
        } else {
            str.append("q[instant_notification]=true");
            // With search text "ali" the first-page result is
            // "/api/v1/students/search?q[instant_notification]=true&q[name_cont]=ali"; URLEncoder
            // turns a space in the name into "+".
            if (search_text.length() > 0) str.append("&q[name_cont]=").append(URLEncoder.encode(search_text, "UTF-8"));
        }
        str.insert(0, "/api/v1/students/search?");
        return str.toString();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        getMenuInflater().inflate(R.menu.menu_draft, menu);
        // Handing the search item to the search view lets the toolbar search action open it.
        menuItemSearch = menu.findItem(R.id.action_search);
        // The home and draft menus are inflated into the same menu, and the share item they bring
        // is hidden on this screen.
        menu.findItem(R.id.action_share).setVisible(false);
        binding.searchView.setMenuItem(menuItemSearch);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * method handles the action bar home button
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == android.R.id.home) {
            ActivityInstantNotificationStudents.this.onBackPressed();
        } else if (id == R.id.action_draft) {
            startActivity(new Intent(mContext, ActivityTutorDraft.class));
        }
        // Both handled items still fall through to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }


    /**
     * method closes the search view on back key if it is open
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled: an open search view consumes it and closes, and
        // otherwise normal back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (binding.searchView.isSearchOpen()) {
                binding.searchView.closeSearch();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
