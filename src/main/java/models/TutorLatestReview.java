/*
 * Builds one review entry from flat JSON: reviewer ID, name, comment, session title and rating. It
 * also stores a reviewer photo URL, normalised like the other profile pictures. All keys except
 * "rating" are required and throw JSONException when absent.
 */
package models;

import org.json.JSONException;
import org.json.JSONObject;

public class TutorLatestReview {
    private int reviewId;
    private int ratedById;
    private String userName;
    private String userPicture;
    private float rating;
    private String comment;
    private String sessionTitle;

    public TutorLatestReview() {
    }

    public TutorLatestReview(JSONObject jsonObject) throws JSONException {
        this.reviewId = jsonObject.getInt("id");
        this.ratedById = jsonObject.getInt("rated_by_id");
        this.userName = jsonObject.getString("rated_by_name");
        this.comment = jsonObject.getString("comment");
        this.sessionTitle = jsonObject.getString("session_title");
        // A missing or non-numeric rating gives 0.0, and the double is narrowed to float.
        this.rating = (float) jsonObject.optDouble("rating", 0.0);

        String imageUrl = jsonObject.getString("rated_by_photo");
        if (imageUrl.contains("default")) {
            this.userPicture = "https://app.example/assets/user-default.jpg";
        } else {
            if (!imageUrl.contains("https://"))
                imageUrl = utils.Settings.backendUrl("https://app.example") + imageUrl;
            this.userPicture = imageUrl;
        }
    }

    public int getReviewId() {
        return reviewId;
    }

    public void setReviewId(int reviewId) {
        this.reviewId = reviewId;
    }

    public int getRatedById() {
        return ratedById;
    }

    public void setRatedById(int ratedById) {
        this.ratedById = ratedById;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPicture() {
        return userPicture;
    }

    public void setUserPicture(String userPicture) {
        this.userPicture = userPicture;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getSessionTitle() {
        return sessionTitle;
    }

    public void setSessionTitle(String sessionTitle) {
        this.sessionTitle = sessionTitle;
    }
}
