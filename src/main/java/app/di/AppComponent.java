/*
 * Builds the app's dependency graph as nested component objects: a root component, a retained
 * component under it, activity and fragment components under that, and view-model components
 * created from the activity level. Each builder stores its parent components plus one or two
 * required arguments, and build rejects a missing argument before it constructs the child. The
 * root objects (the two databases, the AdManager and the Trip.Dao) are created lazily, once, and
 * then shared by every child. MapManager, FragmentDependency and view-model instances are created
 * anew on each request. Children reach the shared objects only through the componentImpl reference
 * they hold.
 */
package app.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.jalvibex.radar.RadarActivity;
import com.jalvibex.radar.RadarActivityFieldInjector;
import com.jalvibex.radar.db.AppDatabase;
import com.jalvibex.radar.db.RadarDatabase;
import com.jalvibex.radar.model.Trip;
import com.jalvibex.radar.ui.LocationAwareFragment;
import com.jalvibex.radar.ui.brief.BriefFeatureFlags;
import com.jalvibex.radar.ui.brief.BriefFragment;
import com.jalvibex.radar.ui.brief.BriefFragmentFields;
import com.jalvibex.radar.ui.brief.BriefViewModel;
import com.jalvibex.radar.ui.headupdisplay.HeadUpDisplayFragment;
import com.jalvibex.radar.ui.history.HistoryFeatureFlags;
import com.jalvibex.radar.ui.history.HistoryFragment;
import com.jalvibex.radar.ui.history.HistoryFragmentFields;
import com.jalvibex.radar.ui.history.HistoryViewModel;
import com.jalvibex.radar.ui.map.MapFragment;
import com.jalvibex.radar.ui.radardetector.RadarDetectorFragment;
import com.talralio.map.kozalakug.MyApplication;
import com.talralio.map.kozalakug.activities.MainActivity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import ads.AdManager;
import app.radar.ui.MapFragmentInjector;
import app.radar.ui.TripFeatureFlags;
import app.radar.ui.TripViewModel;
import maps.FragmentDependency;
import maps.MapManager;
import modules.AppDatabaseModule_ProvideAppDatabaseFactory;
import modules.DataSourceModule_ProvideAdManagerFactory;
import modules.RadarDatabaseModule_ProvideRadarDatabaseFactory;
import modules.TripDaoModule_ProvideTripDaoFactory;

public final class AppComponent {
  /**
   * BaseRadarApplication calls this. Each call returns a fresh builder, so each build yields a
   * separate graph with its own set of singletons.
   */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  public static final class AppComponentBuilder {
    /**
     * Stays null until applicationContextModule is called; build checks for that.
     */
    private ApplicationContextModule appModule;

    private AppComponentBuilder() {
    }

    /**
     * Rejects null at once with a NullPointerException. A second call replaces the earlier module.
     */
    public AppComponentBuilder applicationContextModule(ApplicationContextModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Throws IllegalStateException if applicationContextModule was never called, so no root exists
     * without a context source.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
      return new AppComponentImpl(appModule);
    }
  }

  /**
   * The root component owns the four lazily created shared objects and passes itself to every
   * child builder as componentImpl.
   */
  private static final class AppComponentImpl extends ApplicationComponent {
    private final ApplicationContextModule appModule;

    /**
     * Field initializers run before the constructor body, so this self-reference is already set
     * when initialize hands it to the providers.
     */
    private final AppComponentImpl singletonCImpl = this;

    /**
     * Holds the shared AdManager. The provider behind it (case 0) first fetches the RadarDatabase.
     */
    private Provider<AdManager> dataSourceProvider;

    private Provider<AppDatabase> appDatabaseProvider;

    private Provider<RadarDatabase> radarDatabaseProvider;

    /**
     * Holds the shared Trip.Dao. Every FragmentDependency, whether built for a fragment or for a
     * view model, wraps this one instance.
     */
    private Provider<Trip.Dao> tripDaoProvider;

