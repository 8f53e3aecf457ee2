package utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dralavik.R;
import com.dralavik.ui.activity.ActivityHome;
import com.dralavik.ui.activity.ActivitySignUpFacebook;
import com.dralavik.ui.activity.ActivityWelcome;
import com.dralavik.ui.adapter.AdapterDefaultSpinner;

import io.realm.Realm;

import java.net.URLEncoder;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.WeakHashMap;

import models.AppObj;
import models.AppStudentSubscription;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

import services.MessageService;

/**
 * Helpers shared by the screens, fragments, adapters and models: messages and dialogs, the stored
 * user (AppObj), navigation, images, pickers, and date and time-zone conversion.
 */
public class Methods {

    private static final String TAG = "Dralavik";

    /**
     * Server times are in UTC, with or without a zone suffix, or a bare time of day.
     */
    private static final String[] SERVER_PATTERNS = {"yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"};
    private static final String[] TIME_PATTERNS = {"hh:mm a", "HH:mm:ss", "HH:mm"};

    /**
     * Height animations still running, so a new one on the same view first ends the old one.
     */
    private static final Map<View, ValueAnimator> RUNNING_ANIMATIONS = new WeakHashMap<>();

    //region Messages and dialogs

    public static void showToast(Context mContext, String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Server messages and success notices stay on screen longer when isLong is true.
     */
    public static void showToast(Context mContext, String message, boolean isLong) {
        Toast.makeText(mContext, message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * code is 0 for a local failure, 500 when the server could not be reached, 10 when permissions
     * were refused, and otherwise the HTTP status of the reply. A 401 means the session is no longer
     * valid: the user is logged out here and sent to the welcome screen.
     */
    public static void showToast(Context mContext, int code) {
        String message;
        switch (code) {
            case 0:
                message = "Something went wrong. Please try again.";
                break;
            case 10:
                message = "The required permissions were not granted.";
                break;
            case 401:
                message = "Your session has expired. Please sign in again.";
                break;
            case 500:
                message = "Server not responding. Please check your internet connection and try again.";
                break;
            default:
                message = "Something went wrong (error " + code + "). Please try again.";
                break;
        }
        showToast(mContext, message, true);
        if (code == 401 && mContext instanceof AppCompatActivity) {
            logoutLocally((AppCompatActivity) mContext);
        }
    }

    /**
     * Used in the catch of a reply handler that may have opened a write transaction on realm. The
     * transaction is left open: the caller's finally block commits it.
     */
    public static void showToast(Context mContext, int code, Realm realm) {
        showToast(mContext, code);
    }

    /**
     * Returns an unshown, non-cancelable loader; the caller shows and dismisses it.
     */
    public static ProgressDialog getLoader(Context mContext) {
        return getLoader(mContext, "Please wait...");
    }

    public static ProgressDialog getLoader(Context mContext, String message) {
        ProgressDialog dialog = new ProgressDialog(mContext);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        return dialog;
    }

    public static void showMessageBox(Context mContext, String message) {
        showMessageBox(mContext, null, message, null);
    }

    public static void showMessageBox(Context mContext, String title, String message) {
        showMessageBox(mContext, title, message, null);
    }

    /**
     * One-button information box; onOk, when given, runs when OK is pressed.
     */
    public static void showMessageBox(Context mContext, String title, String message, @Nullable DialogInterface.OnClickListener onOk) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", onOk);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.show();
    }

    public static void Confirmation_Message(Context mContext, String title, String message, DialogInterface.OnClickListener onYes) {
        Confirmation_Message(mContext, title, message, "Yes", "No", onYes);
    }

    /**
     * Two-button confirmation; onYes runs only for the positive button.
     */
    public static void Confirmation_Message(Context mContext, String title, String message, String positiveText,
                                            String negativeText, DialogInterface.OnClickListener onYes) {
        new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, onYes)
                .setNegativeButton(negativeText, null)
                .show();
    }

    /**
     * Yes/No question without a title.
     */
    public static void Confirmation_MessageYesNo(Context mContext, String message, DialogInterface.OnClickListener onYes) {
        new AlertDialog.Builder(mContext)
                .setMessage(message)
                .setPositiveButton("Yes", onYes)
                .setNegativeButton("No", null)
                .show();
    }

    public static void Logs(String message) {
        Log.d(TAG, message);
    }

    //endregion

    //region Input checks and keyboard

    public static boolean isEmpty(TextView view) {
        return view.getText().toString().trim().isEmpty();
    }

    public static boolean isEmailNotValid(TextView view) {
        return !Patterns.EMAIL_ADDRESS.matcher(view.getText().toString().trim()).matches();
    }

    /**
     * When there is no connection the user is told so here; the callers then do nothing.
     */
    public static boolean isConnectTointernet(Context mContext) {
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        if (!connected) {
            showToast(mContext, "No internet connection. Please connect and try again.");
        }
        return connected;
    }

    public static void hideSoftKeyboard(Context mContext, View view) {
        InputMethodManager manager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean hasPermissions(Context mContext, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    //endregion

    //region Stored user

    /**
     * The single stored AppObj, or null before the splash screen has created it.
     */
    public static AppObj getAppObject(Realm realm) {
        return realm.where(AppObj.class).findFirst();
    }

    /**
     * Stores the user from a basic_info reply. The write transaction is left open: the caller
     * commits it, or cancels it when its own handling fails.
     */
    public static void updateUserObject(Context mContext, JSONObject user, Realm realm) {
        storeUser(mContext, user, realm);
    }

    /**
     * Stores the user after sign-in, sign-up or profile completion, commits, and opens the screen
     * the stored state calls for, as the splash screen does: home when the profile is complete,
     * else the profile-completion screen. fromFacebook is kept for that screen; profileCompleted
     * true marks the profile complete whatever the reply says.
     */
    public static void updateUserObject(Context mContext, JSONObject user, Realm realm, boolean fromFacebook, boolean profileCompleted) {
        AppObj appObj = storeUser(mContext, user, realm);
        appObj.setFromFacebook(fromFacebook);
        if (profileCompleted) {
            appObj.setProfileCompleted(true);
        }
        realm.commitTransaction();

        if (!(mContext instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) mContext;
        if (appObj.isProfileCompleted()) {
            boolean showIntro = activity.getSharedPreferences(Constant.APP_KEY_STRING_INTRO, Context.MODE_PRIVATE)
                    .getBoolean("show_intro", true);
            startActivityAsNewTask(activity, new Intent(activity, ActivityHome.class).putExtra("show_intro", showIntro));
        } else {
            startActivityAsNewTask(activity, new Intent(activity, ActivitySignUpFacebook.class)
                    .putExtra("fromFacebook", appObj.isFromFacebook()));
        }
    }

    /**
     * Writes the user's keys into the AppObj inside a write transaction that it leaves open. A key
     * missing from the reply keeps the stored value; a JSON null stores "".
     */
    private static AppObj storeUser(Context mContext, JSONObject user, Realm realm) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        AppObj appObj = getAppObject(realm);
        if (appObj == null) {
            appObj = realm.copyToRealmOrUpdate(new AppObj());
        }
        appObj.setLogin(true);
        appObj.setUserId(text(user, "id", appObj.getUserId()));
        String token = text(user, "auth_token", "");
        if (!token.isEmpty()) {
            appObj.setAuthToken(token);
        }
        if (user.has("user_type")) {
            appObj.setStudent("student".equalsIgnoreCase(user.optString("user_type")));
        }
        if (user.has("have_incomplete_details")) {
            appObj.setProfileCompleted(!user.optBoolean("have_incomplete_details"));
        }
        appObj.setEmail(text(user, "email", appObj.getEmail()));
        appObj.setName(text(user, "name", appObj.getName()));
        appObj.setGender(text(user, "gender", appObj.getGender()));
        appObj.setPhone(text(user, "phone", appObj.getPhone()));
        appObj.setTimeZone(text(user, "time_zone", appObj.getTimeZone()));
        appObj.setCity(text(user, "city", appObj.getCity()));
        appObj.setCountry(text(user, "country", appObj.getCountry()));
        appObj.setAddress(text(user, "address", appObj.getAddress()));
        appObj.setBirthDate(text(user, "birth_date", appObj.getBirthDate()));
        appObj.setSect(text(user, "sect", appObj.getSect()));
        String fiqah = text(user, "fiqah", appObj.getFiqah());
        appObj.setFiqah(fiqah.isEmpty() ? "Select fiqah" : fiqah);
        appObj.setSummary(text(user, "summary", appObj.getSummary()));
        appObj.setRate(text(user, "rate", appObj.getRate()));
        appObj.setPreferredGender(text(user, "preferred_gender", appObj.getPreferredGender()));
        appObj.setPreferredHourlyRate(text(user, "preferred_hourly_rate", appObj.getPreferredHourlyRate()));
        appObj.setRecitation_audio_url(text(user, "recitation_audio_url", appObj.getRecitation_audio_url()));
        appObj.setRecitation_video_url(text(user, "recitation_video_url", appObj.getRecitation_video_url()));
        appObj.setReferralToken(text(user, "referral_token", appObj.getReferralToken()));
        appObj.setFree_call_time(text(user, "free_call_time", appObj.getFree_call_time() == null ? "" : appObj.getFree_call_time()));
        appObj.setRenewalDate(text(user, "renewal_date", appObj.getRenewal_date() == null ? "" : appObj.getRenewal_date()));
        appObj.setMessageFromTutor(user.optBoolean("messages_enabled", appObj.isMessageFromTutor()));
        appObj.setRestricted(user.optBoolean("restricted", appObj.isRestricted()));
        appObj.setModerated(user.optBoolean("moderated", appObj.isModerated()));
        appObj.setDralavik_tested(user.optBoolean("dralavik_tested", appObj.isDralavik_tested()));
        appObj.setTaken_test(user.optBoolean("taken_test", appObj.isTaken_test()));
        appObj.setTest_passed(user.optBoolean("test_passed", appObj.isTest_passed()));
        appObj.set_is_basic_plan(user.optBoolean("is_basic_plan", appObj.is_basic_plan()));
        appObj.set_valid_tutor(user.optBoolean("valid_tutor", appObj.isValid_tutor()));

        // Skills and languages are kept as the JSON array text of their ids, as the profile screen
        // stores them; the language names shown come from the same id and name arrays it uses.
        JSONArray skillIds = user.optJSONArray("skill_ids");
        if (skillIds != null) {
            appObj.setSkills(skillIds.toString());
        }
        JSONArray languageIds = user.optJSONArray("language_ids");
        if (languageIds != null) {
            appObj.setLanguages(languageIds.toString());
            String[] names = mContext.getResources().getStringArray(R.array.languages);
            String[] ids = mContext.getResources().getStringArray(R.array.languagesIds);
            StringBuilder shown = new StringBuilder();
            for (int i = 0; i < ids.length && i < names.length; i++) {
                for (int j = 0; j < languageIds.length(); j++) {
                    if (ids[i].equals(languageIds.optString(j))) {
                        if (shown.length() > 0) {
                            shown.append(", ");
                        }
                        shown.append(names[i]);
                        break;
                    }
                }
            }
            appObj.setLanguagesShow(shown.toString());
        }

        if (user.has("picture")) {
            appObj.setUserImage(pictureUrl(user.optJSONObject("picture")));
        }

        if (user.has("subscription")) {
            AppStudentSubscription subscription = appObj.getSubscriptionO();
            JSONObject subscriptionJson = user.optJSONObject("subscription");
            if (subscriptionJson != null) {
                subscription.setSubscribed(true, subscriptionJson);
            } else {
                subscription.setSubscribed(false, null);
            }
        }

        // The live-updates service binds its events for this id.
        mContext.getSharedPreferences(Constant.APP_KEY_STRING, Context.MODE_PRIVATE).edit()
                .putString("uid", appObj.getUserId()).apply();
        return appObj;
    }

    private static String text(JSONObject json, String key, String current) {
        if (!json.has(key)) {
            return current;
        }
        return json.isNull(key) ? "" : json.optString(key);
    }

    /**
     * The thumbnail address from {"thumb":{"url"}} or {"picture":{"thumb":{"url"}}}. The server's
     * default picture is stored as "", which shows the placeholder for the user's gender; a path is
     * made absolute with the backend address.
     */
    private static String pictureUrl(@Nullable JSONObject picture) {
        if (picture == null) {
            return "";
        }
        if (picture.has("picture")) {
            picture = picture.optJSONObject("picture");
        }
        JSONObject thumb = picture == null ? null : picture.optJSONObject("thumb");
        String url = thumb == null || thumb.isNull("url") ? "" : thumb.optString("url");
        if (url.isEmpty() || url.contains("default")) {
            return "";
        }
        if (!url.startsWith("http")) {
            url = Settings.backendUrl("https://service.example") + url;
        }
        return url;
    }

    /**
     * Logs the user out on this device (the server call is made by the caller) and opens the
     * welcome screen.
     */
    public static void Logout(AppCompatActivity mContext) {
        logoutLocally(mContext);
    }

    private static void logoutLocally(AppCompatActivity mContext) {
        Realm realm = Realm.getDefaultInstance();
        AppObj appObj = getAppObject(realm);
        if (appObj != null) {
            AnalyticsEvents.getInstance().logEventForLogout(mContext, appObj.getUserId(), appObj.getEmail());
            boolean ownTransaction = !realm.isInTransaction();
            if (ownTransaction) {
                realm.beginTransaction();
            }
            appObj.setLogin(false);
            if (ownTransaction) {
                realm.commitTransaction();
            }
        }
        realm.close();
        AnalyticsEvents.getInstance().clearUserData(mContext);
        mContext.getSharedPreferences(Constant.APP_KEY_STRING, Context.MODE_PRIVATE).edit().remove("uid").apply();
        mContext.stopService(new Intent(mContext, MessageService.class));
        startActivityAsNewTask(mContext, ActivityWelcome.class);
    }

    /**
     * Writes false under key, so the matching reminder or prompt is not shown again.
     */
    public static void stopShowingNotification(SharedPreferences preferences, String key) {
        preferences.edit().putBoolean(key, false).apply();
    }

    /**
     * The same, in the notification preferences that the splash screen and the reminder read.
     */
    public static void stopShowingNotification(Context mContext, String key) {
        stopShowingNotification(mContext.getSharedPreferences(Constant.APP_KEY_STRING_NOTIFICATION, Context.MODE_PRIVATE), key);
    }

    //endregion

    //region Navigation and screen parts

    /**
     * Starts the screen as the only one in a new task and closes the current one.
     */
    public static void startActivityAsNewTask(Activity mContext, Class<?> cls) {
        startActivityAsNewTask(mContext, new Intent(mContext, cls));
    }

    public static void startActivityAsNewTask(Activity mContext, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);
        mContext.finish();
    }

    public static void startService(Context mContext) {
        mContext.startService(new Intent(mContext, MessageService.class));
    }

    /**
     * Puts the fragment in the container through the activity's fragment manager.
     */
    public static void attachFragment(FragmentActivity mContext, Fragment fragment, int containerId, boolean addToBackStack) {
        FragmentTransaction transaction = mContext.getSupportFragmentManager().beginTransaction().replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /**
     * Makes the included toolbar the action bar with a back icon and the given title.
     */
    public static void setActionBar(AppCompatActivity mContext, String title) {
        setActionBar(mContext, title, R.drawable.icon_back);
    }

    public static void setActionBar(AppCompatActivity mContext, String title, int navigationIcon) {
        Toolbar toolbar = mContext.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(navigationIcon);
        mContext.setSupportActionBar(toolbar);
        mContext.getSupportActionBar().setHomeButtonEnabled(true);
        mContext.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mContext.getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView tvTitle = toolbar.findViewById(R.id.tv_title);
        tvTitle.setText(title);
    }

    /**
     * Shows the menu under the anchor, with its icons.
     */
    public static void setPopupMnu(Context mContext, View anchor, int menuRes, PopupMenu.OnMenuItemClickListener listener) {
        PopupMenu popup = new PopupMenu(mContext, anchor);
        popup.getMenuInflater().inflate(menuRes, popup.getMenu());
        popup.setOnMenuItemClickListener(listener);
        MenuPopupHelper menuHelper = new MenuPopupHelper(mContext, (MenuBuilder) popup.getMenu(), anchor);
        menuHelper.setForceShowIcon(true);
        menuHelper.show();
    }

    public static void expandView(final View view, int duration) {
        endAnimation(view);
        final int originalHeight = view.getLayoutParams().height;
        int parentWidth = view.getParent() instanceof View ? ((View) view.getParent()).getWidth() : 0;
        view.measure(parentWidth > 0 ? View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        animateHeight(view, 0, view.getMeasuredHeight(), duration, View.VISIBLE, originalHeight);
    }

    public static void collapseView(final View view, int duration) {
        endAnimation(view);
        if (view.getVisibility() == View.GONE) {
            return;
        }
        animateHeight(view, view.getHeight(), 0, duration, View.GONE, view.getLayoutParams().height);
    }

    private static void endAnimation(View view) {
        ValueAnimator running = RUNNING_ANIMATIONS.remove(view);
        if (running != null) {
            running.end();
        }
    }

    /**
     * Animates the height from one value to the other, then sets the final visibility and puts the
     * layout height back, so a later setVisibility shows the view at its own size.
     */
    private static void animateHeight(final View view, int from, int to, int duration, final int endVisibility, final int originalHeight) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            view.getLayoutParams().height = (int) animation.getAnimatedValue();
            view.requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                RUNNING_ANIMATIONS.remove(view);
                view.setVisibility(endVisibility);
                view.getLayoutParams().height = originalHeight;
                view.requestLayout();
            }
        });
        RUNNING_ANIMATIONS.put(view, animator);
        animator.start();
    }

