/*
 * Tests two purchase paths that both end unpaid. A student picks a plan and fills in the card
 * screen, and the checkout screen's WebView posts the form to the checkout page. The returned URL
 * reports no charge, and the result handed back to the card screen leads to the not-charged
 * message with no subscription stored in the app or on the backend. A tutor starts a purchase from
 * Home and is sent to the payment screen, whose click-to-pay URL lies under the backend. After its
 * failure status, confirming the alert ends the screen with RESULT_CANCELED.
 */
package com.dralavik.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dralavik.AppTest;
import com.dralavik.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import backend.User;
import io.realm.Realm;
import models.AppObj;
import models.Plans;
import utils.Settings;

/** Buying a plan: the plans screen, the card screen and the hosted checkout, against the billing stand-in. */
public class PurchaseTest extends AppTest {

    /**
     * Both failures must show this exact text, compared word for word with the dialog message.
     */
    private static final String NOT_CHARGED = "We were not able to charge your payment method. Please contact the issuer to check the reason for failure.";

    /**
     * Fills one of the card screen's text fields, found by view id.
     */
    private static void type(ActivityStudentPAPCreaditCardDetails screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void aCardPurchaseTheCheckoutLeavesUnpaidStoresNoPlanAndSaysSo() throws Exception {
        User student = account("student", "amina@example.com", "secret123");
        AppObj appObj = signedIn("amina@example.com", "secret123");
        // The plan rows go to the default Realm inside a single transaction, since Realm rejects
        // writes outside one.
        Realm realm = Realm.getDefaultInstance(); // the plans, as the splash screen stores them
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(new Plans(9, "Plan ", 5, 2, 8.99, 2));
        realm.copyToRealmOrUpdate(new Plans(10, "Plan ", 10, 2, 12.99, 3));
        realm.commitTransaction();

        ActivityStudentPlanAndPricing plans = Robolectric.buildActivity(ActivityStudentPlanAndPricing.class).setup().get();
        // The plans screen's purchase button opens the card screen, and its intent is passed on to
        // build that screen.
        plans.findViewById(R.id.btnPurchase).performClick();
        ActivityStudentPAPCreaditCardDetails card = Robolectric.buildActivity(ActivityStudentPAPCreaditCardDetails.class,
                shadowOf(plans).getNextStartedActivity()).setup().get();
        type(card, R.id.editFirstName, "Amina");
        type(card, R.id.editLastName, "Khan");
        type(card, R.id.editEmail, "amina@example.com");
        type(card, R.id.editAddress, "12 Mall Road");
        type(card, R.id.editCity, "Lahore");
        type(card, R.id.editState, "Punjab");
        type(card, R.id.editZipCode, "54000");
        // The country is chosen from a list dialog, not typed in.
        card.findViewById(R.id.btnCountry).performClick();
        pickFromList("Pakistan");
        card.findViewById(R.id.btnPurchase).performClick();
        // Purchase shows a confirmation dialog, and its confirm button starts the checkout screen
        // for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        ShadowActivity.IntentForResult opened = startedForResult(card, Activity2CheckoutPaymentProcess.class);

        Activity2CheckoutPaymentProcess checkout = Robolectric.buildActivity(Activity2CheckoutPaymentProcess.class, opened.intent).setup().get();
        // The WebView's post: the screen's params, form-encoded, to the checkout page.
        StringBuilder form = new StringBuilder();
        // Splits the params extra into name=value pairs. The limit of 2 keeps any '=' that appears
        // inside a value. Each value is URL-encoded as UTF-8, so a value "a b" is sent as "a+b".
        for (String pair : opened.intent.getStringExtra("params").split("&")) {
            String[] kv = pair.split("=", 2);
            form.append(form.length() > 0 ? "&" : "").append(kv[0]).append('=').append(URLEncoder.encode(kv[1], StandardCharsets.UTF_8));
        }
        // browse loads the checkout URL with that form body and returns the URL the page ends on.
        String back = browse(checkout.findViewById(R.id.webView), Settings.checkoutUrl(checkout.getString(R.string.twoCheckoutPurchaseUrl)), form.toString());
        // credit_card_processed=N on the returned URL is the unpaid outcome this test expects.
        assertEquals("N", Uri.parse(back).getQueryParameter("credit_card_processed"));
        // The checkout's result goes back to the card screen, and the looper is idled so that the
        // dialog it posts is showing before it is read.
        shadowOf(card).receiveResult(opened.intent, shadowOf(checkout).getResultCode(), shadowOf(checkout).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        Dialog said = ShadowDialog.getLatestDialog();
        assertEquals(NOT_CHARGED, ((TextView) said.findViewById(android.R.id.message)).getText().toString());
        // Neither the app object's subscription nor the backend user's record has gained a plan.
        assertFalse(appObj.getSubscriptionO().isSubscribed());
        assertNull(student.subscription);
    }

    @Test
    public void aTutorInPakistanPaysThroughPayProOnThisMachineAndIsToldItFailed() throws Exception {
        account("tutor", "yusuf@example.com", "secret123");
        signedIn("yusuf@example.com", "secret123");
        // Home starts activities for a result on setup; the loop below drains them so the next
        // read is the purchase's.
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        while (shadowOf(home).getNextStartedActivityForResult() != null) ;

        home.startPurchasingForTest();
        ShadowActivity.IntentForResult opened = startedForResult(home, ActivityPayProPaymentProcess.class);
        String clickToPay = opened.intent.getStringExtra("url_param");
        // The click-to-pay link lies under the backend's base URL, so browsing it reaches the
        // backend the tests run against; the URL doubles as the assertion message.
        assertTrue(clickToPay, clickToPay.startsWith(Settings.backendUrl(null) + "/"));

        ActivityPayProPaymentProcess pay = Robolectric.buildActivity(ActivityPayProPaymentProcess.class, opened.intent).setup().get();
        String reached = browse(pay.findViewById(R.id.webView), clickToPay, null);
        // The page ends on a URL with status=Failure, after which the screen shows the not-charged
        // alert.
        assertEquals("Failure", Uri.parse(reached).getQueryParameter("status"));
        AlertDialog said = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(NOT_CHARGED, ((TextView) said.findViewById(android.R.id.message)).getText().toString());
        said.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the click's work run before the result code is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
    }
}
