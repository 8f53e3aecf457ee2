/*
 * Stand-in (not the real backend): the conversation and message endpoints of the in-memory
 * replacement for the app's REST server, which cannot be had here. See BackendServer.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * One conversation per pair of users (Store.conversations). Sending stores the message, answers
 * it and triggers "<recipientId>_new_message" on channel "dashboard", and on "classroom" too while
 * both users are in a classroom session (both in a call). A message is unread until its recipient
 * reads the conversation or marks all as read.
 */
public class MessagesApi
{
    private final Store store;

    public MessagesApi(Store store)
    {
        this.store = store;
    }

    public void routes(BackendServer.Router r)
    {
        r.get("/api/v1/users/{id}/conversations", true, this::conversations);
        r.post("/api/v1/users/{id}/conversations/0/messages", true, this::send);
        r.post("/api/v1/users/{id}/conversations/0/messages/get_messages", true, this::messages);
        r.post("/api/v1/users/{id}/conversations/{conversationId}/messages/0/read_messages", true, this::read);
        r.put("/api/v1/users/{id}/conversations/mark_as_read", true, this::readAll);
    }

    /** The user's conversations, newest message first, each with its last message and the user's unread count. */
    private Reply conversations(Request q)
    {
        q.requireOwn("id");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject c : store.conversations)
            if (isMember(c, q.user) && messages(c).size() > 0) mine.add(c);
        mine.sort(Comparator.comparing((JsonObject c) -> last(c).get("created_at").getAsString()).reversed());
        JsonArray a = new JsonArray();
        for (JsonObject c : mine) {
            JsonObject o = new JsonObject();
            o.addProperty("id", c.get("id").getAsInt());
            int unread = 0;
            for (JsonElement m : messages(c)) if (isUnreadBy(m.getAsJsonObject(), q.user)) unread++;
            o.addProperty("unread_messages", unread);
            JsonObject lastMessage = new JsonObject();
            lastMessage.addProperty("body", last(c).get("body").getAsString());
            lastMessage.addProperty("created_at", last(c).get("created_at").getAsString());
            o.add("last_message", lastMessage);
            o.add("sender", person(store.users.get(c.get("sender_id").getAsInt())));
            o.add("recipient", person(store.users.get(c.get("recipient_id").getAsInt())));
            a.add(o);
        }
        return Reply.ok(a);
    }

    private Reply send(Request q)
    {
        q.requireOwn("id");
        User recipient = otherUser(q);
        String body = q.text("message");
        if (body == null || body.trim().isEmpty()) return Reply.error(422, "Message can't be blank");
        JsonObject conversation = between(q.user, recipient);
        if (conversation == null) {
            conversation = new JsonObject();
            conversation.addProperty("id", store.nextId());
            conversation.addProperty("sender_id", q.user.id);
            conversation.addProperty("recipient_id", recipient.id);
            conversation.add("messages", new JsonArray());
            store.conversations.add(conversation);
        }
        JsonObject message = new JsonObject();
        message.addProperty("id", store.nextId());
        message.addProperty("conversation_id", conversation.get("id").getAsInt());
        message.addProperty("user_id", q.user.id);
        message.addProperty("recipient_id", recipient.id);
        message.addProperty("body", body.trim());
        message.addProperty("created_at", store.now());
        message.addProperty("read", false);
        messages(conversation).add(message);
        // The recipient's copy names the other side, the author, as the recipient's app reads it:
        // recipient_id, receiver_name and receiver_picture.
        JsonObject pushed = new JsonParser().parse(message.toString()).getAsJsonObject();
        pushed.addProperty("recipient_id", q.user.id);
        pushed.addProperty("receiver_name", q.user.name);
        pushed.addProperty("receiver_picture", q.user.pictureJson().getAsJsonObject("thumb").get("url").getAsString());
        store.trigger("dashboard", recipient.id + "_new_message", pushed);
        if (q.user.inCall && recipient.inCall) store.trigger("classroom", recipient.id + "_new_message", pushed);
        return Reply.ok(message);
    }

    /** {"recipient_id"}: the conversation's messages with that user, oldest first (none yet: []). */
    private Reply messages(Request q)
    {
        q.requireOwn("id");
        JsonObject conversation = between(q.user, otherUser(q));
        return Reply.ok(conversation == null ? new JsonArray() : messages(conversation));
    }

    private Reply read(Request q)
    {
        q.requireOwn("id");
        for (JsonObject c : store.conversations) {
            if (c.get("id").getAsString().equals(q.var("conversationId")) && isMember(c, q.user)) {
                markRead(c, q.user);
                return Reply.message(200, "Messages marked as read.");
            }
        }
        return Reply.error(404, "Conversation not found");
    }

    private Reply readAll(Request q)
    {
        q.requireOwn("id");
        for (JsonObject c : store.conversations) if (isMember(c, q.user)) markRead(c, q.user);
        return Reply.message(200, "All messages marked as read.");
    }

    /** The user named by "recipient_id" in the body, who must be another account (else 422). */
    private User otherUser(Request q)
    {
        User u = null;
        try {
            u = store.users.get(Integer.parseInt(String.valueOf(q.text("recipient_id"))));
        } catch (NumberFormatException ignored) {
        }
        if (u == null || u == q.user) throw Reply.fail(422, "Recipient not found");
        return u;
    }

    private JsonObject between(User a, User b)
    {
        for (JsonObject c : store.conversations)
            if (isMember(c, a) && isMember(c, b)) return c;
        return null;
    }

    private static boolean isMember(JsonObject c, User u)
    {
        return c.get("sender_id").getAsInt() == u.id || c.get("recipient_id").getAsInt() == u.id;
    }

    private static JsonArray messages(JsonObject c)
    {
        return c.getAsJsonArray("messages");
    }

    private static JsonObject last(JsonObject c)
    {
        return messages(c).get(messages(c).size() - 1).getAsJsonObject();
    }

    private static boolean isUnreadBy(JsonObject message, User u)
    {
        return message.get("recipient_id").getAsInt() == u.id && !message.get("read").getAsBoolean();
    }

    private static void markRead(JsonObject c, User u)
    {
        for (JsonElement m : messages(c))
            if (isUnreadBy(m.getAsJsonObject(), u)) m.getAsJsonObject().addProperty("read", true);
    }

    /** A conversation's side as the app reads it: {"id","name","gender","picture":{"picture":{"thumb":{"url"}}}}. */
    private static JsonObject person(User u)
    {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("gender", u.gender);
        JsonObject picture = new JsonObject();
        picture.add("picture", u.pictureJson());
        o.add("picture", picture);
        return o;
    }
}
