/*
 * Shows the signed-in user's pending tutor invitations and lets each one be cancelled.
 * onCreateView inflates the layout and attaches the inner adapter, which reads the shared
 * invitedTutorList. When online, it starts the fetch. A successful fetch replaces the list in
 * reverse of the server order, refreshes the adapter and writes the count into the parent
 * fragment's second segment button. Cancelling removes the tapped row by its bound position after
 * a 200 or 400 reply. A second, argument-less fetch updates only the list and the count, with no
 * loader, toast, empty text or adapter refresh.
 */
package com.dralavik.ui.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralavik.R;
import com.dralavik.databinding.AdpTutorInvitedBinding;
import com.dralavik.databinding.FragmentClassroomTutorInvitedBinding;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;

import models.AppObj;
import models.TutorInvited;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import singleton.RetrofitSingleton;

import utils.Methods;
import utils.WebServices;

public class FragmentClassroomTutorInvited extends Fragment {

    private FragmentClassroomTutorInvitedBinding binding;
    private AppCompatActivity mContext;
    private FragmentHomeClassroom fragmentHomeClassroom;
    /**
     * The fetch callbacks, the cancel callback and the adapter all share this one list. It is
     * created once per instance, so it outlives the view, and its size when the view is rebuilt
     * decides whether the loader shows.
     */
    private ArrayList<TutorInvited> invitedTutorList = new ArrayList<>();
    private AdapterTutorInvited adapter;
    private WebServices apiServicesRefrence;
    private AppObj appObj;

    /**
     * Built this way, the parent stays null. The API reference and the app object are set up for
     * the calls below by both constructors.
     */
    public FragmentClassroomTutorInvited() {
        apiServicesRefrence = RetrofitSingleton.getRetrofitWebserviceRefrence();
        appObj = Methods.getAppObject(Realm.getDefaultInstance());
    }

    /**
     * Keeps the parent so that setTotalCount can reach its segment button; the rest of the setup
     * matches the no-argument constructor.
     */
    public FragmentClassroomTutorInvited(FragmentHomeClassroom fragmentHomeClassroom) {
        this.fragmentHomeClassroom = fragmentHomeClassroom;
        apiServicesRefrence = RetrofitSingleton.getRetrofitWebserviceRefrence();
        appObj = Methods.getAppObject(Realm.getDefaultInstance());
    }

    /**
     * Shows "Invited" with the count in small text: a count of 3 gives "Invited (3)" with "(3)"
     * smaller. Nothing happens when there is no parent or its button is still null.
     */
    private void setTotalCount(int count) {
        if (fragmentHomeClassroom != null && fragmentHomeClassroom.btnSegmentSecond != null) {
            fragmentHomeClassroom.btnSegmentSecond.setText(Html.fromHtml("Invited <small>(" + count + ")</small>"));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_classroom_tutor_invited, container, false);
        mContext = (AppCompatActivity) getActivity();

        binding.swipeRefreshLayout.setProgressViewOffset(false, 0, 100);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent,
                R.color.colorPrimary, R.color.colorPrimaryDark);
        // The swipe gesture is off, so the spinner serves only as the fetch's loading indicator.
        binding.swipeRefreshLayout.setEnabled(false);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new AdapterTutorInvited();
        binding.recyclerView.setAdapter(adapter);

        if (Methods.isConnectTointernet(mContext)) {
            // The loader shows only when the list is empty; if the instance kept entries from an
            // earlier view, the fetch runs quietly over them.
            doCallforGetTutorsInvited(invitedTutorList.size() == 0);
        }

