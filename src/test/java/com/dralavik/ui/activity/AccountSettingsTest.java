/*
 * Drives the account-settings screens reached from Home's drawer under Robolectric and checks each
 * change on both the server's User record and the locally stored AppObj. Each test creates an
 * account, then atHome signs it in and builds Home into the shared home field. open taps a drawer
 * item and builds the screen from the intent Home started. Small helpers type into fields, click
 * and idle the main looper, read TextInputLayout errors and wait for toasts. Because open and the
 * result forwarding read home, atHome must run before them.
 */
package com.dralavik.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dralavik.AppTest;
import com.dralavik.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

import backend.BackendServer;
import backend.ContactApi;
import backend.Store;
import backend.User;
import models.AppObj;
import utils.Constant;

/** The account settings in Home's drawer: location, personal info, change password and contact us. */
public class AccountSettingsTest extends AppTest {

    /**
     * Null until atHome runs, so open and the result forwarding in the tutor test must come after
     * it.
     */
    private ActivityHome home;

    /** Signs the account in and opens Home, waiting until Home's own refresh of the user is done (it then marks them online). */
    private AppObj atHome(User user) throws Exception {
        // The returned AppObj is the local record that later assertions compare with the server's
        // User after a save.
        AppObj appObj = signedIn(user.email, user.password);
        home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        waitFor(() -> user.signedIn);
        return appObj;
    }

