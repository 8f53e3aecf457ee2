/*
 * Stand-in (not the real backend): the tutor's own profile endpoints of the in-memory replacement
 * for the app's REST server, which cannot be had here. See BackendServer.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Function;

/**
 * A tutor's certificates, employment history and weekly availability, each listed by anyone and
 * added, changed and deleted by the tutor (IjazahApi keeps the ijazahs through the same routes),
 * and the tutor's recitation audio and video. Records, as the lists on User keep them:
 * certificate {"id","title","detail","date" (dd-MM-yyyy)}; employment {"id","employer_name",
 * "from","to" (yyyy-MM-dd; "to" null while "present"),"present"}; availability {"id","day" (the
 * tutor's own weekday, e.g. "Monday"),"start_at","end_at" ("HH:mm", UTC)}. The app sends slot
 * times as the tutor's own "hh:mm a", read in the tutor's time zone on the day of the change. A
 * change is answered as saved at once (no review holds it back); a change to a record that is not
 * (or no longer) there answers 400, which the app takes as "gone".
 */
public class TutorProfileApi
{
    /** Copies the request's values onto a record; adding: the record is new and needs every required value. */
    interface Fields
    {
        void apply(JsonObject record, Request q, boolean adding);
    }

    static final List<String> DAYS = Arrays.asList("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday");

    private final Store store;

    public TutorProfileApi(Store store)
    {
        this.store = store;
    }

    public void routes(BackendServer.Router r)
    {
        records(r, store, "certificates", "Certificate", u -> u.certificates, (o, q, adding) -> texts(o, q, adding, "title", "date", "detail"));
        records(r, store, "employment_history", "Employment history", u -> u.employmentHistory, TutorProfileApi::employment);
        records(r, store, "availability", "Availability", u -> u.availability, TutorProfileApi::slot);
        r.post("/api/v1/tutors/upload_audio_recitation", true, q -> recitation(q, "recitation", true));
        r.post("/api/v1/tutors/upload_video_recitation", true, q -> recitation(q, "recitation_video", false));
    }

    /**
     * Routes one of a tutor's record lists at /api/v1/tutors/{id}/{path}: GET lists it, POST adds,
     * PUT changes and DELETE removes one of the signed-in tutor's own. A change is made on a copy,
     * so a refused one leaves the record as it was; its reply is the record with a "message".
     */
    static void records(BackendServer.Router r, Store store, String path, String noun, Function<User, List<JsonObject>> list, Fields fields)
    {
        String at = "/api/v1/tutors/{id}/" + path;
        r.get(at, true, q -> Reply.ok(json(list.apply(store.tutor(q.var("id"))))));
        r.post(at, true, q -> {
            List<JsonObject> records = list.apply(owner(store, q));
            JsonObject record = new JsonObject();
            record.addProperty("id", store.nextId());
            fields.apply(record, q, true);
            records.add(record);
            return Reply.ok(record);
        });
        r.put(at + "/{recordId}", true, q -> {
            List<JsonObject> records = list.apply(owner(store, q));
            int i = index(records, q.var("recordId"), noun);
            JsonObject record = copy(records.get(i));
            fields.apply(record, q, false);
            records.set(i, record);
            JsonObject reply = copy(record);
            reply.addProperty("message", noun + " updated successfully.");
            return Reply.ok(reply);
        });
        r.delete(at + "/{recordId}", true, q -> {
            List<JsonObject> records = list.apply(owner(store, q));
            records.remove(index(records, q.var("recordId"), noun));
            return Reply.message(200, noun + " deleted successfully.");
        });
    }

    /** The records as a JSON array (empty for none), e.g. for the tutor's profile. */
    static JsonArray json(List<JsonObject> records)
    {
        JsonArray a = new JsonArray();
        for (JsonObject o : records) a.add(o);
        return a;
    }

