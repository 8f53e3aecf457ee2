package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dralavik.R;

/**
 * Binding for the activity_tutor_draft layout. Each public field holds the view with the matching id.
 * Fields are final and set once in the constructor, so they stay bound to the views of a single
 * inflation.
 */
public abstract class ActivityTutorDraftBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final RadioButton btnSegmentFirst;

  @NonNull
  public final RadioButton btnSegmentSecond;

  @NonNull
  public final CheckBox cbSaveForFuture;

  @NonNull
  public final EditText etDraft;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner spDates;

  @NonNull
  public final View toolbar;

  /**
   * The field arguments are in alphabetical order. The subclass passes them by slot number, so a
   * change here must be matched there.
   */
  protected ActivityTutorDraftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSave, RadioButton btnSegmentFirst, RadioButton btnSegmentSecond,
      CheckBox cbSaveForFuture, EditText etDraft, LinearLayout llFirst, RecyclerView recyclerView,
      Spinner spDates, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.btnSegmentFirst = btnSegmentFirst;
    this.btnSegmentSecond = btnSegmentSecond;
    this.cbSaveForFuture = cbSaveForFuture;
    this.etDraft = etDraft;
    this.llFirst = llFirst;
    this.recyclerView = recyclerView;
    this.spDates = spDates;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityTutorDraftBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityTutorDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTutorDraftBinding>inflateInternal(inflater, R.layout.activity_tutor_draft, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTutorDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTutorDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is not attached; the caller must add it, for example with
    // setContentView.
    return ViewDataBinding.<ActivityTutorDraftBinding>inflateInternal(inflater, R.layout.activity_tutor_draft, null, false, component);
  }

  public static ActivityTutorDraftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityTutorDraftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_tutor_draft hierarchy. Binding a view from
    // another layout does not yield this type.
    return (ActivityTutorDraftBinding)bind(component, view, R.layout.activity_tutor_draft);
  }
}
