package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the activity_contact_us layout. Each public field holds the view with the matching id.
 * Fields are final and set once in the constructor, so they stay bound to the views of a single
 * inflation.
 */
public abstract class ActivityContactUsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCountry;

  @NonNull
  public final TextView btnEmail;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText editDetails;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editFullName;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final TextInputLayout inputCountry;

  @NonNull
  public final TextInputLayout inputDetails;

  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final TextInputLayout inputFullName;

  @NonNull
  public final TextInputLayout inputPhone;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvText;

  /**
   * The field arguments are in alphabetical order. The subclass passes them by slot number, so a
   * change here must be matched there.
   */
  protected ActivityContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCountry, TextView btnEmail, TextView btnSend, EditText editDetails,
      EditText editEmail, EditText editFullName, EditText editPhone, TextInputLayout inputCountry,
      TextInputLayout inputDetails, TextInputLayout inputEmail, TextInputLayout inputFullName,
      TextInputLayout inputPhone, ScrollView scrollView, View toolbar, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCountry = btnCountry;
    this.btnEmail = btnEmail;
    this.btnSend = btnSend;
    this.editDetails = editDetails;
    this.editEmail = editEmail;
    this.editFullName = editFullName;
    this.editPhone = editPhone;
    this.inputCountry = inputCountry;
    this.inputDetails = inputDetails;
    this.inputEmail = inputEmail;
    this.inputFullName = inputFullName;
    this.inputPhone = inputPhone;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvText = tvText;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is not attached; the caller must add it, for example with
    // setContentView.
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, null, false, component);
  }

  public static ActivityContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_contact_us hierarchy. Binding a view from
    // another layout does not yield this type.
    return (ActivityContactUsBinding)bind(component, view, R.layout.activity_contact_us);
  }
}
