/*
 * Holds typed references to the five views of the file-uploads layout, along with factories that
 * inflate or bind R.layout.fragment_classroom_home_file_uploads. The views are an upload TextView,
 * a FrameLayout container, a RecyclerView, a SwipeRefreshLayout and a default-text TextView. Every
 * factory without a component argument supplies DataBindingUtil.getDefaultComponent() and forwards
 * to a deprecated overload that takes one.
 */
package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dralavik.R;

public abstract class FragmentClassroomHomeFileUploadsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnUploadFile;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvDefaultText;

  /**
   * btnUploadFile and tvDefaultText are both TextViews, so passing them in swapped positions would
   * compile and silently bind the wrong view.
   */
  protected FragmentClassroomHomeFileUploadsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnUploadFile, FrameLayout container,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView tvDefaultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUploadFile = btnUploadFile;
    this.container = container;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDefaultText = tvDefaultText;
  }

  @NonNull
  public static FragmentClassroomHomeFileUploadsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassroomHomeFileUploadsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters, and the caller adds the
    // returned root itself.
    return ViewDataBinding.<FragmentClassroomHomeFileUploadsBinding>inflateInternal(inflater, R.layout.fragment_classroom_home_file_uploads, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClassroomHomeFileUploadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassroomHomeFileUploadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is inflated detached and without parent layout parameters.
    return ViewDataBinding.<FragmentClassroomHomeFileUploadsBinding>inflateInternal(inflater, R.layout.fragment_classroom_home_file_uploads, null, false, component);
  }

  public static FragmentClassroomHomeFileUploadsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClassroomHomeFileUploadsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentClassroomHomeFileUploadsBinding)bind(component, view, R.layout.fragment_classroom_home_file_uploads);
  }
}
