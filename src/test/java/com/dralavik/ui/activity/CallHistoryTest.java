/*
 * Builds classroom calls through the app's own call endpoints, then checks the billing screens
 * that both sides read and the student's recording screens. Before each test a student hires a
 * US$10-an-hour tutor. The call helper runs a call from dial to end and then backdates the stored
 * call and its recordings, so the tests control each call's date and length. One test marks
 * payments from both sides and checks the amounts and flags in the store. The other checks which
 * recordings each screen lists, week by week, and that a recording plays from the served file.
 */
package com.dralavik.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralavik.AppTest;
import com.dralavik.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.TimeZone;

import backend.BackendServer;
import backend.Store;
import backend.User;

/** What the classroom calls leave: the billing hours of both sides, and the student's recordings. */
public class CallHistoryTest extends AppTest {

    /**
     * Both are set in hired() before each test; job is the session every call uses.
     */
    private User tutor, student;
    private Store.Job job;

    /** A tutor at US$10 an hour hired by a student; both live where the device is. */
    @Before
    public void hired() throws Exception {
        firstStart();
        tutor = account("tutor", "yusuf@example.com", "secret123");
        tutor.name = "Yusuf Ali";
        // A rate of "10" bills US$10.00 for an hour and US$5.00 for 30 minutes.
        tutor.rate = "10";
        student = account("student", "amina@example.com", "secret123");
        // Both sides share the device's zone, so the dates the screens show agree with the local
        // start-of-day times the tests compute.
        tutor.timeZone = student.timeZone = TimeZone.getDefault().getID();
        job = hire(student, tutor);
    }

    @After
    public void closeScreens() throws InterruptedException {
        settle();
    }

    /**
     * The body for the call endpoints: the session, with the other side as listener.
     */
    private String body(User listener) throws Exception {
        return new JSONObject().put("session_id", job.id).put("listener_id", listener.id).toString();
    }

    /** A call through the app's calls (the student dials, the tutor answers, the student records, then ends), dated as given. */
    private Store.Call call(long start, int minutes, String... recordings) throws Exception {
        // Each step asserts 200, so a refused step fails the test where it happens.
        assertEquals(200, api().getAPIForInitiateCall(token(student), "" + student.id, body(tutor)).execute().code());
        assertEquals(200, api().getAPIForAcceptCall(token(tutor), "" + tutor.id, body(student)).execute().code());
        for (String type : recordings) {
            String record = new JSONObject().put("type", type).put("session_id", job.id).toString();
            assertEquals(200, api().getAPIForStartVideoArchiving(token(student), "" + student.id, record).execute().code());
        }
        assertEquals(200, api().getAPIForClassroomEndSession(token(student), "" + student.id, body(tutor)).execute().code());
        List<Store.Call> calls = BackendServer.store().calls;
        // The call just ended is the store's newest; its real times are then overwritten. Example:
        // 30 minutes gives end = start + 1,800,000 ms.
        Store.Call call = calls.get(calls.size() - 1);
        call.start = start;
        call.end = start + minutes * 60_000L;
        // The recordings take the call's start, so they fall in the same week as the call.
        for (JsonObject recording : call.recordings) recording.addProperty("started_at", start);
        return call;
    }

