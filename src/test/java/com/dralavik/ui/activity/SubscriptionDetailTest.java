/*
 * One test gives a tutor account a server-side subscription as JSON and opens the detail screen
 * from the intent Home started for a result. It checks how each field is formatted, then cancels
 * the recurring payment through the dialog. It finally checks the server flag, the activity's
 * result and the screen's new state.
 */
package com.dralavik.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dralavik.AppTest;
import com.dralavik.R;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.User;
import models.AppObj;

/** The subscription detail (ActivitySubscriptionDetail), opened for a result from Home's menu. */
public class SubscriptionDetailTest extends AppTest {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aValidTutorSeesThePlanAndStopsItsRecurringPayment() throws Exception {
        User tutor = account("tutor", "yusuf@example.com", "secret123");
        tutor.validTutor = true;
        // Durations are in seconds and the price is in cents. 36000 s is 10 hours, 7200 s is 2
        // hours, 3725 s shows as 01:02:05, 100 s as 00:01:40, and 2999 cents as US$29.99.
        tutor.subscription = new JsonParser().parse("{\"id\":5,\"plan_id\":11,\"number_of_hours\":36000,\"archive_hours\":7200,"
                + "\"remaining_number_of_hours\":3725,\"remaining_archive_hours\":100,\"parental_watch\":true,\"price_in_cents\":2999,"
                + "\"next_bill_due_on\":\"2027-01-17T10:00:00.000\",\"sale_id\":\"S1\",\"suspended\":false}").getAsJsonObject();
        AppObj appObj = signedIn("yusuf@example.com", "secret123");

        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        home.findViewById(R.id.btnSubscription).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // Home starts the detail screen for a result, so the test reads the intent from the
        // for-result queue.
        ShadowActivity.IntentForResult opened = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ActivitySubscriptionDetail.class.getName(), opened.intent.getComponent().getClassName());

        ActivitySubscriptionDetail screen = Robolectric.buildActivity(ActivitySubscriptionDetail.class, opened.intent).setup().get();
        assertEquals("Plan: US$29.99 a month", text(screen, R.id.tvPlan));
        assertEquals("Classroom hours: 10 a month\nArchiving hours: 2 a month", text(screen, R.id.tvHours));
        assertEquals("Remaining: 01:02:05\nArchiving remaining: 00:01:40", text(screen, R.id.tvRemaining));
        assertEquals("Parental watch: Yes", text(screen, R.id.tvParentalWatch));
        assertEquals("Active", text(screen, R.id.tvStatus));

        screen.findViewById(R.id.btnCancelSubscription).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Pressing the dialog's positive button sends the cancellation. The test waits until the
        // local AppObj's subscription shows it as suspended.
        waitFor(() -> appObj.getSubscriptionO().isSuspended());

        assertTrue(tutor.subscription.get("suspended").getAsBoolean());
        // The screen sets RESULT_OK so that Home, which started it for a result, learns that the
        // subscription changed.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("Recurring payment stopped", text(screen, R.id.tvStatus));
        // After cancelling, the next-bill line gives the date the plan ends instead, and the
        // cancel button is hidden.
        assertTrue(text(screen, R.id.tvNextBill).startsWith("Your plan ends on "));
        assertEquals(View.GONE, screen.findViewById(R.id.btnCancelSubscription).getVisibility());
    }
}
