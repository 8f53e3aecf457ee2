/*
 * Stand-in (not the real backend): part of the in-memory replacement for the app's REST server,
 * which cannot be had here. See BackendServer.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One request as a handler sees it: path values, query, headers, and the body read as JSON, as
 * multipart parts or as an urlencoded form. {@link #user} is the account of the
 * X-AUTHENTICATION-TOKEN header, set for routes that require one.
 */
public class Request
{
    public final String method;
    public final String path;
    public final Map<String, String> vars = new HashMap<>();
    public final Map<String, String> query = new HashMap<>();
    /** The JSON body (an empty object when there is none or it is not a JSON object). */
    public JsonObject json = new JsonObject();
    /** The body as text (trimmed), for bodies that are neither a JSON object nor a form. */
    public final String raw;
    /** Text parts of a multipart body, or the fields of an urlencoded form. */
    public final Map<String, String> fields = new HashMap<>();
    /** File parts of a multipart body, by part name. */
    public final Map<String, Upload> files = new HashMap<>();
    public User user;
    public String token;
    private final HttpExchange exchange;

    public static class Upload
    {
        public final String fileName;
        public final String type;
        public final byte[] data;

        Upload(String fileName, String type, byte[] data)
        {
            this.fileName = fileName;
            this.type = type;
            this.data = data;
        }
    }

    Request(HttpExchange exchange) throws IOException
    {
        this.exchange = exchange;
        method = exchange.getRequestMethod().toUpperCase();
        path = exchange.getRequestURI().getRawPath();
        parseForm(exchange.getRequestURI().getRawQuery(), query);
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        raw = text;
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type);
        } else if (type.startsWith("application/x-www-form-urlencoded") && !text.startsWith("{")) {
            parseForm(text, fields);
        } else if (!text.isEmpty()) {
            try {
                JsonElement e = new JsonParser().parse(text);
                if (e.isJsonObject()) json = e.getAsJsonObject();
            } catch (RuntimeException e) {
                throw Reply.fail(400, "Malformed JSON body");
            }
        }
    }

    public String header(String name)
    {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The query as sent (still encoded), "" when there is none. */
    public String rawQuery()
    {
        String raw = exchange.getRequestURI().getRawQuery();
        return raw == null ? "" : raw;
    }

    /** Every value of a query key that repeats, e.g. q[gender_eq_any][]=male&q[gender_eq_any][]=female. */
    public List<String> queryAll(String key)
    {
        List<String> values = new ArrayList<>();
        for (String pair : rawQuery().split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(key))
                values.add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    public String var(String name)
    {
        return vars.get(name);
    }

    /** Fails with 403 unless the path value {name} is the id of the token's own account. */
    public void requireOwn(String name)
    {
        if (user == null || !String.valueOf(user.id).equals(vars.get(name)))
            throw Reply.fail(403, "You can only act on your own account");
    }

    /** A top-level text value of the JSON body, or else a form field; null when absent. */
    public String text(String key)
    {
        String s = str(json, key);
        return s != null ? s : fields.get(key);
    }

    /** The string form of o[key]; null when absent or JSON null. */
    public static String str(JsonObject o, String key)
    {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return null;
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** o[key] as an object; an empty object when absent. */
    public static JsonObject obj(JsonObject o, String key)
    {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
    }

    private static void parseForm(String raw, Map<String, String> into)
    {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] body, String type)
    {
        int b = type.indexOf("boundary=");
        if (b < 0) throw Reply.fail(400, "Multipart body without boundary");
        String boundary = type.substring(b + 9).split(";")[0].replace("\"", "").trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            byte[] part = Arrays.copyOfRange(body, start, Math.max(start, next - 2));
            int split = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            if (split >= 0) {
                String headers = new String(part, 0, split, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(part, split + 4, part.length);
                String name = headerParam(headers, "name");
                String fileName = headerParam(headers, "filename");
                if (fileName != null) {
                    String partType = "application/octet-stream";
                    for (String line : headers.split("\r\n"))
                        if (line.toLowerCase().startsWith("content-type:")) partType = line.substring(13).trim();
                    files.put(name, new Upload(fileName, partType, content));
                } else if (name != null) {
                    fields.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static String headerParam(String headers, String param)
    {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition:")) continue;
            for (String piece : line.split(";")) {
                String p = piece.trim();
                if (p.startsWith(param + "=")) return p.substring(param.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from)
    {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++)
                if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
