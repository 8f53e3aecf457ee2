/*
 * Stand-in (not the real backend): the One-Click Mail endpoints of the in-memory replacement for
 * the app's REST server, which cannot be had here. See BackendServer.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * For a tutor who holds the One-Click Mail plan (User.isBasicPlan; else 403): the students matched
 * on one of the last seven days, i.e. those who signed up that day (UTC) and whose wishes the tutor
 * meets (SearchApi.matches: a skill, the gender, the rate range); and the draft message.
 * Saving the draft mails it to the students matched on the chosen day; with "save_for_future" it
 * stays the draft for the following days, else the draft is cleared.
 */
public class OneClickMailApi
{
    private static final long DAY = 24 * 3600;

    private final Store store;
    /** Each tutor's kept draft: {"message","save_for_future"}. */
    private final Map<Integer, JsonObject> drafts = new HashMap<>();

    public OneClickMailApi(Store store)
    {
        this.store = store;
    }

    public void routes(BackendServer.Router r)
    {
        r.get("/api/v1/tutors/draft_message", true, q -> Reply.ok(drafts.getOrDefault(holder(q).id, draft("", false))));
        r.post("/api/v1/tutors/save_draft_message", true, this::saveDraft);
        r.get("/api/v1/tutors/get_match_students", true, q -> {
            JsonArray a = new JsonArray();
            for (User s : matched(holder(q), day(q.query.get("date")))) {
                JsonObject o = new JsonObject(), picture = new JsonObject();
                o.addProperty("id", s.id);
                o.addProperty("name", s.name);
                o.addProperty("gender", s.gender);
                o.addProperty("time_zone", s.timeZone);
                picture.add("picture", s.pictureJson());
                o.add("picture", picture);
                a.add(o);
            }
            return Reply.ok(a);
        });
    }

    /** body {"date": seconds,"message","save_for_future"}. */
    private Reply saveDraft(Request q)
    {
        User tutor = holder(q);
        String message = q.text("message");
        if (message == null || message.trim().isEmpty()) throw Reply.fail(422, "Message can't be blank");
        boolean keep = "true".equals(q.text("save_for_future"));
        List<User> students = matched(tutor, day(q.text("date")));
        for (User s : students) store.mail(s.email, "A message from your matched tutor " + tutor.name, message.trim(), null);
        drafts.put(tutor.id, draft(keep ? message.trim() : "", keep));
        return Reply.message(200, "Your message was mailed to " + students.size() + " matched students.");
    }

    private static JsonObject draft(String message, boolean keep)
    {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.addProperty("save_for_future", keep);
        return o;
    }

    /** The UTC day (yyyy-MM-dd) of a time in seconds, which must fall in the last seven days. */
    private static String day(String seconds)
    {
        long now = System.currentTimeMillis() / 1000, t = seconds != null && seconds.matches("\\d{1,12}") ? Long.parseLong(seconds) : -1;
        if (t < now - 7 * DAY || t > now + 3600) throw Reply.fail(422, "Choose one of the last seven days");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(t * 1000));
    }

    private List<User> matched(User tutor, String day)
    {
        List<User> list = new ArrayList<>();
        for (User s : store.users.values()) {
            if (s.isStudent() && s.createdAt.startsWith(day) && SearchApi.matches(tutor, s)) list.add(s);
        }
        return list;
    }

    private static User holder(Request q)
    {
        if (q.user.isStudent() || !q.user.isBasicPlan) throw Reply.fail(403, "One-Click Mail is for tutors who hold its plan");
        return q.user;
    }
}
