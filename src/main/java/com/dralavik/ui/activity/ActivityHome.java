/*
 * Hosts the app's home screen, a bottom bar that swaps a search, a messages and a classroom
 * fragment into one container, plus a side drawer whose items depend on whether the stored user is
 * a student or a tutor. onCreate loads the user object from Realm, builds the fragments once,
 * picks the opening tab from intent extras and, on the normal start path, refreshes the user from
 * the server, then reports online status and sends the messaging token. While started, two local
 * broadcast receivers route presence changes to the fragments and write incoming messages into
 * Realm conversations. Activity results and the one-shot shouldCheckAndUpdate flag decide when the
 * drawer menu is rebuilt.
 */
package com.dralavik.ui.activity;

import android.Manifest;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.dralavik.R;
import com.dralavik.databinding.ActivityTutorHomeBinding;
import com.dralavik.databinding.DialogForGiveInformationBinding;
import com.dralavik.databinding.DialogShareAppBinding;
import com.dralavik.ui.fragments.FragmentHomeClassroom;
import com.dralavik.ui.fragments.FragmentHomeMessages;
import com.dralavik.ui.fragments.FragmentHomeSearch;

import io.realm.Realm;
import io.realm.RealmResults;

import models.AppObj;
import models.Conversations;
import models.Message;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import services.MessageService;

import singleton.RetrofitSingleton;

import utils.AnalyticsEvents;
import utils.Methods;

public class ActivityHome extends ActivityBase {

    private Toolbar toolbar;
    private TextView tvTitle;
    /**
     * Selected bottom tab: 1 search, 2 messages, 3 classroom. It is written only by
     * updateFragment, and the search, menu and broadcast handlers all branch on it.
     */
    private int currentTab;


    private FragmentHomeSearch fragSearch;
    private FragmentHomeMessages fragMessage;
    private FragmentHomeClassroom fragClassRoom;

    /**
     * Result codes for the payment and subscription screens; both are read only in
     * onActivityResult.
     */
    private int REQUEST_CODE_PAYMENT_PROCESS = 43;
    private int REQUEST_CODE_SUBSCRIPTION = 48;


    /**
     * dataHasbeenUpadated marks that a submitted query filtered the search fragment, so closing
     * search must reset it. isPaused is set on the first pause and never cleared.
     * shouldCheckAndUpdate gates checkAndUpdateSideMenus.
     */
    private boolean dataHasbeenUpadated = false, isPaused = false, shouldCheckAndUpdate = false;
    private final int FILTER_REQUEST_CODE = 10, START_PURCHASING_REQUEST_CODE = 104, OPEN_DEMO_DRAFT_MESSAGE_REQUEST_CODE = 114;


    /**
     * These stay null until onCreateOptionsMenu runs, which is why updateFragment checks
     * menuItemSearch before changing visibility.
     */
    private MenuItem menuItemSearch, menuItemShare;


    private ActivityTutorHomeBinding binding;

    private AppObj appObj;
    /**
     * Opened in onCreate and closed in onDestroy; userMessageReceiver writes through this instance
     * on the main thread.
     */
    private Realm mRealm;
    private ActivityHome mContext;


