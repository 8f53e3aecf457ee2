/*
 * Declares the typed view fields for activity_one_click_plan_details and the static factories that
 * produce them. Each inflate or bind overload resolves a component and delegates to
 * ViewDataBinding. When no component is passed, the overload takes the default from
 * DataBindingUtil. ViewDataBinding inflates or looks up the layout and returns the binding whose
 * constructor fills these fields.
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

import com.dralavik.R;

/**
 * Binding for activity_one_click_plan_details. Each public field holds the view with the matching id; toolbar is the included toolbar, typed as a plain View.
 */
public abstract class ActivityOneClickPlanDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final TextView btnDemo;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvPrice;

  /**
   * Arguments after _localFieldCount follow the alphabetical order of the field names.
   * ActivityOneClickPlanDetailsBindingImpl passes array slots in this same order, so adding or
   * reordering a parameter must be matched there.
   */
  protected ActivityOneClickPlanDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBuy, TextView btnDemo, View toolbar,
      TextView tvDetails, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.btnDemo = btnDemo;
    this.toolbar = toolbar;
    this.tvDetails = tvDetails;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ActivityOneClickPlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOneClickPlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOneClickPlanDetailsBinding>inflateInternal(inflater, R.layout.activity_one_click_plan_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOneClickPlanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOneClickPlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is attached to nothing, so the
    // caller must add it, for example with setContentView.
    return ViewDataBinding.<ActivityOneClickPlanDetailsBinding>inflateInternal(inflater, R.layout.activity_one_click_plan_details, null, false, component);
  }

  public static ActivityOneClickPlanDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOneClickPlanDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_one_click_plan_details hierarchy; a
    // view from another layout does not yield this type.
    return (ActivityOneClickPlanDetailsBinding)bind(component, view, R.layout.activity_one_click_plan_details);
  }
}
