/*
 * Builds and holds the dependency graph for one ad load session. The constructor turns app-level
 * providers from AppComponent and a few module objects into factory providers. It groups many of
 * them into map and set providers and joins the results into one ad loader provider, built from
 * policyProvider, coordinatorWrapper, channelBuilder and bridgeFactoryOut. Steps must run in the
 * order shown: each factory is handed field values when it is created, and a field read before its
 * assignment is still null. Callers reach the graph only through registry and loadResult, which
 * call get on registryProvider and adLoaderProvider.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Overrides registry and loadResult from adload.AdLoaderComponent; all other state is the provider
 * fields, each set once in the constructor.
 */
public final class AdsSessionComponent extends adload.AdLoaderComponent {
   /**
    * Holds the app-level component whose providers (context, executors, app info and device
    * sources) feed most factories below.
    */
   public final AppComponent context;
   /**
    * Built from the app context provider and read by both sessionProvider and channelBuilder.
    */
   public final Provider storage;
   public final Provider configProvider;
   public final Provider executorProvider;
   public final Provider sessionProvider;
   public final Provider signalsProvider;
   public final Provider rendererProvider;
   /**
    * Map provider keyed by SignalKind, passed to bundleFactory together with sessionProvider.
    */
   public final Provider signalSources;
   public final Provider bundleFactory;
   public final Provider requestHandler;
   /**
    * Not wrapped in SingletonProvider, yet this same provider object is handed to 17 other
    * factories in the constructor.
    */
   public final Provider tokenStore;
   public final Provider tokenHolder;
   public final Provider timeProvider;
   /**
    * Shared by rendererFactory, bundleBuilder, sessionBuilder, analyticsProvider and
    * bridgeDispatcher.
    */
   public final Provider dataCollector;
   public final Provider selectorList;
   public final Provider rendererFactory;
   public final Provider lazyProvider;
   public final Provider fetchProvider;
   public final Provider sourceFactory;
   public final Provider settingsProvider;
   public final Provider timestampProvider;
   public final Provider sessionTimer;
   public final Provider deadlineProvider;
   public final Provider timeoutProvider;
   public final Provider clientProvider;
   /**
    * Set provider over two single providers and two collection providers; factoryPool wraps it,
    * and policyProvider is built on that.
    */
   public final Provider factoryList;
   public final Provider factoryPool;
   /**
    * Read by verifierProvider, channelBuilder and adLoaderProvider, so all three share one wrapped
    * instance.
    */
   public final Provider policyProvider;
   public final Provider cacheProvider;
   public final Provider queueProvider;
   public final Provider gateProvider;
   public final Provider coordinator;
   public final Provider coordinatorWrapper;
   /**
    * Shared by loaderProvider, reporterProvider, verifierProvider, handlerFactory, viewProvider
    * and viewBinder.
    */
   public final Provider networkProvider;
   public final Provider loaderProvider;
   public final Provider reporterProvider;
   public final Provider verifierProvider;
   public final Provider configLoader;
   public final Provider sessionLoader;
   public final Provider clockSource;
   public final Provider resolverProvider;
   public final Provider resolver;
   public final Provider receiverProvider;
   public final Provider bundleProvider;
   public final Provider handlerFactory;
   public final Provider dispatcherProvider;
   public final Provider listenerProvider;
   public final Provider listenerFactory;
   public final Provider observerProvider;
   public final Provider observerFactory;
   public final Provider eventBridge;
   public final Provider eventProvider;
   public final Provider tracerProvider;
   public final Provider loggerProvider;
   public final Provider loggerFactory;
   public final Provider metricsProvider;
   public final Provider idGenerator;
   public final Provider throttleProvider;
   public final Provider flagsProvider;
   public final Provider flagsFactory;
   public final Provider delayProvider;
   public final Provider retryProvider;
   public final Provider pathProvider;
   public final Provider fileProvider;
   public final Provider keyProvider;
   public final Provider keyResolver;
   public final Provider batchProvider;
   public final Provider batchFactory;
   /**
    * Created by InstanceProvider.of(null); stateProvider is its only user in this class.
    */
   public final Provider stateHolder;
   public final Provider stateProvider;
   public final Provider stateFactory;
   public final Provider accountProvider;
   public final Provider accountFactory;
   public final Provider clockFactory;
   public final Provider pollProvider;
   public final Provider pollerProvider;
   public final Provider pollerFactory;
   public final Provider pingProvider;
   public final Provider pingFactory;
   public final Provider uploadProvider;
   public final Provider uploadFactory;
   public final Provider downloadProvider;
   public final Provider downloadFactory;
   public final Provider cacheWriter;
   public final Provider cacheFactory;
   public final Provider authProvider;
   public final Provider authFactory;
   public final Provider credentialProvider;
   public final Provider credentialFactory;
   public final Provider rotationProvider;
   public final Provider rotationFactory;
   public final Provider hostProvider;
   public final Provider hostHolder;
   public final Provider hostFactory;
   public final Provider retryFactory;
   public final Provider bundleBuilder;
   public final Provider reportBuilder;
   public final Provider reportProvider;
   public final Provider reportFactory;
   public final Provider reportThrottle;
   public final Provider sessionBuilder;
   /**
    * Created by InstanceProvider.of(null); pendingProvider is its only user in this class.
    */
   public final Provider pendingHolder;
   public final Provider pendingProvider;
   public final Provider consentProvider;
   public final Provider consentHolder;
   public final Provider consentFactory;
   public final Provider timerProvider;
   public final Provider viewProvider;
   public final Provider viewFactory;
   public final Provider viewBinder;
   public final Provider layoutProvider;
   public final Provider layoutFactory;
   public final Provider layoutCache;
   public final Provider layoutLoader;
   /**
    * The set built by SetProviderBuilder from 42 entries (40 single, 2 via addAll);
    * registryWrapper is its only user.
    */
   public final Provider serviceRegistry;
   /**
    * Returned by registry() and also combined into registryWrapper.
    */
   public final Provider registryProvider;
   public final Provider registryWrapper;
   public final Provider channelProvider;
   public final Provider channelFactory;
   public final Provider channelList;
   public final Provider channelHolder;
   public final Provider channelBuilder;
   public final Provider analyticsProvider;
   public final Provider analyticsFactory;
   public final Provider bridgeProvider;
   public final Provider bridgeFactory;
   public final Provider bridgeHolder;
   public final Provider bridgeDispatcher;
   public final Provider bridgeObserver;
   public final Provider bridgeList;
   public final Provider bridgeFactoryOut;
   /**
    * Root of the graph: the only provider built from channelBuilder and bridgeFactoryOut, and the
    * one loadResult asks.
    */
   public final Provider adLoaderProvider;

