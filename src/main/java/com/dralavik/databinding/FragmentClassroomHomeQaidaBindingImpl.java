/*
 * Builds the qaida binding from an inflated root. mapBindings uses the static id table to collect
 * ten views by slot. The private constructor casts nine of them into the parent's fields and keeps
 * slot 0, the root FrameLayout, for itself. No variables or observable fields exist, so
 * executeBindings writes no view and the dirty flag only records that a pass is pending.
 */
package com.dralavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;

public class FragmentClassroomHomeQaidaBindingImpl extends FragmentClassroomHomeQaidaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine named views in slots 1 to 9, plus the root in slot 0, make the ten slots
        // mapBindings is asked for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pageContainer, 1);
        sViewsWithIds.put(R.id.progressBarQaida, 2);
        sViewsWithIds.put(R.id.btnPrevious, 3);
        sViewsWithIds.put(R.id.btnNext, 4);
        sViewsWithIds.put(R.id.tvPageNumber, 5);
        sViewsWithIds.put(R.id.layQaidaFilters, 6);
        sViewsWithIds.put(R.id.spinnerPages, 7);
        sViewsWithIds.put(R.id.btnClose, 8);
        sViewsWithIds.put(R.id.btnApply, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentClassroomHomeQaidaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentClassroomHomeQaidaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters, not the slots: apply is slot 9, close 8, next 4,
        // previous 3, filters 6, page container 1, progress 2, spinner 7 and page number 5.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial flags with 0x1 before scheduling the first pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a pass has been requested and has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is reported as set, and nothing is stored.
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
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
