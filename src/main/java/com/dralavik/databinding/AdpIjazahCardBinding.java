/*
 * Holds typed references to the six id-bearing views of adp_ijazah_card, including the btnEdit and
 * btnDelete TextViews and the imgDocument ImageView, and offers the static factories that produce
 * the binding. The overloads without a component argument look up DataBindingUtil's default
 * component and forward to the deprecated overloads, which call inflateInternal with
 * R.layout.adp_ijazah_card. bind works the same way on an already inflated view. Fields are final
 * and set once, so a binding always points at the views of the inflation that created it.
 */
package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;

/**
 * Binding for adp_ijazah_card, one row of the tutor's ijazah list. Each public field holds the view with the matching id.
 */
public abstract class AdpIjazahCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final ImageView imgDocument;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments come in alphabetical order of the field names, not layout order, so a subclass must
   * pass each view into the slot of the same name. Swapping two TextView arguments would still
   * compile and silently swap the fields.
   */
  protected AdpIjazahCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDelete, TextView btnEdit, ImageView imgDocument,
      TextView tvDate, TextView tvDetails, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.imgDocument = imgDocument;
    this.tvDate = tvDate;
    this.tvDetails = tvDetails;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AdpIjazahCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdpIjazahCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given with attachToRoot false, root only supplies layout parameters. When
    // attachToRoot is true, the inflated view is also added to root.
    return ViewDataBinding.<AdpIjazahCardBinding>inflateInternal(inflater, R.layout.adp_ijazah_card, root, attachToRoot, component);
  }

  @NonNull
  public static AdpIjazahCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdpIjazahCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdpIjazahCardBinding>inflateInternal(inflater, R.layout.adp_ijazah_card, null, false, component);
  }

  public static AdpIjazahCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdpIjazahCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdpIjazahCardBinding)bind(component, view, R.layout.adp_ijazah_card);
  }
}
