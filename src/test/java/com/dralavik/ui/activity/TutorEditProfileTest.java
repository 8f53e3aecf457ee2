/*
 * Tests a tutor editing their own profile with Robolectric. Each test creates a tutor account,
 * signs in, opens Edit Profile through Home's drawer and waits for the screen to report RESULT_OK
 * after refreshing the account. Every saved change is checked in two places, the server's User
 * record and the signed-in AppObj, so both the request and the local copy are covered. The helpers
 * share one pattern: set the field text directly, tap save, run the main looper, then answer the
 * dialogs that follow. The certification and employment history lists are opened from Edit Profile
 * and driven through their add, edit and delete dialogs.
 */
package com.dralavik.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dralavik.AppTest;
import com.dralavik.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import backend.User;
import models.AppObj;

/** A tutor's own profile (ActivityTutorEditProfile, from Home's drawer), the recitations, and the certifications and employment history it opens. */
public class TutorEditProfileTest extends AppTest {

    /**
     * Set by tutorWith: the account as the server holds it, which tests read after each save to
     * see what was sent.
     */
    private User tutor;
    /**
     * The signed-in client copy returned by signedIn; comparing it with tutor shows the screen
     * also updated its local state.
     */
    private AppObj appObj;

    /** A signed-in tutor with these records (JSON, as the server keeps them) in the list. */
    private void tutorWith(String list, String... records) throws Exception {
        tutor = account("tutor", "yusuf@example.com", "secret123");
        for (String record : records) {
            // Each record must be a JSON object; Gson throws IllegalStateException on an array or
            // a primitive.
            JsonObject o = new JsonParser().parse(record).getAsJsonObject();
            (list.equals("certificates") ? tutor.certificates : tutor.employmentHistory).add(o);
        }
        // Keeps the AppObj that signing in stores, so the tests can read what the screens write
        // back to it.
        appObj = signedIn("yusuf@example.com", "secret123");
    }

