/*
 * Shows the classroom screen of the home activity, with three tabs of child lists and a header
 * banner above them. In onCreateView the user's role picks the student or the tutor set of child
 * fragments, and the segment buttons swap them into the container. The same call starts a refresh
 * of the user record from the server, and onResume repeats it after a pause. When the refresh
 * succeeds it rebuilds the student or tutor banner from the stored user object. Child fragments
 * receive this fragment, and updateStatus and updateInvitationList forward their refresh requests
 * to whichever children exist.
 */
package com.dralavik.ui.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dralavik.R;
import com.dralavik.databinding.FragmentHomeClassroomBinding;
import com.dralavik.ui.activity.ActivityHome;
import com.dralavik.ui.activity.ActivityStudentPlanAndPricing;
import com.dralavik.ui.activity.ActivityTrainingArea;
import com.dralavik.ui.activity.ActivityTutorTestSuccess;

import io.realm.Realm;

import models.AppObj;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import singleton.RetrofitSingleton;

import utils.Methods;

public class FragmentHomeClassroom extends Fragment implements View.OnClickListener {

    /**
     * Host activity, cast in onCreateView; hosting this fragment anywhere other than ActivityHome
     * fails with a ClassCastException there.
     */
    private ActivityHome mContext;
    private FragmentHomeClassroomBinding binding;
    /*Student Step Fragments*/
    private FragmentClassroomTutorHired studentFrag1;
    /**
     * Only the set matching the user's role is created, so the other set stays null and the
     * forwarding methods test for null to tell which role is active.
     */
    private FragmentClassroomTutorInvited studentFrag2;
    private FragmentClassroomTutorRecommended studentFrag3;
    /*Tutor Step Fragments*/
    private FragmentClassroomStudentCurrent tutorFrag1;
    /**
     * Tutor counterparts of the student fragments above, filled only when the user is not a
     * student.
     */
    private FragmentClassroomStudentInvetation tutorFrag2;
    private FragmentClassroomStudentRecommended tutorFrag3;

    /**
     * When true, onCreateView opens tab 0. When false, it opens defaultTab. onPause clears it and
     * onClick sets it again.
     */
    public boolean canAutoChange = true;
    /**
     * Read only in onCreateView and reset to 0 by every updateFragment call, so a later view
     * rebuild falls back to the first tab.
     */
    private int defaultTab = 0;
    private String orderID;
    private ProgressDialog paymentDialog;
    /**
     * Set in onPause and never cleared, so every resume after the first pause refreshes user data,
     * and onCreateView stops doing so itself.
     */
    private boolean isPaused;
    private AppObj appObj;

    public RadioButton btnSegmentFirst;
    public RadioButton btnSegmentSecond;

    public FragmentHomeClassroom() {
    }

    /**
     * Passing canAutoChange false makes the first onCreateView open tab instead of tab 0.
     */
    public FragmentHomeClassroom(boolean canAutoChange, int tab) {
        this.canAutoChange = canAutoChange;
        defaultTab = tab;
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
        // Stops a rebuilt view from jumping back to tab 0 and keeps defaultTab's tab instead.
        canAutoChange = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped because onCreateView has just started the same request.
        if (isPaused) {
            getUserUpdatedData();
        }
    }

    /**
     * Resets both banners, then shows at most one of three tutor states checked in order. A valid
     * tutor without the basic plan gets the activity's banner (case 5). A tutor who has not passed
     * the test gets the training layout. An untested tutor gets the Skype message. A tutor past
     * all three checks sees neither banner.
     */
    private void updateTutorBanner() {
        binding.layoutTutorTraining.setVisibility(View.GONE);
        binding.layoutCustomFonts.setVisibility(View.GONE);
        // Clears any compound drawables a previous banner left on the shared text view.
        binding.layoutCustomFonts.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        if (appObj.isValid_tutor() && !appObj.is_basic_plan()) {
            shoeMEssageOnHeader(5);
        } else if (!appObj.isTest_passed()) {
            binding.layoutTutorTraining.setVisibility(View.VISIBLE);
        } else if (!appObj.isDralavik_tested()) {
            // The Skype id is cached in the field, so the network lookup in case 4 only runs while
            // it is still empty.
            if (!skypeId.isEmpty()) {
                showSkypeIdMessage();
            } else {
                shoeMEssageOnHeader(4);
            }
        }
    }

