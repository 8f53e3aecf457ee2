/*
 * Drives the tutor's schedule screen end to end: a slot stored in UTC is listed in the tutor's
 * local time, a new slot is added through the day spinner and the half-hour time pickers, and an
 * end before the start is refused. A slot is then edited and another deleted. Each step is checked
 * both on the visible list and on the availability array of the backend user, so the conversion
 * between the tutor's UTC+5 zone and UTC is tested in both directions.
 */
package com.dralavik.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.dralavik.AppTest;
import com.dralavik.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import backend.User;
import models.AppObj;

/** A tutor's weekly availability (ActivityTutorSchedule, from Home's drawer): slots in the tutor's zone, kept in UTC on the server. */
public class TutorScheduleTest extends AppTest {

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Taps the time button and picks hour and minute ("00" or "30") in the half-hour picker. */
    private static void pickTime(View button, int hour, String minute) {
        button.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The dialog's TimePicker and its minute NumberPicker carry framework ids, so they are
        // looked up by name among the system resources, not through the app's R.
        TimePicker time = picker.findViewById(Resources.getSystem().getIdentifier("timePicker", "id", "android"));
        time.setHour(hour);
        NumberPicker minutes = time.findViewById(Resources.getSystem().getIdentifier("minute", "id", "android"));
        // The minute picker shows only its displayed values, so the value set is the index of "00"
        // or "30" in that array, not the minute itself.
        minutes.setValue(Arrays.asList(minutes.getDisplayedValues()).indexOf(minute));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper delivers the time-set callback, so the button's text is updated
        // before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void save(View form) {
        // Idling afterwards lets the form's validation and any request it starts run before the
        // caller checks.
        form.findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void slotsAreListedAddedWithTheHalfHourPickerEditedAndDeletedAndAnEndBeforeTheStartIsRefused() throws Exception {
        User tutor = account("tutor", "yusuf@example.com", "secret123"); // Asia/Karachi, UTC+5
        // The seeded slot is held in UTC: 04:00-06:00 is 09:00-11:00 in the tutor's UTC+5 zone,
        // which are the times the list must show.
        tutor.availability.add(new JsonParser().parse("{\"id\":92,\"day\":\"Monday\",\"start_at\":\"04:00\",\"end_at\":\"06:00\"}").getAsJsonObject());
        AppObj appObj = signedIn("yusuf@example.com", "secret123");
        ActivityTutorSchedule screen = openFrom(Robolectric.buildActivity(ActivityHome.class).setup().get(), R.id.btnTutorSchedule, ActivityTutorSchedule.class);
        // The list loads asynchronously. Waiting on the schedules kept in AppObj ensures the row
        // exists before it is read.
        waitFor(() -> appObj.getSchedulesList().size() == 1);
        assertEquals("Monday 09:00 AM 11:00 AM", text(listRow(screen, 0), R.id.tvDay) + " "
                + text(listRow(screen, 0), R.id.tvStartAt) + " " + text(listRow(screen, 0), R.id.tvEndAt));

        shadowOf(screen).clickMenuItem(R.id.action_add);
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        select(form.findViewById(R.id.spinnerDay), "Tuesday");
        pickTime(form.findViewById(R.id.btnStartAt), 14, "30");
        // 13:00 ends before the 14:30 start, so this save must be refused.
        pickTime(form.findViewById(R.id.btnEndAt), 13, "00");
        assertEquals("02:30 PM", text(form, R.id.btnStartAt));
        save(form);
        // The refusal is local: the error is set on the end field, and the backend still holds
        // only the one seeded slot.
        assertEquals("End time " + screen.getString(R.string.shouldBeGreaterThen) + " Start time.",
                String.valueOf(((TextInputLayout) form.findViewById(R.id.inputEndAt)).getError()));
        assertEquals(1, tutor.availability.size());
        // 16:00 local time is after the start, so this save goes through.
        pickTime(form.findViewById(R.id.btnEndAt), 16, "00");
        save(form);
        waitFor(() -> appObj.getSchedulesList().size() == 2);
        // 14:30 and 16:00 in UTC+5 are stored as 09:30 and 11:00. The id is whatever the server
        // assigned, read back from the new list entry.
        assertEquals("{\"id\":" + appObj.getSchedulesList().get(1).getScheduleId() + ",\"day\":\"Tuesday\",\"start_at\":\"09:30\",\"end_at\":\"11:00\"}",
                tutor.availability.get(1).toString());
        assertEquals("02:30 PM", text(listRow(screen, 1), R.id.tvStartAt));

        // Tapping the row's cell opens the same form, filled with the slot's current times.
        listRow(screen, 0).findViewById(R.id.layCell).performClick();
        form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("09:00 AM", text(form, R.id.btnStartAt));
        pickTime(form.findViewById(R.id.btnEndAt), 12, "30");
        save(form);
        // The edit changes only the end: 12:30 PM local time is stored as 07:30 UTC.
        waitFor(() -> "12:30 PM".equals(appObj.getSchedulesList().get(0).getEndShow()));
        assertEquals("07:30", tutor.availability.get(0).get("end_at").getAsString());

        // Deleting the Tuesday slot asks for confirmation first. The backend drops it only after
        // the positive answer, leaving the Monday slot.
        listRow(screen, 1).findViewById(R.id.btnDelete).performClick();
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> appObj.getSchedulesList().size() == 1);
        assertEquals(1, tutor.availability.size());
        assertEquals("Monday", tutor.availability.get(0).get("day").getAsString());
    }
}
