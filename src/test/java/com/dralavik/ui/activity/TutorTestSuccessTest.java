/*
 * Exercises the screen that follows a tutor's evaluation quiz in three situations: a passing quiz,
 * a failing quiz, and opening the screen from Home's internet-speed button. The quiz answers are
 * posted straight to the backend over HTTP, and the screen is then built with a plain intent, so
 * what it shows depends on the result it fetches. The passing run sends a Skype id and speed-test
 * link and reads them back through the app's Retrofit service. The failing run checks that the
 * retake dialog leads to the training area. The Home run checks that the form shows at once and
 * that text which is not a link is refused before anything is stored.
 */
package com.dralavik.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dralavik.AppTest;
import com.dralavik.R;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import backend.BackendServer;
import backend.User;
import models.AppObj;
import singleton.RetrofitSingleton;

/**
 * The step after the evaluation test (ActivityTutorTestSuccess). The quiz page itself is sent as
 * the web view would send it; the screen is then opened as ActivityWebsite opens it.
 */
public class TutorTestSuccessTest extends AppTest {

    /** The tutor's answers to the pre-evaluation quiz, posted as its form posts them. */
    private static void takeQuiz(User tutor, String answers) throws Exception {
        // The quiz is addressed by the tutor's id in the path, and the request carries no auth
        // token.
        HttpURLConnection post = (HttpURLConnection) new URL(BackendServer.store().baseUrl + "/evaluation-test/" + tutor.id).openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        // The body is form-encoded pairs such as q0=1&q1=2, one per question, the way an HTML form
        // posts them.
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = post.getOutputStream()) {
            out.write(answers.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code completes the request. A non-200 reply fails the test before
        // the screen is opened.
        assertEquals(200, post.getResponseCode());
    }

    private static ActivityTutorTestSuccess afterTheTest() {
        // The intent carries no extras, unlike the one Home builds, which adds isHome.
        return Robolectric.buildActivity(ActivityTutorTestSuccess.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityTutorTestSuccess.class)).setup().get();
    }

    private static void submit(Activity screen, String skypeId, String speedTestUrl) {
        ((TextView) screen.findViewById(R.id.editSkypeId)).setText(skypeId);
        ((TextView) screen.findViewById(R.id.editSpeedUrl)).setText(speedTestUrl);
        screen.findViewById(R.id.btnSubmit).performClick();
        // Idling runs the click's validation and any request it starts before the caller waits or
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JSONObject speedTestOnServer(AppObj appObj) throws Exception {
        // Each call fetches the stored speed-test data fresh from the backend, so assertions see
        // the server's state, not the form's.
        return new JSONObject(RetrofitSingleton.getRetrofitWebserviceRefrence().getSpeedTestData(appObj.getAuthToken()).execute().body().string());
    }

    @Test
    public void aPassedTestIsRecordedAndTheTutorSendsSkypeAndSpeedTest() throws Exception {
        User tutor = account("tutor", "yusuf@example.com", "secret123");
        AppObj appObj = signedIn("yusuf@example.com", "secret123");
        // These answers pass the quiz and those in the failing test do not; the grading happens on
        // the backend.
        takeQuiz(tutor, "q0=1&q1=2&q2=2&q3=1&q4=0");

        ActivityTutorTestSuccess screen = afterTheTest();
        // The submit button becomes visible once the screen has fetched the result, so waiting on
        // it orders the checks below after that fetch.
        waitFor(() -> screen.findViewById(R.id.btnSubmit).getVisibility() == View.VISIBLE);
        assertTrue(tutor.testPassed);
        assertTrue(appObj.isTest_passed());
        assertEquals(screen.getString(R.string.test_success_text), ((TextView) screen.findViewById(R.id.tvText)).getText().toString());

        submit(screen, "yusuf.ali", "https://www.speedtest.net/result/123");
        // The confirmation is an AlertDialog shown after the server replies. Its positive button
        // is pressed next, and the screen then finishes.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.isFinishing());
        // Both fields come back from the server exactly as they were typed.
        assertEquals("yusuf.ali", speedTestOnServer(appObj).getString("skype_id"));
        assertEquals("https://www.speedtest.net/result/123", speedTestOnServer(appObj).getString("speed_test_url"));
    }

    @Test
    public void aFailedTestIsRecordedAndOffersTheRetake() throws Exception {
        User tutor = account("tutor", "yusuf@example.com", "secret123");
        AppObj appObj = signedIn("yusuf@example.com", "secret123");
        takeQuiz(tutor, "q0=0&q1=2&q2=2&q3=0&q4=3");

        ActivityTutorTestSuccess screen = afterTheTest();
        // On a failed result the screen shows a dialog with a retake button. The wait ends once
        // that dialog is the latest one shown.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnRetake) != null);
        Dialog failed = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.test_failed_text), ((TextView) failed.findViewById(R.id.tvMessage)).getText().toString());
        assertTrue(tutor.takenTest);
        assertFalse(tutor.testPassed);
        assertTrue(appObj.isTaken_test());
        assertFalse(appObj.isTest_passed());
        // The form stays hidden for a tutor who failed.
        assertEquals(View.GONE, screen.findViewById(R.id.btnSubmit).getVisibility());

        failed.findViewById(R.id.btnRetake).performClick();
        // Retake starts the training area and finishes this screen.
        assertEquals(ActivityTrainingArea.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void fromHomesMenuTheFormShowsAtOnceAndWantsARealLink() throws Exception {
        User tutor = account("tutor", "yusuf@example.com", "secret123");
        // The test result is set before signing in, so the profile that Home loads already carries
        // it.
        tutor.takenTest = true;
        tutor.testPassed = true;
        AppObj appObj = signedIn("yusuf@example.com", "secret123");
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        home.findViewById(R.id.btnInternetSpeed).performClick();
        // Advances the main looper by 250 ms, so anything the tap posted with a delay has run
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        Intent next = shadowOf(home).getNextStartedActivity();
        // Home marks its intent with isHome, and with that extra the screen shows the Internet
        // Speed title and the form at once.
        assertTrue(next.getBooleanExtra("isHome", false));

        // The screen is built from Home's own intent, so it gets the same extras.
        ActivityTutorTestSuccess screen = Robolectric.buildActivity(ActivityTutorTestSuccess.class, next).setup().get();
        assertEquals("Internet Speed", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnSubmit).getVisibility());

        submit(screen, "yusuf.ali", "my speed test");
        // Text that is not a link is refused on the field itself. The empty stored URL shows that
        // nothing was sent.
        assertEquals(screen.getString(R.string.errorSpeedTestUrl), String.valueOf(((TextInputLayout) screen.findViewById(R.id.inputSpeedUrl)).getError()));
        assertEquals("", speedTestOnServer(appObj).getString("speed_test_url"));
    }
}
