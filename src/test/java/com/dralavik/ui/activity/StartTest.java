/*
 * Tests build the splash screen with Robolectric, run the main looper forward two seconds so its
 * delayed start fires, and read which activity it opened. The first-run case starts from no stored
 * AppObj. It checks the Realm seed data, a scheduled reminder alarm and the
 * notification-permission step that comes before navigation. The other cases store an AppObj in
 * the default Realm first, so its login, profile and student flags pick the route. The intro case
 * links the intro screen's never-show checkbox to the show_intro extra that a later launch
 * carries.
 */
package com.dralavik.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dralavik.AppTest;
import com.dralavik.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;

import io.realm.Realm;
import models.AppObj;
import models.Plans;
import models.Surah;
import services.ReminderReceiver;
import utils.Methods;

/** Launch (ActivitySplash) and the intro pages (ActivityIntroScreen). */
public class StartTest extends AppTest {

    /**
     * Each call is a fresh launch that reads whatever the Realm holds at that moment. It returns
     * null if the splash started nothing within the two idle seconds, so callers that call
     * getComponent on the result would fail with a NullPointerException.
     */
    private static Intent launch() {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunSeedsSchedulesTheReminderAndOpensWelcome() {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Realm realm = Realm.getDefaultInstance();
        assertNotNull(Methods.getAppObject(realm));
        // These are the seed counts the splash writes on first run. 114 is the number of surahs in
        // the Quran.
        assertEquals(12, realm.where(Plans.class).findAll().size());
        assertEquals(114, realm.where(Surah.class).findAll().size());
        Context app = RuntimeEnvironment.getApplication();
        // The shadow AlarmManager keeps scheduled alarms, so the alarm's PendingIntent can be
        // unwrapped to the intent it will fire, which must target ReminderReceiver.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        assertEquals(ReminderReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // SDK 35 asks for the notification permission first and goes on when the user answers.
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked[0]);
        // The test calls the permission callback directly with a grant, as the system would after
        // the user answered. That answer is what makes the splash go on to the welcome screen
        // here.
        splash.onRequestPermissionsResult(33, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(ActivityWelcome.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSignedInUserGoesHomeOrToCompleteTheProfile() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // copyToRealmOrUpdate returns the managed object, so later setters inside a transaction
        // write straight to the stored record that launch() reads.
        AppObj appObj = realm.copyToRealmOrUpdate(new AppObj());
        appObj.setLogin(true);
        appObj.setProfileCompleted(true);
        realm.commitTransaction();
        assertEquals(ActivityHome.class.getName(), launch().getComponent().getClassName());

        realm.beginTransaction();
        appObj.setProfileCompleted(false);
        realm.commitTransaction();
        Intent next = launch();
        assertEquals(ActivitySignUpFacebook.class.getName(), next.getComponent().getClassName());
        // The default here is true, so this passes only if the extra is present and set to false.
        assertFalse(next.getBooleanExtra("fromFacebook", true));
    }

    @Test
    public void theIntroCanBeTurnedOffForGood() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        AppObj appObj = realm.copyToRealmOrUpdate(new AppObj());
        appObj.setLogin(true);
        appObj.setProfileCompleted(true);
        appObj.setStudent(true);
        realm.commitTransaction();
        // With the default false, the extra must be present and true. A student whose intro has
        // not been turned off is told to show it.
        assertTrue(launch().getBooleanExtra("show_intro", false));

        ActivityIntroScreen intro = Robolectric.buildActivity(ActivityIntroScreen.class).setup().get();
        ViewPager pager = intro.findViewById(R.id.viewPager);
        View done = intro.findViewById(R.id.btnDone);
        assertEquals(3, pager.getAdapter().getCount());
        // On the first of the three pages, Done starts disabled. The test moves to index 2, the
        // last page, before using it.
        assertFalse(done.isEnabled());
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the pager's last child is taken as the page now shown, and its title must
        // be the third page's.
        assertEquals("Invite Tutors and start learning", ((TextView) pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.tvIntroTitle)).getText().toString());
        ((CheckBox) intro.findViewById(R.id.checkBoxNeverShow)).setChecked(true);
        done.performClick();

        assertTrue(intro.isFinishing());
        // With the default true, this passes only if the splash now sends show_intro as false, so
        // the checkbox choice was stored and outlasts the intro screen.
        assertFalse(launch().getBooleanExtra("show_intro", true));
    }
}
