/*
 * Lists tutors recommended to the signed-in user. onCreateView reads the auth token from Realm,
 * wires AdapterTutors over recommendedTutorList and, when online, starts the fetch. A successful
 * reply replaces the list in server order, shows or hides the empty-state text and refreshes the
 * adapter. The swipe gesture is disabled, so the refresh spinner serves only as a loader.
 */
package com.dralavik.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dralavik.R;
import com.dralavik.databinding.FragmentClassroomTutorRecommendedBinding;
import com.dralavik.ui.adapter.AdapterTutors;

import io.realm.Realm;

import java.util.ArrayList;

import models.AppObj;
import models.Tutor;

import okhttp3.ResponseBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import singleton.RetrofitSingleton;

import utils.Methods;

public class FragmentClassroomTutorRecommended extends Fragment {

    private FragmentClassroomTutorRecommendedBinding binding;
    private AppCompatActivity mContext;
    /**
     * This list object is handed to the adapter, so clearing and refilling it here changes what
     * the adapter shows after notifyDataSetChanged.
     */
    private ArrayList<Tutor> recommendedTutorList = new ArrayList<>();
    private AdapterTutors adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_classroom_tutor_recommended, container, false);
        mContext = (AppCompatActivity) getActivity();
        // The Realm instance is opened only to read the token and is closed in finally even if the
        // lookup throws; the token is read into a local before the close.
        Realm realm = Realm.getDefaultInstance();
        String authToken;
        try {
            AppObj appObject = Methods.getAppObject(realm);
            authToken = appObject.getAuthToken();
        } finally {
            realm.close();
        }

        binding.swipeRefreshLayout.setProgressViewOffset(false, 0, 100);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent,
                R.color.colorPrimary, R.color.colorPrimaryDark);
        binding.swipeRefreshLayout.setEnabled(false);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new AdapterTutors(mContext, recommendedTutorList, true);
        binding.recyclerView.setAdapter(adapter);

        if (Methods.isConnectTointernet(mContext)) {
            // The loader shows only when the list is still empty.
            doCallforGetRecommendedTutors(authToken, recommendedTutorList.size() == 0);
        }

        return binding.getRoot();
    }

    /**
     * Called only from onCreateView, after binding has been set, so binding is used without a null
     * check.
     */
    private void doCallforGetRecommendedTutors(String AUTH_KEY, boolean showLoader) {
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
            RetrofitSingleton.getRetrofitWebserviceRefrence().getRecommendenTutors(AUTH_KEY).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.code() == 200) {
                            // A null body or malformed JSON goes to the catch, which toasts code 0
                            // and leaves the list as it was.
                            JSONArray array = new JSONArray(response.body().string());
                            recommendedTutorList.clear();
                            if (array.length() > 0) {
                                binding.tvDefaultText.setVisibility(View.GONE);
                                for (int i = 0; i < array.length(); i++) {
                                    recommendedTutorList.add(new Tutor(array.getJSONObject(i)));
                                }
                            } else {
                                binding.tvDefaultText.setVisibility(View.VISIBLE);
                                binding.tvDefaultText.setText("No tutors found");
                            }
                            // Runs in both branches, so an empty reply also clears rows left from
                            // before.
                            adapter.notifyDataSetChanged();
                        } else {
                            Methods.showToast(mContext, response.code());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Methods.showToast(mContext, 0);
                    } finally {
                        // The finally block stops the spinner on every response path, whether
                        // success, HTTP error or parse error.
                        if (binding.swipeRefreshLayout.isRefreshing())
                            binding.swipeRefreshLayout.setRefreshing(false);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Methods.showToast(mContext, 500);
                    t.printStackTrace();
                    if (binding.swipeRefreshLayout.isRefreshing())
                        binding.swipeRefreshLayout.setRefreshing(false);
                }
            });
        } catch (Exception e) {
            // Handles errors raised while the call is built or enqueued, showing toast code 0 and
            // stopping the spinner.
            e.printStackTrace();
            Methods.showToast(mContext, 0);
            if (binding.swipeRefreshLayout.isRefreshing())
                binding.swipeRefreshLayout.setRefreshing(false);
        }
    }
}
