/*
 * Hilt layer for the head-up display fragment, built on LocationAwareFragment instead of directly
 * on Fragment. Each onAttach overload lets the superclass attach first. It then builds this
 * level's own context wrapper once and calls inject. inject casts the inherited
 * generatedComponent() to HeadUpDisplayFragmentInjector and passes this fragment.
 */
package com.jalvibex.radar.ui.headupdisplay;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.jalvibex.radar.ui.LocationAwareFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_HeadUpDisplayFragment extends LocationAwareFragment {

    /**
     * Private to this level, so it is separate from any context wrapper and flag held by
     * superclasses; getContext returns this one.
     */
    private ContextWrapper contextWrapper;
    private boolean hasHiltContext;
    private boolean injected = false;

    @Override
    protected void inject() {
        // This override replaces the parent's inject, so injected is the only guard for this
        // type.
        if (!injected) {
            injected = true;
            ((HeadUpDisplayFragmentInjector) generatedComponent())
                    .injectHeadUpDisplayFragment((HeadUpDisplayFragment) UnsafeCasts.<HeadUpDisplayFragment>unsafeCast(this));
        }
    }

    /**
     * Built from super.getContext(), since calling this class's getContext from here would
     * recurse.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Null only when the superclass reports no context and no earlier wrapper was built with
        // the check true.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Compares this level's cached wrapper, not any superclass one, with the activity now
        // attaching; a mismatch fails with the message.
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

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned again around this level's context from createContextWrapper.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this)
        );
    }
}
