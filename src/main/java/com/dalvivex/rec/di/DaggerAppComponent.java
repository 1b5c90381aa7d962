/*
 * Builds the app's dependency graph from the Application given to Builder. initialize assigns
 * every provider once, in an order where each provider exists before it is handed to another.
 * DoubleCheck and SingleCheck wrappers create each shared object on its first get() and keep it
 * for the life of the component, so SharedPreferences, Analytics and the preference values are
 * shared by every consumer. Injecting RecApp installs dispatching injectors that map activity,
 * service and support-fragment classes to providers of fresh subcomponent builders. Each builder
 * is seeded with the instance and builds a binder that fills that instance's fields from the outer
 * providers. Fragment injection nests one level deeper under RecActivity and SettingsActivity.
 */
package com.dalvivex.rec.di;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.SharedPreferences;

import com.dalvivex.rec.RecApp;
import com.dalvivex.rec.RecAppInjector;
import com.dalvivex.rec.RecService;
import com.dalvivex.rec.RecServiceInjector;
import com.dalvivex.rec.ads.AdBlockWarningActivity;
import com.dalvivex.rec.ads.AdBlockWarningInjector;
import com.dalvivex.rec.ads.Ads;
import com.dalvivex.rec.ads.AdsModule;
import com.dalvivex.rec.ads.InterstitialAd;
import com.dalvivex.rec.ads.InterstitialAdActivity;
import com.dalvivex.rec.ads.InterstitialAdFactory;
import com.dalvivex.rec.ads.InterstitialAdInjector;
import com.dalvivex.rec.analytics.Analytics;
import com.dalvivex.rec.analytics.events.EventDispatcher;
import com.dalvivex.rec.analytics.events.EventDispatcherFactory;
import com.dalvivex.rec.analytics.events.EventScheduler;
import com.dalvivex.rec.analytics.events.EventSchedulerFactory;
import com.dalvivex.rec.core.Recorder;
import com.dalvivex.rec.core.RecorderFactory;
import com.dalvivex.rec.core.RepositoryFactory;
import com.dalvivex.rec.capture.RootHelper;
import com.dalvivex.rec.core.RootHelperFactory;
import com.dalvivex.rec.data.bus.AppContext;
import com.dalvivex.rec.data.bus.AppContextModule;
import com.dalvivex.rec.data.prefs.ActivityFactory;
import com.dalvivex.rec.data.prefs.AnalyticsDataFactory;
import com.dalvivex.rec.data.prefs.BillingFactory;
import com.dalvivex.rec.data.prefs.ClockFactory;
import com.dalvivex.rec.data.prefs.DatabaseFactory;
import com.dalvivex.rec.data.prefs.DatabaseModule;
import com.dalvivex.rec.data.prefs.ExportFactory;
import com.dalvivex.rec.data.prefs.FileStoreFactory;
import com.dalvivex.rec.data.prefs.FileStoreModule;
import com.dalvivex.rec.data.prefs.LoggerFactory;
import com.dalvivex.rec.data.prefs.MainActivityFactory;
import com.dalvivex.rec.data.prefs.NetworkFactory;
import com.dalvivex.rec.data.prefs.NotificationFactory;
import com.dalvivex.rec.data.prefs.PrefsFactory;
import com.dalvivex.rec.data.prefs.SettingsFactory;
import com.dalvivex.rec.data.prefs.SharedPreferencesFactory;
import com.dalvivex.rec.data.prefs.StorageFactory;
import com.dalvivex.rec.data.prefs.StorageModule;
import com.dalvivex.rec.data.repository.Repository;
import com.dalvivex.rec.di.activity.AdBlockActivityBindings.AdBlockActivitySubcomponent;
import com.dalvivex.rec.di.activity.InterstitialAdActivityBindings.InterstitialAdActivitySubcomponent;
import com.dalvivex.rec.di.activity.RecActivityBindings.RecActivitySubcomponent;
import com.dalvivex.rec.di.activity.RecShortcutLaunchActivityBindings.RecShortcutLaunchActivitySubcomponent;
import com.dalvivex.rec.di.activity.SettingsActivityBindings.SettingsActivitySubcomponent;
import com.dalvivex.rec.di.fragment.FragmentBindings.DialogFragmentSubcomponent;
import com.dalvivex.rec.util.RecordingManager;
import com.dalvivex.rec.presenter.RecordingManagerFactory;
import com.dalvivex.rec.presenter.permission.PermissionRequesters;
import com.dalvivex.rec.ui.RecActivity;
import com.dalvivex.rec.ui.RecActivityInjector;
import com.dalvivex.rec.ui.RecFragment;
import com.dalvivex.rec.ui.RecFragmentBindings.RecFragmentSubcomponent;
import com.dalvivex.rec.ui.RecFragmentInjector;
import com.dalvivex.rec.ui.RecShortcutLaunchActivity;
import com.dalvivex.rec.ui.RecShortcutLaunchActivityInjector;
import com.dalvivex.rec.ui.dialog.ProDialog;
import com.dalvivex.rec.ui.dialog.ProDialogFieldSetter;
import com.dalvivex.rec.ui.prefs.PrefsFragment;
import com.dalvivex.rec.ui.prefs.PrefsFragmentBindings.PrefsFragmentSubcomponent;
import com.dalvivex.rec.ui.prefs.PrefsFragmentInjector;
import com.dalvivex.rec.ui.prefs.SettingsActivity;
import com.dalvivex.rec.ui.prefs.SettingsActivityInjector;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.android.support.DaggerApplication;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