    //endregion

    //region Images

    /**
     * Circle-cropped picture; with no picture, or while loading, the placeholder for the gender.
     */
    public static void loadImageCircular(Context mContext, String url, ImageView imageView, String gender) {
        int placeholder = "female".equalsIgnoreCase(gender) ? R.drawable.methods_placeholder_female : R.drawable.methods_placeholder_male;
        if (url == null || url.isEmpty() || url.contains("default")) {
            imageView.setImageResource(placeholder);
            return;
        }
        Glide.with(mContext).load(url).circleCrop().placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadImageCircular(Context mContext, String url, ImageView imageView) {
        loadImageCircular(mContext, url, imageView, "male");
    }

    public static void loadImageSquare(Context mContext, String url, ImageView imageView) {
        Glide.with(mContext).load(url).centerCrop().placeholder(R.drawable.methods_placeholder_male)
                .error(R.drawable.methods_placeholder_male).into(imageView);
    }

    public static void loadImage(Context mContext, String url, ImageView imageView) {
        Glide.with(mContext).load(url).fitCenter().into(imageView);
    }

    /**
     * Loads the image and hides the progress bar once it is shown or has failed.
     */
    public static void loadImage(Context mContext, String url, ImageView imageView, final ProgressBar progressBar) {
        progressBar.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(url).fitCenter().listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }
        }).into(imageView);
    }

    //endregion

    //region Mail and sharing

    public static void Email(Context mContext, String subject, String body, String to) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        try {
            mContext.startActivity(Intent.createChooser(intent, "Send email"));
        } catch (android.content.ActivityNotFoundException e) {
            showToast(mContext, "No email app found");
        }
    }

    /**
     * A mail to support about an error, with the device and app versions.
     */
    public static void EmailReport(Context mContext) {
        String appVersion = "";
        try {
            appVersion = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String body = "\n\n\nDescribe the error above this line.\nDevice: " + Build.MANUFACTURER + " " + Build.MODEL
                + "\nAndroid: " + Build.VERSION.RELEASE + "\nApp version: " + appVersion;
        Email(mContext, "Report an error", body, mContext.getString(R.string.emailSupport));
    }

    public static void inviteFriends(Context mContext, String userName, String url) {
        share(mContext, userName + " invites you to learn the Quran with a tutor on Dralavik. Sign up here: " + url, "Invite friends");
    }

    public static void ShareAppLink(Context mContext, int hoursPerMonth) {
        share(mContext, "I just committed to learning Quran " + hoursPerMonth
                + " hours a month on Dralavik. If you are inspired to do the same, go to www.tutor.example", "Share");
    }

    private static void share(Context mContext, String text, String chooserTitle) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        mContext.startActivity(Intent.createChooser(intent, chooserTitle));
    }

    /**
     * A file name that can go in a multipart header: URL-encoded UTF-8.
     */
    public static String getEncodedFileName(String name) {
        try {
            return URLEncoder.encode(name, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return name;
        }
    }

    //endregion

    //region Countries and time zones

    /**
     * Country name shown in the lists -> ISO country code, for the countries named in countryList,
     * as the card screen builds its list.
     */
    public static HashMap<String, String> getCountriesList(Context mContext) {
        HashMap<String, String> countries = new HashMap<>();
        String countryList = mContext.getResources().getString(R.string.countryList);
        for (String countryCode : Locale.getISOCountries()) {
            Locale locale = new Locale("", countryCode);
            String name = locale.getDisplayName().toLowerCase();
            if (countryList.contains(name) || countryList.contains(name.replace("&", "and")) || countryList.contains(name.replace("st.", "saint"))) {
                countries.put(locale.getDisplayName(), countryCode);
            }
        }
        countries.put("Bonaire", "BQ");
        return countries;
    }

    /**
     * Fills the spinner with the zones of a get_timezone reply ({"time_zones": [...]} or a bare
     * array). defaultTimeZone is shown until one is picked; when it is the "select" hint and the
     * country has a single zone, that zone is shown instead. An unreadable or empty reply gives the
     * full list.
     */
    public static void setTimezonesInSpinner(Context mContext, Spinner spinner, Response<ResponseBody> response, int colorRes,
                                             int dropdownIcon, String defaultTimeZone) {
        try {
            String body = response.body().string().trim();
            JSONArray zones = body.startsWith("[") ? new JSONArray(body) : new JSONObject(body).getJSONArray("time_zones");
            String[] timeZones = new String[zones.length()];
            for (int i = 0; i < zones.length(); i++) {
                timeZones[i] = zones.getString(i);
            }
            if (timeZones.length == 0) {
                setDefaultTimezoneAdapter(mContext, spinner, colorRes, dropdownIcon);
                return;
            }
            String shown = timeZones.length == 1 && defaultTimeZone.equals(mContext.getString(R.string.select_timezone))
                    ? timeZones[0] : defaultTimeZone;
            spinner.setAdapter(new AdapterDefaultSpinner(mContext, timeZones, shown, ContextCompat.getColor(mContext, colorRes), dropdownIcon));
        } catch (Exception e) {
            e.printStackTrace();
            setDefaultTimezoneAdapter(mContext, spinner, colorRes, dropdownIcon);
        }
    }

    public static void setDefaultTimezoneAdapter(Context mContext, Spinner spinner, int colorRes, int dropdownIcon) {
        spinner.setAdapter(new AdapterDefaultSpinner(mContext, mContext.getResources().getStringArray(R.array.timeZones),
                mContext.getString(R.string.select_timezone), ContextCompat.getColor(mContext, colorRes), dropdownIcon));
    }

    //endregion

    //region Dates

    /**
     * Picks a date into target in Constant.formateDateToShow.
     */
    public static void showDatePicker(Context mContext, TextView target) {
        showDatePicker(mContext, target, Constant.formateDateToShow);
    }

    public static void showDatePicker(Context mContext, final TextView target, final String pattern) {
        final SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        Date shown = parseWhole(format, target.getText().toString());
        if (shown != null) {
            calendar.setTime(shown);
        }
        new DatePickerDialog(mContext, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, dayOfMonth);
            target.setText(format.format(picked.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Picks a birth date (no later than today) into target in the server format, yyyy-MM-dd. The
     * picker opens on the shown date, else on today for students and 18 years back for tutors.
     */
    public static void getDateOfBirth(Context mContext, final TextView target, boolean isStudent) {
        final SimpleDateFormat format = new SimpleDateFormat(Constant.formateDateServer, Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        Date shown = parseWhole(format, target.getText().toString());
        if (shown != null) {
            calendar.setTime(shown);
        } else if (!isStudent) {
            calendar.add(Calendar.YEAR, -18);
        }
        DatePickerDialog dialog = new DatePickerDialog(mContext, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, dayOfMonth);
            target.setText(format.format(picked.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    /**
     * Whole years since the birth date (yyyy-MM-dd, or dd-MM-yyyy); 0 when it cannot be read.
     */
    public static int getAgeFromBirthDate(String birthDate) {
        if (birthDate == null) {
            return 0;
        }
        Date date = parseWhole(new SimpleDateFormat(Constant.formateDateServer, Locale.getDefault()), birthDate.trim());
        if (date == null) {
            date = parseWhole(new SimpleDateFormat(Constant.formateDateToShow, Locale.getDefault()), birthDate.trim());
        }
        if (date == null) {
            return 0;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(date);
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (today.get(Calendar.MONTH) < birth.get(Calendar.MONTH) || (today.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return Math.max(age, 0);
    }

    /**
     * Rewrites a date from one pattern to another; the text comes back unchanged when it does not
     * read in the first pattern.
     */
    public static String convertDateToGivenFormatedDate(String date, String fromPattern, String toPattern) {
        if (date == null) {
            return "";
        }
        try {
            Date parsed = new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(date);
            return new SimpleDateFormat(toPattern, Locale.getDefault()).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * Milliseconds of the text read in the pattern; 0 when it cannot be read.
     */
    public static long dateToTimeStemp(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Today as dd-MM-yyyy, the form the conversation dates take once "/" becomes "-".
     */
    public static String getCurrentDate() throws ParseException {
        return getCurrentDate(Constant.formateDateToShow);
    }

    public static String getCurrentDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * A UTC server time (date and time, or a time of day, taken as today) in the time zone:
     * [0] the date as dd/MM/yyyy, [1] the time as Constant.formateTimeToShow.
     */
    public static String[] convert24HourUTCTImeToCurrentTimeFormate(String utcTime, String timeZone) throws ParseException {
        Date date = parseServerTime(utcTime);
        return new String[]{formatIn(date, "dd/MM/yyyy", timeZone), formatIn(date, Constant.formateTimeToShow, timeZone)};
    }

    /**
     * A UTC schedule time in the time zone: [0] the date as dd-MM-yyyy (it goes into call_time,
     * which is split on "/"), [1] the weekday name, [2] the time as the 48 booking slots show it.
     */
    public static String[] convertScheduleUTCtimeToMyTimeZone(String serverTime, String timeZone) throws ParseException {
        Date date = parseServerTime(serverTime);
        return new String[]{formatIn(date, Constant.formateDateToShow, timeZone), formatIn(date, "EEEE", timeZone),
                formatIn(date, Constant.formateTimeToShow, timeZone)};
    }

    /**
     * "dd-MM-yyyy hh:mm a" (or with a 24-hour time) read in fromTimeZone, given in toTimeZone as
     * [0] the date as dd-MM-yyyy and [1] the time as Constant.formateTimeToShow.
     */
    public static String[] convertTutorTimeZoneToStudentTimeZone(String dateTime, String fromTimeZone, String toTimeZone) throws ParseException {
        Date date = null;
        for (String pattern : new String[]{Constant.formateDateToShow + " " + Constant.formateTimeToShow, Constant.formateDateToShow + " HH:mm"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            format.setTimeZone(zone(fromTimeZone));
            date = parseWhole(format, dateTime.trim());
            if (date != null) {
                break;
            }
        }
        if (date == null) {
            throw new ParseException("Unparseable date: \"" + dateTime + "\"", 0);
        }
        return new String[]{formatIn(date, Constant.formateDateToShow, toTimeZone), formatIn(date, Constant.formateTimeToShow, toTimeZone)};
    }

    private static Date parseServerTime(String text) throws ParseException {
        String value = text == null ? "" : text.trim();
        for (String pattern : SERVER_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = parseWhole(format, value);
            if (date != null) {
                return date;
            }
        }
        for (String pattern : TIME_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date time = parseWhole(format, value);
            if (time != null) {
                Calendar today = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                today.set(Calendar.HOUR_OF_DAY, 0);
                today.set(Calendar.MINUTE, 0);
                today.set(Calendar.SECOND, 0);
                today.set(Calendar.MILLISECOND, 0);
                return new Date(today.getTimeInMillis() + time.getTime());
            }
        }
        throw new ParseException("Unparseable date: \"" + text + "\"", 0);
    }

    /**
     * The date when the whole text reads in the format, else null.
     */
    private static Date parseWhole(SimpleDateFormat format, String text) {
        format.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        Date date = format.parse(text, position);
        return date != null && position.getIndex() == text.length() ? date : null;
    }

    private static String formatIn(Date date, String pattern, String timeZone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(zone(timeZone));
        return format.format(date);
    }

    private static TimeZone zone(String timeZone) {
        return timeZone == null || timeZone.isEmpty() ? TimeZone.getDefault() : TimeZone.getTimeZone(timeZone);
    }

    //endregion

    //region Names

    /**
     * The first initial and the last name, e.g. "Betty Carter" -> "B Carter"; a single name keeps
     * only its initial.
     */
    public static String getMaskedName(String name) {
        if (name == null || name.trim().isEmpty()) {
            return "";
        }
        String[] parts = name.trim().split("\\s+");
        String initial = parts[0].substring(0, 1).toUpperCase();
        return parts.length == 1 ? initial : initial + " " + parts[parts.length - 1];
    }

    //endregion
}
