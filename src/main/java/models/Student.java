package models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Student as filled in step by step during sign-up, or as listed in search and recommendation
 * results. Text fields start empty. skills holds the chosen skill ids as JSON array text during
 * sign-up, and the skill names joined with ", " in lists.
 */
public class Student {
    private int studentId;
    private String name = "";
    private String email = "";
    private String password = "";
    private String gender = "";
    private String phone = "";
    private String time_zone = "";
    private String city = "";
    private String country = "";
    private String preferred_gender = "";
    private String preferred_hourly_rate = "";
    private String skills = "";
    /** The skill ids of a listed student, e.g. "1,4", as the tutor's own stored ids are matched against. */
    private String skillIds = "";
    private String languages = "";
    private String image_url = "";
    private boolean messages_enabled;

    public Student() {
    }

    public Student(JSONObject jsonObject) throws JSONException {
        studentId = jsonObject.getInt("id");
        name = jsonObject.getString("name");
        gender = jsonObject.getString("gender");
        time_zone = jsonObject.optString("time_zone");
        city = jsonObject.optString("city");
        country = jsonObject.optString("country");
        preferred_gender = jsonObject.optString("preferred_gender");
        preferred_hourly_rate = jsonObject.optString("preferred_hourly_rate");
        skills = Tutor.joinNames(jsonObject.opt("skills"));
        org.json.JSONArray ids = jsonObject.optJSONArray("skill_ids");
        skillIds = ids != null ? ids.join(",").replace("\"", "") : "";
        languages = Tutor.joinNames(jsonObject.opt("languages"));
        messages_enabled = jsonObject.optBoolean("messages_enabled");
        image_url = Tutor.imageUrl(jsonObject, gender);
    }

    public int getStudentId() {
        return studentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTime_zone() {
        return time_zone;
    }

    public void setTime_zone(String time_zone) {
        this.time_zone = time_zone;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPreferred_gender() {
        return preferred_gender;
    }

    public void setPreferred_gender(String preferred_gender) {
        this.preferred_gender = preferred_gender;
    }

    public String getPreferred_hourly_rate() {
        return preferred_hourly_rate;
    }

    public void setPreferred_hourly_rate(String preferred_hourly_rate) {
        this.preferred_hourly_rate = preferred_hourly_rate;
    }

    public String getSkills() {
        return skills;
    }

    public String getSkillIds() {
        return skillIds;
    }

    public void setSkills(String skills) {
        this.skills = skills;
    }

    public String getLanguages() {
        return languages;
    }

    public String getImage_url() {
        return image_url;
    }

    public boolean isMessages_enabled() {
        return messages_enabled;
    }
}
