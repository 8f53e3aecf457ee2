/*
 * Stand-in (not the real backend): the call and classroom-session endpoints of the in-memory
 * replacement for the app's REST server, which cannot be had here. See BackendServer.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Calls between a job's student and tutor (Store.calls) and the classroom session they open.
 * Dialling rings the other side ("<callee id>_notification" on "dashboard", with the caller's
 * data), unless the job's student has neither a plan nor free call time left (422). The callee
 * accepts (the session gets its video session id and token; both are busy until it ends),
 * declines or does not answer, or the caller cancels; each tells the other side on "dashboard"
 * ("<caller id>_call_accepted", "_call_declined", "_no_answer", "<callee id>_cancel_call").
 * Ending the session logs its time against the student's plan, or else the free call time, and
 * tells the other side ("<id>_end_call" on "classroom"), as a tab change does ("<id>_classroom_tab").
 * The tutor shares documents in the session ("<job id>_new_document", "_destroy_document" on
 * "classroom") and sets homework; the student records the lesson, or the app records parental
 * watch, against the plan.
 */
public class ClassroomApi
{
    private final Store store;
    /** The documents shared in each job's sessions: {"id","name","extension","file":{"url"},"created_at"}. */
    private final Map<Integer, List<JsonObject>> documents = new HashMap<>();

    public ClassroomApi(Store store)
    {
        this.store = store;
    }

    public void routes(BackendServer.Router r)
    {
        r.post("/api/v1/users/{id}/classroom/dial_call", true, this::dial);
        r.post("/api/v1/users/{id}/classroom/cancel_call", true, q -> answer(q, true, "cancelled", "_cancel_call"));
        r.post("/api/v1/users/{id}/classroom/decline_call", true, q -> answer(q, false, "declined", "_call_declined"));
        r.post("/api/v1/users/{id}/classroom/no_answer", true, q -> answer(q, false, "no_answer", "_no_answer"));
        r.post("/api/v1/users/{id}/classroom/accept_call", true, this::accept);
        r.get("/api/v1/users/{id}/sessions/{sessionId}", true, q -> session(live(q, q.var("sessionId"))));
        r.post("/api/v1/users/{id}/classroom/end_call", true, this::end);
        r.post("/api/v1/users/{id}/classroom/classroom_tab", true, this::tab);
        r.post("/api/v1/users/{id}/classroom/assign_homework", true, this::homework);
        r.post("/api/v1/tutors/{id}/sessions/{sessionId}/documents", true, this::upload);
        r.get("/api/v1/tutors/{id}/sessions/{sessionId}/documents/uploaded_files_list", true, q -> files(q, false));
        r.get("/api/v1/students/{id}/sessions/{sessionId}/documents/uploaded_files_list", true, q -> files(q, true));
        r.delete("/api/v1/tutors/{id}/sessions/{sessionId}/documents/{documentId}", true, this::deleteDocument);
        r.post("/api/v1/students/{id}/video_archives/start", true, q -> record(q, true));
        r.post("/api/v1/students/{id}/video_archives/stop", true, q -> record(q, false));
    }

    /** The caller's open job with this id, where the caller has the role asked (null: either); fails (400) when it is gone. */
    private Store.Job job(Request q, String id, Boolean student)
    {
        q.requireOwn("id");
        for (Store.Job j : store.jobs)
            if (String.valueOf(j.id).equals(id) && !j.closed && (student != Boolean.FALSE && j.student == q.user || student != Boolean.TRUE && j.tutor == q.user))
                return j;
        throw Reply.fail(400, "This job no longer exists");
    }

    /** The job's last call in this state, or null. */
    private Store.Call last(Store.Job job, String status)
    {
        Store.Call found = null;
        for (Store.Call c : store.calls)
            if (c.job == job && c.status.equals(status)) found = c;
        return found;
    }

    /** The session in progress on the caller's job; fails (422) when there is none. */
    private Store.Call live(Request q, String jobId)
    {
        Store.Call call = last(job(q, jobId, null), "accepted");
        if (call == null) throw Reply.fail(422, "No classroom session is in progress");
        return call;
    }

    /** Left of the student's free call time ("<n> minutes" or "<n> hours"), in seconds. */
    private static long freeSeconds(User student)
    {
        String[] parts = student.freeCallTime.trim().split(" ");
        long n = Long.parseLong(parts[0]);
        return parts.length > 1 && parts[1].startsWith("hour") ? n * 3600 : n * 60;
    }

