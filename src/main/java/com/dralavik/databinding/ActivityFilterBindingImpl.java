/*
 * Binds the filter screen's layout. A static table maps 28 view ids to slots in an array that
 * mapBindings fills by walking the inflated root, and slot 0 holds the root LinearLayout. The
 * private constructor casts each slot to its widget type, passes the views to the superclass and
 * then marks the binding dirty. The layout declares no variables or observed fields. The only
 * state is mDirtyFlags, guarded by this binding's lock: invalidateAll sets it and executeBindings
 * clears it.
 */
package com.dralavik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;

public class ActivityFilterBindingImpl extends ActivityFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slot 0 is the root's, so
        // values run 1 to 28 with no gaps. A new view needs an entry here, a larger array size in
        // the public constructor and its slot in the super call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.layStudent1, 2);
        sViewsWithIds.put(R.id.checkBoxOnline, 3);
        sViewsWithIds.put(R.id.checkBoxOffline, 4);
        sViewsWithIds.put(R.id.layStudent2, 5);
        sViewsWithIds.put(R.id.checkBoxIjazah, 6);
        sViewsWithIds.put(R.id.layTutorMatchStudent, 7);
        sViewsWithIds.put(R.id.checkBoxMatchStudent, 8);
        sViewsWithIds.put(R.id.checkBoxRecitation, 9);
        sViewsWithIds.put(R.id.checkBoxArabic, 10);
        sViewsWithIds.put(R.id.checkBoxHifz, 11);
        sViewsWithIds.put(R.id.checkBoxTajweed, 12);
        sViewsWithIds.put(R.id.gridViewLanguages, 13);
        sViewsWithIds.put(R.id.layStudent3, 14);
        sViewsWithIds.put(R.id.rangeview, 15);
        sViewsWithIds.put(R.id.tvRangViewSeekBar, 16);
        sViewsWithIds.put(R.id.checkBoxMale, 17);
        sViewsWithIds.put(R.id.checkBoxFemale, 18);
        sViewsWithIds.put(R.id.layStudent4, 19);
        sViewsWithIds.put(R.id.checkBoxRate1, 20);
        sViewsWithIds.put(R.id.checkBoxRate2, 21);
        sViewsWithIds.put(R.id.checkBoxRate3, 22);
        sViewsWithIds.put(R.id.checkBoxRate4, 23);
        sViewsWithIds.put(R.id.checkBoxRate5, 24);
        sViewsWithIds.put(R.id.layStudent5, 25);
        sViewsWithIds.put(R.id.btnCountry, 26);
        sViewsWithIds.put(R.id.spinnerTimeZone, 27);
        sViewsWithIds.put(R.id.btnApplyfilter, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 29: the root plus the 28 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // R.id.btnApplyfilter maps to slot 28, so bindings[28], cast to TextView, is the first
        // view argument, while the toolbar in slot 1 comes near the end as a plain View. The 0 is
        // the count of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.CheckBox) bindings[24]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[7]
            , (me.bendik.simplerangeview.SimpleRangeView) bindings[15]
            , (android.widget.Spinner) bindings[27]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[16]
            );
        // No id in the table maps to slot 0, so the root is read from that slot directly.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the rebind is requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, the root flag in the mapping below.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, because the field starts with all
            // 64 bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so the id and value are ignored and true is returned for any
        // input.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): root
    flag mapping end*/
}
