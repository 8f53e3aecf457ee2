/*
 * Shows one page of a Quran text read from a local database through DataBaseHelper, with every
 * word a tappable span and every surah header drawn inside a rounded outline. A page number goes
 * to getNextPageData, which queries that page's rows and builds one marked-up string.
 * addClickablePart then splits that string on spaces and attaches the spans, and reFillQuranText
 * puts the result on screen. A filter panel holds surah, juz, ayah, text, font and size choices
 * until Apply. When the host is an ActivityClassroom with student control on and not in demo,
 * local page, font and word changes are passed to it, and the public update methods apply the same
 * changes coming back.
 */
package com.dralavik.ui.fragments;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ReplacementSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dralavik.R;
import com.dralavik.databinding.FragmentClassroomHomeQuranBinding;
import com.dralavik.ui.activity.ActivityClassroom;
import com.dralavik.ui.adapter.AdapterDefaultSpinnerSmall;

import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import models.Surah;

import utils.DataBaseHelper;
import utils.Methods;

/**
 * Setup must run before the first onCreateView. Setup runs either from the one-argument
 * constructor or from onAttach, because the first view creation reads the surah list, the
 * typefaces and the database helper.
 */
public class FragmentClassroomHomeQuran extends Fragment {
    /**
     * Host activity; once it is non-null, onAttach treats setup as done and skips it.
     */
    private AppCompatActivity mContext;
    /**
     * Null when the host is not an ActivityClassroom; the send paths check this before calling the
     * host.
     */
    private ActivityClassroom mContextClassroom;

    /**
     * Assigned in onCreateView; getNextPageData and reFillQuranText write to it, so no page can
     * load before the view exists.
     */
    private FragmentClassroomHomeQuranBinding binding;

    //Quran Variable
    private DataBaseHelper myDbHelper;
    /**
     * filterPageNumber is the page picked in the filter panel and waits there until Apply. Every
     * page load, and every opening of the panel, resets it to pageNumber.
     */
    private int pageNumber = 1, filterPageNumber = 1;
    /**
     * Marked-up text of the current page, kept so reFillQuranText and setWordSelection can rebuild
     * the spans without another query.
     */
    private String mAyats;
    /**
     * Played on the text view each time a page or its styling is redrawn.
     */
    private AnimationSet animation;
    /**
     * Selected entry of the DBTexts array; it is the key into mQuranDatabaseIds and decides the
     * table in isQuranDatabaseUpdated.
     */
    private String mDBText;
    private final String DEFAULT = "Default";
    /**
     * A key into mTypefaceList, not a display name; mTypefaceKeyListShow turns it back into the
     * label the spinner shows.
     */
    private String mFontTypeFace = DEFAULT;
    /**
     * Either DEFAULT, which is drawn at 26 sp, or a numeric string parsed as sp.
     */
    private String mFontSize = DEFAULT;
    private String[] mDBTextArray;
    private int NUMBER_OF_LINES_PER_PAGE = 15;
    /**
     * Text that getNextPageData looks for inside a surah's first ayah; its spelling differs per
     * table, so isQuranDatabaseUpdated replaces it whenever the table changes. The initial value
     * is the same string set for DBTexts entry 0.
     */
    private String BISMILLAH_TEST_FOR_CONDITION = "\u0628\u0650\u0633\u0652\u0645\u0650 \u0671\u0644\u0644\u0651\u064e\u0647\u0650 \u0671\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0670\u0646\u0650 \u0671\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u0650";

    //Filter
    private ArrayList<Surah> mSurahList = new ArrayList<>();
    /**
     * Same order as mSurahList; the surah spinner position is later passed directly as a surah id.
     */
    private String[] mSurahNames;
    /**
     * Labels "1" to "30" for the juz spinner.
     */
    private String[] mJusArrays = new String[30];
    /**
     * Labels "1" to n for the ayah spinner, where n is the ayat count of filterCurrentSurahID;
     * rebuilt only when that id changes.
     */
    private String[] verseIdsArray;
    private AdapterDefaultSpinnerSmall adapterSurah, adapterJuz, adapterDbText, adapterFontType, adapterFontSize;
    /**
     * Surah whose verses currently fill the ayah spinner; the ayah lookup in goToSelectedFilters
     * queries with it.
     */
    private int filterCurrentSurahID;
    /**
     * Typeface by internal key; "Default" and "Scheherazade" load the same asset.
     */
    HashMap<String, Typeface> mTypefaceList = new HashMap<>();
    /**
     * Spinner label to internal key, used by Apply to read the font spinner.
     */
    HashMap<String, String> mTypefaceKeyList = new HashMap<>();
    /**
     * Internal key to spinner label, used to preselect the font spinner.
     */
    HashMap<String, String> mTypefaceKeyListShow = new HashMap<>();

