/*
 * Declares the typed view fields for the tutor sign-up form, plus static methods that inflate
 * R.layout.activity_tutor_sign_up or bind an existing view of it. The fields cover the text inputs
 * with their Material wrappers, the subject checkboxes, the gender and time-zone spinners, the
 * terms checkbox and label, and the country and sign-up buttons. A subclass finds each view and
 * passes all 29 through the protected constructor, which stores them in final fields. Every
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with this one layout
 * id.
 */
package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;

public abstract class ActivityTutorSignUpBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCountry;
    @NonNull
    public final TextView btnSignUp;
    @NonNull
    public final android.widget.CheckBox checkBoxAgreeTermsAndCondition;
    @NonNull
    public final android.widget.CheckBox checkBoxArabic;
    @NonNull
    public final android.widget.CheckBox checkBoxHifz;
    @NonNull
    public final android.widget.CheckBox checkBoxRecitation;
    @NonNull
    public final android.widget.CheckBox checkBoxTajweed;
    @NonNull
    public final EditText editCity;
    @NonNull
    public final EditText editEmail;
    @NonNull
    public final EditText editName;
    @NonNull
    public final EditText editPassword;
    @NonNull
    public final EditText editPhoneNumber;
    @NonNull
    public final EditText editRePassword;
    /**
     * The eleven TextInputLayout fields are wrappers, kept apart from the six EditText fields.
     * Text is read from the EditText, while hints or errors set through TextInputLayout go on the
     * wrapper.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputCity;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputCountry;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputEmail;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputGender;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputName;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputPassword;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputPhoneNumber;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputRePassword;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputTeach;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputTermsAndCondition;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputTimeZone;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.Spinner spinnerGender;
    @NonNull
    public final android.widget.Spinner spinnerTimeZone;
    /**
     * Typed as a plain View, so anything inside the toolbar must be looked up through it rather
     * than through typed fields.
     */
    @NonNull
    public final View toolbar;
    @NonNull
    public final TextView tvAgreeTermsAndCondition;

    /**
     * Parameters come in alphabetical field order. If a caller passes them in another order, views
     * get wired silently to the wrong fields wherever the types match, as with the six EditText
     * parameters.
     */
    protected ActivityTutorSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnCountry
        , TextView btnSignUp
        , android.widget.CheckBox checkBoxAgreeTermsAndCondition
        , android.widget.CheckBox checkBoxArabic
        , android.widget.CheckBox checkBoxHifz
        , android.widget.CheckBox checkBoxRecitation
        , android.widget.CheckBox checkBoxTajweed
        , EditText editCity
        , EditText editEmail
        , EditText editName
        , EditText editPassword
        , EditText editPhoneNumber
        , EditText editRePassword
        , com.google.android.material.textfield.TextInputLayout inputCity
        , com.google.android.material.textfield.TextInputLayout inputCountry
        , com.google.android.material.textfield.TextInputLayout inputEmail
        , com.google.android.material.textfield.TextInputLayout inputGender
        , com.google.android.material.textfield.TextInputLayout inputName
        , com.google.android.material.textfield.TextInputLayout inputPassword
        , com.google.android.material.textfield.TextInputLayout inputPhoneNumber
        , com.google.android.material.textfield.TextInputLayout inputRePassword
        , com.google.android.material.textfield.TextInputLayout inputTeach
        , com.google.android.material.textfield.TextInputLayout inputTermsAndCondition
        , com.google.android.material.textfield.TextInputLayout inputTimeZone
        , android.widget.ScrollView scrollView
        , android.widget.Spinner spinnerGender
        , android.widget.Spinner spinnerTimeZone
        , View toolbar
        , TextView tvAgreeTermsAndCondition
        ) {
        // Passes the component, root and count of observed local fields to ViewDataBinding before
        // the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCountry = btnCountry;
        this.btnSignUp = btnSignUp;
        this.checkBoxAgreeTermsAndCondition = checkBoxAgreeTermsAndCondition;
        this.checkBoxArabic = checkBoxArabic;
        this.checkBoxHifz = checkBoxHifz;
        this.checkBoxRecitation = checkBoxRecitation;
        this.checkBoxTajweed = checkBoxTajweed;
        this.editCity = editCity;
        this.editEmail = editEmail;
        this.editName = editName;
        this.editPassword = editPassword;
        this.editPhoneNumber = editPhoneNumber;
        this.editRePassword = editRePassword;
        this.inputCity = inputCity;
        this.inputCountry = inputCountry;
        this.inputEmail = inputEmail;
        this.inputGender = inputGender;
        this.inputName = inputName;
        this.inputPassword = inputPassword;
        this.inputPhoneNumber = inputPhoneNumber;
        this.inputRePassword = inputRePassword;
        this.inputTeach = inputTeach;
        this.inputTermsAndCondition = inputTermsAndCondition;
        this.inputTimeZone = inputTimeZone;
        this.scrollView = scrollView;
        this.spinnerGender = spinnerGender;
        this.spinnerTimeZone = spinnerTimeZone;
        this.toolbar = toolbar;
        this.tvAgreeTermsAndCondition = tvAgreeTermsAndCondition;
    }

    @NonNull
    public static ActivityTutorSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTutorSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot set to true adds the inflated form to root; root may be null, and then
        // nothing is attached.
        return ViewDataBinding.<ActivityTutorSignUpBinding>inflateInternal(inflater, R.layout.activity_tutor_sign_up, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTutorSignUpBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies the default component to the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTutorSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent, so the caller must add the returned root view to a
        // hierarchy.
        return ViewDataBinding.<ActivityTutorSignUpBinding>inflateInternal(inflater, R.layout.activity_tutor_sign_up, null, false, component);
    }
    public static ActivityTutorSignUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTutorSignUpBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that already holds this layout; the cast narrows the base ViewDataBinding
        // returned for R.layout.activity_tutor_sign_up.
        return (ActivityTutorSignUpBinding)bind(component, view, R.layout.activity_tutor_sign_up);
    }

}
