/*
 * Concrete binding for the tutor profile editor: one pass of mapBindings over the inflated tree
 * finds the sixteen views that have ids, and the private constructor hands them to the abstract
 * parent. No variables or observables are bound, so the rebinding cycle reduces to one dirty flag:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it without writing to any
 * view, and hasPendingBindings reports whether it is set. Every read and write of the flag is
 * synchronized on the instance.
 */
package com.dralavik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;

public class ActivityTutorEditProfileBindingImpl extends ActivityTutorEditProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 holds the root, so ids start
        // at 1, and the size passed to mapBindings (17) must be one more than the highest slot
        // (16).
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.editHourlyRate, 3);
        sViewsWithIds.put(R.id.inputHourlyRate, 4);
        sViewsWithIds.put(R.id.spinnerFiqah, 5);
        sViewsWithIds.put(R.id.inputFiqah, 6);
        sViewsWithIds.put(R.id.editSect, 7);
        sViewsWithIds.put(R.id.inputSect, 8);
        sViewsWithIds.put(R.id.editAbout, 9);
        sViewsWithIds.put(R.id.inputAbout, 10);
        sViewsWithIds.put(R.id.btnUploadAudio, 11);
        sViewsWithIds.put(R.id.btnUploadVideo, 12);
        sViewsWithIds.put(R.id.btnEmploymentHistory, 13);
        sViewsWithIds.put(R.id.btnCertifications, 14);
        sViewsWithIds.put(R.id.btnIjazahs, 15);
        sViewsWithIds.put(R.id.btnSave, 16);
    }
    /**
     * Root LinearLayout taken from slot 0; it has no id entry and gets no public field.
     */
    @NonNull
    private final LinearLayout boundLayout;

    public ActivityTutorEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an Object array of 17 entries, which the private
        // constructor unpacks by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityTutorEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order:
        // btnCertifications is passed first but comes from bindings[14], and toolbar is passed
        // last from bindings[1]. The 0 means no observable field is watched.
        super(bindingComponent, root, 0
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (EditText) bindings[9]
            , (EditText) bindings[3]
            , (EditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (ScrollView) bindings[2]
            , (android.widget.Spinner) bindings[5]
            , (View) bindings[1]
            );
        this.boundLayout = (LinearLayout) bindings[0];
        // Resets the root's tag once the view is captured, then setRootTag attaches this binding
        // to root so a later lookup from the view finds it.
        this.boundLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once so executeBindings runs on the first scheduled rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag this binding uses; any non-zero value counts as pending.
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
            return false;
        }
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
            // Clearing the flag is the whole of the work; no view is written.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set so the binding reads as pending; Java runs this initializer after
     * the super call and before the constructor body, whose invalidateAll then lowers it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
