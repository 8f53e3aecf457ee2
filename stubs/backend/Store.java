/*
 * Stand-in (not the real backend): part of the in-memory replacement for the app's REST server,
 * which cannot be had here. See BackendServer.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.BiConsumer;

/**
 * The state every endpoint area shares: accounts, session tokens, the mail the server would
 * have sent, uploaded files, and the live-event server to trigger on. Handlers run one at a
 * time (BackendServer holds a lock), so areas need no locking of their own.
 */
public class Store
{
    public static class Mail
    {
        public final String to, subject, body, link;

        Mail(String to, String subject, String body, String link)
        {
            this.to = to;
            this.subject = subject;
            this.body = body;
            this.link = link;
        }
    }

    public static class StoredFile
    {
        public final String type;
        public final byte[] data;

        StoredFile(String type, byte[] data)
        {
            this.type = type;
            this.data = data;
        }
    }

    /**
     * An invitation to teach that a student sends a tutor from the booking screen: one lesson from
     * start to end (epoch milliseconds). status: "pending", then "accepted", "rejected" or
     * "cancelled". message: the skills asked for, as the screen sends them, e.g. "Recitation, Hifz".
     */
    public static class Invitation
    {
        public final int id;
        public final User student, tutor;
        public final long start, end;
        public final String message, createdAt;
        public String status = "pending", updatedAt;
        public boolean isRead;

        public Invitation(int id, User student, User tutor, long start, long end, String message, String createdAt)
        {
            this.id = id;
            this.student = student;
            this.tutor = tutor;
            this.start = start;
            this.end = end;
            this.message = message;
            this.createdAt = updatedAt = createdAt;
        }

        /** The lesson as the app's models parse it: "dd-MM-yyyy / HH:mm - HH:mm", in the tutor's time zone. */
        public String callTime()
        {
            DateTimeFormatter date = DateTimeFormatter.ofPattern("dd-MM-yyyy / HH:mm"), time = DateTimeFormatter.ofPattern("HH:mm");
            return date.format(Instant.ofEpochMilli(start).atZone(tutor.zone())) + " - " + time.format(Instant.ofEpochMilli(end).atZone(tutor.zone()));
        }

        /** The record as the classroom lists and the live events carry it, with its sender (student) and receiver (tutor). */
        public JsonObject toJson()
        {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("receiver_user_id", tutor.id);
            o.addProperty("sender_user_id", student.id);
            o.addProperty("status", status);
            o.addProperty("message", message);
            o.addProperty("accept_flag", "accepted".equals(status) ? 1 : 0);
            o.addProperty("is_read", isRead);
            o.addProperty("call_time", callTime());
            o.addProperty("next_session", false);
            o.addProperty("created_at", createdAt);
            o.addProperty("updated_at", updatedAt);
            o.add("sender", student.publicJson());
            o.add("receiver", tutor.publicJson());
            return o;
        }
    }

    /**
     * A job (the app calls it a session): what an accepted invitation becomes, between its student
     * and tutor, until either side closes it. Its id is the session id the classroom calls use.
     * invitation: the accepted invitation that booked the next lesson (a later one accepted for the
     * same pair replaces it); nextSession: that lesson still stands (false once cancelled).
     * feedback: the student's {"id","rating","comment"}, or null. rate: the tutor's rate when hired.
     * startTime / endTime: when it was made / closed (server time form; endTime "" while open).
     */
    public static class Job
    {
        public final int id;
        public final User student, tutor;
        public final String rate, startTime;
        public String endTime = "";
        public Invitation invitation;
        public boolean nextSession = true, closed;
        public JsonObject feedback;

        public Job(int id, Invitation invitation, String startTime)
        {
            this.id = id;
            this.invitation = invitation;
            this.student = invitation.student;
            this.tutor = invitation.tutor;
            this.rate = tutor.rate;
            this.startTime = startTime;
        }

        /** The job as the classroom lists give it: the other side as "host" (the tutor, to the student) or "guest". */
        public JsonObject toJson(boolean forStudent)
        {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("title", invitation.message);
            o.addProperty("start_time", startTime);
            o.addProperty("end_time", endTime);
            o.addProperty("rate", rate);
            o.add(forStudent ? "host" : "guest", (forStudent ? tutor : student).publicJson());
            JsonObject next = invitation.toJson();
            next.addProperty("next_session", nextSession);
            o.add("invitation", next);
            if (feedback != null) o.add("feedback", feedback);
            return o;
        }
    }

    /**
     * A classroom call on a job (ClassroomApi), kept whatever came of it, for the billing hours and
     * the recordings. status: "ringing", then "cancelled", "declined", "no_answer", or "accepted"
     * (the classroom session: its video session id and token) and at last "ended". caller: who
     * dialled, the job's student or tutor. start / end: epoch milliseconds of the accept and the
     * end (0 until then). free: the student had no plan, so the time came off the free call time.
     * paid / paymentReceived: the student's and the tutor's marks on the billing hours. homework:
     * the tutor's description, or null. recordings: {"archive_id","type" ("ondemand" or
     * "parental"),"started_at","stopped_at" (epoch milliseconds; stopped_at 0 while recording)}.
     */
    public static class Call
    {
        public final int id;
        public final Job job;
        public final User caller;
        public String status = "ringing", videoSessionId, token, homework;
        public long start, end;
        public boolean free, paid, paymentReceived;
        public final List<JsonObject> recordings = new ArrayList<>();

        public Call(int id, Job job, User caller)
        {
            this.id = id;
            this.job = job;
            this.caller = caller;
        }

