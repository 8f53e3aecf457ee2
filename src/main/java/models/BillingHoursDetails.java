/*
 * Turns one call entry of a billing record's JSON into fields, with its amount also formatted for
 * display. The parent's sums grow inside the constructor, so each entry must be built exactly once
 * per BillingHours for its totals to be right.
 */
package models;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One logged call of a billing record. Serializable, because it travels inside BillingHours. The
 * constructor adds its amount into the parent's totals: always into the total, and into paid or
 * unpaid by is_paid.
 */
public class BillingHoursDetails implements Serializable {
    private int callId;
    private double amount;
    private String amountShow;
    private String date;
    private String start_time;
    private String end_time;
    private String timeLoged;
    private boolean is_free;
    private boolean is_paid;
    private boolean is_payment_received;

    public BillingHoursDetails(JSONObject jsonObject, BillingHours billingHours) throws JSONException {
        // This is the only required key. A missing id throws before the parent's totals are
        // touched, since they are updated last.
        callId = jsonObject.getInt("id");
        // A missing amount counts as 0 and adds nothing to the totals.
        amount = jsonObject.optDouble("amount", 0);
        // The amount is shown with two decimals; for example, 12.5 shows as US$12.50.
        amountShow = "US$" + String.format("%.2f", amount);
        date = jsonObject.optString("date");
        start_time = jsonObject.optString("start_time");
        end_time = jsonObject.optString("end_time");
        timeLoged = jsonObject.optString("time_logged");
        is_free = jsonObject.optBoolean("is_free");
        is_paid = jsonObject.optBoolean("is_paid");
        is_payment_received = jsonObject.optBoolean("is_payment_received");

        // Each entry lands in exactly one of paid and unpaid, so paid plus unpaid equals the total
        // these entries add.
        billingHours.setTotal_amount(billingHours.getTotal_amount() + amount);
        if (is_paid) {
            billingHours.setPaid_amount(billingHours.getPaid_amount() + amount);
        } else {
            billingHours.setUnpaid_amount(billingHours.getUnpaid_amount() + amount);
        }
    }

    public int getCallId() {
        return callId;
    }

    public double getAmount() {
        return amount;
    }

    public String getAmountShow() {
        return amountShow;
    }

    public String getDate() {
        return date;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getTimeLoged() {
        return timeLoged;
    }

    public boolean isIs_free() {
        return is_free;
    }

    public boolean isIs_paid() {
        return is_paid;
    }

    /**
     * Only the flag changes; the parent's paid and unpaid sums taken at construction stay as they
     * were.
     */
    public void setIs_paid(boolean is_paid) {
        this.is_paid = is_paid;
    }

    public boolean isIs_payment_received() {
        return is_payment_received;
    }

    public void setIs_payment_received(boolean is_payment_received) {
        this.is_payment_received = is_payment_received;
    }
}
