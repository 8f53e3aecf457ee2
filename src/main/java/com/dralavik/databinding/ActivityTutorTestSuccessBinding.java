/*
 * Declares typed fields for the tutor test-success layout: a submit button, two text inputs with
 * their TextInputLayout wrappers, a toolbar and a text view. Static methods inflate
 * R.layout.activity_tutor_test_success or bind an already inflated view of it. Every overload ends
 * in ViewDataBinding's inflateInternal or bind with that layout id, and a subclass supplies the
 * seven views through the protected constructor.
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

public abstract class ActivityTutorTestSuccessBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnSubmit;
    @NonNull
    public final EditText editSkypeId;
    @NonNull
    public final EditText editSpeedUrl;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputSkypeId;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputSpeedUrl;
    @NonNull
    public final View toolbar;
    @NonNull
    public final TextView tvText;

    /**
     * Arguments are stored in final fields in the order given. The two EditText parameters, and
     * likewise the two TextInputLayout parameters, share a type, so swapping them would compile
     * but mix up the fields.
     */
    protected ActivityTutorTestSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnSubmit
        , EditText editSkypeId
        , EditText editSpeedUrl
        , com.google.android.material.textfield.TextInputLayout inputSkypeId
        , com.google.android.material.textfield.TextInputLayout inputSpeedUrl
        , View toolbar
        , TextView tvText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.editSkypeId = editSkypeId;
        this.editSpeedUrl = editSpeedUrl;
        this.inputSkypeId = inputSkypeId;
        this.inputSpeedUrl = inputSpeedUrl;
        this.toolbar = toolbar;
        this.tvText = tvText;
    }

    @NonNull
    public static ActivityTutorTestSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTutorTestSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Adds the inflated layout to root only when attachToRoot is true.
        return ViewDataBinding.<ActivityTutorTestSuccessBinding>inflateInternal(inflater, R.layout.activity_tutor_test_success, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTutorTestSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTutorTestSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller must place the returned root view.
        return ViewDataBinding.<ActivityTutorTestSuccessBinding>inflateInternal(inflater, R.layout.activity_tutor_test_success, null, false, component);
    }
    public static ActivityTutorTestSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTutorTestSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the ViewDataBinding that bind returns for this layout id.
        return (ActivityTutorTestSuccessBinding)bind(component, view, R.layout.activity_tutor_test_success);
    }

}
