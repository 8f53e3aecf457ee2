package models;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

import utils.Methods;

/**
 * One chat message. A message from the server lists carries its author in "user_id". A pushed
 * message (fromPush) is always from the other user, whom the payload names in "recipient_id".
 * created_at is converted to the given time zone for the date and time shown.
 */
public class Message {
    private int messageId;
    private int chatId;
    private String userId;
    private String body;
    private String created_at;
    private String messageDate;
    private String messageTime;

    public Message(JSONObject jsonObject, String timeZone) throws JSONException, ParseException {
        this(jsonObject, timeZone, false);
    }

    public Message(JSONObject jsonObject, String timeZone, boolean fromPush) throws JSONException, ParseException {
        messageId = jsonObject.optInt("id");
        chatId = jsonObject.getInt("conversation_id");
        userId = fromPush ? jsonObject.getString("recipient_id") : jsonObject.getString("user_id");
        body = jsonObject.getString("body");
        created_at = jsonObject.getString("created_at");
        // Index 0 is the date and index 1 the time, as for Conversations, so the dates compare equal.
        String dateTime[] = Methods.convert24HourUTCTImeToCurrentTimeFormate(created_at, timeZone);
        messageDate = dateTime[0].replace("/", "-");
        messageTime = dateTime[1];
    }

    public int getMessageId() {
        return messageId;
    }

    public int getChatId() {
        return chatId;
    }

    public String getUserId() {
        return userId;
    }

    public String getBody() {
        return body;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getMessageDate() {
        return messageDate;
    }

    public String getMessageTime() {
        return messageTime;
    }
}
