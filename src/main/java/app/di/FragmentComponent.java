/*
 * Declares the fragment-level component type. Its interfaces together declare the injection
 * methods that FragmentCImpl in AppComponent overrides for six fragment types, plus Hilt's
 * fragment entry points; FragmentCImpl leaves three of those methods empty.
 */
package app.di;

import com.jalvibex.radar.ui.LocationAwareFragmentInjector;
import com.jalvibex.radar.ui.brief.BriefFragmentInjector;
import com.jalvibex.radar.ui.headupdisplay.HeadUpDisplayFragmentInjector;
import com.jalvibex.radar.ui.history.HistoryFragmentInjector;
import com.jalvibex.radar.ui.radardetector.RadarDetectorEntryPoint;

import app.radar.ui.FragmentInjectorComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponent implements LocationAwareFragmentInjector, BriefFragmentInjector, HeadUpDisplayFragmentInjector, HistoryFragmentInjector, FragmentInjectorComponent, RadarDetectorEntryPoint, dagger.hilt.android.components.FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
