/*
 * Shows a splash layout, reads the stored app object from the default Realm and, two seconds
 * later, picks the next screen from it. When no app object exists, it first seeds Realm with a new
 * AppObj, twelve Plans rows and 114 Surah rows in one transaction, then takes the welcome path. A
 * logged-in user with a completed profile goes to ActivityHome, a logged-in user without one goes
 * to ActivitySignUpFacebook, and everyone else takes the welcome path. That path may schedule a
 * reminder alarm a day ahead and, on Android 13 and later, ask for notification permission before
 * opening ActivityWelcome.
 */
package com.dralavik.ui.activity;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.dralavik.R;

import io.realm.Realm;

import models.AppObj;
import models.Plans;
import models.Surah;

import services.ReminderReceiver;

import utils.Methods;

public class ActivitySplash extends AppCompatActivity {

    //region Variable Declaration
    ActivitySplash mContext;
    /**
     * Null when nothing is stored or when the lookup threw; either way the delayed runnable treats
     * the launch as a first run.
     */
    private AppObj appObj;
    /**
     * Opened in onCreate and kept open until onDestroy, because createAppObject writes through it
     * later, from inside the delayed runnable.
     */
    private Realm mRealm;
    /**
     * Held as a field only so onDestroy can cancel the pending routing runnable.
     */
    private Handler mHandler;
    //endregion

    //region onCreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        mContext = this;
        // The instance must exist before the lookup below, and it must stay open for the later
        // first-run writes.
        mRealm = Realm.getDefaultInstance();

        try {
            // A failed lookup is only logged, so appObj stays null and the code seeds the data
            // again; copyToRealmOrUpdate keeps that from adding duplicate rows.
            appObj = Methods.getAppObject(mRealm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //region Delayed Intent
        mHandler = new Handler();
        // Runs on the main thread 2000 ms after onCreate. It uses the appObj read at creation time
        // and does not query Realm again.
        mHandler.postDelayed(() -> {
            // First run: seed the database and intro flag before leaving, so the next launch finds
            // an AppObj and routes by login state instead.
            if (appObj == null) {
                createAppObject();
                openWelcomeScreen();
            } else {
                // Defaults to true when the key was never written. It is passed to ActivityHome as
                // the show_intro extra.
                boolean showIntro = getApplicationContext()
                        .getSharedPreferences("dralavik_app_key_intro", MODE_PRIVATE)
                        .getBoolean("show_intro", true);
                // A logged-in user goes to home only with a completed profile. Otherwise they are
                // sent to the Facebook sign-up screen, with the stored fromFacebook flag as an
                // extra.
                if (appObj.isLogin()) {
                    if (appObj.isProfileCompleted())
                        Methods.startActivityAsNewTask(mContext,
                                new Intent(new Intent(mContext, ActivityHome.class)
                                .putExtra("show_intro", showIntro)));
                    else
                        Methods.startActivityAsNewTask(mContext,
                                new Intent(new Intent(mContext, ActivitySignUpFacebook.class)
                                .putExtra("fromFacebook", appObj.isFromFacebook())));
                } else {
                    // A stored but logged-out AppObj follows the same welcome path as a first run,
                    // minus the seeding.
                    openWelcomeScreen();
                }
            }
        }, 2000);
        //endregion
    }
    //endregion

    //region onDestroy
    @Override
    protected void onDestroy() {
        // A null token removes every pending callback. If the user leaves during the two seconds,
        // no screen is started and the runnable never touches the Realm closed just below.
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
        // The isClosed check keeps a second close from being attempted on an already-closed
        // instance.
        if (mRealm != null && !mRealm.isClosed())
            mRealm.close();
        super.onDestroy();
    }
    //endregion

    //region Methods

    //region openWelcomeScreen
    private void openWelcomeScreen() {
        // Any exception here falls to the catch, which still opens ActivityWelcome, so the user
        // always leaves the splash screen.
        try {
            SharedPreferences sharedPreferences;

            // The notification flags live in their own preferences file, apart from the intro flag
            // file used in onCreate and createAppObject.
            sharedPreferences = getSharedPreferences("dralavik_app_key_notification", MODE_PRIVATE);
            // The key defaults to true, so a fresh install schedules the reminder. The same key is
            // passed to Methods.stopShowingNotification just before scheduling, so whether later
            // launches schedule again depends on what that helper stores.
            boolean setNotification = sharedPreferences.getBoolean("can_set_notification_reminder", true);
            if (setNotification) {
                Methods.stopShowingNotification(sharedPreferences, "can_set_notification_reminder");
                scheduleReminderNotification(this);
            }

            boolean showNotification;
            // Read from the same notification preferences file, also defaulting to true.
            showNotification = sharedPreferences.getBoolean("can_show_notification", true);

            String[] perms = {Manifest.permission.POST_NOTIFICATIONS};

            // The permission is requested only when all three hold: the show flag is set, the
            // permission is missing, and the API level is 33 or higher. Example: on an API 31
            // device the version check fails and ActivityWelcome opens at once. When the request
            // is made, navigation waits for onRequestPermissionsResult.
            if (showNotification && !Methods.hasPermissions(this, perms) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                ActivityCompat.requestPermissions(this, perms, 33);

            else {
                // None of the request conditions held, so no permission callback will come and the
                // welcome screen is started here.
                Methods.startActivityAsNewTask(mContext, ActivityWelcome.class);
            }
        } catch (Exception e) {
            Methods.startActivityAsNewTask(mContext, ActivityWelcome.class);
        }
    }
    //endregion

    //region scheduleReminderNotification
    private void scheduleReminderNotification(Context ctx) {
        // getSystemService can return null here, which is why the alarm is set only after the null
        // check below.
        AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(ctx, ReminderReceiver.class);
        // An explicit broadcast to ReminderReceiver with request code 0. A later call with the
        // same component and code matches the same PendingIntent.
        PendingIntent pi = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);


        // Elapsed realtime counts from boot, including deep sleep, so wall-clock or time-zone
        // changes do not move the alarm. INTERVAL_DAY is 86,400,000 ms, so the alarm is due one
        // day after this call.
        long alarmTime = SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_DAY;

        if (am != null) {
            // The wakeup type lets the alarm wake the device. Plain set() is inexact from API 19,
            // so the system may deliver it somewhat later than alarmTime.
            am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarmTime, pi);
        }
    }
    //endregion

