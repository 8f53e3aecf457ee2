/*
 * Gathers the preferences step of student signup: preferred tutor gender, hourly rate band,
 * subjects to learn, and acceptance of the terms of use. onCreateView turns part of the terms
 * sentence into a tappable link that opens a web page activity, and it fills both spinners with
 * placeholder adapters. isValidate resets earlier errors and checks the choices in order, stopping
 * at the first miss. When every check passes, it converts the rate label and the checked subjects
 * into the codes stored on the host activity's studentObj.
 */
package com.dralavik.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dralavik.R;
import com.dralavik.databinding.FragmentStudentSignupPrefrencesBinding;
import com.dralavik.ui.activity.ActivitySignUpStudent;
import com.dralavik.ui.activity.ActivityWebsite;
import com.dralavik.ui.adapter.AdapterDefaultSpinner;

import org.json.JSONArray;

public class FragmentStudentSignupPrefrences extends Fragment {
    private FragmentStudentSignupPrefrencesBinding binding;
    private ActivitySignUpStudent mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_student_signup_prefrences, container, false);
        mContext = (ActivitySignUpStudent) getActivity();

        SpannableString ss = new SpannableString(getResources().getString(R.string.termsAndConditionText));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // The web page activity receives its title and address as the "title" and "url"
                // string extras.
                startActivity(new Intent(mContext, ActivityWebsite.class)
                        .putExtra("title", "Terms Of Use")
                        .putExtra("url", getResources().getString(R.string.termsAndConditionUrl)));
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                // The super call applies the default link styling, including the underline; only
                // the colour is then replaced with white, so the underline remains.
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext,R.color.colorWhite));
            }
        };
        // The link covers the fixed char offsets 29 up to 41, end exclusive, so 12 chars.
        // Rewording or translating termsAndConditionText shifts which characters become the link,
        // and a string shorter than 41 chars makes setSpan throw IndexOutOfBoundsException.
        ss.setSpan(clickableSpan, 29, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvAgreeTermsAndCondition.setText(ss);
        // LinkMovementMethod is what routes taps to the ClickableSpan; without it the text would
        // look styled but ignore clicks.
        binding.tvAgreeTermsAndCondition.setMovementMethod(LinkMovementMethod.getInstance());

        // Both spinners start on a placeholder string, and isValidate compares against those same
        // strings to spot a choice not yet made.
        binding.spinnerGenderTutor.setAdapter(new AdapterDefaultSpinner(mContext, getResources().getStringArray(R.array.gendersPrefer),
                getString(R.string.select_preferred_gender),ContextCompat.getColor(mContext,R.color.colorWhite), R.drawable.icon_dropdown_white));
        binding.spinnerRate.setAdapter(new AdapterDefaultSpinner(mContext, getResources().getStringArray(R.array.rates),
                getString(R.string.select_rate), ContextCompat.getColor(mContext,R.color.colorWhite), R.drawable.icon_dropdown_white));

        return binding.getRoot();
    }

    public boolean isValidate(){

        binding.inputGenderPrefer.setError(null);
        binding.inputGenderPrefer.setErrorEnabled(false);
        binding.inputRate.setError(null);
        binding.inputRate.setErrorEnabled(false);
        binding.inputTeach.setError(null);
        binding.inputTeach.setErrorEnabled(false);
        binding.inputTermsAndCondition.setError(null);
        binding.inputTermsAndCondition.setErrorEnabled(false);

        if (binding.spinnerGenderTutor.getSelectedItem().toString().equals(getString(R.string.select_preferred_gender))){
            binding.inputGenderPrefer.setError(getResources().getString(R.string.errorNotSelectedFromList));
            binding.scrollView.fullScroll(ScrollView.FOCUS_UP);
            return false;
        }

        else if (binding.spinnerRate.getSelectedItem().toString().equals(getString(R.string.select_rate))){
            binding.inputRate.setError(getResources().getString(R.string.errorNotSelectedFromList));
            return false;
        }

        else if (!binding.checkBoxArabic.isChecked() && !binding.checkBoxHifz.isChecked() &&!binding.checkBoxTajweed.isChecked() && !binding.checkBoxRecitation.isChecked()){
            binding.inputTeach.setError(getResources().getString(R.string.errorSelectNothing));
            binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            return false;
        }

        else if (!binding.checkBoxAgreeTermsAndCondition.isChecked()){
            binding.inputTermsAndCondition.setError(getResources().getString(R.string.errorTermsOfUse));
            binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            return false;
        }

        else {
            // The gender label is stored as displayed, while the rate and the subjects go through
            // the converters below.
            mContext.studentObj.setPreferred_gender(binding.spinnerGenderTutor.getSelectedItem().toString());
            mContext.studentObj.setPreferred_hourly_rate(getSelectedRate());
            // The JSON array is stored in its string form; for example, with Arabic and Tajweed
            // checked this stores ["2","4"].
            mContext.studentObj.setSkills(getSelectedSkillIds().toString());

            return  true;
        }
    }

    /**
     * Ids are appended in the fixed order 1 to 4, whatever order the boxes were ticked in. With
     * nothing checked the result is [], but isValidate never calls this in that case.
     */
    private JSONArray getSelectedSkillIds() {
        JSONArray skillIds = new JSONArray();

        if (binding.checkBoxRecitation.isChecked())
            skillIds.put("1");
        if (binding.checkBoxArabic.isChecked())
            skillIds.put("2");
        if (binding.checkBoxHifz.isChecked())
            skillIds.put("3");
        if (binding.checkBoxTajweed.isChecked())
            skillIds.put("4");

        return skillIds;
    }

    /**
     * Maps the displayed rate label to a range string by exact text match, so "$10+" becomes
     * "10-100". Any label not listed keeps the "3-5" default, which means these case labels must
     * match the entries of the rates array.
     */
    private String getSelectedRate() {
        String selectedRate = "3-5";
        switch (binding.spinnerRate.getSelectedItem().toString()){
            case "$3 - $5":
                selectedRate = "3-5";
                break;
            case "$5 - $10":
                selectedRate = "5-10";
                break;
            case "$10+":
                selectedRate = "10-100";
                break;
        }

        return selectedRate;
    }
}
