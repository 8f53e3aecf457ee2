/*
 * Holds final references to 28 views of the activity_filter layout and offers static factories
 * that produce the binding. The inflate methods inflate R.layout.activity_filter through
 * ViewDataBinding.inflateInternal, and the bind methods wrap a view that is already inflated.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(). Because the class is
 * abstract, a subclass supplies the views to the protected constructor, which only stores each
 * one, so nothing here reads or changes view state.
 */
package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dralavik.R;
import me.bendik.simplerangeview.SimpleRangeView;

/**
 * Binding for the activity_filter layout. Each public field holds the view with the matching id.
 * Fields are final and set once in the constructor, so they stay bound to the views of a single
 * inflation.
 */
public abstract class ActivityFilterBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnApplyfilter;

  @NonNull
  public final TextView btnCountry;

  @NonNull
  public final CheckBox checkBoxArabic;

  @NonNull
  public final CheckBox checkBoxFemale;

  @NonNull
  public final CheckBox checkBoxHifz;

  @NonNull
  public final CheckBox checkBoxIjazah;

  @NonNull
  public final CheckBox checkBoxMale;

  @NonNull
  public final CheckBox checkBoxMatchStudent;

  @NonNull
  public final CheckBox checkBoxOffline;

  @NonNull
  public final CheckBox checkBoxOnline;

  /**
   * checkBoxRate1 to checkBoxRate5 are five separate fields with no shared group object, so code
   * that reads them must check each one.
   */
  @NonNull
  public final CheckBox checkBoxRate1;

  @NonNull
  public final CheckBox checkBoxRate2;

  @NonNull
  public final CheckBox checkBoxRate3;

  @NonNull
  public final CheckBox checkBoxRate4;

  @NonNull
  public final CheckBox checkBoxRate5;

  @NonNull
  public final CheckBox checkBoxRecitation;

  @NonNull
  public final CheckBox checkBoxTajweed;

  /**
   * Typed as RecyclerView, so it shows nothing until an adapter is set.
   */
  @NonNull
  public final RecyclerView gridViewLanguages;

  /**
   * layStudent1 to layStudent5 are separate LinearLayout fields; there is no array over them.
   */
  @NonNull
  public final LinearLayout layStudent1;

  @NonNull
  public final LinearLayout layStudent2;

  @NonNull
  public final LinearLayout layStudent3;

  @NonNull
  public final LinearLayout layStudent4;

  @NonNull
  public final LinearLayout layStudent5;

  @NonNull
  public final LinearLayout layTutorMatchStudent;

  /**
   * SimpleRangeView comes from the me.bendik.simplerangeview library, not the platform.
   */
  @NonNull
  public final SimpleRangeView rangeview;

  @NonNull
  public final Spinner spinnerTimeZone;

  /**
   * Typed only as View, so any child views must be found through it.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvRangViewSeekBar;

  /**
   * Views are passed by position in alphabetical field order; since many share a type, such as the
   * 15 CheckBox arguments, swapping two compiles but binds the wrong view.
   */
  protected ActivityFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnApplyfilter, TextView btnCountry, CheckBox checkBoxArabic,
      CheckBox checkBoxFemale, CheckBox checkBoxHifz, CheckBox checkBoxIjazah,
      CheckBox checkBoxMale, CheckBox checkBoxMatchStudent, CheckBox checkBoxOffline,
      CheckBox checkBoxOnline, CheckBox checkBoxRate1, CheckBox checkBoxRate2,
      CheckBox checkBoxRate3, CheckBox checkBoxRate4, CheckBox checkBoxRate5,
      CheckBox checkBoxRecitation, CheckBox checkBoxTajweed, RecyclerView gridViewLanguages,
      LinearLayout layStudent1, LinearLayout layStudent2, LinearLayout layStudent3,
      LinearLayout layStudent4, LinearLayout layStudent5, LinearLayout layTutorMatchStudent,
      SimpleRangeView rangeview, Spinner spinnerTimeZone, View toolbar, TextView tvRangViewSeekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplyfilter = btnApplyfilter;
    this.btnCountry = btnCountry;
    this.checkBoxArabic = checkBoxArabic;
    this.checkBoxFemale = checkBoxFemale;
    this.checkBoxHifz = checkBoxHifz;
    this.checkBoxIjazah = checkBoxIjazah;
    this.checkBoxMale = checkBoxMale;
    this.checkBoxMatchStudent = checkBoxMatchStudent;
    this.checkBoxOffline = checkBoxOffline;
    this.checkBoxOnline = checkBoxOnline;
    this.checkBoxRate1 = checkBoxRate1;
    this.checkBoxRate2 = checkBoxRate2;
    this.checkBoxRate3 = checkBoxRate3;
    this.checkBoxRate4 = checkBoxRate4;
    this.checkBoxRate5 = checkBoxRate5;
    this.checkBoxRecitation = checkBoxRecitation;
    this.checkBoxTajweed = checkBoxTajweed;
    this.gridViewLanguages = gridViewLanguages;
    this.layStudent1 = layStudent1;
    this.layStudent2 = layStudent2;
    this.layStudent3 = layStudent3;
    this.layStudent4 = layStudent4;
    this.layStudent5 = layStudent5;
    this.layTutorMatchStudent = layTutorMatchStudent;
    this.rangeview = rangeview;
    this.spinnerTimeZone = spinnerTimeZone;
    this.toolbar = toolbar;
    this.tvRangViewSeekBar = tvRangViewSeekBar;
  }

  /**
   * root supplies layout parameters for the inflated root, and attachToRoot adds the new hierarchy
   * to root when true, as with LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the new root, with its views already stored in the final fields.
    return ViewDataBinding.<ActivityFilterBinding>inflateInternal(inflater, R.layout.activity_filter, root, attachToRoot, component);
  }

  /**
   * With no parent, layout_ attributes on the layout's root are ignored, and the defaults of
   * whatever parent later receives the view apply.
   */
  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, the same as the other overload without a ViewGroup.
    return ViewDataBinding.<ActivityFilterBinding>inflateInternal(inflater, R.layout.activity_filter, null, false, component);
  }

  /**
   * For a view already inflated from activity_filter, such as an activity's content view; uses the
   * default component.
   */
  public static ActivityFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_filter hierarchy. Binding a view from
    // another layout does not yield this type.
    return (ActivityFilterBinding)bind(component, view, R.layout.activity_filter);
  }
}
