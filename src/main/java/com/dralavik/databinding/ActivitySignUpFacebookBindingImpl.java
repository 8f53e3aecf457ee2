/*
 * Builds the concrete binding for the activity_sign_up_facebook layout. A static table assigns
 * slots 1 to 31 to view ids, mapBindings fills a 32-slot array starting from the root, and the
 * private constructor casts each slot into the inherited fields. The root ScrollView in slot 0 is
 * itself a public field, so no private root field is kept. The layout has no variables or observed
 * fields, so the dirty flag only tracks whether the one-time rebind that invalidateAll requests
 * has run yet.
 */
package com.dralavik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;

public class ActivitySignUpFacebookBindingImpl extends ActivitySignUpFacebookBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put maps a view id to the slot where mapBindings stores that view. Slot 0 is absent
        // from the table because it belongs to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layUserType, 1);
        sViewsWithIds.put(R.id.spinnerUserType, 2);
        sViewsWithIds.put(R.id.inputUserType, 3);
        sViewsWithIds.put(R.id.expandableStudentFields, 4);
        sViewsWithIds.put(R.id.spinnerGenderTutor, 5);
        sViewsWithIds.put(R.id.inputGenderPrefer, 6);
        sViewsWithIds.put(R.id.spinnerRate, 7);
        sViewsWithIds.put(R.id.inputRate, 8);
        sViewsWithIds.put(R.id.layGender, 9);
        sViewsWithIds.put(R.id.spinnerGender, 10);
        sViewsWithIds.put(R.id.inputGender, 11);
        sViewsWithIds.put(R.id.layPhoneNumber, 12);
        sViewsWithIds.put(R.id.editPhoneNumber, 13);
        sViewsWithIds.put(R.id.inputPhoneNumber, 14);
        sViewsWithIds.put(R.id.btnCountry, 15);
        sViewsWithIds.put(R.id.inputCountry, 16);
        sViewsWithIds.put(R.id.editCity, 17);
        sViewsWithIds.put(R.id.inputCity, 18);
        sViewsWithIds.put(R.id.spinnerTimeZone, 19);
        sViewsWithIds.put(R.id.inputTimeZone, 20);
        sViewsWithIds.put(R.id.tvSkillsTitle, 21);
        sViewsWithIds.put(R.id.checkBoxRecitation, 22);
        sViewsWithIds.put(R.id.checkBoxHifz, 23);
        sViewsWithIds.put(R.id.checkBoxArabic, 24);
        sViewsWithIds.put(R.id.checkBoxTajweed, 25);
        sViewsWithIds.put(R.id.inputTeach, 26);
        sViewsWithIds.put(R.id.layTermsAndCondition, 27);
        sViewsWithIds.put(R.id.checkBoxAgreeTermsAndCondition, 28);
        sViewsWithIds.put(R.id.tvAgreeTermsAndCondition, 29);
        sViewsWithIds.put(R.id.inputTermsAndCondition, 30);
        sViewsWithIds.put(R.id.btnSave, 31);
    }

    public ActivitySignUpFacebookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 32 slots are the root at index 0 plus the 31 ids above. The count must be at least
        // the highest slot plus one, or mapBindings has no room for slot 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivitySignUpFacebookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are listed in the base constructor's alphabetical order, so each one names its
        // slot explicitly. For example, btnCountry comes first but reads slot 15, btnSave reads
        // slot 31, and scrollView reads slot 0. A view of the wrong type in the layout fails its
        // cast here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[31]
            , (android.widget.CheckBox) bindings[28]
            , (android.widget.CheckBox) bindings[24]
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.CheckBox) bindings[25]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.Spinner) bindings[19]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[21]
            );
        // The root is exposed as scrollView, so the tag is cleared through that public field
        // rather than through a private root field as in the other bindings.
        this.scrollView.setTag(null);
        // Attaches this binding to the root view, so later binding lookups on that view find this
        // instance.
        setRootTag(root);
        // This replaces the all-ones value from the mDirtyFlags initializer with 0x1 and asks for
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists, marking the root, so setting 0x1 is the full dirty state for
                // this layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check happens under the same lock that invalidateAll and executeBindings use to
            // write mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is kept, and the method answers true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, this callback is never a reason to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing bound by expressions, the only work is clearing the flag so
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): root
    flag mapping end*/
}
