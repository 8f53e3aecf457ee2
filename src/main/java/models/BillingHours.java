/*
 * Billing summary for one session with another user, built from a server JSON object together with
 * one detail object per call. Each amount is kept twice, as a double and as a preformatted display
 * string. The double setters rewrite the matching string, while the string setters change only the
 * text. Because the class implements Serializable, the detail objects in its list must also be
 * serializable whenever it is serialized.
 */
package models;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingHours implements Serializable{
    private int sessionId;
    private String title;
    private String userName;
    private String userImage;
    private String userId;
    private String userGender;
    private String userRate;
    private double total_amount=0;
    private double paid_amount= 0;
    private double unpaid_amount=0;
    /**
     * The display strings start as zero amounts, so a getter returns text even before any amount
     * setter has run.
     */
    private String totalAmountShow="US$0.00";
    private String paidAmountShow="US$0.00";
    private String unpaidAmountShow="US$0.00";
    private ArrayList<BillingHoursDetails> hoursDetailsList =new ArrayList<>();

    public BillingHours() {
    }

    public BillingHours(JSONObject jsonObject) throws JSONException {
        sessionId =jsonObject.getInt("id");
        // The title is stored with " with" appended, so a title of Math becomes "Math with", ready
        // to be followed by the user name.
        title =jsonObject.getString("title")+" with";
        JSONObject user =jsonObject.getJSONObject("calls_with");
        userName =user.getString("name");
        // The thumbnail URL sits three levels deep under picture, picture and thumb. A missing
        // level throws JSONException out of the constructor.
        String image= user.getJSONObject("picture").getJSONObject("picture").getJSONObject("thumb").getString("url");
        userImage =image.contains("https://") ? image :"https://app.example"+image;
        userId =user.getString("id");
        userGender =user.getString("gender");
        // The rate is stored as display text with a currency prefix, e.g. a rate of 25 becomes
        // US$25.
        userRate ="US$"+user.getString("rate");
        JSONArray billingHours = jsonObject.getJSONArray("calls");
        // Each entry of calls becomes one detail object holding a reference back to this parent.
        // When that happens, the session and user fields are already set, but the amounts still
        // hold their defaults.
        for (int i=0; i<billingHours.length(); i++){
            JSONObject object = billingHours.getJSONObject(i);
            BillingHoursDetails details = new BillingHoursDetails(object,this);
            hoursDetailsList.add(details);
        }
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserRate() {
        return userRate;
    }

    public void setUserRate(String userRate) {
        this.userRate = userRate;
    }

    public ArrayList<BillingHoursDetails> getHoursDetailsList() {
        return hoursDetailsList;
    }

    public void setHoursDetailsList(ArrayList<BillingHoursDetails> hoursDetailsList) {
        this.hoursDetailsList = hoursDetailsList;
    }

    public String getUserGender() {
        return userGender;
    }

    public void setUserGender(String userGender) {
        this.userGender = userGender;
    }

    public double getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(double total_amount) {
        this.total_amount = total_amount;
        // Formatting uses two decimals in the default locale, e.g. 12.5 becomes US$12.50.
        totalAmountShow="US$"+String.format("%.2f", total_amount);
    }

    public double getPaid_amount() {
        return paid_amount;
    }

    public void setPaid_amount(double paid_amount) {
        this.paid_amount = paid_amount;
        paidAmountShow="US$"+ String.format("%.2f", paid_amount);
    }

    public double getUnpaid_amount() {
        return unpaid_amount;
    }

    public void setUnpaid_amount(double unpaid_amount) {
        this.unpaid_amount = unpaid_amount;
        unpaidAmountShow="US$"+String.format("%.2f", unpaid_amount);
    }

    public String getTotalAmountShow() {
        return totalAmountShow;
    }

    /**
     * Changes only the text. total_amount keeps its old value, so the two can disagree.
     */
    public void setTotalAmountShow(String totalAmountShow) {
        this.totalAmountShow = totalAmountShow;
    }

    public String getPaidAmountShow() {
        return paidAmountShow;
    }

    public void setPaidAmountShow(String paidAmountShow) {
        this.paidAmountShow = paidAmountShow;
    }

    public String getUnpaidAmountShow() {
        return unpaidAmountShow;
    }

    public void setUnpaidAmountShow(String unpaidAmountShow) {
        this.unpaidAmountShow = unpaidAmountShow;
    }
}
