package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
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

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.List;

import backend.BackendServer;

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
        onlyThisMachine();
        int port = BackendServer.start(0);
        System.out.println("Backend stand-in on http://127.0.0.1:" + port + ", Pusher stand-in on port " + BackendServer.pusherPort());

        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            @SuppressWarnings("unchecked")
            Class<ContentProvider> type = (Class<ContentProvider>) Class.forName(provider.name);
            Robolectric.setupContentProvider(type, provider.authority);
        }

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

    /**
     * This machine has no phone network: connections go to the loopback address only. A library
     * that calls its own service (Firebase's installations server) fails as it would offline.
     */
    private static void onlyThisMachine() throws IOException {
        int closed;
        try (ServerSocket free = new ServerSocket(0)) {
            closed = free.getLocalPort();
        }
        Proxy nowhere = new Proxy(Proxy.Type.SOCKS, new InetSocketAddress("127.0.0.1", closed));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                String host = String.valueOf(uri.getHost());
                boolean local = host.equals("localhost") || host.startsWith("127.") || host.equals("[::1]") || host.equals("::1");
                return List.of(local || !"socket".equals(uri.getScheme()) ? Proxy.NO_PROXY : nowhere);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }
}
