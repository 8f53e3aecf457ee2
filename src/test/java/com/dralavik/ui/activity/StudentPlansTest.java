/*
 * Tests take a signed-in student from Home through the plans screen, the card form and checkout,
 * with the BackendServer store standing in for the server. Setup stores three plans in Realm, as
 * the splash would. It also adds a profile part that renames the user "Refresh n" on every profile
 * the server sends, so the local AppObj's name counts refreshes. plans() uses that count to know
 * that Home's fetches are done and the plans screen's own fetch has landed before prices are read.
 * The purchase test marks the order paid in the store and hands checkout's result back to the card
 * screen. It then checks Home's share prompt and banner, and finally the unsubscribe flow.
 */
package com.dralavik.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.dralavik.AppTest;
import com.dralavik.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.BackendServer;
import backend.User;
import io.realm.Realm;
import models.AppObj;
import models.Plans;
import models.SelectedPlan;
import utils.Settings;

/** A student's plans (ActivityStudentPlanAndPricing, from Home's drawer): choosing, buying and unsubscribing. */
public class StudentPlansTest extends AppTest {

    /**
     * student is the server-side account and appObj is the signed-in local record that the screens
     * update.
     */
    private User student;
    private AppObj appObj;
    /**
     * The counter is volatile because the server-side lambda increments it while the test thread
     * reads it in plans() and waitFor.
     */
    private volatile int refreshes;

