/*
 * Shows the student's hired tutors in a list, loading them from the server and letting the student
 * call, message, view the tutor's profile, rate them, cancel an upcoming lesson or end the
 * contract. The tutor list held in hiredTutorList backs the inner adapter, and every network
 * callback changes it and then refreshes the adapter. Each callback also updates the tutor count
 * on the parent classroom screen's first segment button. Live presence changes reach the list
 * through updateStatus. Rows whose next session is still ahead run a per-row countdown that is
 * cancelled when the row is rebound or detached.
 */
package com.dralavik.ui.fragments;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralavik.R;
import com.dralavik.databinding.AdpTutorHiredBinding;
import com.dralavik.databinding.DialogBoxViewBinding;
import com.dralavik.databinding.DialogGetFeedbackBinding;
import com.dralavik.databinding.FragmentClassroomTutorHiredBinding;
import com.dralavik.ui.activity.ActivityChatting;
import com.dralavik.ui.activity.ActivityDoCall;
import com.dralavik.ui.activity.ActivityTutorProfile;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.TimeZone;

import models.AppObj;
import models.TutorHired;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import singleton.RetrofitSingleton;

import utils.Methods;
import utils.WebServices;

public class FragmentClassroomTutorHired extends Fragment {
    /**
     * Set in init from the hosting activity, so it is null until the view has been created;
     * dialogs, toasts and intents all use it.
     */
    private AppCompatActivity mContext;
    /**
     * Only the one-argument constructor sets this parent screen; with the no-argument constructor
     * it stays null and the segment label and check state are left alone.
     */
    private FragmentHomeClassroom fragmentHomeClassroom;
    private WebServices apiServicesRefrence;
    private AppObj appObj;
    private AdapterTutorHired adapter;
    /**
     * Shared list backing the adapter; positions captured by rows and menus index into it, and
     * server callbacks clear, remove from or update it in place.
     */
    private ArrayList<TutorHired> hiredTutorList = new ArrayList<>();
    private FragmentClassroomTutorHiredBinding binding;

    public FragmentClassroomTutorHired() {
    }

    public FragmentClassroomTutorHired(FragmentHomeClassroom fragmentHomeClassroom) {
        this.fragmentHomeClassroom = fragmentHomeClassroom;
    }

    /**
     * Writes the count into the parent's segment button as HTML so the number renders smaller,
     * e.g. a count of 3 becomes "My Tutors (3)" with "(3)" in small text.
     */
    private void setTotalCount(int totalCount) {
        if (fragmentHomeClassroom != null && fragmentHomeClassroom.btnSegmentFirst != null)
            fragmentHomeClassroom.btnSegmentFirst.setText(Html.fromHtml("My Tutors <small>(" + totalCount + ")</small>"));
    }

    /*-------------------------------USER STATUS UPDATES------------------------------------------------------------------------*/
    /* status codes: 1 = signed in, 2 = signed out, 3 = in call */
    public void updateStatus(int onlineUserId, int isOnline) {
        // Checks every entry rather than stopping at the first match, so each row for the same
        // user gets the new status.
        for (int i = 0; i < hiredTutorList.size(); i++) {
            if (hiredTutorList.get(i).getOtherUserId() == onlineUserId)
                switch (isOnline) {
                    // Signing in also clears the in-call flag, so a user who left a call and
                    // signed back in shows as available again.
                    case 1:
                        hiredTutorList.get(i).setSigned_in(true);
                        hiredTutorList.get(i).setIn_call(false);
                        break;

                    // Signing out leaves the in-call flag as it is; the adapter shows in-call
                    // before signed-in, so a stale in-call flag still shows busy.
                    case 2:
                        hiredTutorList.get(i).setSigned_in(false);
                        break;

                    // Any other status code matches no case and leaves the entry unchanged.
                    case 3:
                        hiredTutorList.get(i).setIn_call(true);
                        break;
                }

        }
        // One full refresh after the loop rather than one per match; skipped when the view and
        // adapter have not been created yet.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /*-------------------------------FRAGMENT LIFE CYCLE EVENTS---------------------------------------------------------*/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_classroom_tutor_hired, container, false);
        // init needs the binding just inflated, so it must run after the inflate and before the
        // root is returned.
        init();
        return binding.getRoot();
    }


