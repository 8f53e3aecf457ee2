/*
 * Shows sign-up reminder notifications when its alarm fires, controlled by two flags in the
 * "dralavik_app_key_notification" preferences. "can_show_notification" gates everything.
 * "can_show_first_notification" selects the first-time text and is passed to
 * Methods.stopShowingNotification when it is used. After each reminder, the receiver sets a new
 * alarm for three days later, so reminders repeat until the main flag turns false.
 */
package services;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.dralavik.R;
import com.dralavik.ui.activity.ActivityNotification;

import utils.Methods;

public class ReminderReceiver extends BroadcastReceiver {

    /**
     * MESSAGE_TEXT is the text for every reminder after the first; MESSAGE_TEXT_FIRST is used only
     * while the first-time flag is true.
     */
    private final String MESSAGE_TEXT="Complete your sign up now and select your Quran Tutor";
    private final String MESSAGE_TEXT_FIRST="Begin your Quran Journey. Sign up now on Dralavik";

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences pref =context.getSharedPreferences("dralavik_app_key_notification",0); // 0 - for private mode
        // Both flags default to true when absent, so the very first run shows the first-time text.
        boolean isShow=pref.getBoolean("can_show_notification", true);
        boolean isFirstNotification=pref.getBoolean("can_show_first_notification",true);
        if (isShow) {
            String title=context.getString(R.string.app_name);
            String text=MESSAGE_TEXT;
            if (isFirstNotification){
                text=MESSAGE_TEXT_FIRST;
                // Methods.stopShowingNotification receives this key right after the flag reads
                // true.
                Methods.stopShowingNotification(pref,"can_show_first_notification");
            }
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Intent blankIntent = new Intent(context, ActivityNotification.class);
            // Request code 0 and the same target give each reminder the same tap action.
            PendingIntent contentIntent = (Build.VERSION.SDK_INT >= 31)?PendingIntent.getActivity(context, 0, blankIntent, PendingIntent.FLAG_MUTABLE):PendingIntent.getActivity(context, 0, blankIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // PRIORITY_MAX affects devices before Oreo; from Oreo on, the channel's
            // IMPORTANCE_HIGH decides how prominent the reminder is.
            NotificationCompat.Builder notification=new NotificationCompat.Builder(context,"dralavik_notification_channel_id").setSmallIcon(R.drawable.icon_notification).setStyle(new NotificationCompat.BigTextStyle().bigText(text))   .setContentTitle(title).
                    setContentText(text).setAutoCancel(true).setColor(ContextCompat.getColor(context,R.color.colorPrimary)).setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.appicon_round)).setPriority(NotificationCompat.PRIORITY_MAX).setContentIntent(contentIntent);
            // Since Android Oreo a notification shows only on a channel that exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(new NotificationChannel("dralavik_notification_channel_id", title, NotificationManager.IMPORTANCE_HIGH));
            }
            // The fixed id 1 makes each reminder replace the previous one instead of stacking.
            notificationManager.notify(1, notification.build());
            // Rescheduling happens only inside the isShow branch. Once the flag is false, no new
            // alarm is set and the chain of reminders ends.
            scheduleReminderNotification(context);
        }
    }

    private void scheduleReminderNotification(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, ReminderReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);

        // 3 * 24 * 60 * 60 * 1000 is 259,200,000 ms, which is worked out as an int but stays below
        // Integer.MAX_VALUE, so it does not overflow. Elapsed realtime keeps counting during
        // sleep, and ELAPSED_REALTIME_WAKEUP wakes the device when the alarm fires. AlarmManager
        // alarms are cleared on reboot.
        long triggerAtMillis = SystemClock.elapsedRealtime() + 3 * 24 * 60 * 60 * 1000;
        if (alarmManager != null) {
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtMillis, pendingIntent);
        }
    }
}
