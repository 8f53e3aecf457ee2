/*
 * Tests signing in, the forgotten-password mail, the tutor and student sign-ups and profile
 * completion, checking the server's store and the local AppObj. installed writes a fresh AppObj to
 * the default Realm, as on first run, and stored reads it back so tests see what the screens
 * saved. The screens show alerts, toasts and next screens only after the server answers. answer,
 * toast and started therefore wait for them before acting or returning. country picks a country
 * and waits until its time zones have loaded.
 */
package com.dralavik.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dralavik.AppTest;
import com.dralavik.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.User;
import io.realm.Realm;
import models.AppObj;
import utils.Methods;

/** Signing in, the forgotten password, the sign-ups and completing the profile, against the backend stand-in. */
public class AccountTest extends AppTest {

    /** The AppObj the splash screen writes on the first run. */
    private static void installed() {
        Realm realm = Realm.getDefaultInstance();
        // Realm allows writes only inside a transaction. The commit makes the row visible to the
        // screens' own Realm reads.
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(new AppObj());
        realm.commitTransaction();
    }

    private static AppObj stored() {
        return Methods.getAppObject(Realm.getDefaultInstance());
    }

    /** The message box or question on screen (not the loader). */
    private static AlertDialog alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may be the loader, or an alert already dismissed. Both give null, so
        // waits on alert() keep going until a fresh alert is showing.
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    private static void answer(int button) throws InterruptedException {
        waitFor(() -> alert() != null);
        // The alert is looked up again after the wait, which is safe because the wait ended only
        // once it returned a dialog.
        alert().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() throws InterruptedException {
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The text is read again after the wait, so the latest toast at return time is what the
        // caller compares.
        return ShadowToast.getTextOfLatestToast();
    }

    private static Intent started(Activity activity) throws InterruptedException {
        // peekNextStartedActivity leaves the intent queued for the wait. getNextStartedActivity
        // then removes it, so a later call sees the next intent.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static void tick(Activity screen, int... ids) {
        // Every listed box is ticked, and boxes not listed keep their current state.
        for (int id : ids) ((CheckBox) screen.findViewById(id)).setChecked(true);
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the country list, picks the country and waits for its time zones. */
    private static void country(Activity screen, String country, String zone) throws InterruptedException {
        click(screen, R.id.btnCountry);
        pickFromList(country);
        Spinner zones = screen.findViewById(R.id.spinnerTimeZone);
        // The selected zone matching the expected one shows that the chosen country's zone list
        // has loaded and defaulted.
        waitFor(() -> zone.equals(String.valueOf(zones.getSelectedItem())));
    }

    private static ActivitySignIn signIn(String email, String password, boolean rememberMe) {
        // Each call builds a new sign-in screen, so fields prefilled from an earlier remember-me
        // are overwritten by the typed values.
        ActivitySignIn screen = Robolectric.buildActivity(ActivitySignIn.class).setup().get();
        type(screen, R.id.editEmail, email);
        type(screen, R.id.editPassword, password);
        ((CheckBox) screen.findViewById(R.id.checkBoxRememberMe)).setChecked(rememberMe);
        // The sign-in request starts on this click. Tests then wait for its outcome through toast,
        // answer or started.
        click(screen, R.id.btnSignIn);
        return screen;
    }

    @Test
    public void signInStoresTheUserRemembersThemAndGoesHome() throws Exception {
        installed();
        User user = account("student", "amina@example.com", "secret123");

        ActivitySignIn screen = signIn("amina@example.com", "secret123", true);

        assertEquals(ActivityHome.class.getName(), started(screen).getComponent().getClassName());
        assertTrue(stored().isLogin());
        assertEquals(String.valueOf(user.id), stored().getUserId());
        // The token saved locally maps to the same user in the server's token table, so the
        // session belongs to this account.
        assertEquals(user, BackendServer.store().tokens.get(stored().getAuthToken()));
        // A new sign-in screen opened with filled-in fields and a ticked box shows that
        // remember-me was saved.
        ActivitySignIn again = Robolectric.buildActivity(ActivitySignIn.class).setup().get();
        assertEquals("amina@example.com", ((TextView) again.findViewById(R.id.editEmail)).getText().toString());
        assertEquals("secret123", ((TextView) again.findViewById(R.id.editPassword)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.checkBoxRememberMe)).isChecked());
    }

    @Test
    public void aWrongPasswordShowsTheServersError() throws Exception {
        installed();
        account("student", "amina@example.com", "secret123");

        ActivitySignIn screen = signIn("amina@example.com", "wrong-password", false);

        assertEquals("Invalid email or password.", toast());
        assertFalse(stored().isLogin());
        // A failed sign-in starts no next screen, and the local record stays signed out.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void anUnconfirmedAccountIsOfferedTheConfirmationMailAgain() throws Exception {
        installed();
        User user = account("tutor", "yusuf@example.com", "secret123");
        // Marking the account unconfirmed makes sign-in show a question. Answering yes asks the
        // server to send the confirmation mail again.
        user.confirmed = false;
        user.confirmationToken = "token-1";

        signIn("yusuf@example.com", "secret123", false);
        answer(DialogInterface.BUTTON_POSITIVE);

        assertEquals("A confirmation link has been sent to yusuf@example.com.", toast());
        assertNotNull(BackendServer.store().lastMailTo("yusuf@example.com"));
    }

    @Test
    public void anOutdatedAppIsAskedToUpdate() throws Exception {
        installed();
        account("student", "amina@example.com", "secret123");
        // Raising the server's minimum app version makes sign-in ask for an update. Answering yes
        // opens the store page for the app's package instead of signing in.
        BackendServer.store().minAppVersion = 40;

        ActivitySignIn screen = signIn("amina@example.com", "secret123", false);
        answer(DialogInterface.BUTTON_POSITIVE);

        assertEquals("market://details?id=com.dralavik", started(screen).getDataString());
        assertFalse(stored().isLogin());
    }

    @Test
    public void forgotPasswordMailsTheResetLink() throws Exception {
        installed();
        account("student", "amina@example.com", "secret123");
        ActivitySignIn signIn = Robolectric.buildActivity(ActivitySignIn.class).setup().get();
        click(signIn, R.id.btnForgotPass);

        // The forgot-password screen is built from the intent the sign-in screen started, so it
        // receives any extras sign-in passes.
        ActivityForgotPassword screen = Robolectric.buildActivity(ActivityForgotPassword.class, started(signIn)).setup().get();
        type(screen, R.id.editEmail, "amina@example.com");
        click(screen, R.id.btnSend);

        assertTrue(toast().startsWith("You will receive an email with instructions"));
        // The mailed link must carry a reset_password_token parameter.
        assertTrue(BackendServer.store().lastMailTo("amina@example.com").link.contains("reset_password_token="));
        assertTrue(screen.isFinishing());
    }

    private static ActivitySignUpTutor tutorForm(String email) throws InterruptedException {
        ActivitySignUpTutor screen = Robolectric.buildActivity(ActivitySignUpTutor.class).setup().get();
        type(screen, R.id.editName, "Yusuf Ali");
        type(screen, R.id.editEmail, email);
        select(screen.findViewById(R.id.spinnerGender), "Male");
        type(screen, R.id.editPhoneNumber, "+92 300 1234567");
        type(screen, R.id.editPassword, "secret123");
        type(screen, R.id.editRePassword, "secret123");
        // Country and zone are set after the other fields because country waits for the zone list
        // to load.
        country(screen, "Pakistan", "Asia/Karachi");
        type(screen, R.id.editCity, "Lahore");
        // The two subjects become the tutor's skills, and the terms box must be ticked for the
        // form to be sent.
        tick(screen, R.id.checkBoxHifz, R.id.checkBoxTajweed, R.id.checkBoxAgreeTermsAndCondition);
        return screen;
    }

    @Test
    public void aTutorSignsUpAndCanReadTheTerms() throws Exception {
        ActivitySignUpTutor screen = tutorForm("yusuf@example.com");

        Spanned terms = (Spanned) ((TextView) screen.findViewById(R.id.tvAgreeTermsAndCondition)).getText();
        // Only the first clickable span is checked. Its text must be "Terms Of Use", and clicking
        // it opens ActivityWebsite with the url extra taken from termsAndConditionUrl.
        ClickableSpan link = terms.getSpans(0, terms.length(), ClickableSpan.class)[0];
        assertEquals("Terms Of Use", terms.subSequence(terms.getSpanStart(link), terms.getSpanEnd(link)).toString());
        link.onClick(screen.findViewById(R.id.tvAgreeTermsAndCondition));
        Intent website = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityWebsite.class.getName(), website.getComponent().getClassName());
        assertEquals(screen.getString(R.string.termsAndConditionUrl), website.getStringExtra("url"));

        click(screen, R.id.btnSignUp);
        // Sign-up shows a confirmation alert. Answering yes finishes the screen once the account
        // exists and a mail has been sent.
        answer(DialogInterface.BUTTON_POSITIVE);

        User tutor = BackendServer.store().userByEmail("yusuf@example.com");
        assertEquals("tutor", tutor.userType);
        // The spinner's "Male" is saved on the server in lower case.
        assertEquals("male", tutor.gender);
        assertEquals("Pakistan", tutor.country);
        assertEquals("Asia/Karachi", tutor.timeZone);
        assertEquals("Hifz, Tajweed", tutor.skillNames());
        assertNotNull(BackendServer.store().lastMailTo("yusuf@example.com"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aTakenEmailIsReported() throws Exception {
        account("student", "amina@example.com", "secret123");
        // An account with this email already exists, so the server refuses the sign-up and the
        // form stays open.
        ActivitySignUpTutor screen = tutorForm("amina@example.com");

        click(screen, R.id.btnSignUp);

        assertEquals("Email has already been taken.", toast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aStudentSignsUpWithTheShortForm() throws Exception {
        installed();
        ActivitySignUpStudentUpdated screen = Robolectric.buildActivity(ActivitySignUpStudentUpdated.class).setup().get();
        type(screen, R.id.editName, "Amina Khan");
        type(screen, R.id.editEmail, "amina@example.com");
        type(screen, R.id.editPassword, "secret123");
        type(screen, R.id.editRePassword, "secret123");
        tick(screen, R.id.checkBoxAgreeTermsAndCondition);

        click(screen, R.id.btnSignUp);
        answer(DialogInterface.BUTTON_POSITIVE);

        User student = BackendServer.store().userByEmail("amina@example.com");
        assertEquals("student", student.userType);
        assertNotNull(BackendServer.store().lastMailTo("amina@example.com"));
        // The short form also signs the new student in. It opens Home and stores the new user's id
        // locally.
        assertEquals(ActivityHome.class.getName(), started(screen).getComponent().getClassName());
        assertEquals(String.valueOf(student.id), stored().getUserId());
        assertTrue(stored().isStudent());
    }

    @Test
    public void aStudentSignsUpThroughTheThreePages() throws Exception {
        ActivitySignUpStudent screen = Robolectric.buildActivity(ActivitySignUpStudent.class).setup().get();
        // Idling after setup lets the screen's posted start-up work finish before fields are
        // typed.
        shadowOf(Looper.getMainLooper()).idle();
        type(screen, R.id.editName, "Amina Khan");
        type(screen, R.id.editEmail, "amina@example.com");
        select(screen.findViewById(R.id.spinnerGender), "Female");
        type(screen, R.id.editPhoneNumber, "+92 300 7654321");
        type(screen, R.id.editPassword, "secret123");
        type(screen, R.id.editRePassword, "secret123");
        // The first click moves from the personal page to the location page. The second click,
        // with no country chosen, stays on that page and shows errorNotSelectedFromList.
        click(screen, R.id.btnSignUp);

        click(screen, R.id.btnSignUp);
        assertEquals(screen.getString(R.string.errorNotSelectedFromList), String.valueOf(((TextInputLayout) screen.findViewById(R.id.inputCountry)).getError()));
        country(screen, "Pakistan", "Asia/Karachi");
        type(screen, R.id.editCity, "Karachi");
        // The third click moves to the preferences page, and the fourth click sends the form.
        click(screen, R.id.btnSignUp);

        select(screen.findViewById(R.id.spinnerGenderTutor), "Female");
        // The label "$5 - $10" is saved as "5-10".
        select(screen.findViewById(R.id.spinnerRate), "$5 - $10");
        tick(screen, R.id.checkBoxRecitation, R.id.checkBoxAgreeTermsAndCondition);
        click(screen, R.id.btnSignUp);
        answer(DialogInterface.BUTTON_POSITIVE);

        User student = BackendServer.store().userByEmail("amina@example.com");
        assertEquals("student", student.userType);
        assertEquals("female", student.gender);
        assertEquals("Asia/Karachi", student.timeZone);
        assertEquals("Karachi", student.city);
        assertEquals("5-10", student.preferredHourlyRate);
        assertEquals("Recitation", student.skillNames());
        assertTrue(screen.isFinishing());
    }

    /** Gender, country, city, time zone and a subject: what every profile needs. */
    private static void profile(ActivitySignUpFacebook screen) throws InterruptedException {
        select(screen.findViewById(R.id.spinnerGender), "Female");
        country(screen, "Pakistan", "Asia/Karachi");
        type(screen, R.id.editCity, "Lahore");
        tick(screen, R.id.checkBoxArabic);
    }

    @Test
    public void completingTheProfileSavesTheRoleAndGoesHome() throws Exception {
        installed();
        User user = account("student", "amina@example.com", "secret123");
        // An account with incomplete details is sent from sign-in to ActivitySignUpFacebook
        // instead of Home.
        user.haveIncompleteDetails = true;
        ActivitySignIn signIn = signIn("amina@example.com", "secret123", false);
        assertEquals(ActivitySignUpFacebook.class.getName(), started(signIn).getComponent().getClassName());

        // As the splash screen opens it for a Facebook user: the role can be chosen.
        ActivitySignUpFacebook screen = Robolectric.buildActivity(ActivitySignUpFacebook.class).setup().get();
        // Choosing Tutor here changes the account's role, as the userType assertion shows.
        select(screen.findViewById(R.id.spinnerUserType), "Tutor");
        type(screen, R.id.editPhoneNumber, "+92 300 1234567");
        profile(screen);
        tick(screen, R.id.checkBoxAgreeTermsAndCondition);
        click(screen, R.id.btnSave);

        assertEquals(ActivityHome.class.getName(), started(screen).getComponent().getClassName());
        assertEquals("tutor", user.userType);
        assertFalse(user.haveIncompleteDetails);
        assertEquals("+92 300 1234567", user.phone);
        assertEquals("Asia/Karachi", user.timeZone);
        assertEquals("Arabic", user.skillNames());
        // The local record is marked complete, and it no longer marks the user as a student.
        assertTrue(stored().isProfileCompleted());
        assertFalse(stored().isStudent());
    }

    @Test
    public void anEmailUserCompletesTheProfileAsAStudent() throws Exception {
        installed();
        User user = account("student", "amina@example.com", "secret123");
        user.haveIncompleteDetails = true;
        Intent next = started(signIn("amina@example.com", "secret123", false));

        // Built from the intent sign-in started, the screen keeps the account's student role and
        // shows the student fields, such as preferred tutor gender and rate.
        ActivitySignUpFacebook screen = Robolectric.buildActivity(ActivitySignUpFacebook.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        select(screen.findViewById(R.id.spinnerGenderTutor), "Either");
        // "$10+" is saved as "10-100".
        select(screen.findViewById(R.id.spinnerRate), "$10+");
        profile(screen);
        click(screen, R.id.btnSave);

        assertEquals(ActivityHome.class.getName(), started(screen).getComponent().getClassName());
        assertEquals("student", user.userType);
        assertEquals("10-100", user.preferredHourlyRate);
        assertFalse(user.haveIncompleteDetails);
    }
}
