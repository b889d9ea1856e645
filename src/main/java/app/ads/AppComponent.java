/*
 * Builds the app-wide graph of Provider objects and exposes it. The constructor assigns every
 * field once, each provider after the ones it takes as inputs, and wraps most in DoubleCheck so
 * the first get() creates one instance that all later calls and dependents share. Accessor
 * overrides either unwrap a held provider with get() and a cast, or construct a new object around
 * this component on each call. Static getters hand out a single provider without calling get().
 * All fields are final, so the graph cannot be rewired after construction.
 */
package app.ads;

import config.ConfigModule;
import device.DeviceModule;
import factories.HelperModule;
import flags.FlagsModule;
import info.TimeSource;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import loading.LoaderFactory;
import maps.MapModule;
import modules.CoreModule;
import modules.ServiceModule;
import requests.AdRequestBuilderFactory;
import requests.AdRequestRunner;
import requests.AdRequestRunnerFactory;
import requests.AdsConfig;
import requests.CacheStoreFactory;
import storage.StorageReader;
import threading.ExecutorModule;
import time.Clock;
import util.CacheStore;
import util.LoaderHelper;
import util.UtilFactory;

public final class AppComponent extends BaseAppComponent {
  /**
   * Same object as this; it is passed to the objects that most accessor overrides construct with
   * new, DelayScheduler being the one that takes an executor and a clock instead.
   */
  public final AppComponent appComponent = this;

  /**
   * Kept from the constructor argument; serviceProvider, client, settingsHolder, adRequestBuilder,
   * cacheSupplier, factoryProvider and adsHelper are built directly on it.
   */
  public final ContextHolder contextHolder;

  public final Provider appExecutor;

  public final Provider threadFactory;

  public final Provider contextProvider;

  public final Provider eventsHelper;

  public final Provider schedulerHelper;

  public final Provider serviceProvider;

  public final Provider contextSource;

  public final Provider dbFactory;

  public final Provider database;

  public final Provider client;

  public final Provider encoder;

  public final Provider appOptions;

  public final Provider settingsHolder;

  public final Provider adRequestProvider;

  public final Provider adRequestBuilder;

  public final Provider storageProvider;

  public final Provider loaderFactory;

  public final Provider clockSource;

  public final Provider adRequestHelper;

  public final Provider timeSourceBase;

  public final Provider timeSourceBinding;

  public final Provider multiBinding;

  public final Provider logConfig;

  public final Provider loaderProvider;

  public final Provider adStateProvider;

  public final Provider timerProvider;

  public final Provider adStateBuilder;

  public final Provider adEventsFactory;

  public final Provider eventsStore;

  public final Provider taskQueueHolder;

  public final Provider serviceHelper;

  public final Provider networkClient;

  public final Provider deviceInfoLoader;

  public final Provider storageManager;

  public final Provider cacheSupplier;

  public final Provider taskQueue;

  public final Provider cacheHelper;

  public final Provider appScope;

  public final Provider mainHandler;

  public final Provider factoryProvider;

  public final Provider resultProvider;

  public final Provider emptyProvider;

  public final Provider resultHelper;

  public final Provider eventsProvider;

  public final Provider resultStore;

  public final Provider adsCache;

  public final Provider schedulerStoreProvider;

  public final Provider deviceInfo;

  public final Provider cacheStoreProvider;

  public final Provider adDataProvider;

  public final Provider adRequestRunner;

  public final Provider adsConfig;

  public final Provider consentStore;

  public final Provider timeProvider;

  public final Provider timerFactoryBase;

  public final Provider timerProviderFactory;

  public final Provider loggerProvider;

  public final Provider signalsProvider;

  public final Provider schedulerProvider;

  public final Provider sharedPrefsProvider;

  public final Provider sharedPrefs;

  public final Provider configFactory;

  public final Provider consentSource;

  public final Provider consentStateProvider;

  public final Provider signalsFlag;

  public final Provider idlessProvider;

  public final Provider mapProvider;

  public final Provider adsHelper;

  public final Provider storageHelper;

  public final Provider storageSource;

  public final Provider clockBase;

  public final Provider encoderFactory;

  public final Provider deviceMapProvider;

