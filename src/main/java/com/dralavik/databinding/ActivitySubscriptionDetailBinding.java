/*
 * Defines the binding type for the subscription detail layout: ten final view fields filled once
 * by the protected constructor, plus static factories for creating or finding an instance. The
 * inflate overloads without a component read DataBindingUtil's default component and delegate to
 * the overloads that call inflateInternal with R.layout.activity_subscription_detail. The bind
 * overloads look up the existing binding for an already inflated root the same way and cast it to
 * this type. The concrete instance is built by the Impl subclass, which supplies the views in this
 * constructor's parameter order.
 */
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
 * Binding for activity_subscription_detail. Each public field holds the view with the matching id; toolbar is the included toolbar, typed as a plain View.
 */
public abstract class ActivitySubscriptionDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancelSubscription;

  @NonNull
  public final LinearLayout layDetails;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvDefaultText;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvNextBill;

  @NonNull
  public final TextView tvParentalWatch;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvRemaining;

  @NonNull
  public final TextView tvStatus;

  /**
   * Parameters are in alphabetical order by field name, and the subclass passes them positionally
   * from its bindings array, so reordering here without matching the subclass assigns the wrong
   * views.
   */
  protected ActivitySubscriptionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancelSubscription, LinearLayout layDetails, View toolbar,
      TextView tvDefaultText, TextView tvHours, TextView tvNextBill,
      TextView tvParentalWatch, TextView tvPlan, TextView tvRemaining,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelSubscription = btnCancelSubscription;
    this.layDetails = layDetails;
    this.toolbar = toolbar;
    this.tvDefaultText = tvDefaultText;
    this.tvHours = tvHours;
    this.tvNextBill = tvNextBill;
    this.tvParentalWatch = tvParentalWatch;
    this.tvPlan = tvPlan;
    this.tvRemaining = tvRemaining;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ActivitySubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null if none was ever set, and it is passed through as is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubscriptionDetailBinding>inflateInternal(inflater, R.layout.activity_subscription_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is detached and the caller must add
    // it, for example with setContentView.
    return ViewDataBinding.<ActivitySubscriptionDetailBinding>inflateInternal(inflater, R.layout.activity_subscription_detail, null, false, component);
  }

  public static ActivitySubscriptionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubscriptionDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_subscription_detail hierarchy; a view from
    // another layout does not yield this type.
    return (ActivitySubscriptionDetailBinding)bind(component, view, R.layout.activity_subscription_detail);
  }
}
