/*
 * Stand-in (not the real backend): the search endpoints of the in-memory replacement for the app's
 * REST server, which cannot be had here. See BackendServer.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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
            if (!any(q, "skills_name_eq_any", User.names(u.skillIds, User.SKILLS)) || !any(q, "languages_name_eq_any", User.names(u.languageIds, User.LANGUAGES))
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

    private boolean tutorFilters(Request q, User u)
    {
        double rate = number(u.rate);
        if (!any(q, "signed_in_eq_any", List.of(String.valueOf(u.signedIn))) || !any(q, "time_zone_eq", List.of(u.timeZone))) return false;
        if ("true".equals(q.query.get("q[ijazahs]")) && u.ijazahs.isEmpty()) return false;
        if (q.query.containsKey("q[rate_gteq]") && rate < number(q.query.get("q[rate_gteq]"))) return false;
        if (q.query.containsKey("q[rate_lteq]") && rate > number(q.query.get("q[rate_lteq]"))) return false;
        List<String> ratings = q.queryAll("q[feedback_ratings_rating_gteq_any][]");
        return ratings.isEmpty() || ratings.stream().anyMatch(r -> store.averageRating(u) >= number(r));
    }

    /** Whether the filter q[key] (one value, or repeated as q[key][]) is absent or names one of the values. */
    private static boolean any(Request q, String key, List<String> values)
    {
        List<String> wanted = q.queryAll("q[" + key + "][]");
        if (q.query.containsKey("q[" + key + "]")) wanted.add(q.query.get("q[" + key + "]"));
        return wanted.isEmpty() || wanted.stream().anyMatch(w -> values.stream().anyMatch(w.trim()::equalsIgnoreCase));
    }

    /**
     * Whether the tutor meets the student's wishes: teaches one of the student's skills, is of the
     * gender the student prefers ("either" or none: any), and asks a rate in the student's range
     * ("5-10"; none: any).
     */
    static boolean matches(User tutor, User student)
    {
        List<String> teaches = User.names(tutor.skillIds, User.SKILLS);
        String gender = student.preferredGender;
        String[] range = student.preferredHourlyRate.split("-");
        double rate = number(tutor.rate);
        return User.names(student.skillIds, User.SKILLS).stream().anyMatch(teaches::contains)
                && (gender.isEmpty() || "either".equalsIgnoreCase(gender) || tutor.gender.equalsIgnoreCase(gender))
                && (range.length != 2 || rate >= number(range[0]) && rate <= number(range[1]));
    }

    /** The account as a search lists it (what models.Tutor and models.Student read). */
    private JsonObject listed(User u)
    {
        JsonObject o = u.publicJson();
        o.addProperty("average_rating", store.averageRating(u));
        return o;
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
