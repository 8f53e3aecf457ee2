package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;

/**
 * Binding for the dialog_card_payment_confirmations layout. Each public field holds the view with the matching id.
 * Fields are final and set once in the constructor, so they stay bound to the views of a single
 * inflation.
 */
public abstract class DialogCardPaymentConfirmationsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout layCardInfo;

  @NonNull
  public final TextView tvImportantRole;

  @NonNull
  public final TextView tvName;

  /**
   * The field arguments are in alphabetical order. The subclass passes them by slot number, so a
   * change here must be matched there.
   */
  protected DialogCardPaymentConfirmationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancel, TextView btnConfirm, LinearLayout layCardInfo,
      TextView tvImportantRole, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.layCardInfo = layCardInfo;
    this.tvImportantRole = tvImportantRole;
    this.tvName = tvName;
  }

  @NonNull
  public static DialogCardPaymentConfirmationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogCardPaymentConfirmationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCardPaymentConfirmationsBinding>inflateInternal(inflater, R.layout.dialog_card_payment_confirmations, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCardPaymentConfirmationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogCardPaymentConfirmationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCardPaymentConfirmationsBinding>inflateInternal(inflater, R.layout.dialog_card_payment_confirmations, null, false, component);
  }

  public static DialogCardPaymentConfirmationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogCardPaymentConfirmationsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCardPaymentConfirmationsBinding)bind(component, view, R.layout.dialog_card_payment_confirmations);
  }
}