    /** {"session_id","listener_id"}: rings the job's other side. */
    private Reply dial(Request q)
    {
        Store.Job job = job(q, q.text("session_id"), null);
        if (job.student.subscription == null && freeSeconds(job.student) <= 0)
            return Reply.error(422, "The student has no classroom plan");
        Store.Call call = new Store.Call(store.nextId(), job, q.user);
        store.calls.add(call);
        JsonObject o = new JsonObject(), session = new JsonObject();
        o.addProperty("caller_id", q.user.id);
        o.addProperty("caller", q.user.name);
        o.addProperty("caller_photo", q.user.picture == null ? "" : store.baseUrl + q.user.picture);
        o.addProperty("caller_gender", q.user.gender);
        o.addProperty("title", job.invitation.message);
        session.addProperty("id", job.id);
        o.add("sesson", session);
        store.trigger("dashboard", call.callee().id + "_notification", o);
        return Reply.message(200, "Calling.");
    }

    /** The caller cancels ({"session_id","listener_id"}), or the callee declines or lets it ring ({"session_id","caller_id"}). */
    private Reply answer(Request q, boolean byCaller, String status, String event)
    {
        Store.Call call = last(job(q, q.text("session_id"), null), "ringing");
        if (call == null || (call.caller == q.user) != byCaller) return Reply.error(422, "The call is no longer ringing");
        call.status = status;
        store.trigger("dashboard", (byCaller ? call.callee() : call.caller).id + event, about(call.job));
        return Reply.message(200, "Call " + status.replace('_', ' ') + ".");
    }

    private static JsonObject about(Store.Job job)
    {
        JsonObject o = new JsonObject();
        o.addProperty("session_id", job.id);
        return o;
    }

    /** {"session":{"video_session_id","token"}}, as the classroom joins it. */
    private static Reply session(Store.Call call)
    {
        JsonObject o = new JsonObject(), session = new JsonObject();
        session.addProperty("id", call.job.id);
        session.addProperty("video_session_id", call.videoSessionId);
        session.addProperty("token", call.token);
        o.add("session", session);
        return Reply.ok(o);
    }

    /** The callee accepts ({"session_id","listener_id"}): the session opens. */
    private Reply accept(Request q)
    {
        Store.Call call = last(job(q, q.text("session_id"), null), "ringing");
        if (call == null || call.callee() != q.user) return Reply.error(422, "The call is no longer ringing");
        call.status = "accepted";
        call.start = System.currentTimeMillis();
        call.free = call.job.student.subscription == null;
        call.videoSessionId = "vs_" + store.randomToken(24);
        call.token = "T1_" + store.randomToken(40);
        store.setPresence(call.job.student, "busy");
        store.setPresence(call.job.tutor, "busy");
        store.trigger("dashboard", call.caller.id + "_call_accepted", about(call.job));
        return session(call);
    }

    /** Either side ends the session ({"listener_id","session_id"}); its time comes off the student's plan or free time. */
    private Reply end(Request q)
    {
        Store.Call call = live(q, q.text("session_id"));
        call.status = "ended";
        call.end = System.currentTimeMillis();
        for (JsonObject recording : call.recordings)
            if (recording.get("stopped_at").getAsLong() == 0) stop(call, recording);
        User student = call.job.student;
        if (call.free) {
            student.freeCallTime = Math.max(0, freeSeconds(student) - call.seconds()) / 60 + " minutes";
        } else if (student.subscription != null) {
            deduct(student.subscription, "remaining_number_of_hours", call.seconds());
        }
        store.setPresence(student, "online");
        store.setPresence(call.job.tutor, "online");
        store.trigger("classroom", (q.user == student ? call.job.tutor : student).id + "_end_call", about(call.job));
        return Reply.message(200, "Classroom session ended.");
    }

    private static void deduct(JsonObject plan, String key, long seconds)
    {
        plan.addProperty(key, Math.max(0, plan.has(key) ? plan.get(key).getAsLong() - seconds : 0));
    }

    /** {"tab_id","listener_id"}: the other side of the caller's session shows the same tab. */
    private Reply tab(Request q)
    {
        q.requireOwn("id");
        User other = store.userById(q.text("listener_id"));
        Store.Call call = other == null ? null : last(store.openJob(q.user.isStudent() ? q.user : other, q.user.isStudent() ? other : q.user), "accepted");
        if (call == null) return Reply.error(422, "No classroom session is in progress");
        JsonObject o = new JsonObject();
        o.addProperty("tab_id", q.text("tab_id"));
        store.trigger("classroom", other.id + "_classroom_tab", o);
        return Reply.message(200, "Tab changed.");
    }

