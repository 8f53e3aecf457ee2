/*
 * The test opens the Quran reader from Home and reads its page text view after each action. jump()
 * drives the filter panel: it opens the options menu, picks spinner entries and presses Apply. The
 * steps check the paging buttons, that closing the panel without Apply drops a pending surah pick,
 * and jumps by surah, ayah and juz. A final recreate shows that the reader comes back on the first
 * page.
 */
package com.dralavik.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.dralavik.AppTest;
import com.dralavik.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The Quran reader outside the classroom (ActivityStudentQuranForRevision, from Home's menu), on the bundled database. */
public class StudentQuranForRevisionTest extends AppTest {

    /**
     * This field is reassigned after recreate because the controller then holds a new activity
     * instance.
     */
    private ActivityStudentQuranForRevision screen;

    private String page() {
        return ((TextView) screen.findViewById(R.id.tv)).getText().toString();
    }

    /** Opens the reader's options, picks each spinner's entry in turn and applies them. */
    private void jump(Object... spinnersAndEntries) {
        shadowOf(screen).clickMenuItem(R.id.action_quran_filter);
        // Idling lets the menu click open the panel before its spinners are read.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < spinnersAndEntries.length; i += 2)
            select((Spinner) screen.findViewById((Integer) spinnersAndEntries[i]), (String) spinnersAndEntries[i + 1]);
        screen.findViewById(R.id.btnApply).performClick();
    }

    @Test
    public void aStudentPagesAndJumpsBySurahAyahAndJuz() throws Exception {
        firstStart();
        account("student", "amina@example.com", "secret123");
        signedIn("amina@example.com", "secret123");
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        home.findViewById(R.id.btnStudentQuranRevision).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityStudentQuranForRevision.class.getName(), next.getComponent().getClassName());
        ActivityController<ActivityStudentQuranForRevision> reader = Robolectric.buildActivity(ActivityStudentQuranForRevision.class, next).setup();
        screen = reader.get();

        assertTrue(page().startsWith("سورةالفاتحة"));
        assertTrue(page().contains("البقرة 4"));
        // The first page opens with Al-Fatiha's heading and runs into Al-Baqarah up to ayah 4, so
        // Previous is hidden there.
        assertEquals(View.GONE, screen.findViewById(R.id.btnPrevious).getVisibility());
        screen.findViewById(R.id.btnNext).performClick();
        assertTrue(page().startsWith("البقرة 5"));
        screen.findViewById(R.id.btnPrevious).performClick();
        assertTrue(page().contains("الفاتحة 7"));

        shadowOf(screen).clickMenuItem(R.id.action_quran_filter); // a surah picked, then the panel closed without Apply
        shadowOf(Looper.getMainLooper()).idle();
        select((Spinner) screen.findViewById(R.id.spinnerSurah), "18. الكهف");
        screen.findViewById(R.id.btnClose).performClick();
        jump(R.id.spinnerAyah, "5");
        // Ayah 5 alone keeps the first page, with Al-Fatiha still selected, which shows that the
        // surah 18 pick made before Close was not kept.
        assertTrue(page().startsWith("سورةالفاتحة"));

        jump(R.id.spinnerSurah, "18. الكهف");
        assertTrue(page().contains("سورةالكهف\nالكهف 1 ﴿1﴾"));
        jump(R.id.spinnerSurah, "2. البقرة", R.id.spinnerAyah, "255");
        assertTrue(page().contains("البقرة 255 ﴿255﴾"));
        jump(R.id.spinnerJuz, "30");
        assertTrue(page().contains("البلد 7 ﴿7﴾"));
        // Applying a jump also hides the filter panel.
        assertEquals(View.GONE, screen.findViewById(R.id.layQuranFilters).getVisibility());

        reader.recreate(); // a rotation
        screen = reader.get();
        // The reading position is not kept across recreation, and the reader opens on the first
        // page again.
        assertTrue(page().startsWith("سورةالفاتحة"));
    }
}
