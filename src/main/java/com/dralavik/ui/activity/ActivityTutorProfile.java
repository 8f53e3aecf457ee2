/*
 * Shows one tutor's public profile, chosen by the integer "id" extra, and lets the viewer message,
 * invite, report or listen to that tutor. onCreate sends a details request whose callback fills
 * the header views and four lists held as fields, which the inner adapters read directly. That
 * callback then passes its loader to a second request, the hiring-status call, which sets the
 * invite button and dismisses the loader. A MediaPlayer plays the audio recitation, while a
 * Handler runnable re-posts itself every 100 ms to move the seek bar until stopAudioAndCallBacks
 * removes it. A local broadcast and the booking screen's result both update the invite button
 * state after it is first set.
 */
package com.dralavik.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralavik.R;
import com.dralavik.databinding.ActivityTutorProfileBinding;
import com.dralavik.databinding.AdpCertificationBinding;
import com.dralavik.databinding.AdpFeedbackBinding;
import com.dralavik.databinding.AdpHistoryBinding;
import com.dralavik.databinding.AdpIjazahBinding;
import com.dralavik.databinding.DialogReportUserBinding;
import com.dralavik.databinding.DialogViewIjazahDocumentBinding;

import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import models.AppObj;
import models.Tutor;
import models.TutorCertification;
import models.TutorDeliveredSessions;
import models.TutorHistory;
import models.TutorIjazah;
import models.TutorLatestReview;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import singleton.RetrofitSingleton;

import utils.Methods;
import utils.WebServices;

public class ActivityTutorProfile extends AppCompatActivity implements View.OnClickListener
{
    private ActivityTutorProfileBinding binding;
    private Tutor tutorObject;
    private AppObj appObj;
    private Realm realm;
    /**
     * Points to this activity; it serves both as the Context for helpers and as the single click
     * listener for every button registered in onCreate.
     */
    private ActivityTutorProfile mContext;
    private WebServices apiServicesRefrence;
    private MediaPlayer mediaPlayer;
    /**
     * Filled once by the details callback and reversed there, so AdapterFeedback shows the
     * server's last delivered session first.
     */
    private ArrayList<TutorDeliveredSessions> deliveredSessionsList = new ArrayList<>();
    private ArrayList<TutorCertification> certificationList = new ArrayList<>();
    private ArrayList<TutorIjazah> ijazahsList = new ArrayList<>();
    private ArrayList<TutorHistory> historyList = new ArrayList<>();
    /**
     * Stays null until onCreateOptionsMenu runs, which can happen before or after the details
     * response; both places therefore apply the reported flag.
     */
    private MenuItem menuReported;
    private String tutorId = "";
    /**
     * Matched in onActivityResult to recognise a completed booking from ActivityBookALesson.
     */
    private final int REQUEST_CODE_FOR_INVITE_TUTOR = 10;
    /**
     * Holds the last hiring-status message. While it is empty the invite buttons do nothing, and
     * the value "Pending" is sent to the booking screen as status false.
     */
    private String responseMessage = "";
    /** Whether this user has reported the tutor, kept for a menu created after the details arrive. */
    private boolean reported;

    /**
     * Hides the report item when the details response has already said the user reported this
     * tutor; a later response updates the same item through menuReported.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_profile, menu);
        menuReported = menu.findItem(R.id.action_report);
        menuReported.setVisible(!reported);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The toolbar home arrow behaves like Back, and the report item opens the reason dialog; every
     * other item falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home) onBackPressed();
        else if (item.getItemId() == R.id.action_report) showDialogForReportUser();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Leaving the foreground always releases the player, so audio does not continue in the
     * background, and the next play tap builds a fresh player because the field is then null.
     */
    @Override
    protected void onPause()
    {
        super.onPause();
        if (mediaPlayer != null) stopAudioAndCallBacks();
    }

    /**
     * Requires a non-null mediaPlayer. The tick callbacks are removed before release and nulling
     * because mUpdateTimeTask reads mediaPlayer without a check. The UI is then put back to its
     * idle look.
     */
    private void stopAudioAndCallBacks()
    {
        mHandler.removeCallbacks(mUpdateTimeTask);
        mediaPlayer.release();
        mediaPlayer = null;
        binding.seekBarRecitationProgress.setProgress(0);
        binding.btnPlayPause.setImageResource(R.drawable.icon_play_small);
        binding.tvTotalTime.setText("00:00");
        binding.tvCurrentProgressTime.setText("00:00");
    }

