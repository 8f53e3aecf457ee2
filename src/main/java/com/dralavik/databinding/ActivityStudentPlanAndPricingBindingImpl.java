/*
 * Binds the views of the student plan and pricing layout. A static table maps each view id to a
 * slot, and mapBindings uses it to gather the root and fifteen id-bearing views into one array in
 * a single pass. The private constructor then casts those slots into the superclass fields. There
 * are no variables or observed fields, so the dirty flag only tracks a pending rebind, which
 * executeBindings clears without touching any view.
 */
package com.dralavik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;

public class ActivityStudentPlanAndPricingBindingImpl extends ActivityStudentPlanAndPricingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so ids take slots 1 to 15. These slots must match the indices the
        // private constructor reads, and the array size passed to mapBindings must grow with any
        // new entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.spinnerHoursPerMonth, 2);
        sViewsWithIds.put(R.id.switchParentWatch, 3);
        sViewsWithIds.put(R.id.switchArchive, 4);
        sViewsWithIds.put(R.id.expandableRecordHour, 5);
        sViewsWithIds.put(R.id.inputArchiving, 6);
        sViewsWithIds.put(R.id.spinnerHoursRecord, 7);
        sViewsWithIds.put(R.id.tvTotalAmountPerMonth, 8);
        sViewsWithIds.put(R.id.btnFaq, 9);
        sViewsWithIds.put(R.id.btnWhyDralavik, 10);
        sViewsWithIds.put(R.id.layEmpty, 11);
        sViewsWithIds.put(R.id.btnPurchase, 12);
        sViewsWithIds.put(R.id.layButtons, 13);
        sViewsWithIds.put(R.id.btnEdit, 14);
        sViewsWithIds.put(R.id.btnUnsubscribe, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityStudentPlanAndPricingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 16: the root plus the 15 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityStudentPlanAndPricingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed, so onFieldChange never has work to do. The
        // casts follow the superclass parameter order, not slot order: btnEdit comes from slot 14
        // and btnFaq from slot 9.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.Switch) bindings[4]
            , (android.widget.Switch) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag the root carried while it was being mapped, so that setRootTag can attach
        // this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones. This call narrows it to
        // 0x1 and schedules the first rebind.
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
            // Any set bit counts as pending, so this stays true from construction until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as accepted and stores nothing, whatever the variable is.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags under the lock. With no binding expressions, the views keep
        // whatever state the layout inflated.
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
