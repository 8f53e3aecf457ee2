/*
 * Declares typed view handles for the adp_draft_student layout and the static factories that
 * create them. Every inflate and bind overload ends in a ViewDataBinding call keyed by
 * R.layout.adp_draft_student. The public two- and one-argument forms fill in DataBindingUtil's
 * default component. AdpDraftStudentBindingImpl finds the three views by their index in the layout
 * and hands them to the constructor, after which the fields never change.
 */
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
 * Binding for adp_draft_student, one matched student row of the one-click mail screens. Each public field holds the view with the matching id.
 */
public abstract class AdpDraftStudentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimeZone;

  /**
   * The view arguments follow the field order. AdpDraftStudentBindingImpl passes them as
   * bindings[1], [2] and [3], and gives 0 as the local field count because the layout observes
   * nothing.
   */
  protected AdpDraftStudentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgUser, TextView tvName, TextView tvTimeZone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgUser = imgUser;
    this.tvName = tvName;
    this.tvTimeZone = tvTimeZone;
  }

  @NonNull
  public static AdpDraftStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdpDraftStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdpDraftStudentBinding>inflateInternal(inflater, R.layout.adp_draft_student, root, attachToRoot, component);
  }

  @NonNull
  public static AdpDraftStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdpDraftStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the row is inflated detached, so the caller must
    // attach it.
    return ViewDataBinding.<AdpDraftStudentBinding>inflateInternal(inflater, R.layout.adp_draft_student, null, false, component);
  }

  public static AdpDraftStudentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdpDraftStudentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdpDraftStudentBinding)bind(component, view, R.layout.adp_draft_student);
  }
}
