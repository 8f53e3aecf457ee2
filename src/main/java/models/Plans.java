/*
 * Realm-stored pricing plan, keyed by planID, holding an hour allowance, an archiving value, and
 * classroom and parental-watch rates. It is built either from explicit values, where the display
 * name is composed, or from a server JSON object, which fills the numbers but leaves the name
 * unset (null).
 */
package models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

public class Plans extends RealmObject {

    @PrimaryKey
    private int planID;
    private int hours;
    private int archiving;
    private double hourRate;
    private double parentalRate;
    private String name;

    public Plans() {
    }

    public Plans(int planID,String name, int hours, int archiving, double hourRate, double parentalRate) {
        this.planID = planID;
        // The rate is appended to the given name by string concatenation of a double, e.g. name
        // "Basic" with hourRate 10.0 gives "Basic10.0".
        this.name = name+hourRate;
        this.hours = hours;
        this.archiving = archiving;
        this.hourRate = hourRate;
        this.parentalRate = parentalRate;
    }

    public Plans(JSONObject data) throws JSONException {
        this.planID = data.getInt("id");
        // The JSON value is in seconds; integer division truncates to whole hours, so 7200 yields
        // 2 and 5400 yields 1.
        this.hours = data.getInt("number_of_hours")/3600;
        // Archiving is not read from the JSON; every plan built this way gets 2.
        this.archiving = 2;
        this.hourRate = data.getDouble("classroom_cost");
        this.parentalRate = data.getDouble("parental_watch_cost");
    }

    public int getPlanID() {
        return planID;
    }

    public void setPlanID(int planID) {
        this.planID = planID;
    }

    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public int getArchiving() {
        return archiving;
    }

    public void setArchiving(int archiving) {
        this.archiving = archiving;
    }

    public double getHourRate() {
        return hourRate;
    }

    public void setHourRate(double hourRate) {
        this.hourRate = hourRate;
    }

    public double getParentalRate() {
        return parentalRate;
    }

    public void setParentalRate(double parentalRate) {
        this.parentalRate = parentalRate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