    /**
     * DBTexts entry to a 1-based id that goes to the host along with page changes.
     */
    HashMap<String, Integer> mQuranDatabaseIds = new HashMap<>();
    /**
     * Column 0 of each row on the page, in row order; position k matches the k-th ayah counter in
     * addClickablePart.
     */
    ArrayList<Integer> numberOfAyatsInThisPage = new ArrayList<>();

    /**
     * Used when the system recreates the fragment; setup then happens in onAttach.
     */
    public FragmentClassroomHomeQuran() {
    }

    /**
     * Runs setup immediately, so mContext is already set when onAttach is called and onAttach
     * skips a second setup.
     */
    public FragmentClassroomHomeQuran(AppCompatActivity mContext) {
        this.mContext = mContext;
        try {
            // For a host of another type the cast throws, the exception is logged, and
            // mContextClassroom stays null.
            this.mContextClassroom = (ActivityClassroom) mContext;
        } catch (Exception e) {
            e.printStackTrace();
        }
        initialSetUpAndLoadData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A fragment that the system recreates comes through the no-argument constructor, so it
        // is set up here as the other constructor does.
        if (mContext == null) {
            mContext = (AppCompatActivity) context;
            if (context instanceof ActivityClassroom) mContextClassroom = (ActivityClassroom) context;
            initialSetUpAndLoadData();
        }
    }