    /*-------------------------------MANAGE CONTROLLS ---------------------------------------------------------------------*/
    private void init() {
        mContext = (AppCompatActivity) getActivity();
        apiServicesRefrence = RetrofitSingleton.getRetrofitWebserviceRefrence();
        // Loads the stored app object holding the auth token, user id and subscription that every
        // request below reads.
        appObj = Methods.getAppObject(Realm.getDefaultInstance());


        binding.swipeRefreshLayout.setProgressViewOffset(false, 0, 100);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        // The pull gesture is turned off; the spinner is only shown and hidden from code around
        // the list request.
        binding.swipeRefreshLayout.setEnabled(false);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        adapter = new AdapterTutorHired();
        binding.recyclerView.setAdapter(adapter);

        // The spinner is shown only when the list is still empty, so a view recreated while the
        // fragment keeps its list reloads quietly.
        if (Methods.isConnectTointernet(mContext))
            doCallforGetTutorsHired(hiredTutorList.size() == 0 ? true : false);

        if (fragmentHomeClassroom != null && fragmentHomeClassroom.btnSegmentFirst != null)
            fragmentHomeClassroom.btnSegmentFirst.setChecked(true);

    }


    /*-------------------------------SHOW DATA ON SCREEN------------------------------------------------------------------*/