    private AppComponentImpl(ApplicationContextModule appModule) {
      this.appModule = appModule;

      // appModule is assigned first because the providers read componentImpl.appModule when get is
      // first called.
      initialize(appModule);
    }

    /**
     * Each provider is wrapped in DoubleCheck, which runs the switching provider once and returns
     * the cached result on every later call, using double-checked locking so that concurrent first
     * calls still see one instance. Nothing is built here, and the assignment order does not
     * matter, because a provider reads the other fields only inside get. Example: the first
     * tripDaoProvider.get() runs case 2, which calls appDatabaseProvider.get(); that runs case 3
     * to build the AppDatabase from the application context. The DAO is then made from it, and
     * both objects stay cached.
     */
    private void initialize(ApplicationContextModule appModule) {
      this.radarDatabaseProvider = DoubleCheck.provider(new AppSwitchingProvider<RadarDatabase>(singletonCImpl, 1));
      this.dataSourceProvider = DoubleCheck.provider(new AppSwitchingProvider<AdManager>(singletonCImpl, 0));
      this.appDatabaseProvider = DoubleCheck.provider(new AppSwitchingProvider<AppDatabase>(singletonCImpl, 3));
      this.tripDaoProvider = DoubleCheck.provider(new AppSwitchingProvider<Trip.Dao>(singletonCImpl, 2));
    }

    /**
     * No members are injected into the application. The method only satisfies ApplicationInjector,
     * which BaseRadarApplication calls at most once per application object.
     */
    @Override
    public void inject(MyApplication app) {
    }

    /**
     * Returns an empty set, so no binding supplies a value for this flag.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Returns a new retained builder on each call, tied to this root so that every retained
      // component shares its singletons.
      return new RetainedCBuilder(singletonCImpl);
    }

    /**
     * Maps an integer id to one construction recipe, so a single class serves all four root
     * bindings. The id passed in initialize must match the case that builds the provider's
     * declared type, because the unchecked cast in get does not check it.
     */
    private static final class AppSwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl componentImpl;

      private final int id;

      AppSwitchingProvider(AppComponentImpl componentImpl, int id) {
        this.componentImpl = componentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Cases 0 and 2 fetch their dependency through the root's cached providers, so the
        // RadarDatabase and the AppDatabase are each built at most once, even when first reached
        // through the AdManager or the Trip.Dao.
        switch (id) {
          case 0: // ads.AdManager
          return (T) DataSourceModule_ProvideAdManagerFactory.provide(componentImpl.radarDatabaseProvider.get());

          case 1: // com.jalvibex.radar.db.RadarDatabase
          return (T) RadarDatabaseModule_ProvideRadarDatabaseFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule));

          case 2: // com.jalvibex.radar.model.Trip.Dao
          return (T) TripDaoModule_ProvideTripDaoFactory.provide(componentImpl.appDatabaseProvider.get());

