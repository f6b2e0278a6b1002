/*
 * alwaysEnabled returns true unconditionally; no argument or state affects it.
 */
package com.jalvibex.radar.ui.history;

public final class HistoryFeatureFlags {
    public static boolean alwaysEnabled() {
        return true;
    }
}
