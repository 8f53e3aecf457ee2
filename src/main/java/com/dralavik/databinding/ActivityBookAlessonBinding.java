package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dralavik.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the activity_book_alesson layout. Each public field holds the view with the matching id.
 * Fields are final and set once in the constructor, so they stay bound to the views of a single
 * inflation.
 */
public abstract class ActivityBookAlessonBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final View toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The field arguments are in alphabetical order. The subclass passes them by slot number, so a
   * change here must be matched there.
   */
  protected ActivityBookAlessonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tablayout, View toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tablayout = tablayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityBookAlessonBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityBookAlessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBookAlessonBinding>inflateInternal(inflater, R.layout.activity_book_alesson, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookAlessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityBookAlessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is not attached; the caller must add it, for example with
    // setContentView.
    return ViewDataBinding.<ActivityBookAlessonBinding>inflateInternal(inflater, R.layout.activity_book_alesson, null, false, component);
  }

  public static ActivityBookAlessonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityBookAlessonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_book_alesson hierarchy. Binding a view from
    // another layout does not yield this type.
    return (ActivityBookAlessonBinding)bind(component, view, R.layout.activity_book_alesson);
  }
}
