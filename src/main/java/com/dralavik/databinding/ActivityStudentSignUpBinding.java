package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dralavik.R;

/**
 * Binding for the activity_student_sign_up layout. Each public field holds the view with the matching id.
 * Fields are final and set once in the constructor, so they stay bound to the views of a single
 * inflation.
 */
public abstract class ActivityStudentSignUpBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton btnSegmentPersonal;

  @NonNull
  public final RadioButton btnSegmentTimeZone;

  @NonNull
  public final RadioButton btnSegmentpreferences;

  @NonNull
  public final TextView btnSignUp;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final View toolbar;

  /**
   * The field arguments are in alphabetical order. The subclass passes them by slot number, so a
   * change here must be matched there.
   */
  protected ActivityStudentSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton btnSegmentPersonal, RadioButton btnSegmentTimeZone,
      RadioButton btnSegmentpreferences, TextView btnSignUp, ViewPager pager, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSegmentPersonal = btnSegmentPersonal;
    this.btnSegmentTimeZone = btnSegmentTimeZone;
    this.btnSegmentpreferences = btnSegmentpreferences;
    this.btnSignUp = btnSignUp;
    this.pager = pager;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityStudentSignUpBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityStudentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStudentSignUpBinding>inflateInternal(inflater, R.layout.activity_student_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStudentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityStudentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is not attached; the caller must add it, for example with
    // setContentView.
    return ViewDataBinding.<ActivityStudentSignUpBinding>inflateInternal(inflater, R.layout.activity_student_sign_up, null, false, component);
  }

  public static ActivityStudentSignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityStudentSignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_student_sign_up hierarchy. Binding a view from
    // another layout does not yield this type.
    return (ActivityStudentSignUpBinding)bind(component, view, R.layout.activity_student_sign_up);
  }
}
