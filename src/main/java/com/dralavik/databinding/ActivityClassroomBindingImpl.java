/*
 * Connects the views of one inflated layout to the view fields of ActivityClassroomBinding. A
 * static table gives 22 view ids the slots 1 to 22 in an array that mapBindings fills, with slot 0
 * holding the root. The private constructor casts each slot and hands the views to the superclass.
 * No variables or observables are bound, so one dirty flag stands for the whole binding:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.dralavik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;

public class ActivityClassroomBindingImpl extends ActivityClassroomBinding {

    /**
     * Null because no included layouts are declared here, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; for example
        // R.id.tvMessageCount maps to slot 8, which the private constructor casts to TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.mainLayout, 2);
        sViewsWithIds.put(R.id.tablayout, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.containersss, 5);
        sViewsWithIds.put(R.id.btnStopRecording, 6);
        sViewsWithIds.put(R.id.layMessageCounter, 7);
        sViewsWithIds.put(R.id.tvMessageCount, 8);
        sViewsWithIds.put(R.id.layCamera, 9);
        sViewsWithIds.put(R.id.btnVideoClose, 10);
        sViewsWithIds.put(R.id.subscriberContainer, 11);
        sViewsWithIds.put(R.id.tvVideoStreamDefault, 12);
        sViewsWithIds.put(R.id.publisherContainer, 13);
        sViewsWithIds.put(R.id.layVideoCameraBottomOptions, 14);
        sViewsWithIds.put(R.id.btnVideoMicrophone, 15);
        sViewsWithIds.put(R.id.btnVideoAudio, 16);
        sViewsWithIds.put(R.id.btnVideoCamera, 17);
        sViewsWithIds.put(R.id.layMessages, 18);
        sViewsWithIds.put(R.id.btnMessageClose, 19);
        sViewsWithIds.put(R.id.layContainer, 20);
        sViewsWithIds.put(R.id.layProgress, 21);
        sViewsWithIds.put(R.id.layProgressData, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityClassroomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 23: the root plus the 22 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the superclass parameter order, not slot order, so bindings[19] comes
     * first; adding a view means changing this table, the array size and this list together.
     */
    private ActivityClassroomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the slot 0 view before setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting mask with flag 0 and requests the first rebind.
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
            // Any set bit counts, so after invalidateAll this stays true until executeBindings
            // resets the mask to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false for every change because no observable fields are registered, so no change
     * ever marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the mask under the lock; no view values are written, so a rebind leaves the
        // views as they are.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): root
    flag mapping end*/
}
