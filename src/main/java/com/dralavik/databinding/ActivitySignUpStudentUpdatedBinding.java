/*
 * Gives typed access to the views of the R.layout.activity_sign_up_student_updated layout: a
 * toolbar, a scroll view, four text inputs with their layouts, and a terms check box. The
 * no-component inflate and bind overloads take the default component from DataBindingUtil and
 * forward it, with the layout id, to ViewDataBinding. The fields are final and are set once by the
 * protected constructor from views that ActivitySignUpStudentUpdatedBindingImpl has already
 * located and cast.
 */
package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dralavik.R;

/**
 * Being abstract, the class is only instantiated as its subclass, and callers get one through the
 * static inflate or bind methods.
 */
public abstract class ActivitySignUpStudentUpdatedBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSignUp;

  @NonNull
  public final CheckBox checkBoxAgreeTermsAndCondition;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editRePassword;

  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final TextInputLayout inputName;

  @NonNull
  public final TextInputLayout inputPassword;

  @NonNull
  public final TextInputLayout inputRePassword;

  @NonNull
  public final TextInputLayout inputTermsAndCondition;

  /**
   * This view is not the layout root. The root is a LinearLayout that
   * ActivitySignUpStudentUpdatedBindingImpl keeps privately, and this scroll view sits in slot 2.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * The field is typed only as View, so calling anything specific to the toolbar's actual class
   * requires a cast.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvAgreeTermsAndCondition;

  /**
   * The 14 view parameters are in alphabetical order by field name, and the subclass must match
   * that order. With four EditText and five TextInputLayout parameters, a swap in the subclass
   * would compile and wire the wrong views, for example editName into editEmail.
   */
  protected ActivitySignUpStudentUpdatedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSignUp, CheckBox checkBoxAgreeTermsAndCondition,
      EditText editEmail, EditText editName, EditText editPassword, EditText editRePassword,
      TextInputLayout inputEmail, TextInputLayout inputName, TextInputLayout inputPassword,
      TextInputLayout inputRePassword, TextInputLayout inputTermsAndCondition, ScrollView scrollView,
      View toolbar, TextView tvAgreeTermsAndCondition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignUp = btnSignUp;
    this.checkBoxAgreeTermsAndCondition = checkBoxAgreeTermsAndCondition;
    this.editEmail = editEmail;
    this.editName = editName;
    this.editPassword = editPassword;
    this.editRePassword = editRePassword;
    this.inputEmail = inputEmail;
    this.inputName = inputName;
    this.inputPassword = inputPassword;
    this.inputRePassword = inputRePassword;
    this.inputTermsAndCondition = inputTermsAndCondition;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvAgreeTermsAndCondition = tvAgreeTermsAndCondition;
  }

  @NonNull
  public static ActivitySignUpStudentUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the usual entry point when a parent is known. It uses the default component, which
    // stays null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySignUpStudentUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root. With false, root only provides layout
    // parameters, as with LayoutInflater.
    return ViewDataBinding.<ActivitySignUpStudentUpdatedBinding>inflateInternal(inflater, R.layout.activity_sign_up_student_updated, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignUpStudentUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the Object-typed overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySignUpStudentUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is detached, so the caller must place binding.getRoot() in the view
    // hierarchy.
    return ViewDataBinding.<ActivitySignUpStudentUpdatedBinding>inflateInternal(inflater, R.layout.activity_sign_up_student_updated, null, false, component);
  }

  public static ActivitySignUpStudentUpdatedBinding bind(@NonNull View view) {
    // Lets code that inflated the layout another way still get typed access to its views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySignUpStudentUpdatedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding chooses the binding class from the layout id, so the cast succeeds only for
    // the root of an activity_sign_up_student_updated layout.
    return (ActivitySignUpStudentUpdatedBinding)bind(component, view, R.layout.activity_sign_up_student_updated);
  }
}
