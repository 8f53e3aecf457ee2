/*
 * Drives a follow-up profile form shown after sign-up, which collects user type, gender, location,
 * time zone and skills, then posts them to the server. onCreate builds the spinners and the
 * tappable terms text and, when the intent marks a non-Facebook flow, locks the form to the
 * student layout. Tapping save runs isValidate, reads the auth token from Realm and sends a JSON
 * update through doCallForUpdateUserInfo. Picking a country in the searchable dialog and closing
 * it triggers a time-zone request whose result refills the time-zone spinner, which isValidate
 * later checks.
 */
package com.dralavik.ui.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dralavik.R;
import com.dralavik.databinding.ActivitySignUpFacebookBinding;
import com.dralavik.databinding.DialogSelectItemFromListBinding;
import com.dralavik.ui.adapter.AdapterDefaultSpinner;
import com.dralavik.ui.adapter.AdapterList;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import singleton.RetrofitSingleton;

import utils.Methods;
import utils.WebServices;

public class ActivitySignUpFacebook extends AppCompatActivity {

    private ActivitySignUpFacebookBinding binding;
    /**
     * Country names are the keys of this map and become the dialog's list; its values are not read
     * here.
     */
    private HashMap<String, String> localeMap;
    /**
     * Shared with the dialog's adapter and refilled in place by the search box, so it must stay
     * the same list object.
     */
    private ArrayList<String> mCountryFilteredList;
    /**
     * Built on the first tap of the country button and reused afterwards, so the search text and
     * filtered list survive between openings.
     */
    private AlertDialog CountryListDialog;
    private ActivitySignUpFacebook mContext;

