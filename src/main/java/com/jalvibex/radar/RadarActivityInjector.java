package com.jalvibex.radar;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects the fields of {@link RadarActivity}.
 */
@GeneratedEntryPoint
public interface RadarActivityInjector {
  /**
   * Implemented by the generated Hilt component, which assigns the activity's injected fields in
   * place.
   */
  void inject(RadarActivity activity);
}
