/*
 * Gives typed access to the four views of the activity_tutor_ijazah layout: a list inside a
 * swipe-to-refresh container, a text view, and a toolbar held as a plain View. Static factories
 * inflate the layout or wrap a view inflated from it. The views reach the fields only through the
 * protected constructor, which a subclass calls after locating them. Every overload without a
 * component argument delegates with DataBindingUtil's default component, so all paths share
 * R.layout.activity_tutor_ijazah.
 */
package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dralavik.R;

@SuppressWarnings("unchecked")
public abstract class ActivityTutorIjazahBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Held only as View, so callers need a cast or findViewById to use toolbar-specific methods.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvDefaultText;

  /**
   * A subclass must pass the views in this order. _localFieldCount is forwarded as the count of
   * observable fields ViewDataBinding tracks.
   */
  protected ActivityTutorIjazahBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, View toolbar,
      TextView tvDefaultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvDefaultText = tvDefaultText;
  }

  public static ActivityTutorIjazahBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTutorIjazahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout params are not resolved, and the caller must attach
    // the returned getRoot().
    return ViewDataBinding.<ActivityTutorIjazahBinding>inflateInternal(inflater, R.layout.activity_tutor_ijazah, null, false, component);
  }

  public static ActivityTutorIjazahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTutorIjazahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTutorIjazahBinding>inflateInternal(inflater, R.layout.activity_tutor_ijazah, root, attachToRoot, component);
  }

  public static ActivityTutorIjazahBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTutorIjazahBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_tutor_ijazah for the cast on the inherited bind's result to
    // hold.
    return (ActivityTutorIjazahBinding)bind(component, view, R.layout.activity_tutor_ijazah);
  }
}
