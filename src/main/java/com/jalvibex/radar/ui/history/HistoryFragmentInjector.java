/*
 * Entry point that Hilt_HistoryFragment casts its component to when injecting a HistoryFragment.
 */
package com.jalvibex.radar.ui.history;

import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
public interface HistoryFragmentInjector {
    void injectHistoryFragment(HistoryFragment historyFragment);
}
