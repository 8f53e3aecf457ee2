/*
 * Builds the Quran binding from an inflated root. mapBindings walks the tree with the static id
 * table and returns seventeen views by slot. The private constructor casts sixteen of them into
 * the parent's fields while keeping slot 0, the root FrameLayout, for itself. With no variables or
 * observable fields, invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear one dirty flag under the instance lock.
 */
package com.dralavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;

public class FragmentClassroomHomeQuranBindingImpl extends FragmentClassroomHomeQuranBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen named views in slots 1 to 16, plus the root in slot 0, give the seventeen slots
        // requested from mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.tv, 2);
        sViewsWithIds.put(R.id.btnPrevious, 3);
        sViewsWithIds.put(R.id.btnNext, 4);
        sViewsWithIds.put(R.id.btnScrollDown, 5);
        sViewsWithIds.put(R.id.layHiddenQuran, 6);
        sViewsWithIds.put(R.id.layQuranFilters, 7);
        sViewsWithIds.put(R.id.spinnerSurah, 8);
        sViewsWithIds.put(R.id.spinnerAyah, 9);
        sViewsWithIds.put(R.id.spinnerJuz, 10);
        sViewsWithIds.put(R.id.spinnerText, 11);
        sViewsWithIds.put(R.id.spinnerFont, 12);
        sViewsWithIds.put(R.id.spinnerSize, 13);
        sViewsWithIds.put(R.id.btnClose, 14);
        sViewsWithIds.put(R.id.btnReset, 15);
        sViewsWithIds.put(R.id.btnApply, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentClassroomHomeQuranBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentClassroomHomeQuranBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is the parent's parameter order, not slot order. For example, slot 16 becomes
        // btnApply, 14 btnClose and 15 btnReset, and the spinners for ayah, font, juz, size, surah
        // and text come from slots 9, 12, 10, 13, 8 and 11. A mismatched view type throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.Spinner) bindings[13]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.Spinner) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Requires the layout's root view to be a FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the binding can be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every variableId without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were registered, so this never requests a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
