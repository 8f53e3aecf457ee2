/*
 * Keeps a Pusher connection open in the background while a user id is stored in preferences, and
 * relays its events to the app. Presence and invitation events become "broadcaster_user_status"
 * local broadcasts carrying a numeric status. New-message events become "broadcaster_user_message"
 * broadcasts, and "_notification" events launch ActivityNotification. With no stored id, the
 * service stops itself at once. onDestroy unsubscribes from both channels and disconnects.
 */
package services;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.Channel;
import com.pusher.client.connection.ConnectionEventListener;
import com.pusher.client.connection.ConnectionStateChange;
import com.dralavik.R;
import com.dralavik.ui.activity.ActivityNotification;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageService extends Service {
    private Pusher pusher;
    private final String CHANNEL_FOR_DASHBOARD = "dashboard";
    private final String EVENT_FOR_DASHBOARD_NEW_MESSAGE = "_new_message";
    SharedPreferences pref;
    
    private LocalBroadcastManager broadcaster;

    /**
     * Invitation events ignore the payload and send only the status with isInvitation=true.
     * Presence events must carry an integer user_id: {"user_id":42} with status 2 broadcasts
     * status 2 and userId 42. A payload that fails to parse is printed, and no broadcast is sent.
     */
    public void sendResultUserState(String result, int status,boolean invitation) {
        try {
            if (invitation){
               broadcaster.sendBroadcast(new Intent("broadcaster_user_status").putExtra("status", status).putExtra("isInvitation", true));
            }else {
                JSONObject j=new JSONObject(result);
                int userId=j.getInt("user_id");
                broadcaster.sendBroadcast(new Intent("broadcaster_user_status").putExtra("status", status).putExtra("userId", userId));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void sendResultUserMEssage(String result) {
        // The raw payload is forwarded unparsed in the "data" extra.
        broadcaster.sendBroadcast(new Intent("broadcaster_user_message").putExtra("data", result));
    }

    public void sendResultUserCall(String result){
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service context, which
        // has no task of its own.
        startActivity(new Intent(getApplicationContext(), ActivityNotification.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("fromService",true).putExtra("data",result));
    }

    @Override
    public void onCreate() {
        pref = getApplicationContext().getSharedPreferences("dralavik_app_key",0); // 0 - for private mode
        // An empty default means no signed-in user, which leads to the stopSelf branch.
        String String_userId=pref.getString("uid","");
        broadcaster = LocalBroadcastManager.getInstance(this);
        if (String_userId.length()>0){
            PusherOptions options = new PusherOptions();
            utils.Settings.pusherServer(options, getResources().getString(R.string.pusherCluser));

            pusher = new Pusher(getResources().getString(R.string.pusherAPIKey), options);
            Channel userStatusChannel = pusher.subscribe("user_status");
            // Status codes for presence are online 1, offline 2 and busy 3. Invitation events
            // reuse 1 to 4 with other meanings, plus 5, so receivers must check isInvitation
            // before reading status.
            userStatusChannel.bind("user_online", (channelName, eventName, data) -> sendResultUserState(data,1,false));
            userStatusChannel.bind("user_offline", (channelName, eventName, data) -> sendResultUserState(data,2,false));
            userStatusChannel.bind("user_busy", (channelName, eventName, data) -> sendResultUserState(data,3,false));
            Channel dashboardChannel = pusher.subscribe(CHANNEL_FOR_DASHBOARD);
            // Dashboard event names are prefixed with the user id, so only this user's events on
            // the shared channel are bound. For example, uid "42" binds "42_new_message".
            dashboardChannel.bind(String_userId + EVENT_FOR_DASHBOARD_NEW_MESSAGE, (channelName, eventName, data) -> sendResultUserMEssage(data));
            dashboardChannel.bind(String_userId + "_invitation", (channelName, eventName, data) -> sendResultUserState(data,3,true));
            dashboardChannel.bind(String_userId + "_cancel_invitation", (channelName, eventName, data) -> sendResultUserState(data,4,true));
            dashboardChannel.bind(String_userId + "_accept_invitation", (channelName, eventName, data) -> sendResultUserState(data,1,true));
            dashboardChannel.bind(String_userId + "_reject_invitation", (channelName, eventName, data) -> sendResultUserState(data,2,true));
            dashboardChannel.bind(String_userId + "_session_closed", (channelName, eventName, data) -> sendResultUserState(data,5,true));
            dashboardChannel.bind(String_userId + "_notification", (channelName, eventName, data) -> sendResultUserCall(data));
            // Both listener methods are empty, so connection changes and errors are not acted on.
            pusher.connect(new ConnectionEventListener() {
                @Override
                public void onConnectionStateChange(ConnectionStateChange change) {

                }

                @Override
                public void onError(String message, String code, Exception e) {
                }
            });
        }else{
            stopSelf();
        }
    }

    public MessageService() {
    }

    @Override
    public void onDestroy() {
        // pusher is null when onCreate took the stopSelf branch, so nothing needs releasing.
        if (pusher != null) {
            pusher.unsubscribe(CHANNEL_FOR_DASHBOARD);
            pusher.unsubscribe("user_status");
            pusher.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }
}
