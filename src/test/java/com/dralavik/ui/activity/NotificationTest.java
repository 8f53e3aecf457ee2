/*
 * Drives the app's outside entry points under Robolectric and checks where each one lands. A chat
 * push goes to the messaging service, and the test reads the notification it posts. That
 * notification's content intent is replayed into the ActivityNotification redirect screen. The
 * instant-message link is resolved through the package manager and opened in its handler. Accounts
 * and sign-in come from the AppTest base. The first test also shows that an open chat holds back
 * notifications for its conversation until that chat screen is paused and stopped.
 */
package com.dralavik.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dralavik.AppTest;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.User;
import services.MyFirebaseMessagingService;

/** Entry points from outside the app: a push message's notification, and the instant-message link. */
public class NotificationTest extends AppTest {

    /**
     * The Robolectric application; it supplies the NotificationManager and the package manager for
     * every test in the class.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** A chat push as Firebase hands it to the service: the notification part and the data. */
    private static RemoteMessage chatPush(User from, String text, String conversation) {
        Bundle b = new Bundle();
        b.putString("gcm.n.e", "1");
        b.putString("gcm.n.title", from.name);
        b.putString("gcm.n.body", text);
        // The conversation id; the posted notification is later found under this same number, so
        // "12" is read back with getNotification(12).
        b.putString("c_id", conversation);
        // The sender id travels as text and comes back on the chat intent as the int extra
        // otherUserId.
        b.putString("s_id", String.valueOf(from.id));
        b.putString("s_name", from.name);
        b.putString("s_pic", "");
        b.putString("m_t", "new message");
        return new RemoteMessage(b);
    }

    /**
     * Builds the screen with the intent and asserts that it finishes itself at once, so it acts
     * only as a redirect. Returns the intent it started; if it started nothing, the result is null
     * and the caller's getComponent fails.
     */
    private static Intent opened(Class<? extends Activity> screen, Intent intent) {
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aChatPushShowsItsNotificationWhichOpensTheChatUnlessThatChatIsOpen() throws Exception {
        account("student", "amina@example.com", "password1");
        User tutor = account("tutor", "yusuf@example.com", "password2");
        tutor.name = "Yusuf Ali";
        signedIn("amina@example.com", "password1");
        // The service is created directly rather than started by an intent, so onMessageReceived
        // can be called just as Firebase would call it.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        NotificationManager manager = context.getSystemService(NotificationManager.class);

        // Conversation 12, so the notification is looked up under id 12 just below.
        service.onMessageReceived(chatPush(tutor, "Salam, shall we start on Monday?", "12"));
        Notification shown = shadowOf(manager).getNotification(12);
        assertEquals("Yusuf Ali", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Salam, shall we start on Monday?", shown.extras.getString(Notification.EXTRA_TEXT));
        // The content intent is replayed into the redirect screen, which must hand over to the
        // chat with the sender's id and name as extras.
        Intent chat = opened(ActivityNotification.class, shadowOf(shown.contentIntent).getSavedIntent());
        assertEquals(ActivityChatting.class.getName(), chat.getComponent().getClassName());
        assertEquals(tutor.id, chat.getIntExtra("otherUserId", 0));
        assertEquals("Yusuf Ali", chat.getStringExtra("otherUserName"));

        // Clears the first notification so that the size checks below count only what the later
        // pushes post.
        manager.cancelAll();
        // Opens the chat with the intent the notification produced; while this screen is resumed,
        // a push for its conversation must post nothing.
        ActivityController<ActivityChatting> open = Robolectric.buildActivity(ActivityChatting.class, chat).setup();
        service.onMessageReceived(chatPush(tutor, "Are you there?", "12"));
        assertEquals(0, shadowOf(manager).size());
        open.get().onBackPressed(); // the chat is the only screen of the task the notification started
        assertEquals(ActivityHome.class.getName(), shadowOf(open.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(open.get().isFinishing());
        // Once the chat has been paused and stopped, the same push posts a notification again.
        open.pause().stop();
        service.onMessageReceived(chatPush(tutor, "Are you there?", "12"));
        assertEquals(1, shadowOf(manager).size());
    }

    @Test
    public void eachChatNotificationOpensItsOwnConversation() throws Exception {
        account("student", "amina@example.com", "password1");
        User yusuf = account("tutor", "yusuf@example.com", "password2");
        User bilal = account("tutor", "bilal@example.com", "password3");
        signedIn("amina@example.com", "password1");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        NotificationManager manager = context.getSystemService(NotificationManager.class);

        // Two senders in conversations 2 and 6; each notification keeps its own id, so the second
        // post does not replace the first.
        service.onMessageReceived(chatPush(yusuf, "Salam", "2"));
        service.onMessageReceived(chatPush(bilal, "Salam", "6"));
        // The notifications are opened in reverse order, to show that each content intent carries
        // its own extras and not those of the latest one.
        Intent second = opened(ActivityNotification.class, shadowOf(shadowOf(manager).getNotification(6).contentIntent).getSavedIntent());
        Intent first = opened(ActivityNotification.class, shadowOf(shadowOf(manager).getNotification(2).contentIntent).getSavedIntent());
        // Both ids are joined into one string so that a failure shows the whole pair at once.
        assertEquals(bilal.id + " " + yusuf.id, second.getIntExtra("otherUserId", 0) + " " + first.getIntExtra("otherUserId", 0));
    }

    @Test
    public void theInstantMessageLinkOpensHomeForASignedInTutorAndTheSplashOtherwise() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/instant_message"));
        // Resolving ACTION_VIEW for this URL through the package manager checks that the manifest
        // routes the link to ActivityDeeplinkHandling.
        assertEquals(ActivityDeeplinkHandling.class.getName(), context.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // With no one signed in, the handler redirects to the splash screen.
        assertEquals(ActivitySplash.class.getName(), opened(ActivityDeeplinkHandling.class, link).getComponent().getClassName());

        account("tutor", "yusuf@example.com", "password2");
        signedIn("yusuf@example.com", "password2");
        // After a tutor signs in, the same link lands on Home instead.
        Intent home = opened(ActivityDeeplinkHandling.class, link);
        assertEquals(ActivityHome.class.getName(), home.getComponent().getClassName());
        // A missing show_inp_screen extra reads as false and fails this check.
        assertTrue(home.getBooleanExtra("show_inp_screen", false));
    }
}
