/*
 * Each test signs a user in, starts live updates, causes one live event and checks what
 * MessageService does with it. A tutor going online becomes a local broadcast. An invitation makes
 * the tutor's home request its pending invitations again. A call starts ActivityNotification,
 * which forwards to ActivityDoCall. Events arrive asynchronously, so each check polls with
 * waitFor.
 */
package services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dralavik.AppTest;
import com.dralavik.ui.activity.ActivityDoCall;
import com.dralavik.ui.activity.ActivityHome;
import com.dralavik.ui.activity.ActivityNotification;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.User;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import singleton.RetrofitSingleton;

/** MessageService passes the live events of the Pusher stand-in on to the screens. */
public class MessageServiceTest extends AppTest {

    @Test
    public void tutorComingOnlineReachesTheStudentsScreens() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        account("student", "amina@example.com", "password1");
        User tutor = account("tutor", "yusuf@example.com", "password2");
        signedIn("amina@example.com", "password1");
        List<Intent> received = new ArrayList<>();
        // Registered before live updates start, so no status broadcast can be missed; every intent
        // received is collected in the list that waitFor polls.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("broadcaster_user_status"));

        startLiveUpdates();
        // Only the tutor's token is fetched; the app stays signed in as the student, so the event
        // is observed from the student's side.
        String tutorToken = loginReply("yusuf@example.com", "password2").getString("auth_token");
        // The tutor's app reports itself online when its home screen opens
        assertEquals(200, RetrofitSingleton.getRetrofitWebserviceRefrence().getAPIForUpdateUserStatusToOnline(tutorToken).execute().code());
        waitFor(() -> !received.isEmpty());
        // Extras default to 0, so a broadcast missing status or userId fails these checks.
        assertEquals(1, received.get(0).getIntExtra("status", 0));
        assertEquals(tutor.id, received.get(0).getIntExtra("userId", 0));
    }

    @Test
    public void anInvitationMakesTheTutorsHomeReloadItsInvites() throws Exception {
        User tutor = account("tutor", "yusuf@example.com", "password2");
        signedIn("yusuf@example.com", "password2");
        // Opening the home screen requests the pending invitations once. The requests are cleared
        // after that wait, so the second wait needs a new request made after the event.
        Robolectric.buildActivity(ActivityHome.class).setup(); // opens on the classroom tab
        startLiveUpdates();
        String invites = "GET /api/v1/tutors/pending_invitations";
        waitFor(() -> requested.contains(invites));
        requested.clear();

        // What the server sends when a student invites the tutor
        BackendServer.store().trigger("dashboard", tutor.id + "_invitation", new JsonParser().parse("{\"id\":3}").getAsJsonObject());
        // The same request appears again, made in reaction to the pushed invitation.
        waitFor(() -> requested.contains(invites));
    }

    @Test
    public void anIncomingCallOpensTheCallScreenThroughTheNotificationScreen() throws Exception {
        User student = account("student", "amina@example.com", "password1");
        signedIn("amina@example.com", "password1");
        startLiveUpdates();

        // What the server sends when a tutor calls the student
        BackendServer.store().trigger("dashboard", student.id + "_notification", new JsonParser().parse("{\"caller_id\":9,"
                + "\"caller\":\"Yusuf Ali\",\"caller_photo\":\"\",\"caller_gender\":\"male\",\"title\":\"Tajweed\",\"sesson\":{\"id\":41}}").getAsJsonObject());
        // The activity is started from the service, not from an activity, so the start is recorded
        // on the application.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitFor(() -> app.peekNextStartedActivity() != null);
        Intent notification = app.getNextStartedActivity();
        assertEquals(ActivityNotification.class.getName(), notification.getComponent().getClassName());

        // ActivityNotification works as a router: on setup it starts ActivityDoCall with
        // fromService set and the event's payload as a JSON string in "data", then finishes
        // itself.
        ActivityNotification router = Robolectric.buildActivity(ActivityNotification.class, notification).setup().get();
        Intent call = shadowOf(router).getNextStartedActivity();
        assertEquals(ActivityDoCall.class.getName(), call.getComponent().getClassName());
        assertTrue(call.getBooleanExtra("fromService", false));
        assertEquals("Yusuf Ali", new JSONObject(call.getStringExtra("data")).getString("caller"));
        assertTrue(router.isFinishing());
    }
}
