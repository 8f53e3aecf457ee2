/*
 * Concrete binding for the tutor home screen: one mapBindings pass fills a 37-slot array, and the
 * private constructor passes 36 of those views to the parent and keeps one as boundLayout. Slots 0
 * to 2 have no id entry; they hold the DrawerLayout root, a LinearLayout and the toolbar
 * container, and their tags are reset once captured. With nothing bound to data, a synchronized
 * dirty flag drives the cycle: invalidateAll sets it and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reads it.
 */
package com.dralavik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dralavik.R;

public class ActivityTutorHomeBindingImpl extends ActivityTutorHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id entries start at slot 3 because slots 0 to 2 are filled from view tags instead of
        // ids. Two ids use snake case while their fields do not: R.id.search_view fills searchView
        // at slot 4 and R.id.container_main fills containerMain at slot 5.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.search_view, 4);
        sViewsWithIds.put(R.id.container_main, 5);
        sViewsWithIds.put(R.id.btnTab1, 6);
        sViewsWithIds.put(R.id.tvTab1, 7);
        sViewsWithIds.put(R.id.btnTab2, 8);
        sViewsWithIds.put(R.id.tvTab2, 9);
        sViewsWithIds.put(R.id.tvCount, 10);
        sViewsWithIds.put(R.id.btnTab3, 11);
        sViewsWithIds.put(R.id.tvTab3, 12);
        sViewsWithIds.put(R.id.btnTab4, 13);
        sViewsWithIds.put(R.id.tvTab4, 14);
        sViewsWithIds.put(R.id.drawerLeft, 15);
        sViewsWithIds.put(R.id.layLeftMenu, 16);
        sViewsWithIds.put(R.id.imgProfile, 17);
        sViewsWithIds.put(R.id.tvUserName, 18);
        sViewsWithIds.put(R.id.btnStudentPlanAndPricing, 19);
        sViewsWithIds.put(R.id.btnPersonalInfo, 20);
        sViewsWithIds.put(R.id.btnTutorEditProfile, 21);
        sViewsWithIds.put(R.id.btnLocation, 22);
        sViewsWithIds.put(R.id.btnChangePassword, 23);
        sViewsWithIds.put(R.id.btnTimeLogs, 24);
        sViewsWithIds.put(R.id.btnSubscription, 25);
        sViewsWithIds.put(R.id.btnTutorSchedule, 26);
        sViewsWithIds.put(R.id.btnInternetSpeed, 27);
        sViewsWithIds.put(R.id.btnShareApp, 28);
        sViewsWithIds.put(R.id.btnTutorTrainingArea, 29);
        sViewsWithIds.put(R.id.btnTutorDraft, 30);
        sViewsWithIds.put(R.id.btnTutorClassDemo, 31);
        sViewsWithIds.put(R.id.btnStudentQuranRevision, 32);
        sViewsWithIds.put(R.id.btnStudentArchivesn, 33);
        sViewsWithIds.put(R.id.btnStudentParentalWatch, 34);
        sViewsWithIds.put(R.id.btnContactUS, 35);
        sViewsWithIds.put(R.id.btnLogout, 36);
    }
    /**
     * Inner LinearLayout from slot 1, the only mapped view without a public field.
     */
    @NonNull
    private final LinearLayout boundLayout;

    public ActivityTutorHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 entries: slots 3 to 36 for the 34 id'd views plus slots 0, 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityTutorHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical order, not slot order: btnChangePassword is
        // passed first from bindings[23], drawerLayout comes from bindings[0] and toolbarContainer
        // from bindings[2].
        super(bindingComponent, root, 0
            , (TextView) bindings[23]
            , (TextView) bindings[35]
            , (TextView) bindings[27]
            , (TextView) bindings[22]
            , (TextView) bindings[36]
            , (TextView) bindings[20]
            , (TextView) bindings[28]
            , (TextView) bindings[33]
            , (TextView) bindings[34]
            , (TextView) bindings[19]
            , (TextView) bindings[32]
            , (TextView) bindings[25]
            , (LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[24]
            , (TextView) bindings[31]
            , (TextView) bindings[30]
            , (TextView) bindings[21]
            , (TextView) bindings[26]
            , (TextView) bindings[29]
            , (FrameLayout) bindings[5]
            , (DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (LinearLayout) bindings[16]
            , (com.miguelcatalan.materialsearchview.MaterialSearchView) bindings[4]
            , (View) bindings[3]
            , (FrameLayout) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[18]
            );
        // drawerLayout and toolbarContainer are reached through the inherited fields, which the
        // super call has already set; clearing their tags, like boundLayout's, follows capture
        // from slots 0 and 2.
        this.drawerLayout.setTag(null);
        this.boundLayout = (LinearLayout) bindings[1];
        this.boundLayout.setTag(null);
        this.toolbarContainer.setTag(null);
        // Attaches this binding to the root view so a later lookup from the view finds it.
        setRootTag(root);
        // Leaves the binding pending so the first scheduled rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag used; any non-zero value counts as pending.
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
        // Resetting the flag is all that happens; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit set until the constructor's invalidateAll lowers it to 1; the initializer runs
     * after the super call and before the constructor body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
