/*
 * Exposes the thirteen views of the signup preferences layout: five check boxes, two spinners,
 * four TextInputLayouts, a TextView and the scroll container. It also provides the static
 * factories that produce a binding for them. inflate overloads funnel into inflateInternal with
 * the fragment_student_signup_prefrences layout id. bind overloads return the binding for a view
 * already inflated from that layout. A concrete subclass finds the views and supplies them through
 * the protected constructor.
 */
package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Binding for the fragment_student_signup_prefrences layout. Each public field holds the view with the matching id.
 * Fields are final and set once in the constructor, so they stay bound to the views of a single
 * inflation.
 */
public abstract class FragmentStudentSignupPrefrencesBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBoxAgreeTermsAndCondition;

  @NonNull
  public final CheckBox checkBoxArabic;

  @NonNull
  public final CheckBox checkBoxHifz;

  @NonNull
  public final CheckBox checkBoxRecitation;

  @NonNull
  public final CheckBox checkBoxTajweed;

  @NonNull
  public final TextInputLayout inputGenderPrefer;

  @NonNull
  public final TextInputLayout inputRate;

  @NonNull
  public final TextInputLayout inputTeach;

  @NonNull
  public final TextInputLayout inputTermsAndCondition;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner spinnerGenderTutor;

  @NonNull
  public final Spinner spinnerRate;

  @NonNull
  public final TextView tvAgreeTermsAndCondition;

  /**
   * Parameters are ordered alphabetically by field name, so checkBoxAgreeTermsAndCondition comes
   * first and tvAgreeTermsAndCondition last. A subclass passing views in another order would store
   * them under the wrong fields. _localFieldCount tells ViewDataBinding how many observable fields
   * to track.
   */
  protected FragmentStudentSignupPrefrencesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBoxAgreeTermsAndCondition, CheckBox checkBoxArabic,
      CheckBox checkBoxHifz, CheckBox checkBoxRecitation, CheckBox checkBoxTajweed,
      TextInputLayout inputGenderPrefer, TextInputLayout inputRate, TextInputLayout inputTeach,
      TextInputLayout inputTermsAndCondition, ScrollView scrollView, Spinner spinnerGenderTutor,
      Spinner spinnerRate, TextView tvAgreeTermsAndCondition) {
    // ViewDataBinding must be initialised before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBoxAgreeTermsAndCondition = checkBoxAgreeTermsAndCondition;
    this.checkBoxArabic = checkBoxArabic;
    this.checkBoxHifz = checkBoxHifz;
    this.checkBoxRecitation = checkBoxRecitation;
    this.checkBoxTajweed = checkBoxTajweed;
    this.inputGenderPrefer = inputGenderPrefer;
    this.inputRate = inputRate;
    this.inputTeach = inputTeach;
    this.inputTermsAndCondition = inputTermsAndCondition;
    this.scrollView = scrollView;
    this.spinnerGenderTutor = spinnerGenderTutor;
    this.spinnerRate = spinnerRate;
    this.tvAgreeTermsAndCondition = tvAgreeTermsAndCondition;
  }

  /**
   * Inflates with DataBindingUtil's default component. root, when non-null, supplies layout
   * params, and attachToRoot decides whether the inflated view is also added to it.
   */
  @NonNull
  public static FragmentStudentSignupPrefrencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentStudentSignupPrefrencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here. inflateInternal inflates
    // R.layout.fragment_student_signup_prefrences and returns the binding the library creates for
    // that layout.
    return ViewDataBinding.<FragmentStudentSignupPrefrencesBinding>inflateInternal(inflater, R.layout.fragment_student_signup_prefrences, root, attachToRoot, component);
  }

  /**
   * Takes no parent, so the result is detached and carries no parent layout params.
   */
  @NonNull
  public static FragmentStudentSignupPrefrencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentStudentSignupPrefrencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument form, with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentStudentSignupPrefrencesBinding>inflateInternal(inflater, R.layout.fragment_student_signup_prefrences, null, false, component);
  }

  /**
   * Binds an already inflated view instead of inflating a new one. It goes through the deprecated
   * overload with the default component.
   */
  public static FragmentStudentSignupPrefrencesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentStudentSignupPrefrencesBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding class from the layout id. The cast succeeds only for a view
    // inflated from fragment_student_signup_prefrences.
    return (FragmentStudentSignupPrefrencesBinding)bind(component, view, R.layout.fragment_student_signup_prefrences);
  }
}
