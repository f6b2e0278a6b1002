/*
 * Entry point that Hilt_BriefFragment casts its component to when injecting a BriefFragment.
 */
package com.jalvibex.radar.ui.brief;

import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
public interface BriefFragmentInjector {

    void injectBriefFragment(BriefFragment fragment);

}
