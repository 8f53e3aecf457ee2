/*
 * Runs a live one-to-one classroom between a tutor and a student: an OpenTok video call, a sliding
 * chat panel, and four pager tabs (Quran, Whiteboard, Qaida, Uploads) kept in step with the other
 * side. Outside demo mode, startup is a chain of asynchronous steps: refresh the user record, work
 * out the allowed class length, accept or fetch the call session, check runtime permissions, then
 * bind Pusher events and connect the OpenTok session. Local changes go to the server through
 * Retrofit calls that name the other user as listener_id. The other side's changes arrive as
 * Pusher events and are applied to the fragments on the UI thread. The sessionEnded flag is set
 * once an end begins, and it keeps the disconnect, error and timer callbacks from starting a
 * second end sequence.
 */
package com.dralavik.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.opentok.android.BaseVideoRenderer;
import com.opentok.android.Connection;
import com.opentok.android.OpentokError;
import com.opentok.android.Publisher;
import com.opentok.android.PublisherKit;
import com.opentok.android.Session;
import com.opentok.android.Stream;
import com.opentok.android.Subscriber;
import com.opentok.android.SubscriberKit;
import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.Channel;
import com.pusher.client.channel.SubscriptionEventListener;
import com.pusher.client.connection.ConnectionEventListener;
import com.pusher.client.connection.ConnectionStateChange;
import com.dralavik.R;
import com.dralavik.databinding.ActivityClassroomBinding;
import com.dralavik.databinding.AdpTabsClassroomBinding;
import com.dralavik.databinding.DialogAddFileNameBinding;
import com.dralavik.databinding.DialogConfirmationBinding;
import com.dralavik.databinding.DialogSendHomeworkBinding;
import com.dralavik.ui.custom.ScreensharingCapturer;
import com.dralavik.ui.fragments.FragmentChatting;
import com.dralavik.ui.fragments.FragmentClassroomHomeFileLoad;
import com.dralavik.ui.fragments.FragmentClassroomHomeFileUploads;
import com.dralavik.ui.fragments.FragmentClassroomHomeQaida;
import com.dralavik.ui.fragments.FragmentClassroomHomeQuran;
import com.dralavik.ui.fragments.FragmentClassroomHomeWhiteboard;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;
import java.util.TimeZone;

import models.AppObj;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import singleton.RetrofitSingleton;

import utils.AnalyticsEvents;
import utils.Methods;
import utils.WebServices;

/**
 * Acts as its own listener for clicks and for OpenTok session, publisher, subscriber and video
 * events, so every SDK callback below arrives on this activity. The public doCallFor methods are
 * entry points through which other code pushes a change to the other user.
 */
public class ActivityClassroom extends AppCompatActivity implements View.OnClickListener, Session.SessionListener, PublisherKit.PublisherListener, SubscriberKit.SubscriberListener, SubscriberKit.VideoListener {
    private ActivityClassroomBinding binding;
    /**
     * Second publisher, whose video comes from a ScreensharingCapturer over the main layout. It is
     * built in onConnected and swapped with mPublisher by startAndStopShareScreen, so only one of
     * the two is published at a time.
     */
    private Publisher mPublisherScreen;
    private Session mOpenTokSession;
    private String openTokSessionId, openTokToken;
    /**
     * Kept as a field because onConnected builds both publishers from it. The camera publisher is
     * built first, then the screen publisher after a capturer is added, so both share the same
     * audioTrack choice.
     */
    private Publisher.Builder mBuilder;

    private Publisher mPublisher;
    /**
     * Set by onStreamReceived for the other user's stream and cleared by onStreamDropped.
     */
    private Subscriber mSubscriber;
    private Pusher pusher;
    private LocalBroadcastManager broadcaster;

    private ActivityClassroom mContext;
    private AppObj appObj;
    private MenuItem action_send_message;
    private WebServices apiServicesRefrence;
    private TextView tv_title;
    private String otherUserID, otherUserName, sessionId;


    //fragments
    private FragmentChatting fragChatting;
    private FragmentClassroomHomeQuran fragQuran;
    private FragmentClassroomHomeQaida fragQaida;
    private FragmentClassroomHomeWhiteboard fragWhiteBoard;
    private FragmentClassroomHomeFileUploads fragUploadedFiles;


    private AudioManager audioManager;
    private Handler handler;
    /**
     * Both run on handler. The first ends the session if no stream has arrived within 60 s; the
     * second drives the parental watch start and stop cycle. onDestroy removes both.
     */
    private Runnable runnableForAutoCancellSessionAfterSomeTime, runnableForParentalWatch;
    private Animation myFadeInOutAnimation;
    private CountDownTimer classTimer;

