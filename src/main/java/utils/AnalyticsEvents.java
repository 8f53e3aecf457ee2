/*
 * Sends user properties and named events to Firebase Analytics for an activity. Callers get the
 * one lazily created object through getInstance, call setUserData after authentication and
 * clearUserData on logout. Each log method builds a Bundle under the private key strings and logs
 * it under one fixed event name. The getAuthenticationEventBundleProperties overloads only build a
 * Bundle, which a caller can pass to logSignUpEvent or logSignInEvent.
 */
package utils;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsEvents
{
    /**
     * Key names used both as user property names in setUserData and as Bundle parameter keys, so a
     * property and an event parameter with the same meaning share one name.
     */
    private String USER_TYPE="user_type";
    private String USER_COUNTRY="user_country";

    private String USER_ID="user_id";

    private String USER_EMAIL="user_email";

    private String USER_GENDER="user_gender";

    private String TEXT="search_query";

    private String MESSAGE="message";

    private String RECIPIENT_ID="recipient_id";

    private String CHANNEL="channel";

    private String PACKAGE_ID="package_id";

    private String AMOUNT="amount";

    private String IS_DEMO="is_demo";

    private String ERROR_CODE="error_code";

    private String INVITE_CALL_TIME="call_time";

    private String INVITE_CALL_TO="sent_to";

    private String INVITE_SKILLS="skills";


    /**
     * Event names passed to logEvent; each log method sends exactly one of these.
     */
    private String SIGN_UP="Sign_Up";
    private String SIGN_IN="Sign_In";

    private String INVITATION_SENT="Invitation_Sent";
    private String LOG_OUT="Logout";

    private String SEARCH_CAP="Search";

    private String MESSAGE_SENT="Message_Sent";

    private String INITIATE_CLASSROOM="Initiate_Classroom_Session";

    private String ERROR_INITIATE_CLASSROOM="Error_In_Classroom_Session";

    private String START_PURCHASE_PACKAGER="Start_Purchase_Package";

    private String INSTANT_NOTIFICATION="Instant_Notification_Student_List";

    /**
     * Created on the first getInstance call and kept for the process; the private constructor
     * leaves getInstance as the only way to get an object.
     */
    private static AnalyticsEvents instance;

    private AnalyticsEvents() { }

    public void setUserData(AppCompatActivity activity,String userId, String userEmail,String gender,
                            String userType,String country)
    {
        // The user id is set both as Firebase's user id and as a user_id property; the gender,
        // type and country properties use literal names equal to the USER_GENDER, USER_TYPE and
        // USER_COUNTRY fields.
        FirebaseAnalytics.getInstance(activity).setUserId(userId);
        FirebaseAnalytics.getInstance(activity).setUserProperty(USER_ID, userId);
        FirebaseAnalytics.getInstance(activity).setUserProperty(USER_EMAIL, userEmail);
        FirebaseAnalytics.getInstance(activity).setUserProperty("user_gender",gender);
        FirebaseAnalytics.getInstance(activity).setUserProperty("user_type",userType);
        FirebaseAnalytics.getInstance(activity).setUserProperty("user_country",country);
    }

    public void clearUserData(AppCompatActivity activity)
    {
        // Each value is overwritten with the string "none" rather than removed, so later events
        // report "none" instead of the previous user's data.
        FirebaseAnalytics.getInstance(activity).setUserId("none");
        FirebaseAnalytics.getInstance(activity).setUserProperty(USER_ID, "none");
        FirebaseAnalytics.getInstance(activity).setUserProperty(USER_EMAIL, "none");
        FirebaseAnalytics.getInstance(activity).setUserProperty("user_gender", "none");
        FirebaseAnalytics.getInstance(activity).setUserProperty("user_type", "none");
        FirebaseAnalytics.getInstance(activity).setUserProperty("user_country", "none");
    }
    public void logSignUpEvent(AppCompatActivity activity,Bundle bundle)
    {
        // The Bundle is sent as given, such as one built by
        // getAuthenticationEventBundleProperties.
        FirebaseAnalytics.getInstance(activity).logEvent(SIGN_UP,bundle);
    }

    public void logSignInEvent(AppCompatActivity activity,Bundle bundle)
    {
        FirebaseAnalytics.getInstance(activity).logEvent(SIGN_IN,bundle);
    }

    public void logEventForLogout(AppCompatActivity activity,String userId, String userEmail)
    {
        Bundle bundle = new Bundle();
        bundle.putString(USER_ID, userId);
        bundle.putString(USER_EMAIL, userEmail);
        FirebaseAnalytics.getInstance(activity).logEvent(LOG_OUT, bundle);
    }

    public void logSearchEvent(AppCompatActivity activity,String searchText)
    {
        Bundle bundle=new Bundle();
        bundle.putString(TEXT,searchText);
        FirebaseAnalytics.getInstance(activity).logEvent(SEARCH_CAP,bundle);
    }

    public void logInstantNotificationStudentListViewEvent(AppCompatActivity activity)
    {
        // An empty Bundle is passed, so this event carries no parameters.
        FirebaseAnalytics.getInstance(activity).logEvent(INSTANT_NOTIFICATION,new Bundle());
    }

    public void logMessageSentEvent(AppCompatActivity activity,String messageText,String recipientId,String channelId)
    {
        Bundle bundle=new Bundle();
        bundle.putString(MESSAGE,messageText);
        bundle.putString(RECIPIENT_ID,recipientId);
        bundle.putString(CHANNEL,channelId);
        FirebaseAnalytics.getInstance(activity).logEvent(MESSAGE_SENT,bundle);
    }

    public void logInvitationSentEvent(AppCompatActivity activity,String callTime,String skills,String sentTo)
    {
        Bundle bundle=new Bundle();
        bundle.putString(INVITE_CALL_TIME,callTime);
        bundle.putString(INVITE_SKILLS,skills);
        bundle.putString(INVITE_CALL_TO,sentTo);
        FirebaseAnalytics.getInstance(activity).logEvent(INVITATION_SENT,bundle);
    }

    public void logStartPurchaseEvent(AppCompatActivity activity,String packageId,String amount)
    {
        Bundle bundle=new Bundle();
        bundle.putString(PACKAGE_ID,packageId);
        bundle.putString(AMOUNT,amount);
        FirebaseAnalytics.getInstance(activity).logEvent(START_PURCHASE_PACKAGER,bundle);
    }

    /**
     * Logs the same Start_Purchase_Package event as logStartPurchaseEvent, but with a fixed
     * package id and amount instead of caller values.
     */
    public void logStartPurchaseTutor(AppCompatActivity activity)
    {
        Bundle bundle=new Bundle();
        bundle.putString(PACKAGE_ID,"24");
        bundle.putString(AMOUNT,"14.99");
        FirebaseAnalytics.getInstance(activity).logEvent(START_PURCHASE_PACKAGER,bundle);
    }


    public void logInitiateClassRoomEvent(AppCompatActivity activity,boolean isDemo)
    {
        Bundle bundle=new Bundle();
        // Stored as a boolean rather than a string, unlike most parameters here; the error code
        // below is likewise stored as an int.
        bundle.putBoolean(IS_DEMO,isDemo);
        FirebaseAnalytics.getInstance(activity).logEvent(INITIATE_CLASSROOM,bundle);
    }

    public void logErrorInClassRoomEvent(AppCompatActivity activity,int errorCode)
    {
        Bundle bundle=new Bundle();
        bundle.putInt(ERROR_CODE,errorCode);
        FirebaseAnalytics.getInstance(activity).logEvent(ERROR_INITIATE_CLASSROOM,bundle);
    }

    public Bundle getAuthenticationEventBundleProperties(String userId, String userEmail, String gender,
                                                         String userType,String country)
    {
        Bundle bundle=new Bundle();
        bundle.putString(USER_ID,userId);
        bundle.putString(USER_TYPE,userType);
        bundle.putString(USER_EMAIL,userEmail);
        bundle.putString(USER_GENDER,gender);
        bundle.putString(USER_COUNTRY,country);
        return bundle;
    }

    /**
     * Same as the overload above but without the user_id key, for callers that have no user id.
     */
    public Bundle getAuthenticationEventBundleProperties(String userEmail, String gender,
                                                         String userType,String country)
    {
        Bundle bundle=new Bundle();
        bundle.putString(USER_TYPE,userType);
        bundle.putString(USER_EMAIL,userEmail);
        bundle.putString(USER_GENDER,gender);
        bundle.putString(USER_COUNTRY,country);
        return bundle;
    }

    public static AnalyticsEvents getInstance() {
        if(instance==null)
        {
            instance=new AnalyticsEvents();
        }
        return instance;
    }
}
