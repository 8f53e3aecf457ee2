/*
 * Draws one page as a grid of image tiles from a JSON array and lets the user pick a tile. A
 * single entry is shown as one image. Otherwise, consecutive entries sharing a row_id are placed
 * in the same horizontal row. The tile whose id equals currentViewedID gets a translucent overlay,
 * and tapping another clickable tile calls heilightSelectedLater. That redraws the page with the
 * new tile selected and reports the page and tile ids to ActivityClassroom.
 */
package com.dralavik.ui.fragments;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dralavik.R;
import com.dralavik.databinding.FragmentQaidaPageBinding;
import com.dralavik.ui.activity.ActivityClassroom;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentQaidaPage extends Fragment {

    private FragmentQaidaPageBinding binding;
    private ActivityClassroom mContext;

    public FragmentQaidaPage() {
    }

    /**
     * Keeps the given activity; the no-arg path instead recovers it from getActivity in
     * onCreateView.
     */
    public FragmentQaidaPage(ActivityClassroom mContext) {
        this.mContext = mContext;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mContext == null && getActivity() instanceof ActivityClassroom) {
            mContext = (ActivityClassroom) getActivity();
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_qaida_page, container, false);

        // The view starts empty; tiles appear only after reWriteCurrentPageData is called.
        binding.layMain.removeAllViews();
        setScaleOnQaidaView();
        return binding.getRoot();
    }

    private void setScaleOnQaidaView() {
        // getDimension returns pixels scaled by screen density, and the value is rounded half-up
        // to two decimals, so 1.234 becomes 1.23. The same factor is used on both axes.
        float scaleFactor = getResources().getDimension(R.dimen.qaida_scale_value);
        float scaleActualValue = new BigDecimal(scaleFactor).setScale(2, RoundingMode.HALF_UP).floatValue();
        binding.layMain.setScaleX(scaleActualValue);
        binding.layMain.setScaleY(scaleActualValue);
    }

    /**
     * Entries must be ordered so equal row_ids are adjacent; a row_id that reappears later opens a
     * new row. row_id starts at 0, so the first entry needs a non-zero row_id for a row to exist.
     * Any exception ends the redraw, leaving only the tiles built so far.
     */
    public void reWriteCurrentPageData(JSONArray jsonArrayRows, int currentViewedID, int page_id) {
        try {
            binding.layMain.removeAllViews();
            // A single-entry page gets a plain image with no selection overlay and no click
            // handling.
            if (jsonArrayRows.length() == 1) {
                JSONObject object = jsonArrayRows.getJSONObject(0);
                ImageView imageView = new ImageView(mContext);
                // The drawable name is the file name with ".jpg" removed, so "a1.jpg" is looked up
                // as "a1".
                imageView.setImageResource(generateImage(object.getString("file_name").replace(".jpg", "")));
                binding.layMain.addView(imageView);
            } else {
                LinearLayout linearLayout = null;
                int row_id = 0;
                for (int index = 0; index < jsonArrayRows.length(); index++) {
                    JSONObject jsonObject = jsonArrayRows.getJSONObject(index);
                    if (row_id != jsonObject.getInt("row_id")) {
                        row_id = jsonObject.getInt("row_id");
                        // Start a new horizontal row
                        linearLayout = new LinearLayout(mContext);
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        // Each row gets the primary colour as its background, behind its tiles.
                        linearLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        );
                        linearLayout.setLayoutParams(layoutParams);
                        binding.layMain.addView(linearLayout);
                        addImageViewInLinearLayout(jsonArrayRows, linearLayout, jsonObject, currentViewedID, page_id);
                    } else {
                        addImageViewInLinearLayout(jsonArrayRows, linearLayout, jsonObject, currentViewedID, page_id);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addImageViewInLinearLayout(
            JSONArray jsonArrayRows,
            LinearLayout linearLayout,
            JSONObject jsonObject,
            int currentViewedID,
            int page_id
    ) throws JSONException {
        // Held in a final local so the click listener can pass this tile's id as the new
        // selection.
        final int currentObjectID = jsonObject.getInt("id");
        ImageView imageView = new ImageView(mContext);
        // The selected tile gets no click listener, so tapping it again does nothing.
        if (currentViewedID == currentObjectID) {
            imageView.setImageDrawable(generateSelectedImage(jsonObject.getString("file_name").replace(".jpg", "")));
        } else {
            // These items are not selectable
            switch (currentObjectID) {
                case 739:
                case 154:
                case 595:
                case 433:
                case 863:
                case 518:
                case 513:
                case 16:
                case 21:
                case 206:
                case 78:
                case 213:
                case 140:
                case 371:
                case 310:
                case 750:
                case 846:
                case 882:
                case 92:
                case 728:
                case 135:
                    break;
                // Every id not in the list above becomes clickable; a tap redraws the page and
                // reports the selection, because checkAPICalling is true.
                default:
                    imageView.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    heilightSelectedLater(jsonArrayRows, currentObjectID, page_id, true);
                                }
                            }
                    );
                    break;
            }
            imageView.setImageResource(generateImage(jsonObject.getString("file_name").replace(".jpg", "")));
        }
        // Tiles are added in array order, so the JSON order sets their left-to-right order within
        // the row.
        linearLayout.addView(imageView);
    }

    /**
     * Returns the drawable with a translucent highlight layered on top.
     */
    private LayerDrawable generateSelectedImage(String fileName) {
        // A name with no matching drawable yields resource id 0.
        int resID = mContext.getResources()
                .getIdentifier(fileName, "drawable", mContext.getPackageName());
        ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(mContext, R.color.QaidaTransparentSelected));
        Drawable[] array = new Drawable[2];
        array[0] = mContext.getResources().getDrawable(resID);
        // The colour sits at the top layer index, so it is drawn over the image as the highlight.
        array[1] = colorDrawable;
        LayerDrawable ld = new LayerDrawable(array);
        return ld;
    }

    /**
     * Returns 0 when no drawable has that name, and setImageResource then shows nothing.
     */
    private int generateImage(String fileName) {
        return mContext.getResources()
                .getIdentifier(fileName, "drawable", mContext.getPackageName());
    }

    /**
     * The page is always redrawn; ActivityClassroom is told about the selection only when
     * checkAPICalling is true, so callers pass false to redraw without reporting.
     */
    public void heilightSelectedLater(
            JSONArray jsonArrayRows,
            int currentViewedID,
            int page_id,
            boolean checkAPICalling
    ) {
        reWriteCurrentPageData(jsonArrayRows, currentViewedID, page_id);
        if (checkAPICalling) {
            mContext.doCallForQaidaLatterSelected(page_id, currentViewedID);
        }
    }
}
