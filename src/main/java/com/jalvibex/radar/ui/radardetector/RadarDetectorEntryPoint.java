/*
 * Declares the injection method the generated component implements for the fragment.
 */
package com.jalvibex.radar.ui.radardetector;

import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
public interface RadarDetectorEntryPoint {
  void injectRadarDetectorFragment(RadarDetectorFragment radarDetectorFragment);
}
