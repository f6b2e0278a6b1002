/*
 * Gives the application its root component and injects the application at most once at startup.
 * The component manager obtains the graph from a supplier that calls AppComponent.builder with the
 * application itself as the context source, and generatedComponent hands that component out.
 */
package app.di;

import android.app.Application;

import com.talralio.map.kozalakug.MyApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseRadarApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * The supplier runs when the manager first needs the component.
   */
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return AppComponent.builder()
              .applicationContextModule(new ApplicationContextModule(BaseRadarApplication.this))
              .build();
        }
      });

  /**
   * Guards injectIfNecessary, so repeated calls inject only once.
   */
  private boolean injected = false;

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // The flag is set before injecting, so a nested call made during inject returns early. The
      // cast assumes the running instance is a MyApplication.
      injected = true;
      ((ApplicationInjector) generatedComponent()).inject(UnsafeCasts.<MyApplication>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection happens before super.onCreate, so members are set before the platform callback
    // continues.
    injectIfNecessary();
    super.onCreate();
  }
}
