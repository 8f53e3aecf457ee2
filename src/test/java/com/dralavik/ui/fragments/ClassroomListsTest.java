/*
 * Tests Home's classroom tab for both roles across its three segments: current students or tutors,
 * invitations, and recommendations. Each test starts from a tutor free all week and a student who
 * wants one of the tutor's skills. It creates invitations or jobs through the same API calls the
 * app makes, signs one user in, opens the tab and acts on the rows through their buttons, popup
 * menus and dialogs. Results are checked first on the backend store's invitation and job objects,
 * then on the list and segment counts the screen redraws. Every Home opened is recorded so it can
 * be torn down after the test.
 */
package com.dralavik.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dralavik.AppTest;
import com.dralavik.R;
import com.dralavik.ui.activity.ActivityChatting;
import com.dralavik.ui.activity.ActivityHome;
import com.dralavik.ui.activity.ActivityTutorProfile;
import com.google.gson.JsonParser;
import com.pusher.client.Pusher;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import backend.BackendServer;
import backend.Store;
import backend.User;
import services.MessageService;

/** The classroom tab (FragmentHomeClassroom, Home's third tab) and its three lists for each role, on the stand-in's invitations and jobs. */
public class ClassroomListsTest extends AppTest {

    /**
     * Fresh accounts for every test, created in pair before each one.
     */
    private User tutor, student;

    /** A tutor free at every hour of the week, and a student who wants one of the tutor's skills. */
    @Before
    public void pair() {
        tutor = account("tutor", "yusuf@example.com", "secret123");
        tutor.name = "Yusuf Ali";
        tutor.gender = "male";
        tutor.validTutor = true;
        // The tutor has skills 1 and 3 and the student asks only for 1, so the tutor appears among
        // the student's recommendations.
        tutor.skillIds = new JsonParser().parse("[\"1\",\"3\"]").getAsJsonArray();
        // One slot per weekday, with ids 201 for Monday through 207 for Sunday from DayOfWeek's
        // values 1 to 7. Day names are in English whatever the default locale.
        for (DayOfWeek d : DayOfWeek.values())
            tutor.availability.add(new JsonParser().parse("{\"id\":" + (200 + d.getValue()) + ",\"day\":\"" + d.getDisplayName(TextStyle.FULL, Locale.US)
                    + "\",\"start_at\":\"00:00\",\"end_at\":\"00:00\"}").getAsJsonObject());
        student = account("student", "amina@example.com", "secret123");
        student.skillIds = new JsonParser().parse("[\"1\"]").getAsJsonArray();
        student.preferredGender = "either";
    }

    /**
     * Every Home built by classroom is kept here so closeHomes can tear it down.
     */
    private final List<ActivityController<ActivityHome>> homes = new ArrayList<>();

    /**
     * Closes the Homes opened here: left open, a Home would hear the next test's live events and
     * ask the next (fresh) backend with its old session, whose 401 signs the next test's user out.
     */
    @After
    public void closeHomes() {
        // Each controller goes through pause, stop and destroy in that order, as the activity
        // lifecycle requires.
        for (ActivityController<ActivityHome> home : homes) home.pause().stop().destroy();
    }

    /** The student's invitation to an hour's lesson starting about this many hours from now, sent as the booking screen sends it. */
    private Store.Invitation invite(int hours) throws Exception {
        // Truncating to the hour moves the start back by up to an hour. For example, invite(48) at
        // 10:40 gives a start at 10:00 two days later, 47h 20m away.
        ZonedDateTime start = ZonedDateTime.now(student.zone()).plusHours(hours).truncatedTo(ChronoUnit.HOURS);
        DateTimeFormatter time = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
        // call_time is the day-month-year date, a slash, then the start and end in 12-hour form,
        // one hour apart.
        String callTime = start.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")) + " / " + time.format(start) + " - " + time.format(start.plusHours(1));
        String body = new JSONObject().put("invitation", new JSONObject().put("receiver_user_id", tutor.id).put("sender_user_id", student.id)
                .put("status", "pending").put("call_time", callTime).put("message", "Recitation")).toString();
        assertEquals(200, api().getAPIForSendInvitationTuTuror(token(student), "" + student.id, body).execute().code());
        // Takes the last invitation in the store as the one just sent.
        return BackendServer.store().invitations.get(BackendServer.store().invitations.size() - 1);
    }

