/*
 * Copies layout resource ids from R.layout into public static int fields with the same names, set
 * once when the class is first initialized. Because the fields are not final, they are not
 * constants, and any code can reassign them.
 */
package com.jalvibex.radar;

/**
 * Layout resource ids.
 */
public final class LayoutIds {

  public static int rd_activity_main = R.layout.rd_activity_main;

  /**
   * Field names keep the resource names letter for letter, since the right-hand side must name an
   * existing R.layout entry.
   */
  public static int rd_dialog_denied_permisson = R.layout.rd_dialog_denied_permisson;

  public static int rd_dialog_exit = R.layout.rd_dialog_exit;

  public static int rd_dialog_finish_trip = R.layout.rd_dialog_finish_trip;

  public static int rd_dialog_prepermisson = R.layout.rd_dialog_prepermisson;

  public static int rd_fragment_brief = R.layout.rd_fragment_brief;

  public static int rd_fragment_head_up_display = R.layout.rd_fragment_head_up_display;

  public static int rd_fragment_history = R.layout.rd_fragment_history;

  public static int rd_fragment_home = R.layout.rd_fragment_home;

  public static int rd_fragment_hud_style = R.layout.rd_fragment_hud_style;

  public static int rd_fragment_map = R.layout.rd_fragment_map;

  public static int rd_fragment_radar_detector = R.layout.rd_fragment_radar_detector;

  public static int rd_fragment_satellite_maps = R.layout.rd_fragment_satellite_maps;

  public static int rd_fragment_settings = R.layout.rd_fragment_settings;

  /**
   * The rd_item_ ids come last only because of name order. Each one is an independent copy of its
   * R.layout value.
   */
  public static int rd_item_history = R.layout.rd_item_history;

  public static int rd_item_hud_style = R.layout.rd_item_hud_style;

  public static int rd_item_radar = R.layout.rd_item_radar;
}
