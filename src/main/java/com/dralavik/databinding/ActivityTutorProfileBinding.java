/*
 * Gives typed access to the many views of the activity_tutor_profile layout: text fields, image
 * and text buttons, three cards, four score rows with marks, four lists with expand or collapse
 * toggles, audio controls, and an expandable about text. Static factories either inflate the
 * layout or wrap a view already inflated from it. Overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the overload that takes one, so
 * inflateInternal or the inherited bind always receives R.layout.activity_tutor_profile. The
 * fields are final and set once through the protected constructor, whose long parameter list fixes
 * the order in which a subclass must supply every located view.
 */
package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import at.blogc.android.views.ExpandableTextView;

import com.dralavik.R;

@SuppressWarnings("unchecked")
public abstract class ActivityTutorProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAboutViewMore;

  @NonNull
  public final TextView btnExpandCollapseCertification;

  @NonNull
  public final TextView btnExpandCollapseFeedback;

  @NonNull
  public final TextView btnExpandCollapseHistory;

  @NonNull
  public final TextView btnExpandCollapseIjazahs;

  @NonNull
  public final TextView btnInviteToTeach;

  /**
   * An ImageView, unlike btnInviteToTeach, which is a TextView, so the two need different
   * listeners or setters if their content changes.
   */
  @NonNull
  public final ImageView btnInviteToTeachTop;

  @NonNull
  public final ImageView btnMessage;

  @NonNull
  public final ImageView btnPlayPause;

  /**
   * A FrameLayout rather than a button, so taps are handled by setting a click listener on the
   * container itself.
   */
  @NonNull
  public final FrameLayout btnPlayvideo;

  @NonNull
  public final CardView cardAudio;

  @NonNull
  public final CardView cardReviewer;

  @NonNull
  public final CardView cardVideo;

  @NonNull
  public final TextView customFontTextView2;

  @NonNull
  public final ImageView imgShield;

  @NonNull
  public final ImageView imgUser;

  /**
   * Each of these four LinearLayouts groups one score row, and its marks appear in the matching
   * tvMarks text view declared further down.
   */
  @NonNull
  public final LinearLayout layoutArabic;

  @NonNull
  public final LinearLayout layoutHifz;

  @NonNull
  public final LinearLayout layoutRecitation;

  @NonNull
  public final LinearLayout layoutTajweed;

  /**
   * A ProgressBar and, further down, a SeekBar, both typed here so callers can set progress and
   * max without casting.
   */
  @NonNull
  public final ProgressBar progressAudio;

  /**
   * Each of the four lists pairs with a btnExpandCollapse text view of the same suffix, such as
   * recyclerViewFeedback with btnExpandCollapseFeedback.
   */
  @NonNull
  public final RecyclerView recyclerViewCertification;

  @NonNull
  public final RecyclerView recyclerViewFeedback;

  @NonNull
  public final RecyclerView recyclerViewHistory;

  @NonNull
  public final RecyclerView recyclerViewIjazahs;

  @NonNull
  public final TextView reviewerComment;

  @NonNull
  public final ImageView reviewerImage;

  @NonNull
  public final TextView reviewerName;

  /**
   * A RatingBar, so its value is a float number of stars read and written with getRating and
   * setRating.
   */
  @NonNull
  public final RatingBar reviewerRatting;

  @NonNull
  public final TextView reviewerSkills;

  @NonNull
  public final SeekBar seekBarRecitationProgress;

  @NonNull
  public final TextView title;

  /**
   * Held only as a plain View, so toolbar-specific calls need a cast.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tv1;

  /**
   * Typed as the at.blogc ExpandableTextView, so its expand and collapse methods are available
   * directly; the layout view must be that class.
   */
  @NonNull
  public final ExpandableTextView tvAbout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCurrentProgressTime;

  @NonNull
  public final TextView tvLanguages;

  @NonNull
  public final TextView tvMarksArabic;

  @NonNull
  public final TextView tvMarksHifz;

  @NonNull
  public final TextView tvMarksRecitation;

  @NonNull
  public final TextView tvMarksTajweed;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOtherDetails;

  @NonNull
  public final TextView tvPerHourRate;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvSessions;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Protected, so only a subclass can create the binding. _localFieldCount goes to ViewDataBinding
   * as the number of observable fields to track. The remaining arguments are assigned one-to-one
   * to the same-named fields, so swapping two views of the same type would still compile but would
   * point fields at the wrong widgets.
   */
  protected ActivityTutorProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAboutViewMore, TextView btnExpandCollapseCertification,
      TextView btnExpandCollapseFeedback, TextView btnExpandCollapseHistory,
      TextView btnExpandCollapseIjazahs, TextView btnInviteToTeach, ImageView btnInviteToTeachTop,
      ImageView btnMessage, ImageView btnPlayPause, FrameLayout btnPlayvideo, CardView cardAudio,
      CardView cardReviewer, CardView cardVideo, TextView customFontTextView2, ImageView imgShield,
      ImageView imgUser, LinearLayout layoutArabic, LinearLayout layoutHifz,
      LinearLayout layoutRecitation, LinearLayout layoutTajweed, ProgressBar progressAudio,
      RecyclerView recyclerViewCertification, RecyclerView recyclerViewFeedback,
      RecyclerView recyclerViewHistory, RecyclerView recyclerViewIjazahs, TextView reviewerComment,
      ImageView reviewerImage, TextView reviewerName, RatingBar reviewerRatting,
      TextView reviewerSkills, SeekBar seekBarRecitationProgress, TextView title, View toolbar,
      TextView tv1, ExpandableTextView tvAbout, TextView tvAddress, TextView tvCurrentProgressTime,
      TextView tvLanguages, TextView tvMarksArabic, TextView tvMarksHifz,
      TextView tvMarksRecitation, TextView tvMarksTajweed, TextView tvName, TextView tvOtherDetails,
      TextView tvPerHourRate, TextView tvRating, TextView tvSessions, TextView tvTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAboutViewMore = btnAboutViewMore;
    this.btnExpandCollapseCertification = btnExpandCollapseCertification;
    this.btnExpandCollapseFeedback = btnExpandCollapseFeedback;
    this.btnExpandCollapseHistory = btnExpandCollapseHistory;
    this.btnExpandCollapseIjazahs = btnExpandCollapseIjazahs;
    this.btnInviteToTeach = btnInviteToTeach;
    this.btnInviteToTeachTop = btnInviteToTeachTop;
    this.btnMessage = btnMessage;
    this.btnPlayPause = btnPlayPause;
    this.btnPlayvideo = btnPlayvideo;
    this.cardAudio = cardAudio;
    this.cardReviewer = cardReviewer;
    this.cardVideo = cardVideo;
    this.customFontTextView2 = customFontTextView2;
    this.imgShield = imgShield;
    this.imgUser = imgUser;
    this.layoutArabic = layoutArabic;
    this.layoutHifz = layoutHifz;
    this.layoutRecitation = layoutRecitation;
    this.layoutTajweed = layoutTajweed;
    this.progressAudio = progressAudio;
    this.recyclerViewCertification = recyclerViewCertification;
    this.recyclerViewFeedback = recyclerViewFeedback;
    this.recyclerViewHistory = recyclerViewHistory;
    this.recyclerViewIjazahs = recyclerViewIjazahs;
    this.reviewerComment = reviewerComment;
    this.reviewerImage = reviewerImage;
    this.reviewerName = reviewerName;
    this.reviewerRatting = reviewerRatting;
    this.reviewerSkills = reviewerSkills;
    this.seekBarRecitationProgress = seekBarRecitationProgress;
    this.title = title;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tvAbout = tvAbout;
    this.tvAddress = tvAddress;
    this.tvCurrentProgressTime = tvCurrentProgressTime;
    this.tvLanguages = tvLanguages;
    this.tvMarksArabic = tvMarksArabic;
    this.tvMarksHifz = tvMarksHifz;
    this.tvMarksRecitation = tvMarksRecitation;
    this.tvMarksTajweed = tvMarksTajweed;
    this.tvName = tvName;
    this.tvOtherDetails = tvOtherDetails;
    this.tvPerHourRate = tvPerHourRate;
    this.tvRating = tvRating;
    this.tvSessions = tvSessions;
    this.tvTotalTime = tvTotalTime;
  }

  public static ActivityTutorProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component comes from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTutorProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; the caller places getRoot() itself, and the XML
    // root's layout params are not resolved against a container.
    return ViewDataBinding.<ActivityTutorProfileBinding>inflateInternal(inflater, R.layout.activity_tutor_profile, null, false, component);
  }

  public static ActivityTutorProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTutorProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the tree is added to root; with false, root only
    // supplies layout params.
    return ViewDataBinding.<ActivityTutorProfileBinding>inflateInternal(inflater, R.layout.activity_tutor_profile, root, attachToRoot, component);
  }

  public static ActivityTutorProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTutorProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_tutor_profile, so the inherited
    // bind returns a binding for that layout.
    return (ActivityTutorProfileBinding)bind(component, view, R.layout.activity_tutor_profile);
  }
}
