/*
 * Declares typed view fields for the dialog_add_ijazah layout and the static entry points that
 * create them. The inflate and bind overloads without a component fetch DataBindingUtil's default
 * component. They then delegate to the deprecated overloads, which pass R.layout.dialog_add_ijazah
 * to the base inflate or bind. The concrete subclass passes the views into the protected
 * constructor, which stores each one exactly once in a final field.
 */
package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dralavik.R;

/**
 * Binding for dialog_add_ijazah, the add/edit ijazah dialog. Each public field holds the view with the matching id.
 */
public abstract class DialogAddIjazahBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnDate;

  @NonNull
  public final TextView btnDocument;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText editDetails;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final ImageView imgDocument;

  @NonNull
  public final TextInputLayout inputDate;

  @NonNull
  public final TextInputLayout inputDetails;

  @NonNull
  public final TextInputLayout inputTitle;

  /**
   * The view parameters follow the alphabetical order of the field names. The subclass fills them
   * by array slot, so reordering or adding a parameter here needs the same change in its super
   * call.
   */
  protected DialogAddIjazahBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnDate, TextView btnDocument,
      TextView btnSave, EditText editDetails, EditText editTitle,
      ImageView imgDocument, TextInputLayout inputDate, TextInputLayout inputDetails,
      TextInputLayout inputTitle) {
    // The base constructor runs first and takes the local field count. The subclass passes 0
    // because the layout has nothing observable.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDate = btnDate;
    this.btnDocument = btnDocument;
    this.btnSave = btnSave;
    this.editDetails = editDetails;
    this.editTitle = editTitle;
    this.imgDocument = imgDocument;
    this.inputDate = inputDate;
    this.inputDetails = inputDetails;
    this.inputTitle = inputTitle;
  }

  /**
   * This form supplies the default component and defers to the deprecated four-argument overload,
   * which does the real inflation.
   */
  @NonNull
  public static DialogAddIjazahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddIjazahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddIjazahBinding>inflateInternal(inflater, R.layout.dialog_add_ijazah, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddIjazahBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddIjazahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the returned root is not attached to any
    // view group.
    return ViewDataBinding.<DialogAddIjazahBinding>inflateInternal(inflater, R.layout.dialog_add_ijazah, null, false, component);
  }

  public static DialogAddIjazahBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddIjazahBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to build for this view, and the result is
    // cast to this type.
    return (DialogAddIjazahBinding)bind(component, view, R.layout.dialog_add_ijazah);
  }
}
