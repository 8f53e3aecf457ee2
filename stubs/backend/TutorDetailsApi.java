/*
 * Stand-in (not the real backend): the endpoints of a tutor's public profile and of booking a
 * lesson, in the in-memory replacement for the app's REST server, which cannot be had here. See
 * BackendServer.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.TextStyle;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A tutor's details as a student sees them (with the ratings, lists and delivered sessions the
 * stand-in holds), whether the student has hired or invited the tutor, abuse reports (one per
 * reporter and user), the tutor's half-hour slots for the student's coming week, and sending an
 * invitation, which the tutor hears of live (event "<tutor id>_invitation" on "dashboard").
 *
 * A tutor's weekly availability record {"id","day","start_at","end_at"} holds times of day in UTC
 * ("HH:mm", as the tutor's own screen reads them) and the weekday as the tutor picked it, in the
 * tutor's time zone; an end at or before the start runs past midnight.
 */
public class TutorDetailsApi
{
    static final long SLOT = 30 * 60 * 1000L, DAY = 24 * 60 * 60 * 1000L;

    private final Store store;
    /** Reporter id -> the ids of the users they reported. */
    private final Map<Integer, Set<Integer>> reports = new HashMap<>();

    public TutorDetailsApi(Store store)
    {
        this.store = store;
    }

    public void routes(BackendServer.Router r)
    {
        r.post("/api/v1/users", true, this::details);
        r.post("/api/v1/students/{id}/invitations/{invitationId}/status", true, this::status);
        r.post("/api/v1/users/{id}/abuse", true, this::report);
        r.post("/api/v1/students/tutor_availabilities", true, this::slots);
        r.post("/api/v1/students/{id}/invitations", true, this::invite);
    }

    /**
     * The tutor's public account with: delivered sessions (the tutor's jobs that are closed or
     * rated) and their average rating, the rating of each skill (the average over the rated jobs
     * that asked for it), the latest review, the certificates, employment history and ijazahs, and
     * whether the asking user has reported the tutor.
     */
    private Reply details(Request q)
    {
        User tutor = store.tutor(q.text("id"));
        JsonObject o = tutor.publicJson();
        JsonArray sessions = new JsonArray(), skills = new JsonArray();
        double[] sums = new double[User.SKILLS.length];
        int[] counts = new int[User.SKILLS.length];
        Store.Job latest = null;
        for (Store.Job j : store.jobs) {
            if (j.tutor != tutor || !j.closed && j.feedback == null) continue;
            sessions.add(j.toJson(true));
            if (j.feedback == null) continue;
            for (int i = 1; i < sums.length; i++) {
                if (!j.invitation.message.contains(User.SKILLS[i])) continue;
                sums[i] += j.feedback.get("rating").getAsDouble();
                counts[i]++;
            }
            if (latest == null || j.feedback.get("id").getAsInt() > latest.feedback.get("id").getAsInt()) latest = j;
        }
        for (JsonElement id : tutor.skillIds) {
            int i = id.getAsInt();
            if (i <= 0 || i >= sums.length) continue;
            JsonObject skill = new JsonObject();
            skill.addProperty("skill_id", i);
            skill.addProperty("rating", counts[i] == 0 ? 0 : sums[i] / counts[i]);
            skills.add(skill);
        }
        o.addProperty("average_rating", store.averageRating(tutor));
        o.addProperty("conducted_sessions", String.valueOf(sessions.size()));
        o.add("delivered_sessions", sessions);
        o.add("skill_ratings", skills);
        if (latest != null) {
            JsonObject review = new JsonObject();
            review.add("id", latest.feedback.get("id"));
            review.addProperty("rated_by_id", latest.student.id);
            review.addProperty("rated_by_name", latest.student.name);
            review.add("comment", latest.feedback.get("comment"));
            review.addProperty("session_title", latest.invitation.message);
            review.add("rating", latest.feedback.get("rating"));
            review.add("rated_by_photo", latest.student.pictureJson().getAsJsonObject("thumb").get("url"));
            o.add("latest_review", review);
        }
        o.add("certifications", list(tutor.certificates));
        o.add("employment_histories", list(tutor.employmentHistory));
        o.add("ijazahs", IjazahApi.list(tutor));
        o.addProperty("reported", reports.getOrDefault(q.user.id, new HashSet<>()).contains(tutor.id));
        return Reply.ok(o);
    }

    private static JsonArray list(Iterable<JsonObject> records)
    {
        JsonArray a = new JsonArray();
        for (JsonObject o : records) a.add(o);
        return a;
    }

    /** {"message": "Pending"} while the student's invitation waits, "Hired" while they have a job together, else "Not hired". */
    private Reply status(Request q)
    {
        q.requireOwn("id");
        User tutor = store.tutor(q.text("tutor_id"));
        for (Store.Invitation i : store.invitations)
            if (i.student == q.user && i.tutor == tutor && "pending".equals(i.status)) return Reply.message(200, "Pending");
        return Reply.message(200, store.openJob(q.user, tutor) != null ? "Hired" : "Not hired");
    }

    private Reply report(Request q)
    {
        q.requireOwn("id");
        User reported = store.userById(q.text("reported_id"));
        if (reported == null) return Reply.error(404, "User not found");
        String reason = q.text("reason");
        if (reason == null || reason.trim().isEmpty()) return Reply.error(422, "Reason can't be blank");
        if (!reports.computeIfAbsent(q.user.id, k -> new HashSet<>()).add(reported.id))
            return Reply.error(422, "You have already reported this user");
        return Reply.message(200, "Thank you. Your report has been sent and will be reviewed.");
    }

