/*
 * Tests Home's search tab for both kinds of account, the filter screen, and the
 * instant-notification students screen, against backend users built in each test. Helpers create
 * confirmed users and sign one in past the filter notice. They force the RecyclerView through
 * layout so its rows can be read, page by flinging to the end, and search through the toolbar's
 * MaterialSearchView. Lists load ten rows first and the next page after scrolling; a name search
 * narrows the list, and going back restores the first page. The filter test builds tutors that
 * each miss one criterion, so only one passes them all, then clears the filters and sees ten
 * again.
 */
package com.dralavik.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dralavik.AppTest;
import com.dralavik.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import backend.BackendServer;
import backend.Store;
import backend.User;
import io.realm.Realm;
import me.bendik.simplerangeview.SimpleRangeView;
import models.AppObj;

/** Home's search (tutors for a student, students for a tutor), the filters, and the instant-notification students. */
public class SearchTest extends AppTest {

    /**
     * Set by searchTab, or directly by a test, and read afterwards for the stored filters.
     */
    private AppObj appObj;

    /** A confirmed account with the given name and skill ids, changed further by the tweak. */
    private static User user(String type, String name, String skills, Consumer<User> tweak) {
        // The email is built from the name, with spaces turned to dots and lowercased, so "Tutor
        // B" gets the local part tutor.b.
        User u = account(type, name.replace(' ', '.').toLowerCase() + "@example.com", "secret123");
        u.name = name;
        // Skills come in as JSON text such as ["1"] and are stored as a JsonArray.
        u.skillIds = (JsonArray) new JsonParser().parse(skills);
        // Every user gets rate 15 unless the tweak changes it; the filter test's 10-25 range
        // relies on this.
        u.rate = "15";
        tweak.accept(u);
        return u;
    }

    /** A student's feedback of this rating on a job with the tutor (the rater is the tutor's own account: only the rating counts here). */
    private static void rated(User tutor, double rating) {
        Store store = BackendServer.store();
        // The job and its invitation take fresh ids from the store's counter and the store's
        // current time.
        Store.Job job = new Store.Job(store.nextId(), new Store.Invitation(store.nextId(), tutor, tutor, 0, 0, "Recitation", store.now()), store.now());
        // The rating is spliced into JSON text, so 4.6 gives {"id":1,"rating":4.6}.
        job.feedback = new JsonParser().parse("{\"id\":1,\"rating\":" + rating + "}").getAsJsonObject();
        store.jobs.add(job);
    }

    /** Signs the account in, past the pre-filter notice, and opens Home on the search tab. */
    private ActivityHome searchTab(User user) throws Exception {
        appObj = signedIn(user.email, "secret123");
        // Realm rejects writes outside a transaction, so the flag is changed inside one.
        Realm.getDefaultInstance().beginTransaction();
        appObj.setCanShowFilterMessage(false);
        Realm.getDefaultInstance().commitTransaction();
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        home.findViewById(R.id.btnTab1).performClick();
        return home;
    }

    private static RecyclerView list(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The list has no children until it is measured and laid out. A pass 20000 px tall leaves
        // room for all the rows these tests load, so the child count can match the adapter's
        // count.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        return list;
    }

