/*
 * Fetches the signed-in user's pending student invitations from the web service and shows them in
 * a RecyclerView, in reverse of the order the server returns. Each row can be accepted or
 * rejected. The inner adapter reads straight from StudentInvitaionList, which both fetch methods
 * and the accept/reject call rewrite, so each change to that list is followed by
 * notifyDataSetChanged. After each completed fetch or accept/reject response, setTotalCount pushes
 * the list size to the parent FragmentHomeClassroom's second segment button and may switch its
 * tab. When the view binding does not exist yet, the fetch falls back to a variant that refreshes
 * only the list and count, without touching any views.
 */
package com.dralavik.ui.fragments;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralavik.R;
import com.dralavik.databinding.AdpStudentInvtationBinding;
import com.dralavik.databinding.FragmentClassroomStudentInvetationBinding;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;

import models.AppObj;
import models.StudentInvitation;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import singleton.RetrofitSingleton;

import utils.Methods;
import utils.WebServices;

public class FragmentClassroomStudentInvetation extends Fragment {

    /**
     * Null until onCreateView runs; doCallforGetStudentsInvitations(boolean) checks it to choose
     * between the UI-updating fetch and the view-free fetch.
     */
    private FragmentClassroomStudentInvetationBinding binding;
    private AppCompatActivity mContext;
    private WebServices apiServicesRefrence;
    private AppObj appObj;

    /**
     * Backing list for the adapter and the source of the count label: each successful fetch clears
     * and refills it, and an accepted or rejected invitation removes one entry from it.
     */
    private ArrayList<StudentInvitation> StudentInvitaionList = new ArrayList<>();
    private AdapterStudenInvitation adapter;
    /**
     * Parent screen whose segment button and tab switching setTotalCount drives; when it is null,
     * setTotalCount does nothing.
     */
    private FragmentHomeClassroom fragmentHomeClassroom;
    public FragmentClassroomStudentInvetation() {
        apiServicesRefrence= RetrofitSingleton.getRetrofitWebserviceRefrence();
        appObj= Methods.getAppObject(Realm.getDefaultInstance());

    }

    /**
     * Only this constructor sets fragmentHomeClassroom; the no-argument constructor leaves it null.
     * Both constructors set the API reference and appObj, which every network call here depends on.
     */
    public FragmentClassroomStudentInvetation(FragmentHomeClassroom fragmentHomeClassroom) {
        this.fragmentHomeClassroom=fragmentHomeClassroom;
        apiServicesRefrence= RetrofitSingleton.getRetrofitWebserviceRefrence();
        appObj= Methods.getAppObject(Realm.getDefaultInstance());
    }

