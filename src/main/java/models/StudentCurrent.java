/*
 * Turns one job JSON object into flat fields: the job's own values, the other user under "guest"
 * with a masked name, presence flags and a resolved picture URL, and the linked invitation with
 * its call slot. The invitation part runs in its own try block, so a missing or malformed
 * invitation only logs a stack trace, while errors in the job or guest parts escape the
 * constructor. The call slot is split into a date and two 12-hour times and, using the given time
 * zone id, into an epoch-millisecond start.
 */
package models;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import utils.Methods;

public class StudentCurrent {

    private int invitationId;
    private String status;
    private String created_at;
    private String updated_at;
    private String message;
    private boolean is_read;
    private int accept_flag;
    private String call_time;
    private boolean next_session;
    /**
     * Boxed Long that stays null unless the whole invitation block succeeds, because it is
     * assigned by the very last step.
     */
    private Long callTimeInMiliSec;
    private String call_date;
    private String callStartTime;
    private String callEndTime;
    private String otherUserName;
    private String otherUserImage;
    private int otherUserId;
    private boolean signed_in;
    private boolean in_call;
    private int jobId;
    private String title;
    private String start_time;
    private String end_time;
    private String rate;
    private String otherUserGender;

    public StudentCurrent() {
    }

    /**
     * tuteeTimeZone is a time zone id used only to turn the call date and start time into epoch
     * milliseconds; the job, guest and picture keys read before the try block are all required.
     */
    public StudentCurrent(JSONObject job, String tuteeTimeZone )throws JSONException, ParseException {
        //job
        this.jobId = job.getInt("id");
        this.title = job.getString("title");
        this.start_time = job.getString("start_time");
        this.end_time = job.getString("end_time");
        this.rate = job.getString("rate");

        //tutor
        JSONObject tutor = job.getJSONObject("guest");
        this.otherUserId = tutor.getInt("id");
        // The stored name is whatever Methods.getMaskedName returns for the raw guest name, not
        // the raw name itself.
        this.otherUserName = Methods.getMaskedName(tutor.getString("name"));
        this.otherUserGender = tutor.getString("gender");
        // signed_in and in_call are first read as strings so that a JSON null, which reads back as
        // the text "null", maps to false instead of failing inside getBoolean.
        if (tutor.getString("signed_in").equals("null")){
            this.signed_in = false;
        } else  this.signed_in = tutor.getBoolean("signed_in");
        if (tutor.getString("in_call").equals("null")){
            this.in_call =false;
        } else this.in_call =tutor.getBoolean("in_call");

        // The thumbnail URL sits three levels deep at picture.picture.thumb.url; a missing level
        // throws out of the constructor.
        JSONObject picture = tutor.getJSONObject("picture");
        picture = picture.getJSONObject("picture");
        picture = picture.getJSONObject("thumb");
        String pic_url = picture.getString("url");
        // A URL containing "default" is replaced by a stock avatar: "male" in any letter case
        // picks the male image, and every other gender value picks the female one.
        if (pic_url.contains("default")){
            if(otherUserGender.equalsIgnoreCase("male")){
                otherUserImage = "https://app.example/assets/user-default.jpg";
            }
            else otherUserImage = "https://app.example/assets/user-default-female-t.jpg";
        }
        else if (!pic_url.contains("https://")){
            otherUserImage = utils.Settings.backendUrl("https://app.example")+pic_url;
        }
        else{
            otherUserImage = pic_url;
        }
        //invitation
        try{
            // From here on a failure is caught: fields assigned before it keep their values, later
            // ones keep their defaults, and callTimeInMiliSec stays null.
            JSONObject invitation = job.getJSONObject("invitation");
            this.invitationId = invitation.getInt("id");
            this.status = invitation.getString("status");
            this.created_at = invitation.getString("created_at");
            this.updated_at = invitation.getString("updated_at");
            this.message = invitation.getString("message");
            this.is_read = invitation.getBoolean("is_read");
            this.accept_flag = invitation.getInt("accept_flag");
            this.call_time = invitation.getString("call_time");
            this.next_session = invitation.getBoolean("next_session");

            // Split Date and Time
            String split[] = call_time.split("/");
            // call_time is expected as "<date> / HH:mm - HH:mm" with a dd-MM-yyyy date, as the
            // formatter below requires; splitting on "/" and then the time part on "-" turns
            // "<date> / 14:30 - 15:00" into start "14:30" and end "15:00". Text without "/" or "-"
            // throws an index exception, which the catch below handles.
            call_date =  split[0].trim();
            String split1[] = split[1].split("-");

            String myTimeStart = split1[0].trim();
            String oldFormatTime = "HH:mm";
            String newFormatTime = "hh:mm a";

            // Both formats use the device's default zone and locale, so this only rewrites the
            // clock text, e.g. "14:30" becomes "02:30 PM", with the AM/PM text following the
            // locale.
            SimpleDateFormat oldTimeFormat = new SimpleDateFormat(oldFormatTime);
            SimpleDateFormat newTimeFormat = new SimpleDateFormat(newFormatTime);
            Date startDate = oldTimeFormat.parse(myTimeStart);
            callStartTime = newTimeFormat.format(startDate);

            String myTimeEnd = split1[1].trim();
            Date endDate = oldTimeFormat.parse(myTimeEnd);
            callEndTime = newTimeFormat.format(endDate);

            // The date and the 12-hour start are joined, e.g. "<date> 02:30 PM", and parsed in the
            // tutee zone to give the call start in epoch milliseconds; an unknown zone id makes
            // TimeZone.getTimeZone fall back to GMT.
            String requestTime = call_date + " " + callStartTime;
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
            formatter.setTimeZone(TimeZone.getTimeZone(tuteeTimeZone));
            Date date1 = formatter.parse(requestTime);
            callTimeInMiliSec = date1.getTime();
        }
        catch (Exception e){
            e.printStackTrace();
            // next_session is forced to false on any failure, even when it was already read as
            // true before a later step failed.
            next_session = false;
        }

    }