  public final Provider handlerProvider;

  public final Provider secretProvider;

  public final Provider configProvider;

  public final Provider deviceInfoProvider;

  public final Provider requestFactory;

  public final Provider settingsProvider;

  public final Provider unusedProvider;

  public final Provider eventsFactory;

  public final Provider providersFactory;

  public final Provider prefsProvider;

  public final Provider dispatcher;

  public final Provider activityHelper;

  public final Provider contextBase;

  public final Provider emojiHelper;

  public final Provider providerMap;

  public AppComponent(
      ContextHolder contextHolder,
      ComponentModule componentModule,
      ConfigModule configModule,
      FlagsModule flagsModule,
      ComponentConfig componentConfig) {
    this.contextHolder = contextHolder;

    // Providers are wired in dependency order; each one may only use those created before it.
    this.appExecutor = DoubleCheck.provider(ExecutorModule.backgroundExecutorFactory);

    this.threadFactory = DoubleCheck.provider(CoreModule.threadFactory);

    // Built on threadFactory; scheduledExecutor() and schedulerProvider() cast its instance to
    // ScheduledExecutorService, so the binding must yield one, and both see the same cached
    // executor.
    this.contextProvider =
        DoubleCheck.provider(new ExecutorProviderFactory(threadFactory, 11));

    this.eventsHelper = DoubleCheck.provider(HelperModule.eventsHelper);

    // One cached instance shared by loggerProvider, sharedPrefs, consentStateProvider,
    // signalsFlag, storageSource and prefsProvider; schedulerProvider() casts it to Clock.
    this.schedulerHelper = DoubleCheck.provider(new SchedulerHelperFactory(4));

    // Left unwrapped and built early because many later providers, from contextSource to
    // providerMap, take it as an input.
    this.serviceProvider = new ServiceProviderFactory(contextHolder);

    this.contextSource = new ContextSourceFactory(serviceProvider);

    this.dbFactory = DoubleCheck.provider(HelperModule.dbFactory);

    // Needs contextSource and dbFactory, both assigned just above; encoder, appScope and
    // handlerProvider later build on this cached database.
    this.database =
        DoubleCheck.provider(new DatabaseFactory(contextSource, dbFactory, 2));

    this.client = new ClientFactory(contextHolder);

    this.encoder =
        DoubleCheck.provider(new EncoderFactory(database, 0));

    this.appOptions =
        DoubleCheck.provider(new OptionsFactory(5));

    this.settingsHolder = new SettingsHolderFactory(contextHolder);

    this.adRequestProvider =
        DoubleCheck.provider(new AdRequestFactory(0));

    this.adRequestBuilder =
        DoubleCheck.provider(new AdRequestBuilderFactory(contextHolder, 1));

    // SingleCheck, unlike the DoubleCheck wrappers, caches without locking, so concurrent first
    // calls may each create an instance; it wraps adRequestBuilder and feeds clockSource,
    // eventsProvider and resultStore.
    this.storageProvider =
        SingleCheck.provider(new ExecutorProviderFactory(adRequestBuilder, 0));

    this.loaderFactory =
        new LoaderFactory(serviceProvider, client);

    // Combines storageProvider, loaderFactory, the module's loaderConfig and serviceProvider; its
    // cached instance is reused by adRequestHelper, cacheHelper, cacheStoreProvider,
    // adRequestRunner and adsConfig, which is why it sits this early.
    this.clockSource =
        DoubleCheck.provider(
            new ClockSourceFactory(
                storageProvider,
                loaderFactory,
                ServiceModule.loaderConfig,
                serviceProvider,
                0));

    // Depends on adRequestProvider and clockSource, so it must follow both; adStateProvider
    // consumes it next.
    this.adRequestHelper =
        DoubleCheck.provider(
            new AdRequestHelperFactory(adRequestProvider, clockSource, 3));

    this.timeSourceBase = DoubleCheck.provider(ServiceModule.timeSourceBase);

    this.timeSourceBinding = DoubleCheck.provider(new TimeSourceBindingFactory(timeSourceBase, 0));

    // Collects the set contributions for logConfig: the list holds exactly one provider,
    // timeSourceBinding, so it is sized 1, and the other SetFactory argument is left empty.
    List emptyList = Collections.emptyList();
    ArrayList bindings = new ArrayList<>(1);
    bindings.add(timeSourceBinding);
    this.multiBinding = new SetFactory(emptyList, bindings);

    this.logConfig = new LogConfigFactory(multiBinding);

    // Also read by appScope, taskQueue, eventsProvider, configProvider and eventsFactory, and
    // unwrapped as HttpConfig by httpConfig().
    this.loaderProvider =
        DoubleCheck.provider(
            new LoaderProviderFactory(serviceProvider, client, dbFactory, 2));

    // Aggregates nine earlier providers; its single cached instance is shared by serviceHelper and
    // appScope and handed out by getAdStateProvider.
    this.adStateProvider =
        DoubleCheck.provider(
            new AdStateProviderFactory(
                appExecutor,
                serviceProvider,
                settingsHolder,
                database,
                contextProvider,
                adRequestHelper,
                client,
                logConfig,
                loaderProvider));

    // Uses the same factory class as adRequestProvider with argument 1 instead of 0, and its own
    // DoubleCheck, so the two fields never share a cached instance.
    this.timerProvider =
        DoubleCheck.provider(new AdRequestFactory(1));

    this.adStateBuilder =
        DoubleCheck.provider(new AdStateBuilderFactory(1));

    this.adEventsFactory =
        DoubleCheck.provider(new AdEventsProviderFactory(serviceProvider, client, 2));

    this.eventsStore =
        DoubleCheck.provider(new EventsStoreFactory(serviceProvider, 6));

    this.taskQueueHolder =
        DoubleCheck.provider(new ContextBoundFactory(serviceProvider, 13));

    this.serviceHelper =
        DoubleCheck.provider(new ServiceHelperFactory(adStateProvider, dbFactory, 2));

    // adEventsFactory reaches storageManager both directly and through this client; because it is
    // DoubleCheck-wrapped, both paths get the same instance.
    this.networkClient =
        DoubleCheck.provider(
            new NetworkClientFactory(serviceProvider, settingsHolder, adEventsFactory));

    this.deviceInfoLoader = new DeviceInfoLoaderFactory(serviceProvider);

    // Needs eight providers built above, including networkClient and serviceHelper;
    // storageManager() returns its cached instance.
    this.storageManager =
        DoubleCheck.provider(
            new StorageManagerFactory(
                adEventsFactory,
                eventsStore,
                taskQueueHolder,
                serviceProvider,
                client,
                serviceHelper,
                networkClient,
                deviceInfoLoader,
                1));

    this.cacheSupplier = new CacheSupplierFactory(contextHolder);

    this.taskQueue =
        DoubleCheck.provider(
            new TaskQueueFactory(serviceProvider, loaderProvider, client, 0));

    // ContextBoundFactory is reused with different inputs: clockSource here, serviceProvider for
    // taskQueueHolder and factoryProvider for resultProvider, each under a separate DoubleCheck.
    this.cacheHelper =
        DoubleCheck.provider(new ContextBoundFactory(clockSource, 11));

    // Takes fourteen providers, so it can only be wired after all of them; appScope() unwraps the
    // cached result. The field shares its name with that method, which Java allows.
    this.appScope =
        DoubleCheck.provider(
            new AppScopeFactory(
                serviceProvider,
                client,
                database,
                encoder,
                appOptions,
                adStateProvider,
                timerProvider,
                adStateBuilder,
                storageManager,
                cacheSupplier,
                loaderProvider,
                contextSource,
                taskQueue,
                cacheHelper));

    // Wraps the component itself so adRequestRunner and secretProvider can take it like any other
    // provider. this escapes the constructor here, so fields assigned below are still null until
    // their lines run.
    this.mainHandler = new InstanceFactory(this);

    // Feeds resultProvider, which in turn feeds adsCache, schedulerStoreProvider and
    // adRequestRunner.
    this.factoryProvider = DoubleCheck.provider(new ModuleProviderFactory(contextHolder, 0));

    this.resultProvider = DoubleCheck.provider(new ContextBoundFactory(factoryProvider, 0));

    this.emptyProvider = new EmptyProviderFactory(0);

    this.resultHelper =
        DoubleCheck.provider(new ExecutorProviderFactory(serviceProvider, 10));

    // Needs storageProvider and loaderProvider; its cached instance is shared by
    // schedulerStoreProvider and adRequestRunner.
    this.eventsProvider =
        DoubleCheck.provider(
            new EventsProviderFactory(serviceProvider, storageProvider, loaderProvider, 2));

    // Combines resultHelper, storageProvider and cacheHelper; resultStore() and getResultStore
    // expose it.
    this.resultStore =
        DoubleCheck.provider(
            new ResultStoreFactory(
                serviceProvider,
                resultHelper,
                storageProvider,
                cacheHelper));

    // Built by a static helper over resultProvider; the resulting provider is shared by
    // schedulerStoreProvider and adRequestRunner.
    this.adsCache = androidx.appcompat.widget.c0_2.b(resultProvider, 16);

    // Nine inputs, including adsCache just above; deviceInfo is then built over this provider.
    this.schedulerStoreProvider =
        DoubleCheck.provider(
            new SchedulerStoreFactory(
                serviceProvider,
                appExecutor,
                resultProvider,
                client,
                resultHelper,
                eventsProvider,
                cacheHelper,
                resultStore,
                adsCache));

    // deviceInfo() unwraps this provider, built over schedulerStoreProvider; deviceInfoProvider,
    // from DeviceModule, is a separate binding reached only through getDeviceInfoProvider.
    this.deviceInfo = androidx.appcompat.widget.c0_2.b(schedulerStoreProvider, 0);

    this.cacheStoreProvider =
        DoubleCheck.provider(new CacheStoreFactory(serviceProvider, clockSource, 0));

    // Left unwrapped; combines contextProvider and cacheStoreProvider and is consumed by
    // adRequestRunner.
    this.adDataProvider =
        new AdDataFactory(contextProvider, cacheStoreProvider);

    // Eleven inputs, with mainHandler giving it the component itself; adRequestRunner() returns
    // this cached runner.
    this.adRequestRunner =
        DoubleCheck.provider(
            new AdRequestRunnerFactory(
                mainHandler,
                serviceProvider,
                resultProvider,
                deviceInfo,
                contextProvider,
                clockSource,
                eventsProvider,
                client,
                adDataProvider,
                adsCache,
                cacheStoreProvider));

    // Builds on clockSource; UtilFactory also backs timeProvider and providerMap with
    // serviceProvider and other arguments.
    this.adsConfig =
        DoubleCheck.provider(new UtilFactory(clockSource, 2));

    this.consentStore =
        DoubleCheck.provider(ServiceModule.consentStore);

    this.timeProvider =
        DoubleCheck.provider(new UtilFactory(serviceProvider, 0));

    // One cached instance behind both timerProviderFactory and signalsProvider, which hold it
    // without a caching wrapper of their own.
    this.timerFactoryBase =
        DoubleCheck.provider(new OptionsFactory(0));

    this.timerProviderFactory =
        new TimerProviderFactory(timerFactoryBase);

    this.loggerProvider =
        DoubleCheck.provider(new LoggerFactory(schedulerHelper, 6));

    this.signalsProvider =
        new SignalsFactory(timerFactoryBase);

    this.schedulerProvider =
        DoubleCheck.provider(ServiceModule.scheduler);

    this.sharedPrefsProvider =
        new SharedPrefsSource(serviceProvider);

    // sharedPrefs, consentStateProvider and storageSource follow one shape: an unwrapped source
    // built on serviceProvider, combined with schedulerHelper under DoubleCheck.
    this.sharedPrefs =
        DoubleCheck.provider(
            new SharedPrefsFactory(sharedPrefsProvider, schedulerHelper, 2));

    this.configFactory =
        DoubleCheck.provider(CoreModule.configFactory);

    this.consentSource =
        new ConsentSourceFactory(serviceProvider);

    this.consentStateProvider =
        DoubleCheck.provider(
            new ConsentStateFactory(consentSource, schedulerHelper, 3));

    this.signalsFlag =
        DoubleCheck.provider(new SignalsFlagFactory(schedulerHelper, 8));

    this.idlessProvider =
        DoubleCheck.provider(new IdlessFactory(0));

    this.mapProvider =
        DoubleCheck.provider(MapModule.mapFactory);

    this.adsHelper =
        DoubleCheck.provider(new AdsHelperFactory(contextHolder, 0));

    this.storageHelper =
        new StorageHelperFactory(serviceProvider);

    this.storageSource =
        DoubleCheck.provider(new StorageSourceFactory(storageHelper, schedulerHelper, 3));

    this.clockBase =
        new ClockFactory(serviceProvider);

    this.encoderFactory =
        DoubleCheck.provider(CoreModule.encoderFactory);

    // IdlessFactory appears twice: argument 0 under DoubleCheck for idlessProvider, argument 1
    // unwrapped here.
    this.deviceMapProvider =
        new IdlessFactory(1);

    this.handlerProvider =
        androidx.recyclerview.widget.b_2.a(database, 0);

    this.secretProvider =
        new ComponentBoundFactory(mainHandler);

    this.configProvider =
        new ConfigProviderFactory(serviceProvider, loaderProvider);

    this.deviceInfoProvider =
        DoubleCheck.provider(DeviceModule.deviceInfo);

    // requestFactory and settingsProvider take the component directly rather than through
    // mainHandler.
    this.requestFactory =
        new RequestFactoryProvider(this, 0);

    this.settingsProvider =
        new SettingsProviderFactory(this);

    this.unusedProvider = new DefaultsFactory(0);

    this.eventsFactory =
        DoubleCheck.provider(
            new EventsFactoryProvider(
                serviceProvider,
                client,
                loaderProvider,
                1));

    // ProvidersFactory with order 0, whose get() creates a new ConfigEntry; being unwrapped, each
    // get() on this field yields a new one.
    this.providersFactory = new ProvidersFactory(0);

    this.prefsProvider =
        new PrefsProviderFactory(contextProvider, schedulerHelper);

    this.dispatcher = DoubleCheck.provider(Dispatchers.dispatcherFactory);

    this.activityHelper = DoubleCheck.provider(androidx.activity.w_2.b);

    this.contextBase =
        DoubleCheck.provider(new ContextBaseFactory(serviceProvider, 0));

    this.emojiHelper = DoubleCheck.provider(androidx.emoji2.text.l_2.a);

    this.providerMap = DoubleCheck.provider(new UtilFactory(serviceProvider, 7));
  }

