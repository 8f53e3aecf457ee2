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
 * Binding for the adp_schedule layout. Each public field holds the view with the matching id.
 * Fields are final and set once in the constructor, so they stay bound to the views of a single
 * inflation.
 */
public abstract class AdpScheduleBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final LinearLayout layCell;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvEndAt;

  @NonNull
  public final TextView tvStartAt;

  /**
   * The field arguments are in alphabetical order. The subclass passes them by slot number, so a
   * change here must be matched there.
   */
  protected AdpScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDelete, LinearLayout layCell, TextView tvDay, TextView tvEndAt,
      TextView tvStartAt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.layCell = layCell;
    this.tvDay = tvDay;
    this.tvEndAt = tvEndAt;
    this.tvStartAt = tvStartAt;
  }

  @NonNull
  public static AdpScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdpScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdpScheduleBinding>inflateInternal(inflater, R.layout.adp_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static AdpScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdpScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdpScheduleBinding>inflateInternal(inflater, R.layout.adp_schedule, null, false, component);
  }

  public static AdpScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AdpScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdpScheduleBinding)bind(component, view, R.layout.adp_schedule);
  }
}
