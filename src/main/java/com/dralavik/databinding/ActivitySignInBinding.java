/*
 * Gives typed access to the views of the R.layout.activity_sign_in layout, along with the static
 * methods that create such a binding. The plain inflate and bind overloads fetch the default
 * component from DataBindingUtil and hand it to the overloads that take an Object component. Those
 * overloads then call ViewDataBinding with the layout id. The abstract class only stores the views
 * passed to its protected constructor, so ActivitySignInBindingImpl decides which located view
 * goes into which field.
 */
package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dralavik.R;

/**
 * The class is abstract and its constructor is protected, so callers obtain instances through the
 * static inflate and bind methods rather than with new.
 */
public abstract class ActivitySignInBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnChange;

  @NonNull
  public final TextView btnForgotPass;

  @NonNull
  public final TextView btnSignIn;

  @NonNull
  public final TextView btnSignUp;

  @NonNull
  public final CheckBox checkBoxRememberMe;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final TextInputLayout inputPassword;

  /**
   * Parameters are in alphabetical order by field name, and the subclass must pass its arguments
   * in exactly this order. Several parameters share a type, so swapping two of them would still
   * compile. ActivitySignInBindingImpl passes 0 for _localFieldCount, so ViewDataBinding tracks no
   * observable fields for this binding.
   */
  protected ActivitySignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnChange, TextView btnForgotPass, TextView btnSignIn, TextView btnSignUp,
      CheckBox checkBoxRememberMe, EditText editEmail, EditText editPassword,
      TextInputLayout inputEmail, TextInputLayout inputPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChange = btnChange;
    this.btnForgotPass = btnForgotPass;
    this.btnSignIn = btnSignIn;
    this.btnSignUp = btnSignUp;
    this.checkBoxRememberMe = checkBoxRememberMe;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns null unless a component was registered with
    // setDefaultComponent, so null is the usual value here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true adds the inflated layout to root. With false, root
    // only supplies layout parameters.
    return ViewDataBinding.<ActivitySignInBinding>inflateInternal(inflater, R.layout.activity_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attaching, so the returned root view has no layout parameters from
    // a parent until the caller adds it to one.
    return ViewDataBinding.<ActivitySignInBinding>inflateInternal(inflater, R.layout.activity_sign_in, null, false, component);
  }

  public static ActivitySignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySignInBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view, so the view passed
    // in should be the root of an activity_sign_in layout.
    return (ActivitySignInBinding)bind(component, view, R.layout.activity_sign_in);
  }
}
