package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;

/**
 * Binding for the fragment_qaida_page layout. Each public field holds the view with the matching id.
 * Fields are final and set once in the constructor, so they stay bound to the views of a single
 * inflation.
 */
public abstract class FragmentQaidaPageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layMain;

  /**
   * The field arguments are in alphabetical order. The subclass passes them by slot number, so a
   * change here must be matched there.
   */
  protected FragmentQaidaPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layMain = layMain;
  }

  @NonNull
  public static FragmentQaidaPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentQaidaPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQaidaPageBinding>inflateInternal(inflater, R.layout.fragment_qaida_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQaidaPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentQaidaPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQaidaPageBinding>inflateInternal(inflater, R.layout.fragment_qaida_page, null, false, component);
  }

  public static FragmentQaidaPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentQaidaPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQaidaPageBinding)bind(component, view, R.layout.fragment_qaida_page);
  }
}