    /** The tutor sets homework on the job's last session: {"session_id","home_work":{"description"}}. */
    private Reply homework(Request q)
    {
        Store.Job job = job(q, q.text("session_id"), false);
        String description = Request.str(Request.obj(q.json, "home_work"), "description");
        Store.Call call = last(job, "ended");
        if (call == null || description == null || description.trim().isEmpty())
            return Reply.error(422, call == null ? "No session has been held" : "Describe the homework");
        call.homework = description.trim();
        return Reply.message(200, "Homework sent.");
    }

    /** The tutor shares a document (multipart: "name", "document") with the session. */
    private Reply upload(Request q)
    {
        Store.Job job = job(q, q.var("sessionId"), false);
        Request.Upload file = q.files.get("document");
        String name = q.fields.get("name");
        if (file == null || name == null || name.trim().isEmpty()) return Reply.error(422, "Give the document and its name");
        String fileName = file.fileName, type = URLConnection.guessContentTypeFromName(fileName);
        String path = store.saveFile(fileName, type != null ? type : "application/octet-stream", file.data);
        JsonObject document = new JsonObject(), url = new JsonObject(), event = new JsonObject();
        document.addProperty("id", store.nextId());
        document.addProperty("name", name.trim());
        document.addProperty("extension", fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase());
        url.addProperty("url", path);
        document.add("file", url);
        document.addProperty("created_at", store.now());
        documents.computeIfAbsent(job.id, k -> new ArrayList<>()).add(document);
        for (String key : new String[]{"id", "name", "extension"}) event.add(key, document.get(key));
        event.addProperty("url", path);
        store.trigger("classroom", job.id + "_new_document", event);
        JsonObject o = new JsonObject();
        o.add("document", document);
        return Reply.ok(o);
    }

    private Reply files(Request q, boolean student)
    {
        Store.Job job = job(q, q.var("sessionId"), student);
        JsonArray a = new JsonArray();
        for (JsonObject d : documents.getOrDefault(job.id, new ArrayList<>())) a.add(d);
        JsonObject o = new JsonObject();
        o.add("files", a);
        return Reply.ok(o);
    }

    private Reply deleteDocument(Request q)
    {
        Store.Job job = job(q, q.var("sessionId"), false);
        List<JsonObject> list = documents.getOrDefault(job.id, new ArrayList<>());
        if (!list.removeIf(d -> d.get("id").getAsString().equals(q.var("documentId"))))
            return Reply.error(400, "This document no longer exists");
        store.trigger("classroom", job.id + "_destroy_document", new JsonPrimitive(Integer.parseInt(q.var("documentId"))));
        return Reply.message(200, "Document deleted.");
    }

    /**
     * The student starts ({"type","session_id"}: {"archive_id"}) or stops ({"type","session_id",
     * "archive_id"}) a recording of the session: "ondemand" needs archive time left on the plan,
     * "parental" a plan with parental watch.
     */
    private Reply record(Request q, boolean start)
    {
        Store.Call call = live(q, q.text("session_id"));
        String type = q.text("type");
        JsonObject plan = call.job.student.subscription;
        if (call.job.student != q.user) return Reply.error(403, "Only the student records the lesson");
        if (start) {
            boolean allowed = plan != null && ("parental".equals(type) ? plan.has("parental_watch") && plan.get("parental_watch").getAsBoolean()
                    : "ondemand".equals(type) && plan.has("remaining_archive_hours") && plan.get("remaining_archive_hours").getAsLong() > 0);
            if (!allowed) return Reply.error(422, "The plan does not include this recording");
            JsonObject recording = new JsonObject();
            recording.addProperty("archive_id", "arc_" + store.nextId());
            recording.addProperty("type", type);
            recording.addProperty("started_at", System.currentTimeMillis());
            recording.addProperty("stopped_at", 0);
            call.recordings.add(recording);
            JsonObject o = new JsonObject();
            o.add("archive_id", recording.get("archive_id"));
            return Reply.ok(o);
        }
        for (JsonObject recording : call.recordings)
            if (recording.get("archive_id").getAsString().equals(q.text("archive_id")) && recording.get("stopped_at").getAsLong() == 0) {
                stop(call, recording);
                return Reply.message(200, "Recording stopped.");
            }
        return Reply.error(422, "No such recording in progress");
    }

    /** Stops the recording; a lesson recording's time comes off the plan's archive time. */
    private static void stop(Store.Call call, JsonObject recording)
    {
        long now = System.currentTimeMillis();
        recording.addProperty("stopped_at", now);
        if ("ondemand".equals(recording.get("type").getAsString()) && call.job.student.subscription != null)
            deduct(call.job.student.subscription, "remaining_archive_hours", (now - recording.get("started_at").getAsLong()) / 1000);
    }
}
