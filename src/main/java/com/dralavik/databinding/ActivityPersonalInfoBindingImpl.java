/*
 * Fills the ActivityPersonalInfoBinding fields from a 24-slot array that mapBindings builds by
 * walking the inflated activity_personal_info hierarchy once. The static table assigns each view
 * id a slot from 1 to 23, with slot 0 as the root. The private constructor reorders those slots
 * into the superclass parameter order. A one-bit dirty flag is shared by invalidateAll,
 * hasPendingBindings and executeBindings. Because the layout binds no expressions, a rebind only
 * clears that bit.
 */
package com.dralavik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;

public class ActivityPersonalInfoBindingImpl extends ActivityPersonalInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow this table and have no link to the constructor argument order. Each id
        // needs a unique slot below 24, or mapBindings places a view in the wrong slot or outside
        // the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.imgProfile, 3);
        sViewsWithIds.put(R.id.btnUpdateProfileImage, 4);
        sViewsWithIds.put(R.id.inputName, 5);
        sViewsWithIds.put(R.id.editName, 6);
        sViewsWithIds.put(R.id.editEmail, 7);
        sViewsWithIds.put(R.id.layPhoneNumber, 8);
        sViewsWithIds.put(R.id.inputPhoneNumber, 9);
        sViewsWithIds.put(R.id.editPhoneNumber, 10);
        sViewsWithIds.put(R.id.inputDateOfBirth, 11);
        sViewsWithIds.put(R.id.btnDateOfBirth, 12);
        sViewsWithIds.put(R.id.inputLanguages, 13);
        sViewsWithIds.put(R.id.btnLanguages, 14);
        sViewsWithIds.put(R.id.tvSkillsTitle, 15);
        sViewsWithIds.put(R.id.inputWantToLearn, 16);
        sViewsWithIds.put(R.id.checkBoxRecitation, 17);
        sViewsWithIds.put(R.id.checkBoxArabic, 18);
        sViewsWithIds.put(R.id.checkBoxHifz, 19);
        sViewsWithIds.put(R.id.checkBoxTajweed, 20);
        sViewsWithIds.put(R.id.layTutorMessage, 21);
        sViewsWithIds.put(R.id.checkBoxTutorMEssage, 22);
        sViewsWithIds.put(R.id.btnSave, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPersonalInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 24: the root plus the 23 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the first argument, btnDateOfBirth, reads slot 12, while checkBoxArabic
        // reads slot 18 and toolbar reads slot 1. Any change to the table must be mirrored here,
        // with casts matching the real view classes.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ScrollView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[15]
            );
        // The root LinearLayout always sits in slot 0; its plain tag is cleared before this
        // binding is attached.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Bit 0 is set so a rebind is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists, so assigning it marks the whole binding dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that executeBindings uses, so it does not see a
            // partly cleared state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted without being stored, and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; clearing the flags ends the pending rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): root
    flag mapping end*/
}