  /**
   * Static getters return the held Provider itself, not its value, so the caller decides when
   * get() first runs and, for DoubleCheck fields, when the instance is created.
   */
  public static Provider getSignalsProvider(AppComponent component) {
    return component.signalsProvider;
  }

  public static Provider getAdsCache(AppComponent component) {
    return component.adsCache;
  }

  public static Provider getAdStateProvider(AppComponent component) {
    return component.adStateProvider;
  }

  public static Provider getMainHandler(AppComponent component) {
    return component.mainHandler;
  }

  public static Provider getAppExecutor(AppComponent component) {
    return component.appExecutor;
  }

  public static Provider getTaskQueue(AppComponent component) {
    return component.taskQueue;
  }

  public static Provider getDatabase(AppComponent component) {
    return component.database;
  }

  public static Provider getEncoder(AppComponent component) {
    return component.encoder;
  }

  public static Provider getPrefsProvider(AppComponent component) {
    return component.prefsProvider;
  }

  public static Provider getContextProvider(AppComponent component) {
    return component.contextProvider;
  }

  public static Provider getTimerProvider(AppComponent component) {
    return component.timerProvider;
  }

  public static Provider getSecretProvider(AppComponent component) {
    return component.secretProvider;
  }

  public static Provider getClient(AppComponent component) {
    return component.client;
  }

