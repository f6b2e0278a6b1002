/*
 * Assigns the MapManager straight to the fragment's radarRepository field, so that field must be
 * reachable from this package.
 */
package app.radar.ui;

import com.jalvibex.radar.ui.map.MapFragment;

import maps.MapManager;

/**
 * Sets the injected fields of {@link MapFragment}.
 */
public final class MapFragmentInjector {
  public static void inject(MapFragment instance, MapManager radarRepository) {
    instance.radarRepository = radarRepository;
  }
}
