/*
 * Holds typed references to the nine views of the qaida layout, along with factories that inflate
 * or bind R.layout.fragment_classroom_home_qaida. The views are a page container with its progress
 * bar, previous and next LinearLayouts, a page-number label, a filter LinearLayout, a page
 * spinner, and close and apply TextViews. Factories without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one.
 */
package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;

public abstract class FragmentClassroomHomeQaidaBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnApply;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final LinearLayout btnNext;

  @NonNull
  public final LinearLayout btnPrevious;

  @NonNull
  public final LinearLayout layQaidaFilters;

  @NonNull
  public final FrameLayout pageContainer;

  @NonNull
  public final ProgressBar progressBarQaida;

  @NonNull
  public final Spinner spinnerPages;

  @NonNull
  public final TextView tvPageNumber;

  /**
   * Three TextViews and three LinearLayouts share types, so a subclass that passes two of them in
   * swapped positions compiles yet binds the wrong view.
   */
  protected FragmentClassroomHomeQaidaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnApply, TextView btnClose, LinearLayout btnNext,
      LinearLayout btnPrevious, LinearLayout layQaidaFilters, FrameLayout pageContainer,
      ProgressBar progressBarQaida, Spinner spinnerPages, TextView tvPageNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.layQaidaFilters = layQaidaFilters;
    this.pageContainer = pageContainer;
    this.progressBarQaida = progressBarQaida;
    this.spinnerPages = spinnerPages;
    this.tvPageNumber = tvPageNumber;
  }

  @NonNull
  public static FragmentClassroomHomeQaidaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassroomHomeQaidaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent is kept for layout parameters only, and the caller
    // attaches the returned root.
    return ViewDataBinding.<FragmentClassroomHomeQaidaBinding>inflateInternal(inflater, R.layout.fragment_classroom_home_qaida, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClassroomHomeQaidaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassroomHomeQaidaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is returned detached.
    return ViewDataBinding.<FragmentClassroomHomeQaidaBinding>inflateInternal(inflater, R.layout.fragment_classroom_home_qaida, null, false, component);
  }

  public static FragmentClassroomHomeQaidaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClassroomHomeQaidaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is typed to ViewDataBinding; the cast narrows it to this layout's binding.
    return (FragmentClassroomHomeQaidaBinding)bind(component, view, R.layout.fragment_classroom_home_qaida);
  }
}