   // Wires the provider graph of one ad session; the order of construction follows the dependencies.
   public AdsSessionComponent(AppComponent appComponent, adload.AdLoaderModule adLoaderModule, SignalsModule signalsModule, client.ClientOptions clientOptions, base.BaseOptions baseOptions, SessionModule sessionModule, RequestModule requestModule, RenderModule renderModule) {
      this.context = appComponent;
      // storage is assigned before sessionProvider and channelBuilder read this.storage; moving it
      // later would pass them null.
      this.storage = new StorageFactory(appComponent.contextProvider);
      this.configProvider = SingletonProvider.wrap(new adload.ConfigFactory(adLoaderModule));
      this.executorProvider = SingletonProvider.wrap(common.ExecutorFactory.INSTANCE);
      this.sessionProvider = SingletonProvider.wrap(new SessionFactory(appComponent.contextProvider, this.storage, appComponent.applicationInfoProvider, this.configProvider, this.executorProvider));
      this.signalsProvider = SingletonProvider.wrap(render.SignalsFactory.INSTANCE);
      this.rendererProvider = SingletonProvider.wrap(render.RendererFactory.INSTANCE);
      // LinkedHashMap keeps insertion order, so SIGNALS precedes RENDERER when the map is
      // iterated; the initial capacity is taken from androidx.activity.w_2.j(2).
      LinkedHashMap signalMap = new LinkedHashMap<>(androidx.activity.w_2.j(2));
      signalMap.put(SignalKind.SIGNALS, this.signalsProvider);
      signalMap.put(SignalKind.RENDERER, this.rendererProvider);
      this.signalSources = new MapProvider(signalMap);
      // Left unwrapped; requestHandler's IndexedFactory builds on it.
      this.bundleFactory = new BundleFactory(this.sessionProvider, this.signalSources);
      this.requestHandler = SingletonProvider.wrap(new helpers.IndexedFactory(this.bundleFactory, 5));
      // tokenStore is made straight from sessionModule; tokenHolder, dataCollector and many later
      // factories depend on it.
      this.tokenStore = new TokenStoreFactory(sessionModule);
      this.tokenHolder = SingletonProvider.wrap(new TokenHolderFactory(this.tokenStore, 7));
      this.timeProvider = SingletonProvider.wrap(new adload.TimeFactory(adLoaderModule));
      this.dataCollector = SingletonProvider.wrap(new DataCollectorFactory(appComponent.contextProvider, appComponent.sharedPrefsProvider, appComponent.adIdProvider, this.tokenStore, this.tokenHolder, this.timeProvider, appComponent.sdkVersionProvider));
      // SetProvider takes two lists; here the two selector singletons go in the first and the
      // second is empty.
      ArrayList selectorProviders = new ArrayList<>(2);
      List noCollections = Collections.emptyList();
      selectorProviders.add(selection.PrimarySelector.INSTANCE);
      selectorProviders.add(extras.SecondarySelector.INSTANCE);
      this.selectorList = new SetProvider(selectorProviders, noCollections);
      this.rendererFactory = SingletonProvider.wrap(new RendererSourceFactory(this.dataCollector, this.selectorList, appComponent.uiExecutorProvider, 1));
      this.lazyProvider = androidx.activity.i_2.a(this.rendererFactory, 5);
      this.fetchProvider = SingletonProvider.wrap(new FetchFactory(appComponent.cacheDirProvider, appComponent.requestIdProvider, 1));
      this.sourceFactory = new SourceFactory(this.fetchProvider, 12);
      this.settingsProvider = SingletonProvider.wrap(settings.SettingsFactory.INSTANCE);
      this.timestampProvider = new TimestampFactory(appComponent.contextProvider);
      // Part of a chain: timestampProvider and the telephony provider feed sessionTimer, then
      // deadlineProvider, timeoutProvider and finally the wrapped clientProvider, each needing the
      // one before already assigned.
      this.sessionTimer = new SessionTimerFactory(this.timestampProvider, appComponent.telephonyProvider);
      this.deadlineProvider = new DeadlineFactory(this.sessionTimer, appComponent.scheduledExecutorProvider);
      this.timeoutProvider = new TimeoutFactory(this.settingsProvider, this.deadlineProvider);
      this.clientProvider = SingletonProvider.wrap(new ClientFactory(this.timeoutProvider, 8));
      ArrayList clientProviders = new ArrayList<>(2);
      ArrayList clientCollections = new ArrayList<>(2);
      // The adds are interleaved, but each list keeps its own order: clientProviders holds
      // lazyProvider then clientProvider, and clientCollections holds requestHandler then
      // sourceFactory.
      clientCollections.add(this.requestHandler);
      clientProviders.add(this.lazyProvider);
      clientCollections.add(this.sourceFactory);
      clientProviders.add(this.clientProvider);
      this.factoryList = new SetProvider(clientProviders, clientCollections);
      this.factoryPool = new FactoryPoolFactory(this.factoryList);
      // policyProvider is wrapped, so the factoryPool it receives is shared wherever
      // policyProvider is used.
      this.policyProvider = SingletonProvider.wrap(new PolicyFactory(appComponent.backgroundExecutorProvider, this.factoryPool, 4));
      this.cacheProvider = new CacheFactory(appComponent.contextProvider);
      // queueProvider feeds gateProvider; cacheProvider and gateProvider then feed coordinator,
      // which coordinatorWrapper hands to the ad loader at the end.
      this.queueProvider = new QueueFactory(appComponent.webViewFactoryProvider);
      this.gateProvider = new GateFactory(appComponent.contextProvider, appComponent.webViewCacheProvider, this.queueProvider, appComponent.webViewSettingsProvider, appComponent.timeSourceProvider, 0);
      this.coordinator = new CoordinatorFactory(appComponent.backgroundExecutorProvider, this.cacheProvider, this.gateProvider);
      this.coordinatorWrapper = new adload.CoordinatorWrapperFactory(this.coordinator);
      // Wrapped once and then shared by six factories, so they all go through this same
      // SingletonProvider.
      this.networkProvider = SingletonProvider.wrap(new NetworkFactory(sessionModule, appComponent.contextProvider));
      this.loaderProvider = new LoaderFactory(this.networkProvider);
      this.reporterProvider = SingletonProvider.wrap(new ReporterFactory(this.networkProvider, this.loaderProvider, 2));
      this.verifierProvider = SingletonProvider.wrap(new VerifierFactory(this.policyProvider, this.networkProvider, 2));
      this.configLoader = new ConfigLoaderFactory(appComponent.networkStateProvider, this.tokenStore, appComponent.contextProvider, appComponent.packageManagerProvider);
      // NetworkFactory is reused here with a different argument list than in networkProvider;
      // FetchFactory, VerifierFactory, EventFactory, PollFactory and others are reused the same
      // way below, so a field's class name alone does not tell what it supplies.
      this.sessionLoader = new NetworkFactory(this.configLoader, appComponent.backgroundExecutorProvider, 1);
      this.clockSource = SingletonProvider.wrap(new adload.ClockSourceFactory(adLoaderModule, 0));
      // From here to layoutLoader most sources come in pairs: a factory over app-level inputs,
      // then a binding factory adding appComponent.backgroundExecutorProvider and an int; the
      // second of each pair is what joins the builder.
      this.resolverProvider = new ResolverFactory(appComponent.contextProvider, this.clockSource);
      this.resolver = new ResolverBindingFactory(this.resolverProvider, appComponent.backgroundExecutorProvider, 4);
      this.receiverProvider = new ReceiverFactory(appComponent.eventLoggerProvider, appComponent.connectivityProvider, appComponent.locationProvider);
      this.bundleProvider = new FetchFactory(this.receiverProvider, appComponent.backgroundExecutorProvider, 3);
      this.handlerFactory = new HandlerFactory(this.networkProvider);
      this.dispatcherProvider = new VerifierFactory(this.handlerFactory, appComponent.backgroundExecutorProvider, 4);
      this.listenerProvider = new ListenerFactory(appComponent.contextProvider);
      this.listenerFactory = new ListenerBindingFactory(this.listenerProvider, appComponent.backgroundExecutorProvider, 4);
      this.observerProvider = new ObserverFactory(appComponent.contextProvider);
      this.observerFactory = new ObserverBindingFactory(this.observerProvider, appComponent.backgroundExecutorProvider, 4);
      this.eventBridge = new EventBridgeFactory(appComponent.contextProvider, appComponent.applicationInfoProvider, appComponent.audioManagerProvider);
      this.eventProvider = new EventFactory(this.eventBridge, appComponent.backgroundExecutorProvider, 5);
      this.tracerProvider = new TracerFactory(appComponent.networkStateProvider, appComponent.backgroundExecutorProvider, 3);
      this.loggerProvider = new LoggerFactory(appComponent.contextProvider);
      this.loggerFactory = new LoggerBindingFactory(this.loggerProvider, appComponent.backgroundExecutorProvider, 4);
      // metricsProvider takes the battery provider straight from appComponent, with no inner
      // factory of its own.
      this.metricsProvider = new EventFactory(appComponent.batteryProvider, appComponent.backgroundExecutorProvider, 4);
      this.idGenerator = new IdGeneratorFactory(2);
      this.throttleProvider = new ThrottleFactory(appComponent.backgroundExecutorProvider, 12);
      this.flagsProvider = new FlagsFactory(appComponent.displayProvider, appComponent.contextProvider);
      this.flagsFactory = new ObserverBindingFactory(this.flagsProvider, appComponent.backgroundExecutorProvider, 5);
      this.delayProvider = new DelayFactory(9);
      this.retryProvider = new RetryFactory(appComponent.backgroundExecutorProvider, 7);
      this.pathProvider = new PathFactory(appComponent.memoryInfoProvider);
      this.fileProvider = new FileFactory(this.pathProvider, appComponent.backgroundExecutorProvider, 4);
      this.keyProvider = new KeyFactory(appComponent.packageManagerProvider);
      this.keyResolver = new ResolverBindingFactory(this.keyProvider, appComponent.backgroundExecutorProvider, 3);
      this.batchProvider = new BatchFactory(appComponent.contextProvider);
      this.batchFactory = new BatchBindingFactory(this.batchProvider, appComponent.backgroundExecutorProvider, 2);
      // stateHolder must exist before StateFactory reads it on the next step.
      this.stateHolder = InstanceProvider.of(null);
      this.stateProvider = new StateFactory(this.stateHolder);
      this.stateFactory = new BatchBindingFactory(this.stateProvider, appComponent.backgroundExecutorProvider, 1);
      this.accountProvider = new AccountFactory(appComponent.appSettingsProvider, this.tokenStore, this.timeProvider);
      this.accountFactory = new LoggerBindingFactory(this.accountProvider, appComponent.backgroundExecutorProvider, 3);
      this.clockFactory = new ClockFactory(4);
      this.pollProvider = new PollFactory(appComponent.backgroundExecutorProvider, 15);
      this.pollerProvider = new PollerFactory(appComponent.deviceInfoProvider);
      this.pollerFactory = new NetworkFactory(this.pollerProvider, appComponent.backgroundExecutorProvider, 2);
      this.pingProvider = new PingFactory(this.tokenStore);
      this.pingFactory = new PingBindingFactory(this.pingProvider, appComponent.backgroundExecutorProvider, 6);
      this.uploadProvider = new UploadFactory(this.tokenStore, appComponent.userAgentProvider);
      this.uploadFactory = new ReporterFactory(this.uploadProvider, appComponent.backgroundExecutorProvider, 3);
      this.downloadProvider = new DownloadFactory(appComponent.contextProvider, this.tokenStore, appComponent.applicationInfoProvider);
      this.downloadFactory = new adload.DownloadBindingFactory(this.downloadProvider, appComponent.backgroundExecutorProvider, 5);
      this.cacheWriter = new CacheWriterFactory(appComponent.applicationInfoProvider);
      this.cacheFactory = new adload.DownloadBindingFactory(this.cacheWriter, appComponent.backgroundExecutorProvider, 4);
      this.authProvider = new AuthFactory(appComponent.contextProvider);
      this.authFactory = new AuthBindingFactory(this.authProvider, appComponent.contextProvider, 3);
      this.credentialProvider = new CredentialFactory(appComponent.contextProvider, appComponent.installerProvider);
      this.credentialFactory = new ReporterFactory(this.credentialProvider, appComponent.backgroundExecutorProvider, 4);
      this.rotationProvider = new RotationFactory(appComponent.contextProvider);
      this.rotationFactory = new FileFactory(this.rotationProvider, appComponent.backgroundExecutorProvider, 3);
      // hostProvider comes first, then hostHolder through androidx.activity.result.d_2.d with the
      // UI executor, then hostFactory over hostHolder; bundleBuilder takes both hostFactory and
      // hostHolder.
      this.hostProvider = SingletonProvider.wrap(new HostFactory(appComponent.uiExecutorProvider, appComponent.adIdProvider, this.tokenStore, 2));
      this.hostHolder = androidx.activity.result.d_2.d(appComponent.uiExecutorProvider, this.hostProvider, 1);
      this.hostFactory = new HostBindingFactory(this.hostHolder);
      this.retryFactory = SingletonProvider.wrap(new LoggerBindingFactory(appComponent.contextProvider, appComponent.adIdProvider, 5));
      // bundleBuilder draws on nine inputs, among them tokenStore, dataCollector, retryFactory and
      // the consent and privacy providers, so each must already be assigned.
      this.bundleBuilder = new BundleBuilderFactory(appComponent.contextProvider, this.hostFactory, appComponent.adRequestProvider, this.hostHolder, this.retryFactory, this.tokenStore, this.dataCollector, appComponent.consentStateProvider, appComponent.privacyProvider);
      this.reportBuilder = new PingBindingFactory(appComponent.uiExecutorProvider, this.tokenStore, 5);
      this.reportProvider = new ClientFactory(this.clockSource, 9);
      this.reportFactory = new ReportFactory(sessionModule);
      this.reportThrottle = new ThrottleFactory(this.reportFactory, 13);
      this.sessionBuilder = new SessionBuilderFactory(this.loaderProvider, this.reporterProvider, appComponent.contextProvider, this.dataCollector, 1);
      this.pendingHolder = InstanceProvider.of(null);
      this.pendingProvider = new PendingFactory(this.pendingHolder, 8);
      this.consentProvider = new ConsentFactory(this.tokenStore, appComponent.applicationInfoProvider, appComponent.adIdProvider, 1);
      // Uses the same d_2.d call as hostHolder, here with the app set id and context providers.
      this.consentHolder = androidx.activity.result.d_2.d(appComponent.appSetIdProvider, appComponent.contextProvider, 3);
      this.consentFactory = new EventFactory(this.consentHolder, appComponent.backgroundExecutorProvider, 3);
      this.timerProvider = SingletonProvider.wrap(new TimerFactory(appComponent.eventLoggerProvider, 8));
      this.viewProvider = new ViewFactory(appComponent.backgroundExecutorProvider, this.timeProvider, appComponent.visibilityProvider, this.networkProvider, this.tokenStore, this.timerProvider, appComponent.eventLoggerProvider, appComponent.windowManagerProvider);
      this.viewFactory = new EventFactory(this.executorProvider, this.tokenHolder, 6);
      this.viewBinder = new ViewBinderFactory(appComponent.backgroundExecutorProvider, this.timeProvider, this.networkProvider, this.tokenStore, appComponent.requestIdProvider, 0);
      this.layoutProvider = new LayoutFactory(appComponent.contextProvider, appComponent.packageManagerProvider, appComponent.backgroundExecutorProvider);
      this.layoutFactory = new PollFactory(appComponent.contextProvider, 14);
      this.layoutCache = new LayoutCacheFactory(appComponent.contextProvider);
      this.layoutLoader = new LayoutLoaderFactory(appComponent.scheduledExecutorProvider, appComponent.contextProvider, appComponent.backgroundExecutorProvider, this.layoutCache, this.tokenStore, appComponent.applicationInfoProvider, 1);
      // The numbers 40 and 2 equal the counts below: 40 providers go in singly, by add or straight
      // into builder.items, and 2 by addAll.
      SetProviderBuilder builder = new SetProviderBuilder(40, 2);
      builder.add(this.sessionLoader);
      builder.add(this.resolver);
      builder.add(this.bundleProvider);
      builder.add(this.dispatcherProvider);
      builder.add(this.listenerFactory);
      builder.add(this.observerFactory);
      builder.add(this.eventProvider);
      builder.add(this.tracerProvider);
      builder.add(this.loggerFactory);
      builder.add(this.metricsProvider);
      builder.add(this.throttleProvider);
      builder.add(this.flagsFactory);
      builder.add(this.retryProvider);
      builder.add(this.fileProvider);
      builder.add(this.keyResolver);
      builder.add(this.batchFactory);
      builder.add(this.stateFactory);
      builder.add(this.accountFactory);
      // pollProvider and authFactory are the only entries added with addAll rather than add.
      builder.addAll(this.pollProvider);
      builder.add(this.pollerFactory);
      builder.add(this.pingFactory);
      builder.add(this.uploadFactory);
      builder.add(this.downloadFactory);
      builder.add(this.cacheFactory);
      builder.addAll(this.authFactory);
      builder.add(this.credentialFactory);
      builder.add(this.rotationFactory);
      builder.add(this.bundleBuilder);
      builder.add(this.reportBuilder);
      builder.add(this.reportProvider);
      builder.add(this.reportThrottle);
      builder.add(this.sessionBuilder);
      builder.add(this.pendingProvider);
      builder.add(this.consentProvider);
      ((List) builder.items).add(this.consentFactory);
      // The one app-level entry in the set; unlike the entries around it, it goes through add.
      builder.add(appComponent.extraSignalsProvider);
      ((List) builder.items).add(this.viewProvider);
      ((List) builder.items).add(this.viewFactory);
      ((List) builder.items).add(this.viewBinder);
      ((List) builder.items).add(this.layoutProvider);
      ((List) builder.items).add(this.layoutFactory);
      ((List) builder.items).add(this.layoutLoader);
      // build runs once, after all 42 entries are in; the result is not singleton-wrapped.
      this.serviceRegistry = builder.build();
      this.registryProvider = SingletonProvider.wrap(new RegistryFactory(appComponent.timeSourceProvider, 11));
      // Joins the built set with registryProvider and the app's registry config; channelBuilder
      // takes this wrapper.
      this.registryWrapper = new RegistryWrapperFactory(appComponent.contextProvider, this.serviceRegistry, this.registryProvider, appComponent.registryConfigProvider);
      this.channelProvider = SingletonProvider.wrap(new ChannelFactory(appComponent.uiExecutorProvider, appComponent.consentStateProvider, this.tokenStore, this.tokenHolder, 1));
      this.channelFactory = SingletonProvider.wrap(new PendingFactory(this.channelProvider, 1));
      List noChannelProviders = Collections.emptyList();
      ArrayList channelCollections = new ArrayList<>(1);
      channelCollections.add(this.channelFactory);
      // channelFactory is the only entry, placed in the collection list with no single providers;
      // channelHolder wraps this set through TimerFactory, used here with other arguments than in
      // timerProvider.
      this.channelList = new SetProvider(noChannelProviders, channelCollections);
      this.channelHolder = SingletonProvider.wrap(new TimerFactory(this.channelList, 5));
      // Takes eleven inputs spread over the whole constructor, which is why it comes after
      // registryWrapper and channelHolder.
      this.channelBuilder = new ChannelBuilderFactory(this.policyProvider, appComponent.applicationInfoProvider, this.loaderProvider, this.storage, this.reporterProvider, this.verifierProvider, appComponent.scheduledExecutorProvider, this.executorProvider, this.registryWrapper, this.tokenStore, this.channelHolder);
      this.analyticsProvider = SingletonProvider.wrap(new adload.AnalyticsFactory(this.dataCollector, appComponent.adapterRegistryProvider, this.tokenHolder));
      this.analyticsFactory = SingletonProvider.wrap(new helpers.IndexedFactory(this.analyticsProvider, 1));
      this.bridgeProvider = SingletonProvider.wrap(new BridgeFactory(appComponent.contextProvider, this.tokenStore, appComponent.applicationInfoProvider, appComponent.scheduledExecutorProvider, appComponent.connectivityProvider, appComponent.timeSourceProvider, 0));
      this.bridgeFactory = SingletonProvider.wrap(new SourceFactory(this.bridgeProvider, 4));
      this.bridgeHolder = SingletonProvider.wrap(new TokenHolderFactory(appComponent.topicsProvider, 3));
      this.bridgeDispatcher = SingletonProvider.wrap(new adload.DownloadBindingFactory(this.dataCollector, appComponent.sharedPrefsProvider, 3));
      this.bridgeObserver = SingletonProvider.wrap(new PendingFactory(this.bridgeDispatcher, 4));
      ArrayList bridgeProviders = new ArrayList<>(4);
      List noBridgeCollections = Collections.emptyList();
      bridgeProviders.add(this.analyticsFactory);
      bridgeProviders.add(this.bridgeFactory);
      bridgeProviders.add(this.bridgeHolder);
      bridgeProviders.add(this.bridgeObserver);
      // The last set provider; SourceFactory wraps it into bridgeFactoryOut, which the ad loader
      // takes.
      this.bridgeList = new SetProvider(bridgeProviders, noBridgeCollections);
      this.bridgeFactoryOut = SingletonProvider.wrap(new SourceFactory(this.bridgeList, 6));
      // Built last, since it needs policyProvider, coordinatorWrapper, channelBuilder and
      // bridgeFactoryOut all assigned.
      this.adLoaderProvider = SingletonProvider.wrap(new adload.AdLoaderFactory(this.policyProvider, this.coordinatorWrapper, this.channelBuilder, this.bridgeFactoryOut));
   }

   @Override
   public final AdRegistry registry() {
      // The cast requires RegistryFactory to produce an AdRegistry; any other object fails here
      // with ClassCastException.
      return (AdRegistry)this.registryProvider.get();
   }

   @Override
   public final future.PendingResult loadResult() {
      // The cast requires the ad loader provider to produce a future.PendingResult, otherwise
      // ClassCastException.
      return (future.PendingResult)this.adLoaderProvider.get();
   }
}
