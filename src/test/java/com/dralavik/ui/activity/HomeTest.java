/*
 * Opens ActivityHome for a student or a tutor who is signed in on the backend server, and checks
 * what each one sees: tab titles, the header name, which drawer items show or hide and which
 * screen each one starts, the share dialog, the search tab's notice, and logout. home() creates
 * the account, signs it in, renames the user on the server, and then waits until the app's refresh
 * has copied the new name into the locally stored AppObj. Started screens are read from the
 * activity's queue of started intents after the main looper runs, and dialogs are read through
 * ShadowDialog.
 */
package com.dralavik.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dralavik.AppTest;
import com.dralavik.R;
import com.dralavik.ui.fragments.FragmentHomeSearch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;
import backend.User;
import io.realm.Realm;
import models.AppObj;

/** Home for both roles: the drawer, the tabs, the header, the share dialog, the pre-filter notice and logout. */
public class HomeTest extends AppTest {

    private User user;
    /**
     * The app's local record for the signed-in user; tests compare it with the server account.
     */
    private AppObj appObj;

    /** Signs the account in and opens Home, as the sign-in screen does; waits for the profile refresh. */
    private ActivityHome home(String type) throws Exception {
        user = account(type, "amina@example.com", "secret123");
        appObj = signedIn("amina@example.com", "secret123");
        // The name changes on the server after sign-in, so finding it in appObj shows that Home
        // fetched the profile.
        user.name = "Amina K.";
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        waitFor(() -> user.signedIn && appObj.getName().equals("Amina K."));
        return home;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Taps the drawer item; it is shown and starts the screen (after the drawer closes). */
    private static Intent opens(ActivityHome home, int item, Class<?> screen) {
        assertEquals(View.VISIBLE, home.findViewById(item).getVisibility());
        home.findViewById(item).performClick();
        // 250 ms lets the drawer close and the delayed start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // Taking the intent off the queue means each call checks only the screen its own click
        // started.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    private static void hidden(ActivityHome home, int... items) {
        // Must be GONE, not merely INVISIBLE.
        for (int item : items) assertEquals(View.GONE, home.findViewById(item).getVisibility());
    }

    private static void tab(ActivityHome home, int tab, String title) {
        home.findViewById(tab).performClick();
        // Runs posted work, so the title has been updated before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(title, text(home.getWindow().getDecorView(), R.id.tv_title));
    }

    @Test
    public void aStudentsHomeHasItsTabsHeaderAndDrawer() throws Exception {
        ActivityHome home = home("student");
        assertEquals("Amina K.", text(home.getWindow().getDecorView(), R.id.tvUserName));
        assertEquals("Classroom", text(home.getWindow().getDecorView(), R.id.tv_title));
        // Turns the search tab's notice off before that tab opens, so no dialog covers the tabs;
        // Realm writes must sit inside a transaction.
        Realm.getDefaultInstance().beginTransaction();
        appObj.setCanShowFilterMessage(false);
        Realm.getDefaultInstance().commitTransaction();
        tab(home, R.id.btnTab1, "Find Tutors");
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container_main) instanceof FragmentHomeSearch);
        tab(home, R.id.btnTab2, "Messages");
        tab(home, R.id.btnTab3, "Classroom");
        // Tab 4 opens the drawer, whose slide needs a second of clock time and one computeScroll
        // before isDrawerOpen reports true.
        home.findViewById(R.id.btnTab4).performClick();
        DrawerLayout drawer = home.findViewById(R.id.drawerLayout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll(); // the frame that ends the slide
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawer.isDrawerOpen(home.findViewById(R.id.drawerLeft)));

