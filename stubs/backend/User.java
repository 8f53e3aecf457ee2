/*
 * Stand-in (not the real backend): part of the in-memory replacement for the app's REST server,
 * which cannot be had here. See BackendServer.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DateTimeException;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

/** One account, student or tutor, with the profile the app keeps in its AppObj. */
public class User
{
    /** Skill ids as the app sends them ("1".."4"), by index. */
    static final String[] SKILLS = {"", "Recitation", "Arabic", "Hifz", "Tajweed"};
    /** Language ids as the app sends them ("1".."16"), by index, as its arrays name them. */
    static final String[] LANGUAGES = {"", "English", "Arabic", "Urdu", "Hindi", "Bengali", "Punjabi", "Pashto", "Persian", "Turkish",
            "Malay", "Indonesian", "French", "German", "Spanish", "Swahili", "Somali"};

    public final int id;
    public String userType;
    public String email;
    public String password;
    public String name = "", gender = "", phone = "", timeZone = "", city = "", country = "", address = "";
    public String birthDate = "", sect = "", fiqah = "", summary = "", rate = "";
    public String preferredGender = "", preferredHourlyRate = "";
    public JsonArray skillIds = new JsonArray();
    public JsonArray languageIds = new JsonArray();
    public boolean messagesEnabled = true;
    /** Server path of the uploaded picture; null: the default picture. */
    public String picture;
    public String recitationAudioUrl, recitationVideoUrl;
    public boolean confirmed;
    public String confirmationToken, resetPasswordToken;
    public boolean haveIncompleteDetails;
    public boolean signedIn, inCall;
    public String deviceToken;
    public String referralToken;
    /** Left of the free trial call time, as the app reads it: "<n> minutes" or "<n> hours"; every account starts with 30 minutes. */
    public String freeCallTime = "30 minutes";
    /** The student's plan, with the keys models.AppStudentSubscription reads; null: not subscribed. */
    public JsonObject subscription;
    /** The tutor's ijazahs (IjazahApi), in the order added. */
    public final List<JsonObject> ijazahs = new ArrayList<>();
    /**
     * The tutor's own lists, kept by the tutor's profile areas and read by others (a tutor's public
     * details, booking), each record as the tutor's own GET answers it: certificates
     * {"id","title","detail","date" (dd-MM-yyyy)}; employment history {"id","employer_name","from","to"
     * (yyyy-MM-dd, "to" null while "present"),"present"}; weekly availability {"id","day" (the tutor's
     * own weekday),"start_at","end_at" ("HH:mm" in UTC, of that time in the tutor's zone)} (TutorProfileApi).
     */
    public final List<JsonObject> certificates = new ArrayList<>(), employmentHistory = new ArrayList<>(), availability = new ArrayList<>();
    public boolean restricted, moderated, dralavikTested, takenTest, testPassed, isBasicPlan, validTutor;
    public String renewalDate;
    public final String createdAt;

    public User(int id, String userType, String email, String password, String createdAt)
    {
        this.id = id;
        this.userType = userType;
        this.email = email;
        this.password = password;
        this.createdAt = createdAt;
    }

    public boolean isStudent()
    {
        return "student".equals(userType);
    }

    /** {"url":..,"thumb":{"url":..}}; a path with "default" in it when no picture was uploaded. */
    public JsonObject pictureJson()
    {
        String url = picture != null ? picture : "/assets/user-default.jpg";
        JsonObject thumb = new JsonObject();
        thumb.addProperty("url", picture != null ? url : "/assets/user-default-thumb.jpg");
        JsonObject o = new JsonObject();
        o.addProperty("url", url);
        o.add("thumb", thumb);
        return o;
    }

    /** The skills as display text, e.g. "Recitation, Hifz". */
    public String skillNames()
    {
        return String.join(", ", names(skillIds, SKILLS));
    }

    /** The names of the ids (as 1 or "1", ...) by the table, leaving out unknown ids. */
    static List<String> names(JsonArray ids, String[] table)
    {
        List<String> names = new ArrayList<>();
        for (JsonElement e : ids) {
            int i = e.getAsInt();
            if (i > 0 && i < table.length) names.add(table[i]);
        }
        return names;
    }

    /** The account's time zone; UTC when it has none (or one Java does not know). */
    public ZoneId zone()
    {
        try {
            return timeZone.isEmpty() ? ZoneOffset.UTC : ZoneId.of(timeZone);
        } catch (DateTimeException unknown) {
            return ZoneOffset.UTC;
        }
    }

    /**
     * The account as other users see it (a tutor's profile, the classroom lists): no e-mail,
     * tokens or plan, and the picture under "picture" once more, as the app's list models read it.
     */
    public JsonObject publicJson()
    {
        JsonObject o = profileJson(), picture = new JsonObject();
        o.addProperty("languages", String.join(", ", names(languageIds, LANGUAGES)));
        picture.add("picture", pictureJson());
        o.add("picture", picture);
        return o;
    }

    /** What both forms of the account hold. */
    private JsonObject profileJson()
    {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("user_type", userType);
        o.addProperty("name", name);
        o.addProperty("gender", gender);
        o.addProperty("time_zone", timeZone);
        o.addProperty("city", city);
        o.addProperty("country", country);
        o.addProperty("birth_date", birthDate);
        o.addProperty("sect", sect);
        o.addProperty("fiqah", fiqah);
        o.addProperty("summary", summary);
        o.addProperty("rate", rate);
        o.addProperty("preferred_gender", preferredGender);
        o.addProperty("preferred_hourly_rate", preferredHourlyRate);
        o.add("skill_ids", skillIds);
        o.addProperty("skills", skillNames());
        o.add("language_ids", languageIds);
        o.addProperty("messages_enabled", messagesEnabled);
        o.addProperty("recitation_audio_url", recitationAudioUrl);
        o.addProperty("recitation_video_url", recitationVideoUrl);
        o.addProperty("signed_in", signedIn);
        o.addProperty("in_call", inCall);
        o.addProperty("dralavik_tested", dralavikTested);
        return o;
    }

    /** The account as its owner gets it (login, sign-up, basic_info), without the areas' parts. */
    JsonObject toJson()
    {
        JsonObject o = profileJson();
        o.addProperty("email", email);
        o.addProperty("phone", phone);
        o.addProperty("address", address);
        o.add("picture", pictureJson());
        o.addProperty("confirmed", confirmed);
        o.addProperty("have_incomplete_details", haveIncompleteDetails);
        o.addProperty("referral_token", referralToken);
        o.addProperty("free_call_time", freeCallTime);
        o.add("subscription", subscription);
        o.addProperty("restricted", restricted);
        o.addProperty("moderated", moderated);
        o.addProperty("taken_test", takenTest);
        o.addProperty("test_passed", testPassed);
        o.addProperty("is_basic_plan", isBasicPlan);
        o.addProperty("valid_tutor", validTutor);
        o.addProperty("renewal_date", renewalDate);
        o.addProperty("created_at", createdAt);
        return o;
    }
}