    /**
     * The tutor's half-hour slots from now to the end of the asking user's seventh day, in time
     * order: [{"id" (the availability record's), "title": "Available" or "Booked", "start", "end"}],
     * times in UTC. A slot is booked while a pending invitation or a job's standing next lesson
     * covers it.
     */
    private Reply slots(Request q)
    {
        User tutor = store.tutor(q.text("tutor_id"));
        ZoneId viewer = q.user.zone();
        long until = LocalDate.now(viewer).plusDays(7).atStartOfDay(viewer).toInstant().toEpochMilli();
        DateTimeFormatter utc = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
        JsonArray out = new JsonArray();
        for (Map.Entry<Long, Integer> slot : open(tutor, until).entrySet()) {
            long start = slot.getKey();
            JsonObject o = new JsonObject();
            o.addProperty("id", slot.getValue());
            o.addProperty("title", booked(tutor, start, start + SLOT) ? "Booked" : "Available");
            o.addProperty("start", utc.format(Instant.ofEpochMilli(start)));
            o.addProperty("end", utc.format(Instant.ofEpochMilli(start + SLOT)));
            out.add(o);
        }
        return Reply.ok(out);
    }

    /** The starts of the tutor's half-hour slots from now until the given time, with their availability record's id. */
    private static TreeMap<Long, Integer> open(User tutor, long until)
    {
        long now = System.currentTimeMillis();
        ZoneId zone = tutor.zone();
        TreeMap<Long, Integer> slots = new TreeMap<>();
        for (JsonObject a : tutor.availability) {
            LocalTime from = timeOfDay(Request.str(a, "start_at"), zone), to = timeOfDay(Request.str(a, "end_at"), zone);
            LocalDate last = Instant.ofEpochMilli(until).atZone(zone).toLocalDate();
            for (LocalDate d = LocalDate.now(zone).minusDays(1); !d.isAfter(last); d = d.plusDays(1)) {
                if (!d.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US).equalsIgnoreCase(Request.str(a, "day"))) continue;
                long start = d.atTime(from).atZone(zone).toInstant().toEpochMilli(), end = d.atTime(to).atZone(zone).toInstant().toEpochMilli();
                if (end <= start) end += DAY;
                for (; start + SLOT <= end; start += SLOT)
                    if (start >= now && start < until) slots.put(start, a.get("id").getAsInt());
            }
        }
        return slots;
    }

    /** A UTC time of day ("HH:mm", or "hh:mm a") as the tutor's clock shows it today. */
    private static LocalTime timeOfDay(String utc, ZoneId zone)
    {
        return time(utc).atDate(LocalDate.now(ZoneOffset.UTC)).atOffset(ZoneOffset.UTC).atZoneSameInstant(zone).toLocalTime();
    }

    private static LocalTime time(String text)
    {
        String t = text.trim().toUpperCase(Locale.ROOT);
        return LocalTime.parse(t, DateTimeFormatter.ofPattern(t.endsWith("M") ? "hh:mm a" : "H:mm", Locale.US));
    }

    /** Whether a pending invitation to the tutor, or an open job's standing next lesson, overlaps the time. */
    private boolean booked(User tutor, long start, long end)
    {
        for (Store.Invitation i : store.invitations)
            if (i.tutor == tutor && "pending".equals(i.status) && i.start < end && start < i.end) return true;
        for (Store.Job j : store.jobs)
            if (j.tutor == tutor && !j.closed && j.nextSession && j.invitation.start < end && start < j.invitation.end) return true;
        return false;
    }

    /**
     * {"invitation": {"receiver_user_id", "call_time": "dd-MM-yyyy / hh:mm a - hh:mm a" (the
     * student's time zone), "message": the skills}}: every half hour of the lesson must be one of
     * the tutor's open slots.
     */
    private Reply invite(Request q)
    {
        q.requireOwn("id");
        if (!q.user.isStudent()) return Reply.error(403, "Only students invite tutors");
        JsonObject data = Request.obj(q.json, "invitation");
        User tutor = store.tutor(Request.str(data, "receiver_user_id"));
        String skills = Request.str(data, "message");
        if (skills == null || skills.trim().isEmpty()) return Reply.error(422, "Choose at least one skill");
        long[] lesson = lesson(Request.str(data, "call_time"), q.user.zone());
        if (lesson == null) return Reply.error(422, "Call time is invalid");
        TreeMap<Long, Integer> open = open(tutor, lesson[1]);
        for (long s = lesson[0]; s < lesson[1]; s += SLOT)
            if (!open.containsKey(s) || booked(tutor, s, s + SLOT))
                return Reply.error(422, "This time is not available any more. Please choose another time.");
        Store.Invitation invitation = new Store.Invitation(store.nextId(), q.user, tutor, lesson[0], lesson[1], skills.trim(), store.now());
        store.invitations.add(invitation);
        store.trigger("dashboard", tutor.id + "_invitation", invitation.toJson());
        return Reply.ok(invitation.toJson());
    }

    /** The lesson's start and end (epoch milliseconds) from the booking screen's call_time, or null. */
    private static long[] lesson(String callTime, ZoneId zone)
    {
        Matcher m = Pattern.compile("(\\d{2}-\\d{2}-\\d{4}) / (.+?) - (.+)").matcher(callTime == null ? "" : callTime.trim());
        if (!m.matches()) return null;
        try {
            LocalDate day = LocalDate.parse(m.group(1), DateTimeFormatter.ofPattern("dd-MM-yyyy"));
            long start = day.atTime(time(m.group(2))).atZone(zone).toInstant().toEpochMilli();
            long end = day.atTime(time(m.group(3))).atZone(zone).toInstant().toEpochMilli();
            return new long[]{start, end > start ? end : end + DAY};
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
