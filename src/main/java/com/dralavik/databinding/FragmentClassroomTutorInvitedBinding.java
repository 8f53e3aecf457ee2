/*
 * Declares the three views of the fragment_classroom_tutor_invited layout and the static entry
 * points that produce a binding for it. Each inflate overload that omits a component fills in
 * DataBindingUtil's default one and forwards to the deprecated overload, which calls
 * inflateInternal with this layout id. bind works the same way for a view that is already
 * inflated. The concrete subclass passes the views in through the protected constructor.
 */
package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;

public abstract class FragmentClassroomTutorInvitedBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final android.widget.TextView tvDefaultText;
    /**
     * _localFieldCount is handed to ViewDataBinding, which sizes its observable-field tracking
     * from it; the three views are stored exactly as given.
     */
    protected FragmentClassroomTutorInvitedBinding(Object _bindingComponent, View _root, int _localFieldCount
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
    public static FragmentClassroomTutorInvitedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentClassroomTutorInvitedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToParent false the root is returned unattached, so the
        // caller must add it to a container itself.
        return ViewDataBinding.<FragmentClassroomTutorInvitedBinding>inflateInternal(inflater, R.layout.fragment_classroom_tutor_invited, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentClassroomTutorInvitedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentClassroomTutorInvitedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentClassroomTutorInvitedBinding>inflateInternal(inflater, R.layout.fragment_classroom_tutor_invited, parent, attachToParent, bindingComponent);
    }
    public static FragmentClassroomTutorInvitedBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentClassroomTutorInvitedBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Resolves the binding through this layout id and attaches it to the existing view tree
        // instead of inflating a new one.
        return (FragmentClassroomTutorInvitedBinding)bind(bindingComponent, view, R.layout.fragment_classroom_tutor_invited);
    }
}