  public static Provider getEventsProvider(AppComponent component) {
    return component.eventsProvider;
  }

  public static Provider getSettingsProvider(AppComponent component) {
    return component.settingsProvider;
  }

  public static Provider getRequestFactory(AppComponent component) {
    return component.requestFactory;
  }

  public static Provider getResultStore(AppComponent component) {
    return component.resultStore;
  }

  public static Provider getDeviceInfoProvider(AppComponent component) {
    return component.deviceInfoProvider;
  }

  public static Provider getServiceProvider(AppComponent component) {
    return component.serviceProvider;
  }

  public static Provider getLoaderProvider(AppComponent component) {
    return component.loaderProvider;
  }

  public static Provider getResultProvider(AppComponent component) {
    return component.resultProvider;
  }

  public static Provider getConfigProvider(AppComponent component) {
    return component.configProvider;
  }

  public static Provider getSchedulerProvider(AppComponent component) {
    return component.schedulerProvider;
  }

  public static Provider getHandlerProvider(AppComponent component) {
    return component.handlerProvider;
  }

  /**
   * Instance accessors like this one unwrap a cached provider and cast; a binding of another type
   * fails here with ClassCastException.
   */
  @Override
  public final HttpConfig httpConfig() {
    return (HttpConfig) loaderProvider.get();
  }

