/*
 * Stand-in (not the real backend): the search endpoints of the in-memory replacement for the app's
 * REST server, which cannot be had here. See BackendServer.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Tutors (for a student) and students (for a tutor) among the confirmed accounts, by the query the
 * app builds: the name (q[name_cont]) and the saved filters (skills, languages, gender, country;
 * for tutors also presence, rating, time zone, ijazahs and the rate range; for students
 * q[matching_students] and q[instant_notification], the students whose wishes the tutor meets),
 * each applied when present. A list-valued filter keeps a user who has any of its values. Answers a page of PER_PAGE as
 * {"next_page": the same search's next page, or null, "results": [...]}.
 */
public class SearchApi
{
    static final int PER_PAGE = 10;
    /** Language ids as the app sends them ("1".."16"), by index, with the names it shows. */
    static final String[] LANGUAGES = {"", "English", "Arabic", "Urdu", "Hindi", "Bengali", "Punjabi", "Pashto", "Persian",
            "Turkish", "Malay", "Indonesian", "French", "German", "Spanish", "Swahili", "Somali"};

    private final Store store;

    public SearchApi(Store store)
    {
        this.store = store;
    }

    public void routes(BackendServer.Router r)
    {
        r.get("/api/v1/tutors/search", true, q -> search(q, "tutor"));
        r.get("/api/v1/students/search", true, q -> search(q, "student"));
    }

    private Reply search(Request q, String type)
    {
        String name = q.query.get("q[name_cont]");
        List<User> found = new ArrayList<>();
        for (User u : store.users.values()) {
            if (!type.equals(u.userType) || !u.confirmed) continue;
            if (name != null && !u.name.toLowerCase(Locale.ROOT).contains(name.trim().toLowerCase(Locale.ROOT))) continue;
            if (!any(q, "skills_name_eq_any", names(u.skillIds, User.SKILLS)) || !any(q, "languages_name_eq_any", names(u.languageIds, LANGUAGES))
                    || !any(q, "gender_eq_any", List.of(u.gender)) || !any(q, "country_eq", List.of(u.country))) continue;
            if (!(u.isStudent() ? studentFilters(q, u) : tutorFilters(q, u))) continue;
            found.add(u);
        }
        int page = q.query.containsKey("page") ? Integer.parseInt(q.query.get("page")) : 1;
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * PER_PAGE; i < Math.min(found.size(), page * PER_PAGE); i++) results.add(listed(found.get(i)));
        JsonObject reply = new JsonObject();
        String query = q.rawQuery().replaceAll("(^|&)page=\\d+", "");
        reply.addProperty("next_page", found.size() > page * PER_PAGE ? q.path + "?" + query + (query.isEmpty() || query.endsWith("&") ? "" : "&") + "page=" + (page + 1) : null);
        reply.add("results", results);
        return Reply.ok(reply);
    }

    private static boolean studentFilters(Request q, User student)
    {
        boolean matching = "true".equals(q.query.get("q[matching_students]")) || "true".equals(q.query.get("q[instant_notification]"));
        return !matching || matches(q.user, student);
    }

    private static boolean tutorFilters(Request q, User u)
    {
        double rate = number(u.rate);
        if (!any(q, "signed_in_eq_any", List.of(String.valueOf(u.signedIn))) || !any(q, "time_zone_eq", List.of(u.timeZone))) return false;
        if ("true".equals(q.query.get("q[ijazahs]")) && u.ijazahs.isEmpty()) return false;
        if (q.query.containsKey("q[rate_gteq]") && rate < number(q.query.get("q[rate_gteq]"))) return false;
        if (q.query.containsKey("q[rate_lteq]") && rate > number(q.query.get("q[rate_lteq]"))) return false;
        List<String> ratings = q.queryAll("q[feedback_ratings_rating_gteq_any][]");
        return ratings.isEmpty() || ratings.stream().anyMatch(r -> u.averageRating >= number(r));
    }

    /** Whether the filter q[key] (one value, or repeated as q[key][]) is absent or names one of the values. */
    private static boolean any(Request q, String key, List<String> values)
    {
        List<String> wanted = q.queryAll("q[" + key + "][]");
        if (q.query.containsKey("q[" + key + "]")) wanted.add(q.query.get("q[" + key + "]"));
        return wanted.isEmpty() || wanted.stream().anyMatch(w -> values.stream().anyMatch(w.trim()::equalsIgnoreCase));
    }

    /**
     * Whether the tutor meets the student's wishes: teaches one of the student's skills, and is of
     * the gender the student prefers ("either": any).
     */
    static boolean matches(User tutor, User student)
    {
        List<String> teaches = names(tutor.skillIds, User.SKILLS);
        return names(student.skillIds, User.SKILLS).stream().anyMatch(teaches::contains)
                && ("either".equalsIgnoreCase(student.preferredGender) || tutor.gender.equalsIgnoreCase(student.preferredGender));
    }

    /** The account as a search lists it (what models.Tutor and models.Student read). */
    static JsonObject listed(User u)
    {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("user_type", u.userType);
        o.addProperty("name", u.name);
        o.addProperty("gender", u.gender);
        o.addProperty("city", u.city);
        o.addProperty("country", u.country);
        o.addProperty("time_zone", u.timeZone);
        o.addProperty("fiqah", u.fiqah);
        o.addProperty("summary", u.summary);
        o.addProperty("rate", u.rate);
        o.addProperty("birth_date", u.birthDate);
        o.addProperty("preferred_gender", u.preferredGender);
        o.addProperty("preferred_hourly_rate", u.preferredHourlyRate);
        o.add("skill_ids", u.skillIds);
        o.add("skills", array(names(u.skillIds, User.SKILLS)));
        o.add("languages", array(names(u.languageIds, LANGUAGES)));
        o.addProperty("messages_enabled", u.messagesEnabled);
        o.addProperty("signed_in", u.signedIn);
        o.addProperty("in_call", u.inCall);
        o.addProperty("dralavik_tested", u.dralavikTested);
        o.addProperty("average_rating", u.averageRating);
        o.addProperty("recitation_audio_url", u.recitationAudioUrl);
        o.addProperty("recitation_video_url", u.recitationVideoUrl);
        JsonObject picture = new JsonObject();
        picture.add("picture", u.pictureJson());
        o.add("picture", picture);
        return o;
    }

    /** The names of the ids (as "1", "2", ...) by the table, leaving out unknown ids. */
    static List<String> names(JsonArray ids, String[] table)
    {
        List<String> names = new ArrayList<>();
        for (JsonElement e : ids) {
            int i = (int) number(e.getAsString());
            if (i > 0 && i < table.length) names.add(table[i]);
        }
        return names;
    }

    private static JsonArray array(List<String> values)
    {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(new JsonPrimitive(v));
        return a;
    }

    private static double number(String s)
    {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException notANumber) {
            return 0;
        }
    }
}