        public User callee()
        {
            return caller == job.student ? job.tutor : job.student;
        }

        /** The time logged: from the accept to the end, in whole seconds (0 before it ends). */
        public long seconds()
        {
            return end > start && start > 0 ? (end - start) / 1000 : 0;
        }
    }

    /** This server's own address, e.g. http://127.0.0.1:8080, for links it hands out. */
    public final String baseUrl;
    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, User> tokens = new HashMap<>();
    public final List<Mail> mails = new ArrayList<>();
    public final Map<String, StoredFile> files = new HashMap<>();
    /** Every invitation sent and every job made, in that order, whatever their state. */
    public final List<Invitation> invitations = new ArrayList<>();
    public final List<Job> jobs = new ArrayList<>();
    /** Every classroom call placed, oldest first. */
    public final List<Call> calls = new ArrayList<>();
    /**
     * Parts other areas add to the account object that its owner gets (login, sign-up,
     * basic_info), e.g. a tutor's certificates or a student's subscription.
     */
    public final List<BiConsumer<User, JsonObject>> userParts = new ArrayList<>();
    /**
     * Conversations between two users, kept by MessagesApi and read by other areas (the classroom
     * chat): {"id","sender_id" (who wrote first),"recipient_id","messages":[{"id","conversation_id",
     * "user_id" (the author),"recipient_id","body","created_at","read"}]}, oldest message first.
     */
    public final List<JsonObject> conversations = new ArrayList<>();
    /** Plan orders whose sale is paid, by order id: the billing stand-in (PaymentApi) adds none; only a test does. */
    public final Set<String> paidOrders = new HashSet<>();
    /** The app version the login requires at least (the app sends "version": 39); raised when an update is due. */
    public int minAppVersion = 39;
    private final PusherServer pusher;
    private final SecureRandom random = new SecureRandom();
    private int lastId;

    Store(String baseUrl, PusherServer pusher)
    {
        this.baseUrl = baseUrl;
        this.pusher = pusher;
    }

    /** The tutor's average feedback rating over their jobs, to one decimal; 0 before any feedback. */
    public double averageRating(User tutor)
    {
        double sum = 0;
        int count = 0;
        for (Job j : jobs) {
            if (j.tutor != tutor || j.feedback == null) continue;
            sum += j.feedback.get("rating").getAsDouble();
            count++;
        }
        return count == 0 ? 0 : Math.round(sum / count * 10) / 10.0;
    }

    /** A new id, unique across all kinds of records. */
    public int nextId()
    {
        return ++lastId;
    }

    public String randomToken(int length)
    {
        String chars = "abcdefghijkmnopqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < length; i++) s.append(chars.charAt(random.nextInt(chars.length())));
        return s.toString();
    }

    /** Now, in UTC, as the server writes times: yyyy-MM-dd'T'HH:mm:ss.SSS'Z'. */
    public String now()
    {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    public User userByEmail(String email)
    {
        for (User u : users.values())
            if (email != null && u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    /** The account with this id (as text, e.g. from a path or body), or null. */
    public User userById(String id)
    {
        try {
            return id == null ? null : users.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The tutor with this id (as text); fails with 404 when there is none. */
    public User tutor(String id)
    {
        User tutor = userById(id);
        if (tutor == null || tutor.isStudent()) throw Reply.fail(404, "Tutor not found");
        return tutor;
    }

    /** The open job between the student and the tutor, or null. */
    public Job openJob(User student, User tutor)
    {
        for (Job j : jobs)
            if (!j.closed && j.student == student && j.tutor == tutor) return j;
        return null;
    }

    /** Opens a session for the user and returns its token. */
    public String newSession(User user)
    {
        String token = randomToken(32);
        tokens.put(token, user);
        return token;
    }

    /** The account as its owner gets it, with the parts other areas add, and the session token. */
    public JsonObject ownAccount(User user, String token)
    {
        JsonObject o = user.toJson();
        for (BiConsumer<User, JsonObject> part : userParts) part.accept(user, o);
        o.addProperty("auth_token", token);
        return o;
    }

    /** Keeps the mail the server would send (and prints it, so a person running it can follow the link). */
    public Mail mail(String to, String subject, String body, String link)
    {
        Mail m = new Mail(to, subject, body, link);
        mails.add(m);
        System.out.println("[mail] to " + to + ": " + subject + (link != null ? " " + link : ""));
        return m;
    }

    /** The last mail sent to this address, or null. */
    public Mail lastMailTo(String to)
    {
        for (int i = mails.size() - 1; i >= 0; i--)
            if (mails.get(i).to.equalsIgnoreCase(to)) return mails.get(i);
        return null;
    }

    /** Stores an uploaded file; returns the path it is served at (relative, as the app expects). */
    public String saveFile(String fileName, String type, byte[] data)
    {
        String path = "/uploads/" + nextId() + "/" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(path, new StoredFile(type, data));
        return path;
    }

    /** Sends a live event to the clients subscribed to the channel; data is the event's JSON. */
    public void trigger(String channel, String event, JsonElement data)
    {
        if (pusher != null) pusher.trigger(channel, event, Reply.GSON.toJson(data));
    }

    /** Sets presence ("online", "offline" or "busy") and tells every client on channel user_status. */
    public void setPresence(User user, String status)
    {
        user.signedIn = !"offline".equals(status);
        user.inCall = "busy".equals(status);
        JsonObject data = new JsonObject();
        data.addProperty("user_id", user.id);
        trigger("user_status", "user_" + status, data);
    }
}
