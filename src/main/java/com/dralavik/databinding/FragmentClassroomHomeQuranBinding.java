/*
 * Holds typed references to the sixteen views of the Quran layout, along with factories that
 * inflate or bind R.layout.fragment_classroom_home_quran. The views include a ScrollView, an
 * AppCompatTextView named tv, image controls for previous, next and scroll-down, two
 * LinearLayouts, six spinners, and close, reset and apply TextViews. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() and forward to deprecated versions. A
 * subclass finds the views and fills the final fields once in the constructor.
 */
package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;

public abstract class FragmentClassroomHomeQuranBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnApply;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final ImageView btnScrollDown;

  @NonNull
  public final LinearLayout layHiddenQuran;

  @NonNull
  public final LinearLayout layQuranFilters;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner spinnerAyah;

  @NonNull
  public final Spinner spinnerFont;

  @NonNull
  public final Spinner spinnerJuz;

  @NonNull
  public final Spinner spinnerSize;

  @NonNull
  public final Spinner spinnerSurah;

  @NonNull
  public final Spinner spinnerText;

  @NonNull
  public final AppCompatTextView tv;

  /**
   * Six Spinners, three ImageViews and four TextViews share types, so the compiler cannot catch
   * two of them passed in swapped positions; the subclass must match this parameter order exactly.
   */
  protected FragmentClassroomHomeQuranBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnApply, TextView btnClose, ImageView btnNext,
      ImageView btnPrevious, TextView btnReset, ImageView btnScrollDown,
      LinearLayout layHiddenQuran, LinearLayout layQuranFilters, ScrollView scrollView,
      Spinner spinnerAyah, Spinner spinnerFont, Spinner spinnerJuz, Spinner spinnerSize,
      Spinner spinnerSurah, Spinner spinnerText, AppCompatTextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnReset = btnReset;
    this.btnScrollDown = btnScrollDown;
    this.layHiddenQuran = layHiddenQuran;
    this.layQuranFilters = layQuranFilters;
    this.scrollView = scrollView;
    this.spinnerAyah = spinnerAyah;
    this.spinnerFont = spinnerFont;
    this.spinnerJuz = spinnerJuz;
    this.spinnerSize = spinnerSize;
    this.spinnerSurah = spinnerSurah;
    this.spinnerText = spinnerText;
    this.tv = tv;
  }

  @NonNull
  public static FragmentClassroomHomeQuranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassroomHomeQuranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent supplies layout parameters only, and the caller attaches
    // the root.
    return ViewDataBinding.<FragmentClassroomHomeQuranBinding>inflateInternal(inflater, R.layout.fragment_classroom_home_quran, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClassroomHomeQuranBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassroomHomeQuranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached.
    return ViewDataBinding.<FragmentClassroomHomeQuranBinding>inflateInternal(inflater, R.layout.fragment_classroom_home_quran, null, false, component);
  }

  public static FragmentClassroomHomeQuranBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClassroomHomeQuranBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base ViewDataBinding result to this layout's binding type.
    return (FragmentClassroomHomeQuranBinding)bind(component, view, R.layout.fragment_classroom_home_quran);
  }
}
