/*
 * Holds the recycler, swipe-refresh and default-text views of the
 * fragment_classroom_tutor_recommended layout and offers static factories for the binding. Both
 * inflate paths end in ViewDataBinding.inflateInternal with this layout id, using
 * DataBindingUtil's default component when the caller gives none. Both bind paths resolve an
 * already inflated view the same way. Only a subclass can construct it, passing the found views
 * in.
 */
package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;

public abstract class FragmentClassroomTutorRecommendedBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final android.widget.TextView tvDefaultText;
    /**
     * The views arrive already cast by the subclass; this constructor only stores them after
     * ViewDataBinding is set up.
     */
    protected FragmentClassroomTutorRecommendedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        , android.widget.TextView tvDefaultText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvDefaultText = tvDefaultText;
    }
    @NonNull
    public static FragmentClassroomTutorRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentClassroomTutorRecommendedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the layout_ attributes on the root element are not turned
        // into layout params at this point.
        return ViewDataBinding.<FragmentClassroomTutorRecommendedBinding>inflateInternal(inflater, R.layout.fragment_classroom_tutor_recommended, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentClassroomTutorRecommendedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentClassroomTutorRecommendedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent true the inflated root is added to parent; with false, parent only
        // supplies layout params.
        return ViewDataBinding.<FragmentClassroomTutorRecommendedBinding>inflateInternal(inflater, R.layout.fragment_classroom_tutor_recommended, parent, attachToParent, bindingComponent);
    }
    public static FragmentClassroomTutorRecommendedBinding bind(@NonNull View view) {
        // Uses the default component, which is null unless one was set on DataBindingUtil.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentClassroomTutorRecommendedBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentClassroomTutorRecommendedBinding)bind(bindingComponent, view, R.layout.fragment_classroom_tutor_recommended);
    }
}
