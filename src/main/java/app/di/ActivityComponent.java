/*
 * Declares the activity-level component type. It joins the injector interfaces for RadarActivity
 * and MainActivity with Hilt's activity entry points, and ActivityCImpl in AppComponent extends
 * it.
 */
package app.di;

import com.jalvibex.radar.RadarActivityInjector;
import com.talralio.map.kozalakug.activities.MainActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponent implements RadarActivityInjector, MainActivityInjector, dagger.hilt.android.components.ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
