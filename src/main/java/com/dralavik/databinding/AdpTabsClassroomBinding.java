package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;

/**
 * Holds the views of R.layout.adp_tabs_classroom. Every bind and inflate below passes that layout
 * id, so an instance always belongs to this layout; the concrete subclass supplies the views.
 */
public abstract class AdpTabsClassroomBinding extends ViewDataBinding {
    /**
     * The bound views.
     */
        public final TextView tvTitle;

    /**
     * localFieldCount is how many observable fields the binding tracks; the subclass passes 0.
     */
    protected AdpTabsClassroomBinding(
        Object bindingComponent,
        View root,
        int localFieldCount
        , TextView tvTitle
        ) {
        // The super call has to come first. tvTitle is final, so it is assigned exactly once,
        // right after.
        super(bindingComponent, root, localFieldCount);
        /** binding values start **/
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
    public static AdpTabsClassroomBinding bind(@NonNull View root) {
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
    public static AdpTabsClassroomBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        // The cast relies on the binding found or made for root being one for adp_tabs_classroom.
        // The result is nullable, so check it before touching tvTitle.
        return (AdpTabsClassroomBinding)bind(bindingComponent, root, R.layout.adp_tabs_classroom);
    }

    /**
     * Inflates and binds the layout for a {@link AdpTabsClassroomBinding} using the {@link LayoutInflater}
     * provided and the default binding component provided by {@link DataBindingUtil#getDefaultComponent()}.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param parent The ViewGroup that the layout parameters will be loaded from.
     * @param attachToParent Whether the inflated view is attached to {@code parent}.
     * @return The instance of a generated {@link AdpTabsClassroomBinding} class that is bound to a new layout view.
     */
    @NonNull
    public static AdpTabsClassroomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the layout for a {@link AdpTabsClassroomBinding} using the {@link LayoutInflater}
     * and the binding component provided.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param parent The ViewGroup that the layout parameters will be loaded from.
     * @param attachToParent Whether the inflated view is attached to {@code parent}.
     * @param bindingComponent The binding component.
     * @return The instance of a generated {@link AdpTabsClassroomBinding} class that is bound to a new layout view.
     */
    @Deprecated
    @NonNull
    public static AdpTabsClassroomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent true the new root is added to parent, which has effect only when
        // parent is non-null. With false, parent only supplies layout params for the root.
        return (AdpTabsClassroomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adp_tabs_classroom, parent, attachToParent, bindingComponent);
    }

    /**
     * Inflates and binds the layout for a {@link AdpTabsClassroomBinding} using the {@link LayoutInflater}
     * provided and the default binding component provided by {@link DataBindingUtil#getDefaultComponent()}.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return The instance of a generated {@link AdpTabsClassroomBinding} class that is bound to a new layout view.
     */
    @NonNull
    public static AdpTabsClassroomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the layout for a {@link AdpTabsClassroomBinding} using the {@link LayoutInflater}
     * and the binding component provided, without a parent.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param bindingComponent The binding component.
     * @return The instance of a generated {@link AdpTabsClassroomBinding} class that is bound to a new layout view.
     */
    @Deprecated
    @NonNull
    public static AdpTabsClassroomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Without a parent, the root's layout_ attributes produce no layout params. Prefer the
        // parent overload when the view will sit in a container.
        return (AdpTabsClassroomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adp_tabs_classroom, null, false, bindingComponent);
    }
}
