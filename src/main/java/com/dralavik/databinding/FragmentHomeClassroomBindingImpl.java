/*
 * Builds the home-classroom binding from an inflated tree with a LinearLayout root. The public
 * constructor collects the root and ten views that have ids into an eleven-slot array. The private
 * constructor casts each slot to the type the superclass expects, in the superclass's parameter
 * order. The remaining members keep one dirty bit: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and no view value is ever set.
 */
package com.dralavik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;

public class FragmentHomeClassroomBindingImpl extends FragmentHomeClassroomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this list, not the superclass order: for example, btnFindTutors is
        // slot 5 yet is the first view argument below.
        sViewsWithIds.put(R.id.layoutCustomFonts, 1);
        sViewsWithIds.put(R.id.layoutTutorTraining, 2);
        sViewsWithIds.put(R.id.btnTrainingVideos, 3);
        sViewsWithIds.put(R.id.layoutStudentFreeTrail30Mints, 4);
        sViewsWithIds.put(R.id.btnFindTutors, 5);
        sViewsWithIds.put(R.id.segmentGroup, 6);
        sViewsWithIds.put(R.id.btnSegmentFirst, 7);
        sViewsWithIds.put(R.id.btnSegmentSecond, 8);
        sViewsWithIds.put(R.id.btnSegmentThird, 9);
        sViewsWithIds.put(R.id.container_chield, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentHomeClassroomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: index 0 for the root plus ids 1 through 10 registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentHomeClassroomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the layout's view type, or construction throws ClassCastException;
        // RadioButton slots 7, 8 and 9 go to First, Second and Third.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (info.hoang8f.android.segmented.SegmentedGroup) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag records this binding on it.
        this.rootLayout.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
