/*
 * Checks a chat between a student and a tutor from the student's side: the loaded history, a sent
 * message and a reply that arrives while the chat is open. Leaving the chat is checked to store
 * the newest message in Realm and to clear the unread count on the server. The header then opens
 * the tutor's profile.
 */
package com.dralavik.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralavik.AppTest;
import com.dralavik.R;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.User;
import io.realm.Realm;
import models.Conversations;
import singleton.RetrofitSingleton;

/** A chat (ActivityChatting with FragmentChatting) between a student and a tutor, against the backend stand-in. */
public class ChatTest extends AppTest {

    /** The text of the message at this position, and whose side it is on. */
    private static String message(RecyclerView list, int position) {
        // Measuring and laying out makes the rows exist as children; position is a child index,
        // which holds while all rows fit in 3000 px.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        View row = list.getChildAt(position);
        // layMy visible marks the signed-in user's message; otherwise the text comes from the
        // other side's view.
        boolean mine = row.findViewById(R.id.layMy).getVisibility() == View.VISIBLE;
        return (mine ? "me: " : "other: ") + ((TextView) row.findViewById(mine ? R.id.tvMessage : R.id.tvMessageOther)).getText();
    }

    @Test
    public void theHistoryASentMessageALiveReplyAndTheTutorsProfile() throws Exception {
        User student = account("student", "amina@example.com", "password1");
        User tutor = account("tutor", "yusuf@example.com", "password2");
        tutor.name = "Yusuf Ali";
        // Sent before sign-in, so it arrives with the loaded history.
        sendMessage(tutor, student.id, "Salam, shall we start on Monday?");
        signedIn("amina@example.com", "password1");
        // Started before the chat opens, so later messages from the tutor reach the open chat
        // without a reload.
        startLiveUpdates();

        // As the tutor's row in the search results opens it (AdapterTutors)
        ActivityController<ActivityChatting> controller = Robolectric.buildActivity(ActivityChatting.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityChatting.class).putExtra("otherUserId", tutor.id)
                        .putExtra("otherUserName", "Yusuf Ali").putExtra("otherUserGender", "male").putExtra("otherUserImage", "")).setup();
        ActivityChatting chat = controller.get();
        assertEquals("Yusuf Ali", ((TextView) chat.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("other: Salam, shall we start on Monday?", message(list, 0));

        ((TextView) chat.findViewById(R.id.editMessage)).setText("Yes, Monday at five");
        chat.findViewById(R.id.btnSend).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("me: Yes, Monday at five", message(list, 1));
        // The input box is cleared once the message is sent.
        assertEquals("", ((TextView) chat.findViewById(R.id.editMessage)).getText().toString());

        sendMessage(tutor, student.id, "See you then"); // arrives live while the chat is open
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("other: See you then", message(list, 2));

        controller.pause().stop(); // leaving the chat reads it on the server too
        assertEquals("See you then", Realm.getDefaultInstance().where(Conversations.class).findFirst().getLastMessage()); // and stores its newest message
        // A fresh token from a login reply, to query the conversations endpoint directly.
        String token = loginReply("amina@example.com", "password1").getString("auth_token");
        // Polled, since the read mark can reach the server after stop returns; the lambda cannot
        // throw checked exceptions, so they are wrapped in an AssertionError.
        waitFor(() -> {
            try {
                JSONArray conversations = new JSONArray(RetrofitSingleton.getRetrofitWebserviceRefrence()
                        .getAPIforUserConversation(token, String.valueOf(student.id)).execute().body().string());
                return conversations.getJSONObject(0).getInt("unread_messages") == 0;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        chat.findViewById(R.id.layProfileView).performClick();
        Intent profile = shadowOf(chat).getNextStartedActivity();
        assertEquals(ActivityTutorProfile.class.getName(), profile.getComponent().getClassName());
        // The default of 0 fails the check if the id extra is missing.
        assertEquals(tutor.id, profile.getIntExtra("id", 0));
    }
}