    //region createAppObject
    private void createAppObject() {
        // A default-constructed AppObj. Its presence on the next launch is what takes the router
        // off the first-run branch.
        AppObj appObj = new AppObj();
        // The AppObj and all seed rows are written in one transaction, so they are committed
        // together.
        mRealm.beginTransaction();
        mRealm.copyToRealmOrUpdate(appObj);
        saveAllSurahAndItsDetails();
        mRealm.commitTransaction();

        SharedPreferences sharedPreferences = getApplicationContext()
                .getSharedPreferences("dralavik_app_key_intro", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Written explicitly on first run so ActivityHome later receives show_intro as true,
        // whatever the file held before.
        editor.putBoolean("show_intro", true);
        editor.apply();
    }
    //endregion

    //region saveAllSurahAndItsDetails
    private void saveAllSurahAndItsDetails() {
        // Twelve Plans rows with ids 9 to 20. copyToRealmOrUpdate replaces a row with the same
        // primary key, so reseeding overwrites these rows instead of adding new ones.
        mRealm.copyToRealmOrUpdate(new Plans(9, "Plan ", 5, 2, 8.99, 2));
        mRealm.copyToRealmOrUpdate(new Plans(10, "Plan ", 10, 2, 12.99, 3));
        mRealm.copyToRealmOrUpdate(new Plans(11, "Plan ", 15, 2, 15.99, 4));
        mRealm.copyToRealmOrUpdate(new Plans(12, "Plan ", 20, 2, 20.99, 5));
        mRealm.copyToRealmOrUpdate(new Plans(13, "Plan ", 25, 2, 25.99, 6));
        mRealm.copyToRealmOrUpdate(new Plans(14, "Plan ", 30, 2, 29.99, 7));
        mRealm.copyToRealmOrUpdate(new Plans(15, "Plan ", 45, 2, 44.99, 10));
        mRealm.copyToRealmOrUpdate(new Plans(16, "Plan ", 60, 2, 59.99, 13));
        mRealm.copyToRealmOrUpdate(new Plans(17, "Plan ", 75, 2, 74.99, 16));
        mRealm.copyToRealmOrUpdate(new Plans(18, "Plan ", 90, 2, 87.99, 19));
        mRealm.copyToRealmOrUpdate(new Plans(19, "Plan ", 120, 2, 114.99, 25));
        mRealm.copyToRealmOrUpdate(new Plans(20, "Plan ", 150, 2, 139.99, 31));
        // Surah rows run from id 1 to 114. Each label carries the same number as a prefix, so list
        // order and label agree.
        mRealm.copyToRealmOrUpdate(new Surah(1, "1. الفاتحة", 7));
        mRealm.copyToRealmOrUpdate(new Surah(2, "2. البقرة", 286));
        mRealm.copyToRealmOrUpdate(new Surah(3, "3. آل عمران", 200));
        mRealm.copyToRealmOrUpdate(new Surah(4, "4. النساء", 176));
        mRealm.copyToRealmOrUpdate(new Surah(5, "5. المائدة", 120));
        mRealm.copyToRealmOrUpdate(new Surah(6, "6. الأنعام", 165));
        mRealm.copyToRealmOrUpdate(new Surah(7, "7. الأعراف", 206));
        mRealm.copyToRealmOrUpdate(new Surah(8, "8. الأنفال", 75));
        mRealm.copyToRealmOrUpdate(new Surah(9, "9. التوبة", 129));
        mRealm.copyToRealmOrUpdate(new Surah(10, "10. يونس", 109));
        mRealm.copyToRealmOrUpdate(new Surah(11, "11. هود", 123));
        mRealm.copyToRealmOrUpdate(new Surah(12, "12. يوسف", 111));
        mRealm.copyToRealmOrUpdate(new Surah(13, "13. الرعد", 43));
        mRealm.copyToRealmOrUpdate(new Surah(14, "14. ابراهيم", 52));
        mRealm.copyToRealmOrUpdate(new Surah(15, "15. الحجر", 99));
        mRealm.copyToRealmOrUpdate(new Surah(16, "16. النحل", 128));
        mRealm.copyToRealmOrUpdate(new Surah(17, "17. الإسراء", 111));
        mRealm.copyToRealmOrUpdate(new Surah(18, "18. الكهف", 110));
        mRealm.copyToRealmOrUpdate(new Surah(19, "19. مريم", 98));
        mRealm.copyToRealmOrUpdate(new Surah(20, "20. طه", 135));
        mRealm.copyToRealmOrUpdate(new Surah(21, "21. الأنبياء", 112));
        mRealm.copyToRealmOrUpdate(new Surah(22, "22. الحج", 78));
        mRealm.copyToRealmOrUpdate(new Surah(23, "23. المؤمنون", 118));
        mRealm.copyToRealmOrUpdate(new Surah(24, "24. النور", 64));
        mRealm.copyToRealmOrUpdate(new Surah(25, "25. الفرقان", 77));
        mRealm.copyToRealmOrUpdate(new Surah(26, "26. الشعراء", 227));
        mRealm.copyToRealmOrUpdate(new Surah(27, "27. النمل", 93));
        mRealm.copyToRealmOrUpdate(new Surah(28, "28. القصص", 88));
        mRealm.copyToRealmOrUpdate(new Surah(29, "29. العنكبوت", 69));
        mRealm.copyToRealmOrUpdate(new Surah(30, "30. الروم", 60));
        mRealm.copyToRealmOrUpdate(new Surah(31, "31. لقمان", 34));
        mRealm.copyToRealmOrUpdate(new Surah(32, "32. السجدة", 30));
        mRealm.copyToRealmOrUpdate(new Surah(33, "33. الأحزاب", 73));
        mRealm.copyToRealmOrUpdate(new Surah(34, "34. سبإ", 54));
        mRealm.copyToRealmOrUpdate(new Surah(35, "35. فاطر", 45));
        mRealm.copyToRealmOrUpdate(new Surah(36, "36. يس", 83));
        mRealm.copyToRealmOrUpdate(new Surah(37, "37. الصافات", 182));
        mRealm.copyToRealmOrUpdate(new Surah(38, "38. ص", 88));
        mRealm.copyToRealmOrUpdate(new Surah(39, "39. الزمر", 75));
        mRealm.copyToRealmOrUpdate(new Surah(40, "40. غافر", 85));
        mRealm.copyToRealmOrUpdate(new Surah(41, "41. فصلت", 54));
        mRealm.copyToRealmOrUpdate(new Surah(42, "42. الشورى", 53));
        mRealm.copyToRealmOrUpdate(new Surah(43, "43. الزخرف", 89));
        mRealm.copyToRealmOrUpdate(new Surah(44, "44. الدخان", 59));
        mRealm.copyToRealmOrUpdate(new Surah(45, "45. الجاثية", 37));
        mRealm.copyToRealmOrUpdate(new Surah(46, "46. الأحقاف", 35));
        mRealm.copyToRealmOrUpdate(new Surah(47, "47. محمد", 38));
        mRealm.copyToRealmOrUpdate(new Surah(48, "48. الفتح", 29));
        mRealm.copyToRealmOrUpdate(new Surah(49, "49. الحجرات", 18));
        mRealm.copyToRealmOrUpdate(new Surah(50, "50. ق", 45));
        mRealm.copyToRealmOrUpdate(new Surah(51, "51. الذاريات", 60));
        mRealm.copyToRealmOrUpdate(new Surah(52, "52. الطور", 49));
        mRealm.copyToRealmOrUpdate(new Surah(53, "53. النجم", 62));
        mRealm.copyToRealmOrUpdate(new Surah(54, "54. القمر", 55));
        mRealm.copyToRealmOrUpdate(new Surah(55, "55. الرحمن", 78));
        mRealm.copyToRealmOrUpdate(new Surah(56, "56. الواقعة", 96));
        mRealm.copyToRealmOrUpdate(new Surah(57, "57. الحديد", 29));
        mRealm.copyToRealmOrUpdate(new Surah(58, "58. المجادلة", 22));
        mRealm.copyToRealmOrUpdate(new Surah(59, "59. الحشر", 24));
        mRealm.copyToRealmOrUpdate(new Surah(60, "60. الممتحنة", 13));
        mRealm.copyToRealmOrUpdate(new Surah(61, "61. الصف", 14));
        mRealm.copyToRealmOrUpdate(new Surah(62, "62. الجمعة", 11));
        mRealm.copyToRealmOrUpdate(new Surah(63, "63. المنافقون", 11));
        mRealm.copyToRealmOrUpdate(new Surah(64, "64. التغابن", 18));
        mRealm.copyToRealmOrUpdate(new Surah(65, "65. الطلاق", 12));
        mRealm.copyToRealmOrUpdate(new Surah(66, "66. التحريم", 12));
        mRealm.copyToRealmOrUpdate(new Surah(67, "67. الملك", 30));
        mRealm.copyToRealmOrUpdate(new Surah(68, "68. القلم", 52));
        mRealm.copyToRealmOrUpdate(new Surah(69, "69. الحاقة", 52));
        mRealm.copyToRealmOrUpdate(new Surah(70, "70. المعارج", 44));
        mRealm.copyToRealmOrUpdate(new Surah(71, "71. نوح", 28));
        mRealm.copyToRealmOrUpdate(new Surah(72, "72. الجن", 28));
        mRealm.copyToRealmOrUpdate(new Surah(73, "73. المزمل", 20));
        mRealm.copyToRealmOrUpdate(new Surah(74, "74. المدثر", 56));
        mRealm.copyToRealmOrUpdate(new Surah(75, "75. القيامة", 40));
        mRealm.copyToRealmOrUpdate(new Surah(76, "76. الانسان", 31));
        mRealm.copyToRealmOrUpdate(new Surah(77, "77. المرسلات", 50));
        mRealm.copyToRealmOrUpdate(new Surah(78, "78. النبإ", 40));
        mRealm.copyToRealmOrUpdate(new Surah(79, "79. النازعات", 46));
        mRealm.copyToRealmOrUpdate(new Surah(80, "80. عبس", 42));
        mRealm.copyToRealmOrUpdate(new Surah(81, "81. التكوير", 29));
        mRealm.copyToRealmOrUpdate(new Surah(82, "82. الإنفطار", 19));
        mRealm.copyToRealmOrUpdate(new Surah(83, "83. المطففين", 36));
        mRealm.copyToRealmOrUpdate(new Surah(84, "84. الإنشقاق", 25));
        mRealm.copyToRealmOrUpdate(new Surah(85, "85. البروج", 22));
        mRealm.copyToRealmOrUpdate(new Surah(86, "86. الطارق", 17));
        mRealm.copyToRealmOrUpdate(new Surah(87, "87. الأعلى", 19));
        mRealm.copyToRealmOrUpdate(new Surah(88, "88. الغاشية", 26));
        mRealm.copyToRealmOrUpdate(new Surah(89, "89. الفجر", 30));
        mRealm.copyToRealmOrUpdate(new Surah(90, "90. البلد", 20));
        mRealm.copyToRealmOrUpdate(new Surah(91, "91. الشمس", 15));
        mRealm.copyToRealmOrUpdate(new Surah(92, "92. الليل", 21));
        mRealm.copyToRealmOrUpdate(new Surah(93, "93. الضحى", 11));
        mRealm.copyToRealmOrUpdate(new Surah(94, "94. الشرح", 8));
        mRealm.copyToRealmOrUpdate(new Surah(95, "95. التين", 8));
        mRealm.copyToRealmOrUpdate(new Surah(96, "96. العلق", 19));
        mRealm.copyToRealmOrUpdate(new Surah(97, "97. القدر", 5));
        mRealm.copyToRealmOrUpdate(new Surah(98, "98. البينة", 8));
        mRealm.copyToRealmOrUpdate(new Surah(99, "99. الزلزلة", 8));
        mRealm.copyToRealmOrUpdate(new Surah(100, "100. العاديات", 11));
        mRealm.copyToRealmOrUpdate(new Surah(101, "101. القارعة", 11));
        mRealm.copyToRealmOrUpdate(new Surah(102, "102. التكاثر", 8));
        mRealm.copyToRealmOrUpdate(new Surah(103, "103. العصر", 3));
        mRealm.copyToRealmOrUpdate(new Surah(104, "104. الهمزة", 9));
        mRealm.copyToRealmOrUpdate(new Surah(105, "105. الفيل", 5));
        mRealm.copyToRealmOrUpdate(new Surah(106, "106. قريش", 4));
        mRealm.copyToRealmOrUpdate(new Surah(107, "107. الماعون", 7));
        mRealm.copyToRealmOrUpdate(new Surah(108, "108. الكوثر", 3));
        mRealm.copyToRealmOrUpdate(new Surah(109, "109. الكافرون", 6));
        mRealm.copyToRealmOrUpdate(new Surah(110, "110. النصر", 3));
        mRealm.copyToRealmOrUpdate(new Surah(111, "111. المسد", 5));
        mRealm.copyToRealmOrUpdate(new Surah(112, "112. الإخلاص", 4));
        mRealm.copyToRealmOrUpdate(new Surah(113, "113. الفلق", 5));
        mRealm.copyToRealmOrUpdate(new Surah(114, "114. الناس", 6));
    }
    //endregion

    //endregion

    //region onRequestPermissionResult
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The grant result and request code are not checked, so ActivityWelcome opens whether
        // notification permission was granted or denied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Methods.startActivityAsNewTask(mContext, ActivityWelcome.class);
    }
    //endregion

}
