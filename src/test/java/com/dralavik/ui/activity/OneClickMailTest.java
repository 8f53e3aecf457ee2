/*
 * Follows a tutor through One-Click Mail under Robolectric. Home's drawer item opens the plan
 * details, where the demo and buy buttons are used. The purchase runs through the payment screen's
 * WebView and ends without the plan, so the drawer still leads to the details. The test then marks
 * the plan on the backend user record and rebuilds Home so it picks the change up. With the plan,
 * the drawer opens the students screen and its draft screen: the test picks a sign-up day, checks
 * the matched row, saves a draft, and checks the backend's recorded mail and that a fresh draft
 * screen reloads the saved text.
 */
package com.dralavik.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dralavik.AppTest;
import com.dralavik.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import backend.BackendServer;
import backend.User;
import com.google.gson.JsonPrimitive;
import models.AppObj;

/** One-Click Mail: the plan, its demo and purchase (billing stand-in: unpaid), then, with the plan, the draft and the matched students. */
public class OneClickMailTest extends AppTest {

    /**
     * 2 * 24 * 3600 * 1000 = 172,800,000 ms; the long suffix on the last factor makes the final
     * multiplication long.
     */
    private static final long TWO_DAYS = 2 * 24 * 3600 * 1000L;

    /**
     * Checks that the intent targets the expected screen before building it, so a wrong redirect
     * fails with a class-name mismatch and not a later cast or setup error.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Home's drawer item for One-Click Mail; returns what it opens. */
    private static Intent drawerItem(ActivityHome home) {
        home.findViewById(R.id.btnTutorDraft).performClick();
        // The click's effect is posted for later, so the main looper is advanced 250 ms before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        return shadowOf(home).getNextStartedActivity();
    }

    /** A student who signed up two days ago with these preferences. */
    private static User student(String email, String name, String preferredGender) {
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        // UTC is set explicitly so that the literal Z in the pattern is true of the formatted
        // time.
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The id comes from the store's counter, the same one account() draws on, and the user is
        // put into the store's map under that id below.
        User s = new User(BackendServer.store().nextId(), "student", email, "secret123", utc.format(new Date(System.currentTimeMillis() - TWO_DAYS)));
        s.name = name;
        s.gender = "female";
        s.preferredGender = preferredGender;
        s.preferredHourlyRate = "5-10";
        s.skillIds.add(new JsonPrimitive("1"));
        BackendServer.store().users.put(s.id, s);
        return s;
    }