        return binding.getRoot();
    }

    /**
     * Does nothing when called before onCreateView has set binding.
     */
    public void doCallforGetTutorsInvited(boolean showLoader) {
        if (binding != null) {
            if (!binding.swipeRefreshLayout.isRefreshing() && showLoader) {
                // The spinner is set through post, so it is turned on from the view's message
                // queue rather than during view creation.
                binding.swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.swipeRefreshLayout.setRefreshing(true);
                        binding.tvDefaultText.setVisibility(View.GONE);
                    }
                });
            }
            try {

                apiServicesRefrence.getTutorPendingInvitationsAPI(appObj.getAuthToken())
                        .enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                try {
                                    if (response.code() == 200) {
                                        // The body must be a JSON array; a null body or malformed
                                        // JSON goes to the catch, which toasts code 0.
                                        JSONArray array = new JSONArray(response.body().string());
                                        // The list is cleared only after the array parsed, so an
                                        // unreadable body leaves the old entries in place.
                                        invitedTutorList.clear();
                                        if (array.length() > 0) {
                                            binding.tvDefaultText.setVisibility(View.GONE);
                                            for (int i = 0; i < array.length(); i++) {
                                                invitedTutorList.add(new TutorInvited(array.getJSONObject(i)));
                                            }
                                            // Reversed so the server's last entry shows first:
                                            // server order A, B, C is shown as C, B, A.
                                            Collections.reverse(invitedTutorList);
                                        } else {
                                            binding.tvDefaultText.setVisibility(View.VISIBLE);
                                            binding.tvDefaultText.setText("No invitations found");
                                        }
                                        // Runs in both branches, so an empty reply also clears
                                        // rows left from before.
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        // For any non-200 code the list is left unchanged and the
                                        // code is handed to the toast helper.
                                        Methods.showToast(mContext, response.code());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Methods.showToast(mContext, 0);
                                } finally {
                                    // The finally block runs after success, an HTTP error or a
                                    // parse error, so the spinner stops and the count matches
                                    // whatever the list then holds; onFailure stops the spinner
                                    // but does not touch the count.
                                    if (binding.swipeRefreshLayout.isRefreshing())
                                        binding.swipeRefreshLayout.setRefreshing(false);
                                    setTotalCount(invitedTutorList.size());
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
                // Handles errors raised while the call is built or enqueued, for example a
                // NullPointerException from a null appObj.
                e.printStackTrace();
                Methods.showToast(mContext, 0);
                if (binding.swipeRefreshLayout.isRefreshing())
                    binding.swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Sends the same request and rebuilds the list in the same reversed order. On a non-200 reply
     * or a parse error the list keeps its old entries, yet the finally block still rewrites the
     * parent's count.
     */
    public void doCallforGetTutorsInvited() {

        apiServicesRefrence.getTutorPendingInvitationsAPI(appObj.getAuthToken())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.code() == 200) {
                                JSONArray array = new JSONArray(response.body().string());
                                invitedTutorList.clear();
                                if (array.length() > 0) {
                                    for (int i = 0; i < array.length(); i++) {
                                        invitedTutorList.add(new TutorInvited(array.getJSONObject(i)));
                                    }
                                    Collections.reverse(invitedTutorList);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            setTotalCount(invitedTutorList.size());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Cancels one invitation and removes row selectedPosition, the adapter position captured when
     * the row was bound. A progress dialog stays up while the request runs. A 400 reply removes
     * the row without a message, the same as success apart from the toast.
     */
    private void doCallForCancelInvitation(String userId, int invitationId, String AUTH_KEY, int selectedPosition) {
        ProgressDialog dialog = Methods.getLoader(mContext);
        dialog.show();
        try {
            apiServicesRefrence.getAPIForCancelInvitation(AUTH_KEY, userId,
                    invitationId + "").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.code() == 200) {
                            JSONObject object = new JSONObject(response.body().string());
                            // If "message" is missing, getString throws before the removal, so the
                            // row stays and the catch toasts code 0.
                            Methods.showToast(mContext, object.getString("message"), true);
                            invitedTutorList.remove(selectedPosition);
                            adapter.notifyDataSetChanged();
                        } else if (response.code() == 400) {
                            invitedTutorList.remove(selectedPosition);
                            adapter.notifyDataSetChanged();
                        } else {
                            Methods.showToast(mContext, response.code());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Methods.showToast(mContext, 0);
                    } finally {
                        // Every response path dismisses the dialog and updates the count;
                        // onFailure only dismisses the dialog.
                        dialog.dismiss();
                        setTotalCount(invitedTutorList.size());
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
            // The dialog is dismissed only if it is still showing.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * An inner class, so it reads the fragment's list, context and appObj directly; getItemCount
     * follows the list size.
     */
    public class AdapterTutorInvited extends RecyclerView.Adapter<AdapterTutorInvited.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adp_tutor_invited,
                    viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
            TutorInvited object = invitedTutorList.get(i);
            // Builds text of the form "<message> on <date> at <start> - <end>".
            holder.binding.tvDescription.setText(object.getMessage() + " on " + object.getCall_date()
                    + " at " + object.getCallStartTime() + " - " + object.getCallEndTime());

            holder.binding.tvName.setText(object.getUserName());
            Methods.loadImageCircular(mContext, object.getUserImage(), holder.binding.imgProfile, object.getGender());

            holder.binding.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // i is the position this row had when bound, and doCallForCancelInvitation
                    // uses it as the index to remove from the list.
                    doCallForCancelInvitation(appObj.getUserId(), object.getInvitationId(), appObj.getAuthToken(), i);
                }
            });
        }

        @Override
        public int getItemCount() {
            return invitedTutorList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private AdpTutorInvitedBinding binding;

            public ViewHolder(@NonNull AdpTutorInvitedBinding itemView) {
                super(itemView.getRoot());
                binding = itemView;
            }
        }
    }
}