    /**
     * Needs at least six entries in R.array.DBTexts, because indices 0 to 5 are read. The method
     * loads the fonts and their key maps, copies the surahs out of Realm, and builds the juz
     * labels and the page animation. It ends by letting DataBaseHelper prepare its database.
     */
    private void initialSetUpAndLoadData() {
        Realm realm = Realm.getDefaultInstance();

        mDBTextArray = mContext.getResources().getStringArray(R.array.DBTexts);
        // The text choice starts at the first entry; the initial value of
        // BISMILLAH_TEST_FOR_CONDITION is the phrase for that entry.
        mDBText = mDBTextArray[0];

        mTypefaceList.put("KfcNaskh", Typeface.createFromAsset(mContext.getAssets(), "font/quran_kfc_naskh.otf"));
        mTypefaceList.put("MeQuran", Typeface.createFromAsset(mContext.getAssets(), "font/quran_me_quran.ttf"));
        mTypefaceList.put("Scheherazade", Typeface.createFromAsset(mContext.getAssets(), "font/quran_default_scheherazade.ttf"));
        mTypefaceList.put("Default", Typeface.createFromAsset(mContext.getAssets(), "font/quran_default_scheherazade.ttf"));
        mTypefaceList.put("PdmsSaleem", Typeface.createFromAsset(mContext.getAssets(), "font/quran_pdms_saleem.ttf"));
        mTypefaceList.put("Arial", Typeface.createFromAsset(mContext.getAssets(), "font/quran_arial.ttf"));

        mTypefaceKeyList.put("KFC Naskh", "KfcNaskh");
        mTypefaceKeyList.put("Me Quran", "MeQuran");
        mTypefaceKeyList.put(DEFAULT, DEFAULT);
        mTypefaceKeyList.put("Scheherazade", "Scheherazade");
        mTypefaceKeyList.put("PDMS Saleem", "PdmsSaleem");
        mTypefaceKeyList.put("Arial", "Arial");

        mTypefaceKeyListShow.put("KfcNaskh", "KFC Naskh");
        mTypefaceKeyListShow.put("MeQuran", "Me Quran");
        mTypefaceKeyListShow.put(DEFAULT, DEFAULT);
        mTypefaceKeyListShow.put("Scheherazade", "Scheherazade");
        mTypefaceKeyListShow.put("PdmsSaleem", "PDMS Saleem");
        mTypefaceKeyListShow.put("Arial", "Arial");

        // Ids 1 to 6 follow array order; updateQuranPageAndDatabase inverts this mapping with
        // mushafTypePosition - 1.
        mQuranDatabaseIds.put(mDBTextArray[0], 1);
        mQuranDatabaseIds.put(mDBTextArray[1], 2);
        mQuranDatabaseIds.put(mDBTextArray[2], 3);
        mQuranDatabaseIds.put(mDBTextArray[3], 4);
        mQuranDatabaseIds.put(mDBTextArray[4], 5);
        mQuranDatabaseIds.put(mDBTextArray[5], 6);

        // Later code reads this list at surahID - 1, so it relies on the results coming back
        // ordered by surah id starting at 1.
        mSurahList.addAll(realm.where(Surah.class).findAll());

        mSurahNames = new String[mSurahList.size()];
        for (int i = 0; i < mSurahList.size(); i++) {
            mSurahNames[i] = mSurahList.get(i).getSurahName();
        }

        for (int i = 0; i < 30; i++) {
            mJusArrays[i] = "" + (i + 1);
        }

        // A fade from 0 to 0; inside the set its alpha multiplies flip_in's, so the text stays
        // invisible for about 500 ms on each redraw.
        AlphaAnimation flip_out = new AlphaAnimation(0.0f, 0.0f);
        flip_out.setDuration(500);

        AlphaAnimation flip_in = new AlphaAnimation(0.0f, 1.0f);
        flip_in.setDuration(100);
        // false means each child keeps its own interpolator; both children start together.
        animation = new AnimationSet(false);
        animation.addAnimation(flip_out);
        animation.addAnimation(flip_in);

        myDbHelper = new DataBaseHelper(mContext);
        try {
            // An IOException is only logged and setup carries on.
            myDbHelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * firstTime makes the first onCreateView load the page and create the adapters once per
     * instance. dataLoaded lets updateDATE load the page once after each later view creation.
     */
    private boolean dataLoaded = false, firstTime = true;

    /**
     * onCreateView clears dataLoaded on every creation except the first, so after a recreated view
     * the first call here reloads the current page and later calls do nothing.
     */
    public void updateDATE() {
        if (!dataLoaded) {
            dataLoaded = true;
            getNextPageData(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_classroom_home_quran, container, false);

        // Without a link movement method, taps never reach the ClickableSpan onClick of the words.
        binding.tv.setMovementMethod(LinkMovementMethod.getInstance());

        // The listeners read the adapters only when events fire, and by then the block below has
        // created them.
        setupQuranFilterAndListners();

        // A recreated view starts with the layout's typeface, so the chosen one is applied again.
        binding.tv.setTypeface(mTypefaceList.get(mFontTypeFace));

        // Carries the show or hide state over to the new view and closes the filter panel.
        showAndHideQuran(showQuran);

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page changes before the load; getNextPageData hides this button on page 610,
                // which keeps the count from going past it.
                pageNumber++;
                getNextPageData(true);
            }
        });
        binding.btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previous is hidden on page 1, so the count does not drop below 1 through this
                // button.
                pageNumber--;
                getNextPageData(true);
            }
        });

        // Cleared so updateDATE can trigger a reload on later view creations.
        dataLoaded = false;
        if (firstTime) {
            firstTime = false;
            dataLoaded = true;
            if (myDbHelper == null) {
                initialSetUpAndLoadData();
            }
            // Must come before the adapters below, because it sets SurahID, surahName and JuzID,
            // which they preselect.
            getNextPageData(false);

            adapterSurah = new AdapterDefaultSpinnerSmall(mContext, mSurahNames, SurahID + ", " + surahName);
            adapterJuz = new AdapterDefaultSpinnerSmall(mContext, mJusArrays, "" + JuzID);
            adapterDbText = new AdapterDefaultSpinnerSmall(mContext, mContext.getResources().getStringArray(R.array.DBTexts), mDBText);
            adapterFontType = new AdapterDefaultSpinnerSmall(mContext, mContext.getResources().getStringArray(R.array.FontText), mTypefaceKeyListShow.get(mFontTypeFace));
            adapterFontSize = new AdapterDefaultSpinnerSmall(mContext, mContext.getResources().getStringArray(R.array.FontSize), mFontSize);
        }
        // The adapters are created once and bound again to each new spinner, so their staged
        // selections survive view recreation.
        binding.spinnerSize.setAdapter(adapterFontSize);
        binding.spinnerFont.setAdapter(adapterFontType);
        binding.spinnerText.setAdapter(adapterDbText);
        binding.spinnerJuz.setAdapter(adapterJuz);
        binding.spinnerSurah.setAdapter(adapterSurah);

        // DEFAULT maps to 26 sp, the same number Apply sends to the host.
        binding.tv.setTextSize(mFontSize.equals(DEFAULT) ? 26 : Float.parseFloat(mFontSize));
        return binding.getRoot();
    }


    /**
     * Walks the text token by token, where a token runs up to the next space. A token starting
     * with the header word, or with "$", is stretched to the end of its line so a whole header or
     * opening line stays one piece. Header tokens get RoundedBackgroundSpan, and a token holding
     * both verse markers advances the ayah counter and resets the word counter. "$" tokens get
     * nothing, and the rest become clickable words numbered within their ayah. For "w1 w2 ﴿1﴾ w3",
     * w1 is (0,0), w2 is (0,1) and w3 is (1,0).
     */
    private SpannableStringBuilder addClickablePart(String str, int ayatIDforSelection, int wordIDforSelection, boolean selectWord) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(str);
        int startIndex = 0;
        int endIndex;
        boolean finished = false;
        int ayatIDincremental = 0;
        int wordIDincremental = 0;
        int lastSpaceIndex = -1;

        while (startIndex != -1) {
            endIndex = str.indexOf(" ", startIndex);
            // lastSpaceIndex starts at -1, which indexOf treats as 0; it moves only past a handled
            // header, so each search finds the next header or "$" ahead.
            int headerIndex = str.indexOf("سورة", lastSpaceIndex); //header word
            int lastDoublePoleIndex = str.indexOf("$", lastSpaceIndex); //Bismillah

            if (endIndex == -1) {
                finished = true;
                endIndex = str.length();
            } else if (headerIndex == startIndex) {
                //double space at header
                endIndex = str.indexOf("\n", headerIndex);
                // Makes the next header search begin after this header, so the same header is not
                // matched again.
                lastSpaceIndex = headerIndex + 1;
            } else if (lastDoublePoleIndex == startIndex) {
                endIndex = str.indexOf("\n", lastDoublePoleIndex);
                // The marker is swapped for a space in ssb only, one character for one, so offsets
                // in str and ssb stay equal for every later span.
                ssb.replace(lastDoublePoleIndex, lastDoublePoleIndex + 1, " ");
            }

            String newstr = str.substring(startIndex, endIndex);

            if (newstr.startsWith("سورة")) {
                // The header's span covers its whole line, so names that contain spaces are drawn
                // as one block.
                ssb.setSpan(new RoundedBackgroundSpan(), startIndex, endIndex, 0);
            } else if (newstr.contains("\uFD3F") && newstr.contains("\uFD3E")) {
                // Text comes before its number in each ayah, so the words read so far belong to
                // the counter value that held before this increment.
                ayatIDincremental++;
                wordIDincremental = 0;
            } else if (!newstr.contains("\uFD3F") && !newstr.contains("$")) {//ignore bullets
                final int finalAyatIDIncremental = ayatIDincremental;
                final int finalWordIDincremental = wordIDincremental;
                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View texdt) {
                        if (mContextClassroom != null) {
                            // Builds, for example, "verse_8_word_2" from the row value at this
                            // ayah's position, and setWordSelection splits it on "_".
                            setWordSelection("verse_" + numberOfAyatsInThisPage.get(finalAyatIDIncremental) + "_word_" + finalWordIDincremental, true);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Black text, no underline and a cleared background are set before the
                        // check, so only the one matching word gets the accent color.
                        ds.setColor(0xFF000000);
                        ds.setUnderlineText(false);
                        ds.bgColor = 0;
                        if (selectWord && numberOfAyatsInThisPage.get(finalAyatIDIncremental) == ayatIDforSelection && finalWordIDincremental == wordIDforSelection) {
                            ds.bgColor = ContextCompat.getColor(mContext, R.color.colorAccent);
                        }
                    }
                }, startIndex, endIndex, 0);
                wordIDincremental++;
            }
            // The last token runs to the end of the text, and then the loop stops.
            if (finished) startIndex = -1;
            else startIndex = endIndex + 1;
        }

        return ssb;
    }

    /**
     * isCallForAndroidOnly is true for local actions (the page buttons and Apply). It is false for
     * the first load and for loads asked for through updateDATE or updateQuranPageAndDatabase, so
     * those do not report a page change to the host. An empty result or an SQLException leaves the
     * previous page on screen.
     */
    private void getNextPageData(boolean isCallForAndroidOnly) {
        // Loading a page discards any page staged in the filter panel.
        filterPageNumber = pageNumber;

        if (pageNumber != 1 && pageNumber != 610) {
            binding.btnPrevious.setVisibility(View.VISIBLE);
            binding.btnNext.setVisibility(View.VISIBLE);
        } else if (pageNumber == 1) {
            binding.btnPrevious.setVisibility(View.GONE);
            binding.btnNext.setVisibility(View.VISIBLE);
        } else if (pageNumber == 610) {
            binding.btnPrevious.setVisibility(View.VISIBLE);
            binding.btnNext.setVisibility(View.GONE);
        }

        try {
            myDbHelper.openDataBase();

            Cursor f = myDbHelper.getPageAyats(pageNumber);
            if (f.getCount() > 0 && f.moveToFirst()) {
                StringBuilder quranSB = new StringBuilder();
                String surahheading = "";
                String header = "";
                f.getString(5);
                // Cursor columns: 0 row id, 1 juz, 2 surah, 3 verse, 4 text, 5 surah name. JuzID,
                // VerseID and surahName describe the page's first row.
                JuzID = f.getInt(1);
                int temp_SurahID = f.getInt(2);
                VerseID = f.getInt(3);

                surahName = f.getString(5);

                // SurahID is 0 until the first load, so verse labels are built on the first page
                // and again only when the page's first surah changes.
                if (temp_SurahID != SurahID) {
                    SurahID = temp_SurahID;
                    filterCurrentSurahID = temp_SurahID;

                    // Reads the surah list at SurahID - 1, so surah 1 is element 0.
                    verseIdsArray = new String[mSurahList.get(SurahID - 1).getSurahAyatsCount()];
                    for (int i = 0; i < verseIdsArray.length; i++) {
                        verseIdsArray[i] = "" + (i + 1);
                    }
                }

                if (isCallForAndroidOnly && mContextClassroom != null) {
                    if (mContextClassroom.isStudentControlEnabled && !mContextClassroom.isInDemo) {
                        // Sends the first row's column 0, its surah and verse, and the id of the
                        // current text choice.
                        mContextClassroom.doCallForQuranPageChanged(f.getInt(0), SurahID, VerseID, mQuranDatabaseIds.get(mDBText));
                    }
                }

                // Cleared before the rows are added, so each index matches the ayah counter of
                // this page's text.
                numberOfAyatsInThisPage.clear();
                do {

                    // Surah 1, verse 1: the whole ayah and its number sit on the "$" line, so it
                    // is one unclickable token that still advances the ayah counter.
                    if (f.getInt(2) == 1 && f.getInt(3) == 1) {
                        surahheading = "سورة" + f.getString(5) + "\n";
                        surahheading += ("$" + f.getString(4) + " \uFD3F" + f.getInt(3) + "\uFD3E" + " \n");
                        numberOfAyatsInThisPage.add(f.getInt(0));
                        quranSB.append(surahheading);
                    } else if (f.getInt(3) == 1) {
                        header = "سورة" + f.getString(5) + "\n";
                        surahheading = "\n" + " " + header + f.getString(4).replace((BISMILLAH_TEST_FOR_CONDITION + " "), ("$" + BISMILLAH_TEST_FOR_CONDITION + "\n"));
                        quranSB.append(surahheading);
                        quranSB.append(" \uFD3F");
                        quranSB.append(f.getInt(3));
                        quranSB.append("\uFD3E ");
                        numberOfAyatsInThisPage.add(f.getInt(0));
                    } else {
                        quranSB.append((f.getString(4)));
                        quranSB.append(" \uFD3F");
                        quranSB.append(f.getInt(3));
                        quranSB.append("\uFD3E ");
                        numberOfAyatsInThisPage.add(f.getInt(0));
                    }
                } while (f.moveToNext());
                // Trimming removes the leading newline and space added when the page opens with a
                // surah header, and the trailing space.
                mAyats = quranSB.toString().trim();
                reFillQuranText();
            }
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        }
    }

    /**
     * Rebuilds the spans with no word selected, so a font or size change also clears any
     * highlight.
     */
    private void reFillQuranText() {
        binding.tv.setText(addClickablePart(mAyats, 0, 0, false), TextView.BufferType.SPANNABLE);
        binding.tv.startAnimation(animation);
        binding.scrollView.scrollTo(0, 0);

        // Runs after the new text is set, so the height check sees the new page.
        checkAndShowBottomArraws();
    }


    /**
     * Taken from the first row of the loaded page; showQuranFilters preselects the panel from
     * them.
     */
    private int VerseID, JuzID, SurahID;
    private String surahName;

    //Filter
    private final int FILTER_SURAH = 1;
    /**
     * Choose which page lookup goToSelectedFilters runs.
     */
    private final int FILTER_JUZ = 2;
    private final int FILTER_AYAH_OF_SURAH = 3;

    /**
     * The panel changes nothing until Apply; the spinner listeners only stage a page in
     * filterPageNumber and update the other spinners to match it.
     */
    private void setupQuranFilterAndListners() {
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.layQuranFilters.setVisibility(View.GONE);
            }
        });

        binding.btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.layQuranFilters.setVisibility(View.GONE);

                // Has side effects: it updates mDBText, the table name and the search phrase
                // before any reload below, so the next query reads the new table.
                boolean isDBChanged = isQuranDatabaseUpdated(adapterDbText.getConstantString());
                String size = adapterFontSize.getConstantString();
                // The spinner shows labels, and this map turns a label into the typeface key.
                String font = mTypefaceKeyList.get(adapterFontType.getConstantString());

                boolean saveToPreference = false;
                if (size.equalsIgnoreCase(mFontSize)) {
                    //no change
                } else {
                    mFontSize = size;
                    binding.tv.setTextSize(mFontSize.equals(DEFAULT) ? 26 : Float.parseFloat(adapterFontSize.getConstantString()));
                    saveToPreference = true;
                    if (mContextClassroom != null) {
                        if (mContextClassroom.isStudentControlEnabled && !mContextClassroom.isInDemo) {
                            // DEFAULT is sent to the host as "26", the size it is drawn at here.
                            mContextClassroom.doCallForApplyFontSettings(false, mFontSize.equals(DEFAULT) ? "26" : size);
                        }
                    }
                }

                if (font.equalsIgnoreCase(mFontTypeFace)) {
                    //no change
                } else {
                    binding.tv.setTypeface(mTypefaceList.get(font));
                    mFontTypeFace = font;
                    saveToPreference = true;
                    if (mContextClassroom != null) {
                        if (mContextClassroom.isStudentControlEnabled && !mContextClassroom.isInDemo) {
                            // DEFAULT is sent to the host as "Scheherazade", which loads the same
                            // asset.
                            mContextClassroom.doCallForApplyFontSettings(true, mFontTypeFace.equals(DEFAULT) ? "Scheherazade" : mFontTypeFace);
                        }
                    }
                }

                // Only one redraw happens. A staged page always reloads, and the reload also
                // covers a text change. A text change on the same page reloads, and a font or size
                // change alone only redraws the spans. Example: picking juz 2 stages that juz's
                // first page, and Apply loads it and notifies the host.
                if (pageNumber != filterPageNumber) {
                    pageNumber = filterPageNumber;
                    getNextPageData(true);
                } else {
                    if (isDBChanged) {
                        getNextPageData(true);
                    } else if (saveToPreference) {
                        reFillQuranText();
                    }
                }
            }
        });

        // Ayah
        binding.spinnerAyah.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is ignored, so selecting the first entry never moves the staged page.
                if (position > 0) {
                    // The label is the verse number, and it is looked up inside
                    // filterCurrentSurahID.
                    goToSelectedFilters(FILTER_AYAH_OF_SURAH, Integer.parseInt(binding.spinnerAyah.getSelectedItem().toString()));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        //Juz
        binding.spinnerJuz.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    goToSelectedFilters(FILTER_JUZ, Integer.parseInt(binding.spinnerJuz.getSelectedItem().toString()));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //Surah
        binding.spinnerSurah.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    // The position itself is used as the surah id.
                    goToSelectedFilters(FILTER_SURAH, position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets only the spinner choices; nothing changes until Apply.
                adapterDbText.setConstantString(mDBTextArray[0]);
                adapterFontType.setConstantString(DEFAULT);
                adapterFontSize.setConstantString(DEFAULT);
            }
        });

        // consumes clicks so they don't reach the views behind the filter panel
        binding.layQuranFilters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    /**
     * Also closes the filter panel; layHiddenQuran is visible exactly when showQuran is false.
     */
    public void showAndHideQuran(boolean showQuran) {
        this.showQuran = showQuran;
        if (binding.layQuranFilters.getVisibility() == View.VISIBLE) binding.layQuranFilters.setVisibility(View.GONE);

        if (showQuran) {
            binding.layHiddenQuran.setVisibility(View.GONE);
        } else {
            binding.layHiddenQuran.setVisibility(View.VISIBLE);
        }
    }


    private boolean showQuran = true;

    /**
     * Does nothing while the text is hidden. Otherwise it resets every spinner and the staged page
     * to what is on screen, so choices left by an earlier close without Apply are lost.
     */
    public void showQuranFilters() {
        if (showQuran) {
            binding.layQuranFilters.setVisibility(View.VISIBLE);

            filterPageNumber = pageNumber;
            // The verse labels may still belong to a surah browsed earlier in the panel, so they
            // are rebuilt for the page on screen.
            if (filterCurrentSurahID != SurahID) {
                filterCurrentSurahID = SurahID;
                verseIdsArray = new String[mSurahList.get(SurahID - 1).getSurahAyatsCount()];
                for (int i = 0; i < verseIdsArray.length; i++) {
                    verseIdsArray[i] = "" + (i + 1);
                }
            }

            adapterSurah.setConstantString(SurahID + ", " + surahName);
            binding.spinnerAyah.setAdapter(new AdapterDefaultSpinnerSmall(mContext, verseIdsArray, "" + VerseID));
            adapterJuz.setConstantString("" + JuzID);
            adapterDbText.setConstantString(mDBText);
            adapterFontType.setConstantString(mTypefaceKeyListShow.get(mFontTypeFace));
            adapterFontSize.setConstantString(mFontSize);
        }
    }

    private void checkAndShowBottomArraws() {
        // The 100 ms delay gives the text view time to lay out the new text before its height is
        // read; the Handler posts to the thread that calls this method.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                int aligonedTextHeight = binding.tv.getHeight();
                // The scroll-down button shows only when the text is taller than its scroll view.
                boolean shouldShowButton = binding.scrollView.getHeight() < aligonedTextHeight;
                if (shouldShowButton) {
                    binding.btnScrollDown.setVisibility(View.VISIBLE);
                } else {
                    binding.btnScrollDown.setVisibility(View.GONE);
                }
            }
        }, 100);
    }


    /**
     * Reads the first row the query returns: column 6 becomes the staged page, and columns 2, 5, 3
     * and 1 update the surah, ayah and juz spinners. With no row, or an unknown filterType,
     * nothing changes. Example: juz 3 stages the page of that juz's first row and preselects its
     * verse.
     */
    private void goToSelectedFilters(int filterType, int condition) {
        Methods.Logs("SElectedJusz: " + filterType + "  condition: " + condition);
        Cursor f = null;
        switch (filterType) {
            case FILTER_SURAH:
                f = myDbHelper.getPageNumberOFSurahID(condition);
                break;
            case FILTER_JUZ:
                f = myDbHelper.getPageNumberOFJus(condition);
                break;
            case FILTER_AYAH_OF_SURAH:
                f = myDbHelper.getPageNumberOFAyahIDOFSeurahID(filterCurrentSurahID, condition);
                break;
        }

        if (f != null && f.moveToFirst()) {
            int surahID = f.getInt(2);
            filterPageNumber = f.getInt(6);

            adapterSurah.setConstantString(surahID + ", " + f.getString(5));

            // Verse labels are rebuilt only when the surah really changes, so browsing within a
            // surah keeps the same array.
            if (filterCurrentSurahID != surahID) {
                filterCurrentSurahID = surahID;
                verseIdsArray = new String[mSurahList.get(surahID - 1).getSurahAyatsCount()];
                for (int i = 0; i < verseIdsArray.length; i++) {
                    verseIdsArray[i] = "" + (i + 1);
                }
            }

            binding.spinnerAyah.setAdapter(new AdapterDefaultSpinnerSmall(mContext, verseIdsArray, "" + f.getInt(3)));
            adapterJuz.setConstantString("" + f.getInt(1));
        }
    }


    /**
     * Called for changes that come from the host; it takes a typeface key, not a spinner label,
     * and sends nothing back.
     */
    public void updateQuranFontTypeface(String fontTypeface) {
        if (!fontTypeface.equalsIgnoreCase(mFontTypeFace)) {
            binding.tv.setTypeface(mTypefaceList.get(fontTypeface));
            mFontTypeFace = fontTypeface;

            reFillQuranText();
        }
    }

    /**
     * Expects a numeric string; Float.parseFloat throws NumberFormatException for anything else,
     * DEFAULT included.
     */
    public void updateQuranFontSize(String fontSize) {
        if (!fontSize.equalsIgnoreCase(mFontSize)) {
            binding.tv.setTextSize(Float.parseFloat(fontSize));
            mFontSize = fontSize;

            reFillQuranText();
        }
    }

    /**
     * Expects "verse_<id>_word_<n>"; parts 1 and 3 become the row id and word index, for example
     * "verse_8_word_2" gives 8 and 2. The whole page's spans are rebuilt with that word
     * highlighted.
     */
    public void setWordSelection(String wordSelection, boolean isCallForAndroidOnly) {

        if (isCallForAndroidOnly && mContextClassroom.isStudentControlEnabled && !mContextClassroom.isInDemo) {
            mContextClassroom.doCallForQuranWordSelected(wordSelection);
        }

        String[] words = wordSelection.split("_");
        binding.tv.setText(addClickablePart(mAyats, Integer.parseInt(words[1]), Integer.parseInt(words[3]), true), TextView.BufferType.SPANNABLE);
    }

    /**
     * mushafTypePosition is 1-based, the inverse of the ids in mQuranDatabaseIds. The table switch
     * happens before the page check, so one reload shows the new page in the new table. Loads here
     * pass false, so nothing is sent back to the host.
     */
    public void updateQuranPageAndDatabase(int pageNumber, int mushafTypePosition) {
        boolean isDBChanged = isQuranDatabaseUpdated(mDBTextArray[mushafTypePosition - 1]);
        if (pageNumber != this.pageNumber) {
            this.pageNumber = pageNumber;
            getNextPageData(false);
        } else if (isDBChanged) {
            getNextPageData(false);
        }
    }

    /**
     * Compares ignoring case. On a change it stores the new choice, points the helper at the
     * matching table and swaps the search phrase, then returns true without reloading; callers
     * must load the page. A string matching no entry still updates mDBText but leaves the table
     * and phrase unchanged.
     */
    private boolean isQuranDatabaseUpdated(String str) {
        if (!str.equalsIgnoreCase(mDBText)) {
            mDBText = str;
            if (mDBText.equals(mDBTextArray[0])) {
                myDbHelper.SELECTED_TABLE_NAME = "quran_uthmani";
                BISMILLAH_TEST_FOR_CONDITION = "\u0628\u0650\u0633\u0652\u0645\u0650 \u0671\u0644\u0644\u0651\u064e\u0647\u0650 \u0671\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0670\u0646\u0650 \u0671\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u0650";
            } else if (mDBText.equals(mDBTextArray[1])) {
                myDbHelper.SELECTED_TABLE_NAME = "quran_simple_clean";
                BISMILLAH_TEST_FOR_CONDITION = "\u0628\u0633\u0645 \u0627\u0644\u0644\u0647 \u0627\u0644\u0631\u062d\u0645\u0646 \u0627\u0644\u0631\u062d\u064a\u0645";
            } else if (mDBText.equals(mDBTextArray[2])) {
                myDbHelper.SELECTED_TABLE_NAME = "quran_simple_enhanced";
                BISMILLAH_TEST_FOR_CONDITION = "\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u064e\u0647\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0670\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u0650";
            } else if (mDBText.equals(mDBTextArray[3])) {
                myDbHelper.SELECTED_TABLE_NAME = "quran_simple_min";
                BISMILLAH_TEST_FOR_CONDITION = "\u0628\u0650\u0633\u0645\u0650 \u0627\u0644\u0644\u0651\u064e\u0647\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0645\u0670\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u064a\u0645\u0650";
            } else if (mDBText.equals(mDBTextArray[4])) {
                myDbHelper.SELECTED_TABLE_NAME = "quran_simple";
                BISMILLAH_TEST_FOR_CONDITION = "\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u064e\u0647\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0670\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u0650";
            } else if (mDBText.equals(mDBTextArray[5])) {
                myDbHelper.SELECTED_TABLE_NAME = "quran_uthmani_min";
                BISMILLAH_TEST_FOR_CONDITION = "\u0628\u0650\u0633\u0645\u0650 \u0627\u0644\u0644\u0651\u064e\u0647\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0645\u0670\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u064a\u0645\u0650";
            }
            return true;
        } else return false;
    }

    /**
     * A span which allows to draw an round rect behind the respective text.
     */
    public class RoundedBackgroundSpan extends ReplacementSpan {

        public RoundedBackgroundSpan() {
        }

        /**
         * Overridden from ReplacementSpan. Measures the size of the span.
         */
        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {

            // The font metrics are left untouched, so the header line keeps its normal height and
            // only its width comes from the text.
            return Math.round(measureText(paint, text, start, end));
        }

        private float measureText(Paint paint, CharSequence text, int start, int end) {
            return paint.measureText(text, start, end);
        }

        /**
         * Overridden from ReplacementSpan. Draws the span and the corresponding background rect.
         */
        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // The outline reaches 60 px before the text and 50 px past it; it stays inside the
            // line, 2 px below the top and 8 px above the bottom.
            paint.setStyle(Paint.Style.STROKE);
            // Draw the background.
            RectF rect = new RectF(x - 60, top + 2, x + measureText(paint, text, start, end) + 50, bottom - 8);
            paint.setColor(Color.YELLOW);
            paint.setStrokeWidth(5);
            canvas.drawRoundRect(rect, 20, 20, paint);

            // Draw the text with the defined color.
            paint.setColor(Color.BLACK);
            // The paint is shared, so the color and width set for the outline are changed again
            // before the text is drawn.
            paint.setStrokeWidth(0);
            canvas.drawText(text, start, end, x, y, paint);
        }
    }


}