  @Override
  public final Executor backgroundExecutor() {
    return (Executor) appExecutor.get();
  }

  /**
   * Same executor instance that schedulerProvider() passes to each DelayScheduler.
   */
  @Override
  public final ScheduledExecutorService scheduledExecutor() {
    return (ScheduledExecutorService) contextProvider.get();
  }

  @Override
  public final AppScope appScope() {
    return (AppScope) appScope.get();
  }

  /**
   * Returns a new object around this component on every call; nothing is cached, unlike the
   * get()-based accessors.
   */
  @Override
  public final EventBusComponent eventBusFactory() {
    return new EventBusComponent(appComponent);
  }

  @Override
  public final ScheduledExecutorComponent scheduledExecutorFactory() {
    return new ScheduledExecutorComponent(appComponent);
  }

  /**
   * Creates a fresh DelayScheduler per call over the shared executor and schedulerHelper
   * instances; the schedulerProvider field is not used here.
   */
  @Override
  public final DelayScheduler schedulerProvider() {
    return new DelayScheduler(
        (ScheduledExecutorService) contextProvider.get(),
        (Clock) schedulerHelper.get());
  }

  @Override
  public final TimerComponent timerFactory() {
    return new TimerComponent(appComponent);
  }

  @Override
  public final TaskComponent taskFactory() {
    return new TaskComponent(appComponent);
  }