    /**
     * Empty means no type chosen yet, which isValidate rejects; otherwise it holds STUDENT or
     * TUTOR and is sent as user_type.
     */
    private String selectedUserType = "";
    private final String STUDENT = "student";
    private final String TUTOR = "tutor";
    private WebServices apiServicesRefrence;
    /**
     * Cleared only for the non-Facebook flow, where the terms checkbox is hidden and isValidate
     * skips it.
     */
    private boolean isFromFacebook = true;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press sends the whole task to the background and reports the key as
        // handled, so this activity is not finished; held-key repeats fall through to the default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_facebook);
        mContext = ActivitySignUpFacebook.this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up_facebook);
        apiServicesRefrence = RetrofitSingleton.getRetrofitWebserviceRefrence();
        // Loaded once here because the country dialog and its search filter read this map later.
        localeMap = Methods.getCountriesList(mContext);

        SpannableString spannable1 = new SpannableString(getResources().getString(R.string.termsAndConditionText));

        // The clickable range runs from character 29 up to, but not including, 41 of the terms
        // string, so editing that string resource means moving these offsets too.
        spannable1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(mContext, ActivityWebsite.class)
                        .putExtra("title", "Terms Of Use")
                        .putExtra("url", getResources().getString(R.string.termsAndConditionUrl)));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            }
        }, 29, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvAgreeTermsAndCondition.setText(spannable1);
        // Without LinkMovementMethod the span is drawn but taps on it never reach onClick.
        binding.tvAgreeTermsAndCondition.setMovementMethod(LinkMovementMethod.getInstance());


        binding.spinnerUserType.setAdapter(new AdapterDefaultSpinner(mContext,
                getResources().getStringArray(R.array.userType),
                getString(R.string.select_user),
                ContextCompat.getColor(mContext, R.color.colorWhite),
                R.drawable.icon_dropdown_white));

        binding.spinnerGenderTutor.setAdapter(new AdapterDefaultSpinner(mContext,
                getResources().getStringArray(R.array.gendersPrefer),
                getString(R.string.select_preferred_gender),
                ContextCompat.getColor(mContext, R.color.colorWhite),
                R.drawable.icon_dropdown_white));

        binding.spinnerRate.setAdapter(new AdapterDefaultSpinner(mContext,
                getResources().getStringArray(R.array.rates),
                getString(R.string.select_rate),
                ContextCompat.getColor(mContext, R.color.colorWhite),
                R.drawable.icon_dropdown_white));

        // The time-zone spinner starts empty with a prompt to pick a country;
        // callForGetTimezoneList fills it once a country is chosen.
        binding.spinnerTimeZone.setAdapter(new AdapterDefaultSpinner(mContext, new String[0],
                getString(R.string.select_country_first),
                ContextCompat.getColor(mContext, R.color.colorWhite),
                R.drawable.icon_dropdown_white));

        binding.spinnerGender.setAdapter(new AdapterDefaultSpinner(mContext,
                getResources().getStringArray(R.array.genders),
                getString(R.string.select_gender),
                ContextCompat.getColor(mContext, R.color.colorWhite),
                R.drawable.icon_dropdown_white));


        binding.spinnerUserType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 1 makes the user a student and opens the student-only fields; position
                // 2 makes them a tutor and shows the phone field; any other position resets the
                // type to empty with the tutor layout.
                switch (position) {

                    case 1:

                        selectedUserType = STUDENT;
                        Methods.expandView(binding.expandableStudentFields, 200);
                        binding.tvSkillsTitle.setText("I want to learn");
                        binding.layPhoneNumber.setVisibility(View.GONE);
                        break;


                    case 2:

                        selectedUserType = TUTOR;
                        Methods.collapseView(binding.expandableStudentFields, 200);
                        binding.tvSkillsTitle.setText("I can teach");
                        binding.layPhoneNumber.setVisibility(View.VISIBLE);

                        break;

                    default:
                        selectedUserType = "";
                        Methods.collapseView(binding.expandableStudentFields, 200);
                        binding.tvSkillsTitle.setText("I can teach");
                        binding.layPhoneNumber.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // A missing extra counts as the Facebook flow, so only an explicit false switches to the
        // fixed student layout.
        boolean isFromFb = getIntent().getBooleanExtra("fromFacebook", true);
        if (!isFromFb) {
            selectedUserType = STUDENT;
            binding.tvSkillsTitle.setText("I want to learn");
            binding.layUserType.setVisibility(View.GONE);
            binding.layPhoneNumber.setVisibility(View.GONE);
            isFromFacebook = false;
            // Set visible directly instead of expanded, because the user-type spinner that would
            // expand it is hidden in this flow.
            binding.expandableStudentFields.setVisibility(View.VISIBLE);
            binding.layTermsAndCondition.setVisibility(View.GONE);
        }
    }


    private boolean isValidate() {

        // Every error is cleared first so a message from an earlier failed attempt does not stay
        // once that field is fixed.
        binding.inputUserType.setError(null);
        binding.inputUserType.setErrorEnabled(false);
        binding.inputPhoneNumber.setError(null);
        binding.inputPhoneNumber.setErrorEnabled(false);
        binding.inputGender.setError(null);
        binding.inputGender.setErrorEnabled(false);
        binding.inputCity.setError(null);
        binding.inputCity.setErrorEnabled(false);
        binding.inputCountry.setError(null);
        binding.inputCountry.setErrorEnabled(false);
        binding.inputTeach.setError(null);
        binding.inputTeach.setErrorEnabled(false);
        binding.inputTermsAndCondition.setError(null);
        binding.inputTermsAndCondition.setErrorEnabled(false);
        binding.inputGenderPrefer.setError(null);
        binding.inputGenderPrefer.setErrorEnabled(false);
        binding.inputRate.setError(null);
        binding.inputRate.setErrorEnabled(false);
        binding.inputTimeZone.setError(null);
        binding.inputTimeZone.setErrorEnabled(false);


        // Checks run in form order and stop at the first failure, so at most one error shows at a
        // time.
        if (selectedUserType.equals("")) {
            binding.inputUserType.setError(getResources().getString(R.string.errorNotSelectedFromList));
            binding.scrollView.fullScroll(NestedScrollView.FOCUS_UP);
            return false;
        }
        if (selectedUserType.equals(STUDENT)) {

            // Spinner fields count as empty while their selected text still equals the prompt
            // string passed to AdapterDefaultSpinner.
            if (binding.spinnerGenderTutor.getSelectedItem().toString().equals(getString(R.string.select_preferred_gender))) {
                binding.inputGenderPrefer.setError(getResources().getString(R.string.errorNotSelectedFromList));
                binding.scrollView.fullScroll(NestedScrollView.FOCUS_UP);
                return false;
            }

            if (binding.spinnerRate.getSelectedItem().toString().equals(getString(R.string.select_rate))) {
                binding.inputRate.setError(getResources().getString(R.string.errorNotSelectedFromList));
                binding.scrollView.fullScroll(NestedScrollView.FOCUS_UP);
                return false;
            }


        }

        // Gender is required for both user types, unlike the student-only preferred gender and
        // rate above.
        if (binding.spinnerGender.getSelectedItem().toString().equals(getString(R.string.select_gender))) {
            binding.inputGender.setError(getResources().getString(R.string.errorNotSelectedFromList));
            return false;
        }


        if (selectedUserType.equals(TUTOR) && Methods.isEmpty(binding.editPhoneNumber)) {
            binding.inputPhoneNumber.setError(getResources().getString(R.string.errorEmptyField));
            binding.editPhoneNumber.requestFocus();
            return false;
        }

        // The country is read from the button's text, which the list adapter is given and replaces
        // with the chosen name; the prompt text means nothing was picked.
        if (binding.btnCountry.getText().toString().equals(getString(R.string.select_country))) {
            binding.inputCountry.setError(getResources().getString(R.string.errorNotSelectedFromList));
            return false;
        }


        if (Methods.isEmpty(binding.editCity)) {
            binding.inputCity.setError(getResources().getString(R.string.errorEmptyField));
            binding.editCity.requestFocus();
            binding.scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
            return false;
        }

        // Compared with the prompt used when time zones are loaded; before a country is chosen the
        // earlier country check has already failed.
        if (binding.spinnerTimeZone.getSelectedItem().toString().equals(getString(R.string.select_timezone))) {
            binding.inputTimeZone.setError(getResources().getString(R.string.errorNotSelectedFromList));
            binding.scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
            return false;
        }


        // At least one of the four skill boxes must be ticked, since getSelectedSkillIds sends
        // only ticked ones.
        if (!binding.checkBoxArabic.isChecked() && !binding.checkBoxHifz.isChecked() &&
                !binding.checkBoxTajweed.isChecked() && !binding.checkBoxRecitation.isChecked()) {
            binding.inputTeach.setError(getResources().getString(R.string.errorSelectNothing));
            binding.scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
            return false;
        }


        // Terms are enforced only in the Facebook flow.
        if (isFromFacebook && !binding.checkBoxAgreeTermsAndCondition.isChecked()) {
            binding.inputTermsAndCondition.setError(getResources().getString(R.string.errorTermsOfUse));
            binding.scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
            return false;
        }


        return true;
    }


    /**
     * Handles clicks by comparing the view with the bound buttons; any other view is ignored.
     */
    public void onViewClick(View view) {
        if (view == binding.btnSave) {

            if (isValidate()) {
                // With no connection nothing is sent, and the form keeps its values.
                if (Methods.isConnectTointernet(mContext)) {
                    Realm mRealm = Realm.getDefaultInstance();
                    // The token is copied out before the Realm instance is closed;
                    // doCallForUpdateUserInfo opens its own instance.
                    String authToken = Methods.getAppObject(mRealm).getAuthToken();
                    mRealm.close();
                    doCallForUpdateUserInfo(authToken);
                }
            }
        } else if (view == binding.btnCountry) {
            showDialogForSelectItemFromList();
        }

    }

    /**
     * Builds the skill_ids array in a fixed order, one string id per ticked box; for example
     * Arabic and Tajweed ticked gives ["2","4"].
     */
    private JSONArray getSelectedSkillIds() {
        JSONArray jsonArray = new JSONArray();
        if (binding.checkBoxRecitation.isChecked()) {
            jsonArray.put("1");
        }
        if (binding.checkBoxArabic.isChecked()) {
            jsonArray.put("2");
        }
        if (binding.checkBoxHifz.isChecked()) {
            jsonArray.put("3");
        }
        if (binding.checkBoxTajweed.isChecked()) {
            jsonArray.put("4");
        }

        return jsonArray;
    }

    /**
     * Turns the rate label into the range string sent to the server, for example "$5 - $10"
     * becomes "5-10"; any label not listed, the prompt included, falls back to "3-5".
     */
    private String getSelectedRate() {
        String selectedRate = binding.spinnerRate.getSelectedItem().toString();
        switch (selectedRate) {
            case "$3 - $5":
                return "3-5";
            case "$5 - $10":
                return "5-10";
            case "$10+":
                return "10-100";
            default:
                return "3-5";
        }
    }


    private void doCallForUpdateUserInfo(String authToken) {

        // This Realm instance lives until the callback or the catch below closes it, and is handed
        // to the response handling for writing the returned user.
        final Realm mRealm = Realm.getDefaultInstance();
        final ProgressDialog dialog = Methods.getLoader(mContext);
        dialog.show();

        try {
            JSONObject root = new JSONObject();
            JSONObject user = new JSONObject();

            // Students send their preferred tutor gender and rate; tutors send the phone number
            // instead.
            if (selectedUserType.equals(STUDENT)) {
                user.put("preferred_gender", binding.spinnerGenderTutor.getSelectedItem().toString());
                user.put("preferred_hourly_rate", getSelectedRate());
            } else {
                user.put("phone", binding.editPhoneNumber.getText().toString());
            }
            // Only the user's own gender is lowercased; the preferred gender is sent as the
            // spinner shows it.
            user.put("gender", binding.spinnerGender.getSelectedItem().toString().toLowerCase());
            user.put("city", binding.editCity.getText().toString());
            user.put("country", binding.btnCountry.getText().toString());
            user.put("time_zone", binding.spinnerTimeZone.getSelectedItem().toString());

            user.put("skill_ids", getSelectedSkillIds());
            // Sent in both flows, even though only the Facebook flow shows the terms checkbox.
            user.put("terms_of_service", "1");
            user.put("have_incomplete_details", false);

            // The request body nests the fields, for example
            // {"user_type":"student","user":{"preferred_gender":…,"preferred_hourly_rate":"5-10","gender":…,"city":…,"country":…,"time_zone":…,"skill_ids":[…],"terms_of_service":"1","have_incomplete_details":false}}.
            root.put("user_type", selectedUserType);
            root.put("user", user);

            apiServicesRefrence.getFacebookUserInfoUpdateAPI(authToken, root.toString()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    try {


                        // Only a 200 is parsed; any other status is passed to showToast as the
                        // code.
                        if (response.code() == 200) {

                            JSONObject userJson = new JSONObject(response.body().string());
                            Methods.updateUserObject(mContext, userJson, mRealm, true, true);

                        } else {
                            Methods.showToast(mContext, response.code());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Reached when the body cannot be read or parsed as a JSON object, or when
                        // updating the stored user throws.
                        Methods.showToast(mContext, 0, mRealm);
                    } finally {
                        dialog.dismiss();
                        // Any transaction still open after the update is committed here so that
                        // close is not called in the middle of one.
                        if (mRealm.isInTransaction()) {
                            mRealm.commitTransaction();
                        }
                        mRealm.close();
                    }


                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure is reported with code 500, the same as a server error.
                    Methods.showToast(mContext, 500);
                    t.printStackTrace();
                    dialog.dismiss();
                    mRealm.close();
                }
            });

        } catch (Exception e) {
            // Reached if building the JSON or enqueuing the call throws; the loader and Realm are
            // released here because no callback will run.
            e.printStackTrace();
            Methods.showToast(mContext, 0);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            mRealm.close();
        }


    }

    public void showDialogForSelectItemFromList() {
        // The dialog and its adapter are built only once; later calls only show it again.
        if (CountryListDialog == null) {

            DialogSelectItemFromListBinding mBinding;
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_select_item_from_list, null, false);
            CountryListDialog = new AlertDialog.Builder(mContext)
                    .setView(mBinding.getRoot()).setCancelable(true).show();

            final ArrayList<String> mCountryCompleteList = new ArrayList<>(localeMap.keySet());
            // Sorted once; filtering keeps this order because it walks the sorted list front to
            // back.
            Collections.sort(mCountryCompleteList);


            mCountryFilteredList = new ArrayList<>();
            mCountryFilteredList.addAll(mCountryCompleteList);
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

            final AdapterList adapter = new AdapterList(mContext, binding.btnCountry, mCountryFilteredList, CountryListDialog);
            mBinding.recyclerView.setAdapter(adapter);

            // Fires on every dismissal, so each time the dialog closes with a country on the
            // button the time zones are requested again; closing with the prompt still shown sends
            // nothing.
            CountryListDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (!binding.btnCountry.getText().toString().equals(getString(R.string.select_country))) {
                        callForGetTimezoneList(binding.btnCountry.getText().toString());
                    }
                }
            });


            mBinding.editSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                    // Filtering is a case-insensitive substring match, so typing "IN" keeps names
                    // such as "India" and "Finland"; empty text matches every name.
                    final String writeFilterWord = s.toString().toLowerCase();

                    // Cleared and refilled rather than replaced, because the adapter was given
                    // this same list object.
                    mCountryFilteredList.clear();
                    for (int index = 0; index < mCountryCompleteList.size(); index++) {
                        if (mCountryCompleteList.get(index).toLowerCase().contains(writeFilterWord)) {
                            mCountryFilteredList.add(mCountryCompleteList.get(index));
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

        } else {
            CountryListDialog.show();
        }

    }

    /**
     * Posts {"country": name} and, on a 200, rebuilds the time-zone spinner with a select_timezone
     * prompt from the response; a non-200 status, a network failure or an exception all fall back
     * to the default adapter.
     */
    private void callForGetTimezoneList(String countryName) {

        final ProgressDialog dialog = Methods.getLoader(mContext);
        dialog.show();

        try {

            JSONObject object = new JSONObject();
            object.put("country", countryName);

            apiServicesRefrence.getCountryTimezoneAPI(object.toString()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // The loader is dismissed before the spinner changes, on every path.
                    dialog.dismiss();
                    if (response.code() == 200) {
                        Methods.setTimezonesInSpinner(mContext, binding.spinnerTimeZone, response, R.color.colorWhite, R.drawable.icon_dropdown_white, getString(R.string.select_timezone));
                    } else {
                        setDefaultTimeZoneAdapter();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    dialog.dismiss();
                    setDefaultTimeZoneAdapter();
                }
            });

        } catch (Exception e) {
            dialog.dismiss();
            setDefaultTimeZoneAdapter();
        }


    }

    /**
     * The same fallback serves non-200 responses, network failures and request-building errors, so
     * the spinner always gets an adapter after a country is picked.
     */
    private void setDefaultTimeZoneAdapter() {
        Methods.setDefaultTimezoneAdapter(mContext, binding.spinnerTimeZone, R.color.colorWhite, R.drawable.icon_dropdown_white);
    }


}
