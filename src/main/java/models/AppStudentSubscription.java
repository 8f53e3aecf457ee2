/*
 * Realm-stored model of a student's subscription, filled either by plain setters or in one pass
 * from a server JSON object through the two-argument setSubscribed. With the default objectId of
 * 1, every instance shares one primary key value unless setObjectId is called. The constructor and
 * the null branch of setSubscribed write the same default values, so a record can go back to its
 * unsubscribed state without a new object being built. Those two lists of defaults are kept in
 * step only by hand.
 */
package models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONObject;

import utils.Constant;
import utils.Methods;

public class AppStudentSubscription extends RealmObject {
    /**
     * Realm keeps only one stored object for each objectId value.
     */
    @PrimaryKey
    private int objectId;
    private int subscriptionId;
    private int plan_id;
    private int number_of_hours;
    private int archive_hours;
    private int price;
    private String nextBillDueOn;
    private String sale_id;
    private boolean suspended;
    private boolean parental_watch;
    private boolean subscribed;

    /**
     * The remaining counts are long because they are read with getLong from the server object,
     * unlike the int totals read with getInt.
     */
    private long remainingNumberOfHours;
    private long remainingArchiveHours;

    /**
     * Realm model classes need a public no-argument constructor, and these are the same defaults
     * the null branch of setSubscribed writes back.
     */
    public AppStudentSubscription(){
        objectId =1;
        subscriptionId= 0;
        plan_id=9;
        number_of_hours=18000;
        archive_hours=0;
        price=899;
        nextBillDueOn="";
        sale_id="";
        suspended=false;
        parental_watch=false;
        remainingArchiveHours =0;
        remainingNumberOfHours =0;
        subscribed =false;
    }

    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public int getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(int plan_id) {
        this.plan_id = plan_id;
    }

    public int getNumber_of_hours() {
        return number_of_hours;
    }

    public void setNumber_of_hours(int number_of_hours) {
        this.number_of_hours = number_of_hours;
    }

    public int getArchive_hours() {
        return archive_hours;
    }

    public void setArchive_hours(int archive_hours) {
        this.archive_hours = archive_hours;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getNextBillDueOn() {
        return nextBillDueOn;
    }

    public void setNextBillDueOn(String nextBillDueOn) {
        this.nextBillDueOn = nextBillDueOn;
    }

    public boolean isSuspended() {
        return suspended;
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    public boolean isParental_watch() {
        return parental_watch;
    }

    public void setParental_watch(boolean parental_watch) {
        this.parental_watch = parental_watch;
    }

    public long getRemainingNumberOfHours() {
        return remainingNumberOfHours;
    }

    public void setRemainingNumberOfHours(long remainingNumberOfHours) {
        this.remainingNumberOfHours = remainingNumberOfHours;
    }

    public long getRemainingArchiveHours() {
        return remainingArchiveHours;
    }

    public void setRemainingArchiveHours(long remainingArchiveHours) {
        this.remainingArchiveHours = remainingArchiveHours;
    }

    public int getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(int subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public String getSale_id() {
        return sale_id;
    }

    public void setSale_id(String sale_id) {
        this.sale_id = sale_id;
    }

    /**
     * Sets only the flag and leaves every other field as it is. Use the two-argument overload to
     * also refresh or reset the rest.
     */
    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    /**
     * A null student resets every field to the constructor defaults except objectId, and sets
     * subscribed.
     */
    public void setSubscribed(boolean subscribed, JSONObject student) {
        if (student==null){
            this.subscribed=subscribed;
            subscriptionId= 0;
            plan_id=9;
            number_of_hours=18000;
            archive_hours=0;
            price=899;
            nextBillDueOn="";
            sale_id="";
            suspended=false;
            parental_watch=false;
            remainingArchiveHours =0;
            remainingNumberOfHours =0;
        }else {
            // Keys are read one at a time in this order. A missing or mistyped key throws, and the
            // catch only logs it. Fields set before the failing key keep their new values, while
            // later ones keep their old values.
            try {
                setSubscribed(subscribed);
                // The server date is parsed with the long server format from Constant and stored
                // already formatted for display. getNextBillDueOn therefore returns display text,
                // not a server date.
                setNextBillDueOn(Methods.convertDateToGivenFormatedDate(student.getString("next_bill_due_on"), Constant.formateDateServerLong,"dd MMMM, yyyy"));
                setSale_id(student.getString("sale_id"));
                setRemainingArchiveHours(student.getLong("remaining_archive_hours"));
                setRemainingNumberOfHours(student.getLong("remaining_number_of_hours"));
                setArchive_hours(student.getInt("archive_hours"));
                setNumber_of_hours(student.getInt("number_of_hours"));
                setParental_watch(student.getBoolean("parental_watch"));
                setPlan_id(student.getInt("plan_id"));
                // price takes the value of price_in_cents, so it is in cents.
                setPrice(student.getInt("price_in_cents"));
                // subscriptionId comes from the object's id key. objectId is left unchanged, so
                // the Realm key stays the same.
                setSubscriptionId(student.getInt("id"));
                setSuspended(student.getBoolean("suspended"));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
