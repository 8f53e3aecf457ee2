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
 * Binding for the adp_schedules_available layout. Each public field holds the view with the matching id.
 * Fields are final and set once in the constructor, so they stay bound to the views of a single
 * inflation.
 */
public abstract class AdpSchedulesAvailableBinding extends ViewDataBinding {
  @NonNull
  public final View dividerBg;

  @NonNull
  public final ImageView dividerImage;

  @NonNull
  public final LinearLayout layCell;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeFromTo;

  /**
   * The field arguments are in alphabetical order. The subclass passes them by slot number, so a
   * change here must be matched there.
   */
  protected AdpSchedulesAvailableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerBg, ImageView dividerImage, LinearLayout layCell, TextView tvDate,
      TextView tvStatus, TextView tvTime, TextView tvTimeFromTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerBg = dividerBg;
    this.dividerImage = dividerImage;
    this.layCell = layCell;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTimeFromTo = tvTimeFromTo;
  }

  @NonNull
  public static AdpSchedulesAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdpSchedulesAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdpSchedulesAvailableBinding>inflateInternal(inflater, R.layout.adp_schedules_available, root, attachToRoot, component);
  }

  @NonNull
  public static AdpSchedulesAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdpSchedulesAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdpSchedulesAvailableBinding>inflateInternal(inflater, R.layout.adp_schedules_available, null, false, component);
  }

  public static AdpSchedulesAvailableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AdpSchedulesAvailableBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdpSchedulesAvailableBinding)bind(component, view, R.layout.adp_schedules_available);
  }
}
