/*
 * Concrete binding for the whiteboard layout: a static table assigns each view id a slot in a
 * bindings array, and the private constructor casts the fourteen slotted views plus the root
 * LinearLayout and hands them to the parent. It binds no variables or observable fields, so the
 * rebind cycle tracks one dirty bit. invalidateAll sets the bit and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package com.dralavik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.dralavik.R;

public class FragmentClassroomHomeWhiteboardBindingImpl extends FragmentClassroomHomeWhiteboardBinding {

    /**
     * Null because no other layouts are included in this one.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root view, so the ids run from 1 to 14, and each number must
        // match the index the private constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layDrawing, 1);
        sViewsWithIds.put(R.id.imgBehindDrawing, 2);
        sViewsWithIds.put(R.id.drawingPad, 3);
        sViewsWithIds.put(R.id.TypingPad, 4);
        sViewsWithIds.put(R.id.tvStrokeWidth, 5);
        sViewsWithIds.put(R.id.seekBarStroke, 6);
        sViewsWithIds.put(R.id.tvStrokeAlpha, 7);
        sViewsWithIds.put(R.id.seekBarStrokeAlpha, 8);
        sViewsWithIds.put(R.id.btnUndo, 9);
        sViewsWithIds.put(R.id.btnRedo, 10);
        sViewsWithIds.put(R.id.btnClearBoard, 11);
        sViewsWithIds.put(R.id.btnSelectColor, 12);
        sViewsWithIds.put(R.id.btnSelectPancel, 13);
        sViewsWithIds.put(R.id.btnSelectLaters, 14);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentClassroomHomeWhiteboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: the root in slot 0 plus the fourteen id slots from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentClassroomHomeWhiteboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable fields, then each view cast from its slot; for example TypingPad
        // comes from slot 4 because R.id.TypingPad maps to 4, and a view of another type in a slot
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (EditText) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (ImageView) bindings[14]
            , (ImageView) bindings[13]
            , (TextView) bindings[9]
            , (SignaturePad) bindings[3]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (SeekBar) bindings[6]
            , (SeekBar) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding on that view returns this
        // instance.
        setRootTag(root);
        // Runs after every field is assigned, so the rebind it schedules sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any flags with the single bit 1, so the all-ones starting value of
                // mDirtyFlags also collapses to 1; the lock orders this against executeBindings
                // clearing the field.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the base class and is called outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since the field starts at
            // all ones and invalidateAll sets 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value, stores nothing and reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only clears the flag and writes
            // nothing to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
