package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;

/**
 * Binding for the adp_tutor_hours_details layout. Each public field holds the view with the matching id.
 * Fields are final and set once in the constructor, so they stay bound to the views of a single
 * inflation.
 */
public abstract class AdpTutorHoursDetailsBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox layCheckBox;

  @NonNull
  public final LinearLayout rowPaymentStatus;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvRatePerHour;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTimeLogged;

  @NonNull
  public final TextView tvTitle;

  /**
   * The field arguments are in alphabetical order. The subclass passes them by slot number, so a
   * change here must be matched there.
   */
  protected AdpTutorHoursDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox layCheckBox, LinearLayout rowPaymentStatus, TextView tvAmount,
      TextView tvAmountStatus, TextView tvDate, TextView tvEndTime, TextView tvRatePerHour,
      TextView tvStartTime, TextView tvTimeLogged, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layCheckBox = layCheckBox;
    this.rowPaymentStatus = rowPaymentStatus;
    this.tvAmount = tvAmount;
    this.tvAmountStatus = tvAmountStatus;
    this.tvDate = tvDate;
    this.tvEndTime = tvEndTime;
    this.tvRatePerHour = tvRatePerHour;
    this.tvStartTime = tvStartTime;
    this.tvTimeLogged = tvTimeLogged;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AdpTutorHoursDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdpTutorHoursDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdpTutorHoursDetailsBinding>inflateInternal(inflater, R.layout.adp_tutor_hours_details, root, attachToRoot, component);
  }

  @NonNull
  public static AdpTutorHoursDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdpTutorHoursDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdpTutorHoursDetailsBinding>inflateInternal(inflater, R.layout.adp_tutor_hours_details, null, false, component);
  }

  public static AdpTutorHoursDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AdpTutorHoursDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdpTutorHoursDetailsBinding)bind(component, view, R.layout.adp_tutor_hours_details);
  }
}
