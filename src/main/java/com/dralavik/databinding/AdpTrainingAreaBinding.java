package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;
import com.dralavik.ui.custom.SquareImageView;

/**
 * Holds the five id'd views of R.layout.adp_training_area; each factory below is tied to that
 * layout id.
 */
public abstract class AdpTrainingAreaBinding extends ViewDataBinding {
    /**
     * The bound views.
     */
        public final SquareImageView imgVideo;
        /**
         * Field types must match the views in the layout, because the subclass casts each slot to
         * these types.
         */
        public final CardView lay;
        public final LinearLayout layCell;
        public final TextView tvEmpty;
        public final TextView tvName;

    /**
     * Parameters are in alphabetical order of view name. The subclass passes its slots to match
     * this order, not layout order.
     */
    protected AdpTrainingAreaBinding(
        Object bindingComponent,
        View root,
        int localFieldCount
        , SquareImageView imgVideo
        , CardView lay
        , LinearLayout layCell
        , TextView tvEmpty
        , TextView tvName
        ) {
        // Must run first. The view fields are final and are set once, right after it.
        super(bindingComponent, root, localFieldCount);
        /** binding values start **/
        this.imgVideo =  imgVideo;
        this.lay =  lay;
        this.layCell =  layCell;
        this.tvEmpty =  tvEmpty;
        this.tvName =  tvName;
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
    public static AdpTrainingAreaBinding bind(@NonNull View root) {
        // Falls back to DataBindingUtil's default component, so adapters registered with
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
    public static AdpTrainingAreaBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        // The cast assumes any binding found for root is one for adp_training_area. The result is
        // nullable, so check it before using the view fields.
        return (AdpTrainingAreaBinding)bind(bindingComponent, root, R.layout.adp_training_area);
    }

    /**
     * Inflates and binds the layout for a {@link AdpTrainingAreaBinding} using the {@link LayoutInflater}
     * provided and the default binding component provided by {@link DataBindingUtil#getDefaultComponent()}.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param parent The ViewGroup that the layout parameters will be loaded from.
     * @param attachToParent Whether the inflated view is attached to {@code parent}.
     * @return The instance of a generated {@link AdpTrainingAreaBinding} class that is bound to a new layout view.
     */
    @NonNull
    public static AdpTrainingAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the layout for a {@link AdpTrainingAreaBinding} using the {@link LayoutInflater}
     * and the binding component provided.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param parent The ViewGroup that the layout parameters will be loaded from.
     * @param attachToParent Whether the inflated view is attached to {@code parent}.
     * @param bindingComponent The binding component.
     * @return The instance of a generated {@link AdpTrainingAreaBinding} class that is bound to a new layout view.
     */
    @Deprecated
    @NonNull
    public static AdpTrainingAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent false, parent is used only to build layout params for the root. With
        // true, the root is also added to parent.
        return (AdpTrainingAreaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adp_training_area, parent, attachToParent, bindingComponent);
    }

    /**
     * Inflates and binds the layout for a {@link AdpTrainingAreaBinding} using the {@link LayoutInflater}
     * provided and the default binding component provided by {@link DataBindingUtil#getDefaultComponent()}.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return The instance of a generated {@link AdpTrainingAreaBinding} class that is bound to a new layout view.
     */
    @NonNull
    public static AdpTrainingAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the layout for a {@link AdpTrainingAreaBinding} using the {@link LayoutInflater}
     * and the binding component provided, without a parent.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param bindingComponent The binding component.
     * @return The instance of a generated {@link AdpTrainingAreaBinding} class that is bound to a new layout view.
     */
    @Deprecated
    @NonNull
    public static AdpTrainingAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Without a parent, the root's layout_ attributes give no layout params, so sizing comes
        // from whatever container adds the view later.
        return (AdpTrainingAreaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adp_training_area, null, false, bindingComponent);
    }
}
