/*
 * Holds references to the thirteen views of the personal-details signup layout and offers static
 * ways to create or attach them. Every inflate overload ends in inflateInternal with the
 * fragment_student_signup_personal layout id. Every bind overload asks the library for the binding
 * of a view already inflated from that layout. A subclass does the actual construction and passes
 * each found view to the protected constructor in parameter order.
 */
package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the fragment_student_signup_personal layout. Each public field holds the view with the matching id.
 * Fields are final and set once in the constructor, so they stay bound to the views of a single
 * inflation.
 */
public abstract class FragmentStudentSignupPersonalBinding extends ViewDataBinding {
  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editPhoneNumber;

  @NonNull
  public final EditText editRePassword;

  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final TextInputLayout inputGender;

  @NonNull
  public final TextInputLayout inputName;

  @NonNull
  public final TextInputLayout inputPassword;

  @NonNull
  public final TextInputLayout inputPhoneNumber;

  @NonNull
  public final TextInputLayout inputRePassword;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner spinnerGender;

  /**
   * The subclass calls this with views already found in the inflated tree. The arguments must
   * arrive in exactly this order, which sorts the views by field name, not by their position in
   * the layout. _localFieldCount is the number of observable fields the base class will track.
   */
  protected FragmentStudentSignupPersonalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editEmail, EditText editName, EditText editPassword,
      EditText editPhoneNumber, EditText editRePassword, TextInputLayout inputEmail,
      TextInputLayout inputGender, TextInputLayout inputName, TextInputLayout inputPassword,
      TextInputLayout inputPhoneNumber, TextInputLayout inputRePassword, ScrollView scrollView,
      Spinner spinnerGender) {
    // The base constructor has to run before any field is stored. After that, each view is
    // assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.editEmail = editEmail;
    this.editName = editName;
    this.editPassword = editPassword;
    this.editPhoneNumber = editPhoneNumber;
    this.editRePassword = editRePassword;
    this.inputEmail = inputEmail;
    this.inputGender = inputGender;
    this.inputName = inputName;
    this.inputPassword = inputPassword;
    this.inputPhoneNumber = inputPhoneNumber;
    this.inputRePassword = inputRePassword;
    this.scrollView = scrollView;
    this.spinnerGender = spinnerGender;
  }

  /**
   * Uses the app-wide default component. With attachToRoot false, root only supplies layout params
   * and the caller adds the returned root view itself, as a fragment does when it creates its
   * view.
   */
  @NonNull
  public static FragmentStudentSignupPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentStudentSignupPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths meet here. inflateInternal inflates the layout resource and returns the
    // binding created for that layout, typed as this class.
    return ViewDataBinding.<FragmentStudentSignupPersonalBinding>inflateInternal(inflater, R.layout.fragment_student_signup_personal, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root gets no parent layout params until it is added
   * to a container.
   */
  @NonNull
  public static FragmentStudentSignupPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentStudentSignupPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This behaves like the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<FragmentStudentSignupPersonalBinding>inflateInternal(inflater, R.layout.fragment_student_signup_personal, null, false, component);
  }

  /**
   * Wraps an existing view inflated from this layout, using the default component.
   */
  public static FragmentStudentSignupPersonalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentStudentSignupPersonalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from fragment_student_signup_personal, because the
    // library picks the binding class by that layout id.
    return (FragmentStudentSignupPersonalBinding)bind(component, view, R.layout.fragment_student_signup_personal);
  }
}
