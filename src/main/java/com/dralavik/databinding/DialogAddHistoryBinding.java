package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the dialog_add_history layout. Each public field holds the view with the matching id.
 * Fields are final and set once in the constructor, so they stay bound to the views of a single
 * inflation.
 */
public abstract class DialogAddHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnFromDate;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnToDate;

  @NonNull
  public final CheckBox checkBoxPresent;

  @NonNull
  public final EditText editName;

  @NonNull
  public final TextInputLayout inputFromDate;

  @NonNull
  public final TextInputLayout inputName;

  @NonNull
  public final TextInputLayout inputToDate;

  @NonNull
  public final LinearLayout layoutToDate;

  /**
   * The field arguments are in alphabetical order. The subclass passes them by slot number, so a
   * change here must be matched there.
   */
  protected DialogAddHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnFromDate, TextView btnSave, TextView btnToDate,
      CheckBox checkBoxPresent, EditText editName, TextInputLayout inputFromDate,
      TextInputLayout inputName, TextInputLayout inputToDate, LinearLayout layoutToDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnFromDate = btnFromDate;
    this.btnSave = btnSave;
    this.btnToDate = btnToDate;
    this.checkBoxPresent = checkBoxPresent;
    this.editName = editName;
    this.inputFromDate = inputFromDate;
    this.inputName = inputName;
    this.inputToDate = inputToDate;
    this.layoutToDate = layoutToDate;
  }

  @NonNull
  public static DialogAddHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAddHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddHistoryBinding>inflateInternal(inflater, R.layout.dialog_add_history, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAddHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddHistoryBinding>inflateInternal(inflater, R.layout.dialog_add_history, null, false, component);
  }

  public static DialogAddHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogAddHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAddHistoryBinding)bind(component, view, R.layout.dialog_add_history);
  }
}
