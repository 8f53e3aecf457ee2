/*
 * Lightweight student record made either locally from a name and gender or from a server JSON
 * object. When no real picture is available, the avatar URL is worked out from the gender.
 */
package models;

import org.json.JSONException;
import org.json.JSONObject;

import utils.Methods;

public class DraftStudent{
    private String name;
    private String gender;
    private String time_zone;
    private String image_url;
    private int studentId;

    public DraftStudent() {
    }

    /**
     * Used when there is no server data, so studentId stays 0 and time_zone stays null. A null
     * gender throws NullPointerException.
     */
    public DraftStudent(String name, String gender) {
        this.name = name;
        this.gender = gender;
        this.image_url =gender.equalsIgnoreCase("male") ?"https://app.example/assets/user-default.jpg":"https://app.example/assets/user-default-female-t.jpg";
    }
    public DraftStudent(JSONObject jsonObject) throws JSONException{
        studentId=jsonObject.getInt("id");
        // The stored name is the masked form returned by Methods.getMaskedName, not the raw server
        // name.
        name= Methods.getMaskedName(jsonObject.getString("name"));
        gender =jsonObject.getString("gender");
        this.time_zone=jsonObject.getString("time_zone");
        String image =jsonObject.getJSONObject("picture").getJSONObject("picture").getJSONObject("thumb").getString("url");
        // A thumbnail path containing default falls back to the same gender-based avatar as the
        // two-argument constructor.
        if (image.contains("default")){
            this.image_url=gender.equalsIgnoreCase("male") ?"https://app.example/assets/user-default.jpg":"https://app.example/assets/user-default-female-t.jpg";
        }else {
            this.image_url= image.contains("https://") ? image : utils.Settings.backendUrl("https://app.example")+image;
        }

    }

    public int getStudentId() {
        return studentId;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getTime_zone() {
        return time_zone;
    }

    public String getImage_url() {
        return image_url;
    }
}
