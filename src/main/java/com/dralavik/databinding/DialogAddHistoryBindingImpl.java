/*
 * Wires the ten views of the dialog_add_history layout, among them checkBoxPresent and
 * layoutToDate, into the base class fields. mapBindings fills an eleven-slot array by walking the
 * ScrollView root and matching ids from sViewsWithIds. The private constructor then casts each
 * slot by index, so the map and the casts must name the same numbers. No variables are bound, so a
 * rebind only resets mDirtyFlags.
 */
package com.dralavik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;

public class DialogAddHistoryBindingImpl extends DialogAddHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the array that mapBindings fills. Index 0 is the root,
        // so ids start at 1. The constructor reads the same indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editName, 1);
        sViewsWithIds.put(R.id.inputName, 2);
        sViewsWithIds.put(R.id.btnFromDate, 3);
        sViewsWithIds.put(R.id.inputFromDate, 4);
        sViewsWithIds.put(R.id.checkBoxPresent, 5);
        sViewsWithIds.put(R.id.btnToDate, 6);
        sViewsWithIds.put(R.id.inputToDate, 7);
        sViewsWithIds.put(R.id.layoutToDate, 8);
        sViewsWithIds.put(R.id.btnCancel, 9);
        sViewsWithIds.put(R.id.btnSave, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public DialogAddHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 11: the root plus the 10 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the base constructor's parameter order: bindings[9] becomes btnCancel,
     * bindings[5] checkBoxPresent and bindings[8] layoutToDate. A wrong index would hand over the
     * wrong view and fail with ClassCastException where the types differ.
     */
    private DialogAddHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root view's plain tag once mapBindings has read the tree.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0, the root flag, under the lock, then calls requestRebind outside it to
     * schedule executeBindings.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the local field count is 0 and nothing is observed.
        return false;
    }

    /**
     * Has no view updates to apply, so a pass just clears every flag, after which
     * hasPendingBindings returns false.
     */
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
