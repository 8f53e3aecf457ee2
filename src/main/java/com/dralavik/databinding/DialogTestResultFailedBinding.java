/*
 * Declares an abstract binding that holds final references to the four TextViews of the
 * dialog_test_result_failed layout and offers static factories for it. The inflate overloads
 * without a component pass DataBindingUtil's default component to the overloads that take it as
 * Object. Those overloads call ViewDataBinding.inflateInternal with this layout id, and bind casts
 * what ViewDataBinding.bind returns for an existing view. The concrete subclass fills the fields
 * from its mapped view array.
 */
package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;

/**
 * Binding for dialog_test_result_failed, shown when the evaluation test was not passed. Each public field holds the view with the matching id.
 */
public abstract class DialogTestResultFailedBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnRetake;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view arguments come in alphabetical order of field name, and the subclass fills them from
   * array slots 3, 4, 2 and 1. Reordering them here must be matched there, or views land in the
   * wrong fields.
   */
  protected DialogTestResultFailedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClose, TextView btnRetake, TextView tvMessage,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnRetake = btnRetake;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogTestResultFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component last set through DataBindingUtil.setDefaultComponent, which is null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTestResultFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTestResultFailedBinding>inflateInternal(inflater, R.layout.dialog_test_result_failed, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTestResultFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTestResultFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root comes back detached and
    // the caller must add it to a container.
    return ViewDataBinding.<DialogTestResultFailedBinding>inflateInternal(inflater, R.layout.dialog_test_result_failed, null, false, component);
  }

  public static DialogTestResultFailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTestResultFailedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from dialog_test_result_failed; binding a view from another
    // layout gives a different binding type.
    return (DialogTestResultFailedBinding)bind(component, view, R.layout.dialog_test_result_failed);
  }
}
