package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the fragment_student_signup_timezone layout. Each public field holds the view with the matching id.
 * Fields are final and set once in the constructor, so they stay bound to the views of a single
 * inflation.
 */
public abstract class FragmentStudentSignupTimezoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCountry;

  @NonNull
  public final EditText editCity;

  @NonNull
  public final TextInputLayout inputCity;

  @NonNull
  public final TextInputLayout inputCountry;

  @NonNull
  public final TextInputLayout inputTimeZone;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner spinnerTimeZone;

  /**
   * The field arguments are in alphabetical order. The subclass passes them by slot number, so a
   * change here must be matched there.
   */
  protected FragmentStudentSignupTimezoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCountry, EditText editCity, TextInputLayout inputCity,
      TextInputLayout inputCountry, TextInputLayout inputTimeZone, ScrollView scrollView,
      Spinner spinnerTimeZone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCountry = btnCountry;
    this.editCity = editCity;
    this.inputCity = inputCity;
    this.inputCountry = inputCountry;
    this.inputTimeZone = inputTimeZone;
    this.scrollView = scrollView;
    this.spinnerTimeZone = spinnerTimeZone;
  }

  @NonNull
  public static FragmentStudentSignupTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentStudentSignupTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStudentSignupTimezoneBinding>inflateInternal(inflater, R.layout.fragment_student_signup_timezone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStudentSignupTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentStudentSignupTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStudentSignupTimezoneBinding>inflateInternal(inflater, R.layout.fragment_student_signup_timezone, null, false, component);
  }

  public static FragmentStudentSignupTimezoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentStudentSignupTimezoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStudentSignupTimezoneBinding)bind(component, view, R.layout.fragment_student_signup_timezone);
  }
}
