package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;

/**
 * Binding for the activity_do_call layout. Each public field holds the view with the matching id.
 * Fields are final and set once in the constructor, so they stay bound to the views of a single
 * inflation.
 */
public abstract class ActivityDoCallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCallAccept;

  @NonNull
  public final ImageView btnCallCancel;

  @NonNull
  public final ImageView btnCallDeclined;

  @NonNull
  public final ImageView btnMicrophone;

  @NonNull
  public final ImageView btnSound;

  @NonNull
  public final ImageView imgUSerCircled;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final ImageView imgUserCaller;

  @NonNull
  public final FrameLayout layIncomming;

  @NonNull
  public final FrameLayout layOnGoing;

  @NonNull
  public final TextView tvCallStatus;

  @NonNull
  public final TextView tvCallStatusInc;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNameCaller;

  /**
   * The field arguments are in alphabetical order. The subclass passes them by slot number, so a
   * change here must be matched there.
   */
  protected ActivityDoCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCallAccept, ImageView btnCallCancel, ImageView btnCallDeclined,
      ImageView btnMicrophone, ImageView btnSound, ImageView imgUSerCircled, ImageView imgUser,
      ImageView imgUserCaller, FrameLayout layIncomming, FrameLayout layOnGoing,
      TextView tvCallStatus, TextView tvCallStatusInc, TextView tvUserName,
      TextView tvUserNameCaller) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCallAccept = btnCallAccept;
    this.btnCallCancel = btnCallCancel;
    this.btnCallDeclined = btnCallDeclined;
    this.btnMicrophone = btnMicrophone;
    this.btnSound = btnSound;
    this.imgUSerCircled = imgUSerCircled;
    this.imgUser = imgUser;
    this.imgUserCaller = imgUserCaller;
    this.layIncomming = layIncomming;
    this.layOnGoing = layOnGoing;
    this.tvCallStatus = tvCallStatus;
    this.tvCallStatusInc = tvCallStatusInc;
    this.tvUserName = tvUserName;
    this.tvUserNameCaller = tvUserNameCaller;
  }

  @NonNull
  public static ActivityDoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDoCallBinding>inflateInternal(inflater, R.layout.activity_do_call, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDoCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is not attached; the caller must add it, for example with
    // setContentView.
    return ViewDataBinding.<ActivityDoCallBinding>inflateInternal(inflater, R.layout.activity_do_call, null, false, component);
  }

  public static ActivityDoCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityDoCallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_do_call hierarchy. Binding a view from
    // another layout does not yield this type.
    return (ActivityDoCallBinding)bind(component, view, R.layout.activity_do_call);
  }
}
