/*
 * Connects the views of an inflated hierarchy, whose slot 0 view is a FrameLayout, to the 14 view
 * fields of ActivityDoCallBinding. A static table maps the ids to slots 1 to 14, mapBindings fills
 * a 15-slot array from the root down, and the private constructor casts each slot and hands the
 * views to the superclass. The binding holds no variables, so executeBindings only clears the
 * single dirty flag that invalidateAll sets and hasPendingBindings reports.
 */
package com.dralavik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;

public class ActivityDoCallBindingImpl extends ActivityDoCallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example R.id.layIncomming goes to slot 8, which the constructor casts to FrameLayout
        // and passes as layIncomming.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layOnGoing, 1);
        sViewsWithIds.put(R.id.imgUser, 2);
        sViewsWithIds.put(R.id.tvUserName, 3);
        sViewsWithIds.put(R.id.tvCallStatus, 4);
        sViewsWithIds.put(R.id.btnSound, 5);
        sViewsWithIds.put(R.id.btnCallCancel, 6);
        sViewsWithIds.put(R.id.btnMicrophone, 7);
        sViewsWithIds.put(R.id.layIncomming, 8);
        sViewsWithIds.put(R.id.imgUserCaller, 9);
        sViewsWithIds.put(R.id.imgUSerCircled, 10);
        sViewsWithIds.put(R.id.tvUserNameCaller, 11);
        sViewsWithIds.put(R.id.tvCallStatusInc, 12);
        sViewsWithIds.put(R.id.btnCallDeclined, 13);
        sViewsWithIds.put(R.id.btnCallAccept, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityDoCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 15: the root plus the 14 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityDoCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters and starts with bindings[14] as btnCallAccept;
        // swapping two slots of the same type here would still compile but bind the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the tag from the slot 0 view before this binding is stored on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass that ends in executeBindings, which clears the flag again.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes never dirty the binding.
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
    /* flag mapping
        flag 0 (0x1L): root
    flag mapping end*/
}
