package com.jalvibex.radar;

/**
 * Animation resource ids.
 */
public final class AnimResources {
    /**
     * These fields are not final, so callers read the values at run time instead of inlining them.
     */
    public static int from_bottom = 2130771997;
    public static int from_left = 2130771998;
    public static int from_right = 2130771999;
    public static int from_top = 2130772000;
    public static int to_bottom = 2130772020;
    public static int to_left = 2130772021;
    public static int to_right = 2130772022;
    public static int to_top = 2130772023;
}
