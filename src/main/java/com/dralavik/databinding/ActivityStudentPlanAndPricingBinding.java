package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the activity_student_plan_and_pricing layout. Each public field holds the view with the matching id.
 * Fields are final and set once in the constructor, so they stay bound to the views of a single
 * inflation.
 */
public abstract class ActivityStudentPlanAndPricingBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnFaq;

  @NonNull
  public final TextView btnPurchase;

  @NonNull
  public final TextView btnUnsubscribe;

  @NonNull
  public final TextView btnWhyDralavik;

  @NonNull
  public final LinearLayout expandableRecordHour;

  @NonNull
  public final TextInputLayout inputArchiving;

  @NonNull
  public final LinearLayout layButtons;

  @NonNull
  public final FrameLayout layEmpty;

  @NonNull
  public final Spinner spinnerHoursPerMonth;

  @NonNull
  public final Spinner spinnerHoursRecord;

  @NonNull
  public final Switch switchArchive;

  @NonNull
  public final Switch switchParentWatch;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvTotalAmountPerMonth;

  /**
   * The field arguments are in alphabetical order. The subclass passes them by slot number, so a
   * change here must be matched there.
   */
  protected ActivityStudentPlanAndPricingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnEdit, TextView btnFaq, TextView btnPurchase, TextView btnUnsubscribe,
      TextView btnWhyDralavik, LinearLayout expandableRecordHour, TextInputLayout inputArchiving,
      LinearLayout layButtons, FrameLayout layEmpty, Spinner spinnerHoursPerMonth,
      Spinner spinnerHoursRecord, Switch switchArchive, Switch switchParentWatch, View toolbar,
      TextView tvTotalAmountPerMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.btnFaq = btnFaq;
    this.btnPurchase = btnPurchase;
    this.btnUnsubscribe = btnUnsubscribe;
    this.btnWhyDralavik = btnWhyDralavik;
    this.expandableRecordHour = expandableRecordHour;
    this.inputArchiving = inputArchiving;
    this.layButtons = layButtons;
    this.layEmpty = layEmpty;
    this.spinnerHoursPerMonth = spinnerHoursPerMonth;
    this.spinnerHoursRecord = spinnerHoursRecord;
    this.switchArchive = switchArchive;
    this.switchParentWatch = switchParentWatch;
    this.toolbar = toolbar;
    this.tvTotalAmountPerMonth = tvTotalAmountPerMonth;
  }

  @NonNull
  public static ActivityStudentPlanAndPricingBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityStudentPlanAndPricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStudentPlanAndPricingBinding>inflateInternal(inflater, R.layout.activity_student_plan_and_pricing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStudentPlanAndPricingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityStudentPlanAndPricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is not attached; the caller must add it, for example with
    // setContentView.
    return ViewDataBinding.<ActivityStudentPlanAndPricingBinding>inflateInternal(inflater, R.layout.activity_student_plan_and_pricing, null, false, component);
  }

  public static ActivityStudentPlanAndPricingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityStudentPlanAndPricingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_student_plan_and_pricing hierarchy. Binding a view from
    // another layout does not yield this type.
    return (ActivityStudentPlanAndPricingBinding)bind(component, view, R.layout.activity_student_plan_and_pricing);
  }
}
