/*
 * Plays the tutor against a student's open Quran tab: the student's highlights, page turns and
 * display options are checked in the events the tutor hears. The tutor's page, font, highlight,
 * control and visibility changes are sent through the API and checked on the student's screen. The
 * test reads the page from a single TextView whose clickable spans are the words. A word counts as
 * highlighted when its span draws a background.
 */
package com.dralavik.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.dralavik.R;

import org.junit.Test;

/** The classroom's Quran tab (FragmentClassroomHomeQuran): a student reads with the tutor, whom the test plays. */
public class ClassroomQuranTest extends ClassroomTabTest {

    /**
     * Set once the classroom is open; the helpers read the page from it.
     */
    private TextView tv;

    private String page() {
        return tv.getText().toString();
    }

    /**
     * Each clickable span is one word of the page.
     */
    private ClickableSpan[] words() {
        Spanned s = (Spanned) tv.getText();
        return s.getSpans(0, s.length(), ClickableSpan.class);
    }

    /** The highlighted word with the rest of its ayah, e.g. "البقرة 255"; "" for none. */
    private String highlighted() {
        Spanned s = (Spanned) tv.getText();
        for (ClickableSpan word : words()) {
            // A fresh paint for each word, so only a span that sets a background gives a non-zero
            // bgColor.
            TextPaint paint = new TextPaint();
            word.updateDrawState(paint);
            if (paint.bgColor != 0) return page().substring(s.getSpanStart(word), page().indexOf('\uFD3F', s.getSpanStart(word))).trim();
        }
        return "";
    }

    private void pick(int spinner, String entry) {
        select((Spinner) room.findViewById(spinner), entry);
    }

    private void fromTutor(String path, Object... keysAndValues) throws Exception {
        String body = toMe(keysAndValues), id = "" + other.id;
        // Any other path, such as "student_quran_control", goes to the student-control endpoint.
        switch (path) {
            case "next_prev_page": api().getAPIForQuranPageChanged(otherToken, id, body).execute(); break;
            case "font_settings": api().getAPIForQuranFontSettings(otherToken, id, body).execute(); break;
            case "highlight": api().getAPIForQWuranWordSelected(otherToken, id, body).execute(); break;
            case "quran_visibility": api().getAPIForShowAndHideStudentQuran(otherToken, id, body).execute(); break;
            default: api().getAPIForEnableAndDisableStudentControll(otherToken, id, body).execute();
        }
    }

    @Test
    public void theStudentsReadingReachesTheTutorAndTheTutorsChangesTheStudent() throws Exception {
        // The test signs in as the student and listens for three events.
        inClassroom("student", "highlight", "select_sura", "font_setting");
        tv = room.findViewById(R.id.tv);
        waitFor(() -> page().contains("البقرة 4"));
        // Pixels per size unit, taking the starting size as 26, so later sizes can be checked as
        // multiples such as 30 * sp.
        float sp = tv.getTextSize() / 26;

        words()[0].onClick(tv);
        assertEquals("الفاتحة 2", highlighted());
        assertEquals("verse_2_word_0", lastHeard("highlight", 1).getString("word_id"));
        room.findViewById(R.id.btnNext).performClick();
        assertTrue(page().startsWith("البقرة 5"));
        // The first page event carries page 2 and text type 1.
        assertEquals("{\"page_no\":2,\"quran_text_type\":1}", heard("select_sura", 1));

        menu("Quran Options");
        pick(R.id.spinnerText, "Simple Clean");
        pick(R.id.spinnerFont, "KFC Naskh");
        pick(R.id.spinnerSize, "30");
        room.findViewById(R.id.btnApply).performClick();
        // Allows 0.01 px for float rounding.
        assertEquals(30 * sp, tv.getTextSize(), 0.01);
        String fonts = heard("font_setting", 2);
        // The two font events are one for the size and one for the name.
        assertTrue(fonts, fonts.contains("{\"font_size\":\"30\"}") && fonts.contains("{\"font_name\":\"KfcNaskh\"}"));
        assertEquals(2, lastHeard("select_sura", 2).getInt("quran_text_type"));

        // A page change from the tutor; text type 3 is shown as Simple Enhanced.
        fromTutor("next_prev_page", "last_record_id", 262, "select_sura_next_prev", 2, "select_verse_next_prev", 255, "select_quran_text_type", 3);
        fromTutor("font_settings", "font_name", "MeQuran");
        fromTutor("font_settings", "font_size", "34");
        fromTutor("highlight", "word_id", "verse_262_word_0");
        // Waits until the page, font, size and highlight changes have all arrived.
        waitFor(() -> highlighted().equals("البقرة 255") && tv.getTextSize() == 34 * sp);
        menu("Quran Options");
        assertEquals("Simple Enhanced", ((Spinner) room.findViewById(R.id.spinnerText)).getSelectedItem());
        assertEquals("Me Quran", ((Spinner) room.findViewById(R.id.spinnerFont)).getSelectedItem());
        room.findViewById(R.id.btnClose).performClick();

        fromTutor("student_quran_control", "control", "true");
        // Control "true" clears isStudentControlEnabled.
        waitFor(() -> !room.isStudentControlEnabled);
        room.findViewById(R.id.btnNext).performClick(); // page 27, kept to the student
        fromTutor("student_quran_control", "control", "false");
        waitFor(() -> room.isStudentControlEnabled);
        room.findViewById(R.id.btnNext).performClick();
        assertEquals(28, lastHeard("select_sura", 3).getInt("page_no"));
        // While control was off the turn to page 27 was not sent, so the third page event is page
        // 28.
        assertFalse(heard("select_sura", 3).contains("\"page_no\":27"));

        fromTutor("quran_visibility", "visible", "false");
        // Hiding the text shows the layHiddenQuran layer; showing it hides the layer again.
        waitFor(() -> room.findViewById(R.id.layHiddenQuran).getVisibility() == View.VISIBLE);
        fromTutor("quran_visibility", "visible", "true");
        waitFor(() -> room.findViewById(R.id.layHiddenQuran).getVisibility() == View.GONE);
    }
}
