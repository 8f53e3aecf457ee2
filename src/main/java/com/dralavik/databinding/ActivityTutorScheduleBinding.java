/*
 * Declares the typed view fields for the tutor schedule layout, plus static entry points that
 * inflate that layout or attach to an already inflated view. Every entry point resolves through
 * ViewDataBinding with R.layout.activity_tutor_schedule. The returned object's fields then point
 * at that layout's recycler view, swipe-refresh container, toolbar and default text.
 */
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

public abstract class ActivityTutorScheduleBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final View toolbar;
    @NonNull
    public final TextView tvDefaultText;

    /**
     * A subclass looks up the four views and passes them here; the fields are final, so they stay
     * fixed for the binding's life.
     */
    protected ActivityTutorScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        , View toolbar
        , TextView tvDefaultText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
        this.tvDefaultText = tvDefaultText;
    }

    @NonNull
    public static ActivityTutorScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and delegates to the four-argument
        // overload, which does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTutorScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; root may be null, and
        // then nothing is attached.
        return ViewDataBinding.<ActivityTutorScheduleBinding>inflateInternal(inflater, R.layout.activity_tutor_schedule, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTutorScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTutorScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<ActivityTutorScheduleBinding>inflateInternal(inflater, R.layout.activity_tutor_schedule, null, false, component);
    }
    public static ActivityTutorScheduleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTutorScheduleBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that already holds this layout; the cast narrows the base binding that
        // ViewDataBinding.bind returns for this layout id.
        return (ActivityTutorScheduleBinding)bind(component, view, R.layout.activity_tutor_schedule);
    }

}
