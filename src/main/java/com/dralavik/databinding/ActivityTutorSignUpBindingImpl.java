/*
 * Looks up the sign-up form's 29 views with ids in one pass over the inflated tree and hands them
 * to the parent's typed fields. The id table fixes each view's slot, and mapBindings fills a
 * 30-slot array with the root LinearLayout at 0. The private constructor then casts the slots into
 * the parent's alphabetical parameter order. After that the only state is the dirty flag, set by
 * invalidateAll and cleared by executeBindings, because the layout binds no variables.
 */
package com.dralavik.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;

public class ActivityTutorSignUpBindingImpl extends ActivityTutorSignUpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings builds no nested bindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow this table, not field names; most wrappers take the slot right after their
        // own field, for example editName at 3 and then inputName at 4.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.editName, 3);
        sViewsWithIds.put(R.id.inputName, 4);
        sViewsWithIds.put(R.id.editEmail, 5);
        sViewsWithIds.put(R.id.inputEmail, 6);
        sViewsWithIds.put(R.id.spinnerGender, 7);
        sViewsWithIds.put(R.id.inputGender, 8);
        sViewsWithIds.put(R.id.editPhoneNumber, 9);
        sViewsWithIds.put(R.id.inputPhoneNumber, 10);
        sViewsWithIds.put(R.id.editPassword, 11);
        sViewsWithIds.put(R.id.inputPassword, 12);
        sViewsWithIds.put(R.id.editRePassword, 13);
        sViewsWithIds.put(R.id.inputRePassword, 14);
        sViewsWithIds.put(R.id.btnCountry, 15);
        sViewsWithIds.put(R.id.inputCountry, 16);
        sViewsWithIds.put(R.id.editCity, 17);
        sViewsWithIds.put(R.id.inputCity, 18);
        sViewsWithIds.put(R.id.spinnerTimeZone, 19);
        sViewsWithIds.put(R.id.inputTimeZone, 20);
        sViewsWithIds.put(R.id.checkBoxRecitation, 21);
        sViewsWithIds.put(R.id.checkBoxHifz, 22);
        sViewsWithIds.put(R.id.checkBoxArabic, 23);
        sViewsWithIds.put(R.id.checkBoxTajweed, 24);
        sViewsWithIds.put(R.id.inputTeach, 25);
        sViewsWithIds.put(R.id.checkBoxAgreeTermsAndCondition, 26);
        sViewsWithIds.put(R.id.tvAgreeTermsAndCondition, 27);
        sViewsWithIds.put(R.id.inputTermsAndCondition, 28);
        // Slot 29 is the highest, hence the 30 in mapBindings; any new id needs a slot below that
        // count.
        sViewsWithIds.put(R.id.btnSignUp, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTutorSignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 30-slot array; for example, R.id.btnSignUp is found in bindings[29].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityTutorSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first cast is bindings[15] because btnCountry comes first alphabetically in the
        // parent constructor, followed by bindings[29] as btnSignUp. Ordering the casts by slot
        // number instead would misplace views.
        super(bindingComponent, root, 0
            , (TextView) bindings[15]
            , (TextView) bindings[29]
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.CheckBox) bindings[24]
            , (EditText) bindings[17]
            , (EditText) bindings[5]
            , (EditText) bindings[3]
            , (EditText) bindings[11]
            , (EditText) bindings[9]
            , (EditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.Spinner) bindings[19]
            , (android.view.View) bindings[1]
            , (TextView) bindings[27]
            );
        // The root LinearLayout sits in slot 0, outside the id table; its tag is cleared once it
        // has been mapped.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings.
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
            // The flag is nonzero from construction until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing a value, since there are no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: nothing is observed, which matches the 0 local fields given to the parent.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag; no views are updated because the layout has no expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
