/*
 * Tests a tutor's profile as a student sees it. One helper fills a tutor account with skills,
 * languages, recitation files, certificate, employment and ijazah records, plus a finished lesson
 * with rated feedback. Another opens the profile the way a search row does and waits until the
 * details have loaded. The test checks the shown fields and lists, plays the recitation audio
 * through the screen's own MediaPlayer, and checks that video and message taps start the right
 * screens. Last, it sends reports from two screens opened before either report, to check that only
 * the first is accepted.
 */
package com.dralavik.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dralavik.AppTest;
import com.dralavik.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import backend.BackendServer;
import backend.Store;
import backend.User;

/** A tutor's profile (ActivityTutorProfile) as a student opens it from a search row. */
public class TutorProfileTest extends AppTest {

    /** A tutor with skills, languages, recitations, lists and one rated lesson, as the stand-in holds them. */
    static User tutor() {
        // Package-private and static, so other tests can build the same tutor.
        Store store = BackendServer.store();
        User tutor = account("tutor", "yusuf@example.com", "secret123");
        tutor.name = "Yusuf Ali";
        tutor.gender = "male";
        tutor.city = "Lahore";
        tutor.rate = "12";
        tutor.fiqah = "Hanafi";
        tutor.summary = "Hafiz since 2005";
        tutor.skillIds = new JsonParser().parse("[\"1\",\"4\"]").getAsJsonArray();
        tutor.languageIds = new JsonParser().parse("[\"1\",\"3\"]").getAsJsonArray();
        // saveFile returns a path that is joined to the base URL; the files hold 64 zero bytes,
        // since only their URLs are checked.
        tutor.recitationAudioUrl = store.baseUrl + store.saveFile("fatiha.mp3", "audio/mpeg", new byte[64]);
        tutor.recitationVideoUrl = store.baseUrl + store.saveFile("fatiha.mp4", "video/mp4", new byte[64]);
        tutor.certificates.add(record("{\"id\":90,\"title\":\"Tajweed course\",\"detail\":\"Darul Uloom\",\"date\":\"10-05-2012\"}"));
        tutor.employmentHistory.add(record("{\"id\":91,\"employer_name\":\"Madrasa Noor\",\"from\":\"2015-02-01\",\"to\":null,\"present\":true}"));
        // The ijazah refers to the tutor through user_id and has a document URL, so its row shows
        // an image that can be tapped.
        tutor.ijazahs.add(record("{\"id\":92,\"user_id\":" + tutor.id + ",\"title\":\"Hafs an Asim\",\"date\":\"01-02-2020\","
                + "\"detail\":\"From Sheikh Ahmad\",\"ijazah_document_url\":\"" + store.baseUrl + "/uploads/ijazah.jpg\"}"));
        // A lesson by another student, stored as a job with rating 4.0 and a comment, is the
        // source of the single session, the rating and the review shown below.
        User earlier = account("student", "bilal@example.com", "secret123");
        earlier.name = "Bilal Khan";
        Store.Invitation lesson = new Store.Invitation(store.nextId(), earlier, tutor, 0, 1800000, "Recitation", store.now());
        Store.Job job = new Store.Job(store.nextId(), lesson, "2024-03-10T09:00:00.000Z");
        job.feedback = record("{\"id\":93,\"rating\":4.0,\"comment\":\"Patient and clear teacher\"}");
        store.jobs.add(job);
        return tutor;
    }

    private static JsonObject record(String json) {
        return new JsonParser().parse(json).getAsJsonObject();
    }

    /** The profile as a search row opens it, once its details have arrived. */
    static ActivityTutorProfile open(User tutor) throws InterruptedException {
        // A search row passes only the tutor's id in the "id" extra; everything else is loaded by
        // the screen.
        Intent fromSearchRow = new Intent(RuntimeEnvironment.getApplication(), ActivityTutorProfile.class).putExtra("id", tutor.id);
        ActivityTutorProfile screen = Robolectric.buildActivity(ActivityTutorProfile.class, fromSearchRow).setup().get();
        // The invite button becomes visible only after the details have arrived, so it marks the
        // end of loading.
        waitFor(() -> screen.findViewById(R.id.btnInviteToTeach).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the first frame makes the menu
        return screen;
    }

    /**
     * The report item sits in the toolbar menu, and whether it is visible is how tests tell that a
     * report has already been made.
     */
    private static MenuItem reportItem(ActivityTutorProfile screen) {
        return ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_report);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Measuring and laying out the list makes it create its child views; each list here holds
     * exactly one record, which the assert checks.
     */
    private static View row(ActivityTutorProfile screen, int list) {
        RecyclerView recycler = screen.findViewById(list);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1000, 2000);
        assertEquals(1, recycler.getAdapter().getItemCount());
        return recycler.getChildAt(0);
    }