    @Before
    public void aSignedInStudentWithThePlans() throws Exception {
        student = account("student", "amina@example.com", "secret123");
        appObj = signedIn("amina@example.com", "secret123");
        Realm realm = Realm.getDefaultInstance(); // as the splash screen stores them
        realm.beginTransaction();
        // Plans 9, 10 and 11 cost 8.99, 12.99 and 15.99. Plan 9 is the screen's default
        // (US$8.99/month), and choosing 15 hours selects plan 11.
        realm.copyToRealmOrUpdate(new Plans(9, "Plan ", 5, 2, 8.99, 2));
        realm.copyToRealmOrUpdate(new Plans(10, "Plan ", 10, 2, 12.99, 3));
        realm.copyToRealmOrUpdate(new Plans(11, "Plan ", 15, 2, 15.99, 4));
        realm.commitTransaction();
        // Each profile the server sends is named by its count, so a test sees which refresh arrived
        BackendServer.store().userParts.add((user, o) -> o.addProperty("name", "Refresh " + ++refreshes));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Opens the plans screen from Home's drawer once Home has its profile, and waits for the screen's own refresh, which sets its choices. */
    private ActivityStudentPlanAndPricing plans(ActivityHome home, int homeRefreshes) throws Exception {
        settle(); // Home's refreshes all came back, in whatever order: the screen's own is then the next
        // The caller passes how many profile fetches Home's opening causes: 2 for a fresh Home and
        // 4 for the Home started after a purchase.
        assertEquals(homeRefreshes, refreshes);
        while (shadowOf(home).getNextStartedActivityForResult() != null) ; // Home's permission prompt
        ActivityStudentPlanAndPricing plans = openFrom(home, R.id.btnStudentPlanAndPricing, ActivityStudentPlanAndPricing.class);
        // For example, with homeRefreshes 2 this waits for "Refresh 3", which is the plans
        // screen's own refresh. The 500 ms idle then lets that refresh set the screen's choices.
        waitFor(() -> appObj.getName().equals("Refresh " + (homeRefreshes + 1)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return plans;
    }

    @Test
    public void aStudentPricesAPlanWithItsOptionsAndTheCardScreenRefusesAnEmptyField() throws Exception {
        ActivityStudentPlanAndPricing plans = plans(Robolectric.buildActivity(ActivityHome.class).setup().get(), 2);
        assertEquals("US$8.99/month", text(plans, R.id.tvTotalAmountPerMonth));
        select(plans.findViewById(R.id.spinnerHoursPerMonth), "15");
        plans.findViewById(R.id.switchParentWatch).performClick();
        // 15 hours is plan 11 at 15.99. Parental watch raises it to 19.99, so it adds 4.00.
        assertEquals("US$19.99/month", text(plans, R.id.tvTotalAmountPerMonth));
        plans.findViewById(R.id.switchArchive).performClick();
        plans.findViewById(R.id.btnPurchase).performClick();
        // Turning the archive switch on without choosing hours blocks the purchase with an error
        // on the archiving field.
        assertEquals(plans.getString(R.string.errorNotSelectedFromList), ((TextInputLayout) plans.findViewById(R.id.inputArchiving)).getError());
        select(plans.findViewById(R.id.spinnerHoursRecord), "3");
        // Three archiving hours add 6.00 to 19.99, giving 25.99.
        assertEquals("US$25.99/month", text(plans, R.id.tvTotalAmountPerMonth));

        plans.findViewById(R.id.btnPurchase).performClick();
        Intent next = shadowOf(plans).getNextStartedActivity();
        // The chosen plan travels to the card screen as a serialized SelectedPlan under the "data"
        // extra.
        SelectedPlan chosen = (SelectedPlan) next.getSerializableExtra("data");
        assertEquals(11, chosen.getPlanID());
        assertEquals(3, chosen.getArchivingHours());
        assertTrue(chosen.isParentalWatch());
        assertEquals(25.99, chosen.getTotalPrice(), 0.001);
        ActivityStudentPAPCreaditCardDetails card = Robolectric.buildActivity(ActivityStudentPAPCreaditCardDetails.class, next).setup().get();
        ((TextView) card.findViewById(R.id.editFirstName)).setText("Amina");
        card.findViewById(R.id.btnPurchase).performClick();
        assertEquals(card.getString(R.string.errorEmptyField), ((TextInputLayout) card.findViewById(R.id.inputLastName)).getError());
        // With only the first name filled in, validation stops at the empty last name, before any
        // confirmation dialog opens.
        assertEquals(null, ShadowDialog.getLatestDialog());

        plans.findViewById(R.id.btnFaq).performClick();
        Activity faq = Robolectric.buildActivity(ActivityStudentPAPFaq.class, shadowOf(plans).getNextStartedActivity()).setup().get();
        assertEquals("FAQ", text(faq, R.id.tv_title));
        // The FAQ screen opened from here keeps its referral text hidden.
        assertEquals(View.GONE, faq.findViewById(R.id.tvReferral).getVisibility());
        plans.findViewById(R.id.btnWhyDralavik).performClick();
        Activity why = Robolectric.buildActivity(ActivityStudentPAPWhyPurchase.class, shadowOf(plans).getNextStartedActivity()).setup().get();
        assertEquals("Why Dralavik", text(why, R.id.tv_title));
    }

    @Test
    public void aPaidSaleGrantsThePlanShownOnHomeAndUnsubscribingStopsItsRecurringBilling() throws Exception {
        ActivityStudentPlanAndPricing plans = plans(Robolectric.buildActivity(ActivityHome.class).setup().get(), 2);
        // Nothing is changed before purchasing, so this buys the default plan 9.
        plans.findViewById(R.id.btnPurchase).performClick();
        ActivityStudentPAPCreaditCardDetails card = Robolectric.buildActivity(ActivityStudentPAPCreaditCardDetails.class,
                shadowOf(plans).getNextStartedActivity()).setup().get();
        int[] fields = {R.id.editFirstName, R.id.editLastName, R.id.editEmail, R.id.editAddress, R.id.editCity, R.id.editState, R.id.editZipCode};
        String[] typed = {"Amina", "Khan", "amina@example.com", "12 Mall Road", "Lahore", "Punjab", "54000"};
        for (int i = 0; i < fields.length; i++) ((TextView) card.findViewById(fields[i])).setText(typed[i]);
        card.findViewById(R.id.btnCountry).performClick();
        pickFromList("Pakistan");
        card.findViewById(R.id.btnPurchase).performClick();
        // The card screen asks for confirmation first. Only after this click does it start
        // checkout for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        ShadowActivity.IntentForResult opened = startedForResult(card, Activity2CheckoutPaymentProcess.class);

        String params = opened.intent.getStringExtra("params");
        // The regex keeps only the digits of merchant_order_id. That order is stored as paid
        // before the checkout page loads, so the server treats the charge as done.
        BackendServer.store().paidOrders.add(params.replaceAll(".*merchant_order_id=(\\d+).*", "$1")); // the card is charged
        Activity2CheckoutPaymentProcess checkout = Robolectric.buildActivity(Activity2CheckoutPaymentProcess.class, opened.intent).setup().get();
        // Spaces in the params become '+', as in a form-encoded body, when the checkout page is
        // posted.
        browse(checkout.findViewById(R.id.webView), Settings.checkoutUrl(null), params.replace(' ', '+'));
        // Checkout's result code and intent are delivered to the card screen, as the system would
        // do for startActivityForResult.
        shadowOf(card).receiveResult(opened.intent, shadowOf(checkout).getResultCode(), shadowOf(checkout).getResultIntent());
        waitFor(() -> appObj.getSubscriptionO().isSubscribed());
        // Plan 9's 5 hours are kept in seconds (18000), and the server recorded 899 cents, the
        // 8.99 price.
        assertEquals(5 * 3600, appObj.getSubscriptionO().getNumber_of_hours());
        assertEquals(899, student.subscription.get("price_in_cents").getAsInt());
        // Dismissing the success dialog is what makes the card screen start Home.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();

        ActivityHome home = Robolectric.buildActivity(ActivityHome.class, shadowOf(card).getNextStartedActivity()).setup().get();
        Intent shared = shadowOf(home).getNextStartedActivity();
        while (!Intent.ACTION_CHOOSER.equals(shared.getAction())) shared = shadowOf(home).getNextStartedActivity();
        shared = shared.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("I just committed to learning Quran 5 hours a month"));
        TextView banner = home.findViewById(R.id.layoutCustomFonts);
        waitFor(() -> banner.getVisibility() == View.VISIBLE);
        // 05:00:00 is the full 18000 seconds, since no call time has been used yet.
        assertTrue(banner.getText().toString().startsWith("Your current plan has 05:00:00 hours call time remaining. These hours will roll over on "));

        plans = plans(home, 4);
        // Once subscribed, the purchase button is hidden and the hours spinner shows the plan's 5
        // hours.
        assertEquals(View.GONE, plans.findViewById(R.id.btnPurchase).getVisibility());
        assertEquals("5", ((Spinner) plans.findViewById(R.id.spinnerHoursPerMonth)).getSelectedItem());
        plans.findViewById(R.id.btnUnsubscribe).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
        waitFor(() -> { // 2Checkout stops the sale's billing; the screen then asks the server every 2 seconds until the plan shows it
            // Each poll advances the main looper 500 ms, so the screen's delayed re-checks get to
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return appObj.getSubscriptionO().isSuspended();
        });
        assertTrue(student.subscription.get("suspended").getAsBoolean());
        // The listener is removed once the plan is suspended, so a second unsubscribe cannot be
        // sent.
        assertFalse(plans.findViewById(R.id.btnUnsubscribe).hasOnClickListeners());
    }
}
