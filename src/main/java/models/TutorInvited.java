/*
 * Builds an invitation from JSON, keeping the receiver's name, gender and picture. It rewrites the
 * call date and times from the receiver's time zone into the sender's. There are no catch blocks,
 * so the constructor throws on any missing key. It also throws on a call_time lacking a "/" or a
 * "-" in its time part. Conversion is handed to Methods.convertTutorTimeZoneToStudentTimeZone. The
 * first element of its result is used as the date and the second as the time.
 */
package models;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

import utils.Methods;

public class TutorInvited {
    private int invitationId;
    private int sender_user_id;
    private int receiver_user_id;
    private String status;
    private String message;
    private int accept_flag;
    private String call_time;
    private String userName;
    private String userImage;
    private String gender;
    private boolean is_read;
    private boolean next_session;

    /**
     * Set first from the raw call_time, then overwritten with the converted date at the end of the
     * constructor.
     */
    private String call_date;
    private String callStartTime;
    private String callEndTime;
    /**
     * The JSON constructor never fills this field, so it holds 0 unless the setter is called.
     */
    private long callTimeInMiliSec;

    public TutorInvited() {

    }

    public TutorInvited(JSONObject jsonObject) throws JSONException, ParseException {
        invitationId = jsonObject.getInt("id");
        receiver_user_id = jsonObject.getInt("receiver_user_id");
        sender_user_id = jsonObject.getInt("sender_user_id");
        status = jsonObject.getString("status");
        message = jsonObject.getString("message");
        accept_flag = jsonObject.getInt("accept_flag");
        is_read = jsonObject.getBoolean("is_read");
        call_time = jsonObject.getString("call_time");
        next_session = jsonObject.getBoolean("next_session");

        JSONObject otherUserJsonObject = jsonObject.getJSONObject("receiver");
        this.userName = otherUserJsonObject.getString("name");
        this.gender = otherUserJsonObject.getString("gender");

        JSONObject picture = otherUserJsonObject.getJSONObject("picture");
        JSONObject tempPicture = picture.getJSONObject("picture");
        JSONObject thumb = tempPicture.getJSONObject("thumb");
        String imageUrl = thumb.getString("url");
        if (imageUrl.contains("default")) {
            if (gender.equalsIgnoreCase("male")) {
                this.userImage = "https://app.example/assets/user-default.jpg";
            } else {
                this.userImage = "https://app.example/assets/user-default-female-t.jpg";
            }
        } else {
            if (!imageUrl.contains("https://"))
                imageUrl = utils.Settings.backendUrl("https://app.example") + imageUrl;
            this.userImage = imageUrl;
        }
        // The receiver zone is the source and the sender zone the target. The "sender" object must
        // exist, or getJSONObject throws.
        String receiver_time_zone = otherUserJsonObject.getString("time_zone");
        String sender_time_zone = jsonObject.getJSONObject("sender").getString("time_zone");

        // For "25-12-2020 / 14:30 - 15:30", call_date becomes "25-12-2020", startTime "14:30" and
        // endTime "15:30". The date part is excluded from the "-" split.
        String[] split = call_time.split("/");
        call_date = split[0].trim();
        String[] split2 = split[1].split("-");
        String startTime = split2[0].trim();
        String endTime = split2[1].trim();

        // Shift the call times from the receiver's time zone into the sender's
        String[] convertedTime = Methods.convertTutorTimeZoneToStudentTimeZone(call_date + " " + startTime, receiver_time_zone, sender_time_zone);
        // The end time is converted separately with the same original date. Only its time element
        // is kept, so call_date comes from the start conversion alone.
        String[] convertedTimeEnd = Methods.convertTutorTimeZoneToStudentTimeZone(call_date + " " + endTime, receiver_time_zone, sender_time_zone);

        // Slashes in the converted date are replaced with dashes, so call_date keeps the same
        // separator as the raw value.
        this.call_date = convertedTime[0].replace("/", "-");
        callStartTime = convertedTime[1];
        callEndTime = convertedTimeEnd[1];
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

    public long getCallTimeInMiliSec() {
        return callTimeInMiliSec;
    }

    public void setCallTimeInMiliSec(long callTimeInMiliSec) {
        this.callTimeInMiliSec = callTimeInMiliSec;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
