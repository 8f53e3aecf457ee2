/*
 * Realm-stored chat list entry, keyed by the other participant's id, so each other user has at
 * most one stored conversation. The JSON constructor reads the chat id, unread count and last
 * message, then converts the message timestamp into a date and a time for the given time zone. It
 * then works out which side of the chat is the other user and resolves that user's avatar to a
 * full URL or to a gender-based default.
 */
package models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

import utils.Methods;

public class Conversations extends RealmObject {
    private int chatid;
    @PrimaryKey
    private int otherUserId;
    private String otherUserName;
    private String otherUserGender;
    private String otherUserImage;
    private int unReadMessagecount;
    private String lastMessage;
    private String lastMessageTime;
    private String lastMessageDate;
    private String created_at;

    /**
     * Realm needs this no-argument constructor, and it leaves every field unset.
     */
    public Conversations(){

    }
    public Conversations(JSONObject object, String myUserId, String timeZone) throws JSONException, ParseException {
        setChatid(object.getInt("id"));
        setUnReadMessagecount(object.getInt("unread_messages"));
        JSONObject lastMessage = object.getJSONObject("last_message");
        this.setLastMessage(lastMessage.getString("body"));
        setCreated_at(lastMessage.getString("created_at"));
        // The helper returns the date at index 0 and the time at index 1. The date's slashes are
        // then replaced, so a date written with slashes is stored with dashes.
        String dateTime[] = Methods.convert24HourUTCTImeToCurrentTimeFormate(getCreated_at(), timeZone);
        setLastMessageDate(dateTime[0].replace("/", "-"));
        setLastMessageTime(dateTime[1]);
        JSONObject sender = object.getJSONObject("sender");
        JSONObject recipient = object.getJSONObject("recipient");
        String image;
        // The recipient counts as the other user when the sender is null, has an empty id, or has
        // the caller's own id. For example, with myUserId "7" and sender id "7" the recipient's
        // details are used, and with any other sender id the sender's details are used.
        if (sender==null ||sender.optString("id", "").equals("") || sender.optString("id").equals(myUserId)){
            setOtherUserId(recipient.getInt("id"));
            setOtherUserName((recipient.getString("name")));
            setOtherUserGender(recipient.getString("gender"));
            image = recipient.getJSONObject("picture").getJSONObject("picture").getJSONObject("thumb").getString("url");
        }else {
            setOtherUserId(sender.getInt("id"));
            setOtherUserName((sender.getString("name")));
            setOtherUserGender(sender.getString("gender"));
            image =sender.getJSONObject("picture").getJSONObject("picture").getJSONObject("thumb").getString("url");
        }
        // Any thumbnail path containing default is replaced by a fixed avatar chosen by gender.
        // Only "male", in any case, gets the male image, and every other value gets the female
        // one.
        if (image.contains("default")){
            setOtherUserImage(getOtherUserGender().equalsIgnoreCase("male") ? "https://app.example/assets/user-default.jpg":"https://app.example/assets/user-default-female-t.jpg");
        }else {
            String img =image.contains("https://") ? image :utils.Settings.backendUrl("https://app.example")+image;
            setOtherUserImage(img);
        }
    }

    public int getChatid() {
        return chatid;
    }

    public void setChatid(int chatid) {
        this.chatid = chatid;
    }

    public String getOtherUserName() {
        return otherUserName;
    }

    public void setOtherUserName(String userName) {
        this.otherUserName = userName;
    }

    public String getOtherUserImage() {
        return otherUserImage;
    }

    public void setOtherUserImage(String otherUserImage) {
        this.otherUserImage = otherUserImage;
    }

    public int getOtherUserId() {
        return otherUserId;
    }

    public void setOtherUserId(int otherUserId) {
        this.otherUserId = otherUserId;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(String lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public int getUnReadMessagecount() {
        return unReadMessagecount;
    }

    public void setUnReadMessagecount(int unReadMessagecount) {
        this.unReadMessagecount = unReadMessagecount;
    }

    public String getLastMessageDate() {
        return lastMessageDate;
    }

    public void setLastMessageDate(String lastMessageDate) {
        this.lastMessageDate = lastMessageDate;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getOtherUserGender() {
        return otherUserGender;
    }

    public void setOtherUserGender(String otherUserGender) {
        this.otherUserGender = otherUserGender;
    }
}
