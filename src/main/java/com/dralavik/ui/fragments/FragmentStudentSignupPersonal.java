/*
 * Collects the first signup step (name, email, gender, phone and password) from a data-bound
 * layout and, once every check passes, copies the values into the hosting signup activity's shared
 * studentObj. onCreateView inflates the binding and fills the gender spinner, and isValidate
 * relies on that having run because it reads both the binding and the host reference set there.
 * isValidate clears earlier errors, then tests the fields top to bottom and stops at the first
 * failure, marking it on its input layout and usually scrolling and focusing toward it.
 */
package com.dralavik.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dralavik.R;
import com.dralavik.databinding.FragmentStudentSignupPersonalBinding;
import com.dralavik.ui.activity.ActivitySignUpStudent;
import com.dralavik.ui.adapter.AdapterDefaultSpinner;

import utils.Methods;

public class FragmentStudentSignupPersonal extends Fragment {
    /**
     * Assigned in onCreateView and null until then, so calling isValidate before the view exists
     * throws a NullPointerException.
     */
    private FragmentStudentSignupPersonalBinding binding;
    /**
     * The cast in onCreateView ties this fragment to ActivitySignUpStudent: any other host
     * activity makes view creation throw ClassCastException.
     */
    private ActivitySignUpStudent mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_student_signup_personal, container, false);
        mContext = (ActivitySignUpStudent) getActivity();

        // gender adapter with a "select gender" placeholder item
        binding.spinnerGender.setAdapter(new AdapterDefaultSpinner(mContext, getResources().getStringArray(R.array.genders),
                getString(R.string.select_gender), ContextCompat.getColor(mContext,R.color.colorWhite), R.drawable.icon_dropdown_white));

        return binding.getRoot();
    }

    public boolean isValidate(){

        // Every error is reset first so a field fixed since the last attempt stops showing its old
        // message; only the first failing check below sets a new one.
        binding.inputName.setError(null);
        binding.inputName.setErrorEnabled(false);
        binding.inputEmail.setError(null);
        binding.inputEmail.setErrorEnabled(false);
        binding.inputGender.setError(null);
        binding.inputGender.setErrorEnabled(false);
        binding.inputPhoneNumber.setError(null);
        binding.inputPhoneNumber.setErrorEnabled(false);
        binding.inputPassword.setError(null);
        binding.inputPassword.setErrorEnabled(false);
        binding.inputRePassword.setError(null);
        binding.inputRePassword.setErrorEnabled(false);

        // Checks run in form order and return at the first failure, so at most one error appears
        // per call; for example an empty name together with a malformed email reports only the
        // name.
        if (Methods.isEmpty(binding.editName)){
            binding.inputName.setError(getResources().getString(R.string.errorEmptyField));
            binding.scrollView.fullScroll(ScrollView.FOCUS_UP);
            binding.editName.requestFocus();
            return false;
        }

        else if (Methods.isEmpty(binding.editEmail)){
            // The empty-field check runs before the format check, so a blank email gets the
            // empty-field message rather than the invalid-email one.
            binding.inputEmail.setError(getResources().getString(R.string.errorEmptyField));
            binding.scrollView.fullScroll(ScrollView.FOCUS_UP);
            binding.editEmail.requestFocus();
            return false;
        }

        else if (Methods.isEmailNotValid(binding.editEmail)){
            binding.inputEmail.setError(getResources().getString(R.string.errorEmailNotValid));
            binding.scrollView.fullScroll(ScrollView.FOCUS_UP);
            binding.editEmail.requestFocus();
            return false;
        }

        else if (binding.spinnerGender.getSelectedItem().toString().equals(getString(R.string.select_gender))){
            // The placeholder item counts as no selection; unlike the text fields, this branch
            // neither scrolls nor moves focus.
            binding.inputGender.setError(getResources().getString(R.string.errorNotSelectedFromList));
            return false;
        }

        else if (Methods.isEmpty(binding.editPhoneNumber)){
            binding.inputPhoneNumber.setError(getResources().getString(R.string.errorEmptyField));
            binding.editPhoneNumber.requestFocus();
            return false;
        }

        else if (Methods.isEmpty(binding.editPassword)){
            binding.inputPassword.setError(getResources().getString(R.string.errorEmptyField));
            binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            binding.editPassword.requestFocus();
            return false;
        }

        else if (binding.editPassword.getText().toString().length()<8){
            // The length is counted in chars, so "abcdefg" (7) fails here and "abcdefgh" (8)
            // passes.
            binding.inputPassword.setError(getResources().getString(R.string.errorShortPassword));
            binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            binding.editPassword.requestFocus();
            return false;
        }

        else if (!binding.editPassword.getText().toString().equals(binding.editRePassword.getText().toString())) {
            // The comparison is exact and case-sensitive: "Pass1234" against "pass1234" lands
            // here.
            binding.inputRePassword.setError(getResources().getString(R.string.errorPasswordNotMatched));
            binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            binding.editRePassword.requestFocus();
            return false;
        }

        else {
            // The studentObj is written only when all checks pass, so a failed call leaves any
            // values stored by an earlier successful call untouched.
            mContext.studentObj.setName(binding.editName.getText().toString());
            mContext.studentObj.setEmail(binding.editEmail.getText().toString());
            mContext.studentObj.setGender(binding.spinnerGender.getSelectedItem().toString());
            mContext.studentObj.setPhone(binding.editPhoneNumber.getText().toString());
            mContext.studentObj.setPassword(binding.editPassword.getText().toString());
            return true;
        }
    }
}
