/*
 * Stand-in (not the real backend): the tutor ijazah endpoints of the in-memory replacement for the
 * app's REST server, which cannot be had here. See BackendServer.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Locale;

/**
 * A tutor's ijazahs: listed by anyone, added, changed and deleted by their owner. A record is
 * {"id","user_id","title","date" (dd-MM-yyyy),"detail","ijazah_document_url"}; the document comes
 * as base64 JPEG text in "ijazah_document" and is served from this server. A change to a record
 * that is not (or no longer) there answers 400, which the app takes as "gone".
 */
public class IjazahApi
{
    private final Store store;

    public IjazahApi(Store store)
    {
        this.store = store;
        store.userParts.add((user, o) -> {
            if (!user.isStudent()) o.add("ijazahs", list(user));
        });
    }

    public void routes(BackendServer.Router r)
    {
        r.get("/api/v1/tutors/{id}/ijazahs", true, q -> Reply.ok(list(tutor(q))));
        r.post("/api/v1/tutors/{id}/ijazahs", true, this::add);
        r.put("/api/v1/tutors/{id}/ijazahs/{ijazahId}", true, this::update);
        r.delete("/api/v1/tutors/{id}/ijazahs/{ijazahId}", true, this::delete);
    }

    /** The tutor's ijazahs as a JSON array (empty for none), e.g. for the tutor's profile. */
    public static JsonArray list(User tutor)
    {
        JsonArray a = new JsonArray();
        for (JsonObject o : tutor.ijazahs) a.add(o);
        return a;
    }

    private Reply add(Request q)
    {
        User tutor = owner(q);
        JsonObject ijazah = new JsonObject();
        ijazah.addProperty("id", store.nextId());
        ijazah.addProperty("user_id", tutor.id);
        ijazah.addProperty("ijazah_document_url", "");
        apply(ijazah, q, true);
        tutor.ijazahs.add(ijazah);
        return Reply.ok(ijazah);
    }

    private Reply update(Request q)
    {
        JsonObject ijazah = find(owner(q), q.var("ijazahId"));
        if (ijazah == null) return Reply.error(400, "This ijazah no longer exists");
        apply(ijazah, q, false);
        return Reply.ok(ijazah);
    }

    private Reply delete(Request q)
    {
        User tutor = owner(q);
        JsonObject ijazah = find(tutor, q.var("ijazahId"));
        if (ijazah == null) return Reply.error(400, "This ijazah no longer exists");
        tutor.ijazahs.remove(ijazah);
        return Reply.message(200, "Ijazah deleted successfully.");
    }

    /** Copies title, date, detail and the document from the body; on add the three texts are required. */
    private void apply(JsonObject ijazah, Request q, boolean required)
    {
        for (String key : new String[]{"title", "date", "detail"}) {
            String v = q.text(key);
            if (v == null || v.trim().isEmpty()) {
                if (required || v != null) throw Reply.fail(422, capitalize(key) + " can't be blank");
                continue;
            }
            if (key.equals("date")) checkDate(v.trim());
            ijazah.addProperty(key, v.trim());
        }
        String document = q.text("ijazah_document");
        if (document != null && !document.isEmpty()) {
            byte[] data;
            try {
                data = Base64.getMimeDecoder().decode(document.substring(document.indexOf(',') + 1));
            } catch (IllegalArgumentException e) {
                throw Reply.fail(422, "Ijazah document is not valid base64");
            }
            if (data.length < 3 || (data[0] & 0xFF) != 0xFF || (data[1] & 0xFF) != 0xD8)
                throw Reply.fail(422, "Ijazah document must be a JPEG image");
            ijazah.addProperty("ijazah_document_url", store.baseUrl + store.saveFile("ijazah.jpg", "image/jpeg", data));
        }
    }

    private static void checkDate(String date)
    {
        SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        f.setLenient(false);
        try {
            f.parse(date);
        } catch (ParseException e) {
            throw Reply.fail(422, "Date must be dd-MM-yyyy");
        }
    }

    private JsonObject find(User tutor, String ijazahId)
    {
        for (JsonObject o : tutor.ijazahs)
            if (o.get("id").getAsString().equals(ijazahId)) return o;
        return null;
    }

    /** The tutor named in the path; 404 when there is none. */
    private User tutor(Request q)
    {
        User u = null;
        try {
            u = store.users.get(Integer.parseInt(q.var("id")));
        } catch (NumberFormatException ignored) {
        }
        if (u == null || u.isStudent()) throw Reply.fail(404, "Tutor not found");
        return u;
    }

    /** The tutor named in the path, who must be the signed-in user. */
    private User owner(Request q)
    {
        User u = tutor(q);
        if (u != q.user) throw Reply.fail(403, "You can only change your own ijazahs");
        return u;
    }

    private static String capitalize(String s)
    {
        return s.substring(0, 1).toUpperCase(Locale.ROOT) + s.substring(1);
    }
}
