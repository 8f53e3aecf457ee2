/*
 * Declares the typed view fields of the invite-teacher dialog and the static entry points that
 * create or look up its binding. Each inflate overload without a component fills in
 * DataBindingUtil's default component and delegates to the overload that takes one, which calls
 * inflateInternal with this layout's id. bind works the same way for a view that already exists. A
 * subclass fills the fields through the protected constructor.
 */
package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the dialog_invite_teacher layout. Each public field holds the view with the matching id.
 * Fields are final and set once in the constructor, so they stay bound to the views of a single
 * inflation.
 */
public abstract class DialogInviteTeacherBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final CheckBox checkBoxArabic;

  @NonNull
  public final CheckBox checkBoxHifz;

  @NonNull
  public final CheckBox checkBoxRecitation;

  @NonNull
  public final CheckBox checkBoxTajweed;

  @NonNull
  public final TextInputLayout inputSkills;

  @NonNull
  public final Spinner spinnerDuration;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass the views in this parameter order, which is alphabetical by field name and not
   * layout order. _localFieldCount is the number of observed fields the base class tracks.
   */
  protected DialogInviteTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnStart, CheckBox checkBoxArabic, CheckBox checkBoxHifz,
      CheckBox checkBoxRecitation, CheckBox checkBoxTajweed, TextInputLayout inputSkills,
      Spinner spinnerDuration, TextView tvDate, TextView tvRate, TextView tvTime,
      TextView tvTitle) {
    // The base constructor must run first, and each field is assigned exactly once after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnStart = btnStart;
    this.checkBoxArabic = checkBoxArabic;
    this.checkBoxHifz = checkBoxHifz;
    this.checkBoxRecitation = checkBoxRecitation;
    this.checkBoxTajweed = checkBoxTajweed;
    this.inputSkills = inputSkills;
    this.spinnerDuration = spinnerDuration;
    this.tvDate = tvDate;
    this.tvRate = tvRate;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogInviteTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot false still lets the root's layout parameters be resolved
    // against that parent, without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogInviteTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInviteTeacherBinding>inflateInternal(inflater, R.layout.dialog_invite_teacher, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInviteTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogInviteTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater ignores the layout_ attributes on the root element of the
    // layout.
    return ViewDataBinding.<DialogInviteTeacherBinding>inflateInternal(inflater, R.layout.dialog_invite_teacher, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated dialog_invite_teacher layout.
   */
  public static DialogInviteTeacherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogInviteTeacherBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds a binding for this layout id from the view, and the cast narrows the
    // general result to this type.
    return (DialogInviteTeacherBinding)bind(component, view, R.layout.dialog_invite_teacher);
  }
}
