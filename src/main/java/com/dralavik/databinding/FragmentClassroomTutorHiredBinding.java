/*
 * Provides typed fields for the RecyclerView, SwipeRefreshLayout and default TextView of
 * fragment_classroom_tutor_hired, plus static factories to inflate that layout or bind an
 * already-inflated view from it. Every overload hands R.layout.fragment_classroom_tutor_hired to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The concrete subclass that comes back
 * fills the three fields through the protected constructor before any caller sees them.
 */
package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dralavik.R;

/**
 * Not instantiated directly; the static methods return a concrete subclass typed as this class.
 */
public abstract class FragmentClassroomTutorHiredBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvDefaultText;

  /**
   * Takes each view already resolved by the subclass and stores it in a final field, so the
   * references never change after construction.
   */
  protected FragmentClassroomTutorHiredBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
      TextView tvDefaultText) {
    // The superclass records the root view and the count of observable local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDefaultText = tvDefaultText;
  }

  @NonNull
  public static FragmentClassroomTutorHiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassroomTutorHiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true the view is added to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentClassroomTutorHiredBinding>inflateInternal(inflater, R.layout.fragment_classroom_tutor_hired, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClassroomTutorHiredBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassroomTutorHiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false keep the inflated view unattached.
    return ViewDataBinding.<FragmentClassroomTutorHiredBinding>inflateInternal(inflater, R.layout.fragment_classroom_tutor_hired, null, false, component);
  }

  /**
   * view must be the root of a fragment_classroom_tutor_hired hierarchy, matched by the layout id
   * below.
   */
  public static FragmentClassroomTutorHiredBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClassroomTutorHiredBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the general binding back to this type; the layout id determines which subclass is
    // produced.
    return (FragmentClassroomTutorHiredBinding)bind(component, view, R.layout.fragment_classroom_tutor_hired);
  }
}
