/*
 * Concrete binding for fragment_classroom_student_invetation: slot 0 of a four-entry array holds
 * the root FrameLayout, and slots 1 to 3, assigned by a static id table, hold the default text,
 * the refresh layout and the list. The private constructor casts them and passes them up to the
 * parent. State is a single dirty bit: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package com.dralavik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dralavik.R;

public class FragmentClassroomStudentInvetationBindingImpl extends FragmentClassroomStudentInvetationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each slot number must match the index read in the private constructor; the root takes
        // slot 0 and has no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDefaultText, 1);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentClassroomStudentInvetationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4 is the root plus the three id slots; sIncludes is null because no layout is
        // included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentClassroomStudentInvetationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // swipeRefreshLayout comes from slot 2 because R.id.swipeRefreshLayout maps to 2; a
        // wrongly typed view throws ClassCastException here.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, so DataBindingUtil.getBinding on it yields this
        // instance.
        setRootTag(root);
        // Placed after all assignments, so the rebind it schedules sees a finished binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly bit 1, replacing the all-ones initial value of mDirtyFlags, under
                // the same lock as executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending for any non-zero value, so a new binding reports true until its
            // first execution.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and reports true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields means no observable change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so executing writes nothing to the views and only resets the
            // flag to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
