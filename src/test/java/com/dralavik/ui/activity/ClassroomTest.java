/*
 * Drives the call screens and the classroom under Robolectric against the in-process backend
 * server, with the test acting through API calls and its own video session for whichever user is
 * not signed in. Setup hires a tutor for a student, records every MediaPlayer that gets created so
 * tone playback can be checked, and grants camera, microphone and image permissions. Every screen
 * the test opens is kept in one list, so that teardown and closeFinished can pause, stop and
 * destroy it. nextScreen and started drain the app's queue of started activities to find the
 * screen to open next. Assertions read the store's list of calls to check status, billed time,
 * recordings and homework.
 */
package com.dralavik.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dralavik.AppTest;
import com.dralavik.R;
import com.dralavik.ui.fragments.FragmentClassroomHomeFileUploads;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.opentok.android.Publisher;
import com.opentok.android.Session;
import com.pusher.client.Pusher;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import backend.BackendServer;
import backend.Store;
import backend.User;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Calls between a job's student and tutor and the classroom session they open; the other side is played through the stand-ins. */
public class ClassroomTest extends AppTest {

    /**
     * The Robolectric application, whose shadow holds the queue of started activities and the
     * permission grants.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every controller that open builds, in opening order; closeFinished removes the ones whose
     * activity is finishing, and teardown destroys whatever remains.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private User tutor, student;
    private Store.Job job;
    /**
     * The other side's video session, which session() builds and connects; it stays null in tests
     * that never open a session.
     */
    private Session theirs;
    /** The dial tones and ringtones the call screens play. */
    private final List<MediaPlayer> tones = new ArrayList<>();

    /** A tutor who accepted the student's invitation: their job is where the calls go. */
    @Before
    public void hired() throws Exception {
        firstStart();
        tutor = account("tutor", "yusuf@example.com", "secret123");
        tutor.name = "Yusuf Ali";
        tutor.gender = "male";
        student = account("student", "amina@example.com", "secret123");
        job = hire(student, tutor);
        // Every player reports a length of Integer.MAX_VALUE ms and no preparation delay, so a
        // tone never ends by itself while the tests advance the looper clock.
        ShadowMediaPlayer.setMediaInfoProvider(tone -> new ShadowMediaPlayer.MediaInfo(Integer.MAX_VALUE, 0));
        // Keeps each player as it is created, so a test can check that the newest one is playing.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> tones.add(player));
        // Granted before any screen opens, so the call and classroom screens already hold camera,
        // microphone and image access.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_IMAGES);
    }

    @After
    public void closeScreens() {
        // Runs before the screens close, so the other side leaves the video session first.
        if (theirs != null) theirs.disconnect();
        // Pause, stop, destroy follows Android's teardown order; closeFinished has already taken
        // out the screens it destroyed, so none is destroyed twice.
        for (ActivityController<? extends Activity> screen : screens) screen.pause().stop().destroy();
    }

