/*
 * Builds the concrete binding for the activity_sign_up_student_updated layout. A static table
 * gives slots 1 to 14 to view ids, mapBindings fills a 15-slot array from the root view, and the
 * private constructor casts the slots into the inherited fields. The root LinearLayout in slot 0
 * has no public field, so it is held privately as mboundView0. There are no variables or observed
 * fields, so the dirty flag only records whether the rebind requested by invalidateAll has run
 * yet.
 */
package com.dralavik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;

public class ActivitySignUpStudentUpdatedBindingImpl extends ActivitySignUpStudentUpdatedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are slot indexes into the bindings array, and the table starts at 1 because slot
        // 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.editName, 3);
        sViewsWithIds.put(R.id.inputName, 4);
        sViewsWithIds.put(R.id.editEmail, 5);
        sViewsWithIds.put(R.id.inputEmail, 6);
        sViewsWithIds.put(R.id.editPassword, 7);
        sViewsWithIds.put(R.id.inputPassword, 8);
        sViewsWithIds.put(R.id.editRePassword, 9);
        sViewsWithIds.put(R.id.inputRePassword, 10);
        sViewsWithIds.put(R.id.checkBoxAgreeTermsAndCondition, 11);
        sViewsWithIds.put(R.id.tvAgreeTermsAndCondition, 12);
        sViewsWithIds.put(R.id.inputTermsAndCondition, 13);
        sViewsWithIds.put(R.id.btnSignUp, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySignUpStudentUpdatedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots are needed: the root at index 0 plus the 14 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySignUpStudentUpdatedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, so slots appear out of
        // sequence. For example, editEmail reads slot 5 while editName reads slot 3, and toolbar,
        // in slot 1, is cast only to View. A layout view of the wrong type fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.ScrollView) bindings[2]
            , (View) bindings[1]
            , (android.widget.TextView) bindings[12]
            );
        // The root is a LinearLayout here, not the ScrollView, which sits one level down in slot
        // 2.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later DataBindingUtil lookup returns this
        // instance rather than creating another.
        setRootTag(root);
        // This runs after the mDirtyFlags initializer set every bit. It lowers the flags to 0x1
        // and schedules the first executeBindings.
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
            // The flags stay non-zero from invalidateAll until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored, and any id is answered with true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered with the base class, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no binding expressions, so the only effect is clearing the flag, which
            // ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): root
    flag mapping end*/
}
