/*
 * Stand-in (not the real backend): the classroom tab's endpoints of the in-memory replacement for
 * the app's REST server, which cannot be had here. See BackendServer.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The classroom tab's lists, worked on the invitations and jobs in the Store: a student's hired
 * tutors (open jobs), pending invitations and recommended tutors; a tutor's current students,
 * invitations and recommended students (sharing a skill, of the student's preferred gender,
 * not yet together). Accepting an invitation makes it the pair's job (or books the open job's
 * next lesson); rejecting, cancelling, closing a job from either side, cancelling its next lesson
 * and the student's feedback work on the same records. Each change triggers on "dashboard" the
 * event the other side's app binds ("<user id>_accept_invitation", "_reject_invitation",
 * "_cancel_invitation", "_session_closed"). A record that is gone, or not the caller's, answers
 * 400, which the screens take as "remove the row".
 */
public class ClassroomListsApi
{
    private final Store store;

    public ClassroomListsApi(Store store)
    {
        this.store = store;
    }

    public void routes(BackendServer.Router r)
    {
        r.get("/api/v1/students/active_tutors_list", true, q -> jobs(q, true));
        r.get("/api/v1/tutors/active_students_list", true, q -> jobs(q, false));
        r.get("/api/v1/students/sent_pending_invitations", true, q -> invitations(q, true));
        r.get("/api/v1/tutors/pending_invitations", true, q -> invitations(q, false));
        r.get("/api/v1/students/recommended_tutors_list", true, q -> recommended(q, true));
        r.get("/api/v1/tutors/recommended_students_list", true, q -> recommended(q, false));
        r.put("/api/v1/tutors/{id}/invitations/{invitationId}/accept", true, q -> answer(q, "accepted", "_accept_invitation"));
        r.put("/api/v1/tutors/{id}/invitations/{invitationId}/reject", true, q -> answer(q, "rejected", "_reject_invitation"));
        r.put("/api/v1/students/{id}/invitations/{invitationId}/cancel", true, q -> answer(q, "cancelled", "_cancel_invitation"));
        r.put("/api/v1/tutors/{id}/sessions/{sessionId}/close_session", true, this::close);
        r.put("/api/v1/students/{id}/sessions/{sessionId}/close_session", true, this::close);
        r.put("/api/v1/students/{id}/sessions/{sessionId}/cancel_next_session", true, this::cancelNextLesson);
        r.post("/api/v1/tutors/{id}/feedbacks/create_without_ending_session", true, this::feedback);
        r.put("/api/v1/tutors/{id}/feedbacks/{feedbackId}/update", true, this::feedback);
    }

    /** Fails (403) unless the caller has the role the path is for. */
    private static void role(Request q, boolean student)
    {
        if (q.user.isStudent() != student) throw Reply.fail(403, "Only " + (student ? "students" : "tutors") + " have this list");
    }

    /** The caller's open jobs, oldest first, with the other side as "host" (to a student) or "guest". */
    private Reply jobs(Request q, boolean student)
    {
        role(q, student);
        JsonArray a = new JsonArray();
        for (Store.Job j : store.jobs)
            if (!j.closed && (student ? j.student : j.tutor) == q.user) a.add(j.toJson(student));
        return Reply.ok(a);
    }

    /** The pending invitations the student sent, or the tutor received, oldest first. */
    private Reply invitations(Request q, boolean student)
    {
        role(q, student);
        JsonArray a = new JsonArray();
        for (Store.Invitation i : store.invitations)
            if ("pending".equals(i.status) && (student ? i.student : i.tutor) == q.user) a.add(i.toJson());
        return Reply.ok(a);
    }

    /** Tutors for a student, or students for a tutor: confirmed, sharing a skill, of the student's preferred gender, not yet together. */
    private Reply recommended(Request q, boolean forStudent)
    {
        role(q, forStudent);
        JsonArray a = new JsonArray();
        for (User u : store.users.values()) {
            User student = forStudent ? q.user : u, tutor = forStudent ? u : q.user;
            if (u.isStudent() == forStudent || !u.confirmed || store.openJob(student, tutor) != null) continue;
            String wanted = student.preferredGender;
            boolean skill = student.skillIds.size() == 0;
            for (JsonElement s : student.skillIds)
                for (JsonElement t : tutor.skillIds) skill |= s.getAsString().equals(t.getAsString());
            if (skill && (wanted.isEmpty() || "either".equalsIgnoreCase(wanted) || wanted.equalsIgnoreCase(tutor.gender))) a.add(u.publicJson());
        }
        return Reply.ok(a);
    }

