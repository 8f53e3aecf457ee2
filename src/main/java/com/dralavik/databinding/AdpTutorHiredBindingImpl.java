/*
 * Binds a layout rooted in a CardView with ten identified child views: five ImageViews, two
 * LinearLayouts and three TextViews. mapBindings fills an eleven-slot array, and the private
 * constructor casts each slot into the superclass field for the same id. mDirtyFlags marks a
 * pending rebind from invalidateAll until executeBindings resets it to zero, with nothing else to
 * evaluate.
 */
package com.dralavik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;

public class AdpTutorHiredBindingImpl extends AdpTutorHiredBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layCell, 1);
        sViewsWithIds.put(R.id.imgProfile, 2);
        sViewsWithIds.put(R.id.imgStatus, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.btnMessage, 6);
        sViewsWithIds.put(R.id.btnCall, 7);
        sViewsWithIds.put(R.id.btnMenu, 8);
        sViewsWithIds.put(R.id.layNextSession, 9);
        sViewsWithIds.put(R.id.tvNextSession, 10);
    }
    // views
    @NonNull
    private final CardView rootLayout;
    // dirty bits of the pending bindings
    private long mDirtyFlags = -1L;

    public AdpTutorHiredBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one past the highest slot, which is 10 for tvNextSession; a smaller count would
        // leave no room for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AdpTutorHiredBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the superclass's parameter order: btnCall from 7, btnMenu from 8,
        // btnMessage from 6. Each index must match that id's entry in sViewsWithIds.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            );
        this.rootLayout = (CardView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value reads as pending. requestRebind then schedules
                // executeBindings, which sets the flags back to zero.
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
            // Done under the lock that invalidateAll uses, so a concurrent call sees either the
            // old value or the reset value.
            mDirtyFlags = 0;
        }
    }
}
