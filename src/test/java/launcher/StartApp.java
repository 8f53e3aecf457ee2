package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dralavik.ui.activity.ActivitySplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;
import com.dralavik.AppTest;

/**
 * The start command (README, "Start the app"), not a test: pom.xml's surefire excludes keep it out
 * of `mvn test`; `-Dtest=StartApp` runs it. It does the host's part: starts the backend and Pusher
 * stand-ins on this machine (they point the app at themselves), keeps every other address out of
 * reach, starts the content providers of the manifest as Android does with the process (Firebase's
 * FirebaseInitProvider), launches ActivitySplash, follows each screen it opens and prints the
 * screen it reached with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        int port = BackendServer.start(0);
        System.out.println("Backend stand-in on http://127.0.0.1:" + port + ", Pusher stand-in on port " + BackendServer.pusherPort());
        AppTest.startProcess();
        Application app = RuntimeEnvironment.getApplication();

        Activity screen = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        System.out.println("Started " + ActivitySplash.class.getSimpleName());
        for (int hop = 0; hop < 5; hop++) {
            // Past the splash delay, and time for the server's answers to arrive.
            settle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                // The system's permission prompt: the user allows.
                ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
                System.out.println("Permission prompt (" + String.join(", ", asked.requestedPermissions) + "): allowed");
                shadowOf(app).grantPermissions(asked.requestedPermissions);
                screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
                settle();
                next = shadowOf(screen).getNextStartedActivity();
            }
            if (next == null || next.getComponent() == null) break;
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
            screen = Robolectric.buildActivity(type, next).setup().get();
            System.out.println("Opened " + type.getSimpleName());
        }
        settle();

        System.out.println("Reached screen: " + screen.getClass().getName());
        System.out.println("Visible texts:");
        printTexts(screen.getWindow().getDecorView());
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        BackendServer.stop();
    }

    private static void settle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().toString().trim();
            if (shown.isEmpty() && view instanceof EditText && text.getHint() != null) shown = "(" + text.getHint() + ")";
            if (!shown.isEmpty()) System.out.println("  " + view.getClass().getSimpleName() + ": " + shown.replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
