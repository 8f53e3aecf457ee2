/*
 * Stand-in (not the real backend): the tutor ijazah endpoints of the in-memory replacement for the
 * app's REST server, which cannot be had here. See BackendServer.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Base64;

/**
 * A tutor's ijazahs: listed by anyone, added, changed and deleted by their owner. A record is
 * {"id","user_id","title","date" (dd-MM-yyyy),"detail","ijazah_document_url"}; the document comes
 * as base64 JPEG text in "ijazah_document" and is served from this server. The routes are
 * TutorProfileApi's, as for the tutor's other lists.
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
        TutorProfileApi.records(r, store, "ijazahs", "Ijazah", u -> u.ijazahs, this::apply);
    }

    /** The tutor's ijazahs as a JSON array (empty for none), e.g. for the tutor's profile. */
    public static JsonArray list(User tutor)
    {
        return TutorProfileApi.json(tutor.ijazahs);
    }

    /** Copies title, date, detail and the document from the body; on add the three texts are required. */
    private void apply(JsonObject ijazah, Request q, boolean adding)
    {
        if (adding) {
            ijazah.addProperty("user_id", q.user.id);
            ijazah.addProperty("ijazah_document_url", "");
        }
        TutorProfileApi.texts(ijazah, q, adding, "title", "date", "detail");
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
}
