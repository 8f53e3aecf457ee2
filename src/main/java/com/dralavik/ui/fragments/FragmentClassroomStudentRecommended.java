/*
 * Loads the students recommended for the signed-in user from the web service and lists them in a
 * RecyclerView through the shared AdapterStudent. onCreateView builds the UI and reads the stored
 * AppObj from Realm, which supplies the auth token and the restricted and valid-tutor flags handed
 * to the adapter. It starts the fetch only when the device is online. Each successful response
 * refills recommendedStudentList, the same object handed to the adapter, and then notifies the
 * adapter; errors show a toast, and every outcome stops the refresh spinner.
 */
package com.dralavik.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dralavik.R;
import com.dralavik.databinding.FragmentClassroomStudentRecommendedBinding;
import com.dralavik.ui.activity.ActivityHome;
import com.dralavik.ui.adapter.AdapterStudent;

import io.realm.Realm;

import java.util.ArrayList;

import models.AppObj;
import models.Student;

import okhttp3.ResponseBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import singleton.RetrofitSingleton;

import utils.Methods;

public class FragmentClassroomStudentRecommended extends Fragment{

    private FragmentClassroomStudentRecommendedBinding binding;
    private AppCompatActivity mContext;
    /**
     * Never reassigned; it is only cleared and refilled, because this instance is the one passed
     * to AdapterStudent.
     */
    private ArrayList<Student> recommendedStudentList = new ArrayList<>();
    private AdapterStudent adapter;


    public FragmentClassroomStudentRecommended() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_classroom_student_recommended, container, false);

        mContext = (AppCompatActivity) getActivity();
        // Values are read from appObj before realm.close() below, and the asynchronous callback
        // never touches appObj, so nothing reads a Realm object after the instance is closed.
        Realm realm = Realm.getDefaultInstance();
        AppObj appObj = Methods.getAppObject(realm);
        binding.swipeRefreshLayout.setProgressViewOffset(false, 0, 100);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        binding.swipeRefreshLayout.setEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The cast requires the host activity to be ActivityHome; any other host throws
        // ClassCastException here.
        adapter = new AdapterStudent((ActivityHome) mContext, recommendedStudentList ,appObj.isRestricted(),appObj.isValid_tutor(),false);
        binding.recyclerView.setAdapter(adapter);

        // showLoader is true only while the list is empty, so a view re-created with students
        // already loaded refreshes without the spinner.
        if(Methods.isConnectTointernet(mContext)){
            doCallforGetRecommendedStudents(appObj.getAuthToken(),recommendedStudentList.size()==0);
        }

        realm.close();
        return binding.getRoot();
    }


    /**
     * On a 200 response it replaces the list in server order and shows "No student found" when the
     * array is empty; other codes and parse errors give a toast. Unlike the invitations screen, it
     * reports no count and does not reverse the list.
     */
    private void doCallforGetRecommendedStudents( String authToken , boolean showLoader){
        if (!binding.swipeRefreshLayout.isRefreshing() && showLoader) {
            binding.swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    binding.swipeRefreshLayout.setRefreshing(true);
                    binding.tvDefaultText.setVisibility(View.GONE);
                }
            });
        }
        try {
            Call<ResponseBody> call = RetrofitSingleton.getRetrofitWebserviceRefrence().getRecommendedStudents(authToken);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.code() == 200) {   // Check for Success Response
                            JSONArray jsonArray = new JSONArray(response.body().string());
                            recommendedStudentList.clear();
                            if (jsonArray.length() > 0) {
                                binding.tvDefaultText.setVisibility(View.GONE);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    recommendedStudentList.add(new Student(jsonArray.getJSONObject(i)));
                                }
                            } else {
                                binding.tvDefaultText.setVisibility(View.VISIBLE);
                                binding.tvDefaultText.setText("No student found");
                            }
                            adapter.notifyDataSetChanged();
                        } else  // Other Response Codes like : 404, 500 no found, server error
                            Methods.showToast(mContext, response.code());
                    } catch (Exception e) { // Server Response Error
                        e.printStackTrace();
                        Methods.showToast(mContext, 0);
                    } finally {
                        // Stops the spinner on every response path, whether the call succeeded,
                        // returned an error code or failed to parse.
                        if (binding.swipeRefreshLayout.isRefreshing())
                            binding.swipeRefreshLayout.setRefreshing(false);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Methods.showToast(mContext, 500); // Server not Responding error
                    t.printStackTrace();
                    if (binding.swipeRefreshLayout.isRefreshing())
                        binding.swipeRefreshLayout.setRefreshing(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Methods.showToast(mContext, 0);
            if (binding.swipeRefreshLayout.isRefreshing())
                binding.swipeRefreshLayout.setRefreshing(false);
        }
    }
}
