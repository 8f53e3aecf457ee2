package services;

import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dralavik.AppTest;
import com.pusher.client.Pusher;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import backend.User;
import io.realm.Realm;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import singleton.RetrofitSingleton;
import utils.Methods;

/** MessageService passes the live events of the Pusher stand-in on to the screens. */
public class MessageServiceTest extends AppTest {

    @Test
    public void tutorComingOnlineReachesTheStudentsScreens() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        account("student", "amina@example.com", "password1");
        User tutor = account("tutor", "yusuf@example.com", "password2");
        Methods.updateUserObject(context, loginReply("amina@example.com", "password1"), Realm.getDefaultInstance(), false, false);
        List<Intent> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("broadcaster_user_status"));

        MessageService service = Robolectric.buildService(MessageService.class).create().get();
        Field field = MessageService.class.getDeclaredField("pusher");
        field.setAccessible(true);
        Pusher pusher = (Pusher) field.get(service);
        try {
            waitFor(() -> pusher.getChannel("user_status").isSubscribed());
            String tutorToken = loginReply("yusuf@example.com", "password2").getString("auth_token");
            // The tutor's app reports itself online when its home screen opens
            assertEquals(200, RetrofitSingleton.getRetrofitWebserviceRefrence().getAPIForUpdateUserStatusToOnline(tutorToken).execute().code());
            waitFor(() -> !received.isEmpty());
            assertEquals(1, received.get(0).getIntExtra("status", 0));
            assertEquals(tutor.id, received.get(0).getIntExtra("userId", 0));
        } finally {
            pusher.disconnect(); // the service's onDestroy leaves the connection open
        }
    }
}
