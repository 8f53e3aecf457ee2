package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;

/**
 * Holds the ten id'd views of R.layout.adp_tutor_hired; every factory below passes that layout id,
 * and the subclass supplies a CardView root.
 */
public abstract class AdpTutorHiredBinding extends ViewDataBinding {
    /**
     * The bound views.
     */
        public final ImageView btnCall;
        /**
         * Five ImageViews come first, then two LinearLayouts and three TextViews. Same-typed
         * neighbours mean a misordered argument still compiles.
         */
        public final ImageView btnMenu;
        public final ImageView btnMessage;
        public final ImageView imgProfile;
        public final ImageView imgStatus;
        public final LinearLayout layCell;
        public final LinearLayout layNextSession;
        public final TextView tvName;
        public final TextView tvNextSession;
        public final TextView tvTitle;

    /**
     * Parameters are alphabetical by view name, and the subclass must supply its slots in this
     * same order.
     */
    protected AdpTutorHiredBinding(
        Object bindingComponent,
        View root,
        int localFieldCount
        , ImageView btnCall
        , ImageView btnMenu
        , ImageView btnMessage
        , ImageView imgProfile
        , ImageView imgStatus
        , LinearLayout layCell
        , LinearLayout layNextSession
        , TextView tvName
        , TextView tvNextSession
        , TextView tvTitle
        ) {
        // Must run first. The ten final fields are assigned once, right after it.
        super(bindingComponent, root, localFieldCount);
        /** binding values start **/
        this.btnCall =  btnCall;
        this.btnMenu =  btnMenu;
        this.btnMessage =  btnMessage;
        this.imgProfile =  imgProfile;
        this.imgStatus =  imgStatus;
        this.layCell =  layCell;
        this.layNextSession =  layNextSession;
        this.tvName =  tvName;
        this.tvNextSession =  tvNextSession;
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
    public static AdpTutorHiredBinding bind(@NonNull View root) {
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
    public static AdpTutorHiredBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        // The cast assumes the binding found or made for root belongs to adp_tutor_hired. The
        // result is nullable, so check it before using the views.
        return (AdpTutorHiredBinding)bind(bindingComponent, root, R.layout.adp_tutor_hired);
    }

    /**
     * Inflates and binds the layout for a {@link AdpTutorHiredBinding} using the {@link LayoutInflater}
     * provided and the default binding component provided by {@link DataBindingUtil#getDefaultComponent()}.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param parent The ViewGroup that the layout parameters will be loaded from.
     * @param attachToParent Whether the inflated view is attached to {@code parent}.
     * @return The instance of a generated {@link AdpTutorHiredBinding} class that is bound to a new layout view.
     */
    @NonNull
    public static AdpTutorHiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent lets the root's layout_ attributes become layout params even when
        // attachToParent is false.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the layout for a {@link AdpTutorHiredBinding} using the {@link LayoutInflater}
     * and the binding component provided.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param parent The ViewGroup that the layout parameters will be loaded from.
     * @param attachToParent Whether the inflated view is attached to {@code parent}.
     * @param bindingComponent The binding component.
     * @return The instance of a generated {@link AdpTutorHiredBinding} class that is bound to a new layout view.
     */
    @Deprecated
    @NonNull
    public static AdpTutorHiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // When attachToParent is true the root is added to parent, which has effect only with a
        // non-null parent. When it is false, parent only builds the layout params.
        return (AdpTutorHiredBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adp_tutor_hired, parent, attachToParent, bindingComponent);
    }

    /**
     * Inflates and binds the layout for a {@link AdpTutorHiredBinding} using the {@link LayoutInflater}
     * provided and the default binding component provided by {@link DataBindingUtil#getDefaultComponent()}.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return The instance of a generated {@link AdpTutorHiredBinding} class that is bound to a new layout view.
     */
    @NonNull
    public static AdpTutorHiredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the layout for a {@link AdpTutorHiredBinding} using the {@link LayoutInflater}
     * and the binding component provided, without a parent.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param bindingComponent The binding component.
     * @return The instance of a generated {@link AdpTutorHiredBinding} class that is bound to a new layout view.
     */
    @Deprecated
    @NonNull
    public static AdpTutorHiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the root's layout_ attributes give no layout params until a
        // container adds the view.
        return (AdpTutorHiredBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adp_tutor_hired, null, false, bindingComponent);
    }
}
