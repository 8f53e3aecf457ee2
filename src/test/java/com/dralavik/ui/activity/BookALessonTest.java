/*
 * Drives booking a lesson from a Karachi tutor's profile as a student in London, against
 * availability and an existing booking placed in the backend store, and checks both the screen and
 * what the store receives. The test seeds availability and another student's half-hour booking,
 * opens the booking screen from the profile's invite button and picks the day two days ahead. It
 * checks the slot rows, the refusal of a booked slot and the form's skill check, then sends an
 * hour. It then checks the stored invitation, a refused repeat send and the result handed back to
 * the profile.
 */
package com.dralavik.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dralavik.AppTest;
import com.dralavik.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import backend.BackendServer;
import backend.Store;
import backend.User;
import models.AppObj;
import singleton.RetrofitSingleton;

/** Booking a lesson (ActivityBookALesson) from a tutor's profile: the tutor's week in the student's time zone, and the invitation. */
public class BookALessonTest extends AppTest {

    /**
     * The student's zone; expected slot times are converted into it, so the checks hold under both
     * summer and winter time.
     */
    private static final ZoneId LONDON = ZoneId.of("Europe/London");

    /** The day page's rows that the tutor's availability fills (the others read "Time slot unavailable"). */
    private static List<View> slots(ActivityBookALesson screen, int page) {
        ViewPager pager = screen.findViewById(R.id.viewPager);
        // instantiateItem returns the fragment the adapter holds for that page, so its view is the
        // one the tab shows.
        Fragment day = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        RecyclerView list = day.getView().findViewById(R.id.recyclerView);
        // Laying the list out 30000 px tall makes the RecyclerView bind every row as a child; at a
        // screen's height only the visible rows would exist, and later indices would be missing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 30000);
        List<View> rows = new ArrayList<>();
        // Indices in the returned list count available rows only, so row 0 is the first slot in
        // the tutor's hours, not the day's first row.
        for (int i = 0; i < list.getChildCount(); i++)
            if (!text(list.getChildAt(i), R.id.tvStatus).equals("Time slot unavailable")) rows.add(list.getChildAt(i));
        return rows;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A UTC time of the day on the student's clock, as the slots show it. */
    private static String london(LocalDate day, int hour, int minute) {
        // Example: 04:00 UTC gives "05:00 AM" while London is on summer time (UTC+1), and "04:00
        // AM" in winter.
        return DateTimeFormatter.ofPattern("hh:mm a", Locale.US).format(day.atTime(hour, minute).atOffset(ZoneOffset.UTC).atZoneSameInstant(LONDON));
    }

    @Test
    public void aStudentInLondonBooksAnHourOfAKarachiTutorsWeek() throws Exception {
        User tutor = TutorProfileTest.tutor(); // in Asia/Karachi, teaching Recitation and Tajweed
        // The stored times are UTC: 04:00 to 06:00 UTC is 09:00 to 11:00 at Karachi's UTC+5; the
        // ids run from 101 to 107 by DayOfWeek value.
        for (DayOfWeek d : DayOfWeek.values()) // 09:00 to 11:00 in Karachi every day
            tutor.availability.add(new JsonParser().parse("{\"id\":" + (100 + d.getValue()) + ",\"day\":\"" + d.getDisplayName(TextStyle.FULL, Locale.US)
                    + "\",\"start_at\":\"04:00\",\"end_at\":\"06:00\"}").getAsJsonObject());
        // Two days ahead keeps the day in the future; the test expects it on the tab at index 2.
        LocalDate day = LocalDate.now(LONDON).plusDays(2);
        Store store = BackendServer.store();
        User other = account("student", "bilal2@example.com", "secret123");
        // Another student holds 04:30 to 05:00 UTC (1,800,000 ms is 30 minutes), the second of the
        // day's four half-hour slots.
        long taken = day.atTime(4, 30).toInstant(ZoneOffset.UTC).toEpochMilli();
        store.invitations.add(new Store.Invitation(store.nextId(), other, tutor, taken, taken + 1800000, "Hifz", store.now()));
        // Amina is the student who signs in and books; her London zone decides how the slots are
        // shown.
        account("student", "amina@example.com", "secret123").timeZone = "Europe/London";
        AppObj appObj = signedIn("amina@example.com", "secret123");

        ActivityTutorProfile profile = TutorProfileTest.open(tutor);
        profile.findViewById(R.id.btnInviteToTeach).performClick();
        // The intent the profile started is reused to build the booking screen, and later to hand
        // its result back.
        ShadowActivity.IntentForResult booking = startedForResult(profile, ActivityBookALesson.class);
        ActivityBookALesson screen = Robolectric.buildActivity(ActivityBookALesson.class, booking.intent).setup().get();
        // Lets work posted to the main looper run, such as the availability load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TabLayout tabs = screen.findViewById(R.id.tablayout);
        assertEquals(7, tabs.getTabCount());
        assertEquals(day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US), text(tabs.getTabAt(2).getCustomView(), R.id.tvDay));
        tabs.getTabAt(2).select();
        // Four half-hour slots fit the two hours: 04:00, 04:30, 05:00 and 05:30 UTC; the wait
        // covers the asynchronous load.
        waitFor(() -> slots(screen, 2).size() == 4);

        List<View> rows = slots(screen, 2);
        String date = DateTimeFormatter.ofPattern("dd-MM-yyyy").format(day);
        assertEquals(date, text(rows.get(0), R.id.tvDate));
        assertEquals(london(day, 4, 0) + " - " + london(day, 4, 30), text(rows.get(0), R.id.tvTimeFromTo));
        assertEquals("Time slot Booked", text(rows.get(1), R.id.tvStatus));
        // A booked slot opens no dialog, so the latest dialog is the same object before and after
        // the click.
        Dialog before = ShadowDialog.getLatestDialog();
        rows.get(1).findViewById(R.id.layCell).performClick();
        assertSame(before, ShadowDialog.getLatestDialog());

        rows.get(2).findViewById(R.id.layCell).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Dialog invite = ShadowDialog.getLatestDialog();
        assertEquals("Hire Yusuf Ali", text(invite.getWindow().getDecorView(), R.id.tvTitle));
        assertEquals("The rate for this contract is US$12/hour", text(invite.getWindow().getDecorView(), R.id.tvRate));
        assertEquals(View.GONE, invite.findViewById(R.id.checkBoxArabic).getVisibility());
        invite.findViewById(R.id.btnStart).performClick(); // no skill chosen
        assertEquals("Select at least one of the following", String.valueOf(((TextInputLayout) invite.findViewById(R.id.inputSkills)).getError()));
        // The store still holds only the seeded booking, so the failed check sent nothing.
        assertEquals(1, store.invitations.size());

        Spinner duration = invite.findViewById(R.id.spinnerDuration);
        assertEquals(2, duration.getCount()); // the 05:00 and 05:30 (UTC) slots are free, 04:30 is taken
        // Index 1 is the hour from 05:00 to 06:00 UTC, covering both free slots.
        duration.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(london(day, 5, 0) + " - " + london(day, 6, 0), text(invite.getWindow().getDecorView(), R.id.tvTime));
        ((CheckBox) invite.findViewById(R.id.checkBoxRecitation)).setChecked(true);
        ((CheckBox) invite.findViewById(R.id.checkBoxTajweed)).setChecked(true);
        invite.findViewById(R.id.btnStart).performClick();
        waitFor(() -> !invite.isShowing()); // the reply closes the form; until then the latest dialog is the send's loader

        Store.Invitation sent = store.invitations.get(1);
        assertSame(tutor, sent.tutor);
        assertEquals("Recitation, Tajweed", sent.message);
        // 05:00 to 06:00 UTC reads 10:00 to 11:00 at the tutor's UTC+5.
        assertEquals(date + " / 10:00 - 11:00", sent.callTime()); // in the tutor's time zone
        assertEquals("Hire Yusuf Ali", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvTitle));
        // Re-read after the send: the last available row, 05:30 UTC, is now booked as well.
        assertEquals("Time slot Booked", text(slots(screen, 2).get(3), R.id.tvStatus));
        // The same hour again, as a second booking screen opened earlier would send it, is refused
        String again = "{\"invitation\":{\"receiver_user_id\":\"" + tutor.id + "\",\"call_time\":\"" + date + " / " + london(day, 5, 0)
                + " - " + london(day, 5, 30) + "\",\"message\":\"Hifz\"}}";
        // The body uses the London date and London clock times, as the screen builds call_time;
        // the 422 shows the server refuses a slot already taken.
        assertEquals(422, RetrofitSingleton.getRetrofitWebserviceRefrence().getAPIForSendInvitationTuTuror(appObj.getAuthToken(), appObj.getUserId(), again).execute().code());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Delivers the booking screen's result to the profile, whose invite button then reads
        // HIRING.
        shadowOf(profile).receiveResult(booking.intent, shadowOf(screen).getResultCode(), new Intent());
        assertEquals("HIRING", ((TextView) profile.findViewById(R.id.btnInviteToTeach)).getText().toString());
    }
}