    /**
     * Counts conversations that have unread messages, not the messages themselves. For example,
     * three conversations with 5, 0 and 2 unread give a badge of 2, and a count of 0 hides the
     * badge. It uses its own Realm instance and closes it before returning.
     */
    public void updateMessageCount() {
        Realm mRealm=Realm.getDefaultInstance();
        RealmResults<Conversations> conversations = mRealm.where(Conversations.class)
                .greaterThan("unReadMessagecount", 0)
                .findAll();
        if (conversations.size()>0) {
            binding.tvCount.setText(""+conversations.size());
            binding.tvCount.setVisibility(View.VISIBLE);
        } else {
            binding.tvCount.setVisibility(View.GONE);
        }
        mRealm.close();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume after onCreate does not refresh here; every resume after at least one
        // pause does.
        if (isPaused) {
            updateMessageCount();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in onCreate. The message receiver that uses it is already
        // unregistered in onStop, which runs before this.
        mRealm.close();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tutor_home);
        // Realm must be open before the user object is read, and appObj must be set before any
        // line below, since almost all of them read it.
        mRealm = Realm.getDefaultInstance();
        appObj = Methods.getAppObject(mRealm);
        AnalyticsEvents.getInstance().setUserData(mContext, appObj.getUserId(), appObj.getEmail(), appObj.getGender(), appObj.isStudent() ? "student" : "tutor", appObj.getCountry());
        // show intro only for students when requested
        if (appObj.isStudent() && getIntent().getBooleanExtra("show_intro", false)) {
            startActivity(new Intent(mContext, ActivityIntroScreen.class));
        } else if (getIntent().getBooleanExtra("show_inp_screen", false)) {
            onInstantMessageMenuClicked();
        }

        toolbar = findViewById(R.id.toolbar);
        // The navigation icon acts as the filter or mark-as-read button. Enabling home-as-up makes
        // its taps arrive as android.R.id.home in onOptionsItemSelected.
        toolbar.setNavigationIcon(R.drawable.icon_filter);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tvTitle = toolbar.findViewById(R.id.tv_title);

        setUserInformations();


        // The three fragments are created once and reattached on each tab switch, so each one's
        // fields outlive tab changes.
        fragMessage = new FragmentHomeMessages(mContext);
        fragSearch = new FragmentHomeSearch(appObj.isStudent(), appObj.isRestricted(), appObj.getAuthToken(), appObj.isValid_tutor());
        fragClassRoom = new FragmentHomeClassroom(getIntent().getBooleanExtra("canChange", true), getIntent().getIntExtra("tab", 0));

        // Armed just before the call below so the role-specific drawer layout is applied once at
        // start.
        shouldCheckAndUpdate = true;


        checkAndUpdateSideMenus();

        // Submitting a query only acts on the search tab. Text changes only live-filter the
        // messages tab, lowercased. Returning false from onQueryTextChange leaves the search
        // view's default handling in place.
        binding.searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                Methods.hideSoftKeyboard(mContext, binding.searchView);
                if (currentTab == 1) {
                    fragSearch.updateData(query);
                    dataHasbeenUpadated = true;
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (currentTab == 2) {
                    fragMessage.sortData(newText.toLowerCase());
                }
                return false;
            }

        });


        binding.searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {

            @Override
            public void onSearchViewShown() {

            }

            // Restores the unfiltered search list only when a submitted query filtered it, then
            // clears the flag so later closes do nothing.
            @Override
            public void onSearchViewClosed() {
                if (dataHasbeenUpadated) {
                    dataHasbeenUpadated = false;
                    binding.searchView.setQuery("", false);
                    fragSearch.updateData("");
                }
            }
        });
        binding.searchView.setVoiceSearch(false);


        // A conversation id in the intent opens Messages; otherwise Classroom is shown. The search
        // tab is never the opening tab.
        if (getIntent().hasExtra("c_id")) {
            onBottomBarItemClick(binding.btnTab2);
        } else {
            onBottomBarItemClick(binding.btnTab3);
        }


        // Starts the message service only when the running-services scan does not report it.
        if (!isMyServiceRunning(MessageService.class)) {
            Methods.startService(mContext);
        }


        // Exactly one branch runs. The share dialog gets the subscription hours value divided by
        // 3600 with integer division, so 7200 gives 2. Only the last branch refreshes user data,
        // so the share and call paths skip the online-status and token updates.
        if (getIntent().getBooleanExtra("show", false)) {
            Methods.ShareAppLink(mContext, appObj.getSubscriptionO().getNumber_of_hours() / 3600);
        } else if (getIntent().hasExtra("fromService")) {
            // Forwards every extra of the launching intent to the call screen.
            startActivity(new Intent(getApplicationContext(), ActivityDoCall.class).putExtras(getIntent().getExtras()));
        } else {
            getUserUpdatedData();
        }

        findViewById(R.id.tvReportError).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Methods.EmailReport(mContext);
            }
        });

        // The notification permission needs a runtime request only from Android 13 (TIRAMISU) on,
        // so older versions skip the prompt.
        if (!Methods.hasPermissions(this, PERMISSIONS) && Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 33);
        }
    }


    /**
     * Compares the fully qualified class name against each running service reported by
     * ActivityManager. Integer.MAX_VALUE asks for as many entries as the system will return.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Called at start, after a profile edit result, and after a successful server refresh, so the
     * header always shows the latest stored name and picture.
     */
    private void setUserInformations() {
        binding.tvUserName.setText(appObj.getName());
        Methods.loadImageCircular(mContext, appObj.getUserImage(), binding.imgProfile, appObj.getGender());
    }


    /**
     * Hides every student item and the three conditional tutor items first, then reshows them by
     * rule. Internet speed needs a passed test and no moderation, and draft and subscription need
     * a valid tutor. Tab 1 becomes "Students", which also yields the title "Find Students".
     */
    private void setViewsForTutor() {
        binding.btnStudentArchivesn.setVisibility(View.GONE);
        binding.btnStudentParentalWatch.setVisibility(View.GONE);
        binding.btnStudentPlanAndPricing.setVisibility(View.GONE);
        binding.btnStudentQuranRevision.setVisibility(View.GONE);
        binding.btnShareApp.setVisibility(View.GONE);
        binding.btnTutorDraft.setVisibility(View.GONE);
        binding.btnInternetSpeed.setVisibility(View.GONE);
        binding.btnSubscription.setVisibility(View.GONE);
        binding.tvTab1.setText("Students");
        if (appObj.isTest_passed() && !appObj.isModerated()) {
            binding.btnInternetSpeed.setVisibility(View.VISIBLE);
        }
        if (appObj.isValid_tutor()) {
            binding.btnTutorDraft.setVisibility(View.VISIBLE);
            binding.btnSubscription.setVisibility(View.VISIBLE);
        }


    }


    /**
     * Hides every tutor-only item and labels tab 1 "Tutors". Student items keep whatever
     * visibility the layout gives them.
     */
    private void setViewsForStudent() {

        binding.btnTutorClassDemo.setVisibility(View.GONE);
        binding.btnTutorEditProfile.setVisibility(View.GONE);
        binding.btnTutorSchedule.setVisibility(View.GONE);
        binding.btnInternetSpeed.setVisibility(View.GONE);
        binding.btnTutorTrainingArea.setVisibility(View.GONE);
        binding.btnTutorDraft.setVisibility(View.GONE);
        binding.btnSubscription.setVisibility(View.GONE);
        binding.tvTab1.setText("Tutors");
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Binding the search view to the action item lets that item open the MaterialSearchView. Both
     * items are kept so updateFragment can toggle them, but a tab chosen before this runs leaves
     * them at the menu resource's visibility.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        menuItemSearch = menu.findItem(R.id.action_search);
        menuItemShare = menu.findItem(R.id.action_share);
        binding.searchView.setMenuItem(menuItemSearch);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The same navigation button means "filter" on the search tab and "mark all as read" on
        // the messages tab. The classroom tab hides it.
        if (item.getItemId() == android.R.id.home) {
            if (currentTab == 1) {
                startActivityForResult(new Intent(mContext, ActivityFilter.class), FILTER_REQUEST_CODE);
            } else if (currentTab == 2) {
                fragMessage.checkAndCallForMarkAsRead();
            }
        } else if (item.getItemId() == R.id.action_share) {
            showDialogForShareApp();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Tab 4 only opens the drawer and leaves currentTab and the displayed fragment unchanged.
     */
    public void onBottomBarItemClick(View view) {

        if (view == binding.btnTab1) {
            updateFragment(1);
        } else if (view == binding.btnTab2) {
            updateFragment(2);
        } else if (view == binding.btnTab3) {
            updateFragment(3);
        } else if (view == binding.btnTab4) {
            binding.drawerLayout.openDrawer(binding.drawerLeft);
        }
    }


    /**
     * Closes any open search first so a query cannot carry over to another tab. It then resets all
     * three tabs to the unselected look and highlights only the chosen one. A pos outside 1 to 3
     * still sets currentTab but highlights and attaches nothing.
     */
    public void updateFragment(int pos) {
        if (binding.searchView.isSearchOpen()) {
            binding.searchView.closeSearch();
        }
        currentTab = pos;
        binding.btnTab1.setBackgroundResource(R.drawable.aa_bg_bottombar);
        binding.btnTab2.setBackgroundResource(R.drawable.aa_bg_bottombar);
        binding.btnTab3.setBackgroundResource(R.drawable.aa_bg_bottombar);

        int defaultTextColor = ContextCompat.getColor(mContext, R.color.colorBottombarText);
        binding.tvTab1.setTextColor(defaultTextColor);
        binding.tvTab2.setTextColor(defaultTextColor);
        binding.tvTab3.setTextColor(defaultTextColor);

        binding.tvTab1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.bottom_search_green, 0, 0);
        binding.tvTab2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.bottom_messages_green, 0, 0);
        binding.tvTab3.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.bottom_classroom_green, 0, 0);

        switch (pos) {
            case 1:
                binding.btnTab1.setBackgroundResource(R.drawable.aa_bg_bottombar_selected);
                binding.tvTab1.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                binding.tvTab1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.bottom_search_white, 0, 0);
                // The title comes from the role label, so a student sees "Find Tutors".
                tvTitle.setText("Find " + binding.tvTab1.getText());
                Methods.attachFragment(mContext, fragSearch, R.id.container_main, false);
                if (menuItemSearch != null) {
                    menuItemSearch.setVisible(true);
                    menuItemShare.setVisible(false);
                }
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                toolbar.setNavigationIcon(R.drawable.icon_filter);
                // Shown each time the search tab opens until the user ticks "don't show again" in
                // that dialog.
                if (appObj.isCanShowFilterMessage()) {
                    showMessageBoxForFilteredDataMEssage();
                }
                break;

            case 2:
                binding.btnTab2.setBackgroundResource(R.drawable.aa_bg_bottombar_selected);
                binding.tvTab2.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                binding.tvTab2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.bottom_messages_white, 0, 0);
                tvTitle.setText("Messages");
                Methods.attachFragment(mContext, fragMessage, R.id.container_main, false);
                if (menuItemSearch != null) {
                    menuItemSearch.setVisible(true);
                    menuItemShare.setVisible(false);
                }
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                toolbar.setNavigationIcon(R.drawable.icon_mark_as_read);

                break;

            case 3:
                binding.btnTab3.setBackgroundResource(R.drawable.aa_bg_bottombar_selected);
                binding.tvTab3.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                binding.tvTab3.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.bottom_classroom_white, 0, 0);
                tvTitle.setText("Classroom");
                Methods.attachFragment(mContext, fragClassRoom, R.id.container_main, false);
                if (menuItemSearch != null) {
                    menuItemSearch.setVisible(false);
                    // Share is offered only to students. Tutors see neither action on this tab.
                    if (appObj.isStudent()) {
                        menuItemShare.setVisible(true);
                    }
                }
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                break;

        }

    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out. The opt-out flag is written
     * inside a write transaction on a fresh default Realm instance.
     */
    private void showMessageBoxForFilteredDataMEssage() {
        DialogForGiveInformationBinding bindingDialog = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_for_give_information, null, false);
        AlertDialog scheduleDialog = new AlertDialog.Builder(mContext)
                .setView(bindingDialog.getRoot())
                .setCancelable(false)
                .show();
        bindingDialog.titleBar.setVisibility(View.INVISIBLE);
        bindingDialog.tvTitle.setVisibility(View.GONE);
        // Students search tutors, so they get the tutor wording, and tutors get the student
        // wording.
        bindingDialog.tv.setText(appObj.isStudent() ? getResources().getString(R.string.preFilterTextTutor) : getResources().getString(R.string.preFilterTextStudent));

        bindingDialog.btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bindingDialog.checkBoxNotShowAgain.isChecked()) {
                    Realm mRealm=Realm.getDefaultInstance();
                    mRealm.beginTransaction();
                    appObj.setCanShowFilterMessage(false);
                    mRealm.commitTransaction();
                    mRealm.close();
                }
                scheduleDialog.dismiss();
            }
        });
    }

    /**
     * Click dispatcher for the drawer items. Most items close the drawer, then start their screen
     * 220 ms later through a Handler on the main thread. Contact us starts at once with the drawer
     * still open. The drawerLeft and layLeftMenu branches match but do nothing.
     */
    public void onViewClick(View view) {
        if (view == binding.btnPersonalInfo) {
            binding.drawerLayout.closeDrawers();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivityForResult(new Intent(mContext, ActivityPersonalInfo.class), PROFILE_UPDATED_REQUEST_CODE);
                }
            }, 220);
        } else if (view == binding.btnLocation) {
            startActivityAndCloseSideMenu(ActivityLocation.class);
        } else if (view == binding.btnChangePassword) {
            startActivityAndCloseSideMenu(ActivityChangePassword.class);
        } else if (view == binding.btnTimeLogs) {
            startActivityAndCloseSideMenu(ActivityBillingHours.class);
        } else if (view == binding.btnSubscription) {
            startActivityForResultAndCloseSideMenu(ActivitySubscriptionDetail.class, REQUEST_CODE_SUBSCRIPTION);
        } else if (view == binding.btnLogout) {
            // Logout runs only after the user confirms the dialog.
            Methods.Confirmation_Message(mContext, "Logout", "Are you sure you want to logout?", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    doCallForLogout();
                }
            });

        } else if (view == binding.btnStudentArchivesn) {
            startActivityAndCloseSideMenu(ActivityStudentArchivesVideos.class);
        } else if (view == binding.btnStudentParentalWatch) {
            startActivityAndCloseSideMenu(ActivityStrudentParentalWatch.class);
        } else if (view == binding.btnContactUS) {
            startActivity(new Intent(mContext, ActivityContactUs.class));
        } else if (view == binding.btnStudentPlanAndPricing) {
            startActivityAndCloseSideMenu(ActivityStudentPlanAndPricing.class);
        } else if (view == binding.btnStudentQuranRevision) {
            startActivityAndCloseSideMenu(ActivityStudentQuranForRevision.class);
        } else if (view == binding.btnTutorClassDemo) {
            binding.drawerLayout.closeDrawers();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(mContext, ActivityClassroom.class).putExtra("demo", true));
                }
            }, 220);
        } else if (view == binding.btnTutorEditProfile) {
            startActivityAndCloseSideMenu(ActivityTutorEditProfile.class);
        } else if (view == binding.btnTutorSchedule) {
            startActivityAndCloseSideMenu(ActivityTutorSchedule.class);
        } else if (view == binding.btnTutorTrainingArea) {
            startActivityAndCloseSideMenu(ActivityTrainingArea.class);
        } else if (view == binding.btnTutorDraft) {
            onInstantMessageMenuClicked();
        } else if (view == binding.btnInternetSpeed) {
            binding.drawerLayout.closeDrawers();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(mContext, ActivityTutorTestSuccess.class).putExtra("isHome", true));
                }
            }, 220);
        } else if (view == binding.btnShareApp) {
            binding.drawerLayout.closeDrawers();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showDialogForShareApp();
                }
            }, 220);
        } else if (view == binding.drawerLeft) {

        } else if (view == binding.layLeftMenu) {

        }
    }

    /**
     * Result code for the personal info screen; a RESULT_OK return reloads the drawer header.
     */
    private static final int PROFILE_UPDATED_REQUEST_CODE = 11;

    /**
     * Basic-plan users go straight to the instant notification screen. Everyone else gets the plan
     * details screen, whose RESULT_OK comes back through START_PURCHASING_REQUEST_CODE.
     */
    private void onInstantMessageMenuClicked() {
        if (appObj.is_basic_plan()) {
            startActivityAndCloseSideMenu(ActivityInstantNotificationStudents.class);
        } else {
            startActivityForResultAndCloseSideMenu(ActivityOneClickPlanDetails.class, START_PURCHASING_REQUEST_CODE);
        }
    }

    /**
     * The local binding hides the activity's binding field inside this method. Cancel and invite
     * close the dialog, but FAQ opens its screen on top and leaves the dialog up.
     */
    public void showDialogForShareApp() {
        DialogShareAppBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_share_app, null, false);
        AlertDialog shareAppdialog = new AlertDialog.Builder(mContext).setView(binding.getRoot()).setCancelable(false).show();
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareAppdialog.dismiss();
            }
        });
        binding.btnInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareAppdialog.dismiss();
                // Inviting needs a token that is non-null, not the literal text "null", and at
                // least 10 characters long; a 3-character token gets the toast.
                if ((appObj.getReferralToken() == null || appObj.getReferralToken().equals("null") || appObj.getReferralToken().length() < 10)) {
                    Methods.showToast(mContext, "Sorry, you cannot invite your friends");
                } else {
                    Methods.inviteFriends(mContext, appObj.getName(), "https://learning-app.example/signup?referral_token=" + appObj.getReferralToken());
                }

            }
        });
        binding.btnFaq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, ActivityStudentPAPFaq.class).putExtra("show", true));
            }
        });
    }


    /**
     * Closes the drawer, then defers the start by 220 ms on a Handler so it runs after the close
     * has begun.
     */
    private void startActivityAndCloseSideMenu(Class<?> cls) {
        binding.drawerLayout.closeDrawers();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(mContext, cls));
            }
        }, 220);
    }

    /**
     * Same deferral as startActivityAndCloseSideMenu, but the result returns to onActivityResult
     * under requestCode.
     */
    private void startActivityForResultAndCloseSideMenu(Class<?> cls, int requestCode) {
        binding.drawerLayout.closeDrawers();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityHome.this.startActivityForResult(new Intent(mContext, cls), requestCode);
            }
        }, 220);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back acts in layers: it closes the drawer first, then the search view, and only then
        // moves the task to the background instead of finishing, so the activity stays alive. A
        // repeat count of 0 ignores auto-repeated presses.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {

            if (binding.drawerLayout.isDrawerOpen(binding.drawerLeft)) {
                binding.drawerLayout.closeDrawers();
            } else {
                if (binding.searchView.isSearchOpen()) {
                    binding.searchView.closeSearch();
                } else {
                    moveTaskToBack(true);
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only RESULT_OK is handled; cancelled results from every screen are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == OPEN_DEMO_DRAFT_MESSAGE_REQUEST_CODE) {
                openOneClickPlanScreen();
            } else if (requestCode == START_PURCHASING_REQUEST_CODE) {
                startPurchasingForTest();
            } else if (requestCode == FILTER_REQUEST_CODE) {
                fragSearch.updateData("");
            } else if (requestCode == PROFILE_UPDATED_REQUEST_CODE) {
                setUserInformations();
            } else if (requestCode == REQUEST_CODE_PAYMENT_PROCESS) {
                // A successful payment only arms the flag. The drawer is rebuilt on the next
                // checkAndUpdateSideMenus call, not here.
                if (intent.getBooleanExtra("paymentSuccess", false)) {
                    shouldCheckAndUpdate = true;
                }
            } else if (requestCode == REQUEST_CODE_SUBSCRIPTION) {
                shouldCheckAndUpdate = true;
                checkAndUpdateSideMenus();
            }
        }
    }


    /**
     * One-shot gate: the flag is cleared before the menus are rebuilt, so repeated calls do
     * nothing until something sets it again.
     */
    public void checkAndUpdateSideMenus() {
        if (shouldCheckAndUpdate) {
            shouldCheckAndUpdate = false;
            if (appObj.isStudent()) {
                setViewsForStudent();
            } else {
                setViewsForTutor();
            }
        }
    }

    /**
     * A 200 response stores the new user data, redraws the header, then chains the online-status
     * call and the token update. A 401 only shows the code, and other codes do nothing.
     */
    private void getUserUpdatedData() {
        RetrofitSingleton.getRetrofitWebserviceRefrence().getUserBasicInfo(appObj.getAuthToken()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Realm mRealm=Realm.getDefaultInstance();
                try {
                    if (response.code() == 200) {
                        JSONObject obj = new JSONObject(response.body().string());
                        Methods.updateUserObject(mContext, obj, mRealm);
                        setUserInformations();
                        doCallForUpdateStatusToSignedIn();
                        observeNewFcmIdAndUpdate();
                    } else if (response.code() == 401) {
                        Methods.showToast(mContext, response.code());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // If parsing or storing throws, an open transaction is cancelled first, so the
                    // finally block finds none left to commit.
                    if (mRealm.isInTransaction()) {
                        mRealm.cancelTransaction();
                    }
                } finally {
                    // Commits any transaction the update left open, then always closes this
                    // callback's own Realm instance.
                    if (mRealm.isInTransaction()) {
                        mRealm.commitTransaction();
                    }
                    mRealm.close();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();

            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Receivers listen only between onStart and onStop, so broadcasts sent while the screen is
        // stopped are not seen here.
        LocalBroadcastManager.getInstance(this).registerReceiver(userStatusReceiver, new IntentFilter("broadcaster_user_status"));
        LocalBroadcastManager.getInstance(this).registerReceiver(userMessageReceiver, new IntentFilter("broadcaster_user_message"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(userStatusReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(userMessageReceiver);
    }

    private BroadcastReceiver userStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Invitation and recall broadcasts are handled only while the classroom tab is shown.
            // On other tabs they fall through to the presence branch, where missing ids and
            // statuses default to 0.
            if (intent.getBooleanExtra("isInvitation", false) && currentTab == 3) {
                fragClassRoom.updateInvitationList(intent.getIntExtra("status", 0));
            } else if (intent.getBooleanExtra("recall", false) && currentTab == 3) {
                fragClassRoom.getUserUpdatedData();
            } else {
                int userId = intent.getIntExtra("userId", 0);
                int status = intent.getIntExtra("status", 0);
                fragSearch.updateStatus(userId, status);
                fragClassRoom.updateStatus(userId, status);
            }

        }
    };


    private BroadcastReceiver userMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Expects a JSON string extra "data". Any parse or field error lands in the catch,
                // which cancels the write.
                JSONObject obj = new JSONObject(intent.getStringExtra("data"));
                Message message = new Message(obj, appObj.getTimeZone(), true);
                // Looks up the conversation by the other user's id before opening the transaction,
                // then creates one if none exists. Its unread count starts at 0 so the shared
                // increment below makes it 1, while an existing count of 2 becomes 3.
                Conversations conversation = mRealm.where(Conversations.class).equalTo("otherUserId", obj.getInt("recipient_id")).findFirst();
                mRealm.beginTransaction();
                if (conversation == null) {
                    conversation = new Conversations();
                    conversation.setOtherUserName(obj.getString("receiver_name"));
                    conversation.setOtherUserId(obj.getInt("recipient_id"));
                    conversation.setOtherUserImage(obj.getString("receiver_picture"));
                    conversation.setChatid(obj.getInt("conversation_id"));
                    conversation.setUnReadMessagecount(0);
                }
                conversation.setLastMessage(message.getBody());
                conversation.setLastMessageTime(message.getMessageTime());
                conversation.setLastMessageDate(message.getMessageDate());
                conversation.setCreated_at(message.getCreated_at());
                conversation.setUnReadMessagecount(conversation.getUnReadMessagecount() + 1);
                // Inserts the new conversation or overwrites the stored one with the latest
                // message fields. The list refresh below runs before the commit in finally.
                mRealm.copyToRealmOrUpdate(conversation);
                fragMessage.clearAndUpdateList(true);
            } catch (Exception e) {
                e.printStackTrace();
                if (mRealm.isInTransaction()) {
                    mRealm.cancelTransaction();
                }
            } finally {
                if (mRealm.isInTransaction()) {
                    mRealm.commitTransaction();
                }
            }
        }
    };


    /**
     * Local logout happens whether the server call succeeds or fails, so the user is never stuck
     * signed in.
     */
    private void doCallForLogout() {

        ProgressDialog pDialog = Methods.getLoader(mContext, "Logging out...");
        pDialog.show();

        RetrofitSingleton.getRetrofitWebserviceRefrence().getLogoutAPI(appObj.getAuthToken()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismisses the loader only while it is showing and the activity is not finishing.
                if (pDialog.isShowing() && !mContext.isFinishing()) {
                    pDialog.dismiss();
                }
                Methods.Logout(mContext);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (pDialog.isShowing() && !mContext.isFinishing()) {
                    pDialog.dismiss();
                }
                Methods.Logout(mContext);
            }
        });
    }


    /**
     * Fire-and-forget call; both callbacks ignore the outcome.
     */
    private void doCallForUpdateStatusToSignedIn() {
        RetrofitSingleton.getRetrofitWebserviceRefrence().getAPIForUpdateUserStatusToOnline(appObj.getAuthToken()).enqueue(
                new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                }
        );
    }


    private void doCallForUpdateToken(String newToken) {
        try {
            JSONObject obj = new JSONObject();
            // Sends the token as a JSON string of the form {"device_token": token}. A JSON error
            // is only printed and nothing is sent.
            obj.put("device_token", newToken);
            RetrofitSingleton.getRetrofitWebserviceRefrence().getPAIforUpdateDeviceToken(appObj.getAuthToken(), obj.toString()).enqueue(
                    new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {

                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void openOneClickPlanScreen() {
        // Its RESULT_OK goes to the same purchasing branch as the drawer's plan screen.
        startActivityForResult(new Intent(mContext, ActivityOneClickPlanDetails.class), START_PURCHASING_REQUEST_CODE);
    }

    private void observeNewFcmIdAndUpdate() {
        // The token arrives asynchronously, and only a successful, non-null result is sent to the
        // server.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (task.isSuccessful() && task.getResult() != null) {
                            doCallForUpdateToken(task.getResult());
                        }
                    }
                });
    }

    /**
     * Picks the message-tab or classroom banner text, then makes the part from "Click here to"
     * through the end open the plan screen in the accent colour. Both strings must contain that
     * phrase; otherwise indexOf returns -1 and setSpan throws.
     */
    public void showBannerMessage(TextView tvBanner, boolean isMsgBanner) {

        SpannableString ss1;


        if (isMsgBanner) {
            ss1 = new SpannableString(getString(R.string.email_msg));
        } else {
            ss1 = new SpannableString(getString(R.string.email_msg_classroom));
        }
        tvBanner.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_new, 0, 0, 0);
        String str = ss1.toString();
        ss1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                openOneClickPlanScreen();

            }

            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.colorAccent));
            }
        }, str.indexOf("Click here to"), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvBanner.setText(ss1);
        tvBanner.setMovementMethod(LinkMovementMethod.getInstance());  // to make the clickable span clickable
        tvBanner.setVisibility(View.VISIBLE);
    }


    /**
     * An instance field initializer, so although it is declared last it is set during
     * construction, before onCreate reads it.
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.POST_NOTIFICATIONS
    };

}
