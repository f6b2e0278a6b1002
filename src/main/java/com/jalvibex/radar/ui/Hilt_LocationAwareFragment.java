/*
 * Gives a Hilt-injected fragment its component, context and layout inflater. Either onAttach
 * overload first builds a context wrapper around the host context, once, and then calls inject.
 * inject casts the lazily built component to LocationAwareFragmentInjector and passes it this
 * fragment. getContext returns that cached wrapper, and onGetLayoutInflater gives inflated views a
 * wrapper of their own.
 */
package com.jalvibex.radar.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_LocationAwareFragment extends Fragment implements GeneratedComponentManagerHolder {

    private ContextWrapper contextWrapper;
    /**
     * Taken from the FragmentGetContextFix check when the wrapper is built; if true, getContext
     * keeps returning the cached wrapper after the superclass context goes null.
     */
    private boolean hasHiltContext;
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object lock = new Object();
    /**
     * Set before the injector runs, so an attach that reaches both onAttach overloads injects only
     * once, and a throwing injection is not retried.
     */
    private boolean injected = false;

    Hilt_LocationAwareFragment() {}

    Hilt_LocationAwareFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Uses super.getContext() because getContext calls this method, and calling the override from
     * here would recurse.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking on a volatile field: concurrent callers all get the one manager
        // that was stored first.
        if (componentManagerInstance == null) {
            synchronized (lock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null before attach unless a wrapper already exists and was built with the check true.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper from an earlier attach is never rebuilt, so it must resolve to the activity
        // now attaching or the check fails with this message.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((LocationAwareFragmentInjector) generatedComponent())
                    .injectLocationAwareFragment((LocationAwareFragment) UnsafeCasts.<LocationAwareFragment>unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get the context from createContextWrapper instead of the inflater's
        // own.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this)
        );
    }
}
