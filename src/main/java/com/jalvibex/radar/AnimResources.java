/*
 * Copies the eight animation resource ids from R.anim into public static fields of this class.
 */
package com.jalvibex.radar;

/**
 * Animation resource ids.
 */
public final class AnimResources {
    /**
     * The fields are not final, so any code can reassign them.
     */
    public static int from_bottom = R.anim.from_bottom;
    public static int from_left = R.anim.from_left;
    public static int from_right = R.anim.from_right;
    public static int from_top = R.anim.from_top;
    public static int to_bottom = R.anim.to_bottom;
    public static int to_left = R.anim.to_left;
    public static int to_right = R.anim.to_right;
    public static int to_top = R.anim.to_top;
}