          case 3: // com.jalvibex.radar.db.AppDatabase
          return (T) AppDatabaseModule_ProvideAppDatabaseFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule));

          // Reached only if a provider was created with an id outside 0 to 3.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Requires a SavedStateHandleHolder. build throws IllegalStateException if savedStateHandleHolder was never called.
   */
  private static final class RetainedCBuilder implements ActivityRetainedComponentBuilder {
    /**
     * The root component, passed on so the retained component and everything under it reach the
     * shared singletons.
     */
    private final AppComponentImpl componentImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private RetainedCBuilder(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public RetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder fails here with NullPointerException instead of at build.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // Each build creates a new retained component, with its own lifecycle provider.
      return new RetainedCImpl(componentImpl, savedStateHandleHolder);
    }
  }

  /**
   * Sits between the root and the activity components. It holds one lazily created
   * ActivityRetainedLifecycle and creates activity builders.
   */
  private static final class RetainedCImpl extends ActivityRetainedComponent {
    private final AppComponentImpl componentImpl;

    /**
     * Set by its field initializer before the constructor body runs, so initialize can already
     * pass it to the provider.
     */
    private final RetainedCImpl retainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private RetainedCImpl(AppComponentImpl componentImpl,
        SavedStateHandleHolder savedStateHandleHolder) {
      this.componentImpl = componentImpl;

      // componentImpl must be assigned before this call, because initialize passes it into the
      // switching provider.
      initialize(savedStateHandleHolder);
    }

    private void initialize(SavedStateHandleHolder savedStateHandleHolder) {
      // Wrapped in DoubleCheck so that getActivityRetainedLifecycle returns the same lifecycle object for as long as this
      // component lives.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new RetainedCSwitchingProvider<ActivityRetainedLifecycle>(componentImpl, retainedCImpl, 0));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The lifecycle is not created until the first call reaches case 0.
      return provideActivityRetainedLifecycleProvider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call yields a new builder. The activity components built from it all share this
      // retained component.
      return new ActivityCBuilder(componentImpl, retainedCImpl);
    }

    private static final class RetainedCSwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl componentImpl;

      private final RetainedCImpl retainedCImpl;

      private final int id;

      RetainedCSwitchingProvider(AppComponentImpl componentImpl,
          RetainedCImpl retainedCImpl, int id) {
        this.componentImpl = componentImpl;
        this.retainedCImpl = retainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 exists at this level; any other id fails with AssertionError.
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds the component for one activity. activity must be set before build.
   */
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final AppComponentImpl componentImpl;

    private final RetainedCImpl retainedCImpl;

    private Activity activity;

    private ActivityCBuilder(AppComponentImpl componentImpl, RetainedCImpl retainedCImpl) {
      this.componentImpl = componentImpl;
      this.retainedCImpl = retainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Null fails here with NullPointerException. If this is never called, build throws
      // IllegalStateException.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(componentImpl, retainedCImpl, activity);
    }
  }

  /**
   * The per-activity component injects RadarActivity, creates fragment builders and supplies the
   * view-model factory for its activity.
   */
  private static final class ActivityCImpl extends ActivityComponent {
    private final AppComponentImpl componentImpl;

    private final RetainedCImpl retainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(AppComponentImpl componentImpl, RetainedCImpl retainedCImpl,
        Activity activityParam) {
      this.componentImpl = componentImpl;
      this.retainedCImpl = retainedCImpl;
    }

    /**
     * MainActivity receives no injected members.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void inject(RadarActivity radarActivity) {
      injectRadarActivity(radarActivity);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragment components keep a reference to this activity component; MapFragment's MapManager
      // comes from getMapManager here.
      return new FragmentCBuilder(componentImpl, retainedCImpl, activityCImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory on each call, pairing the class-name flag map with a fresh
      // ViewModelCBuilder. The view-model components built from it hold the root and retained
      // components but not this activity component.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getBooleanMap(), new ViewModelCBuilder(componentImpl, retainedCImpl));
    }

    /**
     * LazyClassKeyMap keys entries by class-name strings, so each string must equal the fully
     * qualified name of its view-model class. The same three names key the provider map in
     * ViewModelCImpl, so adding or renaming a view model means changing both maps.
     */
    public Map<Class<?>, Boolean> getBooleanMap() {
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>of(ActivityClassNames.BRIEF, BriefFeatureFlags.alwaysEnabled(), ActivityClassNames.HISTORY, HistoryFeatureFlags.alwaysEnabled(), ActivityClassNames.TRIP, TripFeatureFlags.alwaysEnabled()));
    }

    private RadarActivity injectRadarActivity(RadarActivity instance) {
      // Uses the root's single AdManager; the first call here may build it and the RadarDatabase
      // it depends on.
      RadarActivityFieldInjector.injectAdManager(instance, componentImpl.dataSourceProvider.get());
      RadarActivityFieldInjector.injectMapManager(instance, getMapManager());
      return instance;
    }

    /**
     * Not cached: each call constructs a new MapManager, though every one wraps the same shared
     * AdManager. Example: injecting a RadarActivity and then a MapFragment gives two distinct
     * MapManager objects over one AdManager.
     */
    private MapManager getMapManager() {
      return new MapManager(componentImpl.dataSourceProvider.get());
    }

    // Class names used as keys of the lazily resolved class maps
    private static final class ActivityClassNames {
      /**
       * Must stay equal to ViewModelClassNames.TRIP and to the fully qualified name of
       * TripViewModel.
       */
      static String TRIP = "app.radar.ui.TripViewModel";

      static String BRIEF = "com.jalvibex.radar.ui.brief.BriefViewModel";

      static String HISTORY = "com.jalvibex.radar.ui.history.HistoryViewModel";
    }
  }

  /**
   * Builds the component for one fragment. fragment must be set before build, and null is rejected
   * when it is set.
   */
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final AppComponentImpl componentImpl;

    private final RetainedCImpl retainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(AppComponentImpl componentImpl, RetainedCImpl retainedCImpl,
        ActivityCImpl activityCImpl) {
      this.componentImpl = componentImpl;
      this.retainedCImpl = retainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(componentImpl, retainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * The per-fragment component injects the fragment types declared by its interfaces and forwards
   * view-model factory requests to its activity component.
   */
  private static final class FragmentCImpl extends FragmentComponent {
    private final AppComponentImpl componentImpl;

    private final RetainedCImpl retainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(AppComponentImpl componentImpl, RetainedCImpl retainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.componentImpl = componentImpl;
      this.retainedCImpl = retainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * This method and the two after it do nothing, so LocationAwareFragment, RadarDetectorFragment
     * and HeadUpDisplayFragment receive no injected members.
     */
    @Override
    public void injectLocationAwareFragment(LocationAwareFragment locationAwareFragment) {
    }

    @Override
    public void injectRadarDetectorFragment(RadarDetectorFragment radarDetectorFragment) {
    }

    @Override
    public void injectHeadUpDisplayFragment(HeadUpDisplayFragment headUpDisplayFragment) {
    }

    @Override
    public void injectHistoryFragment(HistoryFragment historyFragment) {
      injectHistoryFragment2(historyFragment);
    }

    @Override
    public void injectBriefFragment(BriefFragment briefFragment) {
      injectBriefFragment2(briefFragment);
    }

    @Override
    public void injectMapFragment(MapFragment mapFragment) {
      injectMapFragment2(mapFragment);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity, so a fragment and its activity use the same view-model class
      // map. A new factory object is still built on each call.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    private MapFragment injectMapFragment2(MapFragment instance) {
      // The MapManager comes from the activity component and is new per call, so it is a different
      // object from the one injected into RadarActivity.
      MapFragmentInjector.inject(instance, activityCImpl.getMapManager());
      return instance;
    }

    private HistoryFragment injectHistoryFragment2(HistoryFragment instance) {
      HistoryFragmentFields.injectHistoryDependency(instance, getFragmentDependency());
      return instance;
    }

    private BriefFragment injectBriefFragment2(BriefFragment instance) {
      BriefFragmentFields.injectBriefDependency(instance, getFragmentDependency());
      return instance;
    }

    /**
     * New per call: HistoryFragment and BriefFragment each get their own FragmentDependency, and
     * both wrap the single shared Trip.Dao.
     */
    private FragmentDependency getFragmentDependency() {
      return new FragmentDependency(componentImpl.tripDaoProvider.get());
    }
  }

  /**
   * Builds one view-model component. Both savedStateHandle and viewModelLifecycle are required,
   * and each is rejected if it is null when set.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final AppComponentImpl componentImpl;

    private final RetainedCImpl retainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(AppComponentImpl componentImpl, RetainedCImpl retainedCImpl) {
      this.componentImpl = componentImpl;
      this.retainedCImpl = retainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
      this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // The checks run in this order, so when both arguments are missing, the error names
      // SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(componentImpl, retainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Creates view models: it exposes the provider map by class name and builds each view model with
   * fresh helper objects.
   */
  private static final class ViewModelCImpl extends ViewModelComponent {
    private final AppComponentImpl componentImpl;

    private final RetainedCImpl retainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<BriefViewModel> briefViewModelProvider;

    private Provider<HistoryViewModel> historyViewModelProvider;

    private Provider<TripViewModel> tripViewModelProvider;

    private ViewModelCImpl(AppComponentImpl componentImpl, RetainedCImpl retainedCImpl,
        SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
      this.componentImpl = componentImpl;
      this.retainedCImpl = retainedCImpl;

      // componentImpl and retainedCImpl must be assigned before this call, because initialize
      // passes them into every provider.
      initialize(savedStateHandle, viewModelLifecycle);
    }

    @SuppressWarnings("unchecked")
    private void initialize(SavedStateHandle savedStateHandle,
        final ViewModelLifecycle viewModelLifecycle) {
      // These providers are not wrapped in DoubleCheck, so each get builds a new view model. The
      // ids 0 to 2 must match the cases in ViewModelCSwitchingProvider.get.
      this.briefViewModelProvider = new ViewModelCSwitchingProvider<BriefViewModel>(componentImpl, retainedCImpl, viewModelCImpl, 0);
      this.historyViewModelProvider = new ViewModelCSwitchingProvider<HistoryViewModel>(componentImpl, retainedCImpl, viewModelCImpl, 1);
      this.tripViewModelProvider = new ViewModelCSwitchingProvider<TripViewModel>(componentImpl, retainedCImpl, viewModelCImpl, 2);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // The raw Provider casts let a Provider<BriefViewModel> sit in a map of Provider<ViewModel>,
      // since Java generics do not treat one as a subtype of the other. This works because each
      // provider returns a ViewModel subclass.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>of(ViewModelClassNames.BRIEF, ((Provider) briefViewModelProvider), ViewModelClassNames.HISTORY, ((Provider) historyViewModelProvider), ViewModelClassNames.TRIP, ((Provider) tripViewModelProvider)));
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // No entries are supplied for assisted creation; every view model listed here comes from
      // getHiltViewModelMap.
      return ImmutableMap.<Class<?>, Object>of();
    }

    private MapManager getMapManager() {
      // Built the same way as in ActivityCImpl.getMapManager: a new MapManager over the shared
      // AdManager.
      return new MapManager(componentImpl.dataSourceProvider.get());
    }

    private FragmentDependency getFragmentDependency() {
      // New per call, so a TripViewModel and a BriefViewModel built here still get separate
      // FragmentDependency objects over one Trip.Dao.
      return new FragmentDependency(componentImpl.tripDaoProvider.get());
    }

    /**
     * Unlike the root's provider, each get here constructs a new object, because nothing caches
     * these providers.
     */
    private static final class ViewModelCSwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl componentImpl;

      private final RetainedCImpl retainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      ViewModelCSwitchingProvider(AppComponentImpl componentImpl,
          RetainedCImpl retainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.componentImpl = componentImpl;
        this.retainedCImpl = retainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.jalvibex.radar.ui.brief.BriefViewModel
          return (T) new BriefViewModel(viewModelCImpl.getFragmentDependency());

          case 1: // com.jalvibex.radar.ui.history.HistoryViewModel
          return (T) new HistoryViewModel(viewModelCImpl.getFragmentDependency());

          case 2: // app.radar.ui.TripViewModel
          // TripViewModel is the only one needing both helpers. Building it may trigger the first
          // creation of both the Trip.Dao chain (through the AppDatabase) and the AdManager chain
          // (through the RadarDatabase).
          return (T) new TripViewModel(viewModelCImpl.getFragmentDependency(), viewModelCImpl.getMapManager());

          // Reached only if a provider was created with an id outside 0 to 2.
          default: throw new AssertionError(id);
        }
      }
    }

    // Class names used as keys of the lazily resolved class maps
    private static final class ViewModelClassNames {
      /**
       * These strings must stay identical to ActivityClassNames, so the flag map and the provider
       * map cover the same classes.
       */
      static String BRIEF = "com.jalvibex.radar.ui.brief.BriefViewModel";

      static String HISTORY = "com.jalvibex.radar.ui.history.HistoryViewModel";

      static String TRIP = "app.radar.ui.TripViewModel";
    }
  }
}
