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
 * Binding for the dialog_send_homework layout. Each public field holds the view with the matching id.
 * Fields are final and set once in the constructor, so they stay bound to the views of a single
 * inflation.
 */
public abstract class DialogSendHomeworkBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText editDescription;

  @NonNull
  public final TextInputLayout inputDescription;

  @NonNull
  public final TextView tvFromTutor;

  @NonNull
  public final TextView tvToStudent;

  /**
   * The field arguments are in alphabetical order. The subclass passes them by slot number, so a
   * change here must be matched there.
   */
  protected DialogSendHomeworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnSend, EditText editDescription,
      TextInputLayout inputDescription, TextView tvFromTutor, TextView tvToStudent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.editDescription = editDescription;
    this.inputDescription = inputDescription;
    this.tvFromTutor = tvFromTutor;
    this.tvToStudent = tvToStudent;
  }

  @NonNull
  public static DialogSendHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogSendHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSendHomeworkBinding>inflateInternal(inflater, R.layout.dialog_send_homework, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSendHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogSendHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSendHomeworkBinding>inflateInternal(inflater, R.layout.dialog_send_homework, null, false, component);
  }

  public static DialogSendHomeworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogSendHomeworkBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSendHomeworkBinding)bind(component, view, R.layout.dialog_send_homework);
  }
}
