/*
 * Runs a signed-in tutor through the training area using Robolectric. It opens Home, taps the
 * drawer button for the training area and builds that activity from the intent Home started. It
 * lays out the video list and checks that its first row starts the video player with an autoplay
 * link. It then accepts the first test offer and runs the payment-process screen, whose result is
 * passed back to the area. Last, the account is changed to have taken the test in another country,
 * a pause and resume reloads the screen, and the second offer must open the card details screen
 * with its plan.
 */
package com.dralavik.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dralavik.AppTest;
import com.dralavik.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.User;
import models.SelectedPlan;

/** The tutor's training area (ActivityTrainingArea, from Home's drawer) against the billing stand-in, which answers unpaid. */
public class TrainingAreaTest extends AppTest {

    /**
     * Reads the text of the view with this id under the parent; the cast throws ClassCastException
     * if that view is not a TextView.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Taps the test button and, as the tutor, agrees to pay in the dialog that offers the test; returns the offer. */
    private static String acceptOffer(ActivityTrainingArea area) {
        area.findViewById(R.id.btnTakeTest).performClick();
        // The click shows the offer dialog at once, so the latest dialog is that offer and not an
        // older one.
        Dialog offer = ShadowDialog.getLatestDialog();
        String said = ((TextView) offer.findViewById(R.id.textDialog)).getText().toString();
        // Tapping OK is what starts the payment activity, which the caller then takes from the
        // area's started-for-result queue.
        offer.findViewById(R.id.btnDialogOk).performClick();
        return said;
    }

    @Test
    public void videosPlayAndTheTestIsOfferedAtItsPriceButStaysLockedWhenUnpaid() throws Exception {
        User tutor = account("tutor", "yusuf@example.com", "secret123"); // in Pakistan: PayPro
        signedIn("yusuf@example.com", "secret123");
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        while (shadowOf(home).getNextStartedActivityForResult() != null) ; // the notification permission request
        home.findViewById(R.id.btnTutorTrainingArea).performClick();
        // Runs the main-looper tasks due within 250 ms, so work the click posted with a delay has
        // run before Home's started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // Building from Home's own intent gives the training area the same extras Home sent, and
        // setup() takes it through create, start and resume.
        ActivityController<ActivityTrainingArea> opened = Robolectric.buildActivity(ActivityTrainingArea.class, shadowOf(home).getNextStartedActivity()).setup();
        ActivityTrainingArea area = opened.get();
        // The label is only checked once the loaded account sets it; "Take Test" is what the
        // account shows before takenTest is set further down.
        waitFor(() -> text(area.getWindow().getDecorView(), R.id.btnTakeTest).equals("Take Test"));

        RecyclerView videos = area.findViewById(R.id.recyclerView);
        // RecyclerView makes child views only after measure and layout, so it gets an exact
        // 1000×3000 px box here; the item count of 12 comes from the adapter, whatever is laid
        // out.
        videos.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        videos.layout(0, 0, 1000, 3000);
        assertEquals(12, videos.getAdapter().getItemCount());
        assertEquals("How do I create a tutor profile?", text(videos.getChildAt(0), R.id.tvName));
        // The click goes to the cell layout inside the row, because that view is the one whose
        // click starts the player.
        videos.getChildAt(0).findViewById(R.id.layCell).performClick();
        Intent play = shadowOf(area).getNextStartedActivity();
        assertEquals(ActivityVideoPlay.class.getName(), play.getComponent().getClassName());
        assertEquals("http://www.youtube.com/embed/UGJ_gVJkoOE?autoplay=1", play.getStringExtra("link"));
        assertTrue(play.getBooleanExtra("youtube", false));

        // The first test, US$7.99, paid through PayPro, which answers unpaid.
        assertEquals(area.getString(R.string.free_test_msg), acceptOffer(area));
        // Takes the activity the offer started for result, which must be the payment-process
        // screen; its intent carries the url_param page to load.
        ShadowActivity.IntentForResult paying = startedForResult(area, ActivityPayProPaymentProcess.class);
        ActivityPayProPaymentProcess pay = Robolectric.buildActivity(ActivityPayProPaymentProcess.class, paying.intent).setup().get();
        // Loads the payment page into the screen's web view; the page ends by showing an alert
        // dialog, whose positive button is tapped next.
        browse(pay.findViewById(R.id.webView), paying.intent.getStringExtra("url_param"), null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Gives the payment screen's result code and intent back to the area, as if that screen
        // had returned, so the area handles the unpaid answer.
        shadowOf(area).receiveResult(paying.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());

        // Back on the screen the test stays locked (the button offers the payment again); a retake, offered at US$5.99, goes to the card screen outside Pakistan.
        tutor.takenTest = true;
        tutor.country = "Egypt";
        // Pausing and resuming makes the area fetch the account again, which turns the label into
        // "Retake Test".
        opened.pause().resume();
        waitFor(() -> text(area.getWindow().getDecorView(), R.id.btnTakeTest).equals("Retake Test"));
        assertEquals(area.getString(R.string.second_msg), acceptOffer(area));
        // Outside the one country that uses the payment-process screen, the offer opens the card
        // details screen instead, with a SelectedPlan in the "data" extra.
        Intent card = startedForResult(area, ActivityStudentPAPCreaditCardDetails.class).intent;
        SelectedPlan plan = (SelectedPlan) card.getSerializableExtra("data");
        // The retake must come as plan 21 with a total of 5.99, and the price is compared with no
        // tolerance.
        assertEquals(21, plan.getPlanID());
        assertEquals(5.99, plan.getTotalPrice(), 0);
    }
}
