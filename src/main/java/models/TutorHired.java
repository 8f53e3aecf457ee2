/*
 * Turns one hired-job JSON record into a flat object. Job fields come from the top level, the
 * other party's profile from "host", call scheduling from "invitation" and rating data from
 * "feedback". The constructor is the only place values are derived; the rest is plain getters and
 * setters. The host block is required and throws on any missing key. The invitation and feedback
 * blocks each sit inside their own catch-all, so a partial record still builds. The host's time
 * zone is read first because the call start is parsed in it.
 */
package models;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class TutorHired {
    private int jobId;
    private String title;
    private String start_time;
    private String end_time;
    private String rate;
    private String otherUserName;
    private int otherUserId;
    private String otherUserImage;
    private String otherUserGender;

    private int invitationId;
    private String status;
    private String created_at;
    private String updated_at;
    private String message;
    private boolean is_read;
    private int accept_flag;
    private String call_time;
    private boolean next_session;
    private String call_date;
    private String callStartTime;
    private String callEndTime;
    /**
     * Epoch milliseconds of the call start. It is boxed, so it stays null when the invitation
     * block fails before reaching its assignment.
     */
    private Long callTimeInMiliSec;

    private boolean haveFeedback;
    private String feedbackID;
    private String feedbackComment;
    private double feedbackRating;

    /**
     * Host's time zone ID, read before the invitation block, which parses the call date and start
     * time in this zone.
     */
    private String time_zone;
    private boolean signed_in;
    private boolean in_call;

    public TutorHired() {
    }

    /**
     * Throws JSONException on any missing top-level or host key. The declared ParseException never
     * escapes, because every parse call sits inside the invitation catch-all.
     */
    public TutorHired(JSONObject jsonObject) throws JSONException, ParseException {
        jobId = jsonObject.getInt("id");
        title = jsonObject.getString("title");
        start_time = jsonObject.getString("start_time");
        end_time = jsonObject.getString("end_time");
        rate = jsonObject.getString("rate");

        JSONObject host = jsonObject.getJSONObject("host");
        otherUserId = host.getInt("id");
        otherUserName = host.getString("name");
        otherUserGender = host.getString("gender");

        time_zone = host.getString("time_zone");
        String tempSignedIn = host.getString("signed_in");
        // A "null" text maps to false without calling getBoolean, which would throw on it. Any
        // other value is decided by getBoolean.
        signed_in = !(tempSignedIn.equals("null")) && host.getBoolean("signed_in");

        String tempInCall = host.getString("in_call");
        in_call = !(tempInCall.equals("null")) && host.getBoolean("in_call");

        JSONObject picture = host.getJSONObject("picture");
        JSONObject tempPicture = picture.getJSONObject("picture");
        JSONObject thumb = tempPicture.getJSONObject("thumb");
        String imageUrl = thumb.getString("url");
        // Any URL containing "default" is swapped for a fixed placeholder. The male one is chosen
        // only for gender "male" in any letter case; every other gender, including an empty one,
        // gets the female one.
        if (imageUrl.contains("default")) {
            if (otherUserGender.equalsIgnoreCase("male")) {
                otherUserImage = "https://app.example/assets/user-default.jpg";
            } else {
                otherUserImage = "https://app.example/assets/user-default-female-t.jpg";
            }
        } else {
            if (!imageUrl.contains("https://"))
                imageUrl = utils.Settings.backendUrl("https://app.example") + imageUrl;
            otherUserImage = imageUrl;
        }

        // Any failure in this block is printed and forces next_session to false. That covers a
        // missing "invitation" object, a missing key or a malformed call_time. Fields assigned
        // before the failing step keep their values, and later ones stay at their defaults.
        try {
            JSONObject jsonObjectInvitation = jsonObject.getJSONObject("invitation");
            invitationId = jsonObjectInvitation.getInt("id");
            status = jsonObjectInvitation.getString("status");
            created_at = jsonObjectInvitation.getString("created_at");
            updated_at = jsonObjectInvitation.getString("updated_at");

            message = jsonObjectInvitation.getString("message");

            is_read = jsonObjectInvitation.getBoolean("is_read");
            accept_flag = jsonObjectInvitation.getInt("accept_flag");
            call_time = jsonObjectInvitation.getString("call_time");
            next_session = jsonObjectInvitation.getBoolean("next_session");

            // call_time looks like "dd-MM-yyyy / HH:mm - HH:mm"
            String[] split = call_time.split("/");
            // Worked example: "25-12-2020 / 14:30 - 15:30" splits on "/" into "25-12-2020 " and "
            // 14:30 - 15:30", so call_date is "25-12-2020". A call_time without "/" makes split[1]
            // throw, which the catch below handles.
            call_date = split[0].trim();
            // Only the time part is split on "-", since the date part also contains dashes. This
            // gives " 14:30 " and " 15:30".
            String[] split2 = split[1].split("-");
            // 24-hour text is reformatted to 12-hour with a marker, so "14:30" becomes "02:30 PM"
            // in an English locale. The pattern below must match this output.
            callStartTime = new SimpleDateFormat("hh:mm a").format(new SimpleDateFormat("HH:mm").parse(split2[0].trim()));
            callEndTime = new SimpleDateFormat("hh:mm a").format(new SimpleDateFormat("HH:mm").parse(split2[1].trim()));

            // The date and the 12-hour start are rejoined, e.g. "25-12-2020 02:30 PM", and read as
            // wall-clock time in the host's zone. The same text therefore yields different epoch
            // values for different zones. TimeZone.getTimeZone falls back to GMT for an unknown
            // ID.
            SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
            sdf1.setTimeZone(TimeZone.getTimeZone(time_zone));
            Date convertedDate = sdf1.parse(call_date + " " + callStartTime);
            long callTime = convertedDate.getTime();
            callTimeInMiliSec = callTime;

        } catch (Exception ex) {
            ex.printStackTrace();
            next_session = false;
        }

        // A missing "feedback" object, or any missing or mistyped key inside it, resets all four
        // feedback fields. As a result, haveFeedback is true only when comment, ID and rating were
        // all read.
        try {
            JSONObject jsonObjectFeedback = jsonObject.getJSONObject("feedback");
            haveFeedback = true;
            feedbackComment = jsonObjectFeedback.getString("comment");
            // The feedback ID is kept as text because it is read with getString, not getInt.
            feedbackID = jsonObjectFeedback.getString("id");
            feedbackRating = jsonObjectFeedback.getDouble("rating");
        } catch (Exception e) {
            haveFeedback = false;
            feedbackComment = "";
            feedbackID = "";
            feedbackRating = 0.0;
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

    public boolean isNext_session() {
        return next_session;
    }

    public void setNext_session(boolean next_session) {
        this.next_session = next_session;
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

    public String getTime_zone() {
        return time_zone;
    }

    public void setTime_zone(String time_zone) {
        this.time_zone = time_zone;
    }

    public String getOtherUserGender() {
        return otherUserGender;
    }

    public void setOtherUserGender(String otherUserGender) {
        this.otherUserGender = otherUserGender;
    }

    public boolean isHaveFeedback() {
        return haveFeedback;
    }

    public void setHaveFeedback(boolean haveFeedback) {
        this.haveFeedback = haveFeedback;
    }

    public String getFeedbackID() {
        return feedbackID;
    }

    public void setFeedbackID(String feedbackID) {
        this.feedbackID = feedbackID;
    }

    public String getFeedbackComment() {
        return feedbackComment;
    }

    public void setFeedbackComment(String feedbackComment) {
        this.feedbackComment = feedbackComment;
    }

    public double getFeedbackRating() {
        return feedbackRating;
    }

    public void setFeedbackRating(double feedbackRating) {
        this.feedbackRating = feedbackRating;
    }
}
