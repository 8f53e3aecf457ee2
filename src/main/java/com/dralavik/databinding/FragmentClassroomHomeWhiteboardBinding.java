/*
 * Exposes the views of the whiteboard layout as typed final fields, and provides static factories
 * that either inflate that layout or wrap a view already inflated from it. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_classroom_home_whiteboard. The concrete
 * FragmentClassroomHomeWhiteboardBindingImpl that comes back fills the fields through the
 * protected constructor. Callers then reach the drawing surface, the typing field, the two stroke
 * seek bars, their labels and the toolbar buttons through those fields instead of looking each
 * view up by id.
 */
package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.dralavik.R;

/**
 * Abstract, so callers never construct it directly; FragmentClassroomHomeWhiteboardBindingImpl
 * extends it and supplies every view, and the static methods return that subclass typed as this
 * class.
 */
public abstract class FragmentClassroomHomeWhiteboardBinding extends ViewDataBinding {
  @NonNull
  public final EditText TypingPad;

  @NonNull
  public final TextView btnClearBoard;

  @NonNull
  public final TextView btnRedo;

  @NonNull
  public final TextView btnSelectColor;

  @NonNull
  public final ImageView btnSelectLaters;

  @NonNull
  public final ImageView btnSelectPancel;

  @NonNull
  public final TextView btnUndo;

  /**
   * Typed as the SignaturePad library view, so callers use that library's drawing API on it
   * without a cast.
   */
  @NonNull
  public final SignaturePad drawingPad;

  @NonNull
  public final ImageView imgBehindDrawing;

  @NonNull
  public final RelativeLayout layDrawing;

  @NonNull
  public final SeekBar seekBarStroke;

  @NonNull
  public final SeekBar seekBarStrokeAlpha;

  @NonNull
  public final TextView tvStrokeAlpha;

  @NonNull
  public final TextView tvStrokeWidth;

  /**
   * Receives each view already resolved from one inflated hierarchy and stores it once; the fields
   * are final, so a binding keeps pointing at the views of the layout instance it was built for.
   */
  protected FragmentClassroomHomeWhiteboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText TypingPad, TextView btnClearBoard, TextView btnRedo,
      TextView btnSelectColor, ImageView btnSelectLaters, ImageView btnSelectPancel, TextView btnUndo,
      SignaturePad drawingPad, ImageView imgBehindDrawing, RelativeLayout layDrawing,
      SeekBar seekBarStroke, SeekBar seekBarStrokeAlpha, TextView tvStrokeAlpha,
      TextView tvStrokeWidth) {
    // The superclass keeps the root view and the number of observable local fields, which the Impl
    // passes as zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.TypingPad = TypingPad;
    this.btnClearBoard = btnClearBoard;
    this.btnRedo = btnRedo;
    this.btnSelectColor = btnSelectColor;
    this.btnSelectLaters = btnSelectLaters;
    this.btnSelectPancel = btnSelectPancel;
    this.btnUndo = btnUndo;
    this.drawingPad = drawingPad;
    this.imgBehindDrawing = imgBehindDrawing;
    this.layDrawing = layDrawing;
    this.seekBarStroke = seekBarStroke;
    this.seekBarStrokeAlpha = seekBarStrokeAlpha;
    this.tvStrokeAlpha = tvStrokeAlpha;
    this.tvStrokeWidth = tvStrokeWidth;
  }

  /**
   * Uses the component installed through DataBindingUtil.setDefaultComponent, so callers need not
   * pass one.
   */
  @NonNull
  public static FragmentClassroomHomeWhiteboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassroomHomeWhiteboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows the LayoutInflater rule: with a non-null root and attachToRoot true the inflated
    // view is added to root as a child, otherwise root only supplies layout parameters.
    return ViewDataBinding.<FragmentClassroomHomeWhiteboardBinding>inflateInternal(inflater, R.layout.fragment_classroom_home_whiteboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClassroomHomeWhiteboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is detached and has no layout parameters
    // from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassroomHomeWhiteboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so this overload never attaches the view anywhere.
    return ViewDataBinding.<FragmentClassroomHomeWhiteboardBinding>inflateInternal(inflater, R.layout.fragment_classroom_home_whiteboard, null, false, component);
  }

  /**
   * Expects view to be the root of a hierarchy inflated from fragment_classroom_home_whiteboard;
   * the lookup below is made against that layout id.
   */
  public static FragmentClassroomHomeWhiteboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClassroomHomeWhiteboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns a general binding type; the layout
    // id selects this class's implementation.
    return (FragmentClassroomHomeWhiteboardBinding)bind(component, view, R.layout.fragment_classroom_home_whiteboard);
  }
}
