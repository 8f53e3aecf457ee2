/*
 * Stand-in (not the real backend): part of the in-memory replacement for the app's REST server,
 * which cannot be had here. See BackendServer.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** What a handler answers: a status, a body and its content type. */
public class Reply
{
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public final int status;
    public final byte[] body;
    public final String type;
    /** Further response headers, e.g. a redirect's Location. */
    public final Map<String, String> headers = new LinkedHashMap<>();

    public Reply(int status, byte[] body, String type)
    {
        this.status = status;
        this.body = body;
        this.type = type;
    }

    public static Reply json(int status, JsonElement json)
    {
        return new Reply(status, GSON.toJson(json).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    public static Reply ok(JsonElement json)
    {
        return json(200, json);
    }

    /** {"message": text}, as the app reads it after a success. */
    public static Reply message(int status, String text)
    {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return json(status, o);
    }

    /** {"error": text}, as the app reads it from an error body. */
    public static Reply error(int status, String text)
    {
        JsonObject o = new JsonObject();
        o.addProperty("error", text);
        return json(status, o);
    }

    public static Reply html(int status, String title, String bodyHtml)
    {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + bodyHtml + "</body></html>";
        return new Reply(status, page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    public Reply header(String name, String value)
    {
        headers.put(name, value);
        return this;
    }

    /** Thrown by a handler to answer at once with an error, e.g. {@code throw Reply.fail(422, "...")}. */
    public static Failure fail(int status, String error)
    {
        return new Failure(error(status, error));
    }

    public static class Failure extends RuntimeException
    {
        private static final long serialVersionUID = 1L;

        public final Reply reply;

        Failure(Reply reply)
        {
            super(null, null, false, false);
            this.reply = reply;
        }
    }
}
