package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dralavik.R;

/**
 * Binding for the activity_tutor_draft_demo layout. Each public field holds the view with the matching id.
 * Fields are final and set once in the constructor, so they stay bound to the views of a single
 * inflation.
 */
public abstract class ActivityTutorDraftDemoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLearnMore;

  @NonNull
  public final RadioButton btnSegmentFirst;

  @NonNull
  public final RadioButton btnSegmentSecond;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvDate;

  /**
   * The field arguments are in alphabetical order. The subclass passes them by slot number, so a
   * change here must be matched there.
   */
  protected ActivityTutorDraftDemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLearnMore, RadioButton btnSegmentFirst, RadioButton btnSegmentSecond,
      LinearLayout llFirst, RecyclerView recyclerView, View toolbar, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLearnMore = btnLearnMore;
    this.btnSegmentFirst = btnSegmentFirst;
    this.btnSegmentSecond = btnSegmentSecond;
    this.llFirst = llFirst;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
  }

  @NonNull
  public static ActivityTutorDraftDemoBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityTutorDraftDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTutorDraftDemoBinding>inflateInternal(inflater, R.layout.activity_tutor_draft_demo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTutorDraftDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTutorDraftDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is not attached; the caller must add it, for example with
    // setContentView.
    return ViewDataBinding.<ActivityTutorDraftDemoBinding>inflateInternal(inflater, R.layout.activity_tutor_draft_demo, null, false, component);
  }

  public static ActivityTutorDraftDemoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityTutorDraftDemoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_tutor_draft_demo hierarchy. Binding a view from
    // another layout does not yield this type.
    return (ActivityTutorDraftDemoBinding)bind(component, view, R.layout.activity_tutor_draft_demo);
  }
}