    /**
     * Waits until the report item is hidden; in this test that happens after both an accepted and
     * a refused report.
     */
    private static void report(ActivityTutorProfile screen, String reason) throws InterruptedException {
        shadowOf(screen).clickMenuItem(R.id.action_report);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.editReason)).setText(reason);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> !reportItem(screen).isVisible());
    }

    @Test
    public void aStudentSeesTheTutorPlaysTheRecitationsMessagesAndReportsOnce() throws Exception {
        User tutor = tutor();
        account("student", "amina@example.com", "secret123");
        signedIn("amina@example.com", "secret123");
        ActivityTutorProfile screen = open(tutor);
        // Both screens are opened before any report, so the second still shows the item and its
        // report reaches the server, which refuses it.
        ActivityTutorProfile second = open(tutor);

        assertEquals("Yusuf Ali", text(screen.getWindow().getDecorView(), R.id.tvName));
        assertEquals("Lahore, Pakistan", text(screen.getWindow().getDecorView(), R.id.tvAddress));
        // The rate is shown with "US$" in front of the stored "12".
        assertEquals("US$12", text(screen.getWindow().getDecorView(), R.id.tvPerHourRate));
        // The rating and the session count both come from the single rated job.
        assertEquals("4.0", text(screen.getWindow().getDecorView(), R.id.tvRating));
        assertEquals("1", text(screen.getWindow().getDecorView(), R.id.tvSessions));
        // Language ids 1 and 3 are shown as these names, joined by a comma.
        assertEquals("English, Urdu", text(screen.getWindow().getDecorView(), R.id.tvLanguages));
        assertEquals("4/5", text(screen.getWindow().getDecorView(), R.id.tvMarksRecitation));
        assertEquals("0/5", text(screen.getWindow().getDecorView(), R.id.tvMarksTajweed));
        // The Arabic section stays hidden for this tutor.
        assertEquals(View.GONE, screen.findViewById(R.id.layoutArabic).getVisibility());
        assertEquals("INVITE TO TEACH", text(screen.getWindow().getDecorView(), R.id.btnInviteToTeach));
        assertEquals("Patient and clear teacher", text(screen.getWindow().getDecorView(), R.id.reviewerComment));
        assertEquals("Bilal Khan", text(screen.getWindow().getDecorView(), R.id.reviewerName));
        assertEquals("Tajweed course", text(row(screen, R.id.recyclerViewCertification), R.id.tvTitle));
        assertEquals("01-02-2015 to Present", text(row(screen, R.id.recyclerViewHistory), R.id.tvDate));
        assertEquals("Patient and clear teacher", text(row(screen, R.id.recyclerViewFeedback), R.id.tvComment));
        // The job's start time is shown as a day and a short month name.
        assertEquals("10 Mar", text(row(screen, R.id.recyclerViewFeedback), R.id.tvDate));
        View ijazah = row(screen, R.id.recyclerViewIjazahs);
        assertEquals("Hafs an Asim", text(ijazah, R.id.tvTitle));
        ijazah.findViewById(R.id.imgDocument).performClick();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btnClose).isShown());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnClose).performClick();

        // The recitation streams in the screen's own player; the video plays in the media screen
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(tutor.recitationAudioUrl), new ShadowMediaPlayer.MediaInfo(65000, 0));
        screen.findViewById(R.id.btnPlayPause).performClick();
        // Advancing 1200 ms moves playback forward, and whole seconds are shown, so the position
        // is 0:01.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnPlayPause).getVisibility());
        assertEquals("1:05", text(screen.getWindow().getDecorView(), R.id.tvTotalTime));
        assertEquals("0:01", text(screen.getWindow().getDecorView(), R.id.tvCurrentProgressTime));
        // The player is a private field, reached by reflection, so that the shadow's state can be
        // checked.
        ShadowMediaPlayer player = Shadow.extract(playerOf(screen));
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        // A second tap on the same button pauses the playback that the first tap started.
        screen.findViewById(R.id.btnPlayPause).performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());

        screen.findViewById(R.id.btnPlayvideo).performClick();
        Intent video = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityVideoPlay.class.getName(), video.getComponent().getClassName());
        assertEquals(tutor.recitationVideoUrl, video.getStringExtra("link"));

        screen.findViewById(R.id.btnMessage).performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityChatting.class.getName(), chat.getComponent().getClassName());
        // The chat opens with the tutor as the other user and is marked as coming from the
        // profile.
        assertEquals(tutor.id, chat.getIntExtra("otherUserId", 0));
        assertTrue(chat.getBooleanExtra("fromProfile", false));

        // An empty reason is refused by the dialog; the first report is taken, the second refused
        shadowOf(screen).clickMenuItem(R.id.action_report);
        // Submitting with an empty reason puts the empty-field error on the dialog, and nothing is
        // sent; cancel then closes the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        assertEquals(screen.getString(R.string.errorEmptyField), String.valueOf(
                ((com.google.android.material.textfield.TextInputLayout) ShadowDialog.getLatestDialog().findViewById(R.id.inputReason)).getError()));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        report(screen, "Asked for payment outside the app");
        assertEquals("Thank you. Your report has been sent and will be reviewed.", ShadowToast.getTextOfLatestToast());
        report(second, "Again");
        assertEquals("You have already reported!", ShadowToast.getTextOfLatestToast());
        // A newly opened profile hides the report item, because the server already has this
        // student's report.
        assertFalse(reportItem(open(tutor)).isVisible());
    }

    private static MediaPlayer playerOf(ActivityTutorProfile screen) throws Exception {
        // The lookup depends on the field name "mediaPlayer"; renaming that field makes this throw
        // NoSuchFieldException.
        java.lang.reflect.Field field = ActivityTutorProfile.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        MediaPlayer player = (MediaPlayer) field.get(screen);
        // A null value means the screen had not created its player, and the test fails here.
        assertNotNull(player);
        return player;
    }
}