  @Override
  public final QueueComponent queueFactory() {
    return new QueueComponent(appComponent);
  }

  @Override
  public final CacheHelper cacheHelper() {
    return (CacheHelper) cacheHelper.get();
  }

  @Override
  public final LoaderHelper loaderHelper() {
    return new LoaderHelper(appComponent);
  }

  @Override
  public final StorageManager storageManager() {
    return (StorageManager) storageManager.get();
  }

  @Override
  public final NetworkClient networkClient() {
    return (NetworkClient) networkClient.get();
  }

  @Override
  public final ResultStore resultStore() {
    return (ResultStore) resultStore.get();
  }

  @Override
  public final AdsConfig adsConfig() {
    return (AdsConfig) adsConfig.get();
  }

  @Override
  public final StateHolder stateHolder() {
    return new StateHolder(appComponent);
  }

  @Override
  public final AdRequestRunner adRequestRunner() {
    return (AdRequestRunner) adRequestRunner.get();
  }

  /**
   * The only accessor with an argument: the given cacheStore goes straight into the new handler
   * together with this component.
   */
  @Override
  public final RequestHandler requestHandler(CacheStore cacheStore) {
    return new RequestHandler(appComponent, cacheStore);
  }

  @Override
  public final ClockComponent clockProvider() {
    return new ClockComponent(appComponent);
  }

  @Override
  public final LoggerComponent logger() {
    return new LoggerComponent(appComponent);
  }

  @Override
  public final TimeSource timeSource() {
    return new TimeSource(appComponent);
  }

  @Override
  public final StorageReader storageReader() {
    return new StorageReader(appComponent);
  }

  @Override
  public final ConsentStore consentStore() {
    return (ConsentStore) consentStore.get();
  }

  /**
   * Reads the deviceInfo field, not deviceInfoProvider.
   */
  @Override
  public final DeviceInfo deviceInfo() {
    return (DeviceInfo) deviceInfo.get();
  }
}