    /**
     * Sets the parent's second segment label as HTML, so a count of 3 gives "Invites" followed by
     * a small "(3)". When the count is positive and the parent's canAutoChange is set, it also
     * switches the parent to fragment index 1. The label step is skipped if the parent or its
     * button is null, and the switch is skipped if the parent is null.
     */
    private void setTotalCount(int count){
        if(fragmentHomeClassroom!=null && fragmentHomeClassroom.btnSegmentSecond!=null) {
            fragmentHomeClassroom.btnSegmentSecond.setText(Html.fromHtml("Invites <small>("+count+")</small>"));
        }
        if (count>0 && fragmentHomeClassroom!=null && fragmentHomeClassroom.canAutoChange){
            fragmentHomeClassroom.updateFragment(1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_classroom_student_invetation, container, false);

        mContext = (AppCompatActivity) getActivity();
        binding.swipeRefreshLayout.setProgressViewOffset(false, 0, 100);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        // Pull-to-refresh is disabled, so the spinner only appears when the code sets it, as a
        // loading indicator.
        binding.swipeRefreshLayout.setEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new AdapterStudenInvitation();
        binding.recyclerView.setAdapter(adapter);


        // The list is a fragment field, so it can still hold entries when the view is re-created;
        // showLoader is true only when it is empty, and a reload over existing data runs without
        // the spinner.
        if (Methods.isConnectTointernet(mContext)) {
            doCallforGetStudentsInvitations(StudentInvitaionList.size()==0); /// Load the invitation list in background
        }

        return binding.getRoot();
    }


    /**
     * On a 200 response it replaces the list, shows or hides the empty-state text, and refreshes
     * the adapter. Other status codes and parse errors produce a toast, and every outcome stops
     * the spinner. When there is no binding yet, the request goes through the view-free overload
     * instead.
     */
    public void doCallforGetStudentsInvitations(boolean showLoader) {
        if (binding != null) {
            if (!binding.swipeRefreshLayout.isRefreshing() && showLoader) {
                // Posting defers the spinner and text change to the view's message queue, so they
                // run after the current layout pass rather than during onCreateView.
                binding.swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.swipeRefreshLayout.setRefreshing(true);
                        binding.tvDefaultText.setVisibility(View.GONE);
                    }
                });
            }
            Call<ResponseBody> call = null;
            try {
                call = apiServicesRefrence.getStudentInvitationList(appObj.getAuthToken());
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.code() == 200) {   // Check for Success Response
                                JSONArray jsonArray = new JSONArray(response.body().string());
                                StudentInvitaionList.clear();
                                if (jsonArray.length() > 0) {
                                    binding.tvDefaultText.setVisibility(View.GONE);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        StudentInvitaionList.add(new StudentInvitation(jsonArray.getJSONObject(i)));
                                    }
                                    // Reversal puts the server's last entry first; for example,
                                    // [A, B, C] is displayed as C, B, A.
                                    Collections.reverse(StudentInvitaionList);
                                } else {
                                    binding.tvDefaultText.setVisibility(View.VISIBLE);
                                    binding.tvDefaultText.setText("No invitation found");
                                }
                                adapter.notifyDataSetChanged();
                            } else  // Other Response Codes like : 404, 500 no found, server error
                                Methods.showToast(mContext, response.code());
                        } catch (Exception e) { // Server Response Error
                            e.printStackTrace();
                            Methods.showToast(mContext, 0);
                        } finally {
                            if (binding.swipeRefreshLayout.isRefreshing())
                                binding.swipeRefreshLayout.setRefreshing(false);
                            // This runs for every HTTP response, including non-200 codes and parse
                            // errors, so the label reflects whatever the list holds at that point;
                            // onFailure does not update the count.
                            setTotalCount(StudentInvitaionList.size());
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
                // Catches errors raised while building or enqueuing the call, so the spinner
                // started above is still cleared.
                e.printStackTrace();
                Methods.showToast(mContext, 0);

                if (binding.swipeRefreshLayout.isRefreshing())
                    binding.swipeRefreshLayout.setRefreshing(false);
            }
        }
        else {
            // There is no view yet, so the request skips the spinner, the empty-state text and the
            // adapter updates.
            doCallforGetStudentsInvitations();
        }
    }

    /**
     * View-free fetch used when the binding is null. On a 200 response it refills and reverses the
     * list exactly like the UI path, then calls setTotalCount, so the parent's label and tab
     * switch can update before this fragment's view exists. Errors and network failures are only
     * logged, and the adapter is not notified; it reads the list size when it is created later.
     */
    public void doCallforGetStudentsInvitations() {
            Call<ResponseBody> call = apiServicesRefrence.getStudentInvitationList(appObj.getAuthToken());
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.code() == 200) {   // Check for Success Response
                            JSONArray jsonArray = new JSONArray(response.body().string());
                            StudentInvitaionList.clear();
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    StudentInvitaionList.add(new StudentInvitation(jsonArray.getJSONObject(i)));
                                }
                                Collections.reverse(StudentInvitaionList);
                            }
                        }
                    } catch (Exception e) { // Server Response Error
                        e.printStackTrace();
                    } finally {
                        setTotalCount(StudentInvitaionList.size());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                }
            });
    }




    /**
     * Each row shows the invitation message followed by " on " date " at " start " - " end, the
     * inviter's name, and a circular profile image loaded with the gender value, plus accept and
     * reject buttons.
     */
    public class AdapterStudenInvitation extends RecyclerView.Adapter<AdapterStudenInvitation.ViewHolder> {

        @Override
        public AdapterStudenInvitation.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AdapterStudenInvitation.ViewHolder((AdpStudentInvtationBinding) DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adp_student_invtation, parent, false));
        }

        @Override
        public void onBindViewHolder(AdapterStudenInvitation.ViewHolder holder, int position) {
            final StudentInvitation object = StudentInvitaionList.get(position);
            holder.binding.tvDescription.setText(object.getMessage()+" on "+object.getCall_date() +" at "+object.getCallStartTime()+" - "+object.getCallEndTime());
            holder.binding.tvName.setText(object.getUserName());
            Methods.loadImageCircular(mContext,object.getUserImage(),holder.binding.imgProfile,object.getGender());
            // Accept sends its request straight away. Reject goes through
            // Methods.Confirmation_Message, whose listener sends the request. Both pass the bound
            // position so the response handler knows which list entry to remove.
            holder.binding.btnAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    doCallForAcceptOrRejectInvitation(appObj.getUserId(),object.getInvitationId(),appObj.getAuthToken(),position,true);
                }
            });

            holder.binding.btnReject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Methods.Confirmation_Message(mContext, "Reject Invitation", "Are you sure you want to reject this invitation to teach?", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            doCallForAcceptOrRejectInvitation(appObj.getUserId(),object.getInvitationId(),appObj.getAuthToken(),position,false);
                        }
                    });
                }
            });
        }

        @Override
        public int getItemCount() {
            return StudentInvitaionList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private AdpStudentInvtationBinding binding;

            public ViewHolder(AdpStudentInvtationBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }


    /**
     * Sends either the accept or the reject request for one invitation while a loader dialog is
     * shown. A 200 response toasts the server's "message" text and removes the entry at
     * selectedPosition. A 400 response removes the entry without a toast. Any other code shows a
     * code toast and keeps the entry. Every outcome dismisses the loader, and any HTTP response
     * also refreshes the parent count.
     */
    private void doCallForAcceptOrRejectInvitation(String u_id, int invitationId, String authToken, final int selectedPosition , boolean isAccept) {
        final ProgressDialog pd = Methods.getLoader(mContext);
        pd.show();
        try {
            Call<ResponseBody> call=null;
            if(isAccept){
                // The numeric id is sent as a string, so 42 becomes "42".
                call = apiServicesRefrence.getAPIForAcceptInvitation(authToken,u_id, invitationId+"");
            }else{
                call = apiServicesRefrence.getAPIForRejectInvitation(authToken,u_id, invitationId+"");
            }
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.code() == 200) {
                            // If the body has no "message" key, getString throws before the
                            // removal, so the entry stays and the code-0 toast from the catch is
                            // shown instead.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            Methods.showToast(mContext, jsonObject.getString("message"), true);
                            StudentInvitaionList.remove(selectedPosition);
                            adapter.notifyDataSetChanged();
                        } else if(response.code() == 400) {   //Error Body
                            StudentInvitaionList.remove(selectedPosition);
                            adapter.notifyDataSetChanged();
                        }else { // Server Code Error
                            Methods.showToast(mContext, response.code());
                        }
                    } catch (Exception e) { // Server Response Error
                        e.printStackTrace();
                        Methods.showToast(mContext, 0);
                    } finally {
                        pd.dismiss();
                        setTotalCount(StudentInvitaionList.size());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Methods.showToast(mContext, 500);
                    t.printStackTrace();
                    pd.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Methods.showToast(mContext, 0);
            if (pd.isShowing()) {
                pd.dismiss();
            }
        }

    }

}
