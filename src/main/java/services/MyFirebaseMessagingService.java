/*
 * Handles Firebase Cloud Messaging pushes while the app process receives them. A chat push from
 * the user whose chat is open in ActivityChatting is dropped. A push whose "m_t" is "new referral"
 * becomes a "broadcaster_user_status" local broadcast with recall=true. Every other push becomes a
 * system notification; one with a data payload opens ActivityNotification with the chat extras,
 * and one without opens an empty intent.
 */
package services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dralavik.R;
import com.dralavik.ui.activity.ActivityChatting;
import com.dralavik.ui.activity.ActivityNotification;

import java.util.Map;
import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private LocalBroadcastManager broadcaster;


    @Override
    public void onCreate() {
        super.onCreate();
        broadcaster = LocalBroadcastManager.getInstance(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Chat pushes carry "c_id" and the sender in "s_id". If the sender matches the chat
        // currently on screen, the message is already visible and no notification is shown.
        if (message.getData().containsKey("c_id")) {
            if (message.getData().get("s_id").equals(ActivityChatting.currentOtherUserID)){
                return;
            }
        }
        if (message.getData().containsKey("m_t")){
            if (message.getData().get("m_t").equalsIgnoreCase("new referral")){
                broadcaster.sendBroadcast(new Intent("broadcaster_user_status").putExtra("recall", true));
            }else{
                showNotification(message.getNotification().getTitle(), message.getNotification().getBody(),message.getData());
            }
        }else{
            // Pushes without "m_t" pass no data, so tapping them opens the empty intent instead of
            // ActivityNotification.
            showNotification(message.getNotification().getTitle(), message.getNotification().getBody(),null);
        }
    }

    private void showNotification(String title, String body, Map<String, String> data) {
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // All pushes share channel id "1". The channel's visible name is taken from the title of
        // whichever push creates it.
        String channelId = "1";

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // A random id keeps unrelated pushes from replacing each other. Chat pushes instead use
        // the conversation id, so c_id "17" gives id 17, and a newer message in that conversation
        // replaces the older notification. A non-numeric c_id makes parseInt throw
        // NumberFormatException.
        int notificationID =new Random().nextInt();
        PendingIntent contentIntent=null;
        if (data==null){
            Intent blankIntent = new Intent();
            // The empty intent names no component, and request code 0 is shared by every data-less
            // notification.
            contentIntent = (Build.VERSION.SDK_INT >= 31)? PendingIntent.getActivity(this, 0, blankIntent, PendingIntent.FLAG_IMMUTABLE):PendingIntent.getActivity(this, 0, blankIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }else{
            Intent intent = new Intent(this, ActivityNotification.class);
            if (data.containsKey("c_id")){
                intent.putExtra("c_id",data.get("c_id"));
                intent.putExtra("s_name",data.get("s_name"));
                intent.putExtra("s_id",data.get("s_id"));
                intent.putExtra("s_pic",data.get("s_pic"));
                // This id also becomes the PendingIntent request code below, tying each
                // conversation's tap action to its own notification.
                notificationID=Integer.parseInt(data.get("c_id"));
            }
            intent.putExtra("m_t",data.get("m_t"));
            // The request code is the notification's id, so each notification keeps its own
            // extras; FLAG_UPDATE_CURRENT gives a newer push with the same id its own extras.
            contentIntent = (Build.VERSION.SDK_INT >= 31)? PendingIntent.getActivity(this, notificationID, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT):PendingIntent.getActivity(this, notificationID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.icon_notification)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                        .setContentTitle(title)
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setColor(ContextCompat.getColor(this,R.color.colorAccent))
                        .setContentIntent(contentIntent);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second one, so this is
            // repeated on every push without harm.
            NotificationChannel channel = new NotificationChannel(channelId,
                    title,
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // Notifying with an id already on screen replaces that notification.
        notificationManager.notify(notificationID, notificationBuilder.build());
    }
}
