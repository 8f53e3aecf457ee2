/*
 * Gives typed access to the ten views of the activity_tutor_hours_details layout, including a
 * select-all checkbox, a list, and four amount or title text views. It also provides static
 * factories that inflate the layout or wrap an already inflated view. A subclass must find each
 * view and pass it through the protected constructor, after which the fields never change.
 * Overloads without a component argument use DataBindingUtil's default component and delegate to
 * the component-taking overloads, so all inflation and binding uses
 * R.layout.activity_tutor_hours_details.
 */
package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dralavik.R;

@SuppressWarnings("unchecked")
public abstract class ActivityTutorHoursDetailsBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkboxSelectAll;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the AppCompat Toolbar, so callers can hand it to setSupportActionBar without a cast;
   * the view in the layout must be of that class.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDefaultText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPaidAmount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvUnPaidAmount;

  /**
   * The parameter order here fixes the order in which a subclass must pass the located views.
   * _localFieldCount is forwarded to ViewDataRBinding to size its observable-field tracking.
   */
  protected ActivityTutorHoursDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkboxSelectAll, ImageView imgUser, RecyclerView recyclerView,
      Toolbar toolbar, TextView tvDefaultText, TextView tvName, TextView tvPaidAmount,
      TextView tvTitle, TextView tvTotalAmount, TextView tvUnPaidAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxSelectAll = checkboxSelectAll;
    this.imgUser = imgUser;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvDefaultText = tvDefaultText;
    this.tvName = tvName;
    this.tvPaidAmount = tvPaidAmount;
    this.tvTitle = tvTitle;
    this.tvTotalAmount = tvTotalAmount;
    this.tvUnPaidAmount = tvUnPaidAmount;
  }

  public static ActivityTutorHoursDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTutorHoursDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller is responsible for placing
    // getRoot() in the window or a container.
    return ViewDataBinding.<ActivityTutorHoursDetailsBinding>inflateInternal(inflater, R.layout.activity_tutor_hours_details, null, false, component);
  }

  public static ActivityTutorHoursDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTutorHoursDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root;
    // otherwise root only supplies layout params.
    return ViewDataBinding.<ActivityTutorHoursDetailsBinding>inflateInternal(inflater, R.layout.activity_tutor_hours_details, root, attachToRoot, component);
  }

  public static ActivityTutorHoursDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTutorHoursDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the inherited bind produced a binding for this layout id, so the view must
    // have been inflated from activity_tutor_hours_details.
    return (ActivityTutorHoursDetailsBinding)bind(component, view, R.layout.activity_tutor_hours_details);
  }
}