    /**
     * Picks one student banner. An unsubscribed user whose free time starts with "30" sees the
     * 30-minute trial layout. Other unsubscribed users get the free-time text or the used-up text.
     * Subscribers get the plan summary, or the used-up text when the remaining value is below 1.
     */
    private void updateStudentBanners() {
        binding.layoutStudentFreeTrail30Mints.setVisibility(View.GONE);
        binding.layoutCustomFonts.setVisibility(View.GONE);
        if (!appObj.getSubscriptionO().isSubscribed() && appObj.getFree_call_time().startsWith("30")) {
            binding.layoutStudentFreeTrail30Mints.setVisibility(View.VISIBLE);
        } else if (!appObj.getSubscriptionO().isSubscribed()) {
            /*Classroom messages for users without a subscription*/
            setStudentCustomHeaderText(true);
        } else {
            if (appObj.getSubscriptionO().isSubscribed() && appObj.getSubscriptionO().getRemainingNumberOfHours() < 1) {
                shoeMEssageOnHeader(3);
            } else {
                setStudentCustomHeaderText(false);
            }
        }
    }

    /**
     * Builds the header text for the given case. Cases 1 to 3 build a span that is shown after the
     * switch. Case 4 fetches data and shows its text from the callback. Case 5 hands the view to
     * the activity. Any other value shows a null text.
     */
    private void shoeMEssageOnHeader(int context) {
        SpannableString span = null;
        switch (context) {
            case 1: // this message for current free call time
                span = new SpannableString("You have " + appObj.getFree_call_time()
                        + " of free classroom time remaining.");
                // Colours from index 8, the space after "You have", up to "of free", so the
                // inserted free-time value is highlighted.
                span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorAccent)), 8,
                        span.toString().indexOf("of free"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 2: // this message for current session

                // The remaining value is split as a count of seconds. For example, 3725 gives 3725
                // % 60 = 5 seconds, 3725 / 60 % 60 = 2 minutes and 3725 / 3600 = 1 hour, formatted
                // as 01:02:05.
                int remainingNumberOfSeconds1 = (int) (appObj.getSubscriptionO().getRemainingNumberOfHours() % 60);
                int remainingNumberOfMinutes1 = (int) (appObj.getSubscriptionO().getRemainingNumberOfHours() / 60) % 60;
                int remainingNumberOfHrs1 = (int) (appObj.getSubscriptionO().getRemainingNumberOfHours() / 3600);

                String remainingNumberOfHours1 = String.format("%02d:%02d:%02d", remainingNumberOfHrs1,
                        remainingNumberOfMinutes1, remainingNumberOfSeconds1);
                String text = "Your current plan has " + remainingNumberOfHours1 + " hours call time remaining";
                if (appObj.getSubscriptionO().getRemainingArchiveHours() > 0) {
                    // Same seconds-to-HH:MM:SS split as above, applied to the archiving balance.
                    int archiveHrsSec = (int) (appObj.getSubscriptionO().getRemainingArchiveHours() % 60);
                    int archiveHrsMint = (int) (appObj.getSubscriptionO().getRemainingArchiveHours() / 60) % 60;
                    int archiveHrsMintA = (int) (appObj.getSubscriptionO().getRemainingArchiveHours() / 3600);

                    String archivingHrs = String.format("%02d:%02d:%02d", archiveHrsMintA, archiveHrsMint,
                            archiveHrsSec);
                    text += " and " + archivingHrs + " hours archiving remaining";
                }
                if (appObj.getSubscriptionO().isSuspended()) {
                    text += ". These hours will expire on " + appObj.getSubscriptionO().getNextBillDueOn() + ".";
                } else {
                    text += ". These hours will roll over on " + appObj.getSubscriptionO().getNextBillDueOn()
                            + " as long as you remain subscribed to your Classroom plan.";
                }
                span = new SpannableString(text);
                // "Your current plan has " is 22 characters long, so the time string starts at
                // index 22 and ends after its own length.
                span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorAccent)), 22,
                        22 + remainingNumberOfHours1.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (text.contains(" and ")) {
                    // Highlights the 8 characters after " and ", which is the archive time when
                    // its hour part has two digits.
                    span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorAccent)),
                            text.indexOf(" and ") + 5, (span.toString().indexOf(" and ") + 13),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Highlights the due date, which runs from after " on " to " as " in the roll-over
                // text. In the expiry text it runs to the last character, leaving the final period
                // uncoloured.
                span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorAccent)),
                        text.indexOf(" on ") + 4,
                        text.contains(" as ") ? text.indexOf(" as ") : span.toString().length() - 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 3: // this message for a used up free trial
                span = new SpannableString(
                        "It looks like you have used up your 30 minute free trial.\nInvite Friends and earn more free trial minutes,\nor go to Plans and Pricing to Continue learning.");

                ClickableSpan shareSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        mContext.showDialogForShareApp();
                    }

                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(mContext, R.color.colorAccent));
                    }
                };
                ClickableSpan freeTrailSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        mContext.startActivity(new Intent(mContext, ActivityStudentPlanAndPricing.class));
                    }

                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(mContext, R.color.colorAccent));
                    }
                };
                // The first line plus its newline take 58 characters, so 58 to 72 covers "Invite
                // Friends". Likewise 116 to 133 covers the 17 characters of "Plans and Pricing".
                span.setSpan(shareSpan, 58, 72, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(freeTrailSpan, 116, 133, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 4: // fetch the tutor's Skype id, then show the evaluation message
                // The request runs asynchronously, so nothing is shown here. The banner appears
                // only if the call returns 200 with a "skype_id" key. A missing key throws and is
                // only logged.
                RetrofitSingleton.getRetrofitWebserviceRefrence().getSpeedTestData(appObj.getAuthToken())
                        .enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                try {
                                    if (response.code() == 200) {
                                        JSONObject data = new JSONObject(response.body().string());
                                        // An empty returned id still leads to the
                                        // incomplete-application text in showSkypeIdMessage.
                                        skypeId = data.getString("skype_id");
                                        showSkypeIdMessage();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                            }
                        });
                break;
            case 5:
                mContext.showBannerMessage(binding.layoutCustomFonts, false);
                break;
        }
        // Cases 4 and 5 manage the view themselves, so only span-building cases reach this block.
        // The movement method is needed for the ClickableSpans to receive taps.
        if (context <= 3) {
            binding.layoutCustomFonts.setText(span);
            binding.layoutCustomFonts.setMovementMethod(LinkMovementMethod.getInstance());
            binding.layoutCustomFonts.setVisibility(View.VISIBLE);
        }
    }

    private String skypeId = "";

    /**
     * The text, link target and link range all depend on whether skypeId is empty, and the click
     * handler re-reads the field at tap time.
     */
    private void showSkypeIdMessage() {
        String txt = skypeId.isEmpty() ? "You did not complete your application or book your Evaluation date. Click here to complete your application"
                : "Alhamdulillah, you have passed the test!\nMake ssure you are logged into Skype at the time you have booked for your evaluation (if you did not book a time please retake the test and complete the process). Do NOT contact support about how evaluation will take place - the TRO will contact you at the time of your evaluation on Skype in sha Allah.";
        SpannableString span = new SpannableString(txt);
        ClickableSpan shareSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (skypeId.isEmpty())
                    mContext.startActivity(new Intent(mContext, ActivityTutorTestSuccess.class));
                else
                    mContext.startActivity(new Intent(mContext, ActivityTrainingArea.class));
            }

            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.colorAccent));
            }
        };
        if (skypeId.isEmpty()) {
            // Index 68 starts "Click here", which is 10 characters and so ends at 78.
            span.setSpan(shareSpan, 68, 78, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // 168 to 176 covers "the test" in "please retake the test", which opens the training
            // area.
            span.setSpan(shareSpan, 168, 176, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.layoutCustomFonts.setText(span);
        binding.layoutCustomFonts.setMovementMethod(LinkMovementMethod.getInstance());
        binding.layoutCustomFonts.setVisibility(View.VISIBLE);
    }

    /**
     * Forwards to the first tab's fragment of whichever role is active. The student fragment wins
     * if both were set.
     */
    public void updateStatus(int status, int position) {
        if (studentFrag1 != null) {
            studentFrag1.updateStatus(status, position);
        } else if (tutorFrag1 != null) {
            tutorFrag1.updateStatus(status, position);
        }
    }

    /**
     * @param context 1 => will update the hired and invited tutors lists;<br>
     *                2 => will update the invited tutors list;<br>
     *                3 => will update the student invitations list;<br>
     *                4 => will update the student invitations list;<br>
     *                5 => will update the hired tutors or current students list;<br>
     */

    public void updateInvitationList(int context) {
        // Each target is null-checked, so a value aimed at the other role, or any value outside 1
        // to 5, does nothing.
        if (context == 1) {
            if (studentFrag1 != null) {
                studentFrag1.doCallforGetTutorsHired(false);
            }
            if (studentFrag2 != null) {
                studentFrag2.doCallforGetTutorsInvited(false);
            }
        } else {
            if (context == 2) {
                if (studentFrag2 != null) {
                    studentFrag2.doCallforGetTutorsInvited(false);
                }
            } else if (context == 3) {
                if (tutorFrag2 != null) {
                    tutorFrag2.doCallforGetStudentsInvitations(false);
                }
            } else if (context == 4) {
                if (tutorFrag2 != null) {
                    tutorFrag2.doCallforGetStudentsInvitations(false);
                }
            } else if (context == 5) {
                if (studentFrag1 != null) {
                    studentFrag1.doCallforGetTutorsHired(false);
                } else if (tutorFrag1 != null) {
                    tutorFrag1.doCallforGetCurrentStudents(false);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // btnSegmentFirst and btnSegmentSecond are public copies of the binding's buttons, which
        // updateFragment uses to check the second tab.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_classroom, container, false);
        btnSegmentFirst = binding.btnSegmentFirst;
        btnSegmentSecond = binding.btnSegmentSecond;
        mContext = (ActivityHome) getActivity();
        appObj = Methods.getAppObject(Realm.getDefaultInstance());
        paymentDialog = Methods.getLoader(mContext);
        // The first creation fetches user data here. After a pause, onResume does it instead, so a
        // rebuilt view does not send a second request.
        if (!isPaused) {
            getUserUpdatedData();
        }
        /*Initialize Student Step Fragments*/
        if (appObj.isStudent()) {
            // Child fragments are recreated on every view build, and the first two get this
            // fragment so they can call back into it.
            studentFrag1 = new FragmentClassroomTutorHired(this);
            studentFrag2 = new FragmentClassroomTutorInvited(this);
            studentFrag3 = new FragmentClassroomTutorRecommended();
            // Tab labels start with a zero count from generateHtml, for example "My Tutors (0)"
            // with the count in small text.
            binding.btnSegmentFirst.setText(Html.fromHtml(generateHtml("My Tutors")));
            binding.btnSegmentSecond.setText(Html.fromHtml(generateHtml("Invited")));
            // The second tab's request is made right away, before that fragment is attached.
            studentFrag2.doCallforGetTutorsInvited();
        }
        /*Initialize Tutor Step Fragments*/
        else {
            tutorFrag1 = new FragmentClassroomStudentCurrent(this);
            tutorFrag2 = new FragmentClassroomStudentInvetation(this);
            tutorFrag3 = new FragmentClassroomStudentRecommended();
            binding.btnSegmentFirst.setText(Html.fromHtml(generateHtml("My Students")));
            binding.btnSegmentSecond.setText(Html.fromHtml(generateHtml("Invites")));
            tutorFrag2.doCallforGetStudentsInvitations();
        }

        binding.btnSegmentFirst.setOnClickListener(this);
        binding.btnSegmentSecond.setOnClickListener(this);
        binding.btnSegmentThird.setOnClickListener(this);
        binding.btnTrainingVideos.setOnClickListener(this);
        binding.btnFindTutors.setOnClickListener(this);
        // canAutoChange is true on a fresh instance, so only the two-argument constructor or a
        // pause can select defaultTab.
        if (canAutoChange) {
            updateFragment(0);
        } else {
            updateFragment(defaultTab);
        }
        return binding.getRoot();
    }

    /**
     * For a free trial, parses the leading number of the free-time string. For example, "12
     * minutes" gives 12 and shows case 1. "0 minutes" shows case 3. Text that is not a number
     * throws and also falls back to case 3. Subscribers always get case 2.
     */
    private void setStudentCustomHeaderText(boolean isFreeTrial) {
        if (isFreeTrial) {
            try {
                String[] split = appObj.getFree_call_time().split(" ");
                int remainingNumberOfHours = Integer.parseInt(split[0]);
                if (remainingNumberOfHours > 0) {
                    shoeMEssageOnHeader(1);
                } else {
                    shoeMEssageOnHeader(3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                shoeMEssageOnHeader(3);
            }
        } else {
            shoeMEssageOnHeader(2);
        }
    }

    /**
     * Attaches the role's fragment for tabs 0 to 2 into the child container. Any other value
     * attaches nothing but still runs the rest of this method.
     */
    public void updateFragment(int type) {
        if (appObj.isStudent()) {
            switch (type) {
                case 0:
                    Methods.attachFragment(mContext, studentFrag1, R.id.container_chield, false);
                    break;
                case 1:
                    Methods.attachFragment(mContext, studentFrag2, R.id.container_chield, false);
                    break;
                case 2:
                    Methods.attachFragment(mContext, studentFrag3, R.id.container_chield, false);
                    break;
            }
        } else {
            switch (type) {
                case 0:
                    Methods.attachFragment(mContext, tutorFrag1, R.id.container_chield, false);
                    break;
                case 1:
                    Methods.attachFragment(mContext, tutorFrag2, R.id.container_chield, false);
                    break;
                case 2:
                    Methods.attachFragment(mContext, tutorFrag3, R.id.container_chield, false);
                    break;
            }
        }

        // Only tab 1 checks its segment button here, which covers tab 1 opened from code rather
        // than by a tap.
        if (type == 1) {
            btnSegmentSecond.setChecked(true);
        }
        defaultTab = 0;
    }

    private String generateHtml(String title) {
        return title + " <small>" + ("(" + 0 + ")") + "</small>";
    }

    @Override
    public void onClick(View view) {
        // Any tap re-enables auto change, so the next rebuilt view opens tab 0 again.
        canAutoChange = true;
        if (view == binding.btnSegmentFirst) {
            updateFragment(0);
        } else if (view == binding.btnSegmentSecond) {
            updateFragment(1);
        } else if (view == binding.btnSegmentThird) {
            updateFragment(2);
        }else if (view == binding.btnTrainingVideos) {
            mContext.startActivity(new Intent(mContext, ActivityTrainingArea.class));
        } else if (view == binding.btnFindTutors) {
            // Switches the host activity's own fragment to its index 1 rather than one of this
            // screen's tabs.
            mContext.updateFragment(1);
        }
    }

    /**
     * Fetches the user record, stores it through Methods.updateUserObject, and then redraws the
     * banners and the activity's side menus. A 401 only shows a toast, and a failure is only
     * logged.
     */
    @SuppressWarnings("ConstantConditions")
    public void getUserUpdatedData() {
        try {
            RetrofitSingleton.getRetrofitWebserviceRefrence().getUserBasicInfo(appObj.getAuthToken())
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // A separate Realm is opened for this callback and always closed in
                            // the finally block.
                            Realm realm = Realm.getDefaultInstance();
                            try {
                                if (response.code() == 200) {
                                    JSONObject object = new JSONObject(response.body().string());
                                    Methods.updateUserObject(mContext, object, realm);
                                    if (appObj.isStudent()) {
                                        updateStudentBanners();
                                    } else {
                                        updateTutorBanner();
                                    }
                                    mContext.checkAndUpdateSideMenus();
                                } else if (response.code() == 401) {
                                    Methods.showToast(mContext, response.code());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Cancelling here stops the finally block from committing a partly
                                // applied update after an error.
                                if (realm.isInTransaction())
                                    realm.cancelTransaction();
                            } finally {
                                // Commits a transaction left open by updateUserObject on the
                                // success path.
                                if (realm.isInTransaction())
                                    realm.commitTransaction();
                                realm.close();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            t.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            // Catches errors thrown while building or enqueueing the request. Errors inside the
            // response callback are handled there.
            e.printStackTrace();
        }
    }
}
