/*
 * Declares the recycler, swipe-refresh and default-text views of the fragment_home_messages
 * layout, and the static methods that produce the binding. inflate and bind without a component
 * use DataBindingUtil's default one and forward to deprecated overloads that pass this layout id
 * to ViewDataBinding. The subclass supplies the found views through the protected constructor.
 */
package com.dralavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralavik.R;

public abstract class FragmentHomeMessagesBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final android.widget.TextView tvDefaultText;
    /**
     * _localFieldCount goes to ViewDataBinding unchanged; the views are stored as given.
     */
    protected FragmentHomeMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        , android.widget.TextView tvDefaultText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvDefaultText = tvDefaultText;
    }
    @NonNull
    public static FragmentHomeMessagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent the root is returned unattached, so its root layout_ attributes are not
        // applied at inflation.
        return ViewDataBinding.<FragmentHomeMessagesBinding>inflateInternal(inflater, R.layout.fragment_home_messages, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentHomeMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // attachToParent true adds the root to parent; false uses parent only for layout params.
        return ViewDataBinding.<FragmentHomeMessagesBinding>inflateInternal(inflater, R.layout.fragment_home_messages, parent, attachToParent, bindingComponent);
    }
    public static FragmentHomeMessagesBinding bind(@NonNull View view) {
        // Falls back to the default component, which is null unless one was set.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeMessagesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Builds the binding over a view already inflated from this layout instead of inflating a
        // new tree.
        return (FragmentHomeMessagesBinding)bind(bindingComponent, view, R.layout.fragment_home_messages);
    }
}
