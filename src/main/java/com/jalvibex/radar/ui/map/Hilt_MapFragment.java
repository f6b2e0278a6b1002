/*
 * Wraps the host context in a component-aware ContextWrapper, which getContext returns and
 * onGetLayoutInflater applies to inflated views. Both onAttach overloads build the wrapper before
 * they call inject. inject runs the component's injectMapFragment at most once per instance. The
 * Activity overload also checks that a second attach comes from the same activity the wrapper
 * already holds.
 */
package com.jalvibex.radar.ui.map;

import app.radar.ui.FragmentInjectorComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.jalvibex.radar.ui.LocationAwareFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_MapFragment extends LocationAwareFragment {
  /**
   * Built on first need and then kept, since only a null value triggers a rebuild.
   */
  private ContextWrapper componentContext;

  /**
   * Set from the flag when the wrapper is built. When true, getContext keeps returning the wrapper
   * after the host context becomes null.
   */
  private boolean hasWrappedContext;

  private boolean injected = false;

  private void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasWrappedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((FragmentInjectorComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectMapFragment(UnsafeCasts.<MapFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach, no wrapper exists and the host context is null, so null is returned
    // instead of wrapping nothing.
    if (super.getContext() == null && !hasWrappedContext) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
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
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A null componentContext means this is the first attach. Otherwise the wrapped activity must
    // be this one, so a retained fragment moved to a new activity fails here.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