    public void doCallforGetTutorsHired(final boolean isProgress) {
        // Does nothing before the view exists, because the spinner, placeholder text and adapter
        // all come from the binding.
        if (binding != null) {
            if (!binding.swipeRefreshLayout.isRefreshing() && isProgress) {
                // Posted to the view's queue so the spinner is turned on after the current layout
                // pass rather than during it.
                binding.swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.swipeRefreshLayout.setRefreshing(true);
                        binding.tvDefaultText.setVisibility(View.GONE);
                    }
                });
            }
            try {

                apiServicesRefrence.getHiredTutorsAPI(
                        appObj.getAuthToken()
                ).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        try {
                            if (response.code() == 200) {

                                // Cleared before parsing, so if parsing throws part way the list
                                // ends short or empty and the count in finally shows that.
                                hiredTutorList.clear();
                                JSONArray response1 = new JSONArray(response.body().string());
                                if (response1.length() > 0) {
                                    binding.tvDefaultText.setVisibility(View.GONE);
                                    for (int i = 0; i < response1.length(); i++) {

                                        // Entries whose "host" object has no "id" are skipped; an
                                        // entry with no "host" at all throws and drops to the
                                        // catch below.
                                        if (response1.getJSONObject(i).getJSONObject("host").has("id"))
                                            hiredTutorList.add(new TutorHired(response1.getJSONObject(i)));
                                    }
                                    // The server's order is reversed before display, so its last
                                    // entry is shown first.
                                    Collections.reverse(hiredTutorList);

                                } else {
                                    // The placeholder is shown only for an empty array; if every
                                    // entry is skipped by the check above, the list is empty and
                                    // the placeholder stays hidden.
                                    binding.tvDefaultText.setVisibility(View.VISIBLE);
                                    binding.tvDefaultText.setText("No tutors found");
                                }

                                adapter.notifyDataSetChanged();


                            } else {
                                // Status codes other than 200 go to the shared toast helper, which
                                // receives the numeric code.
                                Methods.showToast(mContext, response.code());
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            Methods.showToast(mContext, 0);
                        } finally {
                            // Runs on success, error and parse failure alike, so the spinner never
                            // stays on after a response and the count always matches the list.
                            if (binding.swipeRefreshLayout.isRefreshing())
                                binding.swipeRefreshLayout.setRefreshing(false);

                            setTotalCount(hiredTutorList.size());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                        // Transport failures pass 500 to the toast helper; the list and count are
                        // left as they were.
                        Methods.showToast(mContext, 500);
                        t.printStackTrace();
                        if (binding.swipeRefreshLayout.isRefreshing())
                            binding.swipeRefreshLayout.setRefreshing(false);
                    }
                });
            } catch (Exception e) {
                // Catches exceptions thrown while building or queuing the call, such as a null app
                // object, and passes 0 to the toast helper.
                e.printStackTrace();
                Methods.showToast(mContext, 0);
                if (binding.swipeRefreshLayout.isRefreshing())
                    binding.swipeRefreshLayout.setRefreshing(false);
            }
        }
    }


    /*-------------------------------WRITE FEEDBACK FOR TUTOR-------------------------------------------------------------*/


    private void actionCloseJob(final TutorHired tutorObject, final int position) {
        // Asks for confirmation before ending the contract; nothing is sent if the student
        // declines.
        Methods.Confirmation_Message(mContext,
                getResources().getString(R.string.cancelJobOrCloseSessionTitle),
                getResources().getString(R.string.cancelJobOrCloseSessionText),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // With a suspended subscription the contract can only be closed after
                        // leaving feedback, so the feedback dialog opens in job-close mode;
                        // otherwise the job closes with no feedback, rating 0 and an empty
                        // comment.
                        if (appObj.getSubscriptionO().isSuspended()) {
                            showDialogForGetUserFeedback(tutorObject, position, true);
                        } else {
                            doCallForCloseTheJob(
                                    tutorObject.getJobId(),
                                    position,
                                    false, 0, "");
                        }

                    }
                }
        );
    }


    /**
     * Serves both ending a contract with feedback and adding or editing feedback; isJobClose picks
     * which request the submit button sends.
     */
    public void showDialogForGetUserFeedback(final TutorHired tutorObject, final int position, final boolean isJobClose) {


        // This local binding hides the fragment's list binding inside this method and its
        // listeners.
        final DialogGetFeedbackBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_get_feedback, null, false);
        // Not cancelable, so only a valid submit while online or the cancel button dismiss it.
        final AlertDialog dialogGetFeedback = new AlertDialog.Builder(mContext).setView(binding.getRoot()).setCancelable(false).show();


        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When validation fails or the device is offline the dialog stays open and nothing
                // is sent.
                if (isValidateFeedbackForm(binding)) {

                    if (Methods.isConnectTointernet(mContext)) {
                        dialogGetFeedback.dismiss();
                        if (isJobClose) {
                            doCallForCloseTheJob(
                                    tutorObject.getJobId(),
                                    position,
                                    true,
                                    binding.ratingBarFeedback.getRating(),
                                    binding.editComment.getText().toString());
                        } else {
                            doCallForAddandUpdateFeedback(
                                    tutorObject,
                                    position,
                                    binding.ratingBarFeedback.getRating(),
                                    binding.editComment.getText().toString());

                        }

                        // The rate-the-app prompt is shown as soon as the request is queued,
                        // before its result is known.
                        rateApp();
                    }
                }

            }
        });

        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogGetFeedback.dismiss();
            }
        });


        // Maps the star value to a label, e.g. 2.5 gives POOR, 3 gives GOOD and 4.5 gives
        // EXCELLENT.
        binding.ratingBarFeedback.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (rating == 0) {
                    binding.tvRating.setText("NOT RATED");
                } else if (rating <= 2.5) {
                    binding.tvRating.setText("POOR");
                } else if (rating <= 4) {
                    binding.tvRating.setText("GOOD");
                } else if (rating <= 5) {
                    binding.tvRating.setText("EXCELLENT");
                }
            }
        });


        // Prefill runs after the rating listener is attached, so setting a saved rating also sets
        // the matching label.
        if (tutorObject.isHaveFeedback()) {
            binding.editComment.setText(tutorObject.getFeedbackComment());
            binding.ratingBarFeedback.setRating((float) tutorObject.getFeedbackRating());
        }
    }


    /**
     * Checks the rating before the comment, so only one error is shown at a time; errors from an
     * earlier try are cleared first.
     */
    private boolean isValidateFeedbackForm(DialogGetFeedbackBinding binding) {
        Methods.hideSoftKeyboard(mContext, binding.editComment);

        binding.inputDetails.setError(null);
        binding.inputDetails.setErrorEnabled(false);


        if (binding.ratingBarFeedback.getRating() == 0) {
            binding.inputDetails.setError("Please select atleast one star");
            return false;
        } else if (Methods.isEmpty(binding.editComment) || binding.editComment.getText().toString().length() < 10) {
            binding.inputDetails.setError("Please write good comment");
            binding.editComment.requestFocus();
            return false;
        } else {
            return true;
        }
    }


    /**
     * After confirmation, sends the cancel with the stored user id and auth token; the position is
     * used later to update that row.
     */
    private void actionCancelSesssion(int jobID, int position) {
        Methods.Confirmation_Message(mContext, "Cancel Booked Lesson", "Are you sure you want to cancel this lesson?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                doCallForCancelNextSession(appObj.getUserId(), jobID, appObj.getAuthToken(), position);
            }
        });
    }


    /*-------------------------------HEADER OPTIONS FOR END SESSION AND GIVE FEEDBACK-------------------------------------------*/
    private void overFLowOptionsForEndContractAndFeedback(AdpTutorHiredBinding binding, final TutorHired currentTutor, final int position) {
        // The menu for rows with no upcoming session: feedback and end contract, with no
        // cancel-lesson item.
        PopupMenu popup = new PopupMenu(mContext, binding.btnMenu);

        popup.getMenuInflater().inflate(R.menu.menu_tutor_hired, popup.getMenu());

        /*if user already added feedback then change menu title*/
        if (currentTutor.isHaveFeedback())
            popup.getMenu().findItem(R.id.menuGetFeedback).setTitle("Edit Feedback");

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {

                    case R.id.menuGetFeedback:
                        showDialogForGetUserFeedback(currentTutor, position, false);
                        return true;


                    case R.id.menuEndContract:
                        actionCloseJob(currentTutor, position);
                        return true;

                    default:
                        return false;
                }
            }
        });
        popup.show();
    }


    /*-------------------------------WEB SERVICES CALL--------------------------------------------------------------------*/


    private void doCallForCancelNextSession(String userID, int jobID, String authorizationToken, final int selectedPostion) {


        // A blocking loader is shown for the whole request and dismissed on every outcome below.
        final ProgressDialog mDilog = Methods.getLoader(mContext);
        mDilog.show();
        try {
            apiServicesRefrence.getAPIForCancelNextSession(
                    authorizationToken,
                    userID, jobID + ""
            ).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    try {
                        if (response.code() == 200) {
                            JSONObject resObject = new JSONObject(response.body().string());
                            Methods.showToast(mContext, resObject.getString("message"), true);
                            // On success the row keeps its place but loses its next-session flag,
                            // so rebinding hides the countdown and shows the shorter menu.
                            hiredTutorList.get(selectedPostion).setNext_session(false);
                            adapter.notifyDataSetChanged();
                        } else if (response.code() == 400) {
                            // A 400 removes the row from the list entirely instead of showing an
                            // error.
                            hiredTutorList.remove(selectedPostion);
                            adapter.notifyDataSetChanged();
                        } else {
                            Methods.showToast(mContext, response.code());
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                        Methods.showToast(mContext, 0);
                    } finally {
                        mDilog.dismiss();
                        setTotalCount(hiredTutorList.size());
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Methods.showToast(mContext, 500);
                    t.printStackTrace();
                    mDilog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Methods.showToast(mContext, 0);
            if (mDilog.isShowing())
                mDilog.dismiss();
        }
    }


    /**
     * The position given here is removed from the list on a 200 or a 400, so it must still point
     * at the same tutor when the reply comes back.
     */
    private void doCallForCloseTheJob(int jobID, final int hiredTutorPosition, boolean isGiveFeedback, float ratingNumber, String comment) {
        final ProgressDialog mDilog = Methods.getLoader(mContext);
        mDilog.show();


        try {
            JSONObject payLoad = new JSONObject();
            JSONObject feedbackJson = new JSONObject();
            // The payload always carries a "feedback" key: {"feedback":{}} when closing without
            // feedback, or e.g. {"feedback":{"rating":4.5,"comment":"..."}} when closing with it.
            if (isGiveFeedback) {
                feedbackJson.put("rating", ratingNumber);
                feedbackJson.put("comment", comment);
            }
            payLoad.put("feedback", feedbackJson);

            apiServicesRefrence.getAPIToStudentToCloseJob(
                    appObj.getAuthToken(),
                    appObj.getUserId(),
                    jobID + "",
                    payLoad.toString()
            ).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    try {
                        if (response.code() == 200) {
                            JSONObject resObject = new JSONObject(response.body().string());
                            Methods.showToast(mContext, resObject.getString("message"), true);

                            hiredTutorList.remove(hiredTutorPosition);
                            adapter.notifyDataSetChanged();
                        } else if (response.code() == 400) {
                            hiredTutorList.remove(hiredTutorPosition);
                            adapter.notifyDataSetChanged();
                        } else {
                            Methods.showToast(mContext, response.code());
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                        Methods.showToast(mContext, 0);
                    } finally {
                        mDilog.dismiss();
                        setTotalCount(hiredTutorList.size());
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Methods.showToast(mContext, 500);
                    t.printStackTrace();
                    mDilog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Methods.showToast(mContext, 0);
            if (mDilog.isShowing())
                mDilog.dismiss();
        }


    }


    /**
     * Sends an update when the tutor already has feedback, using the stored feedback id, and an
     * add request otherwise; both send the same payload.
     */
    private void doCallForAddandUpdateFeedback(final TutorHired tutorObject, final int position, float ratingNumber, String comment) {

        final ProgressDialog mDilog = Methods.getLoader(mContext);
        mDilog.show();

        try {


            JSONObject payLoad = new JSONObject();
            JSONObject feedbackJson = new JSONObject();


            // The job id goes in as "session_id" and the tutor's user id as "user_id", inside a
            // "feedback" object.
            feedbackJson.put("session_id", tutorObject.getJobId());
            feedbackJson.put("rating", ratingNumber);
            feedbackJson.put("comment", comment);
            feedbackJson.put("user_id", tutorObject.getOtherUserId());
            payLoad.put("feedback", feedbackJson);

            Call<ResponseBody> apiForFeedback = tutorObject.isHaveFeedback() ?
                    apiServicesRefrence.getAPIForUpdateFeedback(
                            appObj.getAuthToken(),
                            "" + tutorObject.getOtherUserId(),
                            tutorObject.getFeedbackID(),
                            payLoad.toString()) :
                    apiServicesRefrence.getAPIForAddFeedback(
                            appObj.getAuthToken(),
                            "" + tutorObject.getOtherUserId(),
                            payLoad.toString()
                    );


            apiForFeedback.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    try {
                        if (response.code() == 200) {

                            JSONObject resObject = new JSONObject(response.body().string());
                            // Caches the server's feedback id and the values just sent on the
                            // tutor entry, so the next edit goes to the update request, the menu
                            // reads "Edit Feedback" and the dialog is prefilled.
                            tutorObject.setFeedbackID(resObject.getJSONObject("feedback").getString("id"));
                            tutorObject.setHaveFeedback(true);
                            tutorObject.setFeedbackComment(comment);
                            tutorObject.setFeedbackRating(ratingNumber);
                            adapter.notifyDataSetChanged();


                        } else if (response.code() == 400) {
                            // As with the other requests, a 400 drops the row from the list.
                            hiredTutorList.remove(position);
                            adapter.notifyDataSetChanged();
                        } else {
                            Methods.showToast(mContext, response.code());
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                        Methods.showToast(mContext, 0);
                    } finally {
                        mDilog.dismiss();
                        setTotalCount(hiredTutorList.size());
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Methods.showToast(mContext, 500);
                    t.printStackTrace();
                    mDilog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Methods.showToast(mContext, 0);
            if (mDilog.isShowing())
                mDilog.dismiss();
        }

    }


    /*-------------------------------RECYCLERVIEW AND ADAPTER OPERATIONS--------------------------------------------------*/

    public class AdapterTutorHired extends RecyclerView.Adapter<AdapterTutorHired.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row is inflated through data binding, and the holder keeps that binding so
            // binds can reach the row's views.
            return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adp_tutor_hired, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // The holder may have been recycled from another row, so its countdown is cancelled
            // before it is set up again.
            final TutorHired currentTutor = hiredTutorList.get(position);
            if (holder.countDown != null) holder.countDown.cancel();


            holder.binding.tvTitle.setText(currentTutor.getTitle());
            holder.binding.tvName.setText(currentTutor.getOtherUserName());

            Methods.loadImageCircular(mContext,
                    currentTutor.getOtherUserImage(),
                    holder.binding.imgProfile,
                    currentTutor.getOtherUserGender());

            // In-call wins over signed-in; busy and offline rows clear the call button's listener
            // so a recycled row cannot keep an old call action.
            if (currentTutor.isIn_call()) {
                holder.binding.btnCall.setImageResource(R.drawable.icon_phone_bussy);
                holder.binding.btnCall.setOnClickListener(null);
                holder.binding.imgStatus.setBackgroundResource(R.drawable.icon_bussy);

            } else if (currentTutor.isSigned_in()) {
                holder.binding.btnCall.setImageResource(R.drawable.icon_phone);
                holder.binding.imgStatus.setBackgroundResource(R.drawable.icon_online);
                holder.binding.btnCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Builds the call screen's payload from the tutor entry; the job id is
                            // nested under the "sesson" key as an object with "id".
                            JSONObject jMain = new JSONObject();
                            jMain.put("caller", currentTutor.getOtherUserName());
                            jMain.put("caller_id", currentTutor.getOtherUserId());
                            jMain.put("caller_photo", currentTutor.getOtherUserImage());
                            jMain.put("caller_gender", currentTutor.getOtherUserGender());
                            jMain.put("title", currentTutor.getTitle());
                            jMain.put("sesson", new JSONObject().put("id", currentTutor.getJobId()));

                            startActivity(new Intent(mContext, ActivityDoCall.class).putExtra("data", jMain.toString()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                holder.binding.btnCall.setImageResource(R.drawable.icon_phone_disable);
                holder.binding.btnCall.setOnClickListener(null);
                holder.binding.imgStatus.setBackgroundResource(R.drawable.icon_offline);
            }

            holder.binding.layCell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, ActivityTutorProfile.class)
                            .putExtra("id", currentTutor.getOtherUserId()));
                }
            });


            holder.binding.btnMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, ActivityChatting.class)
                            .putExtra("otherUserId", currentTutor.getOtherUserId())
                            .putExtra("otherUserName", currentTutor.getOtherUserName())
                            .putExtra("otherUserGender", currentTutor.getOtherUserGender())
                            .putExtra("otherUserImage", currentTutor.getOtherUserImage())
                    );
                }
            });


            if (currentTutor.isNext_session()) {
                // getTimeInMillis returns epoch milliseconds whatever the zone, so the difference
                // is the time left until the session.
                Calendar c = Calendar.getInstance(TimeZone.getTimeZone("gmt"));
                long mLong = c.getTimeInMillis();
                Long mainDiff = (currentTutor.getCallTimeInMiliSec() - mLong);


                // A session already started or past hides the countdown and falls back to the
                // shorter menu, like a row with no next session.
                if (mainDiff > 0) {
                    holder.binding.layNextSession.setVisibility(View.VISIBLE);
                    long millis = mainDiff;
                    // Hours are not wrapped to days, e.g. 5,430,000 ms gives 1 hour and 90 % 60 =
                    // 30 minutes, shown as "1h 30m", and 26 hours shows as "26h 0m".
                    long second = (millis / 1000) % 60;
                    int minute = (int) ((millis / (1000 * 60)) % 60);
                    int hour = (int) ((millis / (1000 * 60 * 60)));
                    holder.binding.tvNextSession.setText(hour + "h " + minute + "m");


                    // While a session is ahead the menu also offers cancelling the lesson.
                    holder.binding.btnMenu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            PopupMenu popup = new PopupMenu(mContext, holder.binding.btnMenu);

                            popup.getMenuInflater().inflate(R.menu.menu_tutor_hired_with_session, popup.getMenu());

                            /*if user already added feedback then change menu title*/
                            if (currentTutor.isHaveFeedback())
                                popup.getMenu().findItem(R.id.menuGetFeedback).setTitle("Edit Feedback");

                            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                public boolean onMenuItemClick(MenuItem item) {
                                    switch (item.getItemId()) {

                                        case R.id.menuCancelLesson:
                                            actionCancelSesssion(currentTutor.getJobId(), position);
                                            return true;

                                        case R.id.menuGetFeedback:
                                            showDialogForGetUserFeedback(currentTutor, position, false);
                                            return true;


                                        case R.id.menuEndContract:
                                            actionCloseJob(currentTutor, position);
                                            return true;

                                        default:
                                            return false;
                                    }
                                }
                            });
                            popup.show();
                        }
                    });


                    final CountDownTimer myCount;
                    // Counts down two seconds short of the session time, ticking each second, so
                    // the row switches to the after-session state just before the session starts.
                    myCount = new CountDownTimer(mainDiff - 2000, 1000) {
                        public void onTick(long millis) {
                            long second = (millis / 1000) % 60;
                            int minute = (int) ((millis / (1000 * 60)) % 60);
                            int hour = (int) ((millis / (1000 * 60 * 60)));


                            holder.binding.tvNextSession.setText(hour + "h " + minute + "m");

                        }

                        // Once time runs out the countdown hides and the menu switches to the one
                        // without cancel-lesson; the next-session flag in the list is left
                        // unchanged.
                        public void onFinish() {
                            holder
                                    .binding.layNextSession.setVisibility(View.GONE);

                            holder.binding.btnMenu.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    overFLowOptionsForEndContractAndFeedback(holder.binding, currentTutor, position);
                                }
                            });
                        }
                    }.start();


                    // Stored on the holder so the next bind of this holder can cancel it.
                    holder.countDown = myCount;
                    // The old listener is removed first, so a recycled row holds only one listener
                    // and its old timer reference is not kept alive.
                    if (holder.detachListener != null)
                        holder.binding.tvNextSession.removeOnAttachStateChangeListener(holder.detachListener);
                    holder.detachListener = new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {

                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                            myCount.cancel();
                        }
                    };
                    holder.binding.tvNextSession.addOnAttachStateChangeListener(holder.detachListener);
                } else {
                    // A session time not ahead of now hides the countdown row and shows the menu
                    // without cancel-lesson.
                    holder.binding.layNextSession.setVisibility(View.GONE);
                    holder.binding.btnMenu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            overFLowOptionsForEndContractAndFeedback(holder.binding, currentTutor, position);
                        }
                    });
                }


            } else {
                // Rows with no next session get the same hidden countdown and shorter menu.
                holder.binding.layNextSession.setVisibility(View.GONE);
                holder.binding.btnMenu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        overFLowOptionsForEndContractAndFeedback(holder.binding, currentTutor, position);
                    }
                });
            }


        }

        @Override
        public int getItemCount() {
            // The adapter reads the fragment's shared list directly, so every change must be
            // followed by a notify call.
            return hiredTutorList.size();
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            private AdpTutorHiredBinding binding;
            /**
             * The row's running countdown, if any; it is cancelled at the start of each bind.
             */
            private CountDownTimer countDown;
            /**
             * Kept so the next bind can detach it from tvNextSession before adding a new one.
             */
            private View.OnAttachStateChangeListener detachListener;

            public ViewHolder(AdpTutorHiredBinding binding) {
                super(binding.getRoot());

                this.binding = binding;
            }
        }
    }

    private void rateApp() {

        DialogBoxViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_box_view, null, false);
        // Not cancelable; the student must choose to rate or cancel.
        final AlertDialog alert = new AlertDialog.Builder(mContext).setView(binding.getRoot()).setCancelable(false).show();
        binding.textDialog.setText(getResources().getString(R.string.rating_message));
        binding.tvNote.setText("Rate Studymate's app");
        binding.btnDialogOk.setText("RATE APP");
        binding.btnDialogOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alert.dismiss();

                rateAnApp();
            }
        });

        binding.btnDialogCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alert.dismiss();
            }
        });


    }

    private void rateAnApp() {
        // Tries the store app's URI scheme first for this package id.
        Uri uri = Uri.parse("market://details?id=" + "com.dralavik");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // The store page opens as its own document task and is not kept in this app's back stack.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        try {
            startActivity(goToMarket);
        } catch (Exception e) {
            // If no installed app handles the market scheme, startActivity throws and the same
            // page opens through the web store address instead.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + "com.dralavik")));
        }
    }

}