    /**
     * Set to true just before a Pusher-driven tab switch, so onPageSelected does not send that
     * switch back to the server. onPageSelected resets it after each page change.
     */
    private boolean fromTabListner;
    private final String ON_ERROR_OCCURED_MESSAGE_TIME_USEDUP = "Opps! it looks like you have used up your classroom time.";
    private final String ON_ERROR_OCCURED_MESSAGE = "We are sorry the call cannot be started. Please try again later.";
    private final String ON_ERROR_OCCURED_MESSAGE_CONNECTION = "We are sorry a connection error occurred. Please try again later.";
    private final String ON_ERROR_OCCURED_MESSAGE_CONNECTION_OTHER_USER = "Opps! it looks like a connection error occurred.";
    private final String UnKNOWN_ERROR_OCCURED = "An unknown error occurred connecting. We are sorry call cannot be started, Please try again later.";
    private final String END_SESSION_MESSAGE = "Classroom session ended!";
    /**
     * Pager pages in tab order: index 0 Quran, 1 Whiteboard, 2 Qaida, 3 Uploads. This matches the
     * tab ids #A to #D used in updateSelectedTab and onPageSelected.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * True while a file preview fragment fills containersss. Back press, the pager adapter and
     * LoadLoaderImage each clear or replace it.
     */
    private boolean isChieldLoaded = false;
    private final String CHANNEL_FOR_CLASSROOM = "classroom";
    private int PERMISSION_CODE = 90;
    /**
     * Becomes true on the first received stream. It starts the class timer once, and it tells the
     * 60 s auto-cancel runnable that the call did connect.
     */
    private boolean callInitiated = false;
    /**
     * Class length limit in milliseconds: 1801 * 1000 = 1,801,000 ms, that is 30 minutes and 1
     * second. calculateTotalClassroomTime resets it to this value and may lower it for students.
     */
    private long totalTime = 1801 * 1000;
    /**
     * Tutor-side states mirrored in the overlay menu titles. Outside demo mode, the first two
     * change only after the server confirms the request. sessionEnded guards the end sequence
     * against repeats.
     */
    private boolean isOtherUserQuranVisible = true, isClassroomControlDisabled = false, sessionEnded = false;
    public boolean isStudent = false;
    /**
     * isChatLayoutVisible and isCameraLayoutVisible track whether the sliding panels are up.
     * canDoArchiving and canDoParentalWatch come from the subscription in
     * calculateTotalClassroomTime. While isStudentControlEnabled is false, local tab changes are
     * not sent.
     */
    public boolean isInDemo = false, isChatLayoutVisible = false, isCameraLayoutVisible = false,
            canDoArchiving = false, canDoParentalWatch = false, isStudentControlEnabled = true;
    /**
     * isLessonRecording changes only when the start or stop request returns 200, except in demo
     * mode, where it flips locally.
     */
    private boolean isScreenSharing = false, isLessonRecording = false;
    /**
     * Archive ids returned by the start recording call and needed by the matching stop call. Each
     * is empty while no recording of that kind is running.
     */
    private String archiveId = "", parentalVideoId = "";
    /**
     * Source of the random delay in setNextParentalWatchVideoTime.
     */
    Random rundomNumberGenerator = new Random();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_classroom, menu);
        // In demo mode the toolbar has no send-message action.
        action_send_message = menu.findItem(R.id.action_send_message);
        if (isInDemo)
            action_send_message.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Slides the chat panel up by returning its translation to 0 and marks it visible. Because
        // isChatLayoutVisible is now true, checkAndVisibleMessageCounter then hides the unread
        // badge and resets it to 0.
        if (item.getItemId() == R.id.action_send_message) {
            binding.layMessages.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2));
            isChatLayoutVisible = true;
            fragChatting.setMessageCount();
            checkAndVisibleMessageCounter(true);
        } else if (item.getItemId() == R.id.action_end_session) {
            // Demo mode has no server session, so the end dialog is shown at once over the
            // progress overlay. Otherwise the user confirms first, and doCallForEndSession runs
            // with homework allowed.
            if (isInDemo) {
                binding.layProgress.setVisibility(View.VISIBLE);
                binding.layProgressData.setVisibility(View.GONE);
                showMEssageBoxOfEndSession(END_SESSION_MESSAGE, false);
            } else
                Methods.Confirmation_MessageYesNo(mContext, "Are you sure you want to end the class?", (dialog, which) -> doCallForEndSession(true, END_SESSION_MESSAGE));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Schedules the next parental watch recording after a random number of minutes.
     */
    private void setNextParentalWatchVideoTime(boolean isStart) {
        // Picks a delay of 2 to 5 minutes before the first recording (nextInt(4) gives 0 to 3) and
        // 5 to 8 minutes between later ones. For example, nextInt returning 1 gives 3 minutes at
        // start, or 6 minutes afterwards.
        int time = 0;
        if (isStart)
            time = rundomNumberGenerator.nextInt(4) + 2;
        else
            time = rundomNumberGenerator.nextInt(4) + 5;
        runnableForParentalWatch = new Runnable() {
            @Override
            public void run() {
                doCallForStartAndStopRecording(true, true);
            }
        };
        // The delay is converted to milliseconds: a time of 3 gives 3 * 60 * 1000 = 180,000 ms.
        // The runnable is kept in runnableForParentalWatch so onDestroy can remove it.
        handler.postDelayed(runnableForParentalWatch, time * 60 * 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the classroom show over the lock screen, turn the screen on, and keep it on during
        // the call.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        mContext = ActivityClassroom.this;
        binding = DataBindingUtil.setContentView(ActivityClassroom.this, R.layout.activity_classroom);
        // The launching intent's demo extra picks demo mode, which decides whether the network
        // setup below runs at all.
        isInDemo = getIntent().getBooleanExtra("demo", false);
        myFadeInOutAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fadein_and_fadeout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.icon_dots_white);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The toolbar child at index 1 opens the overlay popup. Its items are shown, hidden and
        // retitled from the current flags each time it opens, so the menu reflects the latest
        // state.
        toolbar.getChildAt(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PopupMenu popup = new PopupMenu(mContext, view);
                popup.getMenuInflater()
                        .inflate(R.menu.menu_classroom_overlay, popup.getMenu());

                // The filter item reads Quran Options on page 0 and Navigation elsewhere. When
                // clicked, it acts only on page 0 (Quran) or page 2 (Qaida).
                popup.getMenu().findItem(R.id.action_quran_filter).setTitle(binding.viewPager.getCurrentItem() == 0 ? "Quran Options" : "Navigation");

                // Students see only the recording item, and only when their subscription allows
                // archiving. Tutors get Quran visibility, student control and screen sharing
                // instead.
                if (isStudent) {
                    popup.getMenu().findItem(R.id.action_student_quran).setVisible(false);
                    popup.getMenu().findItem(R.id.action_student_controll).setVisible(false);
                    popup.getMenu().findItem(R.id.action_share_screen).setVisible(false);
                    popup.getMenu().findItem(R.id.action_start_stop_recording).setVisible(canDoArchiving);
                    popup.getMenu().findItem(R.id.action_start_stop_recording).setTitle(isLessonRecording ? "Stop recording lesson" : "Start recording lesson");
                    popup.getMenu().findItem(R.id.action_start_stop_recording).setIcon(isLessonRecording ? R.drawable.icon_recording_dark : R.drawable.icon_classroom_menu_recording);
                } else {
                    popup.getMenu().findItem(R.id.action_start_stop_recording).setVisible(false);
                    popup.getMenu().findItem(R.id.action_student_quran).setTitle(isOtherUserQuranVisible ? "Hide Student's Quran" : "Show Student's Quran");
                    popup.getMenu().findItem(R.id.action_student_controll).setTitle(isClassroomControlDisabled ? "Enable Student's Control" : "Disable Student's Control");
                    popup.getMenu().findItem(R.id.action_share_screen).setTitle(isScreenSharing ? "Stop screen sharing" : "Start screen sharing");
                }
                if (isInDemo) {
                    popup.getMenu().findItem(R.id.action_audio).setVisible(false);
                    popup.getMenu().findItem(R.id.action_microphone).setVisible(false);
                } else {
                    // audioManager is null until setUpClassroomObjects runs; in that case the item
                    // offers Enable Speaker.
                    if (audioManager != null && audioManager.isSpeakerphoneOn() == true) {
                        popup.getMenu().findItem(R.id.action_audio).setTitle("Disable Speaker");
                        popup.getMenu().findItem(R.id.action_audio).setIcon(R.drawable.icon_classroom_menu_speaker_off);
                    } else {
                        popup.getMenu().findItem(R.id.action_audio).setTitle("Enable Speaker");
                        popup.getMenu().findItem(R.id.action_audio).setIcon(R.drawable.icon_classroom_menu_speaker_on);
                    }
                    // Reads Enable Microphone when either publisher is missing or both are muted.
                    // This matches the branch that changeMicrophoneSettings takes.
                    if (mPublisher == null || mPublisherScreen == null || (mPublisher.getPublishAudio() == false && mPublisherScreen.getPublishAudio() == false)) {
                        popup.getMenu().findItem(R.id.action_microphone).setTitle("Enable Microphone");
                        popup.getMenu().findItem(R.id.action_microphone).setIcon(R.drawable.icon_classroom_menu_mic_on);

                    } else {
                        popup.getMenu().findItem(R.id.action_microphone).setTitle("Mute Microphone");
                        popup.getMenu().findItem(R.id.action_microphone).setIcon(R.drawable.icon_classroom_menu_mic_off);

                    }
                }
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {

                            case R.id.action_open_camera:
                                binding.layCamera.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2));
                                isCameraLayoutVisible = true;
                                return true;
                            case R.id.action_audio:
                                changeAudioSettings();
                                return true;
                            case R.id.action_microphone:
                                changeMicrophoneSettings();
                                return true;
                            case R.id.action_student_quran:
                                showAndHideOtherUserQuran();
                                return true;
                            case R.id.action_share_screen:
                                startAndStopShareScreen();
                                return true;
                            case R.id.action_start_stop_recording:
                                startAndStopRecording();
                                return true;
                            case R.id.action_student_controll:
                                enableAndDisableStudentControll();
                                return true;
                            case R.id.action_quran_filter:
                                if (binding.viewPager.getCurrentItem() == 0)
                                    fragQuran.showQuranFilters();
                                else if (binding.viewPager.getCurrentItem() == 2)
                                    fragQaida.showQaidaFilters();
                                return true;
                            default:
                                return false;
                        }
                    }
                });
                // MenuPopupHelper is used instead of popup.show() so that setForceShowIcon can
                // display the item icons.
                MenuPopupHelper menuHelper = new MenuPopupHelper(mContext, (MenuBuilder) popup.getMenu(), view);
                menuHelper.setForceShowIcon(true);
                menuHelper.show();
            }
        });
        tv_title = toolbar.findViewById(R.id.tv_title);
        tv_title.setText("00:00:00");

        // The cached user record decides the role. getUserUpdatedData refreshes it from the server
        // before time limits are worked out.
        appObj = Methods.getAppObject(Realm.getDefaultInstance());
        isStudent = appObj.isStudent();
        apiServicesRefrence = RetrofitSingleton.getRetrofitWebserviceRefrence();

        // Demo mode never contacts the server. The camera controls are hidden, the progress
        // overlay is lifted after 3000 ms, and the chat fragment is built with empty user data.
        if (isInDemo) {
            binding.layVideoCameraBottomOptions.setVisibility(View.GONE);
            binding.tvVideoStreamDefault.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.layProgress.setVisibility(View.GONE);
                }
            }, 3000);
            tv_title.setText("Classroom demo");
            fragChatting = new FragmentChatting("", "", 0, true, true, false);
            Methods.attachFragment(mContext, fragChatting, R.id.layContainer, false);
        } else {
            getUserUpdatedData();
        }
        AnalyticsEvents.getInstance().logInitiateClassRoomEvent(mContext, isInDemo);
        fragQuran = new FragmentClassroomHomeQuran(mContext);
        fragQaida = new FragmentClassroomHomeQaida(mContext);
        fragWhiteBoard = new FragmentClassroomHomeWhiteboard(mContext);
        fragUploadedFiles = new FragmentClassroomHomeFileUploads(mContext);

        // Added in tab order. The custom tab views below and the tab ids in onPageSelected rely on
        // this order.
        mFragments.add(fragQuran);
        mFragments.add(fragWhiteBoard);
        mFragments.add(fragQaida);
        mFragments.add(fragUploadedFiles);

        ScreenSlidePagerAdapter pagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tablayout.setupWithViewPager(binding.viewPager);
        // Each tab gets a custom view with its own title and top icon. getTabAt(0) to getTabAt(3)
        // exist because setupWithViewPager created one tab per adapter page.
        AdpTabsClassroomBinding tabQuran = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adp_tabs_classroom, null, false);
        tabQuran.tvTitle.setText("Quran");
        tabQuran.tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.aa_bg_tabs_classroom_quran, 0, 0);

        AdpTabsClassroomBinding tabWhiteboard = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adp_tabs_classroom, null, false);
        tabWhiteboard.tvTitle.setText("Whiteboard");
        tabWhiteboard.tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.aa_bg_tabs_classroom_whiteboard, 0, 0);

        AdpTabsClassroomBinding tabQaida = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adp_tabs_classroom, null, false);
        tabQaida.tvTitle.setText("Qaida");
        tabQaida.tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.aa_bg_tabs_classroom_qaida, 0, 0);

        AdpTabsClassroomBinding tabUploads = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adp_tabs_classroom, null, false);
        tabUploads.tvTitle.setText("Uploads");
        tabUploads.tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.aa_bg_tabs_classroom_uploads, 0, 0);

        binding.tablayout.getTabAt(0).setCustomView(tabQuran.getRoot());
        binding.tablayout.getTabAt(1).setCustomView(tabWhiteboard.getRoot());
        binding.tablayout.getTabAt(2).setCustomView(tabQaida.getRoot());
        binding.tablayout.getTabAt(3).setCustomView(tabUploads.getRoot());

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Each page change refreshes that page's fragment. The other side is told which
                // tab to open unless this is demo mode, the change came from a Pusher event, or
                // the tutor has locked student control.
                switch (i) {
                    case 0:
                        fragQuran.updateDATE();
                        if (!isInDemo && fromTabListner == false && isStudentControlEnabled)
                            doCallForChangeTab("#A");
                        break;
                    case 1:
                        fragWhiteBoard.notifyDrawingUpdated(false);
                        if (!isInDemo && fromTabListner == false && isStudentControlEnabled)
                            doCallForChangeTab("#B");
                        break;
                    case 2:
                        fragQaida.loadQaidaPage(false, false);
                        if (!isInDemo && fromTabListner == false && isStudentControlEnabled)
                            doCallForChangeTab("#C");
                        break;
                    case 3:
                        if (!isInDemo && fromTabListner == false && isStudentControlEnabled)
                            doCallForChangeTab("#D");
                        break;
                }
                // Reset after every change, so only the single page change caused by
                // updateSelectedTab is kept from being echoed.
                fromTabListner = false;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        binding.btnVideoClose.setOnClickListener(mContext);
        binding.btnMessageClose.setOnClickListener(mContext);
        binding.layCamera.setOnClickListener(mContext);
        binding.layMessages.setOnClickListener(mContext);
        binding.btnVideoMicrophone.setOnClickListener(mContext);
        binding.btnVideoAudio.setOnClickListener(mContext);
        binding.btnVideoCamera.setOnClickListener(mContext);
        binding.layMessageCounter.setOnClickListener(mContext);
        binding.btnStopRecording.setOnClickListener(mContext);
        // Hides both sliding panels by moving them down by their own height. The heights are read
        // 100 ms after onCreate rather than at once, since a view reports a height of 0 before it
        // is laid out.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.layCamera.animate().translationY(binding.layCamera.getHeight()).setInterpolator(new AccelerateInterpolator(2));
                binding.layMessages.animate().translationY(binding.layMessages.getHeight()).setInterpolator(new AccelerateInterpolator(2));
            }
        }, 100);

        findViewById(R.id.tvReportError).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Methods.EmailReport(mContext);
            }
        });
    }

    /**
     * Refreshes the stored user from the server. On 200 it saves the JSON through
     * Methods.updateUserObject and continues to calculateTotalClassroomTime. Any other code, or a
     * failure, shows the connection error dialog, whose OK button finishes the activity.
     */
    private void getUserUpdatedData() {
        apiServicesRefrence = RetrofitSingleton.getRetrofitWebserviceRefrence();
        Call<ResponseBody> callToServiceRefreshUserData = apiServicesRefrence.getUserBasicInfo(appObj.getAuthToken());
        callToServiceRefreshUserData.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Realm realm = Realm.getDefaultInstance();
                try {
                    if (response.code() == 200) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        Methods.updateUserObject(mContext, jsonObject, realm);
                        calculateTotalClassroomTime();
                    } else {
                        if (response.code() == 401)
                            Methods.showToast(mContext, response.code());
                        showMEssageBoxOfEndSession(ON_ERROR_OCCURED_MESSAGE_CONNECTION, false);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    showMEssageBoxOfEndSession(ON_ERROR_OCCURED_MESSAGE_CONNECTION, false);
                    // On an exception, an open Realm transaction is rolled back. The finally block
                    // commits only a transaction still open on the success path.
                    if (realm.isInTransaction())
                        realm.cancelTransaction();
                } finally {
                    if (realm.isInTransaction())
                        realm.commitTransaction();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                showMEssageBoxOfEndSession(ON_ERROR_OCCURED_MESSAGE_CONNECTION, false);
            }
        });
    }

    private void calculateTotalClassroomTime() {
        // Starts from the 1,801,000 ms default on each call. Tutors keep the default; students can
        // only lower it.
        totalTime = 1801 * 1000;
        if (appObj.isStudent()) {
            if (appObj.getSubscriptionO().isSubscribed()) {
                // Remaining hours times 1000 is compared with the default, and when smaller, the
                // limit becomes that product plus 1000 ms. For example, a value of 600 gives
                // 600,000 < 1,801,000, so totalTime = 601,000. A value of zero or less leaves no
                // time.
                if (appObj.getSubscriptionO().getRemainingNumberOfHours() > 0) {
                    if (totalTime > (appObj.getSubscriptionO().getRemainingNumberOfHours() * 1000))
                        totalTime = (appObj.getSubscriptionO().getRemainingNumberOfHours() * 1000) + 1000;
                } else
                    totalTime = 0;
                // These subscription flags enable the recording menu item and the parental watch
                // cycle started in onStreamReceived.
                if (appObj.getSubscriptionO().getRemainingArchiveHours() > 0)
                    canDoArchiving = true;
                if (appObj.getSubscriptionO().isParental_watch())
                    canDoParentalWatch = true;
            } else {
                try {
                    // The free call time is split on a space into a count and a unit. For example,
                    // "15 minutes" gives 15 * 60 * 1000 + 1000 = 901,000 ms, which is below the
                    // default and becomes the limit. "1 hour" gives 3,601,000 ms, so the default
                    // stays. A unit matching neither word leaves the count as seconds.
                    String timeFreeCall = appObj.getFree_call_time();
                    String[] arryTimeFreeCallha = timeFreeCall.split(" ");
                    int time = Integer.parseInt(arryTimeFreeCallha[0]);
                    if (time > 0) {
                        if (arryTimeFreeCallha[1].contains("hour")) {
                            time *= 60;
                            time *= 60;
                        } else if (arryTimeFreeCallha[1].contains("minutes")) {
                            time *= 60;
                        }
                        time *= 1000;
                        time = time + 1000;
                        if (totalTime > time)
                            totalTime = time;
                    } else totalTime = 0;
                } catch (Exception ex) {
                    // A null string, a non-numeric count or a missing unit lands here and leaves
                    // no class time.
                    ex.printStackTrace();
                    totalTime = 0;
                }
            }
        }
        // A limit of 0 stops here with the time-used-up dialog, before any call or Pusher setup.
        if (totalTime > 0)
            setUpClassroomObjects();
        else
            showMEssageBoxOfEndSession(ON_ERROR_OCCURED_MESSAGE_TIME_USEDUP, false);
    }

    private void setUpClassroomObjects() {
        // Intent extras give the session id and the other user. caller_id must hold an integer,
        // since it is parsed for the chat fragment here and again in onDestroy.
        sessionId = getIntent().getStringExtra("sessionId");
        otherUserID = getIntent().getStringExtra("caller_id");
        otherUserName = getIntent().getStringExtra("caller_name");
        String otherUserImageURL = getIntent().getStringExtra("caller_image");

        // In-call mode with the speaker on is the starting state that the audio button toggles.
        // onDestroy puts both back.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMode(AudioManager.MODE_IN_CALL);
        // Route the audio to the speaker
        audioManager.setSpeakerphoneOn(true);
        fragChatting = new FragmentChatting(otherUserName, otherUserImageURL, Integer.parseInt(otherUserID), true, false, false);
        Methods.attachFragment(mContext, fragChatting, R.id.layContainer, false);

        // The doCall extra picks between accepting an incoming call and fetching an existing
        // session. Both paths reach afterSessionAndTokenGenerated on a 200 reply.
        if (getIntent().getBooleanExtra("doCall", false))
            doCallForAccept();
        else
            doCallForGetSessionDetails();
        checkAndVisibleMessageCounter(false);
        broadcaster = LocalBroadcastManager.getInstance(ActivityClassroom.this);
        handler = new Handler();
        // If no remote stream has arrived 60,000 ms after setup, the session ends with the generic
        // error message. handler is created here, so it stays null in demo mode and whenever setup
        // stops earlier.
        runnableForAutoCancellSessionAfterSomeTime = new Runnable() {
            @Override
            public void run() {
                if (!callInitiated)
                    doCallForEndSession(false, ON_ERROR_OCCURED_MESSAGE);
            }
        };
        handler.postDelayed(runnableForAutoCancellSessionAfterSomeTime, 60000);

    }

    /**
     * Shows the unread badge only while the chat panel is hidden and the count is above 0.
     * isMessageUpdated picks fragChatting.updateMEssageCount, which is used when a message has
     * just arrived or chat was opened, over getMessageCount.
     */
    private void checkAndVisibleMessageCounter(boolean isMessageUpdated) {
        if (!isChatLayoutVisible) {
            //update message count
            int messages = 0;
            if (isMessageUpdated)
                messages = fragChatting.updateMEssageCount();
            else
                messages = fragChatting.getMessageCount();
            if (messages > 0) {
                binding.layMessageCounter.setVisibility(View.VISIBLE);
                binding.tvMessageCount.setText("" + messages);
            } else {
                binding.layMessageCounter.setVisibility(View.GONE);
                binding.tvMessageCount.setText("" + messages);
            }
        } else {
            binding.layMessageCounter.setVisibility(View.GONE);
            binding.tvMessageCount.setText("0");
        }
    }

    /**
     * Outside demo mode, the two publishers trade places: the active one is unpublished, the
     * container view is replaced, and the other is published. isScreenSharing flips first, so
     * endSesssion later unpublishes the right one. This needs onConnected to have built both
     * publishers.
     */
    private void startAndStopShareScreen() {
        if (isInDemo) {
            isScreenSharing = isScreenSharing ? false : true;
        } else {
            if (isScreenSharing) {
                isScreenSharing = false;
                mOpenTokSession.unpublish(mPublisherScreen);
                binding.publisherContainer.removeAllViews();
                binding.publisherContainer.addView(mPublisher.getView());
                mOpenTokSession.publish(mPublisher);
            } else {
                isScreenSharing = true;
                mOpenTokSession.unpublish(mPublisher);
                binding.publisherContainer.removeAllViews();
                binding.publisherContainer.addView(mPublisherScreen.getView());
                mOpenTokSession.publish(mPublisherScreen);
            }
        }
    }

    /**
     * In demo mode, only the blinking stop button is toggled. Otherwise the server request
     * decides, and the button and flag change in its callback.
     */
    private void startAndStopRecording() {
        if (isInDemo) {
            if (isLessonRecording) {
                isLessonRecording = false;
                binding.btnStopRecording.setVisibility(View.GONE);
                binding.btnStopRecording.clearAnimation();
            } else {
                isLessonRecording = true;
                binding.btnStopRecording.setVisibility(View.VISIBLE);
                binding.btnStopRecording.startAnimation(myFadeInOutAnimation);
            }
        } else
            doCallForStartAndStopRecording(!isLessonRecording, false);
    }

    /**
     * Called from the Pusher thread, so the pager switch is posted to the UI thread. The flag set
     * first stops onPageSelected from sending the change back.
     */
    private void updateSelectedTab(final String id) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fromTabListner = true;
                if (id.equalsIgnoreCase("#A"))
                    binding.viewPager.setCurrentItem(0);
                else if (id.equalsIgnoreCase("#B"))
                    binding.viewPager.setCurrentItem(1);
                else if (id.equalsIgnoreCase("#C"))
                    binding.viewPager.setCurrentItem(2);
                else if (id.equalsIgnoreCase("#D"))
                    binding.viewPager.setCurrentItem(3);
            }
        });

    }

    /**
     * Called from the Pusher thread; the Qaida page update is posted to the UI thread.
     */
    private void updateSelectedPageNumber(final int id) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fragQaida.updatePageNumber(id, false);
            }
        });

    }

    /**
     * Called from the Pusher thread; the letter highlight is posted to the UI thread.
     */
    private void updateSelectedPageLetter(final int id) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fragQaida.heilightSelectedLater(id);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back closes, in order of priority, the file preview, then the chat panel, then the
        // camera panel. super.onBackPressed is never called, so back never leaves the classroom.
        if (isChieldLoaded) {
            isChieldLoaded = false;
            binding.containersss.removeAllViews();
            binding.containersss.setVisibility(View.GONE);
        } else if (isChatLayoutVisible) {
            fragChatting.hideKeyBoard();
            // The keyboard is hidden first, and the panel slides down 500 ms later. The chat close
            // button uses the same sequence.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.layMessages.animate().translationY(binding.layMessages.getHeight()).setInterpolator(new AccelerateInterpolator(2));
                    isChatLayoutVisible = false;
                }
            }, 500);

        } else if (isCameraLayoutVisible) {
            binding.layCamera.animate().translationY(binding.layCamera.getHeight()).setInterpolator(new AccelerateInterpolator(2));
            isCameraLayoutVisible = false;
        }
    }

    public void LoadLoaderImage(String url) {
        // Replaces any preview already shown, then attaches a FragmentClassroomHomeFileLoad for
        // the url over the classroom.
        if (isChieldLoaded)
            binding.containersss.removeAllViews();
        isChieldLoaded = true;
        binding.containersss.setVisibility(View.VISIBLE);
        Methods.attachFragment(mContext, new FragmentClassroomHomeFileLoad(url), R.id.containersss, false);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.btnVideoClose) {
            binding.layCamera.animate().translationY(binding.layCamera.getHeight()).setInterpolator(new AccelerateInterpolator(2));
            isCameraLayoutVisible = false;
        } else if (view == binding.btnMessageClose) {
            fragChatting.hideKeyBoard();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.layMessages.animate().translationY(binding.layMessages.getHeight()).setInterpolator(new AccelerateInterpolator(2));
                    isChatLayoutVisible = false;
                }
            }, 500);

        } else if (view == binding.btnVideoMicrophone) {
            changeMicrophoneSettings();
        } else if (view == binding.btnVideoAudio) {
            changeAudioSettings();
        } else if (view == binding.btnVideoCamera) {
            startAndStopPreview();
        } else if (view != binding.layMessages && view != binding.layCamera) {
            if (view == binding.layMessageCounter) {
                binding.layMessages.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2));
                isChatLayoutVisible = true;
                fragChatting.setMessageCount();
                checkAndVisibleMessageCounter(true);
            } else if (view == binding.btnStopRecording) {
                startAndStopRecording();
            }
        }
    }

    private void changeMicrophoneSettings() {
        // Does nothing until onConnected has built both publishers. Both are muted or unmuted
        // together, so the mic state survives switching to or from screen sharing. The mic turns
        // on only if both were off.
        if (mPublisher == null || mPublisherScreen == null)
            return;
        if (mPublisher.getPublishAudio() == false && mPublisherScreen.getPublishAudio() == false) {
            mPublisher.setPublishAudio(Boolean.TRUE);
            mPublisherScreen.setPublishAudio(Boolean.TRUE);
            binding.btnVideoMicrophone.setImageResource(R.drawable.icon_call_microphone);
        } else {
            mPublisher.setPublishAudio(Boolean.FALSE);
            mPublisherScreen.setPublishAudio(Boolean.FALSE);
            binding.btnVideoMicrophone.setImageResource(R.drawable.icon_call_microphone_off);
        }
    }

    /**
     * Flips the speakerphone and the button icon. audioManager is null before
     * setUpClassroomObjects and in demo mode.
     */
    private void changeAudioSettings() {
        if (audioManager == null)
            return;
        if (audioManager.isSpeakerphoneOn() == true) {
            audioManager.setSpeakerphoneOn(false);
            binding.btnVideoAudio.setImageResource(R.drawable.icon_call_volume_off);
        } else {
            audioManager.setSpeakerphoneOn(true);
            binding.btnVideoAudio.setImageResource(R.drawable.icon_call_volume);
        }
    }

    @Override
    public void onVideoDataReceived(com.opentok.android.SubscriberKit subscriberKit) {
        // When the other user's video frames arrive, the camera panel slides up by itself.
        binding.layCamera.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2));
        isCameraLayoutVisible = true;
    }

    @Override
    public void onVideoDisabled(com.opentok.android.SubscriberKit subscriberKit, String s) {

    }

    @Override
    public void onVideoEnabled(com.opentok.android.SubscriberKit subscriberKit, String s) {

    }

    @Override
    public void onVideoDisableWarning(com.opentok.android.SubscriberKit subscriberKit) {

    }

    @Override
    public void onVideoDisableWarningLifted(com.opentok.android.SubscriberKit subscriberKit) {

    }

    @Override
    public void onConnected(com.opentok.android.SubscriberKit subscriberKit) {

    }

    @Override
    public void onDisconnected(com.opentok.android.SubscriberKit subscriberKit) {

    }

    @Override
    public void onError(com.opentok.android.SubscriberKit subscriberKit, com.opentok.android.OpentokError opentokError) {

    }

    @Override
    public void onError(com.opentok.android.PublisherKit publisherKit, com.opentok.android.OpentokError opentokError) {

    }

    @Override
    public void onStreamCreated(com.opentok.android.PublisherKit publisherKit, com.opentok.android.Stream stream) {

    }

    @Override
    public void onStreamDestroyed(com.opentok.android.PublisherKit publisherKit, com.opentok.android.Stream stream) {

    }

    @Override
    public void onConnected(com.opentok.android.Session session) {
        // The isMute extra decides whether the camera publisher is built with an audio track, and
        // sets the mic icon to match.
        boolean isMute = getIntent().getBooleanExtra("isMute", false);
        if (isMute)
            binding.btnVideoMicrophone.setImageResource(R.drawable.icon_call_microphone_off);
        else
            binding.btnVideoMicrophone.setImageResource(R.drawable.icon_call_microphone);
        mBuilder = new Publisher.Builder(mContext);
        mBuilder.audioTrack(!isMute);
        mPublisher = mBuilder.build();
        mPublisher.setPublisherListener(mContext);
        mPublisher.setPublisherVideoType(PublisherKit.PublisherKitVideoType.PublisherKitVideoTypeCamera);
        mPublisher.getRenderer().setStyle(BaseVideoRenderer.STYLE_VIDEO_SCALE, BaseVideoRenderer.STYLE_VIDEO_FILL);
        // Camera video starts off; startAndStopPreview turns it on. setZOrderOnTop keeps the GL
        // preview drawn above other surfaces.
        mPublisher.setPublishVideo(false);
        if (mPublisher.getView() instanceof GLSurfaceView)
            ((GLSurfaceView) mPublisher.getView()).setZOrderOnTop(true);
        binding.publisherContainer.addView(mPublisher.getView());

        // second publisher streams the classroom layout for screen sharing
        ScreensharingCapturer screenCapturer = new ScreensharingCapturer(mContext, binding.mainLayout);
        // Adding the capturer to the same builder makes the second build a screen publisher with
        // the same audio track choice. Its audio fallback is off and its video is on from the
        // start.
        mBuilder.capturer(screenCapturer);
        mPublisherScreen = mBuilder.build();
        mPublisherScreen.setAudioFallbackEnabled(false);
        mPublisherScreen.setPublisherListener(mContext);
        mPublisherScreen.setPublisherVideoType(PublisherKit.PublisherKitVideoType.PublisherKitVideoTypeScreen);
        mPublisherScreen.getRenderer().setStyle(BaseVideoRenderer.STYLE_VIDEO_SCALE, BaseVideoRenderer.STYLE_VIDEO_FILL);
        mPublisherScreen.setPublishVideo(true);
        // Only the camera publisher goes live at first. The screen publisher waits for
        // startAndStopShareScreen.
        mOpenTokSession.publish(mPublisher);
    }

    @Override
    public void onDisconnected(com.opentok.android.Session session) {
        // A disconnect that no end in progress caused is treated as a connection error, and the
        // session ends without homework.
        if (!sessionEnded)
            doCallForEndSession(false, ON_ERROR_OCCURED_MESSAGE_CONNECTION);
    }

    @Override
    public void onStreamDropped(com.opentok.android.Session session, com.opentok.android.Stream stream) {
        // Only the subscriber is dropped. The timer and session keep running, and a new stream
        // would be subscribed in onStreamReceived.
        if (mSubscriber != null) {
            mSubscriber = null;
            binding.subscriberContainer.removeAllViews();
        }
    }

    private void afterSessionAndTokenGenerated(Response<ResponseBody> response) {
        try {
            // Expects session.video_session_id and session.token in the reply. A missing key or
            // unreadable body ends the activity with error code 0.
            JSONObject object = new JSONObject(response.body().string());
            openTokSessionId = object.getJSONObject("session").getString("video_session_id");
            openTokToken = object.getJSONObject("session").getString("token");

            //After getting all the tokens and keys.
            checkPermissionAndCall();
        } catch (Exception s) {
            s.printStackTrace();
            showMessageAndStopSession(0);
        }
    }

    /**
     * Permissions requested before the call starts. checkPermissionAndCall swaps in a media-images
     * set on API 33 and up, and onRequestPermissionsResult re-checks whichever array is current.
     */
    private String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    private void checkPermissionAndCall() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PERMISSIONS = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
        }

        // If any permission is missing, the request goes out and the flow continues in
        // onRequestPermissionsResult. PERMISSION_CODE ties the answer to this request.
        if (!Methods.hasPermissions(ActivityClassroom.this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(ActivityClassroom.this, PERMISSIONS, PERMISSION_CODE);
        } else {
            //Permission has already been granted
            initiateClassRoom();
        }

    }

    private void initiateClassRoom() {
        // Pusher is bound before the OpenTok session so remote classroom events have handlers by
        // the time the call connects. The API key comes from resources; the session id and token
        // come from afterSessionAndTokenGenerated.
        setupPusherTriggers();
        mOpenTokSession = new Session.Builder(mContext, getResources().getString(R.string.openTokAPIKEy), openTokSessionId).build();
        mOpenTokSession.setSessionListener(mContext);
        mOpenTokSession.setConnectionListener(new Session.ConnectionListener() {
            @Override
            public void onConnectionCreated(Session session, Connection connection) {
            }

            @Override
            public void onConnectionDestroyed(Session session, Connection connection) {
                // The other side's connection going away ends the session with the connection
                // error, unless an end is already running.
                if (!sessionEnded)
                    doCallForEndSession(false, ON_ERROR_OCCURED_MESSAGE_CONNECTION);
            }
        });
        // Connecting is asynchronous; onConnected or onError follows.
        mOpenTokSession.connect(openTokToken);
    }

    private void startAndStopPreview() {
        // Toggles only the camera publisher's video, so it needs onConnected to have run.
        if (mPublisher.getPublishVideo() == true) {
            mPublisher.setPublishVideo(false);
            binding.btnVideoCamera.setImageResource(R.drawable.icon_video_camera_off);
        } else {
            mPublisher.setPublishVideo(true);
            binding.btnVideoCamera.setImageResource(R.drawable.icon_video_camera_on);
        }
    }

    @Override
    public void onStreamReceived(com.opentok.android.Session session, com.opentok.android.Stream stream) {
        // Each new remote stream replaces the subscriber and its view. The video listener lets
        // onVideoDataReceived raise the camera panel.
        mSubscriber = new com.opentok.android.Subscriber.Builder(this, stream).build();
        mSubscriber.setStyle(BaseVideoRenderer.STYLE_VIDEO_SCALE, BaseVideoRenderer.STYLE_VIDEO_FIT);
        mSubscriber.setSubscriberListener(mContext);
        mSubscriber.setVideoListener(mContext);
        mOpenTokSession.subscribe(mSubscriber);
        binding.subscriberContainer.removeAllViews();
        binding.subscriberContainer.addView(mSubscriber.getView());
        binding.layProgress.setVisibility(View.GONE);
        // Only the first stream starts the countdown and the parental watch cycle, so a later
        // stream does not restart the clock.
        if (!callInitiated) {
            callInitiated = true;
            classTimer = new CountDownTimer(totalTime, 1000) {
                @Override
                public void onTick(long l) {
                    // elapsed time, formatted in UTC so the device time zone does not shift it
                    SimpleDateFormat elapsedFormat = new SimpleDateFormat("00:mm:ss");
                    elapsedFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    // Shows elapsed time rather than remaining time: totalTime minus l. With the
                    // default 1,801,000 ms and l = 1,741,000, the elapsed 60,000 ms formats as
                    // 00:01:00. The hour field is the literal 00 from the pattern.
                    tv_title.setText(elapsedFormat.format(new Date(totalTime - l)));
                }

                @Override
                public void onFinish() {
                    // When the limit runs out, the session ends with homework allowed, unless
                    // another path has already ended it.
                    if (!sessionEnded)
                        doCallForEndSession(true, END_SESSION_MESSAGE);
                }
            }.start();
            // Parental watch begins with a first recording 2 to 5 minutes into the call.
            if (canDoParentalWatch)
                setNextParentalWatchVideoTime(true);
        }
    }

    @Override
    public void onError(com.opentok.android.Session session, com.opentok.android.OpentokError opentokError) {
        //if end call is called dont call the api
        if (!sessionEnded) {
            // Errors with codes 2003 and 2004 are ignored. Any other session error ends the call
            // with the other-user connection message, unless an end is already running.
            if (opentokError.getErrorCode().getErrorCode() != 2003 && opentokError.getErrorCode().getErrorCode() != 2004)
                doCallForEndSession(false, ON_ERROR_OCCURED_MESSAGE_CONNECTION_OTHER_USER);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // OpenTok and Pusher follow the activity lifecycle: paused and disconnected here, resumed
        // and reconnected in onResume. Both stay null until setup reaches initiateClassRoom.
        if (mOpenTokSession != null) {
            mOpenTokSession.onPause();
        }
        if (pusher != null)
            pusher.disconnect();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mOpenTokSession != null) {
            mOpenTokSession.onResume();
        }
        if (pusher != null)
            pusher.connect();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is stopped first. sessionEnded is set before disconnecting, so onDisconnected
        // does not start an end call.
        if (classTimer != null)
            classTimer.cancel();
        if (mOpenTokSession != null) {
            sessionEnded = true;
            mOpenTokSession.disconnect();
        }
        if (!isInDemo) {
            if (pusher != null)
                pusher.unsubscribe(CHANNEL_FOR_CLASSROOM);
            // handler, audioManager and broadcaster are set together in setUpClassroomObjects, so
            // a non-null handler means the other two exist as well.
            if (handler != null) {
                handler.removeCallbacks(runnableForAutoCancellSessionAfterSomeTime);
                if (runnableForParentalWatch != null)
                    handler.removeCallbacks(runnableForParentalWatch);
                audioManager.setSpeakerphoneOn(false);
                audioManager.setMode(AudioManager.MODE_NORMAL);
                // Sends a local broadcast giving the other user status 1, using caller_id parsed
                // as an integer.
                broadcaster.sendBroadcast(new Intent("broadcaster_user_status").putExtra("status", 1).putExtra("userId", Integer.parseInt(otherUserID)));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If any permission is still missing after the dialog, the classroom stops with code 10.
        if (requestCode == PERMISSION_CODE) {
            if (!Methods.hasPermissions(ActivityClassroom.this, PERMISSIONS)) {
                showMessageAndStopSession(10);
            } else {
                initiateClassRoom();
            }
        }
    }

    private void endSesssion(String message, boolean isHomeworkAlllowed) {
        // the session may end before pusher and OpenTok were set up
        if (pusher != null)
            pusher.unsubscribe(CHANNEL_FOR_CLASSROOM);
        // unpublish targets whichever publisher is live according to isScreenSharing, then the
        // session disconnects. The progress overlay then covers the classroom behind the dialog.
        if (mOpenTokSession != null) {
            mOpenTokSession.unpublish(isScreenSharing ? mPublisherScreen : mPublisher);
            mOpenTokSession.disconnect();
        }
        binding.layProgress.setVisibility(View.VISIBLE);
        binding.layProgressData.setVisibility(View.GONE);
        showMEssageBoxOfEndSession(message, isHomeworkAlllowed);
    }

    private void showMEssageBoxOfEndSession(String message, boolean isHomeworkAlllowed) {
        DialogConfirmationBinding bindingDAlog = DataBindingUtil.inflate(LayoutInflater.from(
                mContext), R.layout.dialog_confirmation, null, false);
        // Not cancelable, so OK is the only way out. Students always finish; a tutor is offered
        // the homework dialog only when homework is allowed.
        AlertDialog dialogShowMEssage = new AlertDialog.Builder(mContext).setView(bindingDAlog.getRoot())
                .setCancelable(false).show();
        bindingDAlog.tvTitle.setText("Classroom");
        bindingDAlog.tv.setText(Html.fromHtml(message));
        bindingDAlog.tv.setGravity(Gravity.CENTER);
        bindingDAlog.btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogShowMEssage.dismiss();
                if (isStudent)
                    finish();
                else {
                    if (isHomeworkAlllowed)
                        showDialogForSendHomeWork();
                    else
                        finish();
                }
            }
        });

    }

    //dialog for sending homework
    private void showDialogForSendHomeWork() {
        DialogSendHomeworkBinding bindingDialog = DataBindingUtil.inflate(LayoutInflater.from(
                mContext), R.layout.dialog_send_homework, null, false);
        AlertDialog dialogHomework = new AlertDialog.Builder(mContext).setView(bindingDialog.getRoot())
                .setCancelable(false).show();
        // Shows this user's name as sender and the other user as recipient. Cancel finishes the
        // activity without sending.
        bindingDialog.tvFromTutor.setText(appObj.getName());
        bindingDialog.tvToStudent.setText(otherUserName);
        bindingDialog.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogHomework.dismiss();
                finish();
            }
        });
        bindingDialog.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Methods.hideSoftKeyboard(mContext, bindingDialog.editDescription);
                bindingDialog.inputDescription.setError(null);
                bindingDialog.inputDescription.setErrorEnabled(false);
                // An empty description shows the field error and keeps the dialog open. Otherwise
                // the send request decides whether the dialog closes.
                if (Methods.isEmpty(bindingDialog.editDescription)) {
                    bindingDialog.inputDescription.setError(mContext.getResources().getString(R.string.errorEmptyField));
                } else {
                    doCallForSendHomeWorkToStudent(bindingDialog.editDescription.getText().toString(), dialogHomework);
                }
            }
        });
    }

    private void showAndHideOtherUserQuran() {
        // Demo mode flips the flag at once. Otherwise the requested state is the opposite of the
        // current one, and the flag changes only when the server replies 200.
        if (isInDemo)
            isOtherUserQuranVisible = isOtherUserQuranVisible ? false : true;
        else {
            if (isOtherUserQuranVisible) {
                doCallForHideAndShowOtherUserQuran(false);
            } else {
                doCallForHideAndShowOtherUserQuran(true);
            }
        }
    }

    private void enableAndDisableStudentControll() {
        // Works like showAndHideOtherUserQuran: demo mode flips locally, and otherwise the flag
        // waits for a 200 reply.
        if (isInDemo)
            isClassroomControlDisabled = isClassroomControlDisabled ? false : true;
        else {
            if (isClassroomControlDisabled) {
                doCallForEnableAndDisabledControll(false);
            } else {
                doCallForEnableAndDisabledControll(true);
            }
        }
    }

    /**
     * Setup Pusher to receive data from server
     */
    private void setupPusherTriggers() {
        // The Pusher cluster comes from resources through utils.Settings. All events share the
        // classroom channel and are told apart by name; the names carry this user's id, except the
        // two document events, which carry the session id.
        PusherOptions optionsForPusher = new PusherOptions();
        utils.Settings.pusherServer(optionsForPusher, getResources().getString(R.string.pusherCluser));
        pusher = new Pusher(getResources().getString(R.string.pusherAPIKey), optionsForPusher);
        final Channel channelForClassroom = pusher.subscribe(CHANNEL_FOR_CLASSROOM);

        //bind
        channelForClassroom.bind(appObj.getUserId() + "_font_setting", new SubscriptionEventListener() {
            @Override
            public void onEvent(String channel, String event, final String data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Either font key may arrive alone, as doCallForApplyFontSettings
                            // sends only one of them per call.
                            JSONObject object = new JSONObject(data);
                            if (object.has("font_name"))
                                fragQuran.updateQuranFontTypeface(object.getString("font_name"));
                            if (object.has("font_size"))
                                fragQuran.updateQuranFontSize(object.getString("font_size"));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        });
        channelForClassroom.bind(appObj.getUserId() + "_new_message", new SubscriptionEventListener() {
            @Override
            public void onEvent(String channel, String event, final String data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The raw event data goes to the chat list, then the unread badge is
                        // refreshed.
                        fragChatting.addMEssageInList(data);
                        checkAndVisibleMessageCounter(true);
                    }
                });
            }
        });
        channelForClassroom.bind(appObj.getUserId() + "_highlight", new SubscriptionEventListener() {
            @Override
            public void onEvent(String channel, String event, final String data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject object = new JSONObject(data);
                            // Applies the word highlight received from the other side; malformed
                            // data is caught and dropped.
                            fragQuran.setWordSelection(object.getString("word_id"), false);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        });
        channelForClassroom.bind(appObj.getUserId() + "_select_sura", new SubscriptionEventListener() {
            @Override
            public void onEvent(String channel, String event, final String data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject object = new JSONObject(data);
                            // Reads page_no and quran_text_type. A missing key is caught, and the
                            // event is dropped.
                            int page = object.getInt("page_no");
                            int quranType = object.getInt("quran_text_type");
                            fragQuran.updateQuranPageAndDatabase(page, quranType);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        });

        //update tab
        channelForClassroom.bind(appObj.getUserId() + "_classroom_tab", new SubscriptionEventListener() {
            @Override
            public void onEvent(String channel, String event, final String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    // Parsed on the Pusher thread; updateSelectedTab posts the switch to the UI
                    // thread itself.
                    updateSelectedTab(object.getString("tab_id"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        //update Qaida Page number
        channelForClassroom.bind(appObj.getUserId() + "_select_qaida", new SubscriptionEventListener() {
            @Override
            public void onEvent(String channel, String event, final String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    // The Qaida page id and letter column id are parsed here and handed to helpers
                    // that post to the UI thread.
                    updateSelectedPageNumber(object.getInt("id"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        //update Qaida Page Letter
        channelForClassroom.bind(appObj.getUserId() + "_qaida_letter_selected", new SubscriptionEventListener() {
            @Override
            public void onEvent(String channel, String event, final String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    updateSelectedPageLetter(object.getInt("col_id"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        //SYNC WHITEBOARD
        channelForClassroom.bind(appObj.getUserId() + "_sync_whiteboard", new SubscriptionEventListener() {
            @Override
            public void onEvent(String channel, String event, final String data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject object = new JSONObject(data);
                            // The event carries only a canvas key; the image itself is fetched
                            // with doCallForGetWhiteboardIUmage.
                            doCallForGetWhiteboardIUmage(object.getString("canvas_key"));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });


            }
        });
        //end call
        channelForClassroom.bind(appObj.getUserId() + "_end_call", new SubscriptionEventListener() {
            @Override
            public void onEvent(String channel, String event, final String data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The other side ended the class. sessionEnded is set before endSesssion
                        // disconnects, so onDisconnected and onConnectionDestroyed do not send a
                        // second end request.
                        sessionEnded = true;
                        endSesssion(END_SESSION_MESSAGE, true);
                    }
                });
            }
        });
        // These bindings exist only on the student side. They follow the tutor's text pad,
        // uploaded files, control lock and Quran visibility.
        if (isStudent) {
            //SYNC TEXTAREA
            channelForClassroom.bind(appObj.getUserId() + "_sync_text_editor", new SubscriptionEventListener() {
                @Override
                public void onEvent(String channel, String event, final String data) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject object = new JSONObject(data);
                                // visibility arrives as the string true or false, which is how
                                // doCallForSendWhiteBoardText sends it.
                                fragWhiteBoard.updateWhiteboardTypingPadVisibility(Boolean.parseBoolean(object.getString("visibility")), object.getString("text"));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });


                }
            });
            //upload file
            channelForClassroom.bind(sessionId + "_new_document", new SubscriptionEventListener() {
                @Override
                public void onEvent(String channel, String event, final String data) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // true marks a file that arrived through Pusher;
                                // doCallForUploadFile passes false for the uploader's own file.
                                fragUploadedFiles.addNewFile(data, true);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });


                }
            });
            //delete file
            channelForClassroom.bind(sessionId + "_destroy_document", new SubscriptionEventListener() {
                @Override
                public void onEvent(String channel, String event, final String data) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The event data is the bare document id. A non-numeric value is
                                // caught and ignored.
                                fragUploadedFiles.deleteDocument(Integer.parseInt(data));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });


                }
            });
            channelForClassroom.bind(appObj.getUserId() + "_classroom_controls", new SubscriptionEventListener() {
                @Override
                public void onEvent(String channel, String event, final String data) {
                    try {
                        JSONObject object = new JSONObject(data);
                        // controls_lock true turns student control off. The flag is set directly
                        // in the Pusher callback and read in onPageSelected.
                        isStudentControlEnabled = !Boolean.parseBoolean(object.getString("controls_lock"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            channelForClassroom.bind(appObj.getUserId() + "_quran_visibility", new SubscriptionEventListener() {
                @Override
                public void onEvent(String channel, String event, final String data) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject object = new JSONObject(data);
                                fragQuran.showAndHideQuran(Boolean.parseBoolean(object.getString("visibility")));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
        }
        // Connects after all bindings are in place. Connection changes and errors are not acted
        // on.
        pusher.connect(new ConnectionEventListener() {
            @Override
            public void onConnectionStateChange(ConnectionStateChange change) {
            }

            @Override
            public void onError(String message, String code, Exception e) {
            }
        });
    }

    /**
     * Logs the code, shows it as a toast and finishes the activity. Failed setup passes the HTTP
     * code, 500 on a network failure, 0 on a bad reply, and 10 on denied permissions.
     */
    private void showMessageAndStopSession(int errorCode) {
        AnalyticsEvents.getInstance().logErrorInClassRoomEvent(mContext, errorCode);
        Methods.showToast(mContext, errorCode);
        finish();
    }

    private void doCallForAccept() {
        try {
            // Accepting sends the session id and caller id; a 200 reply carries the OpenTok
            // session id and token. A JSON error here stops the flow silently, and the 60 s
            // auto-cancel then ends it.
            JSONObject jsonObjectCredentials = new JSONObject();
            jsonObjectCredentials.put("session_id", sessionId);
            jsonObjectCredentials.put("listener_id", otherUserID);

            //do call for Accept
            Call<ResponseBody> callForAccept = apiServicesRefrence.getAPIForAcceptCall(appObj.getAuthToken(), appObj.getUserId(), jsonObjectCredentials.toString());
            callForAccept.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == 200) {
                        afterSessionAndTokenGenerated(response);
                    } else {
                        showMessageAndStopSession(response.code());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    showMessageAndStopSession(500);
                }
            });
        } catch (JSONException js) {
            js.printStackTrace();
        }

    }

    /**
     * Sends the tab id #A to #D chosen locally; the reply is ignored.
     */
    private void doCallForChangeTab(String tabNumber) {
        try {
            JSONObject jsonObjectCredentials = new JSONObject();
            jsonObjectCredentials.put("tab_id", tabNumber);
            jsonObjectCredentials.put("listener_id", otherUserID);

            Call<ResponseBody> callForAccept = apiServicesRefrence.getAPIForTabChanged(appObj.getAuthToken(), appObj.getUserId(), jsonObjectCredentials.toString());
            callForAccept.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });
        } catch (JSONException js) {
            js.printStackTrace();
        }
    }

    /**
     * Tells the other user which Qaida page is open. doCallForGetPageData calls it after the page
     * has loaded, when asked to.
     */
    public void doCallForChangeQaidaPage(int pageId) {
        try {
            JSONObject jsonObjectCredentials = new JSONObject();
            jsonObjectCredentials.put("page_id", pageId);
            jsonObjectCredentials.put("listener_id", otherUserID);

            Call<ResponseBody> callForAccept = apiServicesRefrence.getAPIForChangeQaidaPage(appObj.getAuthToken(), jsonObjectCredentials.toString());
            callForAccept.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });
        } catch (JSONException js) {
            js.printStackTrace();
        }
    }

    /**
     * Calls fragQaida.loadingData first, then loads the page's file_data into the fragment on 200.
     * On any other reply or a failure, nothing more happens. With doApiCall set, the page is
     * forwarded to the other user only after a successful load.
     */
    public void doCallForGetPageData(int pageId, boolean doApiCall) {
        try {
            fragQaida.loadingData();
            JSONObject jsonObjectCredentials = new JSONObject();
            jsonObjectCredentials.put("page_id", pageId);

            Call<ResponseBody> callForaida = apiServicesRefrence.getAPIForQaidaPageDetails(appObj.getAuthToken(), jsonObjectCredentials.toString());
            callForaida.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == 200) {
                        try {
                            JSONObject object = new JSONObject(response.body().string());
                            fragQaida.updatePageIndex(pageId, object.getJSONArray("file_data"));
                            if (doApiCall)
                                doCallForChangeQaidaPage(pageId);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });
        } catch (JSONException js) {
            js.printStackTrace();
        }
    }

    /**
     * Sends the selected letter's page and column to the other user; the reply is ignored.
     */
    public void doCallForQaidaLatterSelected(int pageNumber, int colId) {
        try {
            JSONObject jsonObjectCredentials = new JSONObject();
            jsonObjectCredentials.put("page_id", pageNumber);
            jsonObjectCredentials.put("col_id", colId);
            jsonObjectCredentials.put("listener_id", otherUserID);

            Call<ResponseBody> callForAccept = apiServicesRefrence.getAPIForSelectQaidaLatter(appObj.getAuthToken(), jsonObjectCredentials.toString());
            callForAccept.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });
        } catch (JSONException js) {
            js.printStackTrace();
        }
    }

    /**
     * Sends the selected word id to the other user; the reply is ignored.
     */
    public void doCallForQuranWordSelected(String wordId) {
        try {
            JSONObject jsonObjectCredentials = new JSONObject();
            jsonObjectCredentials.put("listener_id", otherUserID);
            jsonObjectCredentials.put("word_id", wordId);
            Call<ResponseBody> callForAccept = apiServicesRefrence.getAPIForQWuranWordSelected(appObj.getAuthToken(), appObj.getUserId(), jsonObjectCredentials.toString());
            callForAccept.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });
        } catch (JSONException js) {
            js.printStackTrace();
        }
    }

    /**
     * Sends the last record id, the next or previous sura and verse selections, and the text type,
     * each under its own key. The reply is ignored.
     */
    public void doCallForQuranPageChanged(int lastid, int selectedSuraNextPrev, int lastVerseNextPrev, int quranType) {
        try {
            JSONObject jsonObjectCredentials = new JSONObject();
            jsonObjectCredentials.put("listener_id", otherUserID);
            jsonObjectCredentials.put("last_record_id", lastid);
            jsonObjectCredentials.put("select_sura_next_prev", selectedSuraNextPrev);
            jsonObjectCredentials.put("select_verse_next_prev", lastVerseNextPrev);
            jsonObjectCredentials.put("select_quran_text_type", quranType);

            Call<ResponseBody> callForAccept = apiServicesRefrence.getAPIForQuranPageChanged(appObj.getAuthToken(), appObj.getUserId(), jsonObjectCredentials.toString());
            callForAccept.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });
        } catch (JSONException js) {
            js.printStackTrace();
        }
    }

    public void doCallForSendWhiteBoardCanvas(String imagePath) {
        try {
            JSONObject jsonObjectCredentials = new JSONObject();
            jsonObjectCredentials.put("listener_id", otherUserID);
            // The canvas is sent as a PNG data URL. doCallForGetWhiteboardIUmage strips the same
            // prefix when an image comes back.
            jsonObjectCredentials.put("canvas", "data:image/png;base64," + imagePath);

            Call<ResponseBody> callForAccept = apiServicesRefrence.getAPIForSEndWhiteboardCanvas(appObj.getAuthToken(), appObj.getUserId(), sessionId, jsonObjectCredentials.toString());
            callForAccept.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });
        } catch (JSONException js) {
            js.printStackTrace();
        }
    }

    public void doCallForSendWhiteBoardText(String textData, boolean isVisible) {
        try {
            JSONObject jsonObjectCredentials = new JSONObject();
            jsonObjectCredentials.put("listener_id", otherUserID);
            // visibility goes out as the string true or false, and the receiving handler parses it
            // with Boolean.parseBoolean.
            jsonObjectCredentials.put("visibility", isVisible + "");
            jsonObjectCredentials.put("text", textData);

            Call<ResponseBody> callForAccept = apiServicesRefrence.getAPIForSEndWhiteboardSendText(appObj.getAuthToken(), appObj.getUserId(), sessionId, jsonObjectCredentials.toString());
            callForAccept.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });
        } catch (JSONException js) {
            js.printStackTrace();
        }
    }

    public void doCallForApplyFontSettings(boolean isFontType, String value) {
        try {
            JSONObject jsonObjectCredentials = new JSONObject();
            jsonObjectCredentials.put("listener_id", otherUserID);
            // isFontType chooses whether font_name or font_size is sent; only one is sent per
            // call.
            if (isFontType)
                jsonObjectCredentials.put("font_name", value);
            else
                jsonObjectCredentials.put("font_size", value);

            Call<ResponseBody> callForAccept = apiServicesRefrence.getAPIForQuranFontSettings(appObj.getAuthToken(), appObj.getUserId(), jsonObjectCredentials.toString());
            callForAccept.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });
        } catch (JSONException js) {
            js.printStackTrace();
        }
    }

    /**
     * Used when joining an existing session instead of accepting a call; the reply is handled the
     * same way as in doCallForAccept.
     */
    private void doCallForGetSessionDetails() {
        Call<ResponseBody> callForSessonDetails = apiServicesRefrence.getAPIForGetSessonDetails(appObj.getAuthToken(), appObj.getUserId(), sessionId);
        callForSessonDetails.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    afterSessionAndTokenGenerated(response);
                } else {
                    showMessageAndStopSession(response.code());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showMessageAndStopSession(500);
            }
        });
    }

    private void doCallForHideAndShowOtherUserQuran(final boolean status) {
        try {
            JSONObject jsonObjectCredentials = new JSONObject();
            jsonObjectCredentials.put("visible", status + "");
            jsonObjectCredentials.put("listener_id", otherUserID);
            Call<ResponseBody> callForAccept = apiServicesRefrence.getAPIForShowAndHideStudentQuran(appObj.getAuthToken(), appObj.getUserId(), jsonObjectCredentials.toString());
            callForAccept.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == 200) {
                        // The flag updates only on success, so a failed request leaves the menu
                        // title unchanged.
                        isOtherUserQuranVisible = status;
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });
        } catch (JSONException js) {
            js.printStackTrace();
        }
    }

    private void doCallForEnableAndDisabledControll(final boolean status) {
        try {
            JSONObject jsonObjectCredentials = new JSONObject();
            jsonObjectCredentials.put("control", status + "");
            jsonObjectCredentials.put("listener_id", otherUserID);
            Call<ResponseBody> callForAccept = apiServicesRefrence.getAPIForEnableAndDisableStudentControll(appObj.getAuthToken(), appObj.getUserId(), jsonObjectCredentials.toString());
            callForAccept.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == 200) {
                        // As with the Quran toggle, the control flag changes only after a 200
                        // reply.
                        isClassroomControlDisabled = status;
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });
        } catch (JSONException js) {
            js.printStackTrace();
        }
    }

    private void doCallForEndSession(final boolean isHomeworkAlllowed, String message) {
        // Set before the request, so disconnect and error callbacks raised while ending do not
        // start another end call.
        sessionEnded = true;
        ProgressDialog dialogForWaiting = Methods.getLoader(mContext, "Ending session...");
        try {
            dialogForWaiting.show();
            JSONObject jsonObjectCredentials = new JSONObject();
            jsonObjectCredentials.put("listener_id", otherUserID);
            jsonObjectCredentials.put("session_id", sessionId);
            Call<ResponseBody> callForAccept = apiServicesRefrence.getAPIForClassroomEndSession(appObj.getAuthToken(), appObj.getUserId(), jsonObjectCredentials.toString());
            callForAccept.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        dialogForWaiting.dismiss();
                        // A 200 reply with homework allowed uses the normal end message; otherwise
                        // the caller's message is used. endSesssion runs on both paths and on
                        // failure too. For example, a timer end whose request returns 500 still
                        // shows the end message with homework allowed.
                        if (response.code() == 200 && isHomeworkAlllowed) {
                            //end the session
                            endSesssion(END_SESSION_MESSAGE, isHomeworkAlllowed);
                        } else
                            endSesssion(message, isHomeworkAlllowed);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    try {
                        dialogForWaiting.dismiss();
                    } catch (Exception ex) {
                    }
                    endSesssion(message, isHomeworkAlllowed);
                }
            });
        } catch (Exception ex) {
            // Reached only if building the request throws. The loader is closed and no dialog
            // follows.
            if (dialogForWaiting.isShowing())
                dialogForWaiting.dismiss();
        }
    }

    private void doCallForSendHomeWorkToStudent(String homeworkDescription, AlertDialog dialogForHomwwork) {
        ProgressDialog dialogForWaiting = Methods.getLoader(mContext, "Sending...");
        dialogForWaiting.show();
        try {
            JSONObject jsonObjectCredentials = new JSONObject();
            jsonObjectCredentials.put("session_id", sessionId);
            JSONObject jsoHome = new JSONObject();
            jsoHome.put("description", homeworkDescription);
            jsonObjectCredentials.put("home_work", jsoHome);
            Call<ResponseBody> callForAccept = apiServicesRefrence.getAPIForSendHomeWork(appObj.getAuthToken(), appObj.getUserId(), jsonObjectCredentials.toString());
            callForAccept.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    dialogForWaiting.dismiss();
                    // Success closes both dialogs and the activity. An error code shows a toast
                    // and keeps the homework dialog open for another try.
                    if (response.code() == 200) {
                        dialogForHomwwork.dismiss();
                        finish();
                    } else
                        Methods.showToast(mContext, response.code());
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Methods.showToast(mContext, 500);
                    t.printStackTrace();
                    dialogForWaiting.dismiss();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            if (dialogForWaiting.isShowing())
                dialogForWaiting.dismiss();
        }
    }

    private void doCallForGetWhiteboardIUmage(String canvasKey) {
        try {
            JSONObject jsonObjectCredentials = new JSONObject();
            jsonObjectCredentials.put("canvas_key", canvasKey);
            Call<ResponseBody> callForAccept = apiServicesRefrence.getAPIForClassroomGetWhiteboardImage(appObj.getAuthToken(), appObj.getUserId(), sessionId, jsonObjectCredentials.toString());
            callForAccept.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == 200) {
                        try {
                            JSONObject object = new JSONObject(response.body().string());
                            String baseImage = object.getString("canvas");
                            // A missing canvas comes back as the text null and is skipped.
                            // Otherwise the data URL prefix is removed before the fragment gets
                            // the base64 image.
                            if (baseImage != null && !baseImage.equalsIgnoreCase("null"))
                                fragWhiteBoard.updateWhiteboardImage(baseImage.replace("data:image/png;base64,", ""));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Starts or stops a server-side recording of the session. On-demand recordings come from the
     * menu, show a loader and drive the stop button; parental ones run without a loader in the
     * background cycle.
     */
    private void doCallForStartAndStopRecording(boolean isStart, boolean isParental) {
        final ProgressDialog dialogForWaiting = Methods.getLoader(mContext, isStart ? "Start recording..." : "Stop recording...");
        if (!isParental)
            dialogForWaiting.show();
        try {
            JSONObject jsonObjectCredentials = new JSONObject();
            jsonObjectCredentials.put("type", isParental ? "parental" : "ondemand");
            jsonObjectCredentials.put("session_id", sessionId);
            Call<ResponseBody> callForAccept;
            if (isStart)
                callForAccept = apiServicesRefrence.getAPIForStartVideoArchiving(appObj.getAuthToken(), appObj.getUserId(), jsonObjectCredentials.toString());
            else {
                // Stopping needs the archive id stored by the matching start.
                jsonObjectCredentials.put("archive_id", isParental ? parentalVideoId : archiveId);
                callForAccept = apiServicesRefrence.getAPIForStopVideoArchiving(appObj.getAuthToken(), appObj.getUserId(), jsonObjectCredentials.toString());
            }
            callForAccept.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (dialogForWaiting.isShowing())
                        dialogForWaiting.dismiss();
                    try {
                        if (response.code() == 200) {
                            // In the parental cycle, a successful start stores the id and
                            // schedules its stop 30,000 ms later. A successful stop schedules the
                            // next start 5 to 8 minutes on. A non-200 reply or a failure schedules
                            // nothing, which ends the cycle.
                            if (isParental) {
                                if (isStart) {
                                    JSONObject object = new JSONObject(response.body().string());
                                    parentalVideoId = object.getString("archive_id");
                                    runnableForParentalWatch = new Runnable() {
                                        @Override
                                        public void run() {
                                            doCallForStartAndStopRecording(false, true);
                                        }
                                    };
                                    handler.postDelayed(runnableForParentalWatch, 30000);
                                } else {
                                    parentalVideoId = "";
                                    setNextParentalWatchVideoTime(false);
                                }
                            } else {
                                if (isStart) {
                                    JSONObject object = new JSONObject(response.body().string());
                                    archiveId = object.getString("archive_id");
                                    binding.btnStopRecording.setVisibility(View.VISIBLE);
                                    binding.btnStopRecording.startAnimation(myFadeInOutAnimation);
                                } else {
                                    binding.btnStopRecording.setVisibility(View.GONE);
                                    binding.btnStopRecording.clearAnimation();
                                    archiveId = "";
                                }
                                // Lesson recording state follows the server and changes only after
                                // a 200 reply.
                                isLessonRecording = isStart;
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if (dialogForWaiting.isShowing())
                        dialogForWaiting.dismiss();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            if (dialogForWaiting.isShowing())
                dialogForWaiting.dismiss();
        }
    }

    public void doCallforGetAllUploadedFiles() {
        fragUploadedFiles.showProgressLoader();
        Call<ResponseBody> callToAllUploadedFiles = null;
        // Students and tutors list files through different endpoints. On 200 the raw body goes to
        // the fragment; on failure the loader is hidden.
        if (mContext.isStudent)
            callToAllUploadedFiles = apiServicesRefrence.getAPIForGetAllUploadedFilesStudent(appObj.getAuthToken(), appObj.getUserId(), sessionId);
        else
            callToAllUploadedFiles = apiServicesRefrence.getAPIForGetAllUploadedFilestutor(appObj.getAuthToken(), appObj.getUserId(), sessionId);

        callToAllUploadedFiles.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        fragUploadedFiles.uploadedFilesLoadedFromServer(response.body().string());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                fragUploadedFiles.hideProgressLoader();
                t.printStackTrace();
            }
        });
    }

    /**
     * Serves the four fixed fragments from mFragments. Whenever the adapter builds a page, it also
     * closes any open file preview.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            if (isChieldLoaded) {
                isChieldLoaded = false;
                binding.containersss.removeAllViews();
                binding.containersss.setVisibility(View.GONE);
            }
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    /**
     * Wraps a plain string as a text/plain request part, used here for the file name.
     */
    private static RequestBody toRequestBody(String value) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }

    public void showDialogForUploadImage(final String imagePath) {
        DialogAddFileNameBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(
                mContext), R.layout.dialog_add_file_name, null, false);
        final AlertDialog fileNameDialog = new AlertDialog.Builder(mContext).setView(dialogBinding.getRoot())
                .setCancelable(false).show();
        dialogBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty name keeps the dialog open with an error. Otherwise the dialog closes
                // and the upload starts.
                if (Methods.isEmpty(dialogBinding.editFileName))
                    dialogBinding.inputFileName.setError(getResources().getString(R.string.errorEmptyField));
                else {
                    fileNameDialog.dismiss();
                    doCallForUploadFile(imagePath, dialogBinding.editFileName.getText().toString());
                }
            }
        });

    }

    private void doCallForUploadFile(String imagePath, String fileName) {
        final ProgressDialog dialogForChat = Methods.getLoader(mContext);
        dialogForChat.show();
        File file = new File(imagePath);
        // The file is sent with a wildcard media type under the form field document, with its name
        // passed through Methods.getEncodedFileName. The user's chosen name goes as a separate
        // text part.
        RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);
        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body = MultipartBody.Part.createFormData("document", Methods.getEncodedFileName(file.getName()), requestFile);
        Call<ResponseBody> callToAddUploadImage = apiServicesRefrence.getAPIForUploadFile(appObj.getAuthToken(), appObj.getUserId(), sessionId, toRequestBody(fileName), body);
        callToAddUploadImage.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        JSONObject object = new JSONObject(response.body().string());
                        // On 200 the returned document object is added to the list. A parse error
                        // shows toast code 0, and the loader is closed in every case.
                        fragUploadedFiles.addNewFile(object.getJSONObject("document").toString(), false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Methods.showToast(mContext, 0);
                } finally {
                    dialogForChat.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Methods.showToast(mContext, 500);
                t.printStackTrace();
                dialogForChat.dismiss();
            }
        });
    }

    public void doCallForDeleteUploadedFile(final int position, final int documentID) {
        final ProgressDialog dialogForChat = Methods.getLoader(mContext);
        dialogForChat.show();
        Call<ResponseBody> callToAllUploadedFiles = apiServicesRefrence.getAPIForDeleteClassroomDocument(appObj.getAuthToken(), appObj.getUserId(), sessionId, documentID + "");
        callToAllUploadedFiles.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialogForChat.dismiss();
                // A 400 reply removes the document from the list, just as a 200 reply does.
                if (response.code() == 200 || response.code() == 400)
                    fragUploadedFiles.deleteDocument(documentID);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialogForChat.dismiss();
            }
        });
    }
}
