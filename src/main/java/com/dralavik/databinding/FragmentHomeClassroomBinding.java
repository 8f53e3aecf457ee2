/*
 * Exposes the ten views of the fragment_home_classroom layout: three TextViews, three
 * RadioButtons, a FrameLayout, two LinearLayouts and a SegmentedGroup. Callers get an instance
 * through inflate or bind. The overloads without a component substitute DataBindingUtil's default
 * and forward to the deprecated forms, which pass this layout id to inflateInternal or to
 * ViewDataBinding.bind. The concrete subclass finds the views and hands them to the protected
 * constructor in the declared order.
 */
package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;

public abstract class FragmentHomeClassroomBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnFindTutors;
    @NonNull
    public final android.widget.RadioButton btnSegmentFirst;
    @NonNull
    public final android.widget.RadioButton btnSegmentSecond;
    @NonNull
    public final android.widget.RadioButton btnSegmentThird;
    @NonNull
    public final android.widget.TextView btnTrainingVideos;
    @NonNull
    public final android.widget.FrameLayout containerChield;
    @NonNull
    public final android.widget.TextView layoutCustomFonts;
    @NonNull
    public final android.widget.LinearLayout layoutStudentFreeTrail30Mints;
    @NonNull
    public final android.widget.LinearLayout layoutTutorTraining;
    @NonNull
    public final info.hoang8f.android.segmented.SegmentedGroup segmentGroup;
    /**
     * Parameters are in alphabetical order of the field names, not layout order. The subclass must
     * pass each view in the matching position, because several views share a type and a swap
     * between them would still compile.
     */
    protected FragmentHomeClassroomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnFindTutors
        , android.widget.RadioButton btnSegmentFirst
        , android.widget.RadioButton btnSegmentSecond
        , android.widget.RadioButton btnSegmentThird
        , android.widget.TextView btnTrainingVideos
        , android.widget.FrameLayout containerChield
        , android.widget.TextView layoutCustomFonts
        , android.widget.LinearLayout layoutStudentFreeTrail30Mints
        , android.widget.LinearLayout layoutTutorTraining
        , info.hoang8f.android.segmented.SegmentedGroup segmentGroup
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFindTutors = btnFindTutors;
        this.btnSegmentFirst = btnSegmentFirst;
        this.btnSegmentSecond = btnSegmentSecond;
        this.btnSegmentThird = btnSegmentThird;
        this.btnTrainingVideos = btnTrainingVideos;
        this.containerChield = containerChield;
        this.layoutCustomFonts = layoutCustomFonts;
        this.layoutStudentFreeTrail30Mints = layoutStudentFreeTrail30Mints;
        this.layoutTutorTraining = layoutTutorTraining;
        this.segmentGroup = segmentGroup;
    }
    @NonNull
    public static FragmentHomeClassroomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeClassroomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Without a parent the root is returned unattached, and layout_ attributes on its root
        // element are not turned into layout params.
        return ViewDataBinding.<FragmentHomeClassroomBinding>inflateInternal(inflater, R.layout.fragment_home_classroom, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentHomeClassroomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeClassroomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // When attachToParent is true the root is added to parent; otherwise parent only supplies
        // layout params.
        return ViewDataBinding.<FragmentHomeClassroomBinding>inflateInternal(inflater, R.layout.fragment_home_classroom, parent, attachToParent, bindingComponent);
    }
    public static FragmentHomeClassroomBinding bind(@NonNull View view) {
        // getDefaultComponent returns null unless a component was set on DataBindingUtil.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeClassroomBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view tree; the cast assumes the binding found for this layout id is of
        // this class.
        return (FragmentHomeClassroomBinding)bind(bindingComponent, view, R.layout.fragment_home_classroom);
    }
}
