/*
 * Stores one employment history entry as a Realm object keyed by historyId. The object is filled
 * from JSON, with dates rewritten from "yyyy-MM-dd" to "dd-MM-yyyy" through
 * Methods.convertDateToGivenFormatedDate. An open-ended entry keeps an empty "to" and carries the
 * present flag instead.
 */
package models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

import utils.Methods;

public class TutorHistory extends RealmObject {
    /**
     * Primary key, taken from the JSON "id", so Realm requires it to be unique among stored
     * entries.
     */
    @PrimaryKey
    private int historyId;
    private String employer_name;
    private String from;
    private String to;
    private boolean present;

    /**
     * Realm needs a public no-argument constructor to create instances itself.
     */
    public TutorHistory() {
    }

    public TutorHistory(JSONObject jsonObject) throws JSONException {
        this.historyId = jsonObject.getInt("id");
        this.employer_name = jsonObject.getString("employer_name");
        this.from = Methods.convertDateToGivenFormatedDate(jsonObject.getString("from"), "yyyy-MM-dd", "dd-MM-yyyy");
        // A "null" text for "to" becomes "" and is never passed to the date conversion. Any other
        // value is reformatted, so "2019-03-01" would be stored as "01-03-2019".
        this.to = (jsonObject.getString("to").equals("null")) ? "" : Methods.convertDateToGivenFormatedDate(jsonObject.getString("to"), "yyyy-MM-dd", "dd-MM-yyyy");
        this.present = jsonObject.getBoolean("present");
    }

    public String getEmployer_name() {
        return employer_name;
    }

    public void setEmployer_name(String employer_name) {
        this.employer_name = employer_name;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public boolean isPresent() {
        return present;
    }

    public void setPresent(boolean present) {
        this.present = present;
    }

    public int getHistoryId() {
        return historyId;
    }

    public void setHistoryId(int historyId) {
        this.historyId = historyId;
    }
}
