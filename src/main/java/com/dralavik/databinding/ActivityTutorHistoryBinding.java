/*
 * Holds final references to the views of the tutor history screen, inflated from
 * R.layout.activity_tutor_history: a RecyclerView, a SwipeRefreshLayout, a toolbar view and a
 * TextView. Each static inflate or bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id, and the concrete subclass fills the fields through the
 * protected constructor. Forms without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityTutorHistoryBinding extends ViewDataBinding {

  /**
   * Views arrive in alphabetical order of field name; the subclass supplies them from its mapped
   * array.
   */
  protected ActivityTutorHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, View toolbar, TextView tvDefaultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvDefaultText = tvDefaultText;
  }

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Plain View type, so toolbar-specific calls need a cast.
   */
  public final View toolbar;

  public final TextView tvDefaultText;

  @NonNull
  public static ActivityTutorHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params; attachToRoot true also adds the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTutorHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTutorHistoryBinding>inflateInternal(inflater, R.layout.activity_tutor_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTutorHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTutorHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<ActivityTutorHistoryBinding>inflateInternal(inflater, R.layout.activity_tutor_history, null, false, component);
  }

  public static ActivityTutorHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTutorHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only when view is the root of activity_tutor_history; the layout id picks the
    // binding class.
    return (ActivityTutorHistoryBinding)bind(component, view, R.layout.activity_tutor_history);
  }
}
