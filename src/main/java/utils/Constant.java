/*
 * Holds app-wide constants: preference and broadcast key names, asset font paths, date and time
 * patterns, status codes, and one mutable shared Bitmap.
 */
package utils;

import android.graphics.Bitmap;

public class Constant
{

    /**
     * Android keys a notification channel's user settings by this id, so changing it creates a new
     * channel.
     */
    public static final String CHANNEL_ID = "dralavik_notification_channel_id";
    public static final String BROADCASTER_USER_STATUS="broadcaster_user_status";
    public static final String BROADCASTER_CALL="broadcaster_call";

    public static final String BROADCASTER_USER_MESSAGE="broadcaster_user_message";

    public static final String APP_KEY_STRING="dralavik_app_key";

    public static final String APP_KEY_STRING_INTRO="dralavik_app_key_intro";

    public static final String APP_KEY_STRING_NOTIFICATION="dralavik_app_key_notification";

    public static final String CAN_SHOW_NOTIFICATION_KEY="can_show_notification";

    public static final String CAN_SET_NOTIFICATION_REMINDER_KEY="can_set_notification_reminder";

    public static final String CAN_SHOW_FIRST_NOTIFICATION="can_show_first_notification";

    public static String FONT_REGULAR="font/poppins_regular.ttf";

    public static String FONT_BOLD="font/poppins_bold.ttf";

    public static String FONT_MEDIUM="font/poppins_medium.ttf";

    public static String FONT_THIN="font/poppins_light.ttf";

    /**
     * The quoted 'T' below is a literal separator and SSS is milliseconds; in formateTimeToShow,
     * hh is a 12-hour hour followed by the a marker.
     */
    public static String formateDateServer="yyyy-MM-dd";

    public static String formateDateServerLong="yyyy-MM-dd'T'HH:mm:ss.SSS";

    public static String formateDateToShow="dd-MM-yyyy";

    public static String formateTimeToShow="hh:mm a";

    public static final int imageSize=500;

    /**
     * Static and mutable, so it is shared across the process and stays in memory until set back to
     * null.
     */
    public static Bitmap selectedBitmap=null;

    public static final int STATUS_ONLINE=1;

    public static final int STATUS_OFFLINE=2;

    public static final int STATUS_BUSSY=3;



    /**
     * These reuse the numbers 1 to 3 of the user status codes above, so a number's meaning depends
     * on which set it is compared with.
     */
    public static final int STATUS_INVITATION_ACCEPT=1;

    public static final int STATUS_INVITATION_REJECT=2;

    public static final int STATUS_INVITATION_CREATE=3;

    public static final int STATUS_INVITATION_CANCEL=4;

    public static final int STATUS_CLOSE_JOB_OR_SESSION=5;


}