    /** The body the app sends about the job's call: its id and the other side under this key. */
    private String body(String key, User other) throws Exception {
        // The job's id serves as the call's session id; for example, body("listener_id", tutor)
        // gives {"session_id": job id, "listener_id": tutor id}.
        return new JSONObject().put("session_id", job.id).put(key, other.id).toString();
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist and its
        // listeners are registered when it returns.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** Waits until the screen's live-event client listens on the channel. */
    private static void listening(Activity screen, String channel) throws Exception {
        // Reads the private pusher field by reflection, because the screen exposes no accessor;
        // the field must be declared on the screen's own class.
        Field field = screen.getClass().getDeclaredField("pusher");
        field.setAccessible(true);
        waitFor(() -> {
            try {
                Pusher pusher = (Pusher) field.get(screen);
                // Connecting and subscribing happen asynchronously, so the client can be null at
                // first and the channel can be null until subscribe runs; the checks go in that
                // order to avoid a null dereference.
                return pusher != null && pusher.getChannel(channel) != null && pusher.getChannel(channel).isSubscribed();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Opens the call screen and waits until it listens and its call is placed (or refused). */
    private ActivityDoCall ring(Intent intent) throws Exception {
        // Counting the calls before the screen opens lets the wait below see a new call rather
        // than one from an earlier ring.
        int calls = BackendServer.store().calls.size();
        ActivityDoCall screen = open(ActivityDoCall.class, intent);
        listening(screen, "dashboard");
        // Either outcome ends the wait: a new call record in the store, or a dialog from the
        // screen that refuses to call.
        waitFor(() -> BackendServer.store().calls.size() > calls || ShadowDialog.getLatestDialog() != null);
        return screen;
    }

    /** The call screen as the classroom list opens it to call the other side. */
    private ActivityDoCall dial(User other) throws Exception {
        // The JSON the call screen reads from its data extra, holding the other side's details, a
        // fixed Recitation title and the job id as the session.
        JSONObject data = new JSONObject().put("caller", other.name).put("caller_id", other.id).put("caller_photo", "")
                .put("caller_gender", other.gender).put("title", "Recitation").put("sesson", new JSONObject().put("id", job.id));
        return ring(new Intent(app, ActivityDoCall.class).putExtra("data", data.toString()));
    }

    private Store.Call lastCall() {
        // The newest call is the last entry in the store's list; this throws if no call has been
        // made yet.
        return BackendServer.store().calls.get(BackendServer.store().calls.size() - 1);
    }

    /** The next screen the app starts whose class the filter takes, passing over the others (permission prompts name none). */
    private Intent nextScreen(Predicate<String> wanted) throws InterruptedException {
        // A one-element array, so that the lambda can set the result.
        Intent[] found = {null};
        waitFor(() -> {
            // Each poll takes the intent off the queue for good, so intents that don't match, and
            // those with no component, are dropped; the loop stops at the first match.
            for (Intent i; found[0] == null && (i = shadowOf(app).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && wanted.test(i.getComponent().getClassName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    /** The screen the app started last, which must be the given one; screens that finished meanwhile close, as Android closes them. */
    private Intent started(Class<?> next) throws InterruptedException {
        // Takes the very next started screen whatever it is and then asserts its class, so an
        // unexpected screen fails here instead of being passed over as in nextScreen.
        Intent intent = nextScreen(screen -> true);
        assertEquals(next.getName(), intent.getComponent().getClassName());
        closeFinished();
        return intent;
    }

    private void closeFinished() {
        // Iterates over a copy, because matching controllers are removed from screens inside the
        // loop.
        for (ActivityController<? extends Activity> s : new ArrayList<>(screens))
            if (s.get().isFinishing() && screens.remove(s)) s.pause().stop().destroy();
    }

    /**
     * The signed-in user calls the other side, who accepts; the classroom opens, and the other side
     * joins the video session and publishes. Returns the classroom once both see each other.
     */
    private ActivityClassroom session(User me, User other) throws Exception {
        signedIn(me.email, me.password);
        ActivityDoCall call = dial(other);
        // The other side accepts over the API with its own token, and the body names the signed-in
        // user as the listener.
        assertEquals(200, api().getAPIForAcceptCall(token(other), "" + other.id, body("listener_id", me)).execute().code());
        // The classroom intent the app started is opened here as a controller of its own, so
        // teardown closes it too.
        ActivityClassroom room = open(ActivityClassroom.class, started(ActivityClassroom.class));
        // One child in the publisher container means the local camera view is in place before the
        // other side joins.
        waitFor(() -> ((ViewGroup) room.findViewById(R.id.publisherContainer)).getChildCount() == 1);
        // The other side joins the same video session with the session id and token that the store
        // recorded for this call.
        theirs = new Session.Builder(app, "key", lastCall().videoSessionId).build();
        theirs.connect(lastCall().token);
        theirs.publish(new Publisher.Builder(app).build());
        // The classroom's progress overlay hiding is taken as the sign that both sides are
        // connected.
        waitFor(() -> room.findViewById(R.id.layProgress).getVisibility() == View.GONE);
        // Classroom events only reach the screen after its client has subscribed, so tests that
        // send events need this wait first.
        listening(room, "classroom");
        return room;
    }

    /** A plan with this much call time, lesson-recording time (seconds) and parental watch, as the billing area keeps it. */
    private static JsonObject plan(int seconds, int archive, boolean parentalWatch) {
        // Only three values vary; for example, plan(90, 0, false) leaves 90 s of call time, no
        // recording time and parental watch off. All other fields are fixed.
        return new JsonParser().parse("{\"id\":5,\"plan_id\":11,\"number_of_hours\":36000,\"archive_hours\":7200,\"remaining_number_of_hours\":" + seconds
                + ",\"remaining_archive_hours\":" + archive + ",\"parental_watch\":" + parentalWatch
                + ",\"price_in_cents\":2999,\"sale_id\":\"S1\",\"next_bill_due_on\":\"2027-01-17T10:00:00.000\",\"suspended\":false}").getAsJsonObject();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int image(Activity screen, int id) {
        // Compares icons by the R.drawable id their drawable was created from.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static RecyclerView list(View parent) {
        RecyclerView list = parent.findViewById(R.id.recyclerView);
        // Measures and lays the list out at a fixed 1000 by 2000 px, so that it binds rows and
        // getChildCount and getChildAt can see them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /** Waits until the server ended the call and its reply put up the end-of-session box (until then the latest dialog is the "Ending session..." loader). */
    private static void ended(Store.Call call) throws InterruptedException {
        // Both conditions must hold, because the server's status change and the dialog shown from
        // its reply arrive separately.
        waitFor(() -> "ended".equals(call.status) && ShadowDialog.getLatestDialog().findViewById(R.id.tv) != null);
    }

    private static void idle(int seconds) {
        // Moves the main looper's clock forward and runs every task that falls due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void aStudentCallsTheTutorWhoAnswersDeclinesOrDoesNotAnswer() throws Exception {
        tutor.signedIn = true;
        signedIn(student.email, student.password);
        ActivityHome home = open(ActivityHome.class, new Intent(app, ActivityHome.class));
        // Tab 3 is the classroom list, whose single row is the hired job.
        home.findViewById(R.id.btnTab3).performClick();
        waitFor(() -> list(home.findViewById(R.id.container_chield)).getChildCount() == 1);
        list(home.findViewById(R.id.container_chield)).getChildAt(0).findViewById(R.id.btnCall).performClick();
        Intent dial;
        while ((dial = shadowOf(home).getNextStartedActivity()).getComponent() == null) ;
        // The same intent is used for every ring below, and each ring opens a fresh call screen.
        ActivityDoCall call = ring(dial);
        assertEquals("Yusuf Ali", text(call, R.id.tvUserName));
        assertEquals(student, lastCall().caller);
        // The newest player is the dial tone, which is still playing because the tutor has not
        // answered yet.
        assertTrue(tones.get(tones.size() - 1).isPlaying());
        assertEquals(200, api().getAPIForAcceptCall(token(tutor), "" + tutor.id, body("listener_id", student)).execute().code());
        Intent room = started(ActivityClassroom.class);
        assertEquals("" + job.id, room.getStringExtra("sessionId"));
        // The caller's classroom gets doCall false; the answering side's classroom gets true, as
        // the next test checks.
        assertFalse(room.getBooleanExtra("doCall", true));

        call = ring(dial);
        assertEquals(200, api().getAPIForDeclinedCall(token(tutor), "" + tutor.id, body("caller_id", student)).execute().code());
        ActivityDoCall declined = call;
        waitFor(() -> text(declined, R.id.tvCallStatus).equals("Yusuf Ali has declined the call."));
        // The screen shows the reason and then finishes; idle(2) moves the clock past the delay
        // before it finishes.
        idle(2);
        assertTrue(declined.isFinishing());

        call = ring(dial);
        assertEquals(200, api().getAPIForNoAnswerCall(token(tutor), "" + tutor.id, body("caller_id", student)).execute().code());
        ActivityDoCall unanswered = call;
        waitFor(() -> text(unanswered, R.id.tvCallStatus).startsWith("Yusuf Ali is unavailable at the moment."));

        call = ring(dial);
        // Cancelling from the caller's side marks the call cancelled and finishes the screen; once
        // it is destroyed, the audio mode must be back to normal.
        call.findViewById(R.id.btnCallCancel).performClick();
        waitFor(() -> "cancelled".equals(lastCall().status));
        assertTrue(call.isFinishing());
        closeFinished();
        assertEquals(AudioManager.MODE_NORMAL, app.getSystemService(AudioManager.class).getMode());

        // With no free time and no plan set in this test, the next ring is refused with a dialog
        // and adds no call record, as the count comparison checks.
        student.freeCallTime = "0 minutes";
        int calls = BackendServer.store().calls.size();
        ring(dial);
        assertEquals("You do not have an active Classroom plan. Please purchase one from the Plans and Pricing page.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv)).getText().toString());
        assertEquals(calls, BackendServer.store().calls.size());
    }

    /** The student calls; the call reaches the tutor's app through its live-updates service. */
    private ActivityDoCall incoming() throws Exception {
        // The student places the call over the API, as their app would, which makes the tutor's
        // live-updates service start its screens.
        assertEquals(200, api().getAPIForInitiateCall(token(student), "" + student.id, body("listener_id", tutor)).execute().code());
        open(ActivityNotification.class, nextScreen(ActivityNotification.class.getName()::equals)); // the service's, past any that screens of earlier calls started
        // The notification screen in turn starts the incoming call screen, which must be the next
        // screen started.
        ActivityDoCall screen = open(ActivityDoCall.class, started(ActivityDoCall.class));
        listening(screen, "dashboard");
        return screen;
    }

    @Test
    public void aTutorDeclinesOneCallAndAnswersTheNext() throws Exception {
        signedIn(tutor.email, tutor.password);
        startLiveUpdates();
        ActivityDoCall call = incoming();
        assertEquals("Amina Khan", text(call, R.id.tvUserNameCaller));
        assertEquals("wants to have a call for Recitation session", text(call, R.id.tvCallStatusInc));
        // Declining from the incoming screen changes the call record's status on the server.
        call.findViewById(R.id.btnCallDeclined).performClick();
        waitFor(() -> "declined".equals(lastCall().status));

        call = incoming();
        call.findViewById(R.id.btnCallAccept).performClick();
        Intent room = started(ActivityClassroom.class);
        // The answering side's classroom is started with doCall true, unlike the caller's.
        assertTrue(room.getBooleanExtra("doCall", false));
        open(ActivityClassroom.class, room);
        waitFor(() -> "accepted".equals(lastCall().status));
        assertTrue(student.inCall && tutor.inCall);
    }

    @Test
    public void aStudentsSessionRunsUntilThePlansTimeIsUsedUp() throws Exception {
        // Gives 90 s of call time and no other plan features, so the plan's limit is what ends
        // this session.
        student.subscription = plan(90, 0, false);
        ActivityClassroom room = session(student, tutor);
        Store.Call call = lastCall();
        assertTrue(student.inCall && tutor.inCall);
        assertEquals(1, ((ViewGroup) room.findViewById(R.id.subscriberContainer)).getChildCount());
        // Five seconds on the looper clock show as 00:00:05 on the session clock in the title.
        idle(5);
        assertEquals("00:00:05", text(room, R.id.tv_title));

        AudioManager audio = app.getSystemService(AudioManager.class);
        room.findViewById(R.id.btnVideoAudio).performClick();
        assertFalse(audio.isSpeakerphoneOn());
        room.findViewById(R.id.btnVideoMicrophone).performClick();
        assertEquals(R.drawable.icon_call_microphone_off, image(room, R.id.btnVideoMicrophone));
        room.findViewById(R.id.btnVideoCamera).performClick();
        assertEquals(R.drawable.icon_video_camera_on, image(room, R.id.btnVideoCamera));

        ViewPager tabs = room.findViewById(R.id.viewPager);
        // The tutor's app announces a switch to tab "#B", which must move the student's pager to
        // page 1.
        String tab = "{\"tab_id\":\"#B\",\"listener_id\":" + student.id + "}";
        assertEquals(200, api().getAPIForTabChanged(token(tutor), "" + tutor.id, tab).execute().code());
        waitFor(() -> tabs.getCurrentItem() == 1);
        // Cleared so that only requests made after the student's own tab switch count.
        requested.clear();
        tabs.setCurrentItem(3);
        waitFor(() -> requested.contains("POST /api/v1/users/" + student.id + "/classroom/classroom_tab"));

        View chat = room.findViewById(R.id.layContainer);
        // The first message arrives while the chat is shown, so it lands in the list; the second
        // is counted as unread until the counter is tapped and the reply is sent, which leaves
        // three items: two received and one sent.
        sendMessage(tutor, student.id, "Assalamu alaikum");
        idle(1);
        waitFor(() -> list(chat).getAdapter().getItemCount() == 1);
        sendMessage(tutor, student.id, "Shall we begin with Al-Fatiha?");
        waitFor(() -> text(room, R.id.tvMessageCount).equals("1"));
        room.findViewById(R.id.layMessageCounter).performClick();
        ((EditText) chat.findViewById(R.id.editMessage)).setText("Wa alaikum assalam, yes");
        chat.findViewById(R.id.btnSend).performClick();
        waitFor(() -> list(chat).getAdapter().getItemCount() == 3);

        // Running 90 s past the plan's time makes the app end the call by itself.
        idle(90);
        ended(call);
        // The remaining time falls by exactly the seconds the store recorded for the call; for
        // example, a 90 s call leaves 0.
        assertEquals(90 - call.seconds(), student.subscription.get("remaining_number_of_hours").getAsLong());
        assertFalse(student.inCall || tutor.inCall);
        assertEquals("Classroom session ended!", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv)).getText().toString());
    }

    /** The Uploads tab's list of the classroom's files, once loaded (a load still on its way would undo a file added meanwhile). */
    private static RecyclerView files(ActivityClassroom room) throws InterruptedException {
        ViewPager tabs = room.findViewById(R.id.viewPager);
        // Page index 3 is the Uploads tab.
        tabs.setCurrentItem(3);
        // Lets the tab's first load finish before its rows are counted, for the reason given
        // above.
        settle();
        // The pager's pages are fragments, so the Uploads page is found by its type.
        for (Fragment tab : room.getSupportFragmentManager().getFragments())
            if (tab instanceof FragmentClassroomHomeFileUploads) return list(tab.getView());
        throw new AssertionError("no Uploads tab");
    }

    /** The page the file viewer shows, which goes in as base64 so that no '%' or '#' in it is read as URL escapes. */
    private static String viewer(ActivityClassroom room) {
        // The data last loaded into the viewer's WebView, together with its encoding.
        ShadowWebView.LoadData page = shadowOf((WebView) room.findViewById(R.id.webViewFileOpener)).getLastLoadData();
        assertEquals("base64", page.encoding);
        return new String(Base64.decode(page.data, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    @Test
    public void aTutorSharesAFileThatBothOpenAndDeletesIt() throws Exception {
        ActivityClassroom room = session(tutor, student);
        RecyclerView files = files(room);
        // Tapping upload starts a picker for a result; the test answers it below with the file's
        // URI and RESULT_OK.
        room.findViewById(R.id.btnUploadFile).performClick();
        File board = File.createTempFile("board", ".png");
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10};
        // These bytes are compared again after the upload and download round trip.
        Files.write(board.toPath(), png);
        shadowOf(room).receiveResult(shadowOf(room).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(board)));
        // The dialog that asks for the file's display name.
        AlertDialog name = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.editFileName)).setText("Tajweed rules");
        name.findViewById(R.id.btnSave).performClick();
        waitFor(() -> files.getAdapter().getItemCount() == 1);
        String url = BackendServer.store().baseUrl + "/uploads/";
        assertTrue(viewer(room), viewer(room).startsWith("<img src='" + url));
        // The viewer page is an img tag; the text from index 10, just past "<img src='", up to the
        // closing quote is the file's URL.
        String file = viewer(room).substring(10, viewer(room).indexOf("'", 10));
        assertArrayEquals(png, new URL(file).openStream().readAllBytes());
        // The student's list, fetched with the student's own token, must show the name and the
        // same path under the server's base URL.
        String theirs = api().getAPIForGetAllUploadedFilesStudent(token(student), "" + student.id, "" + job.id).execute().body().string();
        assertTrue(theirs, theirs.contains("\"name\":\"Tajweed rules\"") && theirs.contains(file.substring(BackendServer.store().baseUrl.length())));

        // Back leaves the file viewer before the row's delete button is used.
        room.onBackPressed();
        list(files).getChildAt(0).findViewById(R.id.btnDelete).performClick();
        // Confirms the deletion in the dialog.
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> files.getAdapter().getItemCount() == 0);
        theirs = api().getAPIForGetAllUploadedFilesStudent(token(student), "" + student.id, "" + job.id).execute().body().string();
        assertEquals("{\"files\":[]}", theirs);
    }

    @Test
    public void aStudentSeesTheTutorsFilesComeAndGo() throws Exception {
        ActivityClassroom room = session(student, tutor);
        RecyclerView files = files(room);
        // The file goes under the form field "document", as the upload endpoint takes it.
        MultipartBody.Part chart = MultipartBody.Part.createFormData("document", "chart.jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{-1, -40, -1}));
        // The tutor uploads over the API, and the student's list must update live without the test
        // reloading it.
        String reply = api().getAPIForUploadFile(token(tutor), "" + tutor.id, "" + job.id, RequestBody.create(MediaType.parse("text/plain"), "Makharij chart"), chart)
                .execute().body().string();
        waitFor(() -> files.getAdapter().getItemCount() == 1);
        assertTrue(viewer(room).contains(BackendServer.store().baseUrl + "/uploads/"));
        // The upload reply carries the new document's id, which the delete call needs.
        String id = "" + new JSONObject(reply).getJSONObject("document").getInt("id");
        assertEquals(200, api().getAPIForDeleteClassroomDocument(token(tutor), "" + tutor.id, "" + job.id, id).execute().code());
        waitFor(() -> files.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aTutorEndsTheSessionAndSetsHomework() throws Exception {
        ActivityClassroom room = session(tutor, student);
        Store.Call call = lastCall();
        // Ends the session from the toolbar menu, and the line below confirms it.
        shadowOf(room).clickMenuItem(R.id.action_end_session);
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        ended(call);
        // With no plan set, the session ran on free time.
        assertTrue(call.free);
        // Free time falls from 1800 s by the seconds used and is shown in whole minutes rounded
        // down; for example, 65 s used gives (1800 - 65) / 60 = 28 minutes.
        assertEquals((1800 - call.seconds()) / 60 + " minutes", student.freeCallTime);
        // OK on the end-of-session box leads to the homework dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
        Dialog homework = ShadowDialog.getLatestDialog();
        ((EditText) homework.findViewById(R.id.editDescription)).setText("Practise the throat letters");
        homework.findViewById(R.id.btnSend).performClick();
        // Sending the homework finishes the classroom.
        waitFor(room::isFinishing);
        assertEquals("Practise the throat letters", call.homework);
        closeFinished();
        assertEquals(AudioManager.MODE_NORMAL, app.getSystemService(AudioManager.class).getMode());
    }

    @Test
    public void aStudentRecordsTheLessonAndParentalWatchRecordsByItself() throws Exception {
        // 3600 s of calls, 600 s of recording time and parental watch turned on.
        student.subscription = plan(3600, 600, true);
        ActivityClassroom room = session(student, tutor);
        List<JsonObject> recordings = lastCall().recordings;
        // Toolbar child 1 is the overflow button whose popup holds the recording item.
        pickFromPopup(((Toolbar) room.findViewById(R.id.toolbar)).getChildAt(1), "Start recording lesson");
        waitFor(() -> room.findViewById(R.id.btnStopRecording).getVisibility() == View.VISIBLE);
        // The first recording is the student's own, of type "ondemand".
        assertEquals("ondemand", recordings.get(0).get("type").getAsString());
        room.findViewById(R.id.btnStopRecording).performClick();
        waitFor(() -> room.findViewById(R.id.btnStopRecording).getVisibility() == View.GONE);
        // started_at and stopped_at are in milliseconds, so the archive time falls by the whole
        // seconds recorded; for example, 4500 ms leaves 600 - 4 = 596.
        long recorded = recordings.get(0).get("stopped_at").getAsLong() - recordings.get(0).get("started_at").getAsLong();
        assertEquals(600 - recorded / 1000, student.subscription.get("remaining_archive_hours").getAsLong());

        // Advances in 10 s steps up to 300 s and stops early once the second recording appears.
        for (int s = 0; s < 5 * 60 && recordings.size() < 2; s += 10) idle(10); // parental watch starts 2 to 5 minutes in
        waitFor(() -> recordings.size() == 2);
        assertEquals("parental", recordings.get(1).get("type").getAsString());
        settle(); // the start's reply sets the 30 s timer that stops it
        pickFromPopup(((Toolbar) room.findViewById(R.id.toolbar)).getChildAt(1), "Start recording lesson"); // the lesson itself is not being recorded
        waitFor(() -> room.findViewById(R.id.btnStopRecording).getVisibility() == View.VISIBLE);
        // Thirty seconds on the clock fire the timer that stops the parental recording, even with
        // a lesson recording running.
        idle(30);
        // Polled, because the stop reaches the server asynchronously.
        waitFor(() -> recordings.get(1).get("stopped_at").getAsLong() > 0);
    }
}