    /** Edit Profile, from Home's drawer, once it has refreshed the account from the server. */
    private static ActivityTutorEditProfile editProfile() throws InterruptedException {
        // Home is built fresh for each call, and its drawer button leads to Edit Profile.
        ActivityTutorEditProfile screen = openFrom(Robolectric.buildActivity(ActivityHome.class).setup().get(), R.id.btnTutorEditProfile, ActivityTutorEditProfile.class);
        // The screen sets RESULT_OK once its refresh is done; waiting for it keeps tests from
        // reading fields before the account has arrived.
        waitFor(() -> shadowOf(screen).getResultCode() == Activity.RESULT_OK);
        return screen;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, with no key events, which is enough for the form to read it on save.
     */
    private static void type(View parent, int id, String text) {
        ((TextView) parent.findViewById(id)).setText(text);
    }

    /**
     * Returns null when the field has no error, which String.valueOf turns into "null" in the
     * asserts.
     */
    private static CharSequence error(View parent, int id) {
        return ((TextInputLayout) parent.findViewById(id)).getError();
    }

    /** Taps the form's save button; the form is the dialog on screen, or the screen itself. */
    private static void save(View form) {
        form.findViewById(R.id.btnSave).performClick();
        // Running the main looper until idle lets posted work finish, so the validation errors or
        // dialogs exist when save returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves the form and acknowledges the "under review" message that a saved change gets. */
    private static void saveAndAcknowledge(View form) throws InterruptedException {
        save(form);
        // Presses the positive button of the latest dialog, which is the message the save just
        // showed.
        answerDialog(DialogInterface.BUTTON_POSITIVE);
    }

    private static View dialog() {
        // Using the dialog's decor view lets the same findViewById helpers work on a dialog form
        // and on a screen.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps the row's edit button; returns the form it opens. */
    private static View edit(Activity screen, int position) {
        // Tapping edit shows a dialog at once, so the latest dialog is the form for this row.
        listRow(screen, position).findViewById(R.id.btnEdit).performClick();
        return dialog();
    }

    /** Deletes the row, confirmed, and acknowledges the message. */
    private static void delete(Activity screen, int position) throws InterruptedException {
        listRow(screen, position).findViewById(R.id.btnDelete).performClick();
        // The first answer confirms the delete and the second acknowledges the message; the order
        // matters, because the message only appears after the confirmation.
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        answerDialog(DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void theProfileIsSavedAndLeavingWithUnsavedChangesAsksFirst() throws Exception {
        // No records are passed, so the tutor starts with an empty certificate list.
        tutorWith("certificates");
        // Set on the server record before opening, so the screen shows them after its refresh.
        tutor.rate = "10";
        tutor.sect = "Sunni";
        ActivityTutorEditProfile screen = editProfile();
        View form = screen.getWindow().getDecorView();
        assertEquals("10", text(form, R.id.editHourlyRate));

        type(form, R.id.editHourlyRate, "15");
        select(screen.findViewById(R.id.spinnerFiqah), "Shafi'i");
        // Emptying the sect makes the save fail with the empty-field error on inputSect, and
        // nothing is sent.
        type(form, R.id.editSect, "");
        save(form);
        assertEquals(screen.getString(R.string.errorEmptyField), String.valueOf(error(form, R.id.inputSect)));
        // With an unsaved change, back asks first; the negative answer keeps the screen open.
        screen.onBackPressed();
        answerDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(screen.isFinishing());

        type(form, R.id.editSect, "Ahl al-Sunnah");
        type(form, R.id.editAbout, "Hafiz, teaching tajweed for ten years.");
        // With every field now valid the save goes through, and its "under review" message is
        // acknowledged.
        saveAndAcknowledge(form);
        assertEquals(Arrays.asList("15", "Shafi'i", "Ahl al-Sunnah", "Hafiz, teaching tajweed for ten years."),
                Arrays.asList(tutor.rate, tutor.fiqah, tutor.sect, tutor.summary));
        // The fiqah picked in the spinner and the rate are written into the AppObj as well as sent
        // to the server.
        assertEquals("Shafi'i", appObj.getFiqah());
        assertEquals("15", appObj.getRate());
        // After a successful save there is nothing unsaved, so back finishes without asking.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    /** Picks the file for the upload button, as the file picker hands it back. */
    private static void upload(ActivityTutorEditProfile screen, int button, File file) {
        // The tap starts the file picker for result; the test answers it with RESULT_OK and a file
        // URI, as the picker would.
        screen.findViewById(button).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Chooses "View" on the upload button; returns what the player is given to play, as served. */
    private static String played(ActivityTutorEditProfile screen, int button, boolean audio) throws Exception {
        pickFromPopup(screen.findViewById(button), "View");
        Intent player = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityVideoPlay.class.getName(), player.getComponent().getClassName());
        assertEquals(audio, player.getBooleanExtra("audio", false));
        // Opens the link the player got and returns its body as UTF-8 text, so the test can
        // compare it with what was uploaded.
        try (InputStream in = new URL(player.getStringExtra("link")).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void theRecitationAudioAndVideoAreUploadedAndPlayed() throws Exception {
        tutorWith("certificates");
        // Granting both media permissions lets the upload buttons go straight to the picker
        // instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO);
        File dir = Files.createTempDirectory("recitations").toFile();
        File audio = new File(dir, "surah-al-fatiha.mp3"), video = new File(dir, "surah-yasin.mp4");
        // Short known strings as file contents let the played bytes be compared exactly with the
        // upload.
        Files.write(audio.toPath(), "ID3 fatiha".getBytes(StandardCharsets.UTF_8));
        Files.write(video.toPath(), "ftyp yasin".getBytes(StandardCharsets.UTF_8));
        ActivityTutorEditProfile screen = editProfile();

        upload(screen, R.id.btnUploadAudio, audio);
        // Each upload ends in a message dialog that has to be acknowledged before the next step.
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        // After the upload the button shows the file's name.
        assertEquals("surah-al-fatiha.mp3", text(screen.getWindow().getDecorView(), R.id.btnUploadAudio));
        // The URL the server stored must also be in the AppObj.
        assertEquals(tutor.recitationAudioUrl, appObj.getRecitation_audio_url());
        upload(screen, R.id.btnUploadVideo, video);
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(tutor.recitationVideoUrl, appObj.getRecitation_video_url());

        // Audio must be sent to the player with audio=true and video with false; the served bytes
        // must equal what was written.
        assertEquals("ID3 fatiha", played(screen, R.id.btnUploadAudio, true));
        assertEquals("ftyp yasin", played(screen, R.id.btnUploadVideo, false));
    }

    @Test
    public void certificationsAreListedAddedEditedAndDeletedAndAnEmptyTitleIsRefused() throws Exception {
        // One certificate with id 90, already stored as the server keeps it.
        tutorWith("certificates", "{\"id\":90,\"title\":\"Tajweed teacher\",\"detail\":\"Al-Azhar\",\"date\":\"05-06-2019\"}");
        ActivityTutorCertifications screen = openFrom(editProfile(), R.id.btnCertifications, ActivityTutorCertifications.class);
        // The list screen loads the certificates into the AppObj; waiting for a size of 1 means
        // the rows are bound.
        waitFor(() -> appObj.getCertificationsList().size() == 1);
        assertEquals("Tajweed teacher", text(listRow(screen, 0), R.id.tvTitle));
        assertEquals("05-06-2019", text(listRow(screen, 0), R.id.tvDate));

        shadowOf(screen).clickMenuItem(R.id.action_add);
        View form = dialog();
        // The month argument counts from 0, so month 0 is saved as 01 in the dd-MM-yyyy text
        // checked below.
        pickDate(form.findViewById(R.id.btnDate), 2022, 0, 9);
        type(form, R.id.editDetails, "Arabic grammar, level 3");
        // A missing title is refused on the form and the server keeps its single record.
        save(form);
        assertEquals(screen.getString(R.string.errorEmptyField), String.valueOf(error(form, R.id.inputTitle)));
        assertEquals(1, tutor.certificates.size());
        type(form, R.id.editTitle, "Arabic diploma");
        saveAndAcknowledge(form);
        assertEquals(2, appObj.getCertificationsList().size());
        // The new record keeps the fields in the order id, title, date, detail; the id is read
        // from the AppObj so that it matches the one the server gave.
        assertEquals("{\"id\":" + appObj.getCertificationsList().get(1).getCertificationId()
                + ",\"title\":\"Arabic diploma\",\"date\":\"09-01-2022\",\"detail\":\"Arabic grammar, level 3\"}", tutor.certificates.get(1).toString());

        // Editing row 0 opens a form filled from that record.
        form = edit(screen, 0);
        assertEquals("Tajweed teacher", text(form, R.id.editTitle));
        type(form, R.id.editTitle, "Tajweed teacher (ijazah level)");
        saveAndAcknowledge(form);
        assertEquals("Tajweed teacher (ijazah level)", tutor.certificates.get(0).get("title").getAsString());
        assertEquals("Tajweed teacher (ijazah level)", text(listRow(screen, 0), R.id.tvTitle));

        // Deletes the certificate added above, leaving the seeded one on the server and in the
        // AppObj.
        delete(screen, 1);
        assertEquals(1, tutor.certificates.size());
        assertEquals(1, appObj.getCertificationsList().size());
    }

    @Test
    public void employmentHistoryIsListedAddedEditedAndDeletedAndAnEndBeforeTheStartIsRefused() throws Exception {
        // The server keeps dates as yyyy-MM-dd, and the rows show them as dd-MM-yyyy.
        tutorWith("employment", "{\"id\":91,\"employer_name\":\"Madrasa Noor\",\"from\":\"2015-09-01\",\"to\":\"2019-06-30\",\"present\":false}");
        ActivityTutorHistory screen = openFrom(editProfile(), R.id.btnEmploymentHistory, ActivityTutorHistory.class);
        waitFor(() -> appObj.getEmplyementHistoryList().size() == 1);
        assertEquals("01-09-2015 to 30-06-2019", text(listRow(screen, 0), R.id.tvDate));

        shadowOf(screen).clickMenuItem(R.id.action_add);
        View form = dialog();
        type(form, R.id.editName, "Online Quran Academy");
        // Months count from 0: (2019, 8, 1) is the first of month 09 and (2019, 7, 31) the last
        // day of month 08, so the end comes before the start and the form refuses it.
        pickDate(form.findViewById(R.id.btnFromDate), 2019, 8, 1);
        pickDate(form.findViewById(R.id.btnToDate), 2019, 7, 31);
        save(form);
        assertEquals("To Date " + screen.getString(R.string.shouldBeGreaterThen) + " From Date.", String.valueOf(error(form, R.id.inputToDate)));
        assertEquals(1, tutor.employmentHistory.size());
        // Checking "present" makes the end date unused: it is saved as JSON null with present
        // true, and the row shows "to Present".
        form.findViewById(R.id.checkBoxPresent).performClick();
        saveAndAcknowledge(form);
        JsonObject added = tutor.employmentHistory.get(1);
        assertEquals("2019-09-01", added.get("from").getAsString());
        assertTrue(added.get("present").getAsBoolean());
        assertTrue(added.get("to").isJsonNull());
        assertEquals("01-09-2019 to Present", text(listRow(screen, 1), R.id.tvDate));

        form = edit(screen, 0);
        // (2019, 7, 15) gives month 08, saved as 2019-08-15 and shown as 15-08-2019, which is
        // after the seeded start date, so the edit is accepted.
        pickDate(form.findViewById(R.id.btnToDate), 2019, 7, 15);
        saveAndAcknowledge(form);
        assertEquals("2019-08-15", tutor.employmentHistory.get(0).get("to").getAsString());
        assertEquals("01-09-2015 to 15-08-2019", text(listRow(screen, 0), R.id.tvDate));

        // Row 1 is the record added above, so one record is left both on the server and in the
        // AppObj.
        delete(screen, 1);
        assertEquals(1, tutor.employmentHistory.size());
        assertEquals(1, appObj.getEmplyementHistoryList().size());
    }
}
