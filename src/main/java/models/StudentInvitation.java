/*
 * Parses one invitation JSON object into flat fields: ids, status, message, flags, the call slot
 * split into a date plus 12-hour start and end times, and the sender's masked name, gender and
 * resolved picture URL. There is no try block, so a missing key, a call_time without "/" or "-",
 * or an unparsable time makes the constructor throw and no object is produced. Unlike
 * StudentCurrent, it keeps no epoch time for the call.
 */
package models;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import utils.Methods;

public class StudentInvitation {

    private int invitationId;
    private int receiver_user_id;
    private int sender_user_id;
    private String status;
    private String message;
    private int accept_flag;
    private boolean is_read;
    private String call_time;
    private boolean next_session;
    private String call_date;
    private String callStartTime;
    private String callEndTime;
    private String userName;
    private String userImage;
    private String gender;

    public StudentInvitation() {

    }

    /**
     * Every key read here is required; the invitation's own fields are read first, then call_time
     * is split, then the nested sender is read.
     */
    public StudentInvitation(JSONObject invitation) throws JSONException, ParseException {
        this.invitationId = invitation.getInt("id");
        this.receiver_user_id = invitation.getInt("receiver_user_id");
        this.sender_user_id = invitation.getInt("sender_user_id");
        this.status = invitation.getString("status");
        this.message = invitation.getString("message");
        this.accept_flag = invitation.getInt("accept_flag");
        this.is_read = invitation.getBoolean("is_read");
        this.call_time = invitation.getString("call_time");
        this.next_session = invitation.getBoolean("next_session");

        // Split Date and Time
        String split[] = call_time.split("/");
        // call_time is split on "/" into the date and the time range, then the range on "-"; e.g.
        // "<date> / 09:05 - 10:00" yields call_date "<date>" and the times "09:05" and "10:00".
        call_date =  split[0].trim();
        String split1[] = split[1].split("-");

        String myTimeStart = split1[0].trim();
        String oldFormatTime = "HH:mm";
        String newFormatTime = "hh:mm a";

        // Parsing with HH:mm and formatting with hh:mm a in the same default zone only turns
        // 24-hour text into 12-hour text, so "09:05" becomes "09:05 AM"; a malformed time throws
        // ParseException out of the constructor.
        SimpleDateFormat oldTimeFormat = new SimpleDateFormat(oldFormatTime);
        SimpleDateFormat newTimeFormat = new SimpleDateFormat(newFormatTime);
        Date startDate = oldTimeFormat.parse(myTimeStart);
        callStartTime = newTimeFormat.format(startDate);

        String myTimeEnd = split1[1].trim();
        Date endDate = oldTimeFormat.parse(myTimeEnd);
        callEndTime = newTimeFormat.format(endDate);

        //Sender Information
        JSONObject sender = invitation.getJSONObject("sender");
        // userName holds Methods.getMaskedName of the sender's name rather than the raw name.
        this.userName = Methods.getMaskedName(sender.getString("name"));
        this.gender = sender.getString("gender");
        // The sender picture URL is nested at picture.picture.thumb.url, and each level must
        // exist.
        JSONObject picture = sender.getJSONObject("picture");
        picture = picture.getJSONObject("picture");
        picture = picture.getJSONObject("thumb");
        String pic_url = picture.getString("url");

        if (pic_url.contains("default")){
            if(gender.equalsIgnoreCase("male")){
                this.userImage = "https://app.example/assets/user-default.jpg";
            }
            else this.userImage = "https://app.example/assets/user-default-female-t.jpg";
        }
        else if (!pic_url.contains("https://")){
            this.userImage = utils.Settings.backendUrl("https://app.example")+pic_url;
        }
        else{
            this.userImage = pic_url;
        }

    }

    public int getInvitationId() {
        return invitationId;
    }

    public void setInvitationId(int invitationId) {
        this.invitationId = invitationId;
    }

    public int getReceiver_user_id() {
        return receiver_user_id;
    }

    public void setReceiver_user_id(int receiver_user_id) {
        this.receiver_user_id = receiver_user_id;
    }

    public int getSender_user_id() {
        return sender_user_id;
    }

    public void setSender_user_id(int sender_user_id) {
        this.sender_user_id = sender_user_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getAccept_flag() {
        return accept_flag;
    }

    public void setAccept_flag(int accept_flag) {
        this.accept_flag = accept_flag;
    }

    public boolean isIs_read() {
        return is_read;
    }

    public void setIs_read(boolean is_read) {
        this.is_read = is_read;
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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