    /**
     * The job is made the way the app makes one: the tutor accepts the student's invitation, and
     * the store then yields the open job between them.
     */
    private Store.Job hired(int hours) throws Exception {
        Store.Invitation invitation = invite(hours);
        assertEquals(200, api().getAPIForAcceptInvitation(token(tutor), "" + tutor.id, "" + invitation.id).execute().code());
        return BackendServer.store().openJob(student, tutor);
    }

    /**
     * Home's third tab, as the signed-in user taps it, once its lists have loaded: a list that is
     * shown (from an earlier load) and loaded again meanwhile takes the later reply over any change.
     */
    private ActivityHome classroom() throws InterruptedException {
        ActivityController<ActivityHome> controller = Robolectric.buildActivity(ActivityHome.class).setup();
        homes.add(controller);
        ActivityHome home = controller.get();
        // Taps the third tab, advances 250 ms of looper time, then settles, so the first loads of
        // the lists have answered before any row is read.
        home.findViewById(R.id.btnTab3).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        settle();
        return home;
    }

    private static RecyclerView list(ActivityHome home) {
        return home.findViewById(R.id.container_chield).findViewById(R.id.recyclerView);
    }

    /** The rows of the list the tab shows, once it holds this many. */
    private static List<View> rows(ActivityHome home, int count) throws InterruptedException {
        // Polls until the adapter holds the expected count, which also rides out the list's own
        // reloads.
        waitFor(() -> list(home) != null && list(home).getAdapter() != null && list(home).getAdapter().getItemCount() == count);
        RecyclerView list = list(home);
        // RecyclerView creates row views only during layout, so the list is measured and laid out
        // at a fixed 1000 by 3000 px, room enough for these few rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String segment(ActivityHome home, int id) {
        // The segment buttons sit outside the list, so they are found through the window's decor
        // view.
        return text(home.getWindow().getDecorView(), id);
    }

