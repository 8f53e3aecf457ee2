/*
 * Runs one voice call screen, either placing an outgoing call or answering an incoming one, and
 * opens the classroom screen once the call is accepted. onCreate wakes the screen over the lock
 * screen, reads the logged-in user from Realm, switches audio to in-call mode, binds four Pusher
 * events named after this user's id, then parses the "data" extra and takes the incoming branch
 * when "fromService" is true and the outgoing branch otherwise. Both branches play a looping tone.
 * Server calls report initiate, cancel, decline and no-answer, while timers, button taps and
 * Pusher events decide when the screen closes. onDestroy removes the timers and releases Pusher,
 * the media player and Realm.
 */
package com.dralavik.ui.activity;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.Channel;
import com.pusher.client.channel.SubscriptionEventListener;
import com.dralavik.R;
import com.dralavik.databinding.ActivityDoCallBinding;
import com.dralavik.databinding.DialogConfirmationBinding;

import io.realm.Realm;

import models.AppObj;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import singleton.RetrofitSingleton;

import utils.Methods;
import utils.WebServices;

public class ActivityDoCall extends AppCompatActivity {

    /**
     * Points at this activity so anonymous listeners can use it as a Context, where `this` would
     * refer to the listener itself.
     */
    private ActivityDoCall mContext;
    private ActivityDoCallBinding binding;

    /**
     * Holds the looping dial tone or ringtone. It stays null until dialCall or callReceiving
     * creates it, so the lifecycle methods check for null first.
     */
    private MediaPlayer mediaPlayer;
    private AudioManager audioManager;

    private AppObj appObj;
    private WebServices apiServicesRefrence;
    private Pusher pusher;
    private Realm mRealm;

    /**
     * Timer for an unanswered call. The incoming branch creates it at once and reports no answer
     * after 10 seconds. The outgoing branch creates it only after a 200 from the initiate request
     * and cancels after 30 seconds. The handler can be null, so callers guard before removing the
     * runnable.
     */
    private Handler handler;
    private Runnable runnableForNoAnswer;

    /**
     * Delays closing the screen after a declined message (2 seconds) or a no-answer message (10
     * seconds). The runnable is kept in a field so onDestroy can remove it.
     */
    private Handler handlerFinishActivity;
    private Runnable runnableFinishActivity;

    private final String CHANNEL_FOR_DASHBOARD = "dashboard";

    /**
     * Filled from the "caller_*" keys of the data extra on both branches. otherUserID stays a
     * String and is parsed to an int only when the chat screen is opened.
     */
    private String otherUserName, otherUserImage, otherUserGender, otherUserID;
    /**
     * Only the microphone button flips this flag and its icon. goToClassroom passes it on, and
     * nothing here mutes audio.
     */
    private boolean isMute = false;

    private String video_session_id, video_session_token, sessionId, sessionTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Window window = getWindow();

        // These flags let an incoming call show and wake the device even while it is locked.
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mContext = this;
        binding = DataBindingUtil.setContentView(ActivityDoCall.this, R.layout.activity_do_call);

        // This Realm instance stays open for the activity's lifetime and is closed in onDestroy.
        // appObj supplies the user id and auth token that every request and event name uses.
        mRealm = Realm.getDefaultInstance();
        appObj = Methods.getAppObject(mRealm);

        handlerFinishActivity = new Handler();

        audioManager = ((AudioManager) getSystemService(AUDIO_SERVICE));
        // In-call mode lasts until onPause sees the activity finishing. With it, the dial tone on
        // STREAM_VOICE_CALL plays through the earpiece unless the speaker is toggled on.
        audioManager.setMode(AudioManager.MODE_IN_CALL);

        apiServicesRefrence = RetrofitSingleton.getRetrofitWebserviceRefrence();

        PusherOptions options = new PusherOptions();
        utils.Settings.pusherServer(options, getResources().getString(R.string.pusherCluser));
        pusher = new Pusher(getResources().getString(R.string.pusherAPIKey), options);

