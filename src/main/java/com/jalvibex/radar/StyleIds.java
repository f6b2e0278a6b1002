package com.jalvibex.radar;

/**
 * Raw resource ids.
 */
public final class StyleIds {

  /**
   * This value is a literal, not read from R, so any change to the generated resource ids must be
   * copied here by hand.
   */
  public static int radar_alarm = 2131951633;
}
