/*
 * Stand-in (not the real Pusher service): a small live-event server that speaks the Pusher
 * websocket protocol to the real pusher-java-client, because the hosted service cannot be had
 * here. Public channels only: connection established, subscribe/unsubscribe, ping/pong, events.
 * The backend stand-in triggers events on it (Store.trigger).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pusher.java_websocket.WebSocket;
import com.pusher.java_websocket.handshake.ClientHandshake;
import com.pusher.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serves pusher-java-client over websockets on the loopback address: each connection gets a socket
 * id on open, keeps its own set of channel names from its subscribe and unsubscribe messages, and
 * receives whatever trigger sends to those channels.
 */
public class PusherServer extends WebSocketServer
{
    private final Map<WebSocket, Set<String>> subscriptions = new ConcurrentHashMap<>();
    private final AtomicInteger lastSocket = new AtomicInteger();
    private final int port;

    private PusherServer(int port)
    {
        super(new InetSocketAddress("127.0.0.1", port));
        this.port = port;
    }

    /** Starts on the given port (0: any free one) and returns once it accepts connections. */
    public static PusherServer open(int port) throws IOException
    {
        if (port == 0) try (ServerSocket free = new ServerSocket(0)) { port = free.getLocalPort(); }
        PusherServer server = new PusherServer(port);
        server.start();
        for (int i = 0; ; i++) {
            try (Socket probe = new Socket("127.0.0.1", port)) { return server; }
            catch (IOException notYet) {
                if (i == 100) throw notYet;
                try { Thread.sleep(50); } catch (InterruptedException e) { throw new IOException(e); }
            }
        }
    }

    @Override
    public int getPort()
    {
        return port;
    }

    public void close()
    {
        try { stop(); } catch (IOException | InterruptedException ignored) { }
    }

    /** Sends the event to every connection subscribed to the channel. */
    public void trigger(String channel, String event, String data)
    {
        String message = message(event, channel, data);
        for (Map.Entry<WebSocket, Set<String>> e : subscriptions.entrySet())
            if (e.getValue().contains(channel) && !e.getKey().isClosed()) {
                try { e.getKey().send(message); } catch (RuntimeException closedMeanwhile) { }
            }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake)
    {
        subscriptions.put(conn, ConcurrentHashMap.newKeySet());
        JsonObject data = new JsonObject();
        data.addProperty("socket_id", lastSocket.incrementAndGet() + "." + System.nanoTime() % 1000000);
        data.addProperty("activity_timeout", 120);
        conn.send(message("pusher:connection_established", null, Reply.GSON.toJson(data)));
    }

    @Override
    public void onMessage(WebSocket conn, String text)
    {
        JsonObject msg;
        try {
            msg = new JsonParser().parse(text).getAsJsonObject();
        } catch (RuntimeException e) {
            conn.send(message("pusher:error", null, "{\"code\":null,\"message\":\"Malformed message\"}"));
            return;
        }
        String event = Request.str(msg, "event");
        JsonObject data = dataOf(msg);
        String channel = Request.str(data, "channel");
        Set<String> channels = subscriptions.get(conn);
        if ("pusher:ping".equals(event)) {
            conn.send(message("pusher:pong", null, "{}"));
        } else if ("pusher:subscribe".equals(event) && channel != null && channels != null) {
            channels.add(channel);
            conn.send(message("pusher_internal:subscription_succeeded", channel, "{}"));
        } else if ("pusher:unsubscribe".equals(event) && channel != null && channels != null) {
            channels.remove(channel);
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote)
    {
        subscriptions.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex)
    {
        if (conn != null) subscriptions.remove(conn);
    }

    /** The "data" member, sent either as an object or as a JSON-encoded string. */
    private static JsonObject dataOf(JsonObject msg)
    {
        JsonElement d = msg.get("data");
        try {
            if (d != null && d.isJsonPrimitive()) d = new JsonParser().parse(d.getAsString());
        } catch (RuntimeException e) {
            return new JsonObject();
        }
        return d != null && d.isJsonObject() ? d.getAsJsonObject() : new JsonObject();
    }

    /** A Pusher protocol message; data travels as a JSON-encoded string. */
    private static String message(String event, String channel, String data)
    {
        JsonObject m = new JsonObject();
        m.addProperty("event", event);
        if (channel != null) m.addProperty("channel", channel);
        m.addProperty("data", data);
        return Reply.GSON.toJson(m);
    }
}
