/*
 * Seeds a student and two tutors who send three messages, signs the student in and opens
 * ActivityHome, then walks the Messages tab through one chain of checks: the unread badge, the
 * order and content of the rows, the search filter, opening a chat, marking every conversation
 * read both in Realm and on the server, and last a message pushed live. The steps rely on one
 * another. The search filter is still applied when the row is clicked. Marking all read hides the
 * badge, so the live message shows up as the badge turning visible again.
 */
package com.dralavik.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralavik.AppTest;
import com.dralavik.R;
import com.dralavik.ui.activity.ActivityChatting;
import com.dralavik.ui.activity.ActivityHome;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import backend.User;
import io.realm.Realm;
import models.AppObj;
import models.Conversations;
import singleton.RetrofitSingleton;

/** Home's Messages tab (FragmentHomeMessages): the conversations from the backend stand-in, kept in Realm. */
public class MessagesTest extends AppTest {

    /**
     * A RecyclerView builds no child views until it is measured and laid out, so the list is given
     * a fixed 1000 by 2000 pixel frame first. The position is a child index, which matches the
     * adapter position only while the list is not scrolled.
     */
    private static String name(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.getChildAt(position).findViewById(R.id.tvName)).getText().toString();
    }

    @Test
    public void conversationsAreSyncedFilteredOpenedMarkedReadAndUpdatedLive() throws Exception {
        // Yusuf sends twice and Bilal once, in that order, so Bilal's conversation holds the
        // newest message and Yusuf's holds two unread ones.
        User student = account("student", "amina@example.com", "password1");
        User yusuf = account("tutor", "yusuf@example.com", "password2");
        yusuf.name = "Yusuf Ali";
        User bilal = account("tutor", "bilal@example.com", "password3");
        bilal.name = "Bilal Shah";
        sendMessage(yusuf, student.id, "Salam, shall we start on Monday?");
        sendMessage(yusuf, student.id, "I have prepared surah Al-Mulk");
        sendMessage(bilal, student.id, "Welcome to the course");
        AppObj appObj = signedIn("amina@example.com", "password1");

        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        TextView badge = home.findViewById(R.id.btnTab2).findViewById(R.id.tvCount);
        // The count is loaded asynchronously, so the test polls until the badge appears; three
        // messages give "2" because the badge counts conversations.
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString()); // two conversations with unread messages

        home.findViewById(R.id.btnTab2).performClick();
        // Runs the queued main-thread work of the tab switch, so the tab's RecyclerView exists
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Bilal wrote last, so his row is first and Yusuf's is child 1, showing the later of his
        // two messages and a count of 2.
        assertEquals("Bilal Shah", name(list, 0)); // the newest first
        assertEquals("I have prepared surah Al-Mulk", ((TextView) list.getChildAt(1).findViewById(R.id.tvLastMessage)).getText().toString());
        assertEquals("2", ((TextView) list.getChildAt(1).findViewById(R.id.tvCount)).getText().toString());
        // The Realm record for Yusuf agrees with the row, looked up by otherUserId.
        assertEquals(2, Realm.getDefaultInstance().where(Conversations.class).equalTo("otherUserId", yusuf.id).findFirst().getUnReadMessagecount());

        ((MaterialSearchView) home.findViewById(R.id.search_view)).setQuery("Yus", false);
        // The filter applies at once, with no waiting: "Yus" matches only Yusuf Ali.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Yusuf Ali", name(list, 0));
        // Under the filter, child 0 is Yusuf's row, so the started chat must carry his id and
        // name.
        list.getChildAt(0).findViewById(R.id.layCell).performClick();
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityChatting.class.getName(), chat.getComponent().getClassName());
        assertEquals(yusuf.id, chat.getIntExtra("otherUserId", 0));
        assertEquals("Yusuf Ali", chat.getStringExtra("otherUserName"));

        shadowOf(home).clickMenuItem(android.R.id.home); // the tab's "mark all as read" button
        // Nothing is marked read until the confirmation dialog's OK button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
        // With no unread conversations the badge is hidden (GONE) rather than showing "0".
        waitFor(() -> badge.getVisibility() == View.GONE);
        assertEquals(0, Realm.getDefaultInstance().where(Conversations.class).greaterThan("unReadMessagecount", 0).findAll().size());
        // Asks the server directly with the stored token and user id; a sum of 0 over both
        // conversations shows the server was cleared as well, not only Realm.
        JSONArray onServer = new JSONArray(RetrofitSingleton.getRetrofitWebserviceRefrence()
                .getAPIforUserConversation(appObj.getAuthToken(), appObj.getUserId()).execute().body().string());
        assertEquals(0, onServer.getJSONObject(0).getInt("unread_messages") + onServer.getJSONObject(1).getInt("unread_messages"));

        // Live updates start only now, so the new message can reach the badge and Realm only
        // through the live channel, without reloading the tab; only Bilal's conversation is
        // unread, hence "1".
        startLiveUpdates();
        sendMessage(bilal, student.id, "Did you get the schedule?"); // arrives live while Home is open
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
        Conversations withBilal = Realm.getDefaultInstance().where(Conversations.class).equalTo("otherUserId", bilal.id).findFirst();
        assertEquals("Did you get the schedule?", withBilal.getLastMessage());
        assertEquals(1, withBilal.getUnReadMessagecount());
    }
}
