/*
 * A Hilt entry point with one method, injecting a MapFragment's fields.
 */
package app.radar.ui;

import com.jalvibex.radar.ui.map.MapFragment;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The generated component is cast to this in Hilt_MapFragment.inject, so it must implement it.
 */
@GeneratedEntryPoint
public interface FragmentInjectorComponent {
  void injectMapFragment(MapFragment mapFragment);
}
