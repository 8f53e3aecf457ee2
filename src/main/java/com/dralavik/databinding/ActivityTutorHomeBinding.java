/*
 * Gives typed, final references to the 36 views of the tutor home screen, inflated from
 * R.layout.activity_tutor_home: a DrawerLayout, a MaterialSearchView, four tab containers with
 * their labels, a profile image and user name, and many TextView entries. Each static inflate or
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout
 * id, and the concrete subclass fills the fields through the protected constructor. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent(); the @Deprecated ones take it
 * from the caller.
 */
package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.dralavik.R;

public abstract class ActivityTutorHomeBinding extends ViewDataBinding {

  /**
   * Takes the views in alphabetical order of field name; the subclass must keep exactly this
   * order, since several neighbouring parameters share the TextView type and a swap would still
   * compile.
   */
  protected ActivityTutorHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnChangePassword, TextView btnContactUS, TextView btnInternetSpeed, TextView btnLocation, TextView btnLogout, TextView btnPersonalInfo, TextView btnShareApp, TextView btnStudentArchivesn, TextView btnStudentParentalWatch, TextView btnStudentPlanAndPricing, TextView btnStudentQuranRevision, TextView btnSubscription, LinearLayout btnTab1, RelativeLayout btnTab2, LinearLayout btnTab3, LinearLayout btnTab4, TextView btnTimeLogs, TextView btnTutorClassDemo, TextView btnTutorDraft, TextView btnTutorEditProfile, TextView btnTutorSchedule, TextView btnTutorTrainingArea, FrameLayout containerMain, DrawerLayout drawerLayout, FrameLayout drawerLeft, ImageView imgProfile, LinearLayout layLeftMenu, MaterialSearchView searchView, View toolbar, FrameLayout toolbarContainer, TextView tvCount, TextView tvTab1, TextView tvTab2, TextView tvTab3, TextView tvTab4, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangePassword = btnChangePassword;
    this.btnContactUS = btnContactUS;
    this.btnInternetSpeed = btnInternetSpeed;
    this.btnLocation = btnLocation;
    this.btnLogout = btnLogout;
    this.btnPersonalInfo = btnPersonalInfo;
    this.btnShareApp = btnShareApp;
    this.btnStudentArchivesn = btnStudentArchivesn;
    this.btnStudentParentalWatch = btnStudentParentalWatch;
    this.btnStudentPlanAndPricing = btnStudentPlanAndPricing;
    this.btnStudentQuranRevision = btnStudentQuranRevision;
    this.btnSubscription = btnSubscription;
    // Tab containers do not share one type: btnTab2 is a RelativeLayout while btnTab1, btnTab3 and
    // btnTab4 are LinearLayouts, so code that treats all four alike must go through a common
    // supertype such as ViewGroup.
    this.btnTab1 = btnTab1;
    this.btnTab2 = btnTab2;
    this.btnTab3 = btnTab3;
    this.btnTab4 = btnTab4;
    this.btnTimeLogs = btnTimeLogs;
    this.btnTutorClassDemo = btnTutorClassDemo;
    this.btnTutorDraft = btnTutorDraft;
    this.btnTutorEditProfile = btnTutorEditProfile;
    this.btnTutorSchedule = btnTutorSchedule;
    this.btnTutorTrainingArea = btnTutorTrainingArea;
    this.containerMain = containerMain;
    // In the concrete binding this is the layout root itself, taken from slot 0.
    this.drawerLayout = drawerLayout;
    this.drawerLeft = drawerLeft;
    this.imgProfile = imgProfile;
    this.layLeftMenu = layLeftMenu;
    // MaterialSearchView comes from a third-party library rather than the Android framework.
    this.searchView = searchView;
    // Stored as a plain View, so toolbar-specific methods need a cast.
    this.toolbar = toolbar;
    // Gets no id entry in the concrete binding; mapBindings fills its slot from the view's tag.
    this.toolbarContainer = toolbarContainer;
    // tvCount sits in the same layout slot range as btnTab2 and tvTab2 in the concrete binding.
    this.tvCount = tvCount;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTab4 = tvTab4;
    this.tvUserName = tvUserName;
  }

  public final TextView btnChangePassword;

  public final TextView btnContactUS;

  public final TextView btnInternetSpeed;

  public final TextView btnLocation;

  public final TextView btnLogout;

  public final TextView btnPersonalInfo;

  public final TextView btnShareApp;

  public final TextView btnStudentArchivesn;

  public final TextView btnStudentParentalWatch;

  public final TextView btnStudentPlanAndPricing;

  public final TextView btnStudentQuranRevision;

  public final TextView btnSubscription;

  public final LinearLayout btnTab1;

  public final RelativeLayout btnTab2;

  public final LinearLayout btnTab3;

  public final LinearLayout btnTab4;

  public final TextView btnTimeLogs;

  public final TextView btnTutorClassDemo;

  public final TextView btnTutorDraft;

  public final TextView btnTutorEditProfile;

  public final TextView btnTutorSchedule;

  public final TextView btnTutorTrainingArea;

  public final FrameLayout containerMain;

  public final DrawerLayout drawerLayout;

  public final FrameLayout drawerLeft;

  public final ImageView imgProfile;

  public final LinearLayout layLeftMenu;

  public final MaterialSearchView searchView;

  public final View toolbar;

  public final FrameLayout toolbarContainer;

  public final TextView tvCount;

  public final TextView tvTab1;

  public final TextView tvTab2;

  public final TextView tvTab3;

  public final TextView tvTab4;

  public final TextView tvUserName;

  @NonNull
  public static ActivityTutorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params; attachToRoot true also adds the inflated view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTutorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTutorHomeBinding>inflateInternal(inflater, R.layout.activity_tutor_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTutorHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTutorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller places the returned root.
    return ViewDataBinding.<ActivityTutorHomeBinding>inflateInternal(inflater, R.layout.activity_tutor_home, null, false, component);
  }

  public static ActivityTutorHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTutorHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only when view is the root of activity_tutor_home; the layout id chooses the
    // binding class.
    return (ActivityTutorHomeBinding)bind(component, view, R.layout.activity_tutor_home);
  }
}