    // Refreshes the hiring status when an invitation update is broadcast
    private BroadcastReceiver userStatusReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Passes no loader, so a refresh triggered by the broadcast runs silently and only
            // updates the invite button.
            if (intent.getBooleanExtra("isInvitation", false)) doCallForGetTutorHiringStatus(null);
        }
    };

    /**
     * Sets up the layouts and listeners, then starts the details request only when a connection is
     * available; without one the views keep their layout defaults and the invite buttons stay
     * inert.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tutor_profile);
        // Bundle.getInt yields 0 when the key is absent, so a missing id becomes the string "0",
        // and that string is what every request sends.
        tutorId = getIntent().getExtras().getInt("id") + "";
        realm = Realm.getDefaultInstance();
        appObj = Methods.getAppObject(realm);
        apiServicesRefrence = RetrofitSingleton.getRetrofitWebserviceRefrence();
        if (Methods.isConnectTointernet(mContext)) doCallForGetTutorCompleteDetails();
        Methods.setActionBar(mContext, "Tutor Profile");

        binding.recyclerViewCertification.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerViewIjazahs.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerViewFeedback.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerViewHistory.setLayoutManager(new LinearLayoutManager(mContext));

        binding.btnMessage.setOnClickListener(mContext);
        binding.btnPlayvideo.setOnClickListener(mContext);
        binding.btnAboutViewMore.setOnClickListener(mContext);
        binding.btnPlayPause.setOnClickListener(mContext);

        binding.btnExpandCollapseHistory.setOnClickListener(mContext);
        binding.btnExpandCollapseCertification.setOnClickListener(mContext);
        binding.btnExpandCollapseIjazahs.setOnClickListener(mContext);
        binding.btnExpandCollapseFeedback.setOnClickListener(mContext);
        binding.btnInviteToTeachTop.setOnClickListener(mContext);
        binding.btnInviteToTeach.setOnClickListener(mContext);

        // Registered here and unregistered in onDestroy, so the receiver also hears broadcasts
        // while the activity is paused.
        LocalBroadcastManager.getInstance(this).registerReceiver(userStatusReceiver, new IntentFilter("broadcaster_user_status"));
        findViewById(R.id.tvReportError).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Methods.EmailReport(mContext);
            }
        });
    }

    /**
     * Owns the loader for the whole load. On success it hands the loader to
     * doCallForGetTutorHiringStatus, which dismisses it. On a non-200 response, a parse error or a
     * network failure it is dismissed here with a toast.
     */
    private void doCallForGetTutorCompleteDetails()
    {
        final ProgressDialog dialog = Methods.getLoader(mContext);
        dialog.show();
        try
        {
            JSONObject json = new JSONObject();
            json.put("id", tutorId);

            final Call<ResponseBody> responseCall = apiServicesRefrence.getTutorDetailsApiCall(appObj.getAuthToken(), json.toString());
            Methods.Logs("Report Call: " + responseCall.request().url() + "  " + tutorId);

            responseCall.enqueue(new Callback<ResponseBody>()
            {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
                {
                    try
                    {
                        if (response.code() == 200)
                        {
                            JSONObject json = new JSONObject(response.body().string());

                            // An absent "reported" key counts as not reported, which keeps the
                            // report item visible.
                            reported = json.optBoolean("reported", false);
                            if (menuReported != null) menuReported.setVisible(!reported);

                            tutorObject = new Tutor(json);
                            Methods.loadImageCircular(mContext, tutorObject.getImage_url(), binding.imgUser, tutorObject.getGender());
                            binding.tvName.setText(tutorObject.getName());
                            // Being in a call takes priority over being signed in, so a tutor who
                            // is both shows the busy icon.
                            if (tutorObject.isIn_call())
                                binding.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_bussy, 0, 0, 0);
                            else if (tutorObject.isSigned_in())
                                binding.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_online, 0, 0, 0);
                            else
                                binding.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_offline, 0, 0, 0);

                            if (tutorObject.isDralavik_tested()) binding.imgShield.setVisibility(View.VISIBLE);
                            else binding.imgShield.setVisibility(View.GONE);

                            binding.tvAddress.setText(tutorObject.getCity() + ", " + tutorObject.getCountry());
                            binding.tvOtherDetails.setText(tutorObject.getGender() + " | " + Methods.getAgeFromBirthDate(tutorObject.getBirth_date()) + " yrs | " + tutorObject.getFiqah());
                            binding.tvPerHourRate.setText("US$" + tutorObject.getRate());
                            binding.tvRating.setText(tutorObject.getAverage_rating() + "");
                            binding.tvSessions.setText(tutorObject.getConducted_sessions());
                            binding.tvLanguages.setText(tutorObject.getLanguages());
                            setSkillsUserCanTeach(json.getJSONArray("skill_ratings"));
                            binding.tvAbout.setText(tutorObject.getSummary());

                            // The cards stay in their layout state unless the URL is non-empty and
                            // is not the literal text "null"; the video button later reads the
                            // same URL.
                            if (tutorObject.getRecitation_audio_url().length() > 0 && !tutorObject.getRecitation_audio_url().equals("null"))
                                binding.cardAudio.setVisibility(View.VISIBLE);
                            if (tutorObject.getRecitation_video_url().length() > 0 && !tutorObject.getRecitation_video_url().equals("null"))
                                binding.cardVideo.setVisibility(View.VISIBLE);

                            // getJSONArray throws when a key is missing. That jumps to the catch,
                            // which toasts and dismisses the loader, leaving the header fields
                            // that were already set in place and attaching no adapters.
                            JSONArray certificationsArray = json.getJSONArray("certifications");
                            for (int i = 0; i < certificationsArray.length(); i++)
                                certificationList.add(new TutorCertification(certificationsArray.getJSONObject(i)));

                            JSONArray ijazahsArray = json.getJSONArray("ijazahs");
                            for (int i = 0; i < ijazahsArray.length(); i++)
                                ijazahsList.add(new TutorIjazah(ijazahsArray.getJSONObject(i)));

                            JSONArray deliveredSessionsArray = json.getJSONArray("delivered_sessions");
                            for (int i = 0; i < deliveredSessionsArray.length(); i++)
                                deliveredSessionsList.add(new TutorDeliveredSessions(deliveredSessionsArray.getJSONObject(i)));
                            // The server's order is reversed here, so the last array element
                            // becomes the first feedback row.
                            Collections.reverse(deliveredSessionsList);

                            JSONArray historyArray = json.getJSONArray("employment_histories");
                            for (int i = 0; i < historyArray.length(); i++)
                                historyList.add(new TutorHistory(historyArray.getJSONObject(i)));

                            // The adapters are attached only after all four lists are filled, so
                            // the first layout pass already sees the complete data.
                            binding.recyclerViewCertification.setAdapter(new AdapterCertification());
                            binding.recyclerViewIjazahs.setAdapter(new AdapterIjazahs());
                            binding.recyclerViewFeedback.setAdapter(new AdapterFeedback());
                            binding.recyclerViewHistory.setAdapter(new AdapterHistory());

                            // Passes the still-showing loader on, so it stays up until the hiring
                            // status has also been answered.
                            doCallForGetTutorHiringStatus(dialog);

                            // The review card appears only when latest_review carries a non-zero
                            // rated_by_id; a missing or zero id leaves the card hidden.
                            if (json.has("latest_review")) {
                                JSONObject object = json.getJSONObject("latest_review");
                                if (object.has("rated_by_id") && object.optInt("rated_by_id", 0) != 0)
                                    showTutorLatestReview(new TutorLatestReview(json.getJSONObject("latest_review")));
                            }

                        }
                        else
                        {
                            // Passes the HTTP status to the helper so its toast can reflect the
                            // code.
                            Methods.showToast(mContext, response.code());
                            if (dialog.isShowing()) dialog.dismiss();
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        Methods.showToast(mContext, 0);
                        if (dialog.isShowing()) dialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t)
                {
                    Methods.showToast(mContext, 500);
                    t.printStackTrace();
                    if (dialog.isShowing()) dialog.dismiss();
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Methods.showToast(mContext, 0);
            if (dialog.isShowing()) dialog.dismiss();
        }
    }
    /**
     * Fills and reveals the single latest-review card from the parsed review object.
     */
    private void showTutorLatestReview(TutorLatestReview latestReview) {
        binding.cardReviewer.setVisibility(View.VISIBLE);
        binding.reviewerName.setText(latestReview.getUserName());
        binding.reviewerSkills.setText(latestReview.getSessionTitle());
        binding.reviewerComment.setText(latestReview.getComment());
        binding.reviewerRatting.setRating(latestReview.getRating());
        Methods.loadImageCircular(mContext, latestReview.getUserPicture(),binding.reviewerImage);
    }

    /**
     * The dialog may be null, as with the broadcast refresh. The finally block and onFailure
     * dismiss it on every path, so the loader from the details call cannot stay on screen.
     */
    private void doCallForGetTutorHiringStatus(final ProgressDialog dialog)
    {
        try
        {
            JSONObject json = new JSONObject();
            json.put("tutor_id", tutorId);
            apiServicesRefrence.getTutorInvitationStatusDetailsApiCall(appObj.getAuthToken(), appObj.getUserId(), json.toString()).enqueue(new Callback<ResponseBody>()
            {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
                {
                    try
                    {
                        if (response.code() == 200)
                        {
                            JSONObject json = new JSONObject(response.body().string());
                            responseMessage = json.getString("message");
                            // Matches exact server text: "Hired" greys the button, "Pending" shows
                            // HIRING, and anything else restores INVITE TO TEACH.
                            switch (responseMessage)
                            {
                                case "Hired":
                                    binding.btnInviteToTeach.setText("HIRED");
                                    binding.btnInviteToTeach.setBackgroundResource(R.drawable.aa_bg_button_gray);
                                    binding.btnInviteToTeach.setTextColor(ContextCompat.getColor(mContext, R.color.textColorLight));
                                    break;
                                case "Pending":
                                    binding.btnInviteToTeach.setText("HIRING");
                                    binding.btnInviteToTeach.setBackgroundResource(R.drawable.aa_bg_button_red_light);
                                    binding.btnInviteToTeach.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                                    break;
                                default:
                                    binding.btnInviteToTeach.setBackgroundResource(R.drawable.aa_button);
                                    binding.btnInviteToTeach.setText("INVITE TO TEACH");
                                    binding.btnInviteToTeach.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                                    break;
                            }
                            // The button only becomes visible after a 200 status answer, so a
                            // failed status call leaves it in its layout visibility.
                            binding.btnInviteToTeach.setVisibility(View.VISIBLE);
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    finally
                    {
                        if (dialog != null && dialog.isShowing()) dialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t)
                {
                    t.printStackTrace();
                    if (dialog != null && dialog.isShowing()) dialog.dismiss();
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
        }
    }

    /**
     * Manages two dialogs: its own loader and the reason dialog passed in. Every server response
     * dismisses both, while a network failure dismisses only the loader, leaving the reason dialog
     * open for another try.
     */
    private void doCallForReportTutor(final AlertDialog dialog, String reason)
    {
        final ProgressDialog dialog2 = Methods.getLoader(mContext);
        dialog2.show();
        try
        {
            JSONObject json = new JSONObject();
            json.put("reporter_id", appObj.getUserId());
            json.put("reported_id", tutorId);
            json.put("reason", reason);

            final Call<ResponseBody> responseCall = apiServicesRefrence.getTutorReportAPICall(appObj.getAuthToken(), appObj.getUserId(), json.toString());
            responseCall.enqueue(new Callback<ResponseBody>()
            {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
                {
                    try
                    {
                        // The report item is hidden for any response code. A non-200 answer is
                        // shown as already reported, and a 200 answer shows the server's message.
                        // The dialog is only reachable from the menu, so menuReported is set by
                        // then.
                        menuReported.setVisible(false);
                        if (response.code() == 200)
                        {
                            JSONObject json = new JSONObject(response.body().string());
                            Methods.showToast(mContext, json.getString("message"));
                        }
                        else
                        {
                            Methods.showToast(mContext, "You have already reported!");
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        Methods.showToast(mContext, 0);
                    }
                    finally
                    {
                        dialog2.dismiss();
                        dialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t)
                {
                    Methods.showToast(mContext, 500);
                    t.printStackTrace();
                    dialog2.dismiss();
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Methods.showToast(mContext, 0);
            if (dialog2.isShowing()) dialog2.dismiss();
        }
    }

    /**
     * Not cancelable, so only Cancel or a server response closes it; Submit checks the reason
     * field before sending.
     */
    public void showDialogForReportUser()
    {
        final DialogReportUserBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_report_user, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(mContext).setView(binding.getRoot()).setCancelable(false).show();

        binding.btnCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });

        binding.btnSubmit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Clears any earlier error first, so a corrected entry does not keep showing the
                // old message.
                binding.inputReason.setError(null);
                binding.inputReason.setErrorEnabled(false);
                if (Methods.isEmpty(binding.editReason))
                {
                    binding.inputReason.setError(getResources().getString(R.string.errorEmptyField));
                    binding.editReason.requestFocus();
                }
                else if (Methods.isConnectTointernet(mContext))
                {
                    // Sends the trimmed-free raw text of the field as the reason; when offline the
                    // request is simply not made and the dialog stays open.
                    doCallForReportTutor(dialog, binding.editReason.getText().toString());
                }
            }
        });
    }

    /**
     * Maps skill_id 1 to 4 onto the four skill rows and reveals each one. Unknown ids are ignored,
     * and a repeated id overwrites the earlier row. getLong truncates, so a rating of 4.5 shows as
     * "4/5".
     */
    private void setSkillsUserCanTeach(JSONArray jsonArray) throws JSONException
    {
        for (int i = 0; i < jsonArray.length(); i++)
        {
            switch (jsonArray.getJSONObject(i).getInt("skill_id"))
            {
                case 1:
                    binding.tvMarksRecitation.setText(jsonArray.getJSONObject(i).getLong("rating") + "/5");
                    binding.layoutRecitation.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    binding.tvMarksArabic.setText(jsonArray.getJSONObject(i).getLong("rating") + "/5");
                    binding.layoutArabic.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    binding.tvMarksHifz.setText(jsonArray.getJSONObject(i).getLong("rating") + "/5");
                    binding.layoutHifz.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    binding.tvMarksTajweed.setText(jsonArray.getJSONObject(i).getLong("rating") + "/5");
                    binding.layoutTajweed.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Prepares asynchronously, showing a spinner in place of the play button until ready.
     * MediaPlayer delivers its events on the creating thread's looper, so listeners registered
     * after prepareAsync in this same method are in place before onPrepared runs.
     */
    private void playAudioRecitation()
    {
        try
        {
            mediaPlayer = new MediaPlayer();
            binding.progressAudio.setVisibility(View.VISIBLE);
            binding.btnPlayPause.setVisibility(View.INVISIBLE);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(tutorObject.getRecitation_audio_url());
            mediaPlayer.prepareAsync();

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
            {
                @Override
                public void onPrepared(MediaPlayer mp)
                {
                    binding.progressAudio.setVisibility(View.GONE);
                    binding.btnPlayPause.setVisibility(View.VISIBLE);
                    mediaPlayer.start();
                    binding.btnPlayPause.setImageResource(R.drawable.icon_pause);
                    binding.seekBarRecitationProgress.setProgress(0);
                    // The seek bar works in percent (0 to 100); getProgressPercentage and
                    // progressToTimer convert between percent and milliseconds.
                    binding.seekBarRecitationProgress.setMax(100);
                    updateProgressBar();
                }
            });

            binding.seekBarRecitationProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
            {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}

                @Override
                public void onStartTrackingTouch(SeekBar seekBar)
                {
                    if (mediaPlayer == null) return;
                    // Stops the ticks while the thumb is dragged, so the periodic update does not
                    // pull it back to the playing position.
                    mHandler.removeCallbacks(mUpdateTimeTask);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar)
                {
                    if (mediaPlayer == null) return;
                    mHandler.removeCallbacks(mUpdateTimeTask);
                    // Converts the released thumb percentage into a millisecond position, seeks
                    // there and restarts the ticks.
                    int totalDuration = mediaPlayer.getDuration();
                    int currentPosition = progressToTimer(seekBar.getProgress(), totalDuration);
                    mediaPlayer.seekTo(currentPosition);
                    updateProgressBar();
                }
            });

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
            {
                @Override
                public void onCompletion(MediaPlayer mp)
                {
                    // Finishing the track releases the player and resets the UI, so the next tap
                    // starts playback from the beginning.
                    stopAudioAndCallBacks();
                }
            });
        }
        catch (IOException e)
        {
            e.printStackTrace();
            stopAudioAndCallBacks();
            binding.progressAudio.setVisibility(View.GONE);
            binding.btnPlayPause.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Created on the main thread with the activity, so posted runnables run on the UI thread and
     * may touch views.
     */
    private Handler mHandler = new Handler();

    /**
     * Schedules the first tick 100 ms out; after that the runnable re-posts itself, so one call
     * starts a loop that only removeCallbacks ends.
     */
    public void updateProgressBar()
    {
        mHandler.postDelayed(mUpdateTimeTask, 100);
    }

    /**
     * Reads mediaPlayer without a null check. It depends on every path that nulls the player,
     * which is only stopAudioAndCallBacks, removing this runnable first.
     */
    private Runnable mUpdateTimeTask = new Runnable()
    {
        public void run()
        {
            long totalDuration = mediaPlayer.getDuration();
            long currentDuration = mediaPlayer.getCurrentPosition();
            binding.tvTotalTime.setText("" + milliSecondsToTimer(totalDuration));
            binding.tvCurrentProgressTime.setText("" + milliSecondsToTimer(currentDuration));
            // For example, at 45,900 ms of 180,400 ms the bar is set to 25, and the labels read
            // "0:45" and "3:00".
            int progress = getProgressPercentage(currentDuration, totalDuration);
            binding.seekBarRecitationProgress.setProgress(progress);
            mHandler.postDelayed(this, 100);
        }
    };

    /**
     * A single listener for every button, which tells them apart by reference comparison against
     * the binding's views.
     */
    @Override
    public void onClick(View v)
    {
        if (v == binding.btnMessage)
        {
            // Does nothing until the details response has built tutorObject; the chat screen
            // receives the tutor's id, name, gender and image.
            if (tutorObject != null)
                mContext.startActivity(new Intent(mContext, ActivityChatting.class).putExtra("fromProfile", true).putExtra("otherUserId", tutorObject.getTutorId())
                        .putExtra("otherUserName", tutorObject.getName()).putExtra("otherUserGender",tutorObject.getGender()).putExtra("otherUserImage", tutorObject.getImage_url()));
        }
        else if (v == binding.btnPlayvideo) startActivity(new Intent(mContext, ActivityVideoPlay.class).putExtra("link", tutorObject.getRecitation_video_url()));
        else if (v == binding.btnAboutViewMore)
        {
            // Toggles the summary text and keeps the button label and arrow in step with its
            // expanded state.
            if (binding.tvAbout.isExpanded())
            {
                binding.tvAbout.collapse();
                binding.btnAboutViewMore.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_arraw_down_green, 0);
                binding.btnAboutViewMore.setText("View More");
            }
            else
            {
                binding.tvAbout.expand();
                binding.btnAboutViewMore.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_arraw_up_black, 0);
                binding.btnAboutViewMore.setText("View Less");
            }
        }
        else if (v == binding.btnPlayPause)
        {
            // Cycles three states: with no player it creates and prepares one, a playing player is
            // paused, and a paused one resumes; the icon follows each change.
            if (mediaPlayer == null) playAudioRecitation();
            else if (mediaPlayer.isPlaying()) {
                binding.btnPlayPause.setImageResource(R.drawable.icon_play_small);
                mediaPlayer.pause();
            }
            else {
                binding.btnPlayPause.setImageResource(R.drawable.icon_pause);
                mediaPlayer.start();
            }
        }
        else if (v == binding.btnExpandCollapseHistory)
        {
            // Each section toggles on its list's current visibility, so the state is read from the
            // view rather than stored; the other three sections repeat this pattern.
            if (binding.recyclerViewHistory.getVisibility() == View.VISIBLE)
            {
                Methods.collapseView(binding.recyclerViewHistory, 150);
                binding.btnExpandCollapseHistory.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_arraw_down_green, 0);
            }
            else
            {
                Methods.expandView(binding.recyclerViewHistory, 150);
                binding.btnExpandCollapseHistory.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_arraw_up_black, 0);
            }
        }
        else if (v == binding.btnExpandCollapseCertification)
        {
            if (binding.recyclerViewCertification.getVisibility() == View.VISIBLE)
            {
                Methods.collapseView(binding.recyclerViewCertification, 150);
                binding.btnExpandCollapseCertification.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_arraw_down_green, 0);
            }
            else
            {
                Methods.expandView(binding.recyclerViewCertification, 150);
                binding.btnExpandCollapseCertification.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_arraw_up_black, 0);
            }
        }
        else if (v == binding.btnExpandCollapseIjazahs)
        {
            if (binding.recyclerViewIjazahs.getVisibility() == View.VISIBLE)
            {
                Methods.collapseView(binding.recyclerViewIjazahs, 150);
                binding.btnExpandCollapseIjazahs.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_arraw_down_green, 0);
            }
            else
            {
                Methods.expandView(binding.recyclerViewIjazahs, 150);
                binding.btnExpandCollapseIjazahs.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_arraw_up_black, 0);
            }
        }
        else if (v == binding.btnExpandCollapseFeedback)
        {
            if (binding.recyclerViewFeedback.getVisibility() == View.VISIBLE)
            {
                Methods.collapseView(binding.recyclerViewFeedback, 150);
                binding.btnExpandCollapseFeedback.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_arraw_down_green, 0);
            }
            else
            {
                Methods.expandView(binding.recyclerViewFeedback, 150);
                binding.btnExpandCollapseFeedback.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_arraw_up_black, 0);
            }
        }
        else if (v == binding.btnInviteToTeach || v == binding.btnInviteToTeachTop)
        {
            // Requires both the details and the status answers. The status extra is false only
            // when the message is "Pending", which includes after a booking result set it locally.
            if (tutorObject != null && responseMessage.length() > 0)
                startActivityForResult(new Intent(mContext, ActivityBookALesson.class).putExtra("id", tutorId)
                .putExtra("name", tutorObject.getName()).putExtra("rate", "US$" + tutorObject.getRate() + "/hour")
                .putExtra("skills", tutorObject.getSkillsArray()).putExtra("status", !responseMessage.equals("Pending")).putExtra("timeZone", tutorObject.getTime_zone()),
                        REQUEST_CODE_FOR_INVITE_TUTOR);
        }
    }

    /**
     * Opens a full-screen, cancelable dialog whose close button also dismisses it, and loads the
     * image with a progress bar shown.
     */
    public void showDialogForViewIjazahDocument(String url)
    {
        final DialogViewIjazahDocumentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_view_ijazah_document, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.dialogFullScreenTheme).setView(binding.getRoot()).setCancelable(true)
                .show();

        binding.btnClose.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
        Methods.loadImage(mContext, url, binding.imageView, binding.progressBar);
    }

    /**
     * Binds delivered sessions as feedback rows: title, rating, comment and start date and year,
     * in the reversed order set by the details callback.
     */
    public class AdapterFeedback extends RecyclerView.Adapter<AdapterFeedback.ViewHolder>
    {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
        {
            return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adp_feedback, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int i)
        {
            holder.binding.tvSkills.setText(deliveredSessionsList.get(i).getTitle());
            holder.binding.ratingBar.setRating(deliveredSessionsList.get(i).getRating());
            holder.binding.tvComment.setText(deliveredSessionsList.get(i).getComment());
            holder.binding.tvDate.setText(deliveredSessionsList.get(i).getStartDate());
            holder.binding.tvYear.setText(deliveredSessionsList.get(i).getStartYear());
        }

        @Override
        public int getItemCount()
        {
            return deliveredSessionsList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder
        {
            private AdpFeedbackBinding binding;

            public ViewHolder(AdpFeedbackBinding binding)
            {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    /**
     * Shows one row per certification with its title and date, read from certificationList.
     */
    public class AdapterCertification extends RecyclerView.Adapter<AdapterCertification.ViewHolder>
    {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
        {
            return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adp_certification, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int i)
        {
            holder.binding.tvTitle.setText(certificationList.get(i).getTitle());
            holder.binding.tvDate.setText(certificationList.get(i).getDate());
        }

        @Override
        public int getItemCount()
        {
            return certificationList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder
        {
            private AdpCertificationBinding binding;

            public ViewHolder(AdpCertificationBinding binding)
            {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    /**
     * Shows each ijazah with a document thumbnail; tapping the thumbnail opens the full-screen
     * viewer for that document.
     */
    public class AdapterIjazahs extends RecyclerView.Adapter<AdapterIjazahs.ViewHolder>
    {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
        {
            return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adp_ijazah, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int i)
        {
            holder.binding.tvTitle.setText(ijazahsList.get(i).getTitle());
            holder.binding.tvDate.setText(ijazahsList.get(i).getDate());
            holder.binding.tvDetails.setText(ijazahsList.get(i).getDetail());
            Methods.loadImage(mContext, ijazahsList.get(i).getIjazah_document_url(), holder.binding.imgDocument);

            holder.binding.tvDate.setText(ijazahsList.get(i).getDate());
            holder.binding.imgDocument.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Looks up the item by getAdapterPosition at click time instead of the bound
                    // index, so a recycled holder opens the document for the row it currently
                    // shows.
                    showDialogForViewIjazahDocument(ijazahsList.get(holder.getAdapterPosition()).getIjazah_document_url());
                }
            });
        }

        @Override
        public int getItemCount()
        {
            return ijazahsList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder
        {
            private AdpIjazahBinding binding;

            public ViewHolder(AdpIjazahBinding binding)
            {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    /**
     * Shows employer and period, replacing the end date with "Present" when the entry is marked as
     * current.
     */
    public class AdapterHistory extends RecyclerView.Adapter<AdapterHistory.ViewHolder>
    {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
        {
            return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adp_history, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int i)
        {
            holder.binding.tvTitle.setText(historyList.get(i).getEmployer_name());
            holder.binding.tvDate.setText(historyList.get(i).getFrom() + " to " + (historyList.get(i).isPresent() ? "Present" : historyList.get(i).getTo()));
        }

        @Override
        public int getItemCount()
        {
            return historyList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder
        {
            private AdpHistoryBinding binding;

            public ViewHolder(AdpHistoryBinding binding)
            {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    /**
     * Hours appear only when non-zero, and minutes are not padded. For example, 3,725,000 ms gives
     * hours 1, minutes 125,000/60,000 = 2 and seconds 5, so "1:2:05"; 65,000 ms gives "1:05".
     */
    public String milliSecondsToTimer(long milliseconds)
    {
        String finalTimerString = "";
        String secondsString = "";

        int hours = (int) (milliseconds / (1000 * 60 * 60));
        int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);

        if (hours > 0) finalTimerString = hours + ":";
        if (seconds < 10) secondsString = "0" + seconds;
        else secondsString = "" + seconds;
        finalTimerString = finalTimerString + minutes + ":" + secondsString;
        return finalTimerString;
    }

    /**
     * Both times are truncated to whole seconds before dividing. For example, 45,900 of 180,400 ms
     * becomes 45/180 × 100 = 25.
     */
    public int getProgressPercentage(long currentDuration, long totalDuration)
    {
        Double percentage = (double) 0;
        long currentSeconds = (int) (currentDuration / 1000);
        long totalSeconds = (int) (totalDuration / 1000);
        percentage = (((double) currentSeconds) / totalSeconds) * 100;
        return percentage.intValue();
    }

    /**
     * The inverse of getProgressPercentage, also at whole-second precision. For example, progress
     * 25 of 180,400 ms becomes 180 s × 0.25 = 45 s, returned as 45,000 ms.
     */
    public int progressToTimer(int progress, int totalDuration)
    {
        int currentDuration = 0;
        totalDuration = totalDuration / 1000;
        currentDuration = (int) ((((double) progress) / 100) * totalDuration);
        return currentDuration * 1000;
    }

    /**
     * A successful booking marks the tutor as Pending locally without asking the server again,
     * matching what the status call would show for "Pending".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_FOR_INVITE_TUTOR)
        {
            binding.btnInviteToTeach.setText("HIRING");
            binding.btnInviteToTeach.setBackgroundResource(R.drawable.aa_bg_button_red_light);
            binding.btnInviteToTeach.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            responseMessage = "Pending";
        }
    }

    /**
     * Pairs with onCreate: it unregisters the status receiver and closes the Realm instance opened
     * there.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(userStatusReceiver);
        if (realm != null) realm.close();
    }
}
