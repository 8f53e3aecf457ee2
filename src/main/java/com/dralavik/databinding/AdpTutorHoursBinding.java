package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;

/**
 * Holds the six id'd views of R.layout.adp_tutor_hours; every factory below passes that layout id.
 */
public abstract class AdpTutorHoursBinding extends ViewDataBinding {
    /**
     * The bound views.
     */
        public final View divder;
        /**
         * divder above is typed as plain View, so any view class in the layout fits that slot. The
         * others must match their exact types.
         */
        public final ImageView imgProfile;
        public final RelativeLayout layCell;
        public final TextView tvAmount;
        public final TextView tvName;
        public final TextView tvTitle;

    /**
     * Parameters are alphabetical by view name. The subclass must pass its slots in this order,
     * and the three TextViews at the end can be swapped without a compile error.
     */
    protected AdpTutorHoursBinding(
        Object bindingComponent,
        View root,
        int localFieldCount
        , View divder
        , ImageView imgProfile
        , RelativeLayout layCell
        , TextView tvAmount
        , TextView tvName
        , TextView tvTitle
        ) {
        // Must come first. The final view fields are assigned once, right after it.
        super(bindingComponent, root, localFieldCount);
        /** binding values start **/
        this.divder =  divder;
        this.imgProfile =  imgProfile;
        this.layCell =  layCell;
        this.tvAmount =  tvAmount;
        this.tvName =  tvName;
        this.tvTitle =  tvTitle;
        /** binding values end **/
    }

    /**
     * Creates or looks up the previously created or associated {@link ViewDataBinding} from the given
     * {@code root} {@link View}, using the default binding component
     * provided by {@link DataBindingUtil#getDefaultComponent()}.
     * @param root The root {@link View} of a layout xml binding expression.
     * @return The instance of a generated {@link ViewDataBinding} class that is bound to {@code root}.
     */
    @Nullable
    public static AdpTutorHoursBinding bind(@NonNull View root) {
        // Uses DataBindingUtil's default component, so adapters registered with
        // setDefaultComponent still apply.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Creates or looks up the previously created or associated {@link ViewDataBinding} from the given
     * {@code root} {@link View} using the provided binding component.
     * @param root The root {@link View} of a layout xml binding expression.
     * @param bindingComponent The binding component.
     * @return The instance of a generated {@link ViewDataBinding} class that is bound to {@code root}.
     */
    @Deprecated
    @Nullable
    public static AdpTutorHoursBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        // The cast assumes the binding found or made for root is one for adp_tutor_hours. The
        // result is nullable, so check it before touching the views.
        return (AdpTutorHoursBinding)bind(bindingComponent, root, R.layout.adp_tutor_hours);
    }

    /**
     * Inflates and binds the layout for a {@link AdpTutorHoursBinding} using the {@link LayoutInflater}
     * provided and the default binding component provided by {@link DataBindingUtil#getDefaultComponent()}.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param parent The ViewGroup that the layout parameters will be loaded from.
     * @param attachToParent Whether the inflated view is attached to {@code parent}.
     * @return The instance of a generated {@link AdpTutorHoursBinding} class that is bound to a new layout view.
     */
    @NonNull
    public static AdpTutorHoursBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root's layout_ attributes become layout params even without
        // attaching.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the layout for a {@link AdpTutorHoursBinding} using the {@link LayoutInflater}
     * and the binding component provided.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param parent The ViewGroup that the layout parameters will be loaded from.
     * @param attachToParent Whether the inflated view is attached to {@code parent}.
     * @param bindingComponent The binding component.
     * @return The instance of a generated {@link AdpTutorHoursBinding} class that is bound to a new layout view.
     */
    @Deprecated
    @NonNull
    public static AdpTutorHoursBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent true the root is added to parent, which has effect only with a
        // non-null parent. With false, parent only builds the layout params.
        return (AdpTutorHoursBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adp_tutor_hours, parent, attachToParent, bindingComponent);
    }

    /**
     * Inflates and binds the layout for a {@link AdpTutorHoursBinding} using the {@link LayoutInflater}
     * provided and the default binding component provided by {@link DataBindingUtil#getDefaultComponent()}.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return The instance of a generated {@link AdpTutorHoursBinding} class that is bound to a new layout view.
     */
    @NonNull
    public static AdpTutorHoursBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the layout for a {@link AdpTutorHoursBinding} using the {@link LayoutInflater}
     * and the binding component provided, without a parent.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param bindingComponent The binding component.
     * @return The instance of a generated {@link AdpTutorHoursBinding} class that is bound to a new layout view.
     */
    @Deprecated
    @NonNull
    public static AdpTutorHoursBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Without a parent the root's layout_ attributes yield no layout params; the container
        // that adds the view later decides its size.
        return (AdpTutorHoursBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adp_tutor_hours, null, false, bindingComponent);
    }
}
