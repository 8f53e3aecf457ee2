/*
 * Holds typed references to the progress bar and web view of the file-load layout, along with
 * static factories that create or attach a binding. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to their deprecated twins. Those twins either
 * inflate R.layout.fragment_classroom_home_file_load through inflateInternal or, for bind, wrap a
 * view already inflated from that layout.
 */
package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;

public abstract class FragmentClassroomHomeFileLoadBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webViewFileOpener;

  /**
   * Receives views that a subclass has already found; _localFieldCount is how many observable
   * fields the base class will track.
   */
  protected FragmentClassroomHomeFileLoadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, WebView webViewFileOpener) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webViewFileOpener = webViewFileOpener;
  }

  @NonNull
  public static FragmentClassroomHomeFileLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassroomHomeFileLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClassroomHomeFileLoadBinding>inflateInternal(inflater, R.layout.fragment_classroom_home_file_load, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClassroomHomeFileLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassroomHomeFileLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root comes back detached, and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<FragmentClassroomHomeFileLoadBinding>inflateInternal(inflater, R.layout.fragment_classroom_home_file_load, null, false, component);
  }

  public static FragmentClassroomHomeFileLoadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClassroomHomeFileLoadBinding bind(@NonNull View view, @Nullable Object component) {
    // The base call is typed to ViewDataBinding, so the result is cast to this layout's binding
    // type.
    return (FragmentClassroomHomeFileLoadBinding)bind(component, view, R.layout.fragment_classroom_home_file_load);
  }
}
