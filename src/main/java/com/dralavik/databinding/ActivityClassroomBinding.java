/*
 * Gives typed access to the 22 views of the activity_classroom layout. The inflate overloads
 * create a new hierarchy and the bind overloads wrap one that already exists. Both return an
 * instance whose constructor receives the views. Each overload without a component delegates to
 * its deprecated twin, passing DataBindingUtil.getDefaultComponent(), and those twins call into
 * ViewDataBinding with R.layout.activity_classroom.
 */
package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dralavik.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the activity_classroom layout. Each public field holds the view with the matching id.
 * Fields are final and set once in the constructor, so they stay bound to the views of a single
 * inflation.
 */
public abstract class ActivityClassroomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnMessageClose;

  @NonNull
  public final ImageView btnStopRecording;

  @NonNull
  public final ImageView btnVideoAudio;

  @NonNull
  public final ImageView btnVideoCamera;

  @NonNull
  public final ImageView btnVideoClose;

  @NonNull
  public final ImageView btnVideoMicrophone;

  /**
   * The six FrameLayout fields, including containersss, share a type, so only the id distinguishes
   * them when they are filled.
   */
  @NonNull
  public final FrameLayout containersss;

  @NonNull
  public final LinearLayout layCamera;

  @NonNull
  public final FrameLayout layContainer;

  @NonNull
  public final LinearLayout layMessageCounter;

  @NonNull
  public final LinearLayout layMessages;

  @NonNull
  public final FrameLayout layProgress;

  @NonNull
  public final LinearLayout layProgressData;

  @NonNull
  public final LinearLayout layVideoCameraBottomOptions;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final FrameLayout publisherContainer;

  @NonNull
  public final FrameLayout subscriberContainer;

  @NonNull
  public final TabLayout tablayout;

  /**
   * Typed as plain View, unlike the Toolbar field of ActivityChattingBinding, so toolbar-specific
   * calls need a cast.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final TextView tvVideoStreamDefault;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters are in alphabetical order of field name, not in layout order. Same-typed views make
   * a swapped argument compile silently: there are six ImageViews, six FrameLayouts, five
   * LinearLayouts and two TextViews.
   */
  protected ActivityClassroomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnMessageClose, ImageView btnStopRecording, ImageView btnVideoAudio,
      ImageView btnVideoCamera, ImageView btnVideoClose, ImageView btnVideoMicrophone,
      FrameLayout containersss, LinearLayout layCamera, FrameLayout layContainer,
      LinearLayout layMessageCounter, LinearLayout layMessages, FrameLayout layProgress,
      LinearLayout layProgressData, LinearLayout layVideoCameraBottomOptions,
      FrameLayout mainLayout, FrameLayout publisherContainer, FrameLayout subscriberContainer,
      TabLayout tablayout, View toolbar, TextView tvMessageCount, TextView tvVideoStreamDefault,
      ViewPager viewPager) {
    // The super call must come first; the fields are assigned only after the base binding holds
    // the root.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMessageClose = btnMessageClose;
    this.btnStopRecording = btnStopRecording;
    this.btnVideoAudio = btnVideoAudio;
    this.btnVideoCamera = btnVideoCamera;
    this.btnVideoClose = btnVideoClose;
    this.btnVideoMicrophone = btnVideoMicrophone;
    this.containersss = containersss;
    this.layCamera = layCamera;
    this.layContainer = layContainer;
    this.layMessageCounter = layMessageCounter;
    this.layMessages = layMessages;
    this.layProgress = layProgress;
    this.layProgressData = layProgressData;
    this.layVideoCameraBottomOptions = layVideoCameraBottomOptions;
    this.mainLayout = mainLayout;
    this.publisherContainer = publisherContainer;
    this.subscriberContainer = subscriberContainer;
    this.tablayout = tablayout;
    this.toolbar = toolbar;
    this.tvMessageCount = tvMessageCount;
    this.tvVideoStreamDefault = tvVideoStreamDefault;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and LayoutInflater ignores attachToRoot in that case. With a non-null root
    // and true, the new hierarchy is added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClassroomBinding>inflateInternal(inflater, R.layout.activity_classroom, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassroomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from XML are not applied, and the caller must
    // attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here is what the one-argument form relies on to leave the hierarchy
    // detached.
    return ViewDataBinding.<ActivityClassroomBinding>inflateInternal(inflater, R.layout.activity_classroom, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_classroom hierarchy, or the cast in the
   * overload below fails.
   */
  public static ActivityClassroomBinding bind(@NonNull View view) {
    // The default component is fetched on every call, so a component set later through
    // DataBindingUtil is picked up.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityClassroomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_classroom hierarchy. Binding a view from
    // another layout does not yield this type.
    return (ActivityClassroomBinding)bind(component, view, R.layout.activity_classroom);
  }
}
