package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;

/**
 * Holds the thirteen id'd views of R.layout.adp_tutor; every factory below passes that layout id,
 * and the subclass supplies a CardView root.
 */
public abstract class AdpTutorBinding extends ViewDataBinding {
    /**
     * The bound views.
     */
        public final TextView btnInviteToTeach;
        /**
         * Types follow the layout, not the name: btnInviteToTeach above is a TextView, while
         * btnMessage is an ImageView.
         */
        public final ImageView btnMessage;
        public final ImageView imgProfile;
        public final ImageView imgShield;
        public final LinearLayout layCell;
        public final RatingBar ratingBar;
        public final TextView tvAddress;
        public final TextView tvGender;
        public final TextView tvLanguages;
        public final TextView tvName;
        public final TextView tvRates;
        public final TextView tvSkills;
        public final TextView tvStatus;

    /**
     * Parameter order is alphabetical by view name. The subclass must pass its slots in exactly
     * this order; several neighbouring parameters share a type, so a swap would still compile and
     * silently cross the views.
     */
    protected AdpTutorBinding(
        Object bindingComponent,
        View root,
        int localFieldCount
        , TextView btnInviteToTeach
        , ImageView btnMessage
        , ImageView imgProfile
        , ImageView imgShield
        , LinearLayout layCell
        , RatingBar ratingBar
        , TextView tvAddress
        , TextView tvGender
        , TextView tvLanguages
        , TextView tvName
        , TextView tvRates
        , TextView tvSkills
        , TextView tvStatus
        ) {
        // Must come first. All thirteen fields are final and are assigned once, right after.
        super(bindingComponent, root, localFieldCount);
        /** binding values start **/
        this.btnInviteToTeach =  btnInviteToTeach;
        this.btnMessage =  btnMessage;
        this.imgProfile =  imgProfile;
        this.imgShield =  imgShield;
        this.layCell =  layCell;
        this.ratingBar =  ratingBar;
        this.tvAddress =  tvAddress;
        this.tvGender =  tvGender;
        this.tvLanguages =  tvLanguages;
        this.tvName =  tvName;
        this.tvRates =  tvRates;
        this.tvSkills =  tvSkills;
        this.tvStatus =  tvStatus;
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
    public static AdpTutorBinding bind(@NonNull View root) {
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
    public static AdpTutorBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        // The cast assumes the binding found or made for root is one for adp_tutor. The result is
        // nullable, so check it before reading any view field.
        return (AdpTutorBinding)bind(bindingComponent, root, R.layout.adp_tutor);
    }

    /**
     * Inflates and binds the layout for a {@link AdpTutorBinding} using the {@link LayoutInflater}
     * provided and the default binding component provided by {@link DataBindingUtil#getDefaultComponent()}.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param parent The ViewGroup that the layout parameters will be loaded from.
     * @param attachToParent Whether the inflated view is attached to {@code parent}.
     * @return The instance of a generated {@link AdpTutorBinding} class that is bound to a new layout view.
     */
    @NonNull
    public static AdpTutorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing a parent lets the CardView root's layout_ attributes become real layout params.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the layout for a {@link AdpTutorBinding} using the {@link LayoutInflater}
     * and the binding component provided.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param parent The ViewGroup that the layout parameters will be loaded from.
     * @param attachToParent Whether the inflated view is attached to {@code parent}.
     * @param bindingComponent The binding component.
     * @return The instance of a generated {@link AdpTutorBinding} class that is bound to a new layout view.
     */
    @Deprecated
    @NonNull
    public static AdpTutorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent true the root is added to parent; with false, parent only shapes the
        // layout params. Attaching has effect only with a non-null parent.
        return (AdpTutorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adp_tutor, parent, attachToParent, bindingComponent);
    }

    /**
     * Inflates and binds the layout for a {@link AdpTutorBinding} using the {@link LayoutInflater}
     * provided and the default binding component provided by {@link DataBindingUtil#getDefaultComponent()}.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return The instance of a generated {@link AdpTutorBinding} class that is bound to a new layout view.
     */
    @NonNull
    public static AdpTutorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the layout for a {@link AdpTutorBinding} using the {@link LayoutInflater}
     * and the binding component provided, without a parent.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param bindingComponent The binding component.
     * @return The instance of a generated {@link AdpTutorBinding} class that is bound to a new layout view.
     */
    @Deprecated
    @NonNull
    public static AdpTutorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes produce no layout params until
        // a container adds the view.
        return (AdpTutorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adp_tutor, null, false, bindingComponent);
    }
}
