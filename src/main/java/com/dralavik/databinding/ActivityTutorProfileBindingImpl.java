/*
 * Binds the tutor profile screen's layout to typed view references, with no binding expressions. A
 * static table gives each of the layout's 48 views with an id a slot from 1 to 48. The public
 * constructor has mapBindings fill a 49-slot array, and the private constructor casts each slot
 * and hands it to the parent constructor. The only state is the dirty flag: the constructor calls
 * invalidateAll to set it and schedule a rebind, and executeBindings just clears it, since there
 * are no variables or observed fields to update.
 */
package com.dralavik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;

public class ActivityTutorProfileBindingImpl extends ActivityTutorProfileBinding  {

    /**
     * Null because the layout includes no other bound layouts, so mapBindings has no included
     * bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
     * table starts at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btnMessage, 2);
        sViewsWithIds.put(R.id.imgUser, 3);
        sViewsWithIds.put(R.id.imgShield, 4);
        sViewsWithIds.put(R.id.btnInviteToTeachTop, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.tvAddress, 7);
        sViewsWithIds.put(R.id.tvOtherDetails, 8);
        sViewsWithIds.put(R.id.tvPerHourRate, 9);
        sViewsWithIds.put(R.id.tvRating, 10);
        sViewsWithIds.put(R.id.tvSessions, 11);
        sViewsWithIds.put(R.id.customFontTextView2, 12);
        sViewsWithIds.put(R.id.tvLanguages, 13);
        sViewsWithIds.put(R.id.layoutRecitation, 14);
        sViewsWithIds.put(R.id.tvMarksRecitation, 15);
        sViewsWithIds.put(R.id.layoutArabic, 16);
        sViewsWithIds.put(R.id.tvMarksArabic, 17);
        sViewsWithIds.put(R.id.layoutHifz, 18);
        sViewsWithIds.put(R.id.tvMarksHifz, 19);
        sViewsWithIds.put(R.id.layoutTajweed, 20);
        sViewsWithIds.put(R.id.tvMarksTajweed, 21);
        sViewsWithIds.put(R.id.cardVideo, 22);
        sViewsWithIds.put(R.id.btnPlayvideo, 23);
        sViewsWithIds.put(R.id.cardAudio, 24);
        sViewsWithIds.put(R.id.btnPlayPause, 25);
        sViewsWithIds.put(R.id.progressAudio, 26);
        sViewsWithIds.put(R.id.seekBarRecitationProgress, 27);
        sViewsWithIds.put(R.id.tvCurrentProgressTime, 28);
        sViewsWithIds.put(R.id.tvTotalTime, 29);
        sViewsWithIds.put(R.id.cardReviewer, 30);
        sViewsWithIds.put(R.id.title, 31);
        sViewsWithIds.put(R.id.reviewerImage, 32);
        sViewsWithIds.put(R.id.reviewerName, 33);
        sViewsWithIds.put(R.id.tv1, 34);
        sViewsWithIds.put(R.id.reviewerSkills, 35);
        sViewsWithIds.put(R.id.reviewerRatting, 36);
        sViewsWithIds.put(R.id.reviewerComment, 37);
        sViewsWithIds.put(R.id.tvAbout, 38);
        sViewsWithIds.put(R.id.btnAboutViewMore, 39);
        sViewsWithIds.put(R.id.btnExpandCollapseHistory, 40);
        sViewsWithIds.put(R.id.recyclerViewHistory, 41);
        sViewsWithIds.put(R.id.btnExpandCollapseCertification, 42);
        sViewsWithIds.put(R.id.recyclerViewCertification, 43);
        sViewsWithIds.put(R.id.btnExpandCollapseIjazahs, 44);
        sViewsWithIds.put(R.id.recyclerViewIjazahs, 45);
        sViewsWithIds.put(R.id.btnExpandCollapseFeedback, 46);
        sViewsWithIds.put(R.id.recyclerViewFeedback, 47);
        // The highest slot is 48, which with slot 0 gives the 49 passed to mapBindings; a new id
        // needs a slot below that count or it will not fit the array.
        sViewsWithIds.put(R.id.btnInviteToTeach, 48);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTutorProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once to build an Object[49]; for example, the view with R.id.tvName
        // lands in bindings[6] because the table maps it to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private ActivityTutorProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. The casts follow the parent constructor's
        // parameter order, not slot order, which is why bindings[39] goes first; a swapped cast
        // would put a view in the wrong field or throw ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[39]
            , (TextView) bindings[42]
            , (TextView) bindings[46]
            , (TextView) bindings[40]
            , (TextView) bindings[44]
            , (TextView) bindings[48]
            , (android.widget.ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.FrameLayout) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (TextView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ProgressBar) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (TextView) bindings[37]
            , (android.widget.ImageView) bindings[32]
            , (TextView) bindings[33]
            , (android.widget.RatingBar) bindings[36]
            , (TextView) bindings[35]
            , (android.widget.SeekBar) bindings[27]
            , (TextView) bindings[31]
            , (android.view.View) bindings[1]
            , (TextView) bindings[34]
            , (at.blogc.android.views.ExpandableTextView) bindings[38]
            , (TextView) bindings[7]
            , (TextView) bindings[28]
            , (TextView) bindings[13]
            , (TextView) bindings[17]
            , (TextView) bindings[19]
            , (TextView) bindings[15]
            , (TextView) bindings[21]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[29]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slot 0 holds the root LinearLayout, which has no entry in the id table; its tag is
        // cleared once mapBindings has placed it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so hasPendingBindings is true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is written under the instance lock, as it is in executeBindings and
                // read in hasPendingBindings, so threads see a consistent value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. The field starts with all bits set, becomes 0x1
            // in invalidateAll and returns to 0 only in executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and the call reports true for
        // every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the count passed to the parent is 0), so no change
        // ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; with no expressions there are no views to update, so a pending
            // rebind ends here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
