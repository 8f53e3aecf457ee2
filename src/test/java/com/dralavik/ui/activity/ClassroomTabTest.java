package com.dralavik.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.dralavik.AppTest;
import com.dralavik.R;
import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.Channel;

import org.json.JSONObject;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.User;
import utils.Settings;

/**
 * Base of the classroom's teaching-tab tests: this app's user in a classroom session with another
 * user of their job, who called them (ActivityClassroom, opened as the app opens it when the user
 * accepts the call). The test plays the other user: the other's app calls the stand-in's endpoints
 * as them, and hears the classroom events sent to them.
 */
public abstract class ClassroomTabTest extends AppTest {

    protected ActivityClassroom room;
    protected User me, other;
    protected String otherToken, sessionId;
    protected ActivityController<ActivityClassroom> controller;
    private Pusher otherSide;
    private final List<String> heard = Collections.synchronizedList(new ArrayList<>());

    @After
    public void leave() {
        if (controller != null) controller.pause(); // drops the app's live-event connection
        if (otherSide != null) otherSide.disconnect();
    }

    /** Signs a user of the role in and opens the classroom with the other user, who listens for these events. */
    protected void inClassroom(String role, String... events) throws Exception {
        firstStart();
        me = account(role, "amina@example.com", "secret123");
        other = account(role.equals("student") ? "tutor" : "student", "yusuf@example.com", "secret456");
        other.name = "Yusuf Ali";
        signedIn("amina@example.com", "secret123");
        otherToken = token(other);
        sessionId = "" + (role.equals("student") ? hire(me, other) : hire(other, me)).id;
        api().getAPIForInitiateCall(otherToken, "" + other.id, toMe("session_id", sessionId)).execute();
        otherSide = new Pusher("key", Settings.pusherServer(new PusherOptions(), "mt1"));
        Channel channel = otherSide.subscribe("classroom");
        for (String event : events)
            channel.bind(other.id + "_" + event, (c, name, data) -> heard.add(event + " " + data));
        otherSide.connect();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        controller = Robolectric.buildActivity(ActivityClassroom.class, new Intent().putExtra("doCall", true).putExtra("sessionId", sessionId)
                .putExtra("caller_name", other.name).putExtra("caller_image", "").putExtra("caller_id", "" + other.id).putExtra("isMute", false));
        room = controller.setup().get();
        Field pusher = ActivityClassroom.class.getDeclaredField("pusher");
        pusher.setAccessible(true);
        waitFor(() -> {
            try {
                return channel.isSubscribed() && pusher.get(room) != null && ((Pusher) pusher.get(room)).getChannel("classroom").isSubscribed();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Waits until the other side has heard the event count times; returns what they heard of it, in order. */
    protected String heard(String event, int count) throws InterruptedException {
        List<String> of = new ArrayList<>();
        waitFor(() -> {
            of.clear();
            synchronized (heard) {
                for (String h : heard) if (h.startsWith(event + " ")) of.add(h.substring(event.length() + 1));
            }
            return of.size() >= count;
        });
        return String.join("\n", of);
    }

    /** The last event of that name the other side heard, once they heard it count times. */
    protected JSONObject lastHeard(String event, int count) throws Exception {
        String all = heard(event, count);
        return new JSONObject(all.substring(all.lastIndexOf('\n') + 1));
    }

    /** A request body of the other side's app, to this user, with these keys and values. */
    protected String toMe(Object... keysAndValues) throws Exception {
        JSONObject body = new JSONObject().put("listener_id", me.id);
        for (int i = 0; i < keysAndValues.length; i += 2) body.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return body.toString();
    }

    /** Chooses the item of the classroom's menu (behind the toolbar's dots). */
    protected void menu(String title) {
        pickFromPopup(((Toolbar) room.findViewById(R.id.toolbar)).getChildAt(1), title);
    }
}