    /** Waits for the list to hold this many rows; returns their names. */
    private static List<String> rows(Activity screen, int count) throws InterruptedException {
        // Rows come from the backend asynchronously, and the adapter can still be null before the
        // first load, hence the polling.
        waitFor(() -> list(screen).getAdapter() != null && list(screen).getAdapter().getItemCount() == count);
        List<String> names = new ArrayList<>();
        RecyclerView list = list(screen);
        // Reads the name view of each laid-out row, in order.
        for (int i = 0; i < list.getChildCount(); i++) names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvName)).getText().toString());
        return names;
    }

    /** Scrolls the list to its end and lets it come to rest there. */
    private static void scrollToEnd(Activity screen) {
        RecyclerView list = list(screen);
        // At 600 px tall, rows lie below the bottom edge, so the fling really scrolls to the end.
        // The looper then runs for 3 s so that the fling and the next page's load can finish.
        list.layout(0, 0, 1000, 600); // a screenful
        list.fling(0, 20000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Opens the search view from the toolbar's search item, types the name and submits it. */
    private static void searchFor(Activity screen, String name) {
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search, 0);
        // Home and the students screen give their search views different ids, hence the choice.
        MaterialSearchView search = screen.findViewById(screen instanceof ActivityHome ? R.id.search_view : R.id.searchView);
        assertTrue(search.isSearchOpen());
        // true submits the query as well as setting it.
        search.setQuery(name, true);
    }

    private static void back(Activity screen) {
        // Sends a back key-down through onKeyDown; afterwards the tests expect the unfiltered
        // first page again.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private static String message() {
        // Text of the latest dialog's message view, where the refusal notices appear.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void aStudentFindsTutorsByFiltersAndByNamePageByPage() throws Exception {
        // Twelve tutors, "Tutor B" to "Tutor M" ('A' + 1 to 'A' + 12), share skill 1 with the
        // student. The first page shows 10 of them, and the second brings the last 2.
        for (int i = 1; i <= 12; i++) user("tutor", "Tutor " + (char) ('A' + i), "[\"1\"]", u -> { });
        // A tutor with another skill and rate stays out of the student's 12 listed rows, yet a
        // name search still finds him.
        user("tutor", "Bilal Ahmed", "[\"2\"]", u -> u.rate = "40");
        ActivityHome home = searchTab(user("student", "Sara", "[\"1\"]", u -> { }));
        assertEquals(10, rows(home, 10).size());
        scrollToEnd(home);
        assertEquals("Tutor M", rows(home, 12).get(11));

        searchFor(home, "bilal");
        assertEquals(List.of("Bilal Ahmed"), rows(home, 1));
        // The message button opens the chat, and tapping the row cell opens the profile; both
        // intents must carry the same user id.
        list(home).getChildAt(0).findViewById(R.id.btnMessage).performClick();
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityChatting.class.getName(), chat.getComponent().getClassName());
        assertEquals("Bilal Ahmed", chat.getStringExtra("otherUserName"));
        list(home).getChildAt(0).findViewById(R.id.layCell).performClick();
        Intent profile = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityTutorProfile.class.getName(), profile.getComponent().getClassName());
        assertEquals(chat.getIntExtra("otherUserId", 0), profile.getIntExtra("id", -1));

        // Back leaves the name search, and the list returns to its first page of 10.
        back(home);
        assertEquals(10, rows(home, 10).size());
    }

    @Test
    public void aTutorsStudentRowsObeyTheMessagingRules() throws Exception {
        // The tutor has skills 1 and 4. The first student shares skill 4 and the second skill 1,
        // while the third shares neither, so only the first two are listed.
        User tutor = user("tutor", "Yusuf Ali", "[\"1\",\"4\"]", u -> u.validTutor = true);
        user("student", "Maryam", "[\"4\"]", u -> u.preferredGender = "either");
        // This student is listed but has messaging off, so her message button shows the
        // disabled-messaging notice.
        user("student", "Hafsa", "[\"1\"]", u -> { u.preferredGender = "female"; u.messagesEnabled = false; });
        user("student", "Omar", "[\"3\"]", u -> u.preferredGender = "either");
        ActivityHome home = searchTab(tutor);
        assertEquals(List.of("Maryam", "Hafsa"), rows(home, 2));

        list(home).getChildAt(0).findViewById(R.id.btnMessage).performClick();
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals("Maryam", chat.getStringExtra("otherUserName"));
        // The default of true makes a missing extra fail the check.
        assertEquals(false, chat.getBooleanExtra("isFromInpScreen", true));
        list(home).getChildAt(1).findViewById(R.id.btnMessage).performClick();
        assertEquals(home.getString(R.string.student_disabled_messaging), message());

        // The unlisted student is still found by name, but messaging him gives the
        // profile-not-matched notice.
        searchFor(home, "Omar");
        assertEquals(List.of("Omar"), rows(home, 1));
        list(home).getChildAt(0).findViewById(R.id.btnMessage).performClick();
        assertEquals(home.getString(R.string.profile_not_matched), message());
    }

    private static void tick(Activity screen, int... boxes) {
        for (int box : boxes) ((CheckBox) screen.findViewById(box)).setChecked(true);
    }

    /** Drags the rate range's nearer thumb to the value (0 to 25: one step each 10 px of a 250 px track). */
    private static void drag(SimpleRangeView range, int value) {
        // The track starts 12 dp in from each edge, and the view is laid out so that 250 px of
        // track lie between the insets. A tap at inset + 10 px per step moves the nearer thumb, so
        // 10 lands 100 px along, and the upper thumb stays at 25.
        float inset = 12 * range.getResources().getDisplayMetrics().density;
        range.layout(0, 0, (int) (2 * inset) + 250, 40);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            range.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, inset + 10 * value, 20, 0));
    }

    /** Home's filter button (the navigation icon on the search tab) opens the filters. */
    private static ActivityFilter filters(ActivityHome home, ShadowActivity.IntentForResult[] opened) throws InterruptedException {
        // The navigation icon arrives as the android.R.id.home menu item. The array carries the
        // opened intent out so that apply can answer it.
        shadowOf(home).clickMenuItem(android.R.id.home);
        opened[0] = startedForResult(home, ActivityFilter.class);
        return Robolectric.buildActivity(ActivityFilter.class, opened[0].intent).setup().get();
    }

    /** Applies the filters and hands their result back to Home, which searches again. */
    private static void apply(ActivityHome home, ActivityFilter screen, ShadowActivity.IntentForResult opened) {
        // Applying must finish the filter screen with its result, which is handed to Home so that
        // it searches again.
        screen.findViewById(R.id.btnApplyfilter).performClick();
        assertTrue(screen.isFinishing());
        shadowOf(home).receiveResult(opened.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void filtersAreEditedSavedAndClearedAndTheSearchFollows() throws Exception {
        // A tutor built with this meets every filter set below: male, languages 1 and 2, signed
        // in, rated 4.6, with an ijazah, at the default rate of 15. Each tweak further down breaks
        // exactly one criterion. For the base tutor to pass, the account's default country and
        // time zone must match the chosen country and Asia/Karachi.
        Consumer<User> wanted = u -> {
            u.gender = "male";
            u.languageIds = (JsonArray) new JsonParser().parse("[\"1\",\"2\"]");
            u.signedIn = true;
            // rated stores the rating as a backend job, apart from the user record.
            rated(u, 4.6);
            u.ijazahs.add(new JsonParser().parse("{\"id\":1}").getAsJsonObject());
        };
        user("tutor", "Hamza", "[\"1\"]", wanted);
        user("tutor", "Other skill", "[\"2\"]", wanted);
        // andThen runs the base setup first and the change after it, so the change wins.
        user("tutor", "Other language", "[\"1\"]", wanted.andThen(u -> u.languageIds = new JsonArray()));
        user("tutor", "Other gender", "[\"1\"]", wanted.andThen(u -> u.gender = "female"));
        user("tutor", "Offline", "[\"1\"]", wanted.andThen(u -> u.signedIn = false));
        user("tutor", "Lower rating", "[\"1\"]", wanted.andThen(u -> rated(u, 3.8)));
        user("tutor", "No ijazah", "[\"1\"]", wanted.andThen(u -> u.ijazahs.clear()));
        user("tutor", "Other zone", "[\"1\"]", wanted.andThen(u -> u.timeZone = "Asia/Dubai"));
        user("tutor", "Other country", "[\"1\"]", wanted.andThen(u -> u.country = "Egypt"));
        user("tutor", "Too cheap", "[\"1\"]", wanted.andThen(u -> u.rate = "5"));
        ActivityHome home = searchTab(user("student", "Sara", "[\"1\"]", u -> { }));
        // With no filters set, the student's first page holds 10 of these tutors.
        rows(home, 10);

        ShadowActivity.IntentForResult[] opened = {null};
        ActivityFilter screen = filters(home, opened);
        tick(screen, R.id.checkBoxRecitation, R.id.checkBoxMale, R.id.checkBoxOnline, R.id.checkBoxRate5, R.id.checkBoxIjazah);
        RecyclerView languages = screen.findViewById(R.id.gridViewLanguages);
        // The language grid is laid out so that its second child exists and can be ticked.
        languages.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        languages.layout(0, 0, 1000, 3000);
        ((CheckBox) languages.getChildAt(1)).setChecked(true); // Arabic
        screen.findViewById(R.id.btnCountry).performClick();
        pickFromList("Pakistan");
        Spinner zones = screen.findViewById(R.id.spinnerTimeZone);
        // The time-zone spinner fills asynchronously; more than one entry means it has loaded
        // before a zone is picked.
        waitFor(() -> zones.getCount() > 1);
        select(zones, "Asia/Karachi");
        drag(screen.findViewById(R.id.rangeview), 10);
        assertEquals("Selected Range: US$10 - US$25", ((TextView) screen.findViewById(R.id.tvRangViewSeekBar)).getText().toString());
        apply(home, screen, opened[0]);
        // The chosen filters are stored on the app object as JSON arrays of names, not ids.
        assertEquals("[\"Recitation\"]", appObj.getFilterSkillsArray());
        assertEquals("[\"Arabic\"]", appObj.getFilterLanguagesArray());
        // Only the tutor who meets every criterion remains.
        assertEquals(List.of("Hamza"), rows(home, 1));

        screen = filters(home, opened);
        // Reopening the filters shows the saved choices restored.
        assertTrue(((CheckBox) screen.findViewById(R.id.checkBoxMale)).isChecked());
        assertEquals("Pakistan", ((TextView) screen.findViewById(R.id.btnCountry)).getText().toString());
        shadowOf(screen).clickMenuItem(R.id.action_clear_filter);
        assertEquals(false, ((CheckBox) screen.findViewById(R.id.checkBoxMale)).isChecked());
        assertEquals(screen.getString(R.string.select_country), ((TextView) screen.findViewById(R.id.btnCountry)).getText().toString());
        apply(home, screen, opened[0]);
        // A cleared gender filter is stored as an empty string.
        assertEquals("", appObj.getFilterGenderArray());
        assertEquals(10, rows(home, 10).size());
    }

    @Test
    public void theInstantNotificationStudentsArePagedRefreshedAndSearchedByName() throws Exception {
        // The chained assignment sets both isBasicPlan and validTutor to true; with the plan, the
        // drawer item opens the students list.
        User tutor = user("tutor", "Yusuf Ali", "[\"1\"]", u -> u.isBasicPlan = u.validTutor = true);
        // Twelve matching students, "Student B" to "Student M", plus one with skill 2 who stays
        // off the list.
        for (int i = 1; i <= 12; i++) user("student", "Student " + (char) ('A' + i), "[\"1\"]", u -> u.preferredGender = "either");
        user("student", "Zainab", "[\"2\"]", u -> u.preferredGender = "either");
        appObj = signedIn(tutor.email, "secret123");
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        home.findViewById(R.id.btnTutorDraft).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityInstantNotificationStudents.class.getName(), opened.getComponent().getClassName());
        ActivityInstantNotificationStudents screen = Robolectric.buildActivity(ActivityInstantNotificationStudents.class, opened).setup().get();
        assertEquals(10, rows(screen, 10).size());
        scrollToEnd(screen);
        assertEquals("Student M", rows(screen, 12).get(11));

        // Added after the first load, so it shows up only once the list is refreshed.
        user("student", "Zainab Noor", "[\"1\"]", u -> u.preferredGender = "either");
        SwipeRefreshLayout refresh = screen.findViewById(R.id.swipeRefreshLayout);
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling the
        // listener directly runs the refresh without a drag gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh(); // pulled down
        // After the refresh, the list starts again from a first page of 10.
        rows(screen, 10);

        // The lowercase query matches the newly added student; the skill-2 student of the same
        // first name is still left out.
        searchFor(screen, "zainab");
        assertEquals(List.of("Zainab Noor"), rows(screen, 1));
        list(screen).getChildAt(0).findViewById(R.id.btnMessage).performClick();
        // A missing isFromInpScreen extra reads as false and fails the check.
        assertTrue(shadowOf(screen).getNextStartedActivity().getBooleanExtra("isFromInpScreen", false));
        back(screen);
        assertEquals(10, rows(screen, 10).size());
    }
}