        // All four events share the one "dashboard" channel. Each event name starts with this
        // user's id, so only events meant for this user reach these listeners.
        Channel channel = pusher.subscribe(CHANNEL_FOR_DASHBOARD);

        // The other side ended the call, so the screen closes directly from the event callback.
        channel.bind(appObj.getUserId() + "_cancel_call", new SubscriptionEventListener() {
            @Override
            public void onEvent(String channelName, String eventName, final String data) {

                finish();
            }
        });

        channel.bind(appObj.getUserId() + "_call_declined", new SubscriptionEventListener() {
            @Override
            public void onEvent(String channelName, String eventName, final String data) {

                // Posted to the UI thread because the handler changes views and timers, while
                // Pusher delivers events on its own thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        stopRingingAndShowDeclinedMessage();
                    }
                });
            }
        });

        channel.bind(appObj.getUserId() + "_no_answer", new SubscriptionEventListener() {
            @Override
            public void onEvent(String channelName, String eventName, final String data) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        stopRingingAndShowNoAnswerMessage();
                    }
                });
            }
        });

        // Used on the caller side. The callee accepted, so the classroom opens with doCall false.
        channel.bind(appObj.getUserId() + "_call_accepted", new SubscriptionEventListener() {
            @Override
            public void onEvent(String channelName, String eventName, final String data) {

                goToClassroom(false);
            }
        });

        // Connecting happens only after all bindings are in place, so no event arrives before its
        // listener exists.
        pusher.connect();

        try {

            // Any missing key, or a missing data extra, throws into the catch below, which shows a
            // toast with code 0 and closes. Only the gender falls back to a default, "male". The
            // session id sits inside a nested object under the key "sesson".
            JSONObject jsonObjectData = new JSONObject(getIntent().getStringExtra("data"));
            otherUserID = jsonObjectData.getString("caller_id");
            otherUserName = jsonObjectData.getString("caller");
            otherUserImage = jsonObjectData.getString("caller_photo");
            otherUserGender = jsonObjectData.optString("caller_gender", "male");
            sessionTitle = jsonObjectData.getString("title");
            sessionId = jsonObjectData.getJSONObject("sesson").getString("id");

            // The flag is true when a service starts this screen for an incoming call. Any other
            // start means this user is dialing.
            if (getIntent().getBooleanExtra("fromService", false)) {

                callReceiving();

            } else {

                dialCall();
            }

        } catch (Exception e) {

            e.printStackTrace();
            showErrorAndCloseActivity(0);
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // The handler is null when the incoming branch never ran and the initiate request never
        // returned 200.
        if (handler != null) {

            // Removing the runnable stops a pending no-answer report or automatic cancel from
            // firing after the screen is gone.
            handler.removeCallbacks(runnableForNoAnswer);
        }

        pusher.unsubscribe(CHANNEL_FOR_DASHBOARD);
        pusher.disconnect();

        if (runnableFinishActivity != null) {

            handlerFinishActivity.removeCallbacks(runnableFinishActivity);
        }

        // Turns the speaker back off in case the sound button left it on.
        audioManager.setSpeakerphoneOn(false);

        if (mediaPlayer != null) {

            if (mediaPlayer.isPlaying()) {

                mediaPlayer.stop();
            }

            mediaPlayer.release();
        }

        mRealm.close();
    }

    @Override
    protected void onPause() {

        super.onPause();

        if (mediaPlayer != null) {

            // The tone keeps playing through a pause unless the activity is finishing.
            if (mediaPlayer.isPlaying() && isFinishing()) {

                mediaPlayer.stop();
            }
        }

        // The call's audio mode ends with the screen. This runs before the classroom that an
        // accepted call opens sets its own.
        if (isFinishing()) {

            audioManager.setMode(AudioManager.MODE_NORMAL);
        }

        if (handler != null) {

            // The unanswered-call timer is removed on every pause, and onResume does not post it
            // again.
            handler.removeCallbacks(runnableForNoAnswer);
        }
    }

    @Override
    protected void onResume() {

        super.onResume();

        if (mediaPlayer != null) {

            // On the first resume after onCreate, this is what starts the tone prepared there.
            // Later it resumes the tone after a pause.
            mediaPlayer.start();
        }
    }

    /**
     * Shown when the callee declines. It replaces the status text, stops the tone, and closes the
     * screen 2 seconds later so the message can be read.
     */
    private void stopRingingAndShowDeclinedMessage() {

        binding.tvCallStatus.setText(otherUserName + " has declined the call.");

        if (mediaPlayer.isPlaying()) {

            mediaPlayer.stop();
        }

        runnableFinishActivity = new Runnable() {
            @Override
            public void run() {

                finish();
            }
        };

        handlerFinishActivity.postDelayed(runnableFinishActivity, 2 * 1000);
    }

    /**
     * Shown when the callee does not answer. The status text gets a tappable link that opens a
     * chat with that user. If the link is not tapped, the screen closes after 10 seconds.
     */
    private void stopRingingAndShowNoAnswerMessage() {

        SpannableString spannableStringCaller = new SpannableString(otherUserName +
                " is unavailable at the moment.\nYou can send a message.");

        ClickableSpan clickableSpanForCaller = new ClickableSpan() {
            @Override
            public void onClick(View view) {

                // The chat screen receives the id as an int, so a non-numeric caller_id would
                // throw NumberFormatException here.
                startActivity(new Intent(mContext, ActivityChatting.class)
                        .putExtra("otherUserId", Integer.parseInt(otherUserID))
                        .putExtra("otherUserName", otherUserName)
                        .putExtra("otherUserGender", otherUserGender)
                        .putExtra("otherUserImage", otherUserImage));

                // Closes the call screen so going back from the chat does not return to it.
                finish();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint tp) {
                super.updateDrawState(tp);
                // Draws the link in the app's dark text color instead of the default link color.
                tp.setColor(ContextCompat.getColor(mContext, R.color.textColorDark));
            }
        };

        // Makes the word "message" clickable, leaving out the trailing period
        spannableStringCaller.setSpan(clickableSpanForCaller, spannableStringCaller.length() - 8,
                spannableStringCaller.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvCallStatus.setText(spannableStringCaller);
        // Without LinkMovementMethod the TextView ignores taps on the ClickableSpan.
        binding.tvCallStatus.setMovementMethod(LinkMovementMethod.getInstance());

        if (mediaPlayer.isPlaying()) {

            mediaPlayer.stop();
        }

        runnableFinishActivity = new Runnable() {
            @Override
            public void run() {

                finish();
            }
        };

        handlerFinishActivity.postDelayed(runnableFinishActivity, 10 * 1000);
    }

    /**
     * Sets up the caller's screen. It shows the ongoing-call layout, loops the dial tone, wires
     * the cancel, speaker and microphone buttons, and sends the initiate request last, once the
     * buttons are live.
     */
    private void dialCall() throws Exception {

        binding.layOnGoing.setVisibility(View.VISIBLE);

        AssetFileDescriptor afd = getResources().openRawResourceFd(R.raw.dialer);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        mediaPlayer.setLooping(true);
        mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        // The descriptor can be closed once setDataSource returns, because the player no longer
        // needs it.
        afd.close();
        mediaPlayer.prepare();

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {

                mp.start();
            }
        });

        Methods.loadImageSquare(mContext, otherUserImage, binding.imgUser);
        binding.tvUserName.setText(otherUserName);

        binding.btnCallCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {

                    // The cancel request is sent and the screen closes without waiting for a
                    // reply, because the callbacks of doCallForCancel ignore the result.
                    doCallForCancel();
                    finish();

                } catch (JSONException e) {

                    e.printStackTrace();
                    showErrorAndCloseActivity(0);
                }
            }
        });

        binding.btnSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reads the current speaker state from AudioManager rather than a field, so the
                // icon always follows the real routing.
                if (audioManager.isSpeakerphoneOn()) {

                    audioManager.setSpeakerphoneOn(false);
                    binding.btnSound.setImageResource(R.drawable.icon_call_volume_off);

                } else {

                    audioManager.setSpeakerphoneOn(true);
                    binding.btnSound.setImageResource(R.drawable.icon_call_volume);
                }
            }
        });

        binding.btnMicrophone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isMute) {

                    isMute = false;
                    binding.btnMicrophone.setImageResource(R.drawable.icon_call_microphone);

                } else {

                    isMute = true;
                    binding.btnMicrophone.setImageResource(R.drawable.icon_call_microphone_off);
                }
            }
        });

        doCallInitiate();
    }

    /**
     * Sets up the callee's screen. It shows the incoming layout with the caller's photo, name and
     * session title, loops the ringtone on the default stream, wires accept and decline, and
     * starts a 10-second timer that reports no answer.
     */
    private void callReceiving() throws Exception {

        binding.layIncomming.setVisibility(View.VISIBLE);

        Methods.loadImageCircular(mContext, otherUserImage, binding.imgUSerCircled, otherUserGender);
        Methods.loadImageSquare(mContext, otherUserImage, binding.imgUserCaller);

        binding.tvUserNameCaller.setText(otherUserName);
        binding.tvCallStatusInc.setText("wants to have a call for " + sessionTitle + " session");

        AssetFileDescriptor afd = getResources().openRawResourceFd(R.raw.ringtone);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setLooping(true);
        mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        afd.close();
        mediaPlayer.prepare();

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {

                mp.start();
            }
        });

        binding.btnCallAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // handler is assigned further down in this method, before onCreate returns, so it
                // is never null by the time a tap can arrive.
                handler.removeCallbacks(runnableForNoAnswer);
                // Used on the callee side. doCall true tells the classroom screen that this user
                // accepted the call.
                goToClassroom(true);
            }
        });

        binding.btnCallDeclined.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {

                    handler.removeCallbacks(runnableForNoAnswer);
                    doCallForDeclined();
                    finish();

                } catch (JSONException e) {

                    e.printStackTrace();
                    showErrorAndCloseActivity(0);
                }
            }
        });

        handler = new Handler();
        runnableForNoAnswer = new Runnable() {
            public void run() {

                try {

                    // On a 200 this request also closes the screen. A JSON error closes it with
                    // code 0.
                    doCallForNoAnswer();

                } catch (JSONException e) {

                    e.printStackTrace();
                    showErrorAndCloseActivity(0);
                }
            }
        };

        handler.postDelayed(runnableForNoAnswer, 10000);
    }

    /**
     * Tells the server to start the call. It sends the session and the callee's id as a JSON
     * string, together with the auth token and user id. A 200 starts the 30-second automatic
     * cancel. A 422 shows the package dialog. Any other status shows a toast with that code and
     * closes, and a network failure does the same with 500.
     */
    private void doCallInitiate() throws JSONException {

        JSONObject jsonObjectParams = new JSONObject();

        jsonObjectParams.put("session_id", sessionId);
        jsonObjectParams.put("listener_id", otherUserID);

        Call<ResponseBody> call = apiServicesRefrence.getAPIForInitiateCall(appObj.getAuthToken(),
                appObj.getUserId(), jsonObjectParams.toString());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.code() == 200) {

                    handler = new Handler();
                    runnableForNoAnswer = new Runnable() {
                        public void run() {

                            try {

                                // Nobody answered within 30 seconds, so the call is cancelled on
                                // the server and the screen closes.
                                doCallForCancel();
                                finish();

                            } catch (JSONException exception) {

                                exception.printStackTrace();
                                showErrorAndCloseActivity(0);
                            }
                        }
                    };

                    handler.postDelayed(runnableForNoAnswer, 30 * 1000);

                } else if (response.code() == 422) {

                    showDialogForError();

                } else {

                    showErrorAndCloseActivity(response.code());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                showErrorAndCloseActivity(500);
            }
        });
    }

    /**
     * Fire-and-forget request that reports the caller hung up. It names the other user as
     * listener_id because that user is the callee.
     */
    private void doCallForCancel() throws JSONException {

        JSONObject jsonObjectParams = new JSONObject();

        jsonObjectParams.put("session_id", sessionId);
        jsonObjectParams.put("listener_id", otherUserID);

        Call<ResponseBody> call = apiServicesRefrence.getAPIForCancelCall
                (appObj.getAuthToken(), appObj.getUserId(), jsonObjectParams.toString());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {


            }
        });
    }

    /**
     * Reports that this callee did not answer. The other user goes in as caller_id. The screen
     * closes on a 200 and shows a toast with the status otherwise.
     */
    private void doCallForNoAnswer() throws JSONException {

        JSONObject jsonObjectParams = new JSONObject();

        jsonObjectParams.put("session_id", sessionId);
        jsonObjectParams.put("caller_id", otherUserID);

        Call<ResponseBody> call = apiServicesRefrence.getAPIForNoAnswerCall
                (appObj.getAuthToken(), appObj.getUserId(), jsonObjectParams.toString());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.code() == 200) {

                    finish();

                } else {

                    showErrorAndCloseActivity(response.code());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                showErrorAndCloseActivity(500);
            }
        });
    }

    /**
     * Fire-and-forget request that reports the decline. The caller learns of it through its own
     * "_call_declined" event.
     */
    private void doCallForDeclined() throws JSONException {

        JSONObject jsonObjectParams = new JSONObject();

        jsonObjectParams.put("session_id", sessionId);
        jsonObjectParams.put("caller_id", otherUserID);

        Call<ResponseBody> call = apiServicesRefrence.getAPIForDeclinedCall
                (appObj.getAuthToken(), appObj.getUserId(), jsonObjectParams.toString());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {


            }
        });
    }

    /**
     * Callers pass 0 for local JSON errors, 500 for network failures, and the HTTP status
     * otherwise.
     */
    private void showErrorAndCloseActivity(int code) {

        Methods.showToast(mContext, code);
        finish();
    }

    /**
     * Shown when initiate returns 422. The dialog cannot be cancelled, so OK is the only way out,
     * and it also closes the call screen. A student is told to buy a plan, and any other user is
     * told the named student lacks a package.
     */
    public void showDialogForError() {

        // This local binding shadows the activity's binding field.
        DialogConfirmationBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext), R.layout.dialog_confirmation, null, false);

        AlertDialog confirmationDialog = new AlertDialog.Builder(mContext).
                setView(binding.getRoot()).setCancelable(false).show();

        binding.tvTitle.setText("Classroom Package");
        binding.tv.setGravity(Gravity.CENTER);

        if (appObj.isStudent())
            binding.tv.setText("You do not have an active Classroom plan. Please " +
                    "purchase one from the Plans and Pricing page.");
        else {

            binding.tv.setText(otherUserName + " does not have an active package to use Dralavik. " +
                    "Please ask your student to purchase a Classroom package to continue.");
        }

        binding.btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                confirmationDialog.dismiss();

                finish();
            }
        });
    }

    /**
     * Hands the call to the classroom screen, passing the session, the other user's details and
     * the mute flag. Calling finish first still lets startActivity run. The finishing onPause then
     * resets the audio mode, as the existing comment there describes.
     */
    private void goToClassroom(boolean doCall) {

        finish();

        startActivity(new Intent(mContext, ActivityClassroom.class)
                .putExtra("doCall", doCall)
                .putExtra("sessionId", sessionId)
                .putExtra("caller_name", otherUserName)
                .putExtra("caller_image", otherUserImage)
                .putExtra("caller_id", otherUserID)
                .putExtra("isMute", isMute));
    }

    // Back navigation is disabled while a call screen is shown
    @Override
    public void onBackPressed() {


    }
}
