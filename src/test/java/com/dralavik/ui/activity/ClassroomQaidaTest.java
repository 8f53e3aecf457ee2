package com.dralavik.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dralavik.R;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** The classroom's Qaida tab (FragmentClassroomHomeQaida, FragmentQaidaPage): a tutor teaches a student, whom the test plays. */
public class ClassroomQaidaTest extends ClassroomTabTest {

    private String pageNumber() {
        return ((TextView) room.findViewById(R.id.tvPageNumber)).getText().toString();
    }

    /** The view of the Qaida tab (the Quran tab beside it has views of the same ids). */
    private View tab(int id) {
        return ((View) room.findViewById(R.id.tvPageNumber).getParent().getParent().getParent()).findViewById(id);
    }

    /** The rows of the page shown; -1 before the page is there. */
    private int rows() {
        LinearLayout page = room.findViewById(R.id.layMain);
        return page == null ? -1 : page.getChildCount();
    }

    /** The letter image in the given row and place of the page shown. */
    private ImageView letter(int row, int place) {
        return (ImageView) ((LinearLayout) ((LinearLayout) room.findViewById(R.id.layMain)).getChildAt(row)).getChildAt(place);
    }

    /** The id the server gives the page's entry. */
    private int idOf(int page, int entry) throws Exception {
        String data = api().getAPIForQaidaPageDetails(otherToken, "{\"page_id\":" + page + "}").execute().body().string();
        return new JSONObject(data).getJSONArray("file_data").getJSONObject(entry).getInt("id");
    }

    @Test
    public void theTutorsPagesAndLettersReachTheStudentAndTheStudentsTheTutor() throws Exception {
        inClassroom("tutor", "select_qaida", "qaida_letter_selected");
        ((TabLayout) room.findViewById(R.id.tablayout)).getTabAt(2).select();
        waitFor(() -> rows() == 1); // the cover, one image
        assertEquals("01 / 27", pageNumber());

        tab(R.id.btnNext).performClick();
        waitFor(() -> rows() == 4); // heading and three rows
        assertEquals("02 / 27", pageNumber());
        assertEquals(2, lastHeard("select_qaida", 1).getInt("id"));
        tab(R.id.btnPrevious).performClick();
        assertEquals("01 / 27", pageNumber());
        waitFor(() -> rows() == 1);
        menu("Navigation");
        select((Spinner) room.findViewById(R.id.spinnerPages), "6");
        tab(R.id.btnApply).performClick();
        waitFor(() -> rows() == 4 && letter(1, 4) != null); // page 6: the heading, then rows of 5, 4 and 3 letters
        assertEquals("06 / 27", pageNumber());
        assertTrue(heard("select_qaida", 6).contains("{\"id\":6}")); // each page change goes twice: from the tab and from the page load

        letter(1, 2).performClick();
        assertTrue(letter(1, 2).getDrawable() instanceof LayerDrawable);
        assertEquals(idOf(6, 3), lastHeard("qaida_letter_selected", 1).getInt("col_id"));

        api().getAPIForChangeQaidaPage(otherToken, toMe("page_id", 10)).execute();
        waitFor(() -> pageNumber().equals("10 / 27") && letter(3, 4) != null); // page 10: rows of 4, 3 and 5 letters
        api().getAPIForSelectQaidaLatter(otherToken, toMe("page_id", 10, "col_id", idOf(10, 5))).execute();
        waitFor(() -> letter(2, 0).getDrawable() instanceof LayerDrawable);
        assertFalse(letter(1, 0).getDrawable() instanceof LayerDrawable);
    }
}
