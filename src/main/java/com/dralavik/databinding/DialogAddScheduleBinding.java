package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the dialog_add_schedule layout. Each public field holds the view with the matching id.
 * Fields are final and set once in the constructor, so they stay bound to the views of a single
 * inflation.
 */
public abstract class DialogAddScheduleBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnEndAt;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnStartAt;

  @NonNull
  public final TextInputLayout inputDay;

  @NonNull
  public final TextInputLayout inputEndAt;

  @NonNull
  public final TextInputLayout inputStartAt;

  @NonNull
  public final Spinner spinnerDay;

  /**
   * The field arguments are in alphabetical order. The subclass passes them by slot number, so a
   * change here must be matched there.
   */
  protected DialogAddScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnEndAt, TextView btnSave, TextView btnStartAt,
      TextInputLayout inputDay, TextInputLayout inputEndAt, TextInputLayout inputStartAt,
      Spinner spinnerDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnEndAt = btnEndAt;
    this.btnSave = btnSave;
    this.btnStartAt = btnStartAt;
    this.inputDay = inputDay;
    this.inputEndAt = inputEndAt;
    this.inputStartAt = inputStartAt;
    this.spinnerDay = spinnerDay;
  }

  @NonNull
  public static DialogAddScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAddScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddScheduleBinding>inflateInternal(inflater, R.layout.dialog_add_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAddScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddScheduleBinding>inflateInternal(inflater, R.layout.dialog_add_schedule, null, false, component);
  }

  public static DialogAddScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogAddScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAddScheduleBinding)bind(component, view, R.layout.dialog_add_schedule);
  }
}
