/*
 * Builds the models straight from server-style JSON, with a time zone given, and checks that UTC
 * times come out as local dates, weekdays and slot labels. Expected labels come from
 * TutorSchedule's own "HH:mm" constructor, so the tests keep passing if the display format
 * changes. Asia/Karachi is UTC+5 and America/Bogota is UTC-5, with no daylight saving, so each
 * expected value is a plain hour shift. The last test stores a login reply in Realm through
 * Methods.updateUserObject, reads the subscription back from AppObj, then signs out and checks
 * what is cleared and what is kept.
 */
package models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.dralavik.AppTest;
import com.google.gson.JsonObject;

import java.util.TimeZone;

import backend.BackendServer;
import backend.User;
import io.realm.Realm;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import utils.Methods;

/** The models that read server replies and move their UTC times into the user's time zone. */
public class ModelsTest extends AppTest {

    /**
     * A picture object nested as picture.thumb.url with a relative path, shared by the user
     * objects in the replies.
     */
    private static final String PICTURE = "{\"picture\":{\"thumb\":{\"url\":\"/uploads/8/photo.png\"}}}";

    /** The label of the booking slot for a local "HH:mm", which the converted times must equal. */
    private static String slot(String hhmm) throws Exception {
        // Formats the expected value the same way the models format theirs, so no label format is
        // written into the tests.
        return new TutorSchedule(hhmm).getStartShow();
    }

    @Test
    public void weeklyAvailabilityInUtcShowsAsTheTutorsLocalSlots() throws Exception {
        // Monday 09:00 UTC plus 5 hours is 14:00 in Karachi, and 09:30 becomes 14:30.
        TutorSchedule s = new TutorSchedule(new JSONObject("{\"id\":5,\"day\":\"Monday\",\"start_at\":\"09:00\",\"end_at\":\"09:30\"}"), "Asia/Karachi");
        assertEquals(slot("14:00"), s.getStartShow());
        assertEquals(slot("14:30"), s.getEndShow());
    }

    @Test
    public void bookedSlotTakesTheLocalDateAndDayOfItsStart() throws Exception {
        // The booked form of a slot carries full start and end instants and is read as not
        // available.
        TutorSchedule s = new TutorSchedule(new JSONObject("{\"id\":11,\"title\":\"booked\","
                + "\"start\":\"2026-12-18T19:30:00.000Z\",\"end\":\"2026-12-18T20:00:00.000Z\"}"), "Asia/Karachi", "Asia/Karachi");
        assertFalse(s.isAvailable());
        assertEquals("19-12-2026", s.getDate()); // goes into call_time, which is split on "/"
        // 19:30 UTC plus 5 hours passes midnight, so the local date and the weekday both move one
        // day forward.
        assertEquals("Saturday", s.getDay());
        // 19:30 and 20:00 UTC become 00:30 and 01:00 in Karachi.
        assertEquals(slot("00:30"), s.getStartShow());
        assertEquals(slot("01:00"), s.getEndShow());
    }

    @Test
    public void sentInvitationShowsTheCallInTheSendersZone() throws Exception {
        // call_time is read in the receiver's zone and shown in the sender's: 03:00 in Karachi is
        // 22:00 UTC the day before, which is 17:00 in Bogota, so the date also falls back one day.
        TutorInvited invited = new TutorInvited(new JSONObject("{\"id\":3,\"receiver_user_id\":8,\"sender_user_id\":7,"
                + "\"status\":\"pending\",\"message\":\"Tajweed\",\"accept_flag\":0,\"is_read\":false,\"next_session\":false,"
                + "\"call_time\":\"18-12-2026 / 03:00 - 04:00\",\"sender\":{\"time_zone\":\"America/Bogota\"},"
                + "\"receiver\":{\"name\":\"Yusuf Ali\",\"gender\":\"male\",\"time_zone\":\"Asia/Karachi\",\"picture\":" + PICTURE + "}}"));
        assertEquals("17-12-2026", invited.getCall_date());
        assertEquals(slot("17:00"), invited.getCallStartTime());
        assertEquals(slot("18:00"), invited.getCallEndTime());
    }

    @Test
    public void nextSessionCountsDownToTheCallTimeInTheTutorsZone() throws Exception {
        // call_time 14:30 in Karachi minus 5 hours is 09:30 UTC the same day, which is the
        // callStart instant below.
        String invitation = "\"invitation\":{\"id\":3,\"status\":\"accepted\",\"created_at\":\"2026-12-17T10:00:00.000Z\","
                + "\"updated_at\":\"2026-12-17T11:00:00.000Z\",\"message\":\"Tajweed\",\"is_read\":true,\"accept_flag\":1,"
                + "\"next_session\":true,\"call_time\":\"18-12-2026 / 14:30 - 15:30\"}";
        // The first %s takes the invitation member and the second the key of the other party's
        // object: "host" in the student's reply, "guest" in the tutor's. Both tutor and student
        // share Karachi's zone here, so both views must give the same instant.
        String job = "{\"id\":9,\"title\":\"Tajweed\",\"start_time\":\"2026-12-17T11:00:00.000Z\",\"end_time\":null,\"rate\":\"5\",%s,"
                + "\"%s\":{\"id\":8,\"name\":\"Yusuf Ali\",\"gender\":\"male\",\"time_zone\":\"Asia/Karachi\",\"signed_in\":true,"
                + "\"in_call\":null,\"picture\":" + PICTURE + "}}";
        long callStart = java.time.Instant.parse("2026-12-18T09:30:00Z").toEpochMilli();
        TutorHired hired = new TutorHired(new JSONObject(String.format(job, invitation, "host"))); // the student's view
        assertTrue(hired.isNext_session());
        // The cast makes assertEquals compare two primitive longs.
        assertEquals(callStart, (long) hired.getCallTimeInMiliSec());
        assertEquals(slot("14:30"), hired.getCallStartTime());
        StudentCurrent current = new StudentCurrent(new JSONObject(String.format(job, invitation, "guest")), "Asia/Karachi"); // the tutor's
        assertEquals(callStart, (long) current.getCallTimeInMiliSec());
    }