/**
 * Instances come only from builder(), which refuses to build until an Application has been
 * supplied, so initialize always sees a non-null application.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wrapped in DoubleCheck, so one AppContext is shared by RecActivity, RecFragment,
   * RecShortcutLaunchActivity, RecService and RootHelperFactory.
   */
  private Provider<AppContext> applicationContextProvider;

  /**
   * Always returns the exact Application object given to Builder; nearly every factory below takes
   * it.
   */
  private Provider<Application> applicationProvider;

  /**
   * One memoized SharedPreferences, fed to the database, file store, clock, storage and all the
   * preference factories.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Read only through databaseModule, which RepositoryFactory receives in place of this provider.
   */
  private Provider<c.a.a.a.c_2> databaseProvider;

  /**
   * Built once from databaseProvider and passed as an object, not a provider, to
   * RepositoryFactory.
   */
  private DatabaseModule databaseModule;

  private Provider<Repository> repositoryProvider;

  /**
   * SingleCheck stores the first Recorder without locking; rootHelperProvider is its only reader.
   */
  private Provider<Recorder> recorderProvider;

  private Provider<EventDispatcher> dispatcherProvider;

  private Provider<EventScheduler> schedulerProvider;

  /**
   * Read by RecApp, RootHelperFactory, RecService and several activity and fragment binders;
   * DoubleCheck locks on first creation so concurrent first calls still get one Analytics.
   */
  private Provider<Analytics> analyticsProvider;

  private Provider<c.a.a.a.c_2> sourceProvider;

  private FileStoreModule sourceModule;

  private Provider<c.a.a.a.b_2> clockProvider;

  /**
   * Takes the widest set of inputs of any provider here, and is shared by RecActivity,
   * RecShortcutLaunchActivity and RecService.
   */
  private Provider<RootHelper> rootHelperProvider;

  private Provider<ContentResolver> contentResolverProvider;

  private Provider<Ads> adsProvider;

  /**
   * InterstitialAdActivity reads it eagerly, while RecService only receives a Lazy over it.
   */
  private Provider<InterstitialAd> interstitialAdProvider;

  private Provider<c.a.a.a.c_2> storageProvider;

  /**
   * Handed to RecService as an object; storageProvider has no other consumer.
   */
  private StorageModule storageModule;

  /**
   * Each of these preference providers takes sharedPreferencesProvider and applicationProvider and
   * is memoized with DoubleCheck. Field names and factory names often differ, for example
   * showTouchesProvider wraps LoggerFactory and autoSizeProvider wraps NotificationFactory, so
   * initialize is the place to see which factory backs which field.
   */
  private Provider<c.a.a.a.a_2> mainActivityProvider;

  private Provider<c.a.a.a.a_2> settingsProvider;

  private Provider<c.a.a.a.a_2> showTouchesProvider;

  private Provider<c.a.a.a.a_2> analyticsPrefProvider;

  private Provider<c.a.a.a.a_2> networkProvider;

  private Provider<c.a.a.a.a_2> billingProvider;

  private Provider<c.a.a.a.c_2> activityProvider;

  private Provider<c.a.a.a.a_2> exportProvider;

  private Provider<c.a.a.a.c_2> outputFolderProvider;

  private Provider<c.a.a.a.a_2> autoSizeProvider;

  /**
   * The seven builder providers are not memoized: each get() returns a new Builder, so every
   * injected activity, service or dialog gets its own subcomponent holding its own seeded
   * instance.
   */
  private Provider<InterstitialAdActivitySubcomponent.Builder> interstitialFactoryProvider;

  private Provider<RecActivitySubcomponent.Builder> recActivityFactoryProvider;

  private Provider<RecShortcutLaunchActivitySubcomponent.Builder> shortcutActivityFactoryProvider;

  private Provider<SettingsActivitySubcomponent.Builder> settingsActivityFactoryProvider;

  private Provider<AdBlockActivitySubcomponent.Builder> adBlockActivityFactoryProvider;

  private Provider<ServiceBindings.RecServiceSubcomponent.Builder> serviceFactoryProvider;

  private Provider<DialogFragmentSubcomponent.Builder> dialogFragmentFactoryProvider;

  /**
   * Reached only from Builder.build(), after it has checked that the application is set.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers set application(...) on the returned builder and then call build().
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider field in dependency order. Each factory keeps the provider references
   * it is given at creation, so a field must be assigned before it is passed on, or the factory
   * would keep null. The memoizing wrappers create their objects on first get(), not during this
   * method.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // AppContextModule.provide() takes no inputs, so it can be assigned first.
    this.applicationContextProvider = DoubleCheck.provider(AppContextModule.provide());
    // Lets factories take the Application as a provider; Builder has already rejected null.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // Must come before every factory that takes sharedPreferencesProvider, which is most of what
    // follows.
    this.sharedPreferencesProvider =
        DoubleCheck.provider(SharedPreferencesFactory.create(applicationProvider));
    this.databaseProvider =
        DoubleCheck.provider(
            DatabaseFactory.create(sharedPreferencesProvider, applicationProvider));
    // Needs databaseProvider from just above, and must exist before repositoryProvider is built.
    this.databaseModule = DatabaseModule.create(databaseProvider);
    this.repositoryProvider =
        DoubleCheck.provider(RepositoryFactory.create(applicationProvider, databaseModule));
    // The raw cast passes the AppContext provider where RecorderFactory expects a differently
    // parameterised Provider; the method's @SuppressWarnings covers the unchecked conversion.
    this.recorderProvider =
        SingleCheck.provider(
            RecorderFactory.create(
                applicationProvider, (Provider) applicationContextProvider, repositoryProvider));
    // These two take no inputs and must be assigned before analyticsProvider, which receives both.
    this.dispatcherProvider = SingleCheck.provider(EventDispatcherFactory.create());
    this.schedulerProvider = SingleCheck.provider(EventSchedulerFactory.create());
    // Unlike recorderProvider, Analytics is wrapped in DoubleCheck, so it stays single even when
    // first requested from several threads.
    this.analyticsProvider =
        DoubleCheck.provider(
            AnalyticsFactory.create(
                (Provider) applicationProvider, dispatcherProvider, schedulerProvider));
    this.sourceProvider =
        DoubleCheck.provider(
            FileStoreFactory.create(sharedPreferencesProvider, applicationProvider));
    // Built from sourceProvider and handed to RootHelperFactory as an object.
    this.sourceModule = FileStoreModule.create(sourceProvider);
    this.clockProvider =
        DoubleCheck.provider(
            ClockFactory.create(sharedPreferencesProvider, applicationProvider));
    // recorderProvider, analyticsProvider, sourceModule and clockProvider must all be assigned
    // above this point, because RootHelperFactory keeps the references it receives here.
    this.rootHelperProvider =
        SingleCheck.provider(
            RootHelperFactory.create(
                applicationProvider,
                recorderProvider,
                analyticsProvider,
                sourceModule,
                clockProvider,
                (Provider) applicationContextProvider));
    // RecService is the only reader of the ContentResolver.
    this.contentResolverProvider =
        DoubleCheck.provider(ContentResolverModule.provide((Provider) applicationProvider));
    // Takes no inputs; it only needs to come before interstitialAdProvider.
    this.adsProvider = DoubleCheck.provider(AdsModule.provide());
    // Depends on adsProvider and analyticsProvider, so it has to be assigned after both.
    this.interstitialAdProvider =
        SingleCheck.provider(
            InterstitialAdFactory.create(applicationProvider, adsProvider, analyticsProvider));
    this.storageProvider =
        DoubleCheck.provider(
            StorageFactory.create(sharedPreferencesProvider, applicationProvider));
    // Wraps storageProvider once; RecService later receives this object directly.
    this.storageModule = StorageModule.create(storageProvider);
    this.mainActivityProvider =
        DoubleCheck.provider(
            MainActivityFactory.create(sharedPreferencesProvider, applicationProvider));
    this.settingsProvider =
        DoubleCheck.provider(
            SettingsFactory.create(sharedPreferencesProvider, applicationProvider));
    this.showTouchesProvider =
        DoubleCheck.provider(
            LoggerFactory.create(sharedPreferencesProvider, applicationProvider));
    this.analyticsPrefProvider =
        DoubleCheck.provider(
            AnalyticsDataFactory.create(sharedPreferencesProvider, applicationProvider));
    this.networkProvider =
        DoubleCheck.provider(
            NetworkFactory.create(sharedPreferencesProvider, applicationProvider));
    this.billingProvider =
        DoubleCheck.provider(
            BillingFactory.create(sharedPreferencesProvider, applicationProvider));
    this.activityProvider =
        DoubleCheck.provider(
            ActivityFactory.create(sharedPreferencesProvider, applicationProvider));
    this.exportProvider =
        DoubleCheck.provider(
            ExportFactory.create(sharedPreferencesProvider, applicationProvider));
    // Read by RecActivity, RecFragment, RecShortcutLaunchActivity, SettingsActivity and
    // PrefsFragment, and DoubleCheck gives all of them the same value.
    this.outputFolderProvider =
        DoubleCheck.provider(
            PrefsFactory.create(sharedPreferencesProvider, applicationProvider));
    // Read by RecFragment and RecShortcutLaunchActivity.
    this.autoSizeProvider =
        DoubleCheck.provider(
            NotificationFactory.create(sharedPreferencesProvider, applicationProvider));
    // The anonymous providers construct inner, non-static builder classes, so every subcomponent
    // they lead to can reach this component's providers. Nothing in initialize depends on them,
    // and the injector maps read them only later, so they can come last.
    this.interstitialFactoryProvider =
        new Provider<InterstitialAdActivitySubcomponent.Builder>() {
          @Override
          public InterstitialAdActivitySubcomponent.Builder get() {
            return new InterstitialActivityFactory();
          }
        };
    this.recActivityFactoryProvider =
        new Provider<RecActivitySubcomponent.Builder>() {
          @Override
          public RecActivitySubcomponent.Builder get() {
            return new RecActivityFactory();
          }
        };
    this.shortcutActivityFactoryProvider =
        new Provider<RecShortcutLaunchActivitySubcomponent.Builder>() {
          @Override
          public RecShortcutLaunchActivitySubcomponent.Builder get() {
            return new ShortcutActivityFactory();
          }
        };
    this.settingsActivityFactoryProvider =
        new Provider<SettingsActivitySubcomponent.Builder>() {
          @Override
          public SettingsActivitySubcomponent.Builder get() {
            return new SettingsActivityFactory();
          }
        };
    this.adBlockActivityFactoryProvider =
        new Provider<AdBlockActivitySubcomponent.Builder>() {
          @Override
          public AdBlockActivitySubcomponent.Builder get() {
            return new AdBlockActivityFactory();
          }
        };
    this.serviceFactoryProvider =
        new Provider<ServiceBindings.RecServiceSubcomponent.Builder>() {
          @Override
          public ServiceBindings.RecServiceSubcomponent.Builder get() {
            return new ServiceFactory();
          }
        };
    this.dialogFragmentFactoryProvider =
        new Provider<DialogFragmentSubcomponent.Builder>() {
          @Override
          public DialogFragmentSubcomponent.Builder get() {
            return new FragmentFactory();
          }
        };
  }

  /**
   * This overload also sets Analytics on RecApp. Java picks the overload by static type, so the
   * argument must be typed as RecApp.
   */
  @Override
  public void inject(RecApp app) {
    injectApp(app);
  }

  /**
   * Fills only the dagger.android members. A RecApp passed through a DaggerApplication-typed
   * reference ends up here and gets no Analytics.
   */
  @Override
  public void inject(DaggerApplication application) {
    injectDaggerApplication(application);
  }

  /**
   * A new map is built on every call, keyed by the five activity classes. newMapBuilder(5) sizes
   * it for exactly those entries, so adding an activity means adding a put and raising the count.
   */
  @SuppressWarnings("unchecked")
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      activityInjectorMap() {
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            newMapBuilder(5)
        .put(InterstitialAdActivity.class, (Provider) interstitialFactoryProvider)
        .put(RecActivity.class, (Provider) recActivityFactoryProvider)
        .put(RecShortcutLaunchActivity.class, (Provider) shortcutActivityFactoryProvider)
        .put(SettingsActivity.class, (Provider) settingsActivityFactoryProvider)
        .put(AdBlockWarningActivity.class, (Provider) adBlockActivityFactoryProvider)
        .build();
  }

  /**
   * The dispatching injector looks up the instance's runtime class in this map. An activity class
   * with no entry cannot be injected through it.
   */
  private DispatchingAndroidInjector<Activity> activityInjector() {
    return DispatchingAndroidInjector_Factory.<Activity>newDispatchingAndroidInjector(
        activityInjectorMap());
  }

  /**
   * Empty map: no broadcast receiver class is registered, so any injection request through this
   * injector fails the lookup.
   */
  private DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
    return DispatchingAndroidInjector_Factory.<BroadcastReceiver>newDispatchingAndroidInjector(
        Collections
            .<Class<? extends BroadcastReceiver>,
                Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>
                emptyMap());
  }

  /**
   * Empty map for framework fragments at the application level; SettingsActivityBinderImpl
   * supplies its own map for PrefsFragment.
   */
  private DispatchingAndroidInjector<Fragment> fragmentInjector() {
    return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
        Collections
            .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                emptyMap());
  }

  /**
   * RecService is the only service registered, and it routes to serviceFactoryProvider.
   */
  @SuppressWarnings("unchecked")
  private Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
      serviceInjectorMap() {
    return Collections
        .<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
            singletonMap(
                RecService.class, (Provider) serviceFactoryProvider);
  }

  private DispatchingAndroidInjector<Service> serviceInjector() {
    return DispatchingAndroidInjector_Factory.<Service>newDispatchingAndroidInjector(
        serviceInjectorMap());
  }

  /**
   * Empty map: no content provider class is registered.
   */
  private DispatchingAndroidInjector<ContentProvider> contentProviderInjector() {
    return DispatchingAndroidInjector_Factory.<ContentProvider>newDispatchingAndroidInjector(
        Collections
            .<
                    Class<? extends ContentProvider>,
                    Provider<AndroidInjector.Factory<? extends ContentProvider>>>
                emptyMap());
  }

  /**
   * At this level only ProDialog is registered. RecActivityBinderImpl shadows
   * supportFragmentInjector with a map that also holds RecFragment.
   */
  @SuppressWarnings("unchecked")
  private Map<
          Class<? extends android.support.v4.app.Fragment>,
          Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
      supportFragmentInjectorMap() {
    return Collections
        .<
                Class<? extends android.support.v4.app.Fragment>,
                Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
            singletonMap(
                ProDialog.class, (Provider) dialogFragmentFactoryProvider);
  }

  private DispatchingAndroidInjector<android.support.v4.app.Fragment> supportFragmentInjector() {
    return DispatchingAndroidInjector_Factory
        .<android.support.v4.app.Fragment>newDispatchingAndroidInjector(
        supportFragmentInjectorMap());
  }

  /**
   * Each injector getter called here builds a fresh map and dispatching injector, so injecting the
   * application twice would install new, equivalent objects.
   */
  private RecApp injectApp(RecApp instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(instance, activityInjector());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, broadcastReceiverInjector());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjector());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, contentProviderInjector());
    // Records on the instance that its members have been injected, a flag dagger.android's
    // application class checks before injecting again.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // The support-library DaggerApplication has its own members injector for the support-fragment
    // field, hence the fully qualified class.
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjector());
    // The only RecApp-specific member. It calls analyticsProvider.get(), which may create the
    // Analytics singleton.
    RecAppInjector.inject(instance, analyticsProvider.get());
    return instance;
  }

  /**
   * Runs the same sequence as injectApp, minus the Analytics field.
   */
  private DaggerApplication injectDaggerApplication(DaggerApplication instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(instance, activityInjector());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, broadcastReceiverInjector());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjector());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, contentProviderInjector());
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjector());
    return instance;
  }

  /**
   * Handed out by interstitialFactoryProvider. dagger.android calls seedInstance with the activity
   * and then build().
   */
  private final class InterstitialActivityFactory
      extends InterstitialAdActivitySubcomponent.Builder {
    private InterstitialAdActivity activity;

    @Override
    public InterstitialAdActivitySubcomponent build() {
      // Catches build() called without a prior seedInstance(), which leaves activity null.
      if (activity == null) {
        throw new IllegalStateException(InterstitialAdActivity.class.getCanonicalName() + " must be set");
      }
      return new InterstitialActivityBinderImpl(this);
    }

    @Override
    public void seedInstance(InterstitialAdActivity module) {
      // checkNotNull throws NullPointerException on null, so activity is either unset or non-null.
      this.activity = Preconditions.checkNotNull(module);
    }
  }

  /**
   * Unlike most builders here, the activity seeded into this one is read later:
   * RecActivityBinderImpl turns it into the input for RecordingManagerFactory.
   */
  private final class RecActivityFactory extends RecActivitySubcomponent.Builder {
    private RecActivity activity;

    @Override
    public RecActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(RecActivity.class.getCanonicalName() + " must be set");
      }
      return new RecActivityBinderImpl(this);
    }

    @Override
    public void seedInstance(RecActivity module) {
      this.activity = Preconditions.checkNotNull(module);
    }
  }

  /**
   * The seeded shortcut activity likewise becomes the input to the RecordingManager built for it.
   */
  private final class ShortcutActivityFactory
      extends RecShortcutLaunchActivitySubcomponent.Builder {
    private RecShortcutLaunchActivity activity;

    @Override
    public RecShortcutLaunchActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(RecShortcutLaunchActivity.class.getCanonicalName() + " must be set");
      }
      return new RecShortcutLaunchActivityBinderImpl(this);
    }

    @Override
    public void seedInstance(RecShortcutLaunchActivity module) {
      this.activity = Preconditions.checkNotNull(module);
    }
  }

  /**
   * Follows the same seed-then-build rules; the binder it builds adds a framework-fragment map for
   * PrefsFragment.
   */
  private final class SettingsActivityFactory extends SettingsActivitySubcomponent.Builder {
    private SettingsActivity activity;

    @Override
    public SettingsActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(SettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingsActivityBinderImpl(this);
    }

    @Override
    public void seedInstance(SettingsActivity module) {
      this.activity = Preconditions.checkNotNull(module);
    }
  }

  /**
   * Same seed-then-build rules; the binder it builds sets only the two fragment injectors and
   * Analytics.
   */
  private final class AdBlockActivityFactory extends AdBlockActivitySubcomponent.Builder {
    private AdBlockWarningActivity activity;

    @Override
    public AdBlockActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(AdBlockWarningActivity.class.getCanonicalName() + " must be set");
      }
      return new AdBlockActivityBinderImpl(this);
    }

    @Override
    public void seedInstance(AdBlockWarningActivity module) {
      this.activity = Preconditions.checkNotNull(module);
    }
  }

  /**
   * Builder for RecService, reached through serviceInjector's single-entry map.
   */
  private final class ServiceFactory extends ServiceBindings.RecServiceSubcomponent.Builder {
    private RecService service;

    @Override
    public ServiceBindings.RecServiceSubcomponent build() {
      if (service == null) {
        throw new IllegalStateException(RecService.class.getCanonicalName() + " must be set");
      }
      return new ServiceBinderImpl(this);
    }

    @Override
    public void seedInstance(RecService module) {
      this.service = Preconditions.checkNotNull(module);
    }
  }

  /**
   * Reached from both the outer support-fragment map and RecActivityBinderImpl's map, so ProDialog
   * is injectable at either level.
   */
  private final class FragmentFactory extends DialogFragmentSubcomponent.Builder {
    private ProDialog dialogFragment;

    @Override
    public DialogFragmentSubcomponent build() {
      if (dialogFragment == null) {
        throw new IllegalStateException(ProDialog.class.getCanonicalName() + " must be set");
      }
      return new FragmentBinderImpl(this);
    }

    @Override
    public void seedInstance(ProDialog module) {
      this.dialogFragment = Preconditions.checkNotNull(module);
    }
  }

  /**
   * Static, so it can exist before any component; its only state is the Application.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // A null argument fails here with NullPointerException rather than later in build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Catches build() called without application(...): builder().build() throws
      // IllegalStateException with the message "android.app.Application must be set".
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      // Each build() makes a separate component with its own memoized objects, and two builds
      // share none of them.
      return new DaggerAppComponent(this);
    }
  }

  /**
   * Holds no state; every field it sets comes from the outer component's providers.
   */
  private final class InterstitialActivityBinderImpl
      implements InterstitialAdActivitySubcomponent {
    private InterstitialActivityBinderImpl(InterstitialActivityFactory builder) {}

    @Override
    public void inject(InterstitialAdActivity activity) {
      injectInterstitialAdActivity(activity);
    }

    private InterstitialAdActivity injectInterstitialAdActivity(InterstitialAdActivity instance) {
      // Uses the outer support-fragment injector, which knows only ProDialog, and the empty
      // framework-fragment injector.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, fragmentInjector());
      // The inject overloads are chosen by argument type. The first get() here creates the
      // SingleCheck InterstitialAd if RecService's Lazy has not already done so.
      InterstitialAdInjector.inject(instance, interstitialAdProvider.get());
      InterstitialAdInjector.inject(instance, analyticsProvider.get());
      return instance;
    }
  }

  /**
   * One per RecActivity injection. It holds a RecordingManager provider scoped to this binder and
   * a support-fragment map that adds RecFragment to ProDialog.
   */
  private final class RecActivityBinderImpl implements RecActivitySubcomponent {
    private Provider<RecFragmentSubcomponent.Builder> recFragmentProvider;

    private Provider<RecActivity> recActivityProvider;

    /**
     * DoubleCheck here memoizes per binder, not per component, so each injected RecActivity gets
     * its own RecordingManager built from itself.
     */
    private Provider<RecordingManager> recPresenterProvider;

    private RecActivityBinderImpl(RecActivityFactory builder) {
      initialize(builder);
    }

    /**
     * Two entries: the outer component's ProDialog builder provider and this binder's RecFragment
     * builder provider.
     */
    @SuppressWarnings("unchecked")
    private Map<
            Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        fragmentInjectorMap() {
      return MapBuilder
          .<
              Class<? extends android.support.v4.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
          newMapBuilder(2)
          .put(ProDialog.class, (Provider) dialogFragmentFactoryProvider)
          .put(RecFragment.class, (Provider) recFragmentProvider)
          .build();
    }

    /**
     * Shadows the outer supportFragmentInjector. Unqualified calls in this class and in its nested
     * RecFragmentBinderImpl resolve here, so RecFragment and ProDialog can both be injected inside
     * RecActivity. Removing it would fall back to the outer map, which lacks RecFragment.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> supportFragmentInjector() {
      return DispatchingAndroidInjector_Factory
          .<android.support.v4.app.Fragment>newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * builder.activity is non-null here because RecActivityFactory.build() checked it before
     * constructing this binder.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final RecActivityFactory builder) {
      this.recFragmentProvider =
          new Provider<RecFragmentSubcomponent.Builder>() {
            @Override
            public RecFragmentSubcomponent.Builder get() {
              return new RecFragmentFactory();
            }
          };
      // Must come before recPresenterProvider, whose factory takes this provider.
      this.recActivityProvider = InstanceFactory.create(builder.activity);
      this.recPresenterProvider =
          DoubleCheck.provider(RecordingManagerFactory.create((Provider) recActivityProvider));
    }

    @Override
    public void inject(RecActivity activity) {
      injectRecActivity(activity);
    }

    /**
     * Outer DoubleCheck providers return component-wide objects, while recPresenterProvider
     * returns this binder's own RecordingManager. The framework-fragment slot gets the outer empty
     * injector.
     */
    private RecActivity injectRecActivity(RecActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, fragmentInjector());
      RecActivityInjector.setBus(instance, applicationContextProvider.get());
      RecActivityInjector.setPermissionRequester(instance, rootHelperProvider.get());
      RecActivityInjector.setRecordingManager(instance, recPresenterProvider.get());
      // Called directly rather than through a memoized provider, so it is evaluated again on every
      // RecActivity injection.
      RecActivityInjector.setDefaultNameSupplier(instance, PermissionRequesters.provide());
      RecActivityInjector.setAnalytics(instance, analyticsProvider.get());
      RecActivityInjector.setAudioSourcePref(instance, activityProvider.get());
      RecActivityInjector.setSystemSettingsPref(instance, exportProvider.get());
      RecActivityInjector.setSourcePref(instance, sourceProvider.get());
      RecActivityInjector.setOutputPathPref(instance, outputFolderProvider.get());
      RecActivityInjector.setShowTouchesPref(instance, showTouchesProvider.get());
      return instance;
    }

    /**
     * Nested in the activity binder so the fragment subcomponent can reach both this binder's map
     * and the outer providers.
     */
    private final class RecFragmentFactory extends RecFragmentSubcomponent.Builder {
      private RecFragment fragment;

      @Override
      public RecFragmentSubcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(RecFragment.class.getCanonicalName() + " must be set");
        }
        return new RecFragmentBinderImpl(this);
      }

      @Override
      public void seedInstance(RecFragment module) {
        this.fragment = Preconditions.checkNotNull(module);
      }
    }

    private final class RecFragmentBinderImpl implements RecFragmentSubcomponent {
      private RecFragmentBinderImpl(RecFragmentFactory builder) {}

      @Override
      public void inject(RecFragment fragment) {
        injectRecFragment(fragment);
      }

      private RecFragment injectRecFragment(RecFragment instance) {
        // supportFragmentInjector() resolves to the enclosing RecActivityBinderImpl, so children
        // of RecFragment can be ProDialog or RecFragment.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, supportFragmentInjector());
        // The inject overloads are chosen by argument type: the AppContext first, then the
        // autoSizeProvider and sourceProvider values.
        RecFragmentInjector.inject(instance, applicationContextProvider.get());
        RecFragmentInjector.inject(instance, autoSizeProvider.get());
        RecFragmentInjector.inject(instance, sourceProvider.get());
        RecFragmentInjector.injectOutputUriSupplier(instance, outputFolderProvider.get());
        return instance;
      }
    }
  }

  /**
   * Scopes a RecordingManager the same way as RecActivityBinderImpl but defines no fragment map,
   * so support fragments go through the outer map, which holds only ProDialog.
   */
  private final class RecShortcutLaunchActivityBinderImpl
      implements RecShortcutLaunchActivitySubcomponent {
    private Provider<RecShortcutLaunchActivity> shortcutActivityProvider;

    private Provider<RecordingManager> shortcutPresenterProvider;

    private RecShortcutLaunchActivityBinderImpl(ShortcutActivityFactory builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ShortcutActivityFactory builder) {
      this.shortcutActivityProvider = InstanceFactory.create(builder.activity);
      // One RecordingManager per shortcut activity injection, built from that activity.
      this.shortcutPresenterProvider =
          DoubleCheck.provider(RecordingManagerFactory.create((Provider) shortcutActivityProvider));
    }

    @Override
    public void inject(RecShortcutLaunchActivity activity) {
      injectRecShortcutLaunchActivity(activity);
    }

    private RecShortcutLaunchActivity injectRecShortcutLaunchActivity(
        RecShortcutLaunchActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, fragmentInjector());
      // Overloads are chosen by argument type for the context, RootHelper and RecordingManager;
      // the named setters follow.
      RecShortcutLaunchActivityInjector.inject(instance, applicationContextProvider.get());
      RecShortcutLaunchActivityInjector.inject(instance, rootHelperProvider.get());
      RecShortcutLaunchActivityInjector.inject(instance, shortcutPresenterProvider.get());
      RecShortcutLaunchActivityInjector.injectAutoSizeEnabled(instance, autoSizeProvider.get());
      RecShortcutLaunchActivityInjector.injectSourceChooser(instance, sourceProvider.get());
      RecShortcutLaunchActivityInjector.injectOutputUriSupplier(instance, outputFolderProvider.get());
      RecShortcutLaunchActivityInjector.injectWriteSettingsFlag(instance, showTouchesProvider.get());
      return instance;
    }
  }

  /**
   * Adds a framework fragment map for PrefsFragment, while support fragments still resolve through
   * the outer map.
   */
  private final class SettingsActivityBinderImpl implements SettingsActivitySubcomponent {
    private Provider<PrefsFragmentSubcomponent.Builder> prefsFragmentProvider;

    private SettingsActivityBinderImpl(SettingsActivityFactory builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private Map<
            Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>>
        prefsFragmentMap() {
      return Collections
          .<
              Class<? extends Fragment>,
              Provider<AndroidInjector.Factory<? extends Fragment>>>
          singletonMap(
              PrefsFragment.class, (Provider) prefsFragmentProvider);
    }

    /**
     * Replaces the outer empty fragmentInjector for this activity, so PrefsFragment can be
     * injected inside SettingsActivity.
     */
    private DispatchingAndroidInjector<Fragment> prefsFragmentInjector() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
          prefsFragmentMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SettingsActivityFactory builder) {
      // Each get() yields a new PrefsFragmentFactory, so every PrefsFragment injection builds its
      // own subcomponent.
      this.prefsFragmentProvider =
          new Provider<PrefsFragmentSubcomponent.Builder>() {
            @Override
            public PrefsFragmentSubcomponent.Builder get() {
              return new PrefsFragmentFactory();
            }
          };
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, supportFragmentInjector());
      // This slot is the only difference from the other activities' wiring: it receives
      // prefsFragmentInjector instead of the outer empty injector.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, prefsFragmentInjector());
      SettingsActivityInjector.inject(instance, outputFolderProvider.get());
      return instance;
    }

    private final class PrefsFragmentFactory extends PrefsFragmentSubcomponent.Builder {
      private PrefsFragment fragment;

      @Override
      public PrefsFragmentSubcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(PrefsFragment.class.getCanonicalName() + " must be set");
        }
        return new PrefsFragmentBinderImpl(this);
      }

      @Override
      public void seedInstance(PrefsFragment module) {
        this.fragment = Preconditions.checkNotNull(module);
      }
    }

    /**
     * Sets only Analytics and the output-folder value; no child fragment injector is set on
     * PrefsFragment.
     */
    private final class PrefsFragmentBinderImpl implements PrefsFragmentSubcomponent {
      private PrefsFragmentBinderImpl(PrefsFragmentFactory builder) {}

      @Override
      public void inject(PrefsFragment prefs) {
        injectPrefsFragment(prefs);
      }

      private PrefsFragment injectPrefsFragment(PrefsFragment instance) {
        PrefsFragmentInjector.inject(instance, analyticsProvider.get());
        PrefsFragmentInjector.injectOutputFolder(instance, outputFolderProvider.get());
        return instance;
      }
    }
  }

  /**
   * Holds no state; it sets the two fragment injectors and Analytics.
   */
  private final class AdBlockActivityBinderImpl implements AdBlockActivitySubcomponent {
    private AdBlockActivityBinderImpl(AdBlockActivityFactory builder) {}

    @Override
    public void inject(AdBlockWarningActivity activity) {
      injectAdBlockWarningActivity(activity);
    }

    private AdBlockWarningActivity injectAdBlockWarningActivity(AdBlockWarningActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, fragmentInjector());
      AdBlockWarningInjector.inject(instance, analyticsProvider.get());
      return instance;
    }
  }

  /**
   * Sets the largest field set of any binder, all drawn from component-wide providers.
   */
  private final class ServiceBinderImpl implements ServiceBindings.RecServiceSubcomponent {
    private ServiceBinderImpl(ServiceFactory builder) {}

    @Override
    public void inject(RecService service) {
      injectRecService(service);
    }

    private RecService injectRecService(RecService instance) {
      RecServiceInjector.inject(instance, applicationContextProvider.get());
      RecServiceInjector.inject(instance, rootHelperProvider.get());
      RecServiceInjector.inject(instance, contentResolverProvider.get());
      // DoubleCheck.lazy wraps the SingleCheck provider, so no InterstitialAd is created while the
      // service is injected. It is created on the Lazy's first get(), and the Lazy then keeps
      // returning that object.
      RecServiceInjector.inject(instance, DoubleCheck.lazy(interstitialAdProvider));
      RecServiceInjector.inject(instance, analyticsProvider.get());
      // storageModule is passed as the object built once in initialize, not through a provider.
      RecServiceInjector.inject(instance, storageModule);
      RecServiceInjector.injectMainActivity(instance, mainActivityProvider.get());
      RecServiceInjector.injectSettings(instance, settingsProvider.get());
      RecServiceInjector.injectShowTouches(instance, showTouchesProvider.get());
      RecServiceInjector.injectAnalyticsPref(instance, analyticsPrefProvider.get());
      RecServiceInjector.injectNetwork(instance, networkProvider.get());
      RecServiceInjector.injectBilling(instance, billingProvider.get());
      return instance;
    }
  }

  /**
   * Receives ProDialog from either the outer map or RecActivityBinderImpl's map, since both route
   * ProDialog to dialogFragmentFactoryProvider.
   */
  private final class FragmentBinderImpl implements DialogFragmentSubcomponent {
    private FragmentBinderImpl(FragmentFactory builder) {}

    @Override
    public void inject(ProDialog dialog) {
      injectProDialog(dialog);
    }

    private ProDialog injectProDialog(ProDialog instance) {
      // FragmentBinderImpl is not nested in RecActivityBinderImpl, so this call resolves to the
      // outer injector. A ProDialog shown inside RecActivity still gets the outer map, which holds
      // only ProDialog, for its children.
      DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(
          instance, supportFragmentInjector());
      ProDialogFieldSetter.setUpgradeTracker(instance, analyticsProvider.get());
      return instance;
    }
  }
}
