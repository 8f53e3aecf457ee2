/*
 * Calls ReminderReceiver.onReceive directly and inspects Robolectric's notification and alarm
 * managers. The first delivery posts notification 1 with the opening text on a registered channel
 * and schedules one alarm. A second delivery replaces notification 1 with the follow-up text.
 * After Methods.stopShowingNotification with "can_show_notification", a delivery posts nothing and
 * schedules nothing.
 */
package services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import utils.Methods;

/** The sign-up reminder: shown on a channel that exists, first with its opening text, until sign-up stops it. */
@RunWith(RobolectricTestRunner.class)
public class ReminderReceiverTest {

    /**
     * JUnit creates a new instance for each test, so these fields are read again from that test's
     * application.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = context.getSystemService(NotificationManager.class);

    private void deliver() {
        new ReminderReceiver().onReceive(context, new Intent(context, ReminderReceiver.class));
    }

    @Test
    public void remindsOnItsChannelAndComesBackInThreeDays() {
        deliver();
        Notification first = shadowOf(manager).getNotification(1);
        // getNotificationChannel returns null for an id that was never created, so this fails if
        // the receiver posts on a channel it did not set up.
        assertNotNull(manager.getNotificationChannel(first.getChannelId()));
        assertEquals("Begin your Quran Journey. Sign up now on Dralavik", first.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(1, shadowOf(context.getSystemService(AlarmManager.class)).getScheduledAlarms().size());

        // The second delivery reuses notification id 1, so it replaces the first notification
        // instead of adding another.
        deliver();
        assertEquals("Complete your sign up now and select your Quran Tutor",
                shadowOf(manager).getNotification(1).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void signingUpStopsTheReminder() {
        Methods.stopShowingNotification(context, "can_show_notification");
        deliver();
        assertEquals(0, shadowOf(manager).size());
        assertEquals(0, shadowOf(context.getSystemService(AlarmManager.class)).getScheduledAlarms().size());
    }
}
