/*
 * Builds the concrete binding for the subscription detail layout. mapBindings walks the root and
 * fills an 11-slot array at the indices given in sViewsWithIds. The private constructor casts each
 * slot and hands the views to the superclass in its alphabetical parameter order. The dirty flag
 * has only bit 0: the constructor's invalidateAll sets it and requests a rebind, and
 * executeBindings clears it, which is all binding does here.
 */
package com.dralavik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;

/**
 * View-only binding for activity_subscription_detail: no variables or expressions, so binding only clears the dirty flag.
 */
public class ActivitySubscriptionDetailBindingImpl extends ActivitySubscriptionDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included bindings, so mapBindings receives null for them.
        sIncludes = null;
        // Index 0 is the root, so ids start at 1; the constructor reads the same indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tvDefaultText, 2);
        sViewsWithIds.put(R.id.layDetails, 3);
        sViewsWithIds.put(R.id.tvPlan, 4);
        sViewsWithIds.put(R.id.tvHours, 5);
        sViewsWithIds.put(R.id.tvRemaining, 6);
        sViewsWithIds.put(R.id.tvParentalWatch, 7);
        sViewsWithIds.put(R.id.tvNextBill, 8);
        sViewsWithIds.put(R.id.tvStatus, 9);
        sViewsWithIds.put(R.id.btnCancelSubscription, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySubscriptionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 11: the root plus the 10 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySubscriptionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by index, not in id order: btnCancelSubscription is the first argument
        // but slot 10, and toolbar is the third but slot 1. Renumbering a put above without this
        // list either fails a cast or binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial value of mDirtyFlags with 0x1 and schedules the first
        // (empty) bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Root is the only flag (bit 0), so full invalidation is just 0x1.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variableId is reported as set and the value is discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so a field change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag makes hasPendingBindings() return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): root
    flag mapping end*/
}
