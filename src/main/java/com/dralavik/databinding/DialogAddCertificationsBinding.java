package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the dialog_add_certifications layout. Each public field holds the view with the matching id.
 * Fields are final and set once in the constructor, so they stay bound to the views of a single
 * inflation.
 */
public abstract class DialogAddCertificationsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnDate;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText editDetails;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final TextInputLayout inputDate;

  @NonNull
  public final TextInputLayout inputDetails;

  @NonNull
  public final TextInputLayout inputTitle;

  /**
   * The field arguments are in alphabetical order. The subclass passes them by slot number, so a
   * change here must be matched there.
   */
  protected DialogAddCertificationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancel, TextView btnDate, TextView btnSave,
      EditText editDetails, EditText editTitle, TextInputLayout inputDate,
      TextInputLayout inputDetails, TextInputLayout inputTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDate = btnDate;
    this.btnSave = btnSave;
    this.editDetails = editDetails;
    this.editTitle = editTitle;
    this.inputDate = inputDate;
    this.inputDetails = inputDetails;
    this.inputTitle = inputTitle;
  }

  @NonNull
  public static DialogAddCertificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAddCertificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddCertificationsBinding>inflateInternal(inflater, R.layout.dialog_add_certifications, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddCertificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAddCertificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddCertificationsBinding>inflateInternal(inflater, R.layout.dialog_add_certifications, null, false, component);
  }

  public static DialogAddCertificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogAddCertificationsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAddCertificationsBinding)bind(component, view, R.layout.dialog_add_certifications);
  }
}
