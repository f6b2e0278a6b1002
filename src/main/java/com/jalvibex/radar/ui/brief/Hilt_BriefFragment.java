package com.jalvibex.radar.ui.brief;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import m7.f_2;

/**
 * Base for BriefFragment. It owns its component manager, wraps the context, and injects on the
 * first attach.
 */
public abstract class Hilt_BriefFragment extends Fragment implements GeneratedComponentManagerHolder {

    private ContextWrapper contextWrapper;
    private boolean hasHiltContext;
    /**
     * Volatile, so the unlocked read in componentManager sees a fully published value.
     */
    private volatile f_2 componentManagerInstance;
    private final Object lock = new Object();
    /**
     * Guards against a second injection when onAttach runs more than once.
     */
    private boolean injected = false;

    Hilt_BriefFragment() {}

    Hilt_BriefFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Built once. hasHiltContext keeps the result from that first call.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.getContext(), this);
            hasHiltContext = i7.a_2.a(super.getContext());
        }
    }

    @Override
    public final f_2 componentManager() {
        // Double-checked locking means only one manager is ever created per fragment.
        if (componentManagerInstance == null) {
            synchronized (lock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null before attach unless hasHiltContext was recorded earlier.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return l7.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before ensureContextWrapper so a previous attach can be compared with this
        // activity.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(wrapper == null || f_2.d(wrapper) == activity,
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
            // Set first, so a re-entrant call does nothing. A failed injection is not attempted
            // again.
            injected = true;
            ((BriefFragmentInjector) generatedComponent()).injectBriefFragment((BriefFragment) UnsafeCasts.<BriefFragment>unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation uses a clone of the inflater carrying the context from f_2.c.
        return inflater.cloneInContext(f_2.c(inflater, this));
    }
}
