/*
 * Gives typed access to the views of the activity_student_pap_creadit_card_details layout: name,
 * email, address, city, state, zip-code and country inputs, each with its TextInputLayout, plus
 * the btnPurchase and btnSecrate text views, a scroll view, a toolbar and tvText. Instances come
 * from the static inflate and bind methods. The overloads without a component pass
 * DataBindingUtil's default component to their Object-typed siblings, which route the layout
 * resource through ViewDataBinding. A subclass constructor assigns every final field once, so each
 * field refers to a view of one inflated hierarchy for the binding's whole life.
 */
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
 * Binding for the activity_student_pap_creadit_card_details layout. Each public field holds the view with the matching id.
 * Fields are final and set once in the constructor, so they stay bound to the views of a single
 * inflation.
 */
public abstract class ActivityStudentPapCreaditCardDetailsBinding extends ViewDataBinding {
  /**
   * The country value comes from a TextView, not an EditText, so its text is not typed in directly
   * the way the other fields are.
   */
  @NonNull
  public final TextView btnCountry;

  @NonNull
  public final TextView btnPurchase;

  @NonNull
  public final TextView btnSecrate;

  /**
   * Each EditText here has a TextInputLayout field of matching name, such as editAddress and
   * inputAddress, which holds the wrapper view.
   */
  @NonNull
  public final EditText editAddress;

  @NonNull
  public final EditText editCity;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editFirstName;

  @NonNull
  public final EditText editLastName;

  @NonNull
  public final EditText editState;

  @NonNull
  public final EditText editZipCode;

  @NonNull
  public final TextInputLayout inputAddress;

  @NonNull
  public final TextInputLayout inputCity;

  @NonNull
  public final TextInputLayout inputCountry;

  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final TextInputLayout inputFirstName;

  @NonNull
  public final TextInputLayout inputLastName;

  @NonNull
  public final TextInputLayout inputState;

  @NonNull
  public final TextInputLayout inputZipCode;

  /**
   * Wraps the form so that its fields can scroll on short screens.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as plain View; toolbar-specific calls need a cast or a lookup inside it.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvText;

  /**
   * Parameters are sorted by field name. A subclass must pass views in exactly this order;
   * swapping two views of the same type, such as editCity and editEmail, compiles but binds the
   * wrong view.
   */
  protected ActivityStudentPapCreaditCardDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCountry, TextView btnPurchase, TextView btnSecrate, EditText editAddress,
      EditText editCity, EditText editEmail, EditText editFirstName, EditText editLastName,
      EditText editState, EditText editZipCode, TextInputLayout inputAddress,
      TextInputLayout inputCity, TextInputLayout inputCountry, TextInputLayout inputEmail,
      TextInputLayout inputFirstName, TextInputLayout inputLastName, TextInputLayout inputState,
      TextInputLayout inputZipCode, ScrollView scrollView, View toolbar, TextView tvText) {
    // _localFieldCount must reach ViewDataBinding before the fields are assigned, since the
    // superclass constructor sets up its tracking from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCountry = btnCountry;
    this.btnPurchase = btnPurchase;
    this.btnSecrate = btnSecrate;
    this.editAddress = editAddress;
    this.editCity = editCity;
    this.editEmail = editEmail;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.editState = editState;
    this.editZipCode = editZipCode;
    this.inputAddress = inputAddress;
    this.inputCity = inputCity;
    this.inputCountry = inputCountry;
    this.inputEmail = inputEmail;
    this.inputFirstName = inputFirstName;
    this.inputLastName = inputLastName;
    this.inputState = inputState;
    this.inputZipCode = inputZipCode;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvText = tvText;
  }

  @NonNull
  public static ActivityStudentPapCreaditCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the four-argument Object overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityStudentPapCreaditCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the hierarchy is added to root depends on attachToRoot; when it is false, root only
    // provides layout parameters.
    return ViewDataBinding.<ActivityStudentPapCreaditCardDetailsBinding>inflateInternal(inflater, R.layout.activity_student_pap_creadit_card_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStudentPapCreaditCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityStudentPapCreaditCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the returned root has no container layout parameters until the caller
    // adds it to a container.
    return ViewDataBinding.<ActivityStudentPapCreaditCardDetailsBinding>inflateInternal(inflater, R.layout.activity_student_pap_creadit_card_details, null, false, component);
  }

  public static ActivityStudentPapCreaditCardDetailsBinding bind(@NonNull View view) {
    // Binds an existing activity_student_pap_creadit_card_details view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityStudentPapCreaditCardDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_student_pap_creadit_card_details hierarchy. Binding a view from
    // another layout does not yield this type.
    return (ActivityStudentPapCreaditCardDetailsBinding)bind(component, view, R.layout.activity_student_pap_creadit_card_details);
  }
}
