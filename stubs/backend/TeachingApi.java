/*
 * Stand-in (not the real backend): the classroom's teaching endpoints (Quran reader, Qaida book,
 * whiteboard) of the in-memory replacement for the app's REST server, which cannot be had here.
 * See BackendServer.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What one side of a classroom does on the Quran, the Qaida or the whiteboard reaches the other
 * side ("listener_id") as an event on channel "classroom", named "<listenerId>_<what>", with the
 * keys the receiving ActivityClassroom reads (where the sender's key differs, it is mapped here).
 * The Qaida pages come from qaida-pages.txt beside this class; a whiteboard image is kept under a
 * key that the event carries and get_canvas hands out.
 */
public class TeachingApi
{
    /** Pages and ayahs of the app's Quran database, whose pages run in order over the ayah rows (tools/make-quran-database.py). */
    static final int QURAN_PAGES = 610, QURAN_AYAHS = 6236;

    private final Store store;
    private final List<JsonArray> qaidaPages = new ArrayList<>();
    private final Map<String, String> canvases = new HashMap<>();

    public TeachingApi(Store store)
    {
        this.store = store;
        int id = 0;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(TeachingApi.class.getResourceAsStream("qaida-pages.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (line.startsWith("#")) continue;
                JsonArray page = new JsonArray();
                String[] rows = line.split("\\|");
                for (int row = 0; row < rows.length; row++)
                    for (String entry : rows[row].trim().split(" ")) {
                        JsonObject o = new JsonObject();
                        o.addProperty("id", ++id);
                        o.addProperty("row_id", row + 1);
                        o.addProperty("file_name", entry.equals("h") ? "qaida_heading.jpg" : String.format("qaida_letter_%02d.jpg", Integer.parseInt(entry)));
                        page.add(o);
                    }
                qaidaPages.add(page);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void routes(BackendServer.Router r)
    {
        r.post("/api/v1/users/{id}/quran/next_prev_page", true, q -> {
            JsonObject o = new JsonObject();
            o.addProperty("page_no", (number(q, "last_record_id") - 1) * QURAN_PAGES / QURAN_AYAHS + 1);
            o.addProperty("quran_text_type", number(q, "select_quran_text_type"));
            return send(q, "select_sura", o);
        });
        r.post("/api/v1/users/{id}/quran/highlight", true, q -> send(q, "highlight", copy(q, "word_id", "word_id")));
        r.post("/api/v1/users/{id}/quran/font_settings", true, q -> {
            String key = q.json.has("font_name") ? "font_name" : "font_size";
            return send(q, "font_setting", copy(q, key, key));
        });
        r.post("/api/v1/users/{id}/quran/quran_visibility", true, q -> send(q, "quran_visibility", copy(q, "visible", "visibility")));
        r.post("/api/v1/users/{id}/quran/student_quran_control", true, q -> send(q, "classroom_controls", copy(q, "control", "controls_lock")));
        r.post("/api/v1/qaida/get_qaida_data", true, q -> {
            int page = number(q, "page_id");
            if (page < 1 || page > qaidaPages.size()) throw Reply.fail(404, "No such Qaida page");
            JsonObject o = new JsonObject();
            o.add("file_data", qaidaPages.get(page - 1));
            return Reply.ok(o);
        });
        r.post("/api/v1/qaida/select_page", true, q -> send(q, "select_qaida", copy(q, "page_id", "id")));
        r.post("/api/v1/qaida/highlight_qaida_letter", true, q -> send(q, "qaida_letter_selected", copy(q, "col_id", "col_id")));
        r.post("/api/v1/users/{id}/classroom/{sessionId}/whiteboard/set_canvas", true, q -> {
            String key = q.var("sessionId") + "_" + store.nextId();
            canvases.put(key, q.text("canvas"));
            JsonObject o = new JsonObject();
            o.addProperty("canvas_key", key);
            return send(q, "sync_whiteboard", o);
        });
        r.post("/api/v1/users/{id}/classroom/{sessionId}/whiteboard/get_canvas", true, q -> {
            q.requireOwn("id");
            JsonObject o = new JsonObject();
            o.addProperty("canvas", canvases.get(q.text("canvas_key")));
            return Reply.ok(o);
        });
        r.post("/api/v1/users/{id}/classroom/{sessionId}/whiteboard/canvas_text_editor", true, q -> {
            JsonObject o = copy(q, "visibility", "visibility");
            o.addProperty("text", q.text("text"));
            return send(q, "sync_text_editor", o);
        });
    }

    /** {receiverKey: the body's senderKey}, which must be there. */
    private static JsonObject copy(Request q, String senderKey, String receiverKey)
    {
        if (!q.json.has(senderKey)) throw Reply.fail(422, senderKey + " is missing");
        JsonObject o = new JsonObject();
        o.add(receiverKey, q.json.get(senderKey));
        return o;
    }

    private static int number(Request q, String key)
    {
        try {
            return Integer.parseInt(q.text(key));
        } catch (NumberFormatException e) {
            throw Reply.fail(422, key + " must be a number");
        }
    }

    /** Triggers the event for the other side, named by listener_id, on behalf of the signed-in user. */
    private Reply send(Request q, String event, JsonObject data)
    {
        if (q.var("id") != null) q.requireOwn("id");
        User listener = store.users.get(number(q, "listener_id"));
        if (listener == null) throw Reply.fail(404, "The other side of the classroom is not known");
        store.trigger("classroom", listener.id + "_" + event, data);
        return Reply.message(200, "Sent");
    }
}
