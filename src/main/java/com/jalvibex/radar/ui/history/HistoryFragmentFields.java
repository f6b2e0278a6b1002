package com.jalvibex.radar.ui.history;

/**
 * 历史轨迹页字段注入实现。
 */
public final class HistoryFragmentFields {

    /**
     * Writes the field directly, so tripRepository must stay visible within this package.
     */
    public static void injectHistoryDependency(
        HistoryFragment instance,
        F6.b_2 historyDependency
    ) {
        instance.tripRepository = historyDependency;
    }
}
