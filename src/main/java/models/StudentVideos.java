/*
 * Turns one server JSON object into a list entry, making the URL absolute and deriving the shown
 * date and time from created_at.
 */
package models;

import org.json.JSONException;
import org.json.JSONObject;

import utils.Constant;
import utils.Methods;

/**
 * A recorded classroom video (archive or parental watch): its URL and the date and time it was
 * recorded, formatted for the list.
 */
public class StudentVideos {
    private int videoId;
    private String url;
    private String createdAt;
    private String videoDate;
    private String videoTime;

    public StudentVideos() {
    }

    public StudentVideos(JSONObject jsonObject) throws JSONException {
        // optInt gives 0 when "id" is missing, while a missing "url" or "created_at" throws
        // JSONException.
        videoId = jsonObject.optInt("id");
        url = jsonObject.getString("url");
        // A relative path such as /v/1.mp4 gets the host prepended; a URL already starting with
        // http is kept as is.
        if (!url.startsWith("http")) {
            url = "https://app.example" + url;
        }
        createdAt = jsonObject.getString("created_at");
        // Both values parse created_at with the same server pattern and differ only in the output
        // pattern.
        videoDate = Methods.convertDateToGivenFormatedDate(createdAt, Constant.formateDateServerLong, "dd MMM, yyyy");
        videoTime = Methods.convertDateToGivenFormatedDate(createdAt, Constant.formateDateServerLong, Constant.formateTimeToShow);
    }

    public int getVideoId() {
        return videoId;
    }

    public String getUrl() {
        return url;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getVideoDate() {
        return videoDate;
    }

    public String getVideoTime() {
        return videoTime;
    }
}
