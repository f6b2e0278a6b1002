/*
 * Entry point that Hilt_HeadUpDisplayFragment casts its component to for injecting a
 * HeadUpDisplayFragment.
 */
package com.jalvibex.radar.ui.headupdisplay;

import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
public interface HeadUpDisplayFragmentInjector {

    void injectHeadUpDisplayFragment(HeadUpDisplayFragment fragment);

}
