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
 * Binding for the adp_message layout. Each public field holds the view with the matching id.
 * Fields are final and set once in the constructor, so they stay bound to the views of a single
 * inflation.
 */
public abstract class AdpMessageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layMy;

  @NonNull
  public final LinearLayout layOther;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageOther;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeOther;

  /**
   * The field arguments are in alphabetical order. The subclass passes them by slot number, so a
   * change here must be matched there.
   */
  protected AdpMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layMy, LinearLayout layOther, TextView tvMessage, TextView tvMessageOther,
      TextView tvTime, TextView tvTimeOther) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layMy = layMy;
    this.layOther = layOther;
    this.tvMessage = tvMessage;
    this.tvMessageOther = tvMessageOther;
    this.tvTime = tvTime;
    this.tvTimeOther = tvTimeOther;
  }

  @NonNull
  public static AdpMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdpMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdpMessageBinding>inflateInternal(inflater, R.layout.adp_message, root, attachToRoot, component);
  }

  @NonNull
  public static AdpMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdpMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdpMessageBinding>inflateInternal(inflater, R.layout.adp_message, null, false, component);
  }

  public static AdpMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AdpMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdpMessageBinding)bind(component, view, R.layout.adp_message);
  }
}
