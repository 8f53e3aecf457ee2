/*
 * Maps one JSON record to a Realm object keyed by ijazahId. It copies the ID, owner user ID,
 * title, date, detail and document URL exactly as received, with no reformatting or defaults.
 * Every key is required, so a single missing or mistyped one makes the constructor throw
 * JSONException.
 */
package models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

public class TutorIjazah extends RealmObject {
    /**
     * Primary key, so Realm requires it to be unique across stored rows. It is filled from the
     * JSON "id".
     */
    @PrimaryKey
    private int ijazahId;
    private int user_id;
    private String title;
    private String date;
    private String detail;
    private String ijazah_document_url;

    /**
     * Empty constructor that Realm needs in order to create instances before filling their fields.
     */
    public TutorIjazah() {
    }

    public TutorIjazah(JSONObject jsonObject) throws JSONException {
        this.ijazahId = jsonObject.getInt("id");
        this.user_id = jsonObject.getInt("user_id");
        this.title = jsonObject.getString("title");
        // The date string is stored exactly as received, unlike the history model, which rewrites
        // its dates into another pattern.
        this.date = jsonObject.getString("date");
        this.detail = jsonObject.getString("detail");
        this.ijazah_document_url = jsonObject.getString("ijazah_document_url");
    }

    public int getIjazahId() {
        return ijazahId;
    }

    public void setIjazahId(int ijazahId) {
        this.ijazahId = ijazahId;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getIjazah_document_url() {
        return ijazah_document_url;
    }

    public void setIjazah_document_url(String ijazah_document_url) {
        this.ijazah_document_url = ijazah_document_url;
    }
}