    public int getJobId() {
        return jobId;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public int getInvitationId() {
        return invitationId;
    }

    public void setInvitationId(int invitationId) {
        this.invitationId = invitationId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isIs_read() {
        return is_read;
    }

    public void setIs_read(boolean is_read) {
        this.is_read = is_read;
    }

    public int getAccept_flag() {
        return accept_flag;
    }

    public void setAccept_flag(int accept_flag) {
        this.accept_flag = accept_flag;
    }

    public String getCall_time() {
        return call_time;
    }

    public void setCall_time(String call_time) {
        this.call_time = call_time;
    }

    public boolean isNext_session() {
        return next_session;
    }

    public void setNext_session(boolean next_session) {
        this.next_session = next_session;
    }

    public Long getCallTimeInMiliSec() {
        return callTimeInMiliSec;
    }

    public void setCallTimeInMiliSec(Long callTimeInMiliSec) {
        this.callTimeInMiliSec = callTimeInMiliSec;
    }

    public String getCall_date() {
        return call_date;
    }

    public void setCall_date(String call_date) {
        this.call_date = call_date;
    }

    public String getCallStartTime() {
        return callStartTime;
    }

    public void setCallStartTime(String callStartTime) {
        this.callStartTime = callStartTime;
    }

    public String getCallEndTime() {
        return callEndTime;
    }

    public void setCallEndTime(String callEndTime) {
        this.callEndTime = callEndTime;
    }

    public String getOtherUserName() {
        return otherUserName;
    }

    public void setOtherUserName(String otherUserName) {
        this.otherUserName = otherUserName;
    }

    public String getOtherUserImage() {
        return otherUserImage;
    }

    public void setOtherUserImage(String otherUserImage) {
        this.otherUserImage = otherUserImage;
    }

    public int getOtherUserId() {
        return otherUserId;
    }

    public void setOtherUserId(int otherUserId) {
        this.otherUserId = otherUserId;
    }

    public boolean isSigned_in() {
        return signed_in;
    }

    public void setSigned_in(boolean signed_in) {
        this.signed_in = signed_in;
    }

    public boolean isIn_call() {
        return in_call;
    }

    public void setIn_call(boolean in_call) {
        this.in_call = in_call;
    }

    public String getOtherUserGender() {
        return otherUserGender;
    }

    public void setOtherUserGender(String otherUserGender) {
        this.otherUserGender = otherUserGender;
    }
}
