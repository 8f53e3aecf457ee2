package models;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tutor as listed in search and recommendation results and shown on the tutor profile. id, name and
 * gender are required; the other keys fall back to empty text, 0 or false.
 */
public class Tutor {
    private int tutorId;
    private String name;
    private String gender;
    private String image_url;
    private String city;
    private String country;
    private String fiqah;
    private String languages;
    private String skills;
    /**
     * The skill ids as JSON array text, e.g. [1,4], so callers can test for an id with contains().
     */
    private String skillsArray;
    private String summary;
    private String time_zone;
    private String rate;
    private String birth_date;
    private float average_rating;
    private String conducted_sessions;
    private String recitation_audio_url;
    private String recitation_video_url;
    private boolean in_call;
    private boolean signed_in;
    private boolean dralavik_tested;

    public Tutor() {
    }

    public Tutor(JSONObject jsonObject) throws JSONException {
        tutorId = jsonObject.getInt("id");
        name = jsonObject.getString("name");
        gender = jsonObject.getString("gender");
        city = jsonObject.optString("city");
        country = jsonObject.optString("country");
        fiqah = jsonObject.optString("fiqah");
        languages = joinNames(jsonObject.opt("languages"));
        skills = joinNames(jsonObject.opt("skills"));
        JSONArray skillIds = jsonObject.optJSONArray("skill_ids");
        skillsArray = skillIds != null ? skillIds.toString() : "";
        summary = jsonObject.optString("summary");
        time_zone = jsonObject.optString("time_zone");
        rate = jsonObject.optString("rate");
        birth_date = jsonObject.optString("birth_date");
        average_rating = (float) jsonObject.optDouble("average_rating", 0.0);
        conducted_sessions = jsonObject.optString("conducted_sessions", "0");
        // A null URL reads as the text "null", which the profile screen checks for.
        recitation_audio_url = jsonObject.optString("recitation_audio_url");
        recitation_video_url = jsonObject.optString("recitation_video_url");
        in_call = jsonObject.optBoolean("in_call");
        signed_in = jsonObject.optBoolean("signed_in");
        dralavik_tested = jsonObject.optBoolean("dralavik_tested");
        image_url = imageUrl(jsonObject, gender);
    }

    /**
     * The thumb URL under picture.picture.thumb.url. Server default pictures are swapped for the
     * gender placeholder, and relative paths get the app host.
     */
    static String imageUrl(JSONObject jsonObject, String gender) throws JSONException {
        String image = jsonObject.getJSONObject("picture").getJSONObject("picture").getJSONObject("thumb").getString("url");
        if (image.contains("default")) {
            return gender.equalsIgnoreCase("male") ? "https://app.example/assets/user-default.jpg" : "https://app.example/assets/user-default-female-t.jpg";
        }
        return image.contains("https://") ? image : utils.Settings.backendUrl("https://app.example") + image;
    }

    /**
     * Display text for a list value: an array of names (or of objects with a "name") joined with
     * ", ", or the text itself.
     */
    static String joinNames(Object value) {
        if (value == null || value == JSONObject.NULL) {
            return "";
        }
        if (!(value instanceof JSONArray)) {
            return value.toString();
        }
        JSONArray array = (JSONArray) value;
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < array.length(); i++) {
            Object item = array.opt(i);
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(item instanceof JSONObject ? ((JSONObject) item).optString("name") : String.valueOf(item));
        }
        return text.toString();
    }

    public int getTutorId() {
        return tutorId;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getFiqah() {
        return fiqah;
    }

    public String getLanguages() {
        return languages;
    }

    public String getSkills() {
        return skills;
    }

    public String getSkillsArray() {
        return skillsArray;
    }

    public String getSummary() {
        return summary;
    }

    public String getTime_zone() {
        return time_zone;
    }

    public String getRate() {
        return rate;
    }

    public String getBirth_date() {
        return birth_date;
    }

    public float getAverage_rating() {
        return average_rating;
    }

    public String getConducted_sessions() {
        return conducted_sessions;
    }

    public String getRecitation_audio_url() {
        return recitation_audio_url;
    }

    public String getRecitation_video_url() {
        return recitation_video_url;
    }

    public boolean isIn_call() {
        return in_call;
    }

    public void setIn_call(boolean in_call) {
        this.in_call = in_call;
    }

    public boolean isSigned_in() {
        return signed_in;
    }

    public void setSigned_in(boolean signed_in) {
        this.signed_in = signed_in;
    }

    public boolean isDralavik_tested() {
        return dralavik_tested;
    }
}