    /** Taps the drawer item and builds the screen Home opens, from the intent Home sends. */
    private <T extends Activity> T open(int item, Class<T> screen) {
        home.findViewById(item).performClick();
        // Advances the main looper by 250 ms rather than only idling, so work the click posts with
        // a delay up to that long has run before the started intents are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // Drains started intents in order and skips those with no component or another class, so
        // intents Home started earlier are passed over. The first match is built with its own
        // intent so the screen receives Home's extras. If nothing matches, the test fails.
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; )
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName()))
                return Robolectric.buildActivity(screen, next).setup().get();
        throw new AssertionError(screen.getSimpleName() + " was not opened");
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling runs the work the click posted, so state such as errors or dialogs is in place
        // when the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String error(Activity screen, int input) {
        // String.valueOf turns a missing error into the text "null", so a comparison with the
        // expected message fails with a readable value.
        return String.valueOf(((TextInputLayout) screen.findViewById(input)).getError());
    }

    private static void toast(String text) throws InterruptedException {
        // Only the most recent toast is compared, so a matching toast followed by a different one
        // never satisfies the wait.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void locationShowsTheServersAndSavesTheChosenCountryZoneCityAndAddress() throws Exception {
        User user = account("student", "amina@example.com", "secret123");
        // Setting a stored zone lets the test check that the screen preselects it once its zone
        // list has loaded.
        user.country = "Canada";
        user.timeZone = "America/Toronto";
        AppObj appObj = atHome(user);

        ActivityLocation screen = open(R.id.btnLocation, ActivityLocation.class);
        Spinner zones = screen.findViewById(R.id.spinnerTimeZone);
        settle(); // its refresh of the user, and the zones it loads (for the stored country, then again once refreshed)
        assertEquals("America/Toronto", String.valueOf(zones.getSelectedItem()));
        click(screen, R.id.btnCountry);
        pickFromList("Australia");
        // Picking a new country reloads the zone list. Waiting until it has more than three
        // entries and the select-timezone prompt is selected makes sure the new country's list is
        // in place, so Perth is not looked for in the old list.
        waitFor(() -> zones.getCount() > 3 && screen.getString(R.string.select_timezone).equals(zones.getSelectedItem()));
        select(zones, "Australia/Perth");
        type(screen, R.id.editCity, "Perth");
        type(screen, R.id.editAddress, "12 Hay Street");
        click(screen, R.id.btnUpdateLocation);

        // Saving finishes the screen. The four fields are joined into one string, so a single
        // assertion shows every value when any of them differs.
        waitFor(screen::isFinishing);
        assertEquals("Australia Australia/Perth Perth 12 Hay Street", user.country + " " + user.timeZone + " " + user.city + " " + user.address);
        assertEquals("Australia Australia/Perth Perth 12 Hay Street",
                appObj.getCountry() + " " + appObj.getTimeZone() + " " + appObj.getCity() + " " + appObj.getAddress());
    }

    /** Opens Personal Info from the drawer and waits for its refresh of the user. */
    private ActivityPersonalInfo personalInfo() throws InterruptedException {
        ActivityPersonalInfo screen = open(R.id.btnPersonalInfo, ActivityPersonalInfo.class);
        // The loader is captured right after opening. Waiting until it is hidden means the refresh
        // has filled the fields, so later typing is not overwritten by it.
        Dialog loader = ShadowDialog.getLatestDialog();
        waitFor(() -> !loader.isShowing());
        return screen;
    }

    private static void birthDate(ActivityPersonalInfo screen, int year, int month, int day) {
        click(screen, R.id.btnDateOfBirth);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at zero, so Calendar.MAY (4) is saved as month 05, as the
        // 1990-05-14 assertion expects.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The picker's callback posts work to the main looper. Idling applies the date before the
        // next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void addLanguage(ActivityPersonalInfo screen, String language) {
        click(screen, R.id.btnLanguages);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerViewLanguages);
        // The dialog's RecyclerView has no children until it is measured and laid out. A 1000 by
        // 4000 pixel size binds enough rows for the checkbox search. Only rows that were laid out
        // are searched, so a language beyond them would stay unticked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        for (int i = 0; i < list.getChildCount(); i++)
            if (((CheckBox) list.getChildAt(i)).getText().toString().equals(language)) ((CheckBox) list.getChildAt(i)).setChecked(true);
        // The looper is not idled here, so the choice takes effect on the caller's next click.
        dialog.findViewById(R.id.btnUpdate).performClick();
    }

    private static void newPhoto(ActivityPersonalInfo screen) {
        // The result carries no data, so the picture reaches the screen only through
        // Constant.selectedBitmap. That value must therefore be set before the result is
        // delivered.
        screen.addImage(false);
        Constant.selectedBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
    }

    @Test
    public void aTutorUnder18IsRefusedThenSavesTheProfileWithANewPhoto() throws Exception {
        User tutor = account("tutor", "yusuf@example.com", "secret123");
        tutor.phone = "+92 300 1234567";
        // The stored language and skill ids are kept by the save. The final assertion expects them
        // alongside the ids of the choices the test adds.
        tutor.languageIds = new JsonParser().parse("[\"2\"]").getAsJsonArray();
        tutor.skillIds = new JsonParser().parse("[\"3\"]").getAsJsonArray();
        AppObj appObj = atHome(tutor);
        ActivityPersonalInfo screen = personalInfo();

        type(screen, R.id.editName, "Yusuf Ali");
        // A birth date of January 1 in the current year minus 17 gives an age of exactly 17 on
        // every day of that year. For example, in year Y the date is Y−17-01-01, below the 18 the
        // screen requires.
        birthDate(screen, Calendar.getInstance().get(Calendar.YEAR) - 17, 0, 1);
        click(screen, R.id.btnSave);
        assertEquals(screen.getString(R.string.errorAgeLessThan18), error(screen, R.id.inputDateOfBirth));
        // The refused save sent nothing, so the server still holds the account's original name.
        assertEquals("Amina Khan", tutor.name);

        birthDate(screen, 1990, Calendar.MAY, 14);
        addLanguage(screen, "English");
        ((CheckBox) screen.findViewById(R.id.checkBoxTajweed)).setChecked(true);
        newPhoto(screen);
        click(screen, R.id.btnSave);
        // The loader is a plain Dialog. Waiting for an AlertDialog that is showing skips it and
        // finds the confirmation shown after the save.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.isFinishing());
        assertEquals("Yusuf Ali 1990-05-14 [\"1\",\"2\"] [\"3\",\"4\"]", tutor.name + " " + tutor.birthDate + " " + tutor.languageIds + " " + tutor.skillIds);
        Store.StoredFile photo = BackendServer.store().files.get(tutor.picture);
        assertEquals(0xD8, photo.data[1] & 0xFF); // the JPEG the screen wrote
        // The local image path is the server's base URL plus the stored file key, checked against
        // tutor.picture.
        assertEquals(BackendServer.store().baseUrl + tutor.picture, appObj.getUserImage());
        assertEquals("English, Arabic", appObj.getLanguagesShow());
        // Robolectric does not hand the finished screen's result to Home. Forwarding its result
        // code and intent runs Home's result handling, which updates the drawer's name.
        shadowOf(home).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals("Yusuf Ali", ((TextView) home.findViewById(R.id.tvUserName)).getText().toString());
    }

    @Test
    public void aStudentStopsMessagesFromTutorsThenTurnsThemBackOnWithANewPhoto() throws Exception {
        User student = account("student", "amina@example.com", "secret123");
        student.languageIds = new JsonParser().parse("[\"3\"]").getAsJsonArray();
        student.skillIds = new JsonParser().parse("[\"1\"]").getAsJsonArray();
        AppObj appObj = atHome(student);
        ActivityPersonalInfo screen = personalInfo();
        // The phone field is hidden for a student, so this test never sets it.
        assertEquals(View.GONE, screen.findViewById(R.id.layPhoneNumber).getVisibility());

        type(screen, R.id.editName, "Amina Siddiqui");
        ((CheckBox) screen.findViewById(R.id.checkBoxTutorMEssage)).setChecked(false);
        click(screen, R.id.btnSave);

        // The success toast comes before the screen finishes, so the state assertions that follow
        // already see the saved profile.
        toast("Profile updated successfully.");
        assertTrue(screen.isFinishing());
        assertEquals("Amina Siddiqui", student.name);
        assertFalse(student.messagesEnabled);
        assertFalse(appObj.isMessageFromTutor());
        // No photo was chosen in this first save, so the server keeps no picture for the account.
        assertNull(student.picture);

        screen = personalInfo(); // with a new photo the save goes as multipart
        ((CheckBox) screen.findViewById(R.id.checkBoxTutorMEssage)).setChecked(true);
        newPhoto(screen);
        click(screen, R.id.btnSave);
        waitFor(screen::isFinishing);
        // A single assertion covers three results of the second save: messages on for the server,
        // messages on locally, and a stored picture.
        assertTrue(student.messagesEnabled && appObj.isMessageFromTutor() && student.picture != null);
    }

    @Test
    public void changePasswordIsCheckedByTheServer() throws Exception {
        User user = account("tutor", "yusuf@example.com", "secret123");
        atHome(user);
        ActivityChangePassword screen = open(R.id.btnChangePassword, ActivityChangePassword.class);
        type(screen, R.id.editPassword, "newsecret1");
        type(screen, R.id.editRePassword, "newsecret1");

        type(screen, R.id.editCurrentPassword, "guessed-pw");
        // The current password is wrong, so the server refuses the change. The toast carries the
        // refusal and the screen stays open.
        click(screen, R.id.btnUpdatePassword);
        toast("Current password is incorrect");
        assertFalse(screen.isFinishing());

        // The new password fields still hold what was typed before, so only the current password
        // is corrected.
        type(screen, R.id.editCurrentPassword, "secret123");
        click(screen, R.id.btnUpdatePassword);
        toast("Password changed successfully.");
        assertTrue(screen.isFinishing());
        assertEquals("newsecret1", user.password);
    }

    @Test
    public void changePasswordRefusesAnEmptyFieldOrAMismatch() throws Exception {
        User user = account("tutor", "yusuf@example.com", "secret123");
        atHome(user);
        ActivityChangePassword screen = open(R.id.btnChangePassword, ActivityChangePassword.class);

        // With every field empty, the error is expected on the current-password field.
        click(screen, R.id.btnUpdatePassword);
        assertEquals(screen.getString(R.string.errorEmptyField), error(screen, R.id.inputCurrentPassword));
        type(screen, R.id.editCurrentPassword, "secret123");
        type(screen, R.id.editPassword, "newsecret1");
        type(screen, R.id.editRePassword, "newsecret2");
        // Matching new passwords pass the field check, and the mismatch error then lands on the
        // repeat field.
        click(screen, R.id.btnUpdatePassword);
        assertEquals(screen.getString(R.string.errorPasswordNotMatched), error(screen, R.id.inputRePassword));

        // Neither refused attempt reached the server, so the stored password is unchanged.
        assertEquals("secret123", user.password);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void contactUsOffersTheCountriesAndSendsThePrefilledFormButNoEmptyMessage() throws Exception {
        User user = account("student", "amina@example.com", "secret123");
        user.phone = "+92 300 7654321";
        atHome(user);
        ActivityContactUs screen = open(R.id.btnContactUS, ActivityContactUs.class);
        click(screen, R.id.btnCountry);
        pickFromList("Pakistan");
        assertEquals("Pakistan", ((TextView) screen.findViewById(R.id.btnCountry)).getText().toString());

        // With empty details the form is stopped before sending, so no mail reaches the support
        // address.
        click(screen, R.id.btnSend);
        assertEquals(screen.getString(R.string.errorEmptyField), error(screen, R.id.inputDetails));
        assertNull(BackendServer.store().lastMailTo(ContactApi.SUPPORT));

        type(screen, R.id.editDetails, "The classroom audio drops.");
        click(screen, R.id.btnSend);
        toast("Thank you for contacting us. We will get back to you soon.");
        assertTrue(screen.isFinishing());
        Store.Mail mail = BackendServer.store().lastMailTo(ContactApi.SUPPORT);
        // The subject combines the account's name and email. The phone number set on the account
        // ends the body, after the typed message.
        assertEquals("Contact from Amina Khan <amina@example.com>", mail.subject);
        assertTrue(mail.body.startsWith("The classroom audio drops.") && mail.body.endsWith("+92 300 7654321"));
    }
}
