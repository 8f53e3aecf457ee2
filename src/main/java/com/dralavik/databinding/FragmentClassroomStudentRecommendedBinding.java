/*
 * Binds fragment_classroom_student_recommended, exposing its RecyclerView, SwipeRefreshLayout and
 * default TextView as typed fields, and offers static methods that inflate the layout or wrap a
 * view already inflated from it. Each overload passes that layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * FragmentClassroomStudentRecommendedBindingImpl is the subclass returned, and it assigns the
 * three fields through the protected constructor.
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

/**
 * Instances are always the Impl subclass, returned by the static methods under this type.
 */
public abstract class FragmentClassroomStudentRecommendedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvDefaultText;

  /**
   * The Impl passes views cast from its mapped array; each is kept in a final field for the life
   * of the binding.
   */
  protected FragmentClassroomStudentRecommendedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
      TextView tvDefaultText) {
    // The Impl passes zero as the local field count because no observable fields are bound.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDefaultText = tvDefaultText;
  }

  @NonNull
  public static FragmentClassroomStudentRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassroomStudentRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true with a non-null root makes the view a child of root; false leaves it
    // detached and uses root only for layout parameters.
    return ViewDataBinding.<FragmentClassroomStudentRecommendedBinding>inflateInternal(inflater, R.layout.fragment_classroom_student_recommended, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClassroomStudentRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent to attach to, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassroomStudentRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates without attaching.
    return ViewDataBinding.<FragmentClassroomStudentRecommendedBinding>inflateInternal(inflater, R.layout.fragment_classroom_student_recommended, null, false, component);
  }

  /**
   * Expects the root of a fragment_classroom_student_recommended hierarchy, matched by the layout
   * id below.
   */
  public static FragmentClassroomStudentRecommendedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClassroomStudentRecommendedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrowing cast from the general binding type; the layout id selects this class's Impl.
    return (FragmentClassroomStudentRecommendedBinding)bind(component, view, R.layout.fragment_classroom_student_recommended);
  }
}
