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
 * Binding for the dialog_add_file_name layout. Each public field holds the view with the matching id.
 * Fields are final and set once in the constructor, so they stay bound to the views of a single
 * inflation.
 */
public abstract class DialogAddFileNameBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText editFileName;

  @NonNull
  public final TextInputLayout inputFileName;

  /**
   * The field arguments are in alphabetical order. The subclass passes them by slot number, so a
   * change here must be matched there.
   */
  protected DialogAddFileNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSave, EditText editFileName, TextInputLayout inputFileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.editFileName = editFileName;
    this.inputFileName = inputFileName;
  }

  @NonNull
  public static DialogAddFileNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAddFileNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddFileNameBinding>inflateInternal(inflater, R.layout.dialog_add_file_name, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddFileNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAddFileNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddFileNameBinding>inflateInternal(inflater, R.layout.dialog_add_file_name, null, false, component);
  }

  public static DialogAddFileNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogAddFileNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAddFileNameBinding)bind(component, view, R.layout.dialog_add_file_name);
  }
}
