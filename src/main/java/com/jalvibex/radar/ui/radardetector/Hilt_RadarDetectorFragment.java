/*
 * Lazily creates one component manager per fragment and exposes its component. Wraps the host
 * context for getContext and for the layout inflater, and routes the default ViewModel factory
 * through Hilt's fragment factory. Both onAttach overloads build the context wrapper before they
 * call inject, which casts the component to RadarDetectorEntryPoint and injects the fragment at
 * most once. The Activity overload also rejects a second attach from an activity other than the
 * one the wrapper holds.
 */
package com.jalvibex.radar.ui.radardetector;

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

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_RadarDetectorFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a thread that sees a non-null value in the unlocked check also sees a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManagerInstance;

  private final Object componentManagerLock = new Object();

  private ContextWrapper componentContext;

  private boolean hasWrappedContext;

  private boolean injected = false;

  private void initContextIfNeeded() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasWrappedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking. The outer read skips the lock once the manager is set, and the inner
    // read stops two racing threads from each creating one.
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  /**
   * Subclasses can override this to supply another manager. It runs at most once per instance,
   * under the lock.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null before the first attach, while no wrapper exists and the host context is null.
    if (super.getContext() == null && !hasWrappedContext) {
      return null;
    }
    initContextIfNeeded();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The framework's default factory is passed as the delegate of Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextIfNeeded();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
    return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextIfNeeded();
    inject();
  }

  /**
   * Package-private, so only classes in this package can extend it.
   */
  Hilt_RadarDetectorFragment() {
  }

  Hilt_RadarDetectorFragment(int contentLayoutId) {
    // Fragment inflates this layout as the fragment's view.
    super(contentLayoutId);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((RadarDetectorEntryPoint) generatedComponent()).injectRadarDetectorFragment(UnsafeCasts.<RadarDetectorFragment>unsafeCast(this));
    }
  }
}
