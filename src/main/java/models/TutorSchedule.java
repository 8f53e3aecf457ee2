/*
 * Stores one tutor time slot as a Realm object, with the server's raw start and end strings in
 * start and end and local display forms in startShow and endShow. It can be built three ways. The
 * one-string constructor makes a placeholder that holds only a formatted start time. The
 * two-argument JSON constructor reads a weekly slot from "id", "start_at", "end_at" and "day". The
 * three-argument JSON constructor reads a dated calendar entry and takes its date, weekday and
 * display times from Methods.
 */
package models;

import android.annotation.SuppressLint;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

import utils.Methods;

public class TutorSchedule extends RealmObject {

    /**
     * Every constructor leaves completed false. Only the calendar constructor sets available from
     * the JSON; the others leave it false.
     */
    private boolean completed,available;

    /**
     * This is the Realm primary key. The placeholder constructor sets it to 0, and the calendar
     * constructor falls back to 0 when "id" is absent.
     */
    @PrimaryKey
    private int scheduleId;
    private String  start,end, startShow,endShow,day,date;

    /**
     * Realm needs a public no-argument constructor so it can build objects when reading them back.
     */
    public TutorSchedule() {
        completed=false;
    }

    public TutorSchedule(String serverStart) throws java.text.ParseException {
        completed=false;
        scheduleId=0;
        available=false;
        start = "";
        end = "";
        date ="";
        day = "";
        // Both formatters use the default time zone, so there is no zone shift, only 24-hour to
        // 12-hour text: "14:30" becomes "02:30 PM". Input that doesn't match "HH:mm" throws
        // ParseException.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat timeUTC = new  SimpleDateFormat("HH:mm");
        SimpleDateFormat timeMy = new SimpleDateFormat("hh:mm a");
        startShow = timeMy.format(timeUTC.parse(serverStart));
        endShow = "";
    }

    public TutorSchedule(JSONObject object, String tutorTimezone) throws JSONException, java.text.ParseException {

        this.completed=false;
        this.scheduleId=object.getInt("id");
        this.start=object.getString("start_at");
        this.end=object.getString("end_at");
        this.day=object.getString("day");
        // Only element 1 of the returned array is used, for both start and end.
        startShow = Methods.convert24HourUTCTImeToCurrentTimeFormate(this.start, tutorTimezone)[1];
        endShow = Methods.convert24HourUTCTImeToCurrentTimeFormate(this.end, tutorTimezone)[1];
    }

    public TutorSchedule(JSONObject object, String timezone, String date) throws JSONException, java.text.ParseException {
        this.completed=false;
        this.scheduleId=object.optInt("id",0);
        // The slot is available unless the title equals "Booked" in any case. A missing title
        // counts as "Available", so "booked" gives false and "Open" gives true.
        this.available=!object.optString("title","Available").equalsIgnoreCase("Booked");
        this.start=object.getString("start");
        this.end=object.getString("end");
        String[] startArray = Methods.convertScheduleUTCtimeToMyTimeZone(this.start, timezone);
        String[] endArray = Methods.convertScheduleUTCtimeToMyTimeZone(this.end, timezone);
        // Date and day come from the start time only; the end array is used just for its display
        // time.
        this.date = startArray[0];
        this.day = startArray[1];
        startShow = startArray[2];
        endShow =endArray[2];
    }

    public int getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getStartShow() {
        return startShow;
    }

    public void setStartShow(String startShow) {
        this.startShow = startShow;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getEndShow() {
        return endShow;
    }

    public void setEndShow(String endShow) {
        this.endShow = endShow;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }
}
