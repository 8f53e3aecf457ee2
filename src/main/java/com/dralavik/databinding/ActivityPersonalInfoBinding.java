/*
 * Gives typed access to the views of the activity_personal_info layout: profile image, name, email
 * and phone fields, date of birth, languages, a set of checkboxes and a save button. The static
 * inflate and bind methods produce instances. The overloads without a component pass
 * DataBindingUtil's default component to their Object-typed siblings, which hand the layout
 * resource to ViewDataBinding. A subclass constructor fills every final field once from the mapped
 * views, so the fields are read-only references to a single inflated hierarchy.
 */
package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the activity_personal_info layout. Each public field holds the view with the matching id.
 * Fields are final and set once in the constructor, so they stay bound to the views of a single
 * inflation.
 */
public abstract class ActivityPersonalInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDateOfBirth;

  @NonNull
  public final TextView btnLanguages;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView btnUpdateProfileImage;

  @NonNull
  public final CheckBox checkBoxArabic;

  @NonNull
  public final CheckBox checkBoxHifz;

  @NonNull
  public final CheckBox checkBoxRecitation;

  @NonNull
  public final CheckBox checkBoxTajweed;

  @NonNull
  public final CheckBox checkBoxTutorMEssage;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPhoneNumber;

  /**
   * The profile image view; btnUpdateProfileImage is a separate ImageView.
   */
  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final TextInputLayout inputDateOfBirth;

  @NonNull
  public final TextInputLayout inputLanguages;

  @NonNull
  public final TextInputLayout inputName;

  @NonNull
  public final TextInputLayout inputPhoneNumber;

  @NonNull
  public final TextInputLayout inputWantToLearn;

  /**
   * Container row around the phone input, typed as a LinearLayout so it can be shown or hidden as
   * a unit.
   */
  @NonNull
  public final LinearLayout layPhoneNumber;

  @NonNull
  public final LinearLayout layTutorMessage;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as plain View, so toolbar-specific calls need a cast or a lookup inside it.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvSkillsTitle;

  /**
   * Parameters are ordered by field name, not by position in the layout. A subclass must pass each
   * view in that order, or a view lands in the wrong field, or a cast fails when the types differ.
   */
  protected ActivityPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDateOfBirth, TextView btnLanguages, TextView btnSave,
      ImageView btnUpdateProfileImage, CheckBox checkBoxArabic, CheckBox checkBoxHifz,
      CheckBox checkBoxRecitation, CheckBox checkBoxTajweed, CheckBox checkBoxTutorMEssage,
      EditText editEmail, EditText editName, EditText editPhoneNumber, ImageView imgProfile,
      TextInputLayout inputDateOfBirth, TextInputLayout inputLanguages, TextInputLayout inputName,
      TextInputLayout inputPhoneNumber, TextInputLayout inputWantToLearn,
      LinearLayout layPhoneNumber, LinearLayout layTutorMessage, ScrollView scrollView,
      View toolbar, TextView tvSkillsTitle) {
    // _localFieldCount sizes the observable-field tracking in ViewDataBinding and must be set
    // before any view fields are read.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDateOfBirth = btnDateOfBirth;
    this.btnLanguages = btnLanguages;
    this.btnSave = btnSave;
    this.btnUpdateProfileImage = btnUpdateProfileImage;
    this.checkBoxArabic = checkBoxArabic;
    this.checkBoxHifz = checkBoxHifz;
    this.checkBoxRecitation = checkBoxRecitation;
    this.checkBoxTajweed = checkBoxTajweed;
    this.checkBoxTutorMEssage = checkBoxTutorMEssage;
    this.editEmail = editEmail;
    this.editName = editName;
    this.editPhoneNumber = editPhoneNumber;
    this.imgProfile = imgProfile;
    this.inputDateOfBirth = inputDateOfBirth;
    this.inputLanguages = inputLanguages;
    this.inputName = inputName;
    this.inputPhoneNumber = inputPhoneNumber;
    this.inputWantToLearn = inputWantToLearn;
    this.layPhoneNumber = layPhoneNumber;
    this.layTutorMessage = layTutorMessage;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvSkillsTitle = tvSkillsTitle;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying the default component here lets callers skip it; the overload below does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the inflated
    // hierarchy is also added to root.
    return ViewDataBinding.<ActivityPersonalInfoBinding>inflateInternal(inflater, R.layout.activity_personal_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the two-argument Object overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view gets no layout parameters from a
    // container; the caller must add it to one.
    return ViewDataBinding.<ActivityPersonalInfoBinding>inflateInternal(inflater, R.layout.activity_personal_info, null, false, component);
  }

  public static ActivityPersonalInfoBinding bind(@NonNull View view) {
    // Binds an already inflated activity_personal_info view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPersonalInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_personal_info hierarchy. Binding a view from
    // another layout does not yield this type.
    return (ActivityPersonalInfoBinding)bind(component, view, R.layout.activity_personal_info);
  }
}