    /** A copy of a record, whose values are all plain (texts, numbers, booleans, null). */
    private static JsonObject copy(JsonObject record)
    {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : record.entrySet()) c.add(e.getKey(), e.getValue());
        return c;
    }

    private static int index(List<JsonObject> records, String id, String noun)
    {
        for (int i = 0; i < records.size(); i++)
            if (records.get(i).get("id").getAsString().equals(id)) return i;
        throw Reply.fail(400, "This " + noun.toLowerCase(Locale.ROOT) + " no longer exists");
    }

    /** The tutor named in the path, who must be the signed-in user. */
    private static User owner(Store store, Request q)
    {
        User u = store.tutor(q.var("id"));
        if (u != q.user) throw Reply.fail(403, "You can only change your own profile");
        return u;
    }

    /** Copies these texts of the body, trimmed (see text); a "date" must read as dd-MM-yyyy. */
    static void texts(JsonObject record, Request q, boolean adding, String... keys)
    {
        for (String key : keys) {
            String v = text(q, key, adding);
            if (v == null) continue;
            if (key.equals("date")) date(v, "dd-MM-yyyy", "Date");
            record.addProperty(key, v);
        }
    }

    /** The body's text, trimmed; null when a change leaves it out; blank is refused (422) when adding or when given. */
    private static String text(Request q, String key, boolean adding)
    {
        String v = q.text(key);
        if (v != null && !v.trim().isEmpty()) return v.trim();
        if (adding || v != null) throw Reply.fail(422, key.substring(0, 1).toUpperCase(Locale.ROOT) + key.substring(1).replace('_', ' ') + " can't be blank");
        return null;
    }

    /** The date in the server's form, yyyy-MM-dd, from the text in that form or as dd-MM-yyyy. */
    private static String date(String text, String pattern, String field)
    {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setLenient(false);
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(f.parse(text));
        } catch (ParseException e) {
            throw Reply.fail(422, field + " must be " + pattern);
        }
    }

    private static String serverDate(String text, String field)
    {
        return date(text, text.matches("\\d{4}-.*") ? "yyyy-MM-dd" : "dd-MM-yyyy", field);
    }

    /** Employer and "from" required, and "to" unless "present"; "to" must come after "from". */
    private static void employment(JsonObject record, Request q, boolean adding)
    {
        String name = text(q, "employer_name", adding), from = text(q, "from", adding), present = q.text("present"), to = q.text("to");
        if (name != null) record.addProperty("employer_name", name);
        if (from != null) record.addProperty("from", serverDate(from, "From"));
        if (present != null || adding) record.addProperty("present", Boolean.parseBoolean(present));
        if (record.get("present").getAsBoolean()) {
            record.add("to", JsonNull.INSTANCE);
            return;
        }
        if (to != null && !to.trim().isEmpty()) record.addProperty("to", serverDate(to.trim(), "To"));
        if (!record.has("to") || record.get("to").isJsonNull()) throw Reply.fail(422, "To can't be blank");
        if (record.get("to").getAsString().compareTo(record.get("from").getAsString()) <= 0)
            throw Reply.fail(422, "To must be after From");
    }

    /** Day, start and end, all required on every save; the end after the start, where 12:00 AM ends the day. */
    private static void slot(JsonObject record, Request q, boolean adding)
    {
        String day = text(q, "day", true);
        if (!DAYS.contains(day)) throw Reply.fail(422, "Day must be one of " + DAYS);
        LocalTime start = time(text(q, "start_at", true)), end = time(text(q, "end_at", true));
        if (!end.equals(LocalTime.MIDNIGHT) && !end.isAfter(start)) throw Reply.fail(422, "End time must be after start time");
        ZoneId zone = TimeZone.getTimeZone(q.user.timeZone).toZoneId();
        DateTimeFormatter utc = DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneOffset.UTC);
        record.addProperty("day", day);
        record.addProperty("start_at", utc.format(ZonedDateTime.of(LocalDate.now(zone), start, zone)));
        record.addProperty("end_at", utc.format(ZonedDateTime.of(LocalDate.now(zone), end, zone)));
    }

    /** A time of day as "hh:mm a" or "HH:mm". */
    private static LocalTime time(String text)
    {
        try {
            return LocalTime.parse(text.toUpperCase(Locale.ROOT), DateTimeFormatter.ofPattern(text.length() > 5 ? "hh:mm a" : "HH:mm", Locale.US));
        } catch (DateTimeParseException e) {
            throw Reply.fail(422, "Times must be hh:mm a");
        }
    }

    /** Keeps the uploaded file (multipart part `part`) as the tutor's recitation; answers {"recitation_audio_url" or "recitation_video_url": its address}. */
    private Reply recitation(Request q, String part, boolean audio)
    {
        if (q.user.isStudent()) return Reply.error(403, "Only tutors upload recitations");
        Request.Upload file = q.files.get(part);
        if (file == null || file.data.length == 0) return Reply.error(422, "Recitation can't be blank");
        String url = store.baseUrl + store.saveFile(file.fileName, audio ? "audio/mpeg" : "video/mp4", file.data);
        if (audio) q.user.recitationAudioUrl = url;
        else q.user.recitationVideoUrl = url;
        JsonObject reply = new JsonObject();
        reply.addProperty(audio ? "recitation_audio_url" : "recitation_video_url", url);
        return Reply.ok(reply);
    }
}
