/*
 * Declares the entry point through which the root component injects MyApplication.
 */
package app.di;

import com.talralio.map.kozalakug.MyApplication;

import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
public interface ApplicationInjector {
  void inject(MyApplication application);
}
