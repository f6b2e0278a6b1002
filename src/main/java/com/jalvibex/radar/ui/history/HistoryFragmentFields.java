/*
 * Assigns the given maps.FragmentDependency to the HistoryFragment's tripRepository field and does
 * nothing else.
 */
package com.jalvibex.radar.ui.history;

/**
 * 历史轨迹页字段注入实现。
 */
public final class HistoryFragmentFields {

    public static void injectHistoryDependency(
        HistoryFragment instance,
        maps.FragmentDependency historyDependency
    ) {
        instance.tripRepository = historyDependency;
    }
}
