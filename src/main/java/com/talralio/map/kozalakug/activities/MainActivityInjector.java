/*
 * Hilt's generated component implements this method to fill MainActivity's injected fields.
 */
package com.talralio.map.kozalakug.activities;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects the fields of {@link MainActivity}.
 */
@GeneratedEntryPoint
public interface MainActivityInjector {
  void injectMainActivity(MainActivity activity);
}
