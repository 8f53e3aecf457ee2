/*
 * Exposes typed, final references to the views of the tutor profile editing screen, inflated from
 * R.layout.activity_tutor_edit_profile, so callers reach each widget without looking it up by id.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id, and the concrete subclass returned fills the fields
 * through the protected constructor. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), while the @Deprecated forms take the component from the
 * caller.
 */
package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dralavik.R;

public abstract class ActivityTutorEditProfileBinding extends ViewDataBinding {

  /**
   * Receives views the subclass has already looked up, in alphabetical order of field name rather
   * than layout order; _localFieldCount tells ViewDataBinding how many observable fields it must
   * watch.
   */
  protected ActivityTutorEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCertifications, TextView btnEmploymentHistory, TextView btnIjazahs, TextView btnSave, TextView btnUploadAudio, TextView btnUploadVideo, EditText editAbout, EditText editHourlyRate, EditText editSect, TextInputLayout inputAbout, TextInputLayout inputFiqah, TextInputLayout inputHourlyRate, TextInputLayout inputSect, ScrollView scrollView, Spinner spinnerFiqah, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCertifications = btnCertifications;
    this.btnEmploymentHistory = btnEmploymentHistory;
    this.btnIjazahs = btnIjazahs;
    this.btnSave = btnSave;
    this.btnUploadAudio = btnUploadAudio;
    this.btnUploadVideo = btnUploadVideo;
    this.editAbout = editAbout;
    this.editHourlyRate = editHourlyRate;
    this.editSect = editSect;
    this.inputAbout = inputAbout;
    this.inputFiqah = inputFiqah;
    this.inputHourlyRate = inputHourlyRate;
    this.inputSect = inputSect;
    this.scrollView = scrollView;
    this.spinnerFiqah = spinnerFiqah;
    this.toolbar = toolbar;
  }

  /**
   * Each view field is final and set once in the constructor, so a binding keeps pointing at the
   * same widgets for its whole life; inflating again gives a new binding rather than refreshing
   * these.
   */
  public final TextView btnCertifications;

  public final TextView btnEmploymentHistory;

  public final TextView btnIjazahs;

  public final TextView btnSave;

  public final TextView btnUploadAudio;

  public final TextView btnUploadVideo;

  public final EditText editAbout;

  public final EditText editHourlyRate;

  public final EditText editSect;

  public final TextInputLayout inputAbout;

  public final TextInputLayout inputFiqah;

  public final TextInputLayout inputHourlyRate;

  public final TextInputLayout inputSect;

  public final ScrollView scrollView;

  public final Spinner spinnerFiqah;

  /**
   * Typed as a plain View, so toolbar-specific methods need a cast by the caller.
   */
  public final View toolbar;

  @NonNull
  public static ActivityTutorEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the inflater only takes layout params from
    // root; with true it also adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTutorEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTutorEditProfileBinding>inflateInternal(inflater, R.layout.activity_tutor_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTutorEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTutorEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and nothing is attached, so the inflated root gets no container layout
    // params and the caller must place it in a hierarchy itself.
    return ViewDataBinding.<ActivityTutorEditProfileBinding>inflateInternal(inflater, R.layout.activity_tutor_edit_profile, null, false, component);
  }

  public static ActivityTutorEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTutorEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of activity_tutor_edit_profile; the layout id is
    // what selects the matching binding class.
    return (ActivityTutorEditProfileBinding)bind(component, view, R.layout.activity_tutor_edit_profile);
  }
}
