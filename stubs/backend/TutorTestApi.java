/*
 * Stand-in (not the real backend): the tutor evaluation-test endpoints of the in-memory replacement
 * for the app's REST server, and a small stand-in for the outside pre-evaluation test site, neither
 * of which can be had here. See BackendServer.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The tutor's evaluation test: the pre-evaluation page (a short graded quiz) records the result
 * of each attempt, "evaluation-test-status" reports the latest one, the app records it on the
 * account with evaluation_test_pass / _fail, and a tutor who passed gives a Skype id and a speed
 * test link (speed_test, read back by get_speed_test).
 */
public class TutorTestApi
{
    /** Questions, their choices, and the index of each right answer. */
    static final String[][] QUESTIONS = {
            {"How many letters has the Arabic alphabet?", "26", "28", "29", "30"},
            {"Which rule applies when a noon saakinah is followed by the letter ba?", "Idgham", "Ikhfa", "Iqlab", "Izhar"},
            {"How many surahs has the Quran?", "110", "112", "114", "116"},
            {"Which surah opens the Quran?", "Al-Baqarah", "Al-Fatihah", "Al-Ikhlas", "An-Nas"},
            {"Which letters are the letters of qalqalah?", "qaf, ta, ba, jeem, dal", "meem, noon", "alif, waw, ya", "ha, kha, ayn, ghayn"},
    };
    static final int[] ANSWERS = {1, 2, 2, 1, 0};
    static final int PASS_MARK = 4;

    private final Store store;
    /** The latest pre-evaluation result of each tutor: "passed" or "failed". */
    private final Map<Integer, String> results = new HashMap<>();
    private final Map<Integer, String> skypeIds = new HashMap<>();
    private final Map<Integer, String> speedTestUrls = new HashMap<>();

    public TutorTestApi(Store store)
    {
        this.store = store;
    }

    public void routes(BackendServer.Router r)
    {
        r.get("/api/v1/tutors/test_status", true, this::testStatus);
        r.get("/evaluation-test-status", true, q -> {
            JsonObject o = new JsonObject();
            o.addProperty("status", results.getOrDefault(tutor(q.user).id, "pending"));
            return Reply.ok(o);
        });
        r.put("/api/v1/tutors/evaluation_test_pass", true, q -> record(q, true));
        r.put("/api/v1/tutors/evaluation_test_fail", true, q -> record(q, false));
        r.post("/api/v1/tutors/speed_test", true, this::saveSpeedTest);
        r.get("/api/v1/tutors/get_speed_test", true, q -> {
            User u = tutor(q.user);
            JsonObject o = new JsonObject();
            o.addProperty("skype_id", skypeIds.getOrDefault(u.id, ""));
            o.addProperty("speed_test_url", speedTestUrls.getOrDefault(u.id, ""));
            return Reply.ok(o);
        });
        // The pre-evaluation site: the app opens /tutor-pre-evaluation/<user id> in a web view.
        r.get("/tutor-pre-evaluation/{id}", false, this::testPage);
        r.post("/evaluation-test/{id}", false, this::gradeTest);
    }

    private Reply testStatus(Request q)
    {
        User u = tutor(q.user);
        JsonObject o = new JsonObject();
        o.addProperty("taken_test", u.takenTest);
        o.addProperty("test_passed", u.testPassed);
        return Reply.ok(o);
    }

    /** Records the result on the account; it must be the result of the latest attempt. */
    private Reply record(Request q, boolean passed)
    {
        User u = tutor(q.user);
        if (!(passed ? "passed" : "failed").equals(results.get(u.id)))
            return Reply.error(422, "No " + (passed ? "passed" : "failed") + " evaluation test to record");
        u.takenTest = true;
        u.testPassed = passed;
        JsonObject o = new JsonObject();
        o.addProperty("message", passed ? "Test passed." : "Test failed.");
        o.addProperty("taken_test", true);
        o.addProperty("test_passed", passed);
        return Reply.ok(o);
    }

    private Reply saveSpeedTest(Request q)
    {
        User u = tutor(q.user);
        if (!u.testPassed) return Reply.error(422, "Pass the evaluation test first");
        String skypeId = q.text("skype_id"), url = q.text("speed_test_url");
        if (skypeId == null || skypeId.trim().isEmpty()) return Reply.error(422, "Skype id can't be blank");
        if (url == null || !url.trim().matches("(?i)(https?://)?[^\\s/]+\\.[^\\s]+")) return Reply.error(422, "Speed test url is invalid");
        skypeIds.put(u.id, skypeId.trim());
        speedTestUrls.put(u.id, url.trim());
        return Reply.message(200, "Your details have been saved.");
    }

    private Reply testPage(Request q)
    {
        User u = store.tutor(q.var("id"));
        StringBuilder form = new StringBuilder("<p>Answer the questions, " + u.name + ". You pass with " + PASS_MARK + " right answers of "
                + QUESTIONS.length + ".</p><form method=\"post\" action=\"/evaluation-test/" + u.id + "\">");
        for (int i = 0; i < QUESTIONS.length; i++) {
            form.append("<p>").append(i + 1).append(". ").append(QUESTIONS[i][0]).append("<br>");
            for (int c = 1; c < QUESTIONS[i].length; c++)
                form.append("<label><input type=\"radio\" name=\"q").append(i).append("\" value=\"").append(c - 1).append("\"> ")
                        .append(QUESTIONS[i][c]).append("</label><br>");
            form.append("</p>");
        }
        return Reply.html(200, "Tutor Pre-Evaluation", form.append("<p><button type=\"submit\">Submit</button></p></form>").toString());
    }

    private Reply gradeTest(Request q)
    {
        User u = store.tutor(q.var("id"));
        int right = 0;
        for (int i = 0; i < QUESTIONS.length; i++)
            if (String.valueOf(ANSWERS[i]).equals(q.fields.get("q" + i))) right++;
        boolean passed = right >= PASS_MARK;
        results.put(u.id, passed ? "passed" : "failed");
        return Reply.html(200, passed ? "Test passed" : "Test not passed", "<p>You answered " + right + " of " + QUESTIONS.length
                + " questions right. " + (passed ? "Alhamdulillah, you passed." : "You need " + PASS_MARK + " to pass.") + "</p>");
    }

    private static User tutor(User u)
    {
        if (u.isStudent()) throw Reply.fail(403, "Only tutors take the evaluation test");
        return u;
    }
}