    /** A tutor accepts or rejects, or the student cancels, a pending invitation; the other side hears of it. */
    private Reply answer(Request q, String status, String event)
    {
        q.requireOwn("id");
        boolean byStudent = "cancelled".equals(status);
        Store.Invitation invitation = null;
        for (Store.Invitation i : store.invitations)
            if (String.valueOf(i.id).equals(q.var("invitationId")) && "pending".equals(i.status) && (byStudent ? i.student : i.tutor) == q.user)
                invitation = i;
        if (invitation == null) return Reply.error(400, "This invitation is no longer pending");
        invitation.status = status;
        invitation.updatedAt = store.now();
        if ("accepted".equals(status)) {
            Store.Job job = store.openJob(invitation.student, invitation.tutor);
            if (job == null) store.jobs.add(job = new Store.Job(store.nextId(), invitation, store.now()));
            job.invitation = invitation;
            job.nextSession = true;
        }
        User other = byStudent ? invitation.tutor : invitation.student;
        store.trigger("dashboard", other.id + event, invitation.toJson());
        return Reply.message(200, "Invitation " + status + ".");
    }

    /** The caller's open job with the path's session id; fails (400) when it is gone. */
    private Store.Job job(Request q, String id)
    {
        q.requireOwn("id");
        for (Store.Job j : store.jobs)
            if (String.valueOf(j.id).equals(id) && !j.closed && (j.student == q.user || j.tutor == q.user)) return j;
        throw Reply.fail(400, "This job no longer exists");
    }

    /** Either side ends the job; the student may give feedback with it ({"feedback": {"rating","comment"}}, or {} for none). */
    private Reply close(Request q)
    {
        Store.Job job = job(q, q.var("sessionId"));
        JsonObject feedback = Request.obj(q.json, "feedback");
        if (job.student == q.user && feedback.has("rating")) job.feedback = feedback(feedback, job.feedback);
        job.closed = true;
        job.endTime = store.now();
        boolean toStudent = job.tutor == q.user;
        store.trigger("dashboard", (toStudent ? job.student : job.tutor).id + "_session_closed", job.toJson(toStudent));
        return Reply.message(200, "The job has been closed.");
    }

    private Reply cancelNextLesson(Request q)
    {
        Store.Job job = job(q, q.var("sessionId"));
        if (job.student != q.user || !job.nextSession) return Reply.error(422, "No lesson is booked");
        job.nextSession = false;
        return Reply.message(200, "The lesson has been cancelled.");
    }

    /** The student rates the job's tutor (create, or update under the feedback's id): {"feedback": {"session_id","rating","comment"}}. */
    private Reply feedback(Request q)
    {
        JsonObject data = Request.obj(q.json, "feedback");
        Store.Job job = null;
        for (Store.Job j : store.jobs)
            if (String.valueOf(j.id).equals(Request.str(data, "session_id")) && !j.closed && j.student == q.user
                    && String.valueOf(j.tutor.id).equals(q.var("id"))) job = j;
        if (job == null) return Reply.error(400, "This job no longer exists");
        String id = q.var("feedbackId");
        if (id == null ? job.feedback != null : job.feedback == null || !id.equals(Request.str(job.feedback, "id")))
            return Reply.error(422, id == null ? "Feedback was given already; edit it instead" : "No such feedback");
        job.feedback = feedback(data, job.feedback);
        JsonObject o = new JsonObject();
        o.add("feedback", job.feedback);
        return Reply.ok(o);
    }

    /** {"id","rating","comment"}, keeping the id of the feedback it replaces; fails (422) without 1 to 5 stars and a comment. */
    private JsonObject feedback(JsonObject data, JsonObject old)
    {
        double rating = data.has("rating") ? data.get("rating").getAsDouble() : 0;
        String comment = Request.str(data, "comment");
        if (rating < 1 || rating > 5 || comment == null || comment.trim().isEmpty())
            throw Reply.fail(422, "Give a rating of 1 to 5 stars and a comment");
        JsonObject f = new JsonObject();
        f.addProperty("id", old != null ? old.get("id").getAsInt() : store.nextId());
        f.addProperty("rating", rating);
        f.addProperty("comment", comment.trim());
        return f;
    }
}
