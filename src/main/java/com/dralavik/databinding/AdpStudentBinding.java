package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;

/**
 * Binding for the adp_student layout. Each public field holds the view with the matching id.
 * Fields are final and set once in the constructor, so they stay bound to the views of a single
 * inflation.
 */
public abstract class AdpStudentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnMessage;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvLanguages;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSkills;

  @NonNull
  public final TextView tvTimeZone;

  /**
   * The field arguments are in alphabetical order. The subclass passes them by slot number, so a
   * change here must be matched there.
   */
  protected AdpStudentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnMessage, ImageView imgProfile, TextView tvAddress, TextView tvGender,
      TextView tvLanguages, TextView tvName, TextView tvSkills, TextView tvTimeZone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMessage = btnMessage;
    this.imgProfile = imgProfile;
    this.tvAddress = tvAddress;
    this.tvGender = tvGender;
    this.tvLanguages = tvLanguages;
    this.tvName = tvName;
    this.tvSkills = tvSkills;
    this.tvTimeZone = tvTimeZone;
  }

  @NonNull
  public static AdpStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdpStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdpStudentBinding>inflateInternal(inflater, R.layout.adp_student, root, attachToRoot, component);
  }

  @NonNull
  public static AdpStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdpStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdpStudentBinding>inflateInternal(inflater, R.layout.adp_student, null, false, component);
  }

  public static AdpStudentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AdpStudentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdpStudentBinding)bind(component, view, R.layout.adp_student);
  }
}
