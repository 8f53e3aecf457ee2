package com.dralavik;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Store;
import backend.User;
import com.dralavik.ui.activity.ActivitySplash;
import com.pusher.client.Pusher;
import io.realm.Realm;
import models.AppObj;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import org.json.JSONObject;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import services.MessageService;
import singleton.RetrofitSingleton;
import utils.Methods;
import utils.Settings;
import utils.WebServices;

/**
 * Base of the app's tests: the backend and Pusher stand-ins run on this machine (BackendServer
 * points the app's settings at them), and every test starts with an empty backend and an empty
 * Realm, as after a fresh install.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2", shadows = AppTest.RetrofitOnDevice.class)
public abstract class AppTest {

    /**
     * Retrofit as on a device, where it finds its Android platform: the callbacks of every
     * Retrofit the app builds (such as a screen's own, for 2Checkout) run on the main thread.
     */
    @Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
    public static class RetrofitOnDevice {
        @Implementation
        protected Executor defaultCallbackExecutor() {
            return new Handler(Looper.getMainLooper())::post;
        }
    }

    /** The app's server calls since the test began, as "METHOD /path", e.g. to see that a screen reloads a list. */
    protected static final List<String> requested = new CopyOnWriteArrayList<>();
    /** The app's server calls on their way (the callbacks are posted to the main thread before a call leaves it). */
    private static Dispatcher calls;
    private Pusher liveUpdates;

    @Before
    public void startFresh() throws Exception {
        BackendServer.start(0);
        BackendServer.reset();
        Field store = Realm.class.getDeclaredField("STORE");
        store.setAccessible(true);
        Object realm = store.get(null);
        Field tables = realm.getClass().getDeclaredField("tables");
        tables.setAccessible(true);
        ((Map<?, ?>) tables.get(realm)).clear();
        Field owner = realm.getClass().getDeclaredField("owner");
        owner.setAccessible(true);
        owner.set(realm, null);
        // A new process: the receivers that earlier tests' screens registered are gone
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
        answerOnMainThread();
        startProcess();
    }

    /**
     * What Android does when the app's process starts: the manifest's content providers are
     * started (Firebase's FirebaseInitProvider). This machine has no phone network: connections go
     * to the loopback address only, so a library that calls its own service (Firebase's
     * installations server) fails as it would offline.
     */
    public static void startProcess() throws Exception {
        onlyThisMachine();
        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            @SuppressWarnings("unchecked")
            Class<ContentProvider> type = (Class<ContentProvider>) Class.forName(provider.name);
            Robolectric.setupContentProvider(type, provider.authority);
        }
    }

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

    /**
     * On a device Retrofit hands the app's callbacks to the main thread; under Robolectric (no
     * "Dalvik" VM) it would run them on OkHttp's threads, where toasts and dialogs fail. So the
     * app's service is built as RetrofitSingleton builds it, with the device's main-thread executor.
     */
    private static void answerOnMainThread() throws Exception {
        Field service = RetrofitSingleton.class.getDeclaredField("apiServicesRefrence");
        service.setAccessible(true);
        Handler main = new Handler(Looper.getMainLooper());
        requested.clear();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            requested.add(chain.request().method() + " " + chain.request().url().encodedPath());
            return chain.proceed(chain.request());
        }).build();
        calls = client.dispatcher();
        service.set(null, new Retrofit.Builder().baseUrl(Settings.backendUrl("https://app-backend.example")).client(client)
                .addConverterFactory(ScalarsConverterFactory.create()).callbackExecutor(main::post)
                .build().create(WebServices.class));
    }

    /** Starts the live-updates service (MessageService) for the signed-in user, as Home does, and waits until it listens. */
    protected void startLiveUpdates() throws Exception {
        MessageService service = Robolectric.buildService(MessageService.class).create().get();
        Field pusher = MessageService.class.getDeclaredField("pusher");
        pusher.setAccessible(true);
        liveUpdates = (Pusher) pusher.get(service);
        waitFor(() -> liveUpdates.getChannel("user_status").isSubscribed() && liveUpdates.getChannel("dashboard").isSubscribed());
    }

    @After
    public void stopLiveUpdates() {
        if (liveUpdates != null) liveUpdates.disconnect(); // the tests never destroy the service, which would disconnect it
    }

    /** The replies to this test's calls reach its own screens, not the next test's (whose backend has none of this one's sessions). */
    @After
    public void answered() throws InterruptedException {
        settle();
    }

    /** The app's server calls, for a test that plays another user's app. */
    protected static WebServices api() {
        return RetrofitSingleton.getRetrofitWebserviceRefrence();
    }

    /** The app's first start: the splash seeds the plans and surahs that later screens read. */
    protected static void firstStart() {
        Robolectric.buildActivity(ActivitySplash.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The student's invitation for a lesson an hour from now, accepted by the tutor through the app's call: the job it makes. */
    protected static Store.Job hire(User student, User tutor) throws Exception {
        Store store = BackendServer.store();
        long start = System.currentTimeMillis() + 3600_000;
        Store.Invitation booked = new Store.Invitation(store.nextId(), student, tutor, start, start + 3600_000, "Recitation", store.now());
        store.invitations.add(booked);
        assertEquals(200, api().getAPIForAcceptInvitation(token(tutor), "" + tutor.id, "" + booked.id).execute().code());
        return store.openJob(student, tutor);
    }

    /** A fresh session token of the user, as their app holds after signing in. */
    protected static String token(User user) throws Exception {
        return loginReply(user.email, user.password).getString("auth_token");
    }

    /** The user sends a message from their app (through the app's own call). */
    protected static void sendMessage(User from, int toId, String text) throws Exception {
        String body = new JSONObject().put("recipient_id", toId).put("message", text).put("channel", "dashboard").toString();
        api().getAPIForSendMessage(token(from), String.valueOf(from.id), body).execute();
    }

    /**
     * Runs the main looper until every server call the app made is answered and its reply handled
     * (with the calls those replies make), e.g. for screens a test closed before the next test's
     * backend starts, or to know that all of a screen's replies came, in whatever order.
     */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 1000; i++, Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) return;
        }
        throw new AssertionError("timed out waiting for the app's server calls");
    }

    /** Runs the main looper until the condition holds (the app's server calls answer on other threads). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) throw new AssertionError("timed out waiting");
    }

    /** Waits until the screen starts the given one for a result, passing over what it started before. */
    protected static ShadowActivity.IntentForResult startedForResult(Activity screen, Class<?> started) throws InterruptedException {
        ShadowActivity.IntentForResult[] found = {null};
        waitFor(() -> {
            ShadowActivity.IntentForResult next;
            while (found[0] == null && (next = shadowOf(screen).getNextStartedActivityForResult()) != null) {
                if (started.getName().equals(next.intent.getComponent().getClassName())) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** A confirmed account on the backend stand-in, as after sign-up and the mailed link. */
    protected static User account(String type, String email, String password) {
        User user = new User(BackendServer.store().nextId(), type, email, password, BackendServer.store().now());
        user.confirmed = true;
        user.name = "Amina Khan";
        user.gender = "female";
        user.country = "Pakistan";
        user.timeZone = "Asia/Karachi";
        BackendServer.store().users.put(user.id, user);
        return user;
    }

    /** The reply of the app's login call, sent as ActivitySignIn sends it (200: the account object). */
    protected static JSONObject loginReply(String email, String password) throws Exception {
        String body = new JSONObject().put("email", email).put("password", password).put("version", 39).toString();
        return new JSONObject(RetrofitSingleton.getRetrofitWebserviceRefrence().getSignInAPI(body).execute().body().string());
    }

    /** Signs the account in and stores the reply as the app does after sign-in (without opening Home); returns the stored AppObj. */
    protected static AppObj signedIn(String email, String password) throws Exception {
        Realm realm = Realm.getDefaultInstance();
        Methods.updateUserObject(RuntimeEnvironment.getApplication(), loginReply(email, password), realm, false, false);
        return Methods.getAppObject(realm);
    }

    /** Picks the item in the open pick-list dialog (dialog_select_item_from_list): searches for it and taps its row. */
    protected static void pickFromList(String item) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editSearch)).setText(item);
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i)).getText().toString().equals(item)) {
                list.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(item + " is not in the list");
    }

    /** The views of the type in the tree, in order (e.g. the list inside a popup, a dialog's sliders). */
    protected static <T extends View> List<T> viewsIn(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) found.add(type.cast(view));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            found.addAll(viewsIn(((ViewGroup) view).getChildAt(i), type));
        return found;
    }

    /** Taps the view that opens a popup menu, then the menu's entry with this text. */
    protected static void pickFromPopup(View opener, String entry) {
        opener.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = viewsIn(popup.getContentView(), ListView.class).get(0);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (entry.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                items.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(entry + " is not in the menu");
    }

    /** Chooses the spinner's entry with this text, as the user does. */
    protected static void select(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                spinner.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(item + " is not offered");
    }

    /** Taps the button that opens another screen (after the drawer's short delay) and opens that screen as the app starts it. */
    protected static <T extends Activity> T openFrom(Activity from, int button, Class<T> screen) {
        from.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The row at this position of the screen's list, laid out as on a tall screen. */
    protected static View listRow(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list.getChildAt(position);
    }

    /** Presses the button of the question or message box on screen. */
    protected static void answerDialog(int button) throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).getVisibility() == View.VISIBLE);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the date button and sets the date in the picker it opens (month from 0). */
    protected static void pickDate(View button, int year, int month, int day) {
        button.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The browser's part, which Robolectric's WebView does not play: loads the page (posting the
     * form when one is given) and hands each redirect to the view's WebViewClient, following it
     * unless the client takes it over. Returns the last address reached.
     */
    protected static String browse(WebView view, String url, String form) throws IOException {
        WebViewClient client = shadowOf(view).getWebViewClient();
        client.onPageStarted(view, url, null);
        while (true) {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setInstanceFollowRedirects(false);
            if (form != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) { out.write(form.getBytes(StandardCharsets.UTF_8)); }
            }
            String next = c.getResponseCode() / 100 == 3 ? c.getHeaderField("Location") : null;
            c.disconnect();
            if (next == null) {
                client.onPageFinished(view, url);
                return url;
            }
            if (client.shouldOverrideUrlLoading(view, next)) return next;
            url = next;
            form = null;
            client.onPageStarted(view, url, null);
        }
    }
}