    /** Picks the item in the popup menu on screen. */
    private static void pick(int item) {
        // The popup menu is a ListView inside the latest popup window's content. Its adapter items
        // are the menu items, matched here by id.
        ListView items = listIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        for (int i = 0; i < items.getAdapter().getCount(); i++)
            if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == item) items.performItemClick(null, i, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView listIn(View view) {
        // Depth-first search that returns the first ListView found, or null if there is none.
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            if (listIn(((ViewGroup) view).getChildAt(i)) != null) return listIn(((ViewGroup) view).getChildAt(i));
        return null;
    }

    /** Answers yes to the question on screen. */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the dialog's listener and the request it starts before the caller waits on
        // the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills and sends the open feedback dialog, then closes the "rate the app" box it brings. */
    private static void feedback(float stars, String comment) throws InterruptedException {
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((RatingBar) form.findViewById(R.id.ratingBarFeedback)).setRating(stars);
        ((TextView) form.findViewById(R.id.editComment)).setText(comment);
        form.findViewById(R.id.btnSubmit).performClick();
        // After the feedback is sent the app shows a rate-the-app box, so waiting for its cancel
        // button orders the send first.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogCancel) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogCancel).performClick();
    }

    /** The screen Home started last, passing over the permission request it starts with. */
    private static Intent started(ActivityHome home, Class<?> screen) {
        // Starts without a component, such as the permission request, are skipped until the first
        // explicit screen start.
        Intent next;
        while ((next = shadowOf(home).getNextStartedActivity()).getComponent() == null) ;
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void aStudentCancelsTheNextLessonRatesTheTutorAndEndsTheContract() throws Exception {
        // The lesson starts about 48 hours ahead, so the row's countdown falls in the 46 to 48
        // hour range the pattern below allows.
        Store.Job job = hired(48);
        // Marked signed in, so the tutor's row shows the online icon.
        tutor.signedIn = true;
        // The plan is suspended, which changes how ending the contract goes later in this test.
        student.subscription = new JsonParser().parse("{\"id\":5,\"plan_id\":11,\"number_of_hours\":36000,\"archive_hours\":0,\"remaining_number_of_hours\":3600,"
                + "\"remaining_archive_hours\":0,\"parental_watch\":false,\"price_in_cents\":2999,\"sale_id\":\"S1\",\"next_bill_due_on\":\"2027-01-17T10:00:00.000\",\"suspended\":true}").getAsJsonObject();
        signedIn("amina@example.com", "secret123");
        ActivityHome home = classroom();
        View row = rows(home, 1).get(0);
        assertEquals("Yusuf Ali", text(row, R.id.tvName));
        assertEquals("Recitation", text(row, R.id.tvTitle));
        assertEquals(R.drawable.icon_online, shadowOf(row.findViewById(R.id.imgStatus).getBackground()).getCreatedFromResId());
        // The countdown reads hours and minutes to the next session; the message argument reports
        // the actual text if the pattern fails.
        assertTrue(text(row, R.id.tvNextSession), text(row, R.id.tvNextSession).matches("4[678]h \\d+m"));
        assertEquals("My Tutors (1)", segment(home, R.id.btnSegmentFirst));
        row.findViewById(R.id.btnMessage).performClick();
        // Message opens the chat with the tutor's id passed as otherUserId.
        assertEquals(tutor.id, started(home, ActivityChatting.class).getIntExtra("otherUserId", 0));

        row.findViewById(R.id.btnMenu).performClick();
        pick(R.id.menuCancelLesson);
        confirm();
        // Cancelling clears the job's next session in the store, and the row then hides its
        // next-session block.
        waitFor(() -> !job.nextSession);
        settle(); // the reply, which the row shows
        assertEquals(View.GONE, rows(home, 1).get(0).findViewById(R.id.layNextSession).getVisibility());

        rows(home, 1).get(0).findViewById(R.id.btnMenu).performClick();
        pick(R.id.menuGetFeedback);
        feedback(4, "Very patient with my tajweed");
        waitFor(() -> job.feedback != null);
        settle(); // the reply, which the row shows
        // The first feedback's id, which the edit must keep, so the second send updates that
        // feedback rather than adding another.
        int feedbackId = job.feedback.get("id").getAsInt();
        rows(home, 1).get(0).findViewById(R.id.btnMenu).performClick();
        pick(R.id.menuGetFeedback); // now "Edit Feedback", filled with what was sent
        assertEquals("Very patient with my tajweed", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.editComment));
        feedback(5, "Very patient, and clear about each rule");
        waitFor(() -> job.feedback.get("rating").getAsDouble() == 5);
        assertEquals(feedbackId, job.feedback.get("id").getAsInt());

        // With the plan suspended, ending the contract asks for the feedback first
        rows(home, 1).get(0).findViewById(R.id.btnMenu).performClick();
        pick(R.id.menuEndContract);
        // Ending the contract closes the job with the comment given in this dialog, and the tutor
        // drops off the list.
        confirm();
        feedback(3, "Thank you for the lessons");
        waitFor(() -> job.closed);
        assertEquals("Thank you for the lessons", job.feedback.get("comment").getAsString());
        rows(home, 0);
        assertEquals("My Tutors (0)", segment(home, R.id.btnSegmentFirst));
    }

    @Test
    public void aStudentCancelsAnInvitationAndSeesTheOtherAcceptedLive() throws Exception {
        // Two invitations, 30 and 54 hours ahead.
        Store.Invitation first = invite(30), second = invite(54);
        signedIn("amina@example.com", "secret123");
        MessageService service = Robolectric.buildService(MessageService.class).create().get();
        // The service's Pusher client is read by reflection, only to wait for its subscription and
        // to disconnect it in finally.
        Field field = MessageService.class.getDeclaredField("pusher");
        field.setAccessible(true);
        Pusher pusher = (Pusher) field.get(service);
        try {
            ActivityHome home = classroom();
            waitFor(() -> segment(home, R.id.btnSegmentSecond).equals("Invited (2)"));
            home.findViewById(R.id.btnSegmentSecond).performClick();
            // Settling here lets the reload the segment starts answer before the cancel, so that
            // reply cannot bring the cancelled row back.
            settle(); // the list's load that the segment starts answers before the cancel, which it could undo
            List<View> rows = rows(home, 2);
            String[] lesson = first.callTime().split(" / | - "); // the tutor's clock, the same zone as the student's here
            // callTime yields its times in 24-hour form, as LocalTime.parse requires, and
            // twelveHour turns them into the hh:mm a form the row shows.
            assertEquals("Recitation on " + lesson[0] + " at " + twelveHour(lesson[1]) + " - " + twelveHour(lesson[2]), text(rows.get(1), R.id.tvDescription));
            rows.get(1).findViewById(R.id.btnCancel).performClick();
            // The store marks the invitation cancelled, and the segment count then drops to one.
            waitFor(() -> "cancelled".equals(first.status));
            waitFor(() -> segment(home, R.id.btnSegmentSecond).equals("Invited (1)"));

            // The live update needs the dashboard channel subscribed, so the accept waits for
            // that.
            waitFor(() -> pusher.getChannel("dashboard").isSubscribed());
            // The tutor accepts the other invitation through the API, not the screen. The
            // student's Invited count still drops to zero without any reload by the test.
            assertEquals(200, api().getAPIForAcceptInvitation(token(tutor), "" + tutor.id, "" + second.id).execute().code());
            waitFor(() -> segment(home, R.id.btnSegmentSecond).equals("Invited (0)"));
            home.findViewById(R.id.btnSegmentFirst).performClick();
            assertEquals("Yusuf Ali", text(rows(home, 1).get(0), R.id.tvName));
        } finally {
            // Disconnecting keeps the live connection from carrying on past this test.
            pusher.disconnect();
        }
    }

    private static String twelveHour(String time) {
        // Parses a 24-hour time such as 14:00 and formats it as 02:00 PM.
        return DateTimeFormatter.ofPattern("hh:mm a", Locale.US).format(java.time.LocalTime.parse(time));
    }

    @Test
    public void aStudentOpensARecommendedTutorsProfileAndChat() throws Exception {
        User other = account("tutor", "maryam@example.com", "secret123");
        other.skillIds = new JsonParser().parse("[\"2\"]").getAsJsonArray(); // Arabic only: not for this student
        signedIn("amina@example.com", "secret123");
        ActivityHome home = classroom();
        home.findViewById(R.id.btnSegmentThird).performClick();
        // Only the tutor with a matching skill is recommended, so there is a single row.
        View row = rows(home, 1).get(0);
        assertEquals("Yusuf Ali", text(row, R.id.tvName));
        // The tutor's skill ids 1 and 3 are shown by name, joined with a comma.
        assertEquals("Recitation, Hifz", text(row, R.id.tvSkills));
        row.findViewById(R.id.layCell).performClick();
        assertEquals(tutor.id, started(home, ActivityTutorProfile.class).getIntExtra("id", 0));
        row.findViewById(R.id.btnMessage).performClick();
        assertEquals(tutor.id, started(home, ActivityChatting.class).getIntExtra("otherUserId", 0));
    }

    @Test
    public void aTutorAcceptsOneInvitationAndRejectsAnother() throws Exception {
        Store.Invitation first = invite(30), second = invite(54);
        signedIn("yusuf@example.com", "secret123");
        ActivityHome home = classroom(); // opens on the invitations while there are some
        List<View> rows = rows(home, 2);
        assertEquals("Invites (2)", segment(home, R.id.btnSegmentSecond));
        // Invitation rows show the student's name in a shortened form, unlike the full name in the
        // recommendations row.
        assertEquals("A Khan", text(rows.get(1), R.id.tvName));
        // Accepting removes that row and leaves one. Rejecting the remaining one needs a
        // confirmation.
        rows.get(1).findViewById(R.id.btnAccept).performClick();
        waitFor(() -> "accepted".equals(first.status));
        rows(home, 1).get(0).findViewById(R.id.btnReject).performClick();
        confirm();
        waitFor(() -> "rejected".equals(second.status));
        // With both invitations handled the list is empty, and the first segment then holds the
        // accepted student.
        rows(home, 0);
        home.findViewById(R.id.btnSegmentFirst).performClick();
        assertEquals("A Khan", text(rows(home, 1).get(0), R.id.tvName));
        assertEquals("My Students (1)", segment(home, R.id.btnSegmentFirst));
    }

    @Test
    public void aTutorMessagesACurrentStudentAndClosesTheJob() throws Exception {
        Store.Job job = hired(30);
        signedIn("yusuf@example.com", "secret123");
        ActivityHome home = classroom();
        View row = rows(home, 1).get(0);
        assertEquals("A Khan", text(row, R.id.tvName));
        // The student is not marked signed in, so the row shows the offline icon.
        assertEquals(R.drawable.icon_offline, shadowOf(row.findViewById(R.id.imgStatus).getBackground()).getCreatedFromResId());
        // Thirty hours ahead, truncated to the hour, reads 29h and some minutes, or 30h when run
        // exactly on the hour.
        assertTrue(text(row, R.id.tvNextSession), text(row, R.id.tvNextSession).matches("(29|30)h \\d+m"));
        row.findViewById(R.id.btnMessage).performClick();
        assertEquals(student.id, started(home, ActivityChatting.class).getIntExtra("otherUserId", 0));
        row.findViewById(R.id.btnMenu).performClick();
        // Closing the job from the tutor's menu leaves the store with no open job between the two.
        pick(R.id.menuCloseJob);
        confirm();
        waitFor(() -> job.closed);
        rows(home, 0);
        assertEquals(null, BackendServer.store().openJob(student, tutor));
    }

    @Test
    public void aTutorMessagesARecommendedStudent() throws Exception {
        signedIn("yusuf@example.com", "secret123");
        ActivityHome home = classroom();
        home.findViewById(R.id.btnSegmentThird).performClick();
        View row = rows(home, 1).get(0);
        assertEquals("Amina Khan", text(row, R.id.tvName));
        row.findViewById(R.id.btnMessage).performClick();
        assertEquals(student.id, started(home, ActivityChatting.class).getIntExtra("otherUserId", 0));
    }

    /** The banner text the classroom tab shows the signed-in user. */
    private String banner(String email) throws Exception {
        signedIn(email, "secret123");
        ActivityHome home = classroom();
        TextView banner = home.findViewById(R.id.layoutCustomFonts);
        // Waits for whichever banner the tab picks: the text banner, the free-trial layout or the
        // tutor-training layout.
        waitFor(() -> banner.getVisibility() == View.VISIBLE || home.findViewById(R.id.layoutStudentFreeTrail30Mints).isShown()
                || home.findViewById(R.id.layoutTutorTraining).isShown());
        // A visible text banner wins. Otherwise the layout on screen is mapped to the label
        // training or 30 minutes trial.
        return banner.getVisibility() == View.VISIBLE ? banner.getText().toString()
                : home.findViewById(R.id.layoutTutorTraining).isShown() ? "training" : "30 minutes trial";
    }

    @Test
    public void theBannersFollowThePlanTheTrialTheTrainingAndTheTest() throws Exception {
        // Each banner call signs in again and opens a new Home, so it reflects the changes made to
        // the user just before it.
        assertEquals("30 minutes trial", banner("amina@example.com"));
        student.freeCallTime = "12 minutes";
        // With free call time set, the banner quotes it.
        assertEquals("You have 12 minutes of free classroom time remaining.", banner("amina@example.com"));
        student.subscription = new JsonParser().parse("{\"id\":5,\"plan_id\":11,\"number_of_hours\":36000,\"archive_hours\":0,\"remaining_number_of_hours\":3725,"
                + "\"remaining_archive_hours\":0,\"parental_watch\":false,\"price_in_cents\":2999,\"sale_id\":\"S1\",\"next_bill_due_on\":\"2027-01-17T10:00:00.000\",\"suspended\":false}").getAsJsonObject();
        // The remaining time is held in seconds: 3725 is 1 h 2 min 5 s, shown as 01:02:05.
        assertTrue(banner("amina@example.com").startsWith("Your current plan has 01:02:05 hours call time remaining. These hours will roll over on 17 January, 2027"));
        tutor.validTutor = false;
        // A tutor who is not yet valid and has not taken the test gets the training layout.
        assertEquals("training", banner("yusuf@example.com"));
        tutor.takenTest = tutor.testPassed = true;
        // Having passed the test but sent no speed test yet, the tutor is asked to complete the
        // application.
        assertTrue(banner("yusuf@example.com").startsWith("You did not complete your application"));
        String speedTest = new JSONObject().put("skype_id", "yusuf.ali").put("speed_test_url", "https://www.speedtest.net/result/1").toString();
        // Once the Skype id and speed-test link are posted, the banner turns to congratulations.
        assertEquals(200, api().getAPIForPostAfterTestData(token(tutor), speedTest).execute().code());
        assertTrue(banner("yusuf@example.com").startsWith("Alhamdulillah, you have passed the test!"));
    }
}

