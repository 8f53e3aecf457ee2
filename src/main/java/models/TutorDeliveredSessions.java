package models;

import org.json.JSONException;
import org.json.JSONObject;

import utils.Constant;
import utils.Methods;

/**
 * A session the tutor delivered, shown as a feedback row on the tutor profile: title, the student's
 * rating and comment, and the start date split into day-month and year.
 */
public class TutorDeliveredSessions {
    private int sessionId;
    private String title;
    private float rating;
    private String comment;
    private String startDate;
    private String startYear;

    public TutorDeliveredSessions() {
    }

    public TutorDeliveredSessions(JSONObject jsonObject) throws JSONException {
        sessionId = jsonObject.optInt("id");
        title = jsonObject.getString("title");
        // The rating and comment sit in a "feedback" object when there is one, else on the session.
        JSONObject feedback = jsonObject.optJSONObject("feedback");
        if (feedback == null) {
            feedback = jsonObject;
        }
        rating = (float) feedback.optDouble("rating", 0.0);
        comment = feedback.optString("comment");
        String startTime = jsonObject.getString("start_time");
        startDate = Methods.convertDateToGivenFormatedDate(startTime, Constant.formateDateServerLong, "dd MMM");
        startYear = Methods.convertDateToGivenFormatedDate(startTime, Constant.formateDateServerLong, "yyyy");
    }

    public int getSessionId() {
        return sessionId;
    }

    public String getTitle() {
        return title;
    }

    public float getRating() {
        return rating;
    }

    public String getComment() {
        return comment;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartYear() {
        return startYear;
    }
}
