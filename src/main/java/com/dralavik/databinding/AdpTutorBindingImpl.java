/*
 * Binds a layout rooted in a CardView with thirteen identified child views: a cell LinearLayout,
 * three ImageViews, a RatingBar and eight TextViews. The public constructor has mapBindings
 * collect them into a fourteen-slot array, and the private one casts each slot into the matching
 * superclass field. The dirty flag tracks a pending rebind from invalidateAll until
 * executeBindings clears it; there are no expressions or observed fields.
 */
package com.dralavik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;

public class AdpTutorBindingImpl extends AdpTutorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Thirteen ids take slots 1 to 13, which is why mapBindings is asked for 14 slots.
        sViewsWithIds.put(R.id.layCell, 1);
        sViewsWithIds.put(R.id.imgProfile, 2);
        sViewsWithIds.put(R.id.imgShield, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.tvAddress, 5);
        sViewsWithIds.put(R.id.ratingBar, 6);
        sViewsWithIds.put(R.id.btnMessage, 7);
        sViewsWithIds.put(R.id.tvGender, 8);
        sViewsWithIds.put(R.id.tvLanguages, 9);
        sViewsWithIds.put(R.id.tvSkills, 10);
        sViewsWithIds.put(R.id.tvRates, 11);
        sViewsWithIds.put(R.id.tvStatus, 12);
        sViewsWithIds.put(R.id.btnInviteToTeach, 13);
    }
    // views
    @NonNull
    private final CardView rootLayout;
    // dirty bits of the pending bindings
    private long mDirtyFlags = -1L;

    public AdpTutorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AdpTutorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the superclass's parameter order, so slots are taken out of order:
        // btnInviteToTeach comes first from slot 13, then btnMessage from slot 7. For the same
        // reason, tvRates (slot 11) precedes tvSkills (slot 10).
        super(bindingComponent, root, 0
            , (TextView) bindings[13]
            , (ImageView) bindings[7]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[1]
            , (RatingBar) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            );
        this.rootLayout = (CardView) bindings[0];
        // Clears the root's view tag before setRootTag stores this binding on it, so later
        // bind(root) lookups find this instance.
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
        // Returns true for any id; no value is stored.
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
