/*
 * Gives typed access to the views of the R.layout.activity_sign_up_facebook layout: spinners,
 * check boxes, text inputs and the containers grouping them. The inflate overloads that take no
 * component look up the default one and delegate to the overloads that pass
 * R.layout.activity_sign_up_facebook to ViewDataBinding.inflateInternal. bind does the same for a
 * view that is already inflated. The class holds one final field per view, 32 in all, and the only
 * code that sets them is the constructor, which ActivitySignUpFacebookBindingImpl calls after
 * locating and casting each view.
 */
package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dralavik.R;

/**
 * It is abstract, so an instance only exists as a subclass, and ActivitySignUpFacebookBindingImpl
 * is the subclass that fills the fields.
 */
public abstract class ActivitySignUpFacebookBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCountry;

  @NonNull
  public final TextView btnSave;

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
  public final EditText editCity;

  @NonNull
  public final EditText editPhoneNumber;

  /**
   * The field is a LinearLayout rather than a single input, so it is the handle for acting on the
   * whole group of views it contains.
   */
  @NonNull
  public final LinearLayout expandableStudentFields;

  @NonNull
  public final TextInputLayout inputCity;

  @NonNull
  public final TextInputLayout inputCountry;

  @NonNull
  public final TextInputLayout inputGender;

  @NonNull
  public final TextInputLayout inputGenderPrefer;

  @NonNull
  public final TextInputLayout inputPhoneNumber;

  @NonNull
  public final TextInputLayout inputRate;

  @NonNull
  public final TextInputLayout inputTeach;

  @NonNull
  public final TextInputLayout inputTermsAndCondition;

  @NonNull
  public final TextInputLayout inputTimeZone;

  @NonNull
  public final TextInputLayout inputUserType;

  @NonNull
  public final LinearLayout layGender;

  /**
   * Unlike layGender, layTermsAndCondition and layUserType, which are LinearLayout fields, this
   * field is typed as TextInputLayout.
   */
  @NonNull
  public final TextInputLayout layPhoneNumber;

  @NonNull
  public final LinearLayout layTermsAndCondition;

  @NonNull
  public final LinearLayout layUserType;

  /**
   * This view is also the layout root: ActivitySignUpFacebookBindingImpl reads it from slot 0, so
   * it is the same view that getRoot returns.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner spinnerGender;

  @NonNull
  public final Spinner spinnerGenderTutor;

  @NonNull
  public final Spinner spinnerRate;

  @NonNull
  public final Spinner spinnerTimeZone;

  @NonNull
  public final Spinner spinnerUserType;

  @NonNull
  public final TextView tvAgreeTermsAndCondition;

  @NonNull
  public final TextView tvSkillsTitle;

  /**
   * The 32 view parameters are in alphabetical order by name, and the subclass must supply them in
   * that exact order. Many share a type (11 TextInputLayout, 5 Spinner, 5 CheckBox), so two
   * arguments swapped in the subclass would compile and silently point fields at the wrong views.
   */
  protected ActivitySignUpFacebookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCountry, TextView btnSave,
      CheckBox checkBoxAgreeTermsAndCondition, CheckBox checkBoxArabic, CheckBox checkBoxHifz,
      CheckBox checkBoxRecitation, CheckBox checkBoxTajweed, EditText editCity,
      EditText editPhoneNumber, LinearLayout expandableStudentFields, TextInputLayout inputCity,
      TextInputLayout inputCountry, TextInputLayout inputGender, TextInputLayout inputGenderPrefer,
      TextInputLayout inputPhoneNumber, TextInputLayout inputRate, TextInputLayout inputTeach,
      TextInputLayout inputTermsAndCondition, TextInputLayout inputTimeZone,
      TextInputLayout inputUserType, LinearLayout layGender, TextInputLayout layPhoneNumber,
      LinearLayout layTermsAndCondition, LinearLayout layUserType, ScrollView scrollView,
      Spinner spinnerGender, Spinner spinnerGenderTutor, Spinner spinnerRate,
      Spinner spinnerTimeZone, Spinner spinnerUserType, TextView tvAgreeTermsAndCondition,
      TextView tvSkillsTitle) {
    // _localFieldCount is 0 from the subclass, since this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCountry = btnCountry;
    this.btnSave = btnSave;
    this.checkBoxAgreeTermsAndCondition = checkBoxAgreeTermsAndCondition;
    this.checkBoxArabic = checkBoxArabic;
    this.checkBoxHifz = checkBoxHifz;
    this.checkBoxRecitation = checkBoxRecitation;
    this.checkBoxTajweed = checkBoxTajweed;
    this.editCity = editCity;
    this.editPhoneNumber = editPhoneNumber;
    this.expandableStudentFields = expandableStudentFields;
    this.inputCity = inputCity;
    this.inputCountry = inputCountry;
    this.inputGender = inputGender;
    this.inputGenderPrefer = inputGenderPrefer;
    this.inputPhoneNumber = inputPhoneNumber;
    this.inputRate = inputRate;
    this.inputTeach = inputTeach;
    this.inputTermsAndCondition = inputTermsAndCondition;
    this.inputTimeZone = inputTimeZone;
    this.inputUserType = inputUserType;
    this.layGender = layGender;
    this.layPhoneNumber = layPhoneNumber;
    this.layTermsAndCondition = layTermsAndCondition;
    this.layUserType = layUserType;
    this.scrollView = scrollView;
    this.spinnerGender = spinnerGender;
    this.spinnerGenderTutor = spinnerGenderTutor;
    this.spinnerRate = spinnerRate;
    this.spinnerTimeZone = spinnerTimeZone;
    this.spinnerUserType = spinnerUserType;
    this.tvAgreeTermsAndCondition = tvAgreeTermsAndCondition;
    this.tvSkillsTitle = tvSkillsTitle;
  }

  @NonNull
  public static ActivitySignUpFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is usually null, and ViewDataBinding accepts a null component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySignUpFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root may still be given so the inflated root gets that parent's
    // layout parameters. When true, the layout is added to root as well.
    return ViewDataBinding.<ActivitySignUpFacebookBinding>inflateInternal(inflater, R.layout.activity_sign_up_facebook, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignUpFacebookBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the Object-typed overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySignUpFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null and false the layout is inflated standalone. The caller must add binding.getRoot()
    // to a view hierarchy, for example with setContentView.
    return ViewDataBinding.<ActivitySignUpFacebookBinding>inflateInternal(inflater, R.layout.activity_sign_up_facebook, null, false, component);
  }

  public static ActivitySignUpFacebookBinding bind(@NonNull View view) {
    // Works on a view inflated without data binding, such as one from a plain LayoutInflater call
    // on this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySignUpFacebookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an activity_sign_up_facebook layout,
    // because the layout id selects which binding class ViewDataBinding builds.
    return (ActivitySignUpFacebookBinding)bind(component, view, R.layout.activity_sign_up_facebook);
  }
}
