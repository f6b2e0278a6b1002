/*
 * One static method; every call gets the same result.
 */
package app.radar.ui;

public final class TripFeatureFlags {
    /**
     * Constant true, with no state or configuration behind it.
     */
    public static boolean alwaysEnabled() {
        return true;
    }
}
