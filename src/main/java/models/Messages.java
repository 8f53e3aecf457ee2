/*
 * Realm-stored record pairing an integer message id with a name; messageId is the primary key, so
 * each stored Messages row needs a distinct id, and Realm requires the public no-arg constructor
 * for model classes.
 */
package models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Messages extends RealmObject {

    @PrimaryKey
    private int messageId;
    private String name;

    public Messages() {
    }

    public Messages(int messageId, String name) {
        this.messageId = messageId;
        this.name = name;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