    @Test
    public void conversationShowsTheOtherPartyAndItsLastMessageInTheUsersZone() throws Exception {
        // The sender is user 8 and the recipient user 7; because "7" is passed as the current
        // user, the sender becomes the other party.
        String reply = "{\"id\":21,\"unread_messages\":2,\"last_message\":{\"body\":\"Salam\",\"created_at\":\"%s\"},"
                + "\"sender\":{\"id\":8,\"name\":\"Yusuf Ali\",\"gender\":\"male\",\"picture\":" + PICTURE + "},"
                + "\"recipient\":{\"id\":7,\"name\":\"Amina Khan\",\"gender\":\"female\",\"picture\":" + PICTURE + "}}";
        // 20:15 UTC plus 5 hours is 01:15 the next day, so both the date and the time shift.
        Conversations c = new Conversations(new JSONObject(String.format(reply, "2026-12-17T20:15:00.000Z")), "7", "Asia/Karachi");
        assertEquals(8, c.getOtherUserId());
        assertEquals("18-12-2026", c.getLastMessageDate());
        assertEquals(slot("01:15"), c.getLastMessageTime());
        // The conversation list shows only the time of a message sent today: the dates must compare equal.
        Conversations today = new Conversations(new JSONObject(String.format(reply, BackendServer.store().now())), "7", TimeZone.getDefault().getID());
        // The reply's time is the server store's current time and the zone is the JVM default, so
        // the converted date is today's and equals Methods.getCurrentDate.
        assertEquals(Methods.getCurrentDate(), today.getLastMessageDate());
    }

    @Test
    public void storedLoginKeepsTheSubscriptionAndLogoutEndsIt() throws Exception {
        // The subscription is set on the account before loginReply is requested, so the stored
        // AppObj is expected to report it.
        User student = account("student", "amina@example.com", "password1");
        student.subscription = new JsonObject();
        student.subscription.addProperty("id", 4);
        student.subscription.addProperty("plan_id", 12);
        student.subscription.addProperty("sale_id", "9093");
        student.subscription.addProperty("next_bill_due_on", "2027-01-17T10:00:00.000Z");
        student.subscription.addProperty("remaining_number_of_hours", 36000);
        student.subscription.addProperty("remaining_archive_hours", 0);
        student.subscription.addProperty("number_of_hours", 36000);
        student.subscription.addProperty("archive_hours", 0);
        student.subscription.addProperty("parental_watch", false);
        // Read back by getPrice unchanged as 1299, with no conversion out of cents.
        student.subscription.addProperty("price_in_cents", 1299);
        student.subscription.addProperty("suspended", false);
        JSONObject reply = loginReply("amina@example.com", "password1");

        // Stored as the screens store a user reply: cancel on failure, commit what is left open.
        Realm realm = Realm.getDefaultInstance();
        // The caught exception is swallowed, so a failure inside updateUserObject shows up only as
        // failed assertions below. After a cancel no transaction is open, so the commit in finally
        // is skipped.
        try {
            Methods.updateUserObject(RuntimeEnvironment.getApplication(), reply, realm);
        } catch (RuntimeException e) {
            if (realm.isInTransaction()) realm.cancelTransaction();
        } finally {
            if (realm.isInTransaction()) realm.commitTransaction();
        }
        AppObj appObj = Methods.getAppObject(realm);
        AppStudentSubscription subscription = appObj.getSubscriptionO();
        assertTrue(subscription.isSubscribed());
        assertEquals(1299, subscription.getPrice());
        // Only the date of the due instant is shown, as day, month name and year.
        assertEquals("17 January, 2027", subscription.getNextBillDueOn());

        // setLogin writes to a Realm object, so it must run inside a transaction; the same appObj
        // then shows the cleared fields.
        realm.beginTransaction();
        appObj.setLogin(false);
        realm.commitTransaction();
        assertEquals("", appObj.getUserId());
        assertEquals("", appObj.getAuthToken());
        assertEquals("amina@example.com", appObj.getEmail()); // kept for the next sign-in
        // Fetched again so the check covers what logout left in Realm, not a subscription object
        // read earlier.
        assertFalse(Methods.getAppObject(realm).getSubscriptionO().isSubscribed());
    }
}
