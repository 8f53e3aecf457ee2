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
 * Binding for the activity_student_parental_watch layout. Each public field holds the view with the matching id.
 * Fields are final and set once in the constructor, so they stay bound to the views of a single
 * inflation.
 */
public abstract class ActivityStudentParentalWatchBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnPrevious;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvDefaultText;

  @NonNull
  public final TextView tvWeekStartAndEndDate;

  /**
   * The field arguments are in alphabetical order. The subclass passes them by slot number, so a
   * change here must be matched there.
   */
  protected ActivityStudentParentalWatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNext, TextView btnPrevious, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout, View toolbar, TextView tvDefaultText,
      TextView tvWeekStartAndEndDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvDefaultText = tvDefaultText;
    this.tvWeekStartAndEndDate = tvWeekStartAndEndDate;
  }

  @NonNull
  public static ActivityStudentParentalWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityStudentParentalWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStudentParentalWatchBinding>inflateInternal(inflater, R.layout.activity_student_parental_watch, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStudentParentalWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityStudentParentalWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is not attached; the caller must add it, for example with
    // setContentView.
    return ViewDataBinding.<ActivityStudentParentalWatchBinding>inflateInternal(inflater, R.layout.activity_student_parental_watch, null, false, component);
  }

  public static ActivityStudentParentalWatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityStudentParentalWatchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_student_parental_watch hierarchy. Binding a view from
    // another layout does not yield this type.
    return (ActivityStudentParentalWatchBinding)bind(component, view, R.layout.activity_student_parental_watch);
  }
}
