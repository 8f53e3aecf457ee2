package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;

/**
 * Binding for the adp_student_current layout. Each public field holds the view with the matching id.
 * Fields are final and set once in the constructor, so they stay bound to the views of a single
 * inflation.
 */
public abstract class AdpStudentCurrentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCall;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final ImageView btnMessage;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout layNextSession;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNextSession;

  @NonNull
  public final TextView tvTitle;

  /**
   * The field arguments are in alphabetical order. The subclass passes them by slot number, so a
   * change here must be matched there.
   */
  protected AdpStudentCurrentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCall, ImageView btnMenu, ImageView btnMessage, ImageView imgProfile,
      ImageView imgStatus, LinearLayout layNextSession, TextView tvName, TextView tvNextSession,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.btnMenu = btnMenu;
    this.btnMessage = btnMessage;
    this.imgProfile = imgProfile;
    this.imgStatus = imgStatus;
    this.layNextSession = layNextSession;
    this.tvName = tvName;
    this.tvNextSession = tvNextSession;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AdpStudentCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdpStudentCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdpStudentCurrentBinding>inflateInternal(inflater, R.layout.adp_student_current, root, attachToRoot, component);
  }

  @NonNull
  public static AdpStudentCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdpStudentCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdpStudentCurrentBinding>inflateInternal(inflater, R.layout.adp_student_current, null, false, component);
  }

  public static AdpStudentCurrentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AdpStudentCurrentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdpStudentCurrentBinding)bind(component, view, R.layout.adp_student_current);
  }
}
