/*
 * Stand-in (not the real backend): the call history (billing hours) and video archive endpoints
 * of the in-memory replacement for the app's REST server, which cannot be had here. See
 * BackendServer.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.HashMap;
import java.util.Map;

/**
 * What the ended calls (Store.calls) leave behind. The billing hours: a user's calls as student or
 * tutor between two dates (in the user's time zone), one record per job, each call billed at the
 * job's rate for its time (a free call costs nothing); the student marks a call paid, the tutor
 * marks its payment received, one by one or all of a job's calls in the dates. The recordings: the
 * student's lesson recordings, and the parental-watch ones of one week (Monday to Sunday), each
 * played from a file this server keeps (recording.mp4 beside this class, a placeholder: one second
 * of a plain colour).
 */
public class CallHistoryApi
{
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("MMM dd, yyyy"), TIME = DateTimeFormatter.ofPattern("hh:mm a"),
            SERVER_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private final Store store;
    private final byte[] video;
    /** Where each recording is served, by archive id. */
    private final Map<String, String> urls = new HashMap<>();

    public CallHistoryApi(Store store)
    {
        this.store = store;
        try (InputStream in = CallHistoryApi.class.getResourceAsStream("recording.mp4")) {
            video = in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void routes(BackendServer.Router r)
    {
        r.post("/api/v1/users/call_history", true, this::history);
        r.post("/api/v1/users/{id}/call_logs/single_update_call_payment", true, q -> mark(q, q.text("call_id"), null, null, q.text("is_paid")));
        r.post("/api/v1/users/{id}/call_logs/bulk_update_call_payment", true, q -> mark(q, null, q.text("start_date"), q.text("end_date"), q.text("all_paid")));
        r.get("/api/v1/students/{id}/video_archives/archive_videos", true, q -> videos(q, "archive_videos", "ondemand", 0, Long.MAX_VALUE));
        r.post("/api/v1/students/{id}/video_archives/parental_watch_videos", true, this::parentalWatch);
    }

    /** Whether the call ended and was held on a day from..to (yyyy-MM-dd, either null for no bound) in the zone. */
    private static boolean within(Store.Call call, String from, String to, ZoneId zone)
    {
        if (!"ended".equals(call.status)) return false;
        LocalDate day = Instant.ofEpochMilli(call.start).atZone(zone).toLocalDate();
        return (from == null || !day.isBefore(LocalDate.parse(from))) && (to == null || !day.isAfter(LocalDate.parse(to)));
    }

    /** {"start_date","end_date"}: [{"id","title","calls_with":{..,"rate"},"calls":[{"id","amount","date","start_time","end_time","time_logged","is_free","is_paid","is_payment_received"}]}]. */
    private Reply history(Request q)
    {
        Map<Store.Job, JsonObject> records = new HashMap<>();
        JsonArray list = new JsonArray();
        ZoneId zone = q.user.zone();
        for (Store.Call c : store.calls) {
            Store.Job job = c.job;
            if (job.student != q.user && job.tutor != q.user || !within(c, q.text("start_date"), q.text("end_date"), zone)) continue;
            JsonObject record = records.computeIfAbsent(job, k -> {
                JsonObject o = new JsonObject(), with = (job.student == q.user ? job.tutor : job.student).publicJson();
                with.addProperty("rate", job.rate);
                o.addProperty("id", job.id);
                o.addProperty("title", job.invitation.message);
                o.add("calls_with", with);
                o.add("calls", new JsonArray());
                list.add(o);
                return o;
            });
            JsonObject call = new JsonObject();
            long s = c.seconds();
            call.addProperty("id", c.id);
            call.addProperty("amount", c.free || job.rate.isEmpty() ? 0 : Math.round(s * Double.parseDouble(job.rate) / 36) / 100.0);
            call.addProperty("date", DATE.format(Instant.ofEpochMilli(c.start).atZone(zone)));
            call.addProperty("start_time", TIME.format(Instant.ofEpochMilli(c.start).atZone(zone)));
            call.addProperty("end_time", TIME.format(Instant.ofEpochMilli(c.end).atZone(zone)));
            call.addProperty("time_logged", String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
            call.addProperty("is_free", c.free);
            call.addProperty("is_paid", c.paid);
            call.addProperty("is_payment_received", c.paymentReceived);
            record.getAsJsonArray("calls").add(call);
        }
        return Reply.ok(list);
    }

    /**
     * Sets the user's mark (paid, for the job's student; payment received, for its tutor, who sends
     * it as "is_paid" too) on the call with this id, or else on all the ended calls of the job
     * "session_id" within the dates.
     */
    private Reply mark(Request q, String callId, String from, String to, String value)
    {
        q.requireOwn("id");
        boolean marked = false, set = Boolean.parseBoolean(value);
        for (Store.Call c : store.calls) {
            Store.Job job = c.job;
            boolean chosen = callId != null ? String.valueOf(c.id).equals(callId) && "ended".equals(c.status)
                    : String.valueOf(job.id).equals(q.text("session_id")) && within(c, from, to, q.user.zone());
            if (!chosen || job.student != q.user && job.tutor != q.user) continue;
            if (job.student == q.user) c.paid = set;
            else c.paymentReceived = set;
            marked = true;
        }
        return marked ? Reply.message(200, "Payment status updated.") : Reply.error(404, "No such session");
    }

    /** {"week"}: the parental-watch recordings of the week that many weeks from this one (-1: the last). */
    private Reply parentalWatch(Request q)
    {
        ZoneId zone = q.user.zone();
        LocalDate monday = LocalDate.now(zone).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).plusWeeks(Long.parseLong(q.text("week")));
        long from = monday.atStartOfDay(zone).toInstant().toEpochMilli();
        return videos(q, "parental_watch_videos", "parental", from, monday.plusWeeks(1).atStartOfDay(zone).toInstant().toEpochMilli());
    }

    /** {key:[{"id","url","created_at"}]}: the student's finished recordings of the type started in [from, to). */
    private Reply videos(Request q, String key, String type, long from, long to)
    {
        q.requireOwn("id");
        JsonArray list = new JsonArray();
        for (Store.Call c : store.calls)
            for (JsonObject recording : c.recordings) {
                long started = recording.get("started_at").getAsLong();
                String archive = recording.get("archive_id").getAsString();
                if (c.job.student != q.user || !type.equals(recording.get("type").getAsString()) || recording.get("stopped_at").getAsLong() == 0
                        || started < from || started >= to) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", Integer.parseInt(archive.substring(archive.indexOf('_') + 1)));
                o.addProperty("url", store.baseUrl + urls.computeIfAbsent(archive, id -> store.saveFile(id + ".mp4", "video/mp4", video)));
                o.addProperty("created_at", SERVER_TIME.format(Instant.ofEpochMilli(started)));
                list.add(o);
            }
        JsonObject o = new JsonObject();
        o.add(key, list);
        return Reply.ok(o);
    }
}
