/*
 * Assigns the given maps.FragmentDependency to the BriefFragment's tripRepository field and does
 * nothing else.
 */
package com.jalvibex.radar.ui.brief;

/**
 * 旅行简报页字段注入实现。
 */
public final class BriefFragmentFields {
    public static void injectBriefDependency(
            BriefFragment instance,
            maps.FragmentDependency briefDependency) {
        instance.tripRepository = briefDependency;
    }
}
