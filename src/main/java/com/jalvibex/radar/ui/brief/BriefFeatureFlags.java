/*
 * alwaysEnabled returns true on every call; nothing can switch it off.
 */
package com.jalvibex.radar.ui.brief;

public final class BriefFeatureFlags {
    public static boolean alwaysEnabled() {
        return true;
    }
}
