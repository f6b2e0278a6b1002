/*
 * Entry point that Hilt_LocationAwareFragment casts its component to, to inject a
 * LocationAwareFragment.
 */
package com.jalvibex.radar.ui;

import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
public interface LocationAwareFragmentInjector {

    void injectLocationAwareFragment(LocationAwareFragment fragment);

}
