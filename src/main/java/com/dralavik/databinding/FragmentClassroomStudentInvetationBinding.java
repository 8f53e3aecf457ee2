/*
 * Holds typed references to the RecyclerView, SwipeRefreshLayout and default TextView of
 * fragment_classroom_student_invetation, and provides static factories to inflate that layout or
 * bind an existing view of it. The inflate overloads call ViewDataBinding.inflateInternal and the
 * bind overloads call ViewDataBinding.bind, each with that one layout id.
 * FragmentClassroomStudentInvetationBindingImpl is the subclass that actually comes back and fills
 * the fields.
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
 * Abstract; the static methods hand out the Impl subclass typed as this class.
 */
public abstract class FragmentClassroomStudentInvetationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvDefaultText;

  /**
   * The Impl supplies views already cast from its bindings array; each lands in a final field, so
   * it cannot be swapped later.
   */
  protected FragmentClassroomStudentInvetationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
      TextView tvDefaultText) {
    // The local field count arrives as zero from the Impl, since nothing observable is bound.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDefaultText = tvDefaultText;
  }

  @NonNull
  public static FragmentClassroomStudentInvetationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassroomStudentInvetationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the view to root; otherwise root only provides
    // layout parameters.
    return ViewDataBinding.<FragmentClassroomStudentInvetationBinding>inflateInternal(inflater, R.layout.fragment_classroom_student_invetation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClassroomStudentInvetationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the result is not attached and has no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassroomStudentInvetationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentClassroomStudentInvetationBinding>inflateInternal(inflater, R.layout.fragment_classroom_student_invetation, null, false, component);
  }

  /**
   * view must come from fragment_classroom_student_invetation, since the lookup below uses that
   * layout id.
   */
  public static FragmentClassroomStudentInvetationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClassroomStudentInvetationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general binding returned by ViewDataBinding.bind is cast back; the layout id picks this
    // class's Impl.
    return (FragmentClassroomStudentInvetationBinding)bind(component, view, R.layout.fragment_classroom_student_invetation);
  }
}
