/*
 * Tests the tutor's ijazah list screen. Seeding goes through the same Retrofit service the app
 * uses, so the records already exist on the server before the screen opens. Each test opens the
 * list from Edit Profile, waits until the AppObj holds the expected number of ijazahs, then drives
 * the add, edit and delete dialogs. The results are compared in three places: the rows on screen,
 * the AppObj list and the JSON the server returns.
 */
package com.dralavik.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralavik.AppTest;
import com.dralavik.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import models.AppObj;
import singleton.RetrofitSingleton;
import utils.Constant;

/** The tutor's ijazahs (ActivityTutorIjazah, from Edit Profile), kept on the backend stand-in and in the stored AppObj. */
public class TutorIjazahTest extends AppTest {

    /**
     * The signed-in client copy; its ijazah list is what the screen fills and what tests wait on.
     */
    private AppObj appObj;

    /** A signed-in tutor with these ijazahs (title, date, detail) already on the server. */
    private void tutorWith(String... ijazahs) throws Exception {
        account("tutor", "yusuf@example.com", "secret123");
        appObj = signedIn("yusuf@example.com", "secret123");
        // The arguments come in threes (title, date, detail); a count that is not a multiple of
        // three throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < ijazahs.length; i += 3) {
            String body = new JSONObject().put("title", ijazahs[i]).put("date", ijazahs[i + 1]).put("detail", ijazahs[i + 2]).toString();
            // execute() runs each add request at once, so all records exist before the screen is
            // opened.
            RetrofitSingleton.getRetrofitWebserviceRefrence().getAPIForAddIjazah(appObj.getAuthToken(), appObj.getUserId(), body).execute();
        }
    }

    /** The server's list of the tutor's ijazahs. */
    private JSONArray onServer() throws Exception {
        // Fetches the list at once and parses the body as a JSON array, in the order the server
        // keeps it.
        return new JSONArray(RetrofitSingleton.getRetrofitWebserviceRefrence().getUserIjazah(appObj.getAuthToken(), appObj.getUserId()).execute().body().string());
    }

    /** Edit Profile's Ijazahs button opens the screen, which loads the list. */
    private ActivityTutorIjazah open(int count) throws InterruptedException {
        // Edit Profile is built directly rather than from Home, since only its Ijazahs button is
        // needed.
        ActivityTutorEditProfile profile = Robolectric.buildActivity(ActivityTutorEditProfile.class).setup().get();
        ActivityTutorIjazah screen = openFrom(profile, R.id.btnIjazahs, ActivityTutorIjazah.class);
        // Waiting for the expected count means the screen's load has finished and its rows can be
        // read.
        waitFor(() -> appObj.getIjazahList().size() == count);
        return screen;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Fills the open add/edit dialog (the date through its picker) and saves. */
    private static void fill(String title, int year, int month, int day, String detail) {
        Dialog form = ShadowDialog.getLatestDialog();
        ((TextView) form.findViewById(R.id.editTitle)).setText(title);
        // The picker's month counts from 0, so the month argument is one less than the month saved
        // as dd-MM-yyyy.
        pickDate(form.findViewById(R.id.btnDate), year, month, day);
        ((TextView) form.findViewById(R.id.editDetails)).setText(detail);
    }

    private static void save(Dialog form) {
        form.findViewById(R.id.btnSave).performClick();
        // Runs the main looper until idle, so the request and the message dialog it shows are done
        // before the test answers it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theIjazahsAreListedAndOneIsAddedWithItsDocument() throws Exception {
        tutorWith("Hafs an Asim", "01-02-2020", "From Sheikh Ahmad");
        ActivityTutorIjazah screen = open(1);
        assertEquals("Hafs an Asim", text(listRow(screen, 0), R.id.tvTitle));
        assertEquals("01-02-2020", text(listRow(screen, 0), R.id.tvDate));

        shadowOf(screen).clickMenuItem(R.id.action_add);
        Dialog form = ShadowDialog.getLatestDialog();
        // (2021, 3, 3) becomes 03-04-2021, because month 3 counted from 0 is April.
        fill("Warsh an Nafi", 2021, 3, 3, "From Sheikha Maryam");
        // Starts the image picker; the screen takes the picked image from Constant.selectedBitmap
        // when the result comes back, so the bitmap is set before an empty result intent is passed
        // back.
        screen.addImage(false);
        Intent picker = shadowOf(screen).getNextStartedActivity();
        Constant.selectedBitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888); // as the picker leaves it
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent());
        save(form);
        answerDialog(DialogInterface.BUTTON_POSITIVE);

        assertEquals(2, appObj.getIjazahList().size());
        JSONObject added = onServer().getJSONObject(1);
        assertEquals("Warsh an Nafi", added.getString("title"));
        assertEquals("03-04-2021", added.getString("date"));
        assertEquals("From Sheikha Maryam", added.getString("detail"));
        // The id the server gave the new record must also be in the AppObj's entry.
        assertEquals(added.getInt("id"), appObj.getIjazahList().get(1).getIjazahId());
        String document = appObj.getIjazahList().get(1).getIjazah_document_url();
        // The document is uploaded with the save, and its URL points at the backend's base URL in
        // both copies.
        assertTrue(document.startsWith(BackendServer.store().baseUrl));
        assertEquals(document, added.getString("ijazah_document_url"));
        assertEquals("Warsh an Nafi", text(listRow(screen, 1), R.id.tvTitle));

        // Tapping the document image opens a viewer dialog whose close button is showing.
        listRow(screen, 1).findViewById(R.id.imgDocument).performClick();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btnClose).isShown());
    }

    @Test
    public void anIjazahIsEditedAndAnotherDeleted() throws Exception {
        tutorWith("Hafs an Asim", "01-02-2020", "From Sheikh Ahmad", "Warsh an Nafi", "03-04-2021", "From Sheikha Maryam");
        ActivityTutorIjazah screen = open(2);

        listRow(screen, 0).findViewById(R.id.btnEdit).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        assertEquals("Hafs an Asim", text(form.getWindow().getDecorView(), R.id.editTitle));
        // (2020, 1, 1) gives 01-02-2020, the date already stored, so only the title and detail
        // change.
        fill("Hafs an Asim (Shatibiyyah)", 2020, 1, 1, "From Sheikh Ahmad in Lahore");
        save(form);
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Hafs an Asim (Shatibiyyah)", appObj.getIjazahList().get(0).getTitle());
        assertEquals("From Sheikh Ahmad in Lahore", onServer().getJSONObject(0).getString("detail"));

        listRow(screen, 1).findViewById(R.id.btnDelete).performClick();
        // Here a single confirmation is enough; the removal is then awaited through the AppObj
        // list.
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> appObj.getIjazahList().size() == 1);
        assertEquals(1, onServer().length());
        assertEquals("Hafs an Asim (Shatibiyyah)", onServer().getJSONObject(0).getString("title"));
        // The adapter must also drop the row, not only the AppObj and the server.
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
