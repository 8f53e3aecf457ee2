/*
 * Binds a layout rooted in a FrameLayout that holds tvEmpty, a CardView, a cell LinearLayout, a
 * SquareImageView and a name TextView. mapBindings fills a six-slot array, and the private
 * constructor casts slots 1 to 5 into the five superclass fields. The dirty flag marks a pending
 * rebind between invalidateAll and executeBindings, which has no expressions to evaluate.
 */
package com.dralavik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;
import com.dralavik.ui.custom.SquareImageView;

public class AdpTrainingAreaBindingImpl extends AdpTrainingAreaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers follow the order listed here and start at 1, because slot 0 is the root
        // FrameLayout.
        sViewsWithIds.put(R.id.tvEmpty, 1);
        sViewsWithIds.put(R.id.lay, 2);
        sViewsWithIds.put(R.id.layCell, 3);
        sViewsWithIds.put(R.id.imgVideo, 4);
        sViewsWithIds.put(R.id.tvName, 5);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    // dirty bits of the pending bindings
    private long mDirtyFlags = -1L;

    public AdpTrainingAreaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdpTrainingAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: imgVideo comes from
        // slot 4 and tvEmpty from slot 1. Reordering sViewsWithIds means updating these indexes
        // too.
        super(bindingComponent, root, 0
            , (SquareImageView) bindings[4]
            , (CardView) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            );
        // Slot 0 is the root. The cast throws ClassCastException if the layout's root becomes
        // another type.
        this.rootLayout = (FrameLayout) bindings[0];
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
}