    @Test
    public void unpaidThePlanIsNotGrantedWithItTheDraftIsMailedToTheStudentsMatchedOnAChosenDay() throws Exception {
        User tutor = account("tutor", "yusuf@example.com", "secret123"); // in Pakistan: PayPro
        // A valid male tutor at rate 8 with skill 1, which the students built below are compared
        // against.
        tutor.validTutor = true;
        tutor.gender = "male";
        tutor.rate = "8";
        tutor.skillIds.add(new JsonPrimitive("1"));
        AppObj appObj = signedIn("yusuf@example.com", "secret123");
        // Home starts activities for a result on setup; the loop below drains them so that later
        // reads see only what the drawer opens.
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        while (shadowOf(home).getNextStartedActivityForResult() != null) ; // the notification permission request

        // Kept as details so that the plan screen's result can be delivered back to Home against
        // this intent.
        Intent details = drawerItem(home);
        ActivityOneClickPlanDetails plan = open(ActivityOneClickPlanDetails.class, details);
        assertEquals(plan.getString(R.string.one_click_plan_price), ((TextView) plan.findViewById(R.id.tvPrice)).getText().toString());
        plan.findViewById(R.id.btnDemo).performClick();
        ActivityTutorDraftDemo demo = open(ActivityTutorDraftDemo.class, shadowOf(plan).getNextStartedActivity());
        assertEquals(13, ((RecyclerView) demo.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        demo.findViewById(R.id.btnLearnMore).performClick();
        assertTrue(demo.isFinishing());

        // Buy finishes the plan screen with a result. Results are not passed between screens here,
        // so the test hands it to Home, which then starts the payment screen for a result.
        plan.findViewById(R.id.btnBuy).performClick();
        shadowOf(home).receiveResult(details, shadowOf(plan).getResultCode(), shadowOf(plan).getResultIntent());
        ShadowActivity.IntentForResult paying = startedForResult(home, ActivityPayProPaymentProcess.class);
        ActivityPayProPaymentProcess pay = open(ActivityPayProPaymentProcess.class, paying.intent);
        // The unpaid outcome leaves an alert, whose positive button is pressed next to move on.
        browse(pay.findViewById(R.id.webView), paying.intent.getStringExtra("url_param"), null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(home).receiveResult(paying.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        // Without the plan, the drawer item still opens the plan details and not the students
        // list.
        assertEquals(ActivityOneClickPlanDetails.class.getName(), drawerItem(home).getComponent().getClassName());

        // The plan, set paid by the test; Home's refresh learns of it.
        tutor.isBasicPlan = true;
        // Both students share skill 1 and the 5-10 rate range, which contains the tutor's 8. Only
        // the first one's "Either" preference admits a male tutor, so she alone should match.
        User matched = student("sara@example.com", "Sara Malik", "Either");
        User other = student("huda@example.com", "Huda Ali", "Female");
        // A new Home is built so that its refresh reads the changed plan flag; waitFor then polls
        // until the app object reports it.
        home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        waitFor(appObj::is_basic_plan);
        ActivityInstantNotificationStudents list = open(ActivityInstantNotificationStudents.class, drawerItem(home));
        // The draft screen is reached through the students screen's toolbar action.
        shadowOf(list).clickMenuItem(R.id.action_draft);
        ActivityTutorDraft draft = open(ActivityTutorDraft.class, shadowOf(list).getNextStartedActivity());

        // The second segment lists students by sign-up day; picking the day two days back, the
        // fixtures' sign-up date, should bring up the matched student.
        draft.btnSegmentSecond.performClick();
        select(draft.findViewById(R.id.spDates), new SimpleDateFormat("dd-MM-yyyy").format(new Date(System.currentTimeMillis() - TWO_DAYS)));
        RecyclerView students = draft.findViewById(R.id.recyclerView);
        waitFor(() -> students.getAdapter().getItemCount() == 1);
        // RecyclerView has no children until it is measured and laid out, so a 1000 x 2000 pass is
        // forced before the first row is read.
        students.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        students.layout(0, 0, 1000, 2000);
        // The row shows the first name as its initial followed by the full last name.
        assertEquals("S Malik", ((TextView) students.getChildAt(0).findViewById(R.id.tvName)).getText().toString());

        draft.btnSegmentFirst.performClick();
        ((TextView) draft.findViewById(R.id.etDraft)).setText("Assalamu alaikum, I teach tajweed online.");
        ((CheckBox) draft.findViewById(R.id.cbSaveForFuture)).setChecked(true);
        // Saving finishes the screen asynchronously, so waitFor polls until it is finishing before
        // the backend's mail log is read.
        draft.findViewById(R.id.btnSave).performClick();
        waitFor(draft::isFinishing);
        assertEquals("Assalamu alaikum, I teach tajweed online.", BackendServer.store().lastMailTo(matched.email).body);
        // The unmatched student was sent nothing, so lastMailTo returns null.
        assertEquals(null, BackendServer.store().lastMailTo(other.email));

        // A fresh draft screen with no intent comes back with the saved text and the box ticked.
        // The text loads asynchronously, hence the wait for a non-empty field.
        ActivityTutorDraft again = Robolectric.buildActivity(ActivityTutorDraft.class).setup().get();
        waitFor(() -> ((TextView) again.findViewById(R.id.etDraft)).getText().length() > 0);
        assertEquals("Assalamu alaikum, I teach tajweed online.", ((TextView) again.findViewById(R.id.etDraft)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.cbSaveForFuture)).isChecked());
    }
}
