/*
 * Creates the preferences binding from an inflated tree. mapBindings fills a fourteen-slot array,
 * with slot 0 as the root and slots 1 to 13 as the mapped views. The private constructor casts
 * each slot and passes it to the parent in the parent's parameter order. The binding has no
 * variables or observed fields. Its only state is mDirtyFlags with a single root bit:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it. The instance
 * lock guards each of these accesses.
 */
package com.dralavik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;

public class FragmentStudentSignupPrefrencesBindingImpl extends FragmentStudentSignupPrefrencesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so there are no nested bindings for mapBindings to build.
        sIncludes = null;
        // Maps each view id to its index in the array that mapBindings fills. Index 0 is the root,
        // so ids start at 1. The constructor reads the same indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinnerGenderTutor, 1);
        sViewsWithIds.put(R.id.inputGenderPrefer, 2);
        sViewsWithIds.put(R.id.spinnerRate, 3);
        sViewsWithIds.put(R.id.inputRate, 4);
        sViewsWithIds.put(R.id.checkBoxRecitation, 5);
        sViewsWithIds.put(R.id.checkBoxArabic, 6);
        sViewsWithIds.put(R.id.checkBoxHifz, 7);
        sViewsWithIds.put(R.id.checkBoxTajweed, 8);
        sViewsWithIds.put(R.id.inputTeach, 9);
        sViewsWithIds.put(R.id.checkBoxAgreeTermsAndCondition, 10);
        sViewsWithIds.put(R.id.tvAgreeTermsAndCondition, 11);
        sViewsWithIds.put(R.id.inputTermsAndCondition, 12);
        sViewsWithIds.put(R.id.scrollView, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentStudentSignupPrefrencesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 14: the root plus the 13 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentStudentSignupPrefrencesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent constructor, not the slot numbers. For example,
        // checkBoxAgreeTermsAndCondition is first but comes from slot 10, and spinnerGenderTutor
        // is eleventh but comes from slot 1. A view of the wrong type fails its cast with
        // ClassCastException. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.ScrollView) bindings[13]
            , (android.widget.Spinner) bindings[1]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.TextView) bindings[11]
            );
        // The root always sits in slot 0, and this cast requires it to be a FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tag is cleared first, then setRootTag marks the root as owned by this binding, so a
        // binding lookup on that view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This has to be the last step. It replaces the all-ones starting value of mDirtyFlags
        // with 0x1 and asks the base class to schedule the first executeBindings.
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
            // Stays true until executeBindings next resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and discards the value, so no state changes.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending bit only. No view receives a value here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): root
    flag mapping end*/
}