    /** A plan with call time, lesson-recording time and parental watch, as the billing area keeps it. */
    private void subscribed() {
        // The first test's trial call is made before this is set, and it is listed as the free
        // trial class.
        student.subscription = new JsonParser().parse("{\"id\":5,\"plan_id\":11,\"number_of_hours\":36000,\"archive_hours\":7200,"
                + "\"remaining_number_of_hours\":36000,\"remaining_archive_hours\":7200,\"parental_watch\":true,\"price_in_cents\":2999,"
                + "\"sale_id\":\"S1\",\"next_bill_due_on\":\"2027-01-17T10:00:00.000\",\"suspended\":false}").getAsJsonObject();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String rowText(Activity screen, int row, int id) {
        return ((TextView) listRow(screen, row).findViewById(id)).getText().toString();
    }

    /** Signs the user in, opens the billing hours from Home's menu and the first record's details once the list is in. */
    private ActivityBillingHoursDetails details(User user) throws Exception {
        signedIn(user.email, user.password);
        ActivityBillingHours hours = openFrom(Robolectric.buildActivity(ActivityHome.class).setup().get(), R.id.btnTimeLogs, ActivityBillingHours.class);
        waitFor(() -> listRow(hours, 0) != null);
        assertEquals("Recitation with", rowText(hours, 0, R.id.tvTitle));
        // 15 = 10 for the hour + 5 for the half-hour; the trial adds nothing.
        assertEquals("US$15.00", rowText(hours, 0, R.id.tvAmount));
        if (user == student) {
            LocalDate today = LocalDate.now(), after = today.plusDays(1);
            // The month is passed zero-based, as a DatePicker takes it.
            pickDate(hours.findViewById(R.id.btnStartDate), after.getYear(), after.getMonthValue() - 1, after.getDayOfMonth());
            hours.findViewById(R.id.btnSearch).performClick();
            // A start date after today is refused with a toast, and the list is not reloaded.
            assertEquals("End Date should be grater than Start Date", ShadowToast.getTextOfLatestToast());
            // Sixty days back takes in the trial call from 40 days ago; the tutor's default list
            // does not show it.
            LocalDate before = today.minusDays(60);
            pickDate(hours.findViewById(R.id.btnStartDate), before.getYear(), before.getMonthValue() - 1, before.getDayOfMonth());
            hours.findViewById(R.id.btnSearch).performClick();
            waitFor(() -> listRow(hours, 0) != null);
        }
        listRow(hours, 0).findViewById(R.id.layCell).performClick();
        // The details screen is built from the intent the row started for a result.
        return Robolectric.buildActivity(ActivityBillingHoursDetails.class, startedForResult(hours, ActivityBillingHoursDetails.class).intent).setup().get();
    }

    @Test
    public void theStudentMarksASessionPaidAndTheTutorMarksPaymentsReceived() throws Exception {
        // Local midnight today in millis; the calls are placed at hour offsets from it.
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        Store.Call trial = call(today - 40 * 86_400_000L, 20);
        subscribed();
        // The hour starts at 01:00 today and the half-hour at 03:00, both after subscribing.
        Store.Call hour = call(today + 3_600_000, 60), half = call(today + 3 * 3_600_000, 30);

        ActivityBillingHoursDetails screen = details(student);
        assertEquals("Free Trial Class", rowText(screen, 0, R.id.tvTitle));
        assertEquals(View.GONE, listRow(screen, 0).findViewById(R.id.layCheckBox).getVisibility());
        assertEquals("US$10.00", rowText(screen, 1, R.id.tvAmount));
        assertEquals("01:00:00", rowText(screen, 1, R.id.tvTimeLogged));
        assertEquals("Unpaid", rowText(screen, 2, R.id.tvTitle));
        assertEquals("US$15.00", text(screen, R.id.tvUnPaidAmount));
        // Ticking row 1 moves its US$10 from unpaid to paid, leaving US$5.00.
        listRow(screen, 1).findViewById(R.id.layCheckBox).performClick();
        waitFor(() -> text(screen, R.id.tvPaidAmount).equals("US$10.00"));
        assertEquals("US$5.00", text(screen, R.id.tvUnPaidAmount));
        assertEquals("Paid", rowText(screen, 1, R.id.tvTitle));
        // Only the ticked call changes in the store.
        assertTrue(hour.paid && !half.paid && !trial.paid);

        ActivityBillingHoursDetails tutors = details(tutor);
        // There is no trial row in the tutor's list, so row 0 is the hour the student paid.
        assertEquals("Paid", rowText(tutors, 0, R.id.tvAmountStatus));
        assertEquals("Not Received", rowText(tutors, 1, R.id.tvTitle));
        listRow(tutors, 0).findViewById(R.id.layCheckBox).performClick();
        waitFor(() -> hour.paymentReceived);
        // Select all marks the half-hour received too, even though the student never paid it.
        tutors.findViewById(R.id.checkboxSelectAll).performClick();
        waitFor(() -> half.paymentReceived);
        assertEquals("Received", rowText(tutors, 1, R.id.tvTitle));
        assertTrue(!trial.paymentReceived && !half.paid);
    }

    /** The grid's first video plays in the player, from the file the server keeps. */
    private static void plays(Activity screen) throws Exception {
        listRow(screen, 0).findViewById(R.id.layCell).performClick();
        // The click starts the player with the recording's address in the "link" extra.
        Intent next = shadowOf(screen).getNextStartedActivity();
        ActivityVideoPlay player = Robolectric.buildActivity(ActivityVideoPlay.class, next).setup().get();
        assertEquals(next.getStringExtra("link"), shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoURIString());
        // Opening the link fetches the file from the server, which serves it as video/mp4.
        assertEquals("video/mp4", new URL(next.getStringExtra("link")).openConnection().getContentType());
    }

    @Test
    public void theStudentWatchesLessonRecordingsAndParentalWatchWeekByWeek() throws Exception {
        subscribed();
        long now = System.currentTimeMillis();
        // Today's call records both a lesson recording and parental watch; the week-old call
        // records parental watch only.
        call(now, 30, "ondemand", "parental");
        call(now - 7 * 86_400_000L, 30, "parental");
        signedIn(student.email, student.password);
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();

        ActivityStudentArchivesVideos archives = openFrom(home, R.id.btnStudentArchivesn, ActivityStudentArchivesVideos.class);
        waitFor(() -> listRow(archives, 0) != null);
        // The archives list only the lesson recording; parental recordings are not among them.
        assertEquals(1, ((RecyclerView) archives.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        plays(archives);

        ActivityStrudentParentalWatch watch = openFrom(home, R.id.btnStudentParentalWatch, ActivityStrudentParentalWatch.class);
        waitFor(() -> listRow(watch, 0) != null);
        String thisWeek = text(watch, R.id.tvWeekStartAndEndDate);
        watch.findViewById(R.id.btnPrevious).performClick();
        waitFor(() -> listRow(watch, 0) != null);
        // Previous moves the shown week back, so the range text changes.
        assertTrue(!thisWeek.equals(text(watch, R.id.tvWeekStartAndEndDate)));
        // Last week holds the single parental recording from the week-old call.
        assertEquals(1, ((RecyclerView) watch.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        plays(watch);
        watch.findViewById(R.id.btnPrevious).performClick();
        // Two weeks back nothing was recorded, so the empty text is shown.
        waitFor(() -> watch.findViewById(R.id.tvDefaultText).getVisibility() == View.VISIBLE);
    }
}