        hidden(home, R.id.btnTutorEditProfile, R.id.btnSubscription, R.id.btnTutorSchedule, R.id.btnInternetSpeed,
                R.id.btnTutorTrainingArea, R.id.btnTutorDraft, R.id.btnTutorClassDemo);
        // Each call to opens also asserts that the item is visible before tapping it.
        opens(home, R.id.btnStudentPlanAndPricing, ActivityStudentPlanAndPricing.class);
        opens(home, R.id.btnPersonalInfo, ActivityPersonalInfo.class);
        opens(home, R.id.btnLocation, ActivityLocation.class);
        opens(home, R.id.btnChangePassword, ActivityChangePassword.class);
        opens(home, R.id.btnTimeLogs, ActivityBillingHours.class);
        opens(home, R.id.btnStudentQuranRevision, ActivityStudentQuranForRevision.class);
        opens(home, R.id.btnStudentArchivesn, ActivityStudentArchivesVideos.class);
        opens(home, R.id.btnStudentParentalWatch, ActivityStrudentParentalWatch.class);
        opens(home, R.id.btnContactUS, ActivityContactUs.class);
    }

    @Test
    public void aTutorsHomeHasItsDrawer() throws Exception {
        User tutor = account("tutor", "yusuf@example.com", "secret123");
        // Set on the server account before sign-in, so the profile the app loads carries both.
        tutor.validTutor = tutor.testPassed = true;
        signedIn("yusuf@example.com", "secret123");
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        waitFor(() -> tutor.signedIn);
        // For a tutor, tab 1 reads Students.
        assertEquals("Students", text(home.getWindow().getDecorView(), R.id.tvTab1));

        hidden(home, R.id.btnStudentPlanAndPricing, R.id.btnShareApp, R.id.btnStudentQuranRevision, R.id.btnStudentArchivesn,
                R.id.btnStudentParentalWatch);
        opens(home, R.id.btnTutorEditProfile, ActivityTutorEditProfile.class);
        opens(home, R.id.btnSubscription, ActivitySubscriptionDetail.class);
        opens(home, R.id.btnTutorSchedule, ActivityTutorSchedule.class);
        // Speed test results open with isHome set when reached from the drawer.
        assertTrue(opens(home, R.id.btnInternetSpeed, ActivityTutorTestSuccess.class).getBooleanExtra("isHome", false));
        opens(home, R.id.btnTutorTrainingArea, ActivityTrainingArea.class);
        opens(home, R.id.btnTutorDraft, ActivityOneClickPlanDetails.class);
        // The class demo opens the classroom with demo set.
        assertTrue(opens(home, R.id.btnTutorClassDemo, ActivityClassroom.class).getBooleanExtra("demo", false));
        opens(home, R.id.btnPersonalInfo, ActivityPersonalInfo.class);
    }

    @Test
    public void theShareDialogInvitesOnlyWithAValidReferralToken() throws Exception {
        ActivityHome home = home("student");
        home.findViewById(R.id.btnShareApp).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.btnFaq).performClick();
        // The FAQ button starts a screen with show set to true.
        assertTrue(shadowOf(home).getNextStartedActivity().getBooleanExtra("show", false));
        // Without a referral token, invite only shows a toast and dismisses the dialog.
        share.findViewById(R.id.btnInvite).performClick();
        assertEquals("Sorry, you cannot invite your friends", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isShowing());

        // A new Home instance refreshes the server's token into appObj, which the wait below
        // checks.
        user.referralToken = "R3f3rra1T0k3n";
        home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        waitFor(() -> "R3f3rra1T0k3n".equals(appObj.getReferralToken()));
        // Calls the dialog method directly instead of tapping the drawer item.
        home.showDialogForShareApp();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnInvite).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a send intent whose text ends with the signup link carrying the token
        // as referral_token.
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("signup?referral_token=R3f3rra1T0k3n"));
    }

    @Test
    public void thePreFilterNoticeShowsOnTheSearchTabUntilDontShowAgain() throws Exception {
        ActivityHome home = home("tutor");
        // The first pass leaves the box unchecked, so the notice shows again; the second pass
        // checks it.
        for (boolean dontShowAgain : new boolean[] {false, true}) {
            tab(home, R.id.btnTab1, "Find Students");
            Dialog notice = ShadowDialog.getLatestDialog();
            assertTrue(notice.isShowing());
            assertEquals(home.getString(R.string.preFilterTextStudent), text(notice.getWindow().getDecorView(), R.id.tv));
            ((CheckBox) notice.findViewById(R.id.checkBoxNotShowAgain)).setChecked(dontShowAgain);
            notice.findViewById(R.id.btnOK).performClick();
            assertFalse(notice.isShowing());
            // Leaving for the Classroom tab makes the next tap on tab 1 switch back to search and
            // show the notice again.
            tab(home, R.id.btnTab3, "Classroom");
        }
        // After the checked pass the flag is stored as false, and the latest dialog is still the
        // dismissed notice.
        assertFalse(appObj.isCanShowFilterMessage());
        tab(home, R.id.btnTab1, "Find Students");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void logoutEndsTheSessionAndGoesToTheWelcomeScreen() throws Exception {
        ActivityHome home = home("student");
        home.findViewById(R.id.btnLogout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !appObj.isLogin());
        assertFalse(BackendServer.store().tokens.containsValue(user));
        assertFalse(user.signedIn);
        assertEquals(ActivityWelcome.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
