package com.jalvibex.radar;

import ads.AdManager;
import maps.MapManager;

/**
 * Sets the injected fields of {@link RadarActivity}.
 */
public final class RadarActivityFieldInjector {
  /**
   * Stores adManager in the activity as given. A null argument is stored too, and a later call
   * replaces the earlier value.
   */
  public static void injectAdManager(RadarActivity activity, AdManager adManager) {
    activity.adManager = adManager;
  }

  /**
   * Stores mapManager in the activity. The two setters touch different fields, so they can run
   * in either order.
   */
  public static void injectMapManager(RadarActivity activity, MapManager mapManager) {
    activity.mapManager = mapManager;
  }
}
