/*
 * Realm-stored tutor certification keyed by certificationId, holding a title, detail and date,
 * filled either through setters or from one server JSON object.
 */
package models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

public class TutorCertification extends RealmObject {
    @PrimaryKey
    private int certificationId;
    private String title;
    private String detail;
    private String date;

    public TutorCertification() {
    }

    /**
     * All four keys are required, since getInt and getString throw JSONException when a key is
     * missing; the date is kept as the raw server string and is not parsed.
     */
    public TutorCertification(JSONObject certificate) throws JSONException {
        this.certificationId = certificate.getInt("id");
        this.title = certificate.getString("title");
        this.detail = certificate.getString("detail");
        this.date = certificate.getString("date");
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getCertificationId() {
        return certificationId;
    }

    public void setCertificationId(int certificationId) {
        this.certificationId = certificationId;
    }
}
