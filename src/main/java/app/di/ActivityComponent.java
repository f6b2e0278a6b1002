package app.di;

import com.jalvibex.radar.RadarActivityInjector;
import com.talralio.map.kozalakug.activities.MainActivityInjector;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Activity level. A concrete subclass must implement every injector interface listed here.
 */
public abstract class ActivityComponent implements RadarActivityInjector, MainActivityInjector, h7.a_2, l7.a_2.a_3, m7.f_2.a_2, GeneratedComponent {
}
