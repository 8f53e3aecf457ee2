/*
 * Gives typed access to the views of the activity_tutor_hours layout, plus static factories that
 * either inflate that layout or wrap a view already inflated from it. The abstract class only
 * stores the seven view references, which a subclass locates and passes in through the protected
 * constructor. Each overload without a component argument fetches DataBindingUtil's default
 * component and forwards to the overload that takes one. As a result, every path ends in
 * inflateInternal or the inherited bind, both using the same layout id.
 */
package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dralavik.R;

@SuppressWarnings("unchecked")
public abstract class ActivityTutorHoursBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnEndDate;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final TextView btnStartDate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvDefaultText;

  /**
   * Only a subclass can call this, and it must pass each view in exactly this order.
   * _localFieldCount tells ViewDataBinding how many observable fields the binding tracks.
   */
  protected ActivityTutorHoursBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnEndDate, ImageView btnSearch, TextView btnStartDate, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout, View toolbar, TextView tvDefaultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEndDate = btnEndDate;
    this.btnSearch = btnSearch;
    this.btnStartDate = btnStartDate;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvDefaultText = tvDefaultText;
  }

  public static ActivityTutorHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTutorHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached hierarchy, so the root's XML layout
    // params are not resolved against any container. The caller attaches getRoot() itself, for
    // example with setContentView.
    return ViewDataBinding.<ActivityTutorHoursBinding>inflateInternal(inflater, R.layout.activity_tutor_hours, null, false, component);
  }

  public static ActivityTutorHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTutorHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTutorHoursBinding>inflateInternal(inflater, R.layout.activity_tutor_hours, root, attachToRoot, component);
  }

  public static ActivityTutorHoursBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTutorHoursBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the inherited bind returns a binding for activity_tutor_hours, so the view
    // passed in must come from that layout.
    return (ActivityTutorHoursBinding)bind(component, view, R.layout.activity_tutor_hours);
  }
}
