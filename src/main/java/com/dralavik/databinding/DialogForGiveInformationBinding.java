package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;

/**
 * Binding for the dialog_for_give_information layout. Each public field holds the view with the matching id.
 * Fields are final and set once in the constructor, so they stay bound to the views of a single
 * inflation.
 */
public abstract class DialogForGiveInformationBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOK;

  @NonNull
  public final CheckBox checkBoxNotShowAgain;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvTitle;

  /**
   * The field arguments are in alphabetical order. The subclass passes them by slot number, so a
   * change here must be matched there.
   */
  protected DialogForGiveInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnOK, CheckBox checkBoxNotShowAgain, LinearLayout titleBar,
      TextView tv, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOK = btnOK;
    this.checkBoxNotShowAgain = checkBoxNotShowAgain;
    this.titleBar = titleBar;
    this.tv = tv;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogForGiveInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogForGiveInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogForGiveInformationBinding>inflateInternal(inflater, R.layout.dialog_for_give_information, root, attachToRoot, component);
  }

  @NonNull
  public static DialogForGiveInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogForGiveInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogForGiveInformationBinding>inflateInternal(inflater, R.layout.dialog_for_give_information, null, false, component);
  }

  public static DialogForGiveInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogForGiveInformationBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogForGiveInformationBinding)bind(component, view, R.layout.dialog_for_give_information);
  }
}
