/*
 * Turns an inflated layout's root view into the typed binding object built for that layout, and
 * answers the reverse question of which layout resource a root-view tag string belongs to. A
 * layout resource id is first translated through a sparse table into a dense local number from 1
 * to 111, with 0 meaning the layout is not listed here. That number picks a switch branch, which
 * checks the root view's tag and constructs the matching binding. getLayoutId runs the opposite
 * path, from tag string to resource id, through a hash table in a nested class. All tables are
 * filled in static initializers, and the constants, the sparse table, the switch and the tag table
 * must stay in step with one another.
 */
package com.dralavik;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dralavik.databinding.Activity2checkoutPaymentProcessBindingImpl;
import com.dralavik.databinding.ActivityBookAlessonBindingImpl;
import com.dralavik.databinding.ActivityChangePasswordBindingImpl;
import com.dralavik.databinding.ActivityChattingBindingImpl;
import com.dralavik.databinding.ActivityClassroomBindingImpl;
import com.dralavik.databinding.ActivityContactUsBindingImpl;
import com.dralavik.databinding.ActivityDoCallBindingImpl;
import com.dralavik.databinding.ActivityFilterBindingImpl;
import com.dralavik.databinding.ActivityForgotPasswordBindingImpl;
import com.dralavik.databinding.ActivityInstantNotificationStudentsBindingImpl;
import com.dralavik.databinding.ActivityIntroScreenBindingImpl;
import com.dralavik.databinding.ActivityLocationBindingImpl;
import com.dralavik.databinding.ActivityOneClickPlanDetailsBindingImpl;
import com.dralavik.databinding.ActivityPayProPaymentProcessBindingImpl;
import com.dralavik.databinding.ActivityPersonalInfoBindingImpl;
import com.dralavik.databinding.ActivitySignInBindingImpl;
import com.dralavik.databinding.ActivitySignUpFacebookBindingImpl;
import com.dralavik.databinding.ActivitySignUpStudentUpdatedBindingImpl;
import com.dralavik.databinding.ActivityStudentArchivesVideosBindingImpl;
import com.dralavik.databinding.ActivityStudentPapCreaditCardDetailsBindingImpl;
import com.dralavik.databinding.ActivityStudentPapFaqBindingImpl;
import com.dralavik.databinding.ActivityStudentPapWhyPurchaseBindingImpl;
import com.dralavik.databinding.ActivityStudentParentalWatchBindingImpl;
import com.dralavik.databinding.ActivityStudentPlanAndPricingBindingImpl;
import com.dralavik.databinding.ActivityStudentQuranForRevisionBindingImpl;
import com.dralavik.databinding.ActivityStudentSignUpBindingImpl;
import com.dralavik.databinding.ActivitySubscriptionDetailBindingImpl;
import com.dralavik.databinding.ActivityTrainingAreaBindingImpl;
import com.dralavik.databinding.ActivityTutorCertificationsBindingImpl;
import com.dralavik.databinding.ActivityTutorDraftBindingImpl;
import com.dralavik.databinding.ActivityTutorDraftDemoBindingImpl;
import com.dralavik.databinding.ActivityTutorEditProfileBindingImpl;
import com.dralavik.databinding.ActivityTutorHistoryBindingImpl;
import com.dralavik.databinding.ActivityTutorHomeBindingImpl;
import com.dralavik.databinding.ActivityTutorHoursBindingImpl;
import com.dralavik.databinding.ActivityTutorHoursDetailsBindingImpl;
import com.dralavik.databinding.ActivityTutorIjazahBindingImpl;
import com.dralavik.databinding.ActivityTutorProfileBindingImpl;
import com.dralavik.databinding.ActivityTutorScheduleBindingImpl;
import com.dralavik.databinding.ActivityTutorSignUpBindingImpl;
import com.dralavik.databinding.ActivityTutorTestSuccessBindingImpl;
import com.dralavik.databinding.ActivityWebsiteBindingImpl;
import com.dralavik.databinding.ActivityWelcomeBindingImpl;
import com.dralavik.databinding.AdpCertificationBindingImpl;
import com.dralavik.databinding.AdpCertificationCardBindingImpl;
import com.dralavik.databinding.AdpConversationBindingImpl;
import com.dralavik.databinding.AdpDraftStudentBindingImpl;
import com.dralavik.databinding.AdpFeedbackBindingImpl;
import com.dralavik.databinding.AdpHistoryBindingImpl;
import com.dralavik.databinding.AdpHistoryCardBindingImpl;
import com.dralavik.databinding.AdpIjazahBindingImpl;
import com.dralavik.databinding.AdpIjazahCardBindingImpl;
import com.dralavik.databinding.AdpLanguagesBindingImpl;
import com.dralavik.databinding.AdpLanguagesRightBindingImpl;
import com.dralavik.databinding.AdpListBindingImpl;
import com.dralavik.databinding.AdpMessageBindingImpl;
import com.dralavik.databinding.AdpMessagesBindingImpl;
import com.dralavik.databinding.AdpScheduleBindingImpl;
import com.dralavik.databinding.AdpSchedulesAvailableBindingImpl;
import com.dralavik.databinding.AdpStudentBindingImpl;
import com.dralavik.databinding.AdpStudentCurrentBindingImpl;
import com.dralavik.databinding.AdpStudentInvtationBindingImpl;
import com.dralavik.databinding.AdpTabsBindingImpl;
import com.dralavik.databinding.AdpTabsClassroomBindingImpl;
import com.dralavik.databinding.AdpTrainingAreaBindingImpl;
import com.dralavik.databinding.AdpTutorBindingImpl;
import com.dralavik.databinding.AdpTutorHiredBindingImpl;
import com.dralavik.databinding.AdpTutorHoursBindingImpl;
import com.dralavik.databinding.AdpTutorHoursDetailsBindingImpl;
import com.dralavik.databinding.AdpTutorInvitedBindingImpl;
import com.dralavik.databinding.AdpUploadFileBindingImpl;
import com.dralavik.databinding.AdpVideosBindingImpl;
import com.dralavik.databinding.DialogAddCertificationsBindingImpl;
import com.dralavik.databinding.DialogAddFileNameBindingImpl;
import com.dralavik.databinding.DialogAddHistoryBindingImpl;
import com.dralavik.databinding.DialogAddIjazahBindingImpl;
import com.dralavik.databinding.DialogAddScheduleBindingImpl;
import com.dralavik.databinding.DialogBoxViewBindingImpl;
import com.dralavik.databinding.DialogCardPaymentConfirmationsBindingImpl;
import com.dralavik.databinding.DialogConfirmationBindingImpl;
import com.dralavik.databinding.DialogConfirmationWithCancelBindingImpl;
import com.dralavik.databinding.DialogForGiveInformationBindingImpl;
import com.dralavik.databinding.DialogGetFeedbackBindingImpl;
import com.dralavik.databinding.DialogInviteTeacherBindingImpl;
import com.dralavik.databinding.DialogReportUserBindingImpl;
import com.dralavik.databinding.DialogSelectItemFromListBindingImpl;
import com.dralavik.databinding.DialogSelectLanguagesBindingImpl;
import com.dralavik.databinding.DialogSendHomeworkBindingImpl;
import com.dralavik.databinding.DialogShareAppBindingImpl;
import com.dralavik.databinding.DialogTestResultFailedBindingImpl;
import com.dralavik.databinding.DialogViewIjazahDocumentBindingImpl;
import com.dralavik.databinding.FragmentChattingBindingImpl;
import com.dralavik.databinding.FragmentClassroomHomeFileLoadBindingImpl;
import com.dralavik.databinding.FragmentClassroomHomeFileUploadsBindingImpl;
import com.dralavik.databinding.FragmentClassroomHomeQaidaBindingImpl;
import com.dralavik.databinding.FragmentClassroomHomeQuranBindingImpl;
import com.dralavik.databinding.FragmentClassroomHomeWhiteboardBindingImpl;
import com.dralavik.databinding.FragmentClassroomStudentCurrentBindingImpl;
import com.dralavik.databinding.FragmentClassroomStudentInvetationBindingImpl;
import com.dralavik.databinding.FragmentClassroomStudentRecommendedBindingImpl;
import com.dralavik.databinding.FragmentClassroomTutorHiredBindingImpl;
import com.dralavik.databinding.FragmentClassroomTutorInvitedBindingImpl;
import com.dralavik.databinding.FragmentClassroomTutorRecommendedBindingImpl;
import com.dralavik.databinding.FragmentHomeClassroomBindingImpl;
import com.dralavik.databinding.FragmentHomeMessagesBindingImpl;
import com.dralavik.databinding.FragmentHomeSearchBindingImpl;
import com.dralavik.databinding.FragmentQaidaPageBindingImpl;
import com.dralavik.databinding.FragmentScheduleBindingImpl;
import com.dralavik.databinding.FragmentStudentSignupPersonalBindingImpl;
import com.dralavik.databinding.FragmentStudentSignupPrefrencesBindingImpl;
import com.dralavik.databinding.FragmentStudentSignupTimezoneBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A DataBinderMapper for the layouts of this package; it holds no instance state, so every method
 * answers purely from the static tables and its arguments.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 111 without gaps, one per listed layout, grouped as
   * activity, adp, dialog and fragment layouts in that order. 0 is never used as a constant
   * because SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as "not my
   * layout". A new layout needs the next free number, 112, plus a matching put, a switch case and
   * a tag entry, or lookups for it will quietly fall through to null.
   */
  private static final int LAYOUT_ACTIVITY2CHECKOUTPAYMENTPROCESS = 1;

  private static final int LAYOUT_ACTIVITYBOOKALESSON = 2;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 3;

  private static final int LAYOUT_ACTIVITYCHATTING = 4;

  private static final int LAYOUT_ACTIVITYCLASSROOM = 5;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 6;

  private static final int LAYOUT_ACTIVITYDOCALL = 7;

  private static final int LAYOUT_ACTIVITYFILTER = 8;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 9;

  private static final int LAYOUT_ACTIVITYINSTANTNOTIFICATIONSTUDENTS = 10;

  private static final int LAYOUT_ACTIVITYINTROSCREEN = 11;

  private static final int LAYOUT_ACTIVITYLOCATION = 12;

  private static final int LAYOUT_ACTIVITYONECLICKPLANDETAILS = 13;

  private static final int LAYOUT_ACTIVITYPAYPROPAYMENTPROCESS = 14;

  private static final int LAYOUT_ACTIVITYPERSONALINFO = 15;

  private static final int LAYOUT_ACTIVITYSIGNIN = 16;

  private static final int LAYOUT_ACTIVITYSIGNUPFACEBOOK = 17;

  private static final int LAYOUT_ACTIVITYSIGNUPSTUDENTUPDATED = 18;

  private static final int LAYOUT_ACTIVITYSTUDENTARCHIVESVIDEOS = 19;

  private static final int LAYOUT_ACTIVITYSTUDENTPAPCREADITCARDDETAILS = 20;

  private static final int LAYOUT_ACTIVITYSTUDENTPAPFAQ = 21;

  private static final int LAYOUT_ACTIVITYSTUDENTPAPWHYPURCHASE = 22;

  private static final int LAYOUT_ACTIVITYSTUDENTPARENTALWATCH = 23;

  private static final int LAYOUT_ACTIVITYSTUDENTPLANANDPRICING = 24;

  private static final int LAYOUT_ACTIVITYSTUDENTQURANFORREVISION = 25;

  private static final int LAYOUT_ACTIVITYSTUDENTSIGNUP = 26;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTIONDETAIL = 27;

  private static final int LAYOUT_ACTIVITYTRAININGAREA = 28;

  private static final int LAYOUT_ACTIVITYTUTORCERTIFICATIONS = 29;

  private static final int LAYOUT_ACTIVITYTUTORDRAFT = 30;

  private static final int LAYOUT_ACTIVITYTUTORDRAFTDEMO = 31;

  private static final int LAYOUT_ACTIVITYTUTOREDITPROFILE = 32;

  private static final int LAYOUT_ACTIVITYTUTORHISTORY = 33;

  private static final int LAYOUT_ACTIVITYTUTORHOME = 34;

  private static final int LAYOUT_ACTIVITYTUTORHOURS = 35;

  private static final int LAYOUT_ACTIVITYTUTORHOURSDETAILS = 36;

  private static final int LAYOUT_ACTIVITYTUTORIJAZAH = 37;

  private static final int LAYOUT_ACTIVITYTUTORPROFILE = 38;

  private static final int LAYOUT_ACTIVITYTUTORSCHEDULE = 39;

  private static final int LAYOUT_ACTIVITYTUTORSIGNUP = 40;

  private static final int LAYOUT_ACTIVITYTUTORTESTSUCCESS = 41;

  private static final int LAYOUT_ACTIVITYWEBSITE = 42;

  private static final int LAYOUT_ACTIVITYWELCOME = 43;

  /**
   * The adp layouts take the contiguous block 44 to 72, directly after the last activity layout at
   * 43.
   */
  private static final int LAYOUT_ADPCERTIFICATION = 44;

  private static final int LAYOUT_ADPCERTIFICATIONCARD = 45;

  private static final int LAYOUT_ADPCONVERSATION = 46;

  private static final int LAYOUT_ADPDRAFTSTUDENT = 47;

  private static final int LAYOUT_ADPFEEDBACK = 48;

  private static final int LAYOUT_ADPHISTORY = 49;

  private static final int LAYOUT_ADPHISTORYCARD = 50;

  private static final int LAYOUT_ADPIJAZAH = 51;

  private static final int LAYOUT_ADPIJAZAHCARD = 52;

  private static final int LAYOUT_ADPLANGUAGES = 53;

  private static final int LAYOUT_ADPLANGUAGESRIGHT = 54;

  private static final int LAYOUT_ADPLIST = 55;

  private static final int LAYOUT_ADPMESSAGE = 56;

  private static final int LAYOUT_ADPMESSAGES = 57;

  private static final int LAYOUT_ADPSCHEDULE = 58;

  private static final int LAYOUT_ADPSCHEDULESAVAILABLE = 59;

  private static final int LAYOUT_ADPSTUDENT = 60;

  private static final int LAYOUT_ADPSTUDENTCURRENT = 61;

  private static final int LAYOUT_ADPSTUDENTINVTATION = 62;

  private static final int LAYOUT_ADPTABS = 63;

  private static final int LAYOUT_ADPTABSCLASSROOM = 64;

  private static final int LAYOUT_ADPTRAININGAREA = 65;

  private static final int LAYOUT_ADPTUTOR = 66;

  private static final int LAYOUT_ADPTUTORHIRED = 67;

  private static final int LAYOUT_ADPTUTORHOURS = 68;

  private static final int LAYOUT_ADPTUTORHOURSDETAILS = 69;

  private static final int LAYOUT_ADPTUTORINVITED = 70;

  private static final int LAYOUT_ADPUPLOADFILE = 71;

  private static final int LAYOUT_ADPVIDEOS = 72;

  /**
   * The dialog layouts take the block 73 to 91, following the last adp layout at 72.
   */
  private static final int LAYOUT_DIALOGADDCERTIFICATIONS = 73;

  private static final int LAYOUT_DIALOGADDFILENAME = 74;

  private static final int LAYOUT_DIALOGADDHISTORY = 75;

  private static final int LAYOUT_DIALOGADDIJAZAH = 76;

  private static final int LAYOUT_DIALOGADDSCHEDULE = 77;

  private static final int LAYOUT_DIALOGBOXVIEW = 78;

  private static final int LAYOUT_DIALOGCARDPAYMENTCONFIRMATIONS = 79;

  private static final int LAYOUT_DIALOGCONFIRMATION = 80;

  private static final int LAYOUT_DIALOGCONFIRMATIONWITHCANCEL = 81;

  private static final int LAYOUT_DIALOGFORGIVEINFORMATION = 82;

  private static final int LAYOUT_DIALOGGETFEEDBACK = 83;

  private static final int LAYOUT_DIALOGINVITETEACHER = 84;

  private static final int LAYOUT_DIALOGREPORTUSER = 85;

  private static final int LAYOUT_DIALOGSELECTITEMFROMLIST = 86;

  private static final int LAYOUT_DIALOGSELECTLANGUAGES = 87;

  private static final int LAYOUT_DIALOGSENDHOMEWORK = 88;

  private static final int LAYOUT_DIALOGSHAREAPP = 89;

  private static final int LAYOUT_DIALOGTESTRESULTFAILED = 90;

  private static final int LAYOUT_DIALOGVIEWIJAZAHDOCUMENT = 91;

  /**
   * The fragment layouts take the final block 92 to 111, so the highest constant equals the count
   * of listed layouts.
   */
  private static final int LAYOUT_FRAGMENTCHATTING = 92;

  private static final int LAYOUT_FRAGMENTCLASSROOMHOMEFILELOAD = 93;

  private static final int LAYOUT_FRAGMENTCLASSROOMHOMEFILEUPLOADS = 94;

  private static final int LAYOUT_FRAGMENTCLASSROOMHOMEQAIDA = 95;

  private static final int LAYOUT_FRAGMENTCLASSROOMHOMEQURAN = 96;

  private static final int LAYOUT_FRAGMENTCLASSROOMHOMEWHITEBOARD = 97;

  private static final int LAYOUT_FRAGMENTCLASSROOMSTUDENTCURRENT = 98;

  private static final int LAYOUT_FRAGMENTCLASSROOMSTUDENTINVETATION = 99;

  private static final int LAYOUT_FRAGMENTCLASSROOMSTUDENTRECOMMENDED = 100;

  private static final int LAYOUT_FRAGMENTCLASSROOMTUTORHIRED = 101;

  private static final int LAYOUT_FRAGMENTCLASSROOMTUTORINVITED = 102;

  private static final int LAYOUT_FRAGMENTCLASSROOMTUTORRECOMMENDED = 103;

  private static final int LAYOUT_FRAGMENTHOMECLASSROOM = 104;

  private static final int LAYOUT_FRAGMENTHOMEMESSAGES = 105;

  private static final int LAYOUT_FRAGMENTHOMESEARCH = 106;

  private static final int LAYOUT_FRAGMENTQAIDAPAGE = 107;

  private static final int LAYOUT_FRAGMENTSCHEDULE = 108;

  private static final int LAYOUT_FRAGMENTSTUDENTSIGNUPPERSONAL = 109;

  private static final int LAYOUT_FRAGMENTSTUDENTSIGNUPPREFRENCES = 110;

  /**
   * 111 is both the highest local number and the number of entries the lookup tables are sized
   * for; if a layout is added, the capacity hints below are the places that still say 111.
   */
  private static final int LAYOUT_FRAGMENTSTUDENTSIGNUPTIMEZONE = 111;

  /**
   * Keyed by R.layout resource id, valued by the local number above. SparseIntArray keeps keys
   * sorted and finds them by binary search, so lookups cost a logarithmic number of int
   * comparisons without boxing; the 111 passed here only sets the initial capacity, not a limit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(111);

  static {
    // Runs once, when the class is initialised, so the table is complete before any getDataBinder
    // call can read it. Because the LAYOUT_ constants are compile-time constants, their values are
    // fixed before this block runs and the order of the puts does not matter: SparseIntArray sorts
    // keys on insertion. Each resource id appears once; a second put with the same key would
    // overwrite the first value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_2checkout_payment_process, LAYOUT_ACTIVITY2CHECKOUTPAYMENTPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_book_alesson, LAYOUT_ACTIVITYBOOKALESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chatting, LAYOUT_ACTIVITYCHATTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classroom, LAYOUT_ACTIVITYCLASSROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_do_call, LAYOUT_ACTIVITYDOCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_instant_notification_students, LAYOUT_ACTIVITYINSTANTNOTIFICATIONSTUDENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro_screen, LAYOUT_ACTIVITYINTROSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location, LAYOUT_ACTIVITYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_one_click_plan_details, LAYOUT_ACTIVITYONECLICKPLANDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_pro_payment_process, LAYOUT_ACTIVITYPAYPROPAYMENTPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_info, LAYOUT_ACTIVITYPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_in, LAYOUT_ACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up_facebook, LAYOUT_ACTIVITYSIGNUPFACEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up_student_updated, LAYOUT_ACTIVITYSIGNUPSTUDENTUPDATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_archives_videos, LAYOUT_ACTIVITYSTUDENTARCHIVESVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_pap_creadit_card_details, LAYOUT_ACTIVITYSTUDENTPAPCREADITCARDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_pap_faq, LAYOUT_ACTIVITYSTUDENTPAPFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_pap_why_purchase, LAYOUT_ACTIVITYSTUDENTPAPWHYPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_parental_watch, LAYOUT_ACTIVITYSTUDENTPARENTALWATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_plan_and_pricing, LAYOUT_ACTIVITYSTUDENTPLANANDPRICING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_quran_for_revision, LAYOUT_ACTIVITYSTUDENTQURANFORREVISION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_sign_up, LAYOUT_ACTIVITYSTUDENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription_detail, LAYOUT_ACTIVITYSUBSCRIPTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_training_area, LAYOUT_ACTIVITYTRAININGAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutor_certifications, LAYOUT_ACTIVITYTUTORCERTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutor_draft, LAYOUT_ACTIVITYTUTORDRAFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutor_draft_demo, LAYOUT_ACTIVITYTUTORDRAFTDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutor_edit_profile, LAYOUT_ACTIVITYTUTOREDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutor_history, LAYOUT_ACTIVITYTUTORHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutor_home, LAYOUT_ACTIVITYTUTORHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutor_hours, LAYOUT_ACTIVITYTUTORHOURS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutor_hours_details, LAYOUT_ACTIVITYTUTORHOURSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutor_ijazah, LAYOUT_ACTIVITYTUTORIJAZAH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutor_profile, LAYOUT_ACTIVITYTUTORPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutor_schedule, LAYOUT_ACTIVITYTUTORSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutor_sign_up, LAYOUT_ACTIVITYTUTORSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutor_test_success, LAYOUT_ACTIVITYTUTORTESTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_website, LAYOUT_ACTIVITYWEBSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    // The adp resource ids are entered here, pairing each with a number in the 44 to 72 block; the
    // pairing must agree with the case labels in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adp_certification, LAYOUT_ADPCERTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adp_certification_card, LAYOUT_ADPCERTIFICATIONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adp_conversation, LAYOUT_ADPCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adp_draft_student, LAYOUT_ADPDRAFTSTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adp_feedback, LAYOUT_ADPFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adp_history, LAYOUT_ADPHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adp_history_card, LAYOUT_ADPHISTORYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adp_ijazah, LAYOUT_ADPIJAZAH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adp_ijazah_card, LAYOUT_ADPIJAZAHCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adp_languages, LAYOUT_ADPLANGUAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adp_languages_right, LAYOUT_ADPLANGUAGESRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adp_list, LAYOUT_ADPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adp_message, LAYOUT_ADPMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adp_messages, LAYOUT_ADPMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adp_schedule, LAYOUT_ADPSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adp_schedules_available, LAYOUT_ADPSCHEDULESAVAILABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adp_student, LAYOUT_ADPSTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adp_student_current, LAYOUT_ADPSTUDENTCURRENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adp_student_invtation, LAYOUT_ADPSTUDENTINVTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adp_tabs, LAYOUT_ADPTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adp_tabs_classroom, LAYOUT_ADPTABSCLASSROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adp_training_area, LAYOUT_ADPTRAININGAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adp_tutor, LAYOUT_ADPTUTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adp_tutor_hired, LAYOUT_ADPTUTORHIRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adp_tutor_hours, LAYOUT_ADPTUTORHOURS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adp_tutor_hours_details, LAYOUT_ADPTUTORHOURSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adp_tutor_invited, LAYOUT_ADPTUTORINVITED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adp_upload_file, LAYOUT_ADPUPLOADFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adp_videos, LAYOUT_ADPVIDEOS);
    // The dialog resource ids map onto 73 to 91; as for every entry, the value stored here is
    // exactly the case label getDataBinder will jump to.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_certifications, LAYOUT_DIALOGADDCERTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_file_name, LAYOUT_DIALOGADDFILENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_history, LAYOUT_DIALOGADDHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_ijazah, LAYOUT_DIALOGADDIJAZAH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_schedule, LAYOUT_DIALOGADDSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_box_view, LAYOUT_DIALOGBOXVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_card_payment_confirmations, LAYOUT_DIALOGCARDPAYMENTCONFIRMATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirmation, LAYOUT_DIALOGCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirmation_with_cancel, LAYOUT_DIALOGCONFIRMATIONWITHCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_for_give_information, LAYOUT_DIALOGFORGIVEINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_get_feedback, LAYOUT_DIALOGGETFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_teacher, LAYOUT_DIALOGINVITETEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_report_user, LAYOUT_DIALOGREPORTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_item_from_list, LAYOUT_DIALOGSELECTITEMFROMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_languages, LAYOUT_DIALOGSELECTLANGUAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_send_homework, LAYOUT_DIALOGSENDHOMEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_app, LAYOUT_DIALOGSHAREAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_test_result_failed, LAYOUT_DIALOGTESTRESULTFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_view_ijazah_document, LAYOUT_DIALOGVIEWIJAZAHDOCUMENT);
    // The fragment resource ids map onto 92 to 111.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chatting, LAYOUT_FRAGMENTCHATTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classroom_home_file_load, LAYOUT_FRAGMENTCLASSROOMHOMEFILELOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classroom_home_file_uploads, LAYOUT_FRAGMENTCLASSROOMHOMEFILEUPLOADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classroom_home_qaida, LAYOUT_FRAGMENTCLASSROOMHOMEQAIDA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classroom_home_quran, LAYOUT_FRAGMENTCLASSROOMHOMEQURAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classroom_home_whiteboard, LAYOUT_FRAGMENTCLASSROOMHOMEWHITEBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classroom_student_current, LAYOUT_FRAGMENTCLASSROOMSTUDENTCURRENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classroom_student_invetation, LAYOUT_FRAGMENTCLASSROOMSTUDENTINVETATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classroom_student_recommended, LAYOUT_FRAGMENTCLASSROOMSTUDENTRECOMMENDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classroom_tutor_hired, LAYOUT_FRAGMENTCLASSROOMTUTORHIRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classroom_tutor_invited, LAYOUT_FRAGMENTCLASSROOMTUTORINVITED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classroom_tutor_recommended, LAYOUT_FRAGMENTCLASSROOMTUTORRECOMMENDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_classroom, LAYOUT_FRAGMENTHOMECLASSROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_messages, LAYOUT_FRAGMENTHOMEMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_search, LAYOUT_FRAGMENTHOMESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qaida_page, LAYOUT_FRAGMENTQAIDAPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule, LAYOUT_FRAGMENTSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_student_signup_personal, LAYOUT_FRAGMENTSTUDENTSIGNUPPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_student_signup_prefrences, LAYOUT_FRAGMENTSTUDENTSIGNUPPREFRENCES);
    // The last put pairs the final fragment layout with 111, closing the table at the same count
    // the capacity hint assumed.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_student_signup_timezone, LAYOUT_FRAGMENTSTUDENTSIGNUPTIMEZONE);
  }

  /**
   * Builds the binding for one inflated root view. The resource id is translated to a local
   * number; if that number is positive, the root view's tag is checked against the single tag
   * string this layout's binding accepts, and a new binding instance is constructed with the
   * component and view passed straight through. Each call creates a fresh binding; nothing is
   * cached, so two calls on the same view yield two distinct objects.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the table reads back as 0, the default SparseIntArray.get returns, which
    // is why no constant uses 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts listed here go further; for any other id the method skips the tag check
    // entirely and returns null at the end, leaving that layout to another mapper.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be listed, so an unlisted layout never
      // touches the view. For a listed layout a null view throws NullPointerException here.
      final Object tag = view.getTag();
      // A listed layout's root view must carry a tag, because the tag is the only check that the
      // view really came from the layout the id names; without one, the method fails loudly
      // instead of building a binding over the wrong view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local number the lookup can return has a case below, and every case either returns a
      // binding or throws, so after a positive lookup control never falls out of the switch.
      switch(localizedLayoutId) {
        // Example: passing R.layout.activity_2checkout_payment_process makes the lookup return 1,
        // so control lands here; only the exact string layout/activity_2checkout_payment_process_0
        // as the root tag lets construction proceed.
        case  LAYOUT_ACTIVITY2CHECKOUTPAYMENTPROCESS: {
          if ("layout/activity_2checkout_payment_process_0".equals(tag)) {
            return new Activity2checkoutPaymentProcessBindingImpl(component, view);
          }
          // Reached when the tag is non-null but not the expected string; the message appends the
          // received tag through string concatenation, which calls its toString, so whatever
          // object was set as tag is shown.
          throw new IllegalArgumentException("The tag for activity_2checkout_payment_process is invalid. Received: " + tag);
        }
        // Example: R.layout.activity_book_alesson gives 2 and reaches this branch; a root tag of
        // layout/activity_book_alesson_0 yields a new ActivityBookAlessonBindingImpl, any other
        // tag throws IllegalArgumentException.
        case  LAYOUT_ACTIVITYBOOKALESSON: {
          if ("layout/activity_book_alesson_0".equals(tag)) {
            return new ActivityBookAlessonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_book_alesson is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATTING: {
          if ("layout/activity_chatting_0".equals(tag)) {
            return new ActivityChattingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chatting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSROOM: {
          if ("layout/activity_classroom_0".equals(tag)) {
            return new ActivityClassroomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_classroom is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTUS: {
          if ("layout/activity_contact_us_0".equals(tag)) {
            return new ActivityContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        // Example: R.layout.activity_do_call gives 7; if the root view were tagged
        // layout/activity_do_call_1, equals fails because only the _0 form is accepted, and the
        // IllegalArgumentException below names activity_do_call and shows the received tag.
        case  LAYOUT_ACTIVITYDOCALL: {
          if ("layout/activity_do_call_0".equals(tag)) {
            return new ActivityDoCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_do_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILTER: {
          if ("layout/activity_filter_0".equals(tag)) {
            return new ActivityFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSTANTNOTIFICATIONSTUDENTS: {
          if ("layout/activity_instant_notification_students_0".equals(tag)) {
            return new ActivityInstantNotificationStudentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_instant_notification_students is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTROSCREEN: {
          if ("layout/activity_intro_screen_0".equals(tag)) {
            return new ActivityIntroScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATION: {
          if ("layout/activity_location_0".equals(tag)) {
            return new ActivityLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONECLICKPLANDETAILS: {
          if ("layout/activity_one_click_plan_details_0".equals(tag)) {
            return new ActivityOneClickPlanDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_one_click_plan_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYPROPAYMENTPROCESS: {
          if ("layout/activity_pay_pro_payment_process_0".equals(tag)) {
            return new ActivityPayProPaymentProcessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_pro_payment_process is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALINFO: {
          if ("layout/activity_personal_info_0".equals(tag)) {
            return new ActivityPersonalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_info is invalid. Received: " + tag);
        }
        // For R.layout.activity_sign_in, 16, the component and view are handed to the binding
        // constructor exactly as received, with no checks on the component here.
        case  LAYOUT_ACTIVITYSIGNIN: {
          if ("layout/activity_sign_in_0".equals(tag)) {
            return new ActivitySignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUPFACEBOOK: {
          if ("layout/activity_sign_up_facebook_0".equals(tag)) {
            return new ActivitySignUpFacebookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up_facebook is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUPSTUDENTUPDATED: {
          if ("layout/activity_sign_up_student_updated_0".equals(tag)) {
            return new ActivitySignUpStudentUpdatedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up_student_updated is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDENTARCHIVESVIDEOS: {
          if ("layout/activity_student_archives_videos_0".equals(tag)) {
            return new ActivityStudentArchivesVideosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_archives_videos is invalid. Received: " + tag);
        }
        // Case order has no effect on which branch runs; the switch dispatches straight on the
        // value, here 20, that the lookup stored for this resource id.
        case  LAYOUT_ACTIVITYSTUDENTPAPCREADITCARDDETAILS: {
          if ("layout/activity_student_pap_creadit_card_details_0".equals(tag)) {
            return new ActivityStudentPapCreaditCardDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_pap_creadit_card_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDENTPAPFAQ: {
          if ("layout/activity_student_pap_faq_0".equals(tag)) {
            return new ActivityStudentPapFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_pap_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDENTPAPWHYPURCHASE: {
          if ("layout/activity_student_pap_why_purchase_0".equals(tag)) {
            return new ActivityStudentPapWhyPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_pap_why_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDENTPARENTALWATCH: {
          if ("layout/activity_student_parental_watch_0".equals(tag)) {
            return new ActivityStudentParentalWatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_parental_watch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDENTPLANANDPRICING: {
          if ("layout/activity_student_plan_and_pricing_0".equals(tag)) {
            return new ActivityStudentPlanAndPricingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_plan_and_pricing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDENTQURANFORREVISION: {
          if ("layout/activity_student_quran_for_revision_0".equals(tag)) {
            return new ActivityStudentQuranForRevisionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_quran_for_revision is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDENTSIGNUP: {
          if ("layout/activity_student_sign_up_0".equals(tag)) {
            return new ActivityStudentSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIPTIONDETAIL: {
          if ("layout/activity_subscription_detail_0".equals(tag)) {
            return new ActivitySubscriptionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscription_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAININGAREA: {
          if ("layout/activity_training_area_0".equals(tag)) {
            return new ActivityTrainingAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_training_area is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUTORCERTIFICATIONS: {
          if ("layout/activity_tutor_certifications_0".equals(tag)) {
            return new ActivityTutorCertificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutor_certifications is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUTORDRAFT: {
          if ("layout/activity_tutor_draft_0".equals(tag)) {
            return new ActivityTutorDraftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutor_draft is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUTORDRAFTDEMO: {
          if ("layout/activity_tutor_draft_demo_0".equals(tag)) {
            return new ActivityTutorDraftDemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutor_draft_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUTOREDITPROFILE: {
          if ("layout/activity_tutor_edit_profile_0".equals(tag)) {
            return new ActivityTutorEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutor_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUTORHISTORY: {
          if ("layout/activity_tutor_history_0".equals(tag)) {
            return new ActivityTutorHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutor_history is invalid. Received: " + tag);
        }
        // R.layout.activity_tutor_home maps to 34; calling getDataBinder twice for the same tagged
        // view builds two separate ActivityTutorHomeBindingImpl objects, since this method keeps
        // no reference to what it returns.
        case  LAYOUT_ACTIVITYTUTORHOME: {
          if ("layout/activity_tutor_home_0".equals(tag)) {
            return new ActivityTutorHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutor_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUTORHOURS: {
          if ("layout/activity_tutor_hours_0".equals(tag)) {
            return new ActivityTutorHoursBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutor_hours is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUTORHOURSDETAILS: {
          if ("layout/activity_tutor_hours_details_0".equals(tag)) {
            return new ActivityTutorHoursDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutor_hours_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUTORIJAZAH: {
          if ("layout/activity_tutor_ijazah_0".equals(tag)) {
            return new ActivityTutorIjazahBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutor_ijazah is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUTORPROFILE: {
          if ("layout/activity_tutor_profile_0".equals(tag)) {
            return new ActivityTutorProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutor_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUTORSCHEDULE: {
          if ("layout/activity_tutor_schedule_0".equals(tag)) {
            return new ActivityTutorScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutor_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUTORSIGNUP: {
          if ("layout/activity_tutor_sign_up_0".equals(tag)) {
            return new ActivityTutorSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutor_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUTORTESTSUCCESS: {
          if ("layout/activity_tutor_test_success_0".equals(tag)) {
            return new ActivityTutorTestSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutor_test_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBSITE: {
          if ("layout/activity_website_0".equals(tag)) {
            return new ActivityWebsiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_website is invalid. Received: " + tag);
        }
        // 43 is the last activity layout; the next constant, 44, starts the adp block.
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        // First branch of the adp block: R.layout.adp_certification gives 44. The
        // adp_certification and adp_certification_card layouts are distinct entries with distinct
        // tags, and one tag never satisfies the other branch.
        case  LAYOUT_ADPCERTIFICATION: {
          if ("layout/adp_certification_0".equals(tag)) {
            return new AdpCertificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adp_certification is invalid. Received: " + tag);
        }
        case  LAYOUT_ADPCERTIFICATIONCARD: {
          if ("layout/adp_certification_card_0".equals(tag)) {
            return new AdpCertificationCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adp_certification_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ADPCONVERSATION: {
          if ("layout/adp_conversation_0".equals(tag)) {
            return new AdpConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adp_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_ADPDRAFTSTUDENT: {
          if ("layout/adp_draft_student_0".equals(tag)) {
            return new AdpDraftStudentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adp_draft_student is invalid. Received: " + tag);
        }
        case  LAYOUT_ADPFEEDBACK: {
          if ("layout/adp_feedback_0".equals(tag)) {
            return new AdpFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adp_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ADPHISTORY: {
          if ("layout/adp_history_0".equals(tag)) {
            return new AdpHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adp_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ADPHISTORYCARD: {
          if ("layout/adp_history_card_0".equals(tag)) {
            return new AdpHistoryCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adp_history_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ADPIJAZAH: {
          if ("layout/adp_ijazah_0".equals(tag)) {
            return new AdpIjazahBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adp_ijazah is invalid. Received: " + tag);
        }
        case  LAYOUT_ADPIJAZAHCARD: {
          if ("layout/adp_ijazah_card_0".equals(tag)) {
            return new AdpIjazahCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adp_ijazah_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ADPLANGUAGES: {
          if ("layout/adp_languages_0".equals(tag)) {
            return new AdpLanguagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adp_languages is invalid. Received: " + tag);
        }
        case  LAYOUT_ADPLANGUAGESRIGHT: {
          if ("layout/adp_languages_right_0".equals(tag)) {
            return new AdpLanguagesRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adp_languages_right is invalid. Received: " + tag);
        }
        // R.layout.adp_list gives 55. The literal's equals is called with the tag, so a tag of any
        // non-String type simply compares unequal and leads to IllegalArgumentException, never a
        // ClassCastException.
        case  LAYOUT_ADPLIST: {
          if ("layout/adp_list_0".equals(tag)) {
            return new AdpListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adp_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADPMESSAGE: {
          if ("layout/adp_message_0".equals(tag)) {
            return new AdpMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adp_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ADPMESSAGES: {
          if ("layout/adp_messages_0".equals(tag)) {
            return new AdpMessagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adp_messages is invalid. Received: " + tag);
        }
        case  LAYOUT_ADPSCHEDULE: {
          if ("layout/adp_schedule_0".equals(tag)) {
            return new AdpScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adp_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_ADPSCHEDULESAVAILABLE: {
          if ("layout/adp_schedules_available_0".equals(tag)) {
            return new AdpSchedulesAvailableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adp_schedules_available is invalid. Received: " + tag);
        }
        case  LAYOUT_ADPSTUDENT: {
          if ("layout/adp_student_0".equals(tag)) {
            return new AdpStudentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adp_student is invalid. Received: " + tag);
        }
        case  LAYOUT_ADPSTUDENTCURRENT: {
          if ("layout/adp_student_current_0".equals(tag)) {
            return new AdpStudentCurrentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adp_student_current is invalid. Received: " + tag);
        }
        // R.layout.adp_student_invtation gives 62; the tag comparison is exact and case-sensitive,
        // so the string set on the root view must match this literal character for character,
        // spelling included.
        case  LAYOUT_ADPSTUDENTINVTATION: {
          if ("layout/adp_student_invtation_0".equals(tag)) {
            return new AdpStudentInvtationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adp_student_invtation is invalid. Received: " + tag);
        }
        case  LAYOUT_ADPTABS: {
          if ("layout/adp_tabs_0".equals(tag)) {
            return new AdpTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adp_tabs is invalid. Received: " + tag);
        }
        case  LAYOUT_ADPTABSCLASSROOM: {
          if ("layout/adp_tabs_classroom_0".equals(tag)) {
            return new AdpTabsClassroomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adp_tabs_classroom is invalid. Received: " + tag);
        }
        case  LAYOUT_ADPTRAININGAREA: {
          if ("layout/adp_training_area_0".equals(tag)) {
            return new AdpTrainingAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adp_training_area is invalid. Received: " + tag);
        }
        case  LAYOUT_ADPTUTOR: {
          if ("layout/adp_tutor_0".equals(tag)) {
            return new AdpTutorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adp_tutor is invalid. Received: " + tag);
        }
        case  LAYOUT_ADPTUTORHIRED: {
          if ("layout/adp_tutor_hired_0".equals(tag)) {
            return new AdpTutorHiredBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adp_tutor_hired is invalid. Received: " + tag);
        }
        case  LAYOUT_ADPTUTORHOURS: {
          if ("layout/adp_tutor_hours_0".equals(tag)) {
            return new AdpTutorHoursBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adp_tutor_hours is invalid. Received: " + tag);
        }
        case  LAYOUT_ADPTUTORHOURSDETAILS: {
          if ("layout/adp_tutor_hours_details_0".equals(tag)) {
            return new AdpTutorHoursDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adp_tutor_hours_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ADPTUTORINVITED: {
          if ("layout/adp_tutor_invited_0".equals(tag)) {
            return new AdpTutorInvitedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adp_tutor_invited is invalid. Received: " + tag);
        }
        case  LAYOUT_ADPUPLOADFILE: {
          if ("layout/adp_upload_file_0".equals(tag)) {
            return new AdpUploadFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adp_upload_file is invalid. Received: " + tag);
        }
        // 72 closes the adp block; the dialog block begins at 73.
        case  LAYOUT_ADPVIDEOS: {
          if ("layout/adp_videos_0".equals(tag)) {
            return new AdpVideosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adp_videos is invalid. Received: " + tag);
        }
        // First dialog branch, 73. Dialog roots follow the same rule as activity roots: one
        // accepted tag, a null tag throws RuntimeException, any other tag throws
        // IllegalArgumentException.
        case  LAYOUT_DIALOGADDCERTIFICATIONS: {
          if ("layout/dialog_add_certifications_0".equals(tag)) {
            return new DialogAddCertificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_certifications is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDFILENAME: {
          if ("layout/dialog_add_file_name_0".equals(tag)) {
            return new DialogAddFileNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_file_name is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDHISTORY: {
          if ("layout/dialog_add_history_0".equals(tag)) {
            return new DialogAddHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_history is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDIJAZAH: {
          if ("layout/dialog_add_ijazah_0".equals(tag)) {
            return new DialogAddIjazahBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_ijazah is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDSCHEDULE: {
          if ("layout/dialog_add_schedule_0".equals(tag)) {
            return new DialogAddScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOXVIEW: {
          if ("layout/dialog_box_view_0".equals(tag)) {
            return new DialogBoxViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_box_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCARDPAYMENTCONFIRMATIONS: {
          if ("layout/dialog_card_payment_confirmations_0".equals(tag)) {
            return new DialogCardPaymentConfirmationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_card_payment_confirmations is invalid. Received: " + tag);
        }
        // R.layout.dialog_confirmation gives 80. Because equals is a whole-string comparison, the
        // tag layout/dialog_confirmation_with_cancel_0 does not pass here; that layout has its own
        // id and reaches case 81 instead.
        case  LAYOUT_DIALOGCONFIRMATION: {
          if ("layout/dialog_confirmation_0".equals(tag)) {
            return new DialogConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMATIONWITHCANCEL: {
          if ("layout/dialog_confirmation_with_cancel_0".equals(tag)) {
            return new DialogConfirmationWithCancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirmation_with_cancel is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFORGIVEINFORMATION: {
          if ("layout/dialog_for_give_information_0".equals(tag)) {
            return new DialogForGiveInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_for_give_information is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGETFEEDBACK: {
          if ("layout/dialog_get_feedback_0".equals(tag)) {
            return new DialogGetFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_get_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINVITETEACHER: {
          if ("layout/dialog_invite_teacher_0".equals(tag)) {
            return new DialogInviteTeacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_invite_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPORTUSER: {
          if ("layout/dialog_report_user_0".equals(tag)) {
            return new DialogReportUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_report_user is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTITEMFROMLIST: {
          if ("layout/dialog_select_item_from_list_0".equals(tag)) {
            return new DialogSelectItemFromListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_item_from_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTLANGUAGES: {
          if ("layout/dialog_select_languages_0".equals(tag)) {
            return new DialogSelectLanguagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_languages is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSENDHOMEWORK: {
          if ("layout/dialog_send_homework_0".equals(tag)) {
            return new DialogSendHomeworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_send_homework is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHAREAPP: {
          if ("layout/dialog_share_app_0".equals(tag)) {
            return new DialogShareAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTESTRESULTFAILED: {
          if ("layout/dialog_test_result_failed_0".equals(tag)) {
            return new DialogTestResultFailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_test_result_failed is invalid. Received: " + tag);
        }
        // 91 is the last dialog layout; constants from 92 on belong to fragments.
        case  LAYOUT_DIALOGVIEWIJAZAHDOCUMENT: {
          if ("layout/dialog_view_ijazah_document_0".equals(tag)) {
            return new DialogViewIjazahDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_view_ijazah_document is invalid. Received: " + tag);
        }
        // First fragment branch, 92; fragment roots are handled in exactly the same way as the
        // other groups.
        case  LAYOUT_FRAGMENTCHATTING: {
          if ("layout/fragment_chatting_0".equals(tag)) {
            return new FragmentChattingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chatting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSROOMHOMEFILELOAD: {
          if ("layout/fragment_classroom_home_file_load_0".equals(tag)) {
            return new FragmentClassroomHomeFileLoadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classroom_home_file_load is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSROOMHOMEFILEUPLOADS: {
          if ("layout/fragment_classroom_home_file_uploads_0".equals(tag)) {
            return new FragmentClassroomHomeFileUploadsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classroom_home_file_uploads is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSROOMHOMEQAIDA: {
          if ("layout/fragment_classroom_home_qaida_0".equals(tag)) {
            return new FragmentClassroomHomeQaidaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classroom_home_qaida is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSROOMHOMEQURAN: {
          if ("layout/fragment_classroom_home_quran_0".equals(tag)) {
            return new FragmentClassroomHomeQuranBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classroom_home_quran is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSROOMHOMEWHITEBOARD: {
          if ("layout/fragment_classroom_home_whiteboard_0".equals(tag)) {
            return new FragmentClassroomHomeWhiteboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classroom_home_whiteboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSROOMSTUDENTCURRENT: {
          if ("layout/fragment_classroom_student_current_0".equals(tag)) {
            return new FragmentClassroomStudentCurrentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classroom_student_current is invalid. Received: " + tag);
        }
        // R.layout.fragment_classroom_student_invetation gives 99; as elsewhere, the root tag must
        // equal this literal exactly or the branch throws.
        case  LAYOUT_FRAGMENTCLASSROOMSTUDENTINVETATION: {
          if ("layout/fragment_classroom_student_invetation_0".equals(tag)) {
            return new FragmentClassroomStudentInvetationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classroom_student_invetation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSROOMSTUDENTRECOMMENDED: {
          if ("layout/fragment_classroom_student_recommended_0".equals(tag)) {
            return new FragmentClassroomStudentRecommendedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classroom_student_recommended is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSROOMTUTORHIRED: {
          if ("layout/fragment_classroom_tutor_hired_0".equals(tag)) {
            return new FragmentClassroomTutorHiredBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classroom_tutor_hired is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSROOMTUTORINVITED: {
          if ("layout/fragment_classroom_tutor_invited_0".equals(tag)) {
            return new FragmentClassroomTutorInvitedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classroom_tutor_invited is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSROOMTUTORRECOMMENDED: {
          if ("layout/fragment_classroom_tutor_recommended_0".equals(tag)) {
            return new FragmentClassroomTutorRecommendedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classroom_tutor_recommended is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECLASSROOM: {
          if ("layout/fragment_home_classroom_0".equals(tag)) {
            return new FragmentHomeClassroomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_classroom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEMESSAGES: {
          if ("layout/fragment_home_messages_0".equals(tag)) {
            return new FragmentHomeMessagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_messages is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMESEARCH: {
          if ("layout/fragment_home_search_0".equals(tag)) {
            return new FragmentHomeSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_search is invalid. Received: " + tag);
        }
        // R.layout.fragment_qaida_page gives 107, and a root tagged layout/fragment_qaida_page_0
        // becomes a new FragmentQaidaPageBindingImpl.
        case  LAYOUT_FRAGMENTQAIDAPAGE: {
          if ("layout/fragment_qaida_page_0".equals(tag)) {
            return new FragmentQaidaPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qaida_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULE: {
          if ("layout/fragment_schedule_0".equals(tag)) {
            return new FragmentScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTUDENTSIGNUPPERSONAL: {
          if ("layout/fragment_student_signup_personal_0".equals(tag)) {
            return new FragmentStudentSignupPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_student_signup_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTUDENTSIGNUPPREFRENCES: {
          if ("layout/fragment_student_signup_prefrences_0".equals(tag)) {
            return new FragmentStudentSignupPrefrencesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_student_signup_prefrences is invalid. Received: " + tag);
        }
        // The final case, 111, matches the highest constant and the last put, so the switch covers
        // the whole 1 to 111 range.
        case  LAYOUT_FRAGMENTSTUDENTSIGNUPTIMEZONE: {
          if ("layout/fragment_student_signup_timezone_0".equals(tag)) {
            return new FragmentStudentSignupTimezoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_student_signup_timezone is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, since every listed layout returns or throws inside
    // the switch; null tells the caller this mapper has no binding for the id.
    return null;
  }

  /**
   * Multi-root variant, taking several root views for one layout. A null or empty array returns
   * null, an unlisted id returns null, and a listed id requires views[0] to carry a tag. The
   * switch has no branches, so for a listed layout with a tagged first view the method still ends
   * by returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below; without it an empty array would throw
    // ArrayIndexOutOfBoundsException and a null array a NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id translation as the single-view form; 0 again means the layout is not
    // listed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other elements of the array are not read, and
      // a null first element throws NullPointerException here.
      final Object tag = views[0].getTag();
      // A listed layout with an untagged first view fails with RuntimeException, just as in the
      // single-view method.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout in this mapper has a case here, so every positive number skips past the switch
      // to the null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to the layout resource id, using the table in
   * InnerLayoutIdLookup. Null or unknown tags yield 0. Example: layout/activity_sign_in_0 returns
   * R.layout.activity_sign_in, while layout/activity_sign_in_1 returns 0 because only the _0
   * strings are keys.
   */
  @Override
  public int getLayoutId(String tag) {
    // Handled before the map is touched so a null tag answers 0 without a lookup.
    if (tag == null) {
      return 0;
    }
    // Referencing InnerLayoutIdLookup.sKeys here is what first initialises that nested class, so
    // its 111 entries are filled on the first getLayoutId call rather than when this mapper loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come first: the conditional expression unboxes tmpVal to int, which
    // would throw NullPointerException for a missing tag if the null case were not already
    // diverted to 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding-variable id into its name through InnerBrLookup. SparseArray.get returns
   * null for keys it lacks, and the table holds only key 0, so every other id yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // First access here triggers initialisation of InnerBrLookup, filling its one entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Supplies the other mappers to consult alongside this one: a list with a single, newly
   * constructed DataBinderMapperImpl from the data binding library's baseAdapters package. A new
   * list and a new mapper instance are created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because the library mapper shares the simple name DataBinderMapperImpl with
    // this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding-variable name table in its own static nested class, so it is built only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Sized for its one entry; keys are binding-variable ids, values their names.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only registered variable id and maps to the name _all; convertBrIdToString
      // returns this string for 0 and null otherwise.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-resource table in a static nested class so the 111 string keys are built only
   * when getLayoutId first needs them, not whenever this mapper is loaded.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the root-view tag strings, values the R.layout ids boxed as Integer; 111 is an
     * initial-capacity hint matching the number of listed layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(111);

    static {
      // Each key here must be the same string the corresponding switch case in getDataBinder
      // compares the tag against, and each value the same resource id paired with that layout in
      // INTERNAL_LAYOUT_ID_LOOKUP; a mismatch would make getLayoutId and getDataBinder disagree
      // about which layout a tagged view belongs to.
      sKeys.put("layout/activity_2checkout_payment_process_0", com.dralavik.R.layout.activity_2checkout_payment_process);
      sKeys.put("layout/activity_book_alesson_0", com.dralavik.R.layout.activity_book_alesson);
      sKeys.put("layout/activity_change_password_0", com.dralavik.R.layout.activity_change_password);
      sKeys.put("layout/activity_chatting_0", com.dralavik.R.layout.activity_chatting);
      sKeys.put("layout/activity_classroom_0", com.dralavik.R.layout.activity_classroom);
      sKeys.put("layout/activity_contact_us_0", com.dralavik.R.layout.activity_contact_us);
      sKeys.put("layout/activity_do_call_0", com.dralavik.R.layout.activity_do_call);
      sKeys.put("layout/activity_filter_0", com.dralavik.R.layout.activity_filter);
      sKeys.put("layout/activity_forgot_password_0", com.dralavik.R.layout.activity_forgot_password);
      sKeys.put("layout/activity_instant_notification_students_0", com.dralavik.R.layout.activity_instant_notification_students);
      sKeys.put("layout/activity_intro_screen_0", com.dralavik.R.layout.activity_intro_screen);
      sKeys.put("layout/activity_location_0", com.dralavik.R.layout.activity_location);
      sKeys.put("layout/activity_one_click_plan_details_0", com.dralavik.R.layout.activity_one_click_plan_details);
      sKeys.put("layout/activity_pay_pro_payment_process_0", com.dralavik.R.layout.activity_pay_pro_payment_process);
      sKeys.put("layout/activity_personal_info_0", com.dralavik.R.layout.activity_personal_info);
      sKeys.put("layout/activity_sign_in_0", com.dralavik.R.layout.activity_sign_in);
      sKeys.put("layout/activity_sign_up_facebook_0", com.dralavik.R.layout.activity_sign_up_facebook);
      sKeys.put("layout/activity_sign_up_student_updated_0", com.dralavik.R.layout.activity_sign_up_student_updated);
      sKeys.put("layout/activity_student_archives_videos_0", com.dralavik.R.layout.activity_student_archives_videos);
      sKeys.put("layout/activity_student_pap_creadit_card_details_0", com.dralavik.R.layout.activity_student_pap_creadit_card_details);
      sKeys.put("layout/activity_student_pap_faq_0", com.dralavik.R.layout.activity_student_pap_faq);
      sKeys.put("layout/activity_student_pap_why_purchase_0", com.dralavik.R.layout.activity_student_pap_why_purchase);
      sKeys.put("layout/activity_student_parental_watch_0", com.dralavik.R.layout.activity_student_parental_watch);
      sKeys.put("layout/activity_student_plan_and_pricing_0", com.dralavik.R.layout.activity_student_plan_and_pricing);
      sKeys.put("layout/activity_student_quran_for_revision_0", com.dralavik.R.layout.activity_student_quran_for_revision);
      sKeys.put("layout/activity_student_sign_up_0", com.dralavik.R.layout.activity_student_sign_up);
      sKeys.put("layout/activity_subscription_detail_0", com.dralavik.R.layout.activity_subscription_detail);
      sKeys.put("layout/activity_training_area_0", com.dralavik.R.layout.activity_training_area);
      sKeys.put("layout/activity_tutor_certifications_0", com.dralavik.R.layout.activity_tutor_certifications);
      sKeys.put("layout/activity_tutor_draft_0", com.dralavik.R.layout.activity_tutor_draft);
      sKeys.put("layout/activity_tutor_draft_demo_0", com.dralavik.R.layout.activity_tutor_draft_demo);
      sKeys.put("layout/activity_tutor_edit_profile_0", com.dralavik.R.layout.activity_tutor_edit_profile);
      sKeys.put("layout/activity_tutor_history_0", com.dralavik.R.layout.activity_tutor_history);
      sKeys.put("layout/activity_tutor_home_0", com.dralavik.R.layout.activity_tutor_home);
      sKeys.put("layout/activity_tutor_hours_0", com.dralavik.R.layout.activity_tutor_hours);
      sKeys.put("layout/activity_tutor_hours_details_0", com.dralavik.R.layout.activity_tutor_hours_details);
      sKeys.put("layout/activity_tutor_ijazah_0", com.dralavik.R.layout.activity_tutor_ijazah);
      sKeys.put("layout/activity_tutor_profile_0", com.dralavik.R.layout.activity_tutor_profile);
      sKeys.put("layout/activity_tutor_schedule_0", com.dralavik.R.layout.activity_tutor_schedule);
      sKeys.put("layout/activity_tutor_sign_up_0", com.dralavik.R.layout.activity_tutor_sign_up);
      sKeys.put("layout/activity_tutor_test_success_0", com.dralavik.R.layout.activity_tutor_test_success);
      sKeys.put("layout/activity_website_0", com.dralavik.R.layout.activity_website);
      sKeys.put("layout/activity_welcome_0", com.dralavik.R.layout.activity_welcome);
      // The adp tags, each ending in _0 like every key, map back to their adp resource ids.
      sKeys.put("layout/adp_certification_0", com.dralavik.R.layout.adp_certification);
      sKeys.put("layout/adp_certification_card_0", com.dralavik.R.layout.adp_certification_card);
      sKeys.put("layout/adp_conversation_0", com.dralavik.R.layout.adp_conversation);
      sKeys.put("layout/adp_draft_student_0", com.dralavik.R.layout.adp_draft_student);
      sKeys.put("layout/adp_feedback_0", com.dralavik.R.layout.adp_feedback);
      sKeys.put("layout/adp_history_0", com.dralavik.R.layout.adp_history);
      sKeys.put("layout/adp_history_card_0", com.dralavik.R.layout.adp_history_card);
      sKeys.put("layout/adp_ijazah_0", com.dralavik.R.layout.adp_ijazah);
      sKeys.put("layout/adp_ijazah_card_0", com.dralavik.R.layout.adp_ijazah_card);
      sKeys.put("layout/adp_languages_0", com.dralavik.R.layout.adp_languages);
      sKeys.put("layout/adp_languages_right_0", com.dralavik.R.layout.adp_languages_right);
      sKeys.put("layout/adp_list_0", com.dralavik.R.layout.adp_list);
      sKeys.put("layout/adp_message_0", com.dralavik.R.layout.adp_message);
      sKeys.put("layout/adp_messages_0", com.dralavik.R.layout.adp_messages);
      sKeys.put("layout/adp_schedule_0", com.dralavik.R.layout.adp_schedule);
      sKeys.put("layout/adp_schedules_available_0", com.dralavik.R.layout.adp_schedules_available);
      sKeys.put("layout/adp_student_0", com.dralavik.R.layout.adp_student);
      sKeys.put("layout/adp_student_current_0", com.dralavik.R.layout.adp_student_current);
      sKeys.put("layout/adp_student_invtation_0", com.dralavik.R.layout.adp_student_invtation);
      sKeys.put("layout/adp_tabs_0", com.dralavik.R.layout.adp_tabs);
      sKeys.put("layout/adp_tabs_classroom_0", com.dralavik.R.layout.adp_tabs_classroom);
      sKeys.put("layout/adp_training_area_0", com.dralavik.R.layout.adp_training_area);
      sKeys.put("layout/adp_tutor_0", com.dralavik.R.layout.adp_tutor);
      sKeys.put("layout/adp_tutor_hired_0", com.dralavik.R.layout.adp_tutor_hired);
      sKeys.put("layout/adp_tutor_hours_0", com.dralavik.R.layout.adp_tutor_hours);
      sKeys.put("layout/adp_tutor_hours_details_0", com.dralavik.R.layout.adp_tutor_hours_details);
      sKeys.put("layout/adp_tutor_invited_0", com.dralavik.R.layout.adp_tutor_invited);
      sKeys.put("layout/adp_upload_file_0", com.dralavik.R.layout.adp_upload_file);
      sKeys.put("layout/adp_videos_0", com.dralavik.R.layout.adp_videos);
      // The dialog tags map back to their dialog resource ids, mirroring the dialog block of the
      // switch.
      sKeys.put("layout/dialog_add_certifications_0", com.dralavik.R.layout.dialog_add_certifications);
      sKeys.put("layout/dialog_add_file_name_0", com.dralavik.R.layout.dialog_add_file_name);
      sKeys.put("layout/dialog_add_history_0", com.dralavik.R.layout.dialog_add_history);
      sKeys.put("layout/dialog_add_ijazah_0", com.dralavik.R.layout.dialog_add_ijazah);
      sKeys.put("layout/dialog_add_schedule_0", com.dralavik.R.layout.dialog_add_schedule);
      sKeys.put("layout/dialog_box_view_0", com.dralavik.R.layout.dialog_box_view);
      sKeys.put("layout/dialog_card_payment_confirmations_0", com.dralavik.R.layout.dialog_card_payment_confirmations);
      sKeys.put("layout/dialog_confirmation_0", com.dralavik.R.layout.dialog_confirmation);
      sKeys.put("layout/dialog_confirmation_with_cancel_0", com.dralavik.R.layout.dialog_confirmation_with_cancel);
      sKeys.put("layout/dialog_for_give_information_0", com.dralavik.R.layout.dialog_for_give_information);
      sKeys.put("layout/dialog_get_feedback_0", com.dralavik.R.layout.dialog_get_feedback);
      sKeys.put("layout/dialog_invite_teacher_0", com.dralavik.R.layout.dialog_invite_teacher);
      sKeys.put("layout/dialog_report_user_0", com.dralavik.R.layout.dialog_report_user);
      sKeys.put("layout/dialog_select_item_from_list_0", com.dralavik.R.layout.dialog_select_item_from_list);
      sKeys.put("layout/dialog_select_languages_0", com.dralavik.R.layout.dialog_select_languages);
      sKeys.put("layout/dialog_send_homework_0", com.dralavik.R.layout.dialog_send_homework);
      sKeys.put("layout/dialog_share_app_0", com.dralavik.R.layout.dialog_share_app);
      sKeys.put("layout/dialog_test_result_failed_0", com.dralavik.R.layout.dialog_test_result_failed);
      sKeys.put("layout/dialog_view_ijazah_document_0", com.dralavik.R.layout.dialog_view_ijazah_document);
      // The fragment tags map back to their fragment resource ids, mirroring the last block of the
      // switch.
      sKeys.put("layout/fragment_chatting_0", com.dralavik.R.layout.fragment_chatting);
      sKeys.put("layout/fragment_classroom_home_file_load_0", com.dralavik.R.layout.fragment_classroom_home_file_load);
      sKeys.put("layout/fragment_classroom_home_file_uploads_0", com.dralavik.R.layout.fragment_classroom_home_file_uploads);
      sKeys.put("layout/fragment_classroom_home_qaida_0", com.dralavik.R.layout.fragment_classroom_home_qaida);
      sKeys.put("layout/fragment_classroom_home_quran_0", com.dralavik.R.layout.fragment_classroom_home_quran);
      sKeys.put("layout/fragment_classroom_home_whiteboard_0", com.dralavik.R.layout.fragment_classroom_home_whiteboard);
      sKeys.put("layout/fragment_classroom_student_current_0", com.dralavik.R.layout.fragment_classroom_student_current);
      sKeys.put("layout/fragment_classroom_student_invetation_0", com.dralavik.R.layout.fragment_classroom_student_invetation);
      sKeys.put("layout/fragment_classroom_student_recommended_0", com.dralavik.R.layout.fragment_classroom_student_recommended);
      sKeys.put("layout/fragment_classroom_tutor_hired_0", com.dralavik.R.layout.fragment_classroom_tutor_hired);
      sKeys.put("layout/fragment_classroom_tutor_invited_0", com.dralavik.R.layout.fragment_classroom_tutor_invited);
      sKeys.put("layout/fragment_classroom_tutor_recommended_0", com.dralavik.R.layout.fragment_classroom_tutor_recommended);
      sKeys.put("layout/fragment_home_classroom_0", com.dralavik.R.layout.fragment_home_classroom);
      sKeys.put("layout/fragment_home_messages_0", com.dralavik.R.layout.fragment_home_messages);
      sKeys.put("layout/fragment_home_search_0", com.dralavik.R.layout.fragment_home_search);
      sKeys.put("layout/fragment_qaida_page_0", com.dralavik.R.layout.fragment_qaida_page);
      sKeys.put("layout/fragment_schedule_0", com.dralavik.R.layout.fragment_schedule);
      sKeys.put("layout/fragment_student_signup_personal_0", com.dralavik.R.layout.fragment_student_signup_personal);
      sKeys.put("layout/fragment_student_signup_prefrences_0", com.dralavik.R.layout.fragment_student_signup_prefrences);
      // Last of 111 entries, one per local layout number, so every tag getDataBinder accepts has a
      // reverse entry here.
      sKeys.put("layout/fragment_student_signup_timezone_0", com.dralavik.R.layout.fragment_student_signup_timezone);
    }
  }
}
