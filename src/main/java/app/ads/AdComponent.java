/*
 * Assembles the ad-request object graph by hand: apart from self, appComponent and adModule, each
 * field holds a Provider built from a factory class. A factory's inputs are other providers in
 * this component, providers exposed by the app-level AppComponent, or the module objects handed to
 * the constructor. Construction runs in three phases that must stay in order: initialize fills
 * non-final fields that later steps read, the constructor body builds the final fields, and
 * initializeExtras runs last because it reads final fields such as profileResult, job and
 * resultRule. Providers are grouped into two-list ProviderSet objects, a ProviderSetBuilder set,
 * string-keyed ProviderMap tables and a map keyed by PipelineStage, and these groups feed larger
 * factories. The accessor overrides hand out what rendererStatus and signalsProvider2 yield, and
 * createSession builds an AdSession bound to this component.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class AdComponent extends AdRequestComponent {
  /**
   * Assigned in initialize to a ProviderSet whose first list holds SignalProviders.extraSignal and
   * ExtraProviders.signal and whose second list is empty; stageProvider is built from it, so it
   * has to be set first.
   */
  public Provider signalSet;

  /**
   * Assigned in initializeExtras from a FetcherFactory over adModule.
   */
  public Provider moduleFetcher;

  /**
   * Assigned as the last step of initialize from placementProvider, signalSet and the app handler
   * provider; the constructor body reads it right after initialize returns to build clockProvider,
   * so it has to be set before that read.
   */
  public Provider stageProvider;

  public Provider partProvider;

  /**
   * Built in initializeExtras on top of resultRule, a final field the constructor body sets, which
   * is one reason initializeExtras is called at the very end of the constructor.
   */
  public Provider resultFetcher;

  /**
   * Built in initializeExtras from hostAd and placed, ahead of moduleHook, in the second list of
   * flagSet.
   */
  public Provider hostFlag;

  /**
   * Built in initializeExtras from adModule; second entry of flagSet's second list.
   */
  public Provider moduleHook;

  /**
   * ProviderSet with an empty first list and [hostFlag, moduleHook] as its second list; flagRouter
   * wraps it.
   */
  public Provider flagSet;

  /**
   * RouterFactory over flagSet wrapped with Memoized.of, so it can only be built after flagSet
   * exists.
   */
  public Provider flagRouter;

  public Provider moduleColor;

  /**
   * The only factory in this component built with no arguments at all.
   */
  public Provider emptyProvider;

  public Provider moduleFactoryProvider;

  /**
   * Built from adModule; it is the single entry in controllerSet's second list.
   */
  public Provider moduleController;

  /**
   * ProviderSet with an empty first list and only moduleController in its second; controllerRouter
   * wraps it.
   */
  public Provider controllerSet;

  public Provider controllerRouter;

  /**
   * Built in initializeExtras from its own ListenerFactory; separate from the final listener
   * field, which the constructor builds from a ListenerFactory with a different integer argument.
   */
  public Provider listenerProvider;

  /**
   * Separate from the final piece field, which comes from another PieceFactory with a different
   * integer argument.
   */
  public Provider pieceProvider;

  /**
   * Set first in initialize from the app context and package providers; registryBridge reads it in
   * initialize and recorder reads it in the constructor body.
   */
  public Provider registryProvider;

  /**
   * Bridge over registryProvider; it becomes the first entry of rendererSet's first list.
   */
  public Provider registryBridge;

  /**
   * UnitFactory over the app context provider; deviceProvider and the constructor's response
   * factory both consume it.
   */
  public Provider unitProvider;

  /**
   * The shared clock from CommonProviders, wrapped with Memoized.of; deviceProvider, clockResolver
   * and response all receive this same provider object.
   */
  public Provider sharedClock;

  /**
   * Built in initialize from context, unitProvider, version, a RequestSpec constant and
   * sharedClock, so those have to be assigned first; deviceLoader, stageMapFactory and event build
   * on it.
   */
  public Provider deviceProvider;

  /**
   * Holds Instances.ofNullable(placementDeps); deviceLoader and the constructor's placementFetcher
   * read it.
   */
  public Provider placementInstance;

  /**
   * Loader built from deviceProvider and placementInstance; loaderSession, loaderColor,
   * loaderToken, loaderRouter, loaderMode and loaderRecycler all derive from it.
   */
  public Provider deviceLoader;

  /**
   * Session over deviceLoader; second entry of rendererSet's first list.
   */
  public Provider loaderSession;

  /**
   * A bare TargetingFactory over targetingDeps, not wrapped with Memoized.of the way targetingKey
   * is; many factories in the constructor take it as an input.
   */
  public Provider targetingProvider;

  /**
   * Memoized KeyFactory over the same TargetingFactory object as targetingProvider;
   * placementProvider, displayInfo, clockResolver, targetingStatus and job read it.
   */
  public Provider targetingKey;

  /**
   * Built from app providers, targeting, targetingKey and the default signal; placementPair,
   * stageProvider, recorder, reader, state and theme read it.
   */
  public Provider placementProvider;

  /**
   * Pairs placementProvider with the app user provider; placementWrapper, placementContext and
   * placementWidget build on it.
   */
  public Provider placementPair;

  /**
   * Wrapper over placementPair; third entry of rendererSet's first list.
   */
  public Provider placementWrapper;

  /**
   * Ad factory over the app host and settings providers, wrapped with Memoized.of; it is the
   * source for hostFetcher, sessionProvider2, hostObserver, hostCache, hostBridge, hostMode,
   * hostKey, hostController and hostFlag.
   */
  public Provider hostAd;

  /**
   * Fetcher over hostAd; first entry of rendererSet's second list.
   */
  public Provider hostFetcher;

  /**
   * ScopeFactory over adModule; second and last entry of rendererSet's second list.
   */
  public Provider moduleScope;

  /**
   * Built from the app inspector provider, targeting and targetingKey; displayCache and the
   * constructor's displayFetcher read it.
   */
  public Provider displayInfo;

  /**
   * List cache over displayInfo; fourth entry of rendererSet's first list.
   */
  public Provider displayCache;

  public Provider moduleSession;

  /**
   * Memoized SignalsStage.provider, stored in stageMap under PipelineStage.SIGNALS.
   */
  public Provider signalsStage;

  /**
   * Built in initializeExtras from profileResult, which only exists once the constructor body has
   * passed its profileResult step.
   */
  public Provider contextToken;

  /**
   * Memoized RendererStage.provider, stored in stageMap under PipelineStage.RENDERER.
   */
  public Provider rendererStage;

  /**
   * Built in initializeExtras from job, a final field the constructor body sets.
   */
  public Provider jobBridge;

  /**
   * ProviderMap holding the SIGNALS entry and then the RENDERER entry; stageMapFactory reads it.
   */
  public Provider stageMap;

  /**
   * Derived from deviceLoader in initializeExtras.
   */
  public Provider loaderRecycler;

  /**
   * Combines deviceProvider with stageMap; stageWrapper wraps it.
   */
  public Provider stageMapFactory;

  /**
   * Derived from placementPair in initializeExtras.
   */
  public Provider placementWidget;

  /**
   * Wrapper over stageMapFactory; the constructor puts it first in listSources's second list, so
   * initialize must have set it by then.
   */
  public Provider stageWrapper;

  /**
   * ControllerFactory over hostAd, built in initializeExtras.
   */
  public Provider hostController;

  /**
   * Instance field initializers run after the superclass constructor and before the constructor
   * body, so self already refers to this object when the body wraps it into selfInstance.
   */
  public final AdComponent self = this;

  /**
   * Assigned as the constructor's first statement because initialize and nearly every later step
   * read its providers; moving it later would make those reads throw NullPointerException.
   */
  public final AppComponent appComponent;

  /**
   * Stored before initialize runs; the constructor and both helper methods also receive the same
   * module as a parameter.
   */
  public final AdModule adModule;

  /**
   * Derived from stageProvider right after initialize returns; first entry of listSources's first
   * list.
   */
  public final Provider clockProvider;

  /**
   * SessionFactory over hostAd; second entry of listSources's second list.
   */
  public final Provider sessionProvider2;

  /**
   * Shared storage provider wrapped with Memoized.of; cacheProvider2, result and network read it.
   */
  public final Provider storageSource;

  public final Provider cacheSource;

  public final Provider storeSource;

  public final Provider cacheFactory;

  public final Provider cacheProvider2;

  public final Provider listCache;

  /**
   * ProviderSet that collects the stage and cache providers; listProvider2 wraps it and feeds
   * loaderProvider.
   */
  public final Provider listSources;

  public final Provider listProvider2;

  /**
   * Loader over the UI executor and listProvider2; requestProvider, response, the rtb, third-party
   * and custom renderers, theme, branch, graph and signalsProvider2 all read it.
   */
  public final Provider loaderProvider;

  /**
   * Built directly from the targetingDeps module plus the app context; many later factories take
   * it.
   */
  public final Provider executorProvider;

  public final Provider executorFactory;

  public final Provider schedulerProvider;

  public final Provider requestProvider;

  public final Provider dataFactory;

  public final Provider dataProvider;

  public final Provider listHolderSource;

  public final Provider contentSource;

  public final Provider contentHandler;

  public final Provider mediaFactory;

  public final Provider adProvider;

  public final Provider executorBinder;

  public final Provider binderRequest;

  public final Provider contextBuilder;

  public final Provider builderCollector;

  public final Provider contextTracker;

  public final Provider trackerReporter;

  public final Provider monitor;

  public final Provider monitorResolver;

  public final Provider storageValidator;

  public final Provider contextParser;

  public final Provider parserRegistry;

  public final Provider resolverEntry;

  public final Provider formatter;

  public final Provider executorRouter;

  public final Provider dispatcher;

  public final Provider dispatcherReporter;

  public final Provider listener;

  public final Provider executorObserver;

  public final Provider browserMapper;

  public final Provider mapperFilter;

  public final Provider preferencesSelector;

  public final Provider selectorHandler;

  public final Provider timer;

  public final Provider timerCounter;

  public final Provider extrasInstance;

  public final Provider extrasBuffer;

  public final Provider bufferCounter;

  public final Provider stream;

  public final Provider streamRegistry;

  public final Provider channel;

  public final Provider executorBridge;

  public final Provider gateway;

  public final Provider gatewayExecutor;

  public final Provider targetingProxy;

  public final Provider proxyLocator;

  public final Provider inspector;

  public final Provider inspectorScheduler;

  public final Provider configEntry;

  public final Provider configPair;

  public final Provider setting;

  public final Provider settingPair;

  public final Provider policy;

  public final Provider policyRule;

  public final Provider option;

  public final Provider optionScheduler;

  public final Provider preference;

  public final Provider preferenceFilter;

  public final Provider profile;

  /**
   * Derived from the app handler provider and profile; metric, recorder and every profile-prefixed
   * provider below build on it, as does contextToken in initializeExtras.
   */
  public final Provider profileResult;

  public final Provider metric;

  public final Provider recorder;

  public final Provider handlerLocator;

  public final Provider signalListCache;

  public final Provider writer;

  public final Provider writerRouter;

  public final Provider reader;

  public final Provider placementFetcher;

  public final Provider presenter;

  public final Provider idResult;

  public final Provider idResolver;

  public final Provider configController;

  public final Provider manager;

  public final Provider clockResolver;

  public final Provider coordinator;

  public final Provider processor;

  public final Provider contextBridge;

  public final Provider worker;

  public final Provider workerRunner;

  /**
   * Result of the ProviderSetBuilder; task is its only reader in this class.
   */
  public final Provider signalCollectorSet;

  public final Provider attributionActivity;

  public final Provider task;

  public final Provider job;

  public final Provider jobFetcher;

  public final Provider jobSet;

  public final Provider jobController;

  /**
   * Gathers eleven inputs, including unitProvider and sharedClock from initialize, task and
   * jobController; result and signalsProvider2 read it.
   */
  public final Provider response;

  public final Provider result;

  public final Provider resultRule;

  public final Provider resultWidget;

  /**
   * ProviderSet of five renderer-side providers in its first list and two in its second;
   * rendererStatus wraps it.
   */
  public final Provider rendererSet;

  /**
   * The provider getRendererSource reads.
   */
  public final Provider rendererStatus;

  public final Provider state;

  public final Provider measurementBridge;

  public final Provider inspectorSession;

  /**
   * ProviderMap keyed by the strings setAppMeasurementNPA and setInspectorServerData.
   */
  public final Provider serverDataMap;

  public final Provider cookieFetcher;

  public final Provider browserContext;

  public final Provider urlOptOutWidget;

  public final Provider verticalOptOutCache;

  public final Provider consentConfigToken;

  public final Provider gestureObserver;

  public final Provider testModeController;

  public final Provider privacyConsent;

  public final Provider topicsKey;

  /**
   * ProviderMap of nine string-keyed setting providers.
   */
  public final Provider settingsMap;

  /**
   * Pairs serverDataMap with settingsMap; signalsProvider2 reads the pair.
   */
  public final Provider settingsMapPair;

  public final Provider pool;

  public final Provider targetingStatus;

  /**
   * Queue built from eventDeps, pool and targetingStatus; index, style, theme and
   * recursiveRenderer read it.
   */
  public final Provider queue;

  public final Provider targetingStack;

  public final Provider activitySingleton;

  public final Provider index;

  /**
   * Wraps self so renderer factories can receive this component as an input.
   */
  public final Provider selfInstance;

  public final Provider table;

  public final Provider record;

  public final Provider rtbInterstitialRenderer;

  public final Provider item;

  public final Provider thirdPartyRenderer;

  public final Provider contextItem;

  public final Provider hookWrapper;

  public final Provider event;

  public final Provider firstPartyRenderer;

  public final Provider queryAction;

  public final Provider command;

  public final Provider customRenderer;

  public final Provider customTabsRenderer;

  public final Provider targetingFrame;

  public final Provider queryView;

  public final Provider layout;

  public final Provider recursiveRenderer;

  /**
   * ProviderMap of six renderer providers keyed by renderer name.
   */
  public final Provider rendererMap;

  /**
   * Bridge over rendererMap; style and theme read it.
   */
  public final Provider rendererMapBridge;

  public final Provider style;

  public final Provider theme;

  public final Provider profileContext;

  public final Provider loaderColor;

  public final Provider contextSet;

  public final Provider contextSetFetcher;

  /**
   * Holds Instances.ofNullable(null); it fills one argument slot of signalsProvider2.
   */
  public final Provider nullInstance;

  public final Provider shape;

  public final Provider path;

  public final Provider point;

  public final Provider region;

  public final Provider bounds;

  public final Provider size;

  public final Provider network;

  /**
   * The only LazyProviderMap here; every other map is a ProviderMap.
   */
  public final Provider networkMap;

  public final Provider profileScope;

  public final Provider loaderToken;

  public final Provider level;

  public final Provider levelMode;

  public final Provider modeFlag;

  public final Provider placementContext;

  public final Provider hostObserver;

  public final Provider moduleKey;

  public final Provider displayFetcher;

  public final Provider mark;

  public final Provider markObserver;

  /**
   * ProviderSet of seven providers in its first list and two in its second; group wraps it.
   */
  public final Provider scopeSet;

  public final Provider group;

  public final Provider cluster;

  public final Provider node;

  public final Provider tree;

  public final Provider branch;

  public final Provider leaf;

  public final Provider cellQuery;

  public final Provider root;

  public final Provider graph;

  /**
   * The provider getSignalSource reads; it depends on most of the graph built in the constructor.
   */
  public final Provider signalsProvider2;

  public final Provider hostCache;

  public final Provider edge;

  public final Provider profileColor;

  public final Provider hostBridge;

  public final Provider version;

  public final Provider defaults;

  public final Provider defaultsCache;

  public final Provider slot;

  public final Provider profileBlock;

  public final Provider loaderRouter;

  public final Provider hostMode;

  public final Provider modulePage;

  public final Provider moduleFlag;

  public final Provider profileRouter;

  public final Provider loaderMode;

  public final Provider hostKey;

  public final Provider moduleSection;

  public final Provider part;

  public final Provider piece;

  /**
   * Builds everything eagerly: initialize, then the final fields in dependency order, then
   * initializeExtras. A factory constructed before a field it reads is assigned would receive
   * null, so a new provider must be added after everything it reads.
   */
  public AdComponent(AppComponent appDeps, RequestModule requestDeps, config.ConfigModule rendererMapDeps, blur.BlurModule rendererListDeps, config.ConfigModule rendererHolderDeps, AdModule adModule, TargetingModule targetingDeps, EventModule eventDeps, QueryModule queryDeps, PolicyModule policyDeps, PlacementModule placementDeps, ExtrasModule extrasDeps) {
    this.appComponent = appDeps;
    this.adModule = adModule;
    // Has to come before the body's own assignments: clockProvider, sessionProvider2, listSources
    // and many later factories read fields this call sets, such as stageProvider, hostAd,
    // stageWrapper, targetingProvider and placementProvider.
    initialize(requestDeps, rendererMapDeps, rendererListDeps, rendererHolderDeps, adModule, targetingDeps, eventDeps, queryDeps, null, placementDeps);
    this.clockProvider = androidx.activity.i_2.a(this.stageProvider, 5);
    this.sessionProvider2 = new SessionFactory(this.hostAd, 12);
    this.storageSource = Memoized.of(shared.SharedProviders.storage);
    // Start of a chain: cacheSource from the app context feeds storeSource with the time provider,
    // that feeds cacheFactory with the background executor, cacheFactory joins storageSource in
    // cacheProvider2, and listCache wraps the result.
    this.cacheSource = new CacheSourceFactory(this.appComponent.contextProvider);
    this.storeSource = new StoreFactory(this.cacheSource, this.appComponent.timeProvider);
    this.cacheFactory = new CacheFactory(this.storeSource, this.appComponent.backgroundExecutor);
    this.cacheProvider2 = new CacheEntryFactory(this.storageSource, this.cacheFactory);
    this.listCache = Memoized.of(new ListCacheFactory(this.cacheProvider2, 8));
    // The two lists are filled in interleaved order but each keeps its own order: list ends as
    // [clockProvider, listCache] and list1 as [stageWrapper, sessionProvider2], which become
    // ProviderSet's first and second lists.
    ArrayList list = new ArrayList<>(2);
    ArrayList list1 = new ArrayList<>(2);
    list1.add(this.stageWrapper);
    list.add(this.clockProvider);
    list1.add(this.sessionProvider2);
    list.add(this.listCache);
    this.listSources = new ProviderSet(list, list1);
    this.listProvider2 = new ListFactory(this.listSources);
    this.loaderProvider = Memoized.of(new LoaderFactory(this.appComponent.uiExecutor, this.listProvider2, 4));
    // Built from the targetingDeps module itself rather than from targetingProvider;
    // executorFactory, schedulerProvider, requestProvider and executorBinder are layered on it
    // right below.
    this.executorProvider = Memoized.of(new ExecutorFactory(targetingDeps, this.appComponent.contextProvider));
    this.executorFactory = new ExecutorWrapper(this.executorProvider);
    this.schedulerProvider = Memoized.of(new SchedulerFactory(this.executorProvider, this.executorFactory, 2));
    this.requestProvider = Memoized.of(new RequestFactory(this.loaderProvider, this.executorProvider, 2));
    this.dataFactory = new DataFactory(this.appComponent.storageProvider, this.targetingProvider, this.appComponent.contextProvider, this.appComponent.preferencesProvider);
    // ExecutorFactory is reused here with other arguments than in executorProvider; this instance
    // pairs dataFactory with the UI executor and becomes the first entry added to the builder.
    this.dataProvider = new ExecutorFactory(this.dataFactory, this.appComponent.uiExecutor, 1);
    // listHolderSource gets a one-entry first list holding the default signal and an immutable
    // empty second list; contentSource and signalListCache both read it.
    ArrayList list2 = new ArrayList<>(1);
    List list3 = Collections.emptyList();
    // Read once here and reused by list2, stream, manager, coordinator and state.
    SignalSpec defaultSignal = signals.SignalProviders.defaultSignal;
    list2.add(defaultSignal);
    this.listHolderSource = new ProviderSet(list2, list3);
    this.contentSource = new ContentFactory(this.appComponent.contextProvider, this.listHolderSource);
    this.contentHandler = new HandlerFactory(this.contentSource, this.appComponent.uiExecutor, 4);
    // Most single providers from here to the builder follow one pattern: a factory built from app
    // providers, then a second factory that combines it with the UI executor and an integer; only
    // the second of each pair is added to the builder.
    this.mediaFactory = new MediaFactory(this.appComponent.configProvider, this.appComponent.mediaProvider, this.appComponent.mediaCacheProvider);
    this.adProvider = new AdFactory(this.mediaFactory, this.appComponent.uiExecutor, 3);
    this.executorBinder = new BinderFactory(this.executorProvider);
    this.binderRequest = new RequestFactory(this.executorBinder, this.appComponent.uiExecutor, 4);
    this.contextBuilder = new BuilderFactory(this.appComponent.contextProvider);
    this.builderCollector = new CollectorFactory(this.contextBuilder, this.appComponent.uiExecutor, 4);
    this.contextTracker = new TrackerFactory(this.appComponent.contextProvider);
    this.trackerReporter = new ReporterFactory(this.contextTracker, this.appComponent.uiExecutor, 4);
    this.monitor = new MonitorFactory(this.appComponent.contextProvider, this.appComponent.versionProvider, this.appComponent.monitorProvider);
    this.monitorResolver = new ResolverFactory(this.monitor, this.appComponent.uiExecutor, 5);
    this.storageValidator = new ValidatorFactory(this.appComponent.storageProvider, this.appComponent.uiExecutor, 3);
    this.contextParser = new ParserFactory(this.appComponent.contextProvider);
    this.parserRegistry = new RegistryFactory(this.contextParser, this.appComponent.uiExecutor, 4);
    this.resolverEntry = new ResolverFactory(this.appComponent.resolverProvider, this.appComponent.uiExecutor, 4);
    this.formatter = new FormatterFactory(2);
    this.executorRouter = new RouterFactory(this.appComponent.uiExecutor, 12);
    this.dispatcher = new DispatcherFactory(this.appComponent.dispatcherProvider, this.appComponent.contextProvider);
    this.dispatcherReporter = new ReporterFactory(this.dispatcher, this.appComponent.uiExecutor, 5);
    this.listener = new ListenerFactory(9);
    this.executorObserver = new ObserverFactory(this.appComponent.uiExecutor, 7);
    this.browserMapper = new MapperFactory(this.appComponent.browserProvider);
    this.mapperFilter = new FilterFactory(this.browserMapper, this.appComponent.uiExecutor, 4);
    this.preferencesSelector = new SelectorFactory(this.appComponent.preferencesProvider);
    this.selectorHandler = new HandlerFactory(this.preferencesSelector, this.appComponent.uiExecutor, 3);
    this.timer = new TimerFactory(this.appComponent.contextProvider);
    this.timerCounter = new CounterFactory(this.timer, this.appComponent.uiExecutor, 2);
    // Uses the same helper initialize uses for placementDeps; extrasBuffer reads the wrapped
    // module.
    this.extrasInstance = Instances.ofNullable(extrasDeps);
    this.extrasBuffer = new BufferFactory(this.extrasInstance);
    this.bufferCounter = new CounterFactory(this.extrasBuffer, this.appComponent.uiExecutor, 1);
    // Combines the app stream provider, targetingProvider and the default signal; streamRegistry
    // wraps it for the builder.
    this.stream = new StreamFactory(this.appComponent.streamProvider, this.targetingProvider, defaultSignal);
    this.streamRegistry = new RegistryFactory(this.stream, this.appComponent.uiExecutor, 3);
    this.channel = new ChannelFactory(4);
    this.executorBridge = new BridgeFactory(this.appComponent.uiExecutor, 15);
    this.gateway = new GatewayFactory(this.appComponent.inspectorProvider);
    this.gatewayExecutor = new ExecutorFactory(this.gateway, this.appComponent.uiExecutor, 2);
    this.targetingProxy = new ProxyFactory(this.targetingProvider);
    this.proxyLocator = new LocatorFactory(this.targetingProxy, this.appComponent.uiExecutor, 6);
    this.inspector = new InspectorFactory(this.targetingProvider, this.appComponent.locationProvider);
    this.inspectorScheduler = new SchedulerFactory(this.inspector, this.appComponent.uiExecutor, 3);
    this.configEntry = new ConfigFactory(this.appComponent.contextProvider, this.targetingProvider, this.appComponent.versionProvider);
    this.configPair = new factories.PairFactory(this.configEntry, this.appComponent.uiExecutor, 5);
    this.setting = new SettingFactory(this.appComponent.versionProvider);
    this.settingPair = new factories.PairFactory(this.setting, this.appComponent.uiExecutor, 4);
    this.policy = new PolicyFactory(this.appComponent.contextProvider);
    this.policyRule = new RuleFactory(this.policy, this.appComponent.contextProvider, 3);
    this.option = new OptionFactory(this.appComponent.contextProvider, this.appComponent.optionProvider);
    this.optionScheduler = new SchedulerFactory(this.option, this.appComponent.uiExecutor, 4);
    this.preference = new PreferenceFactory(this.appComponent.contextProvider);
    this.preferenceFilter = new FilterFactory(this.preference, this.appComponent.uiExecutor, 3);
    this.profile = Memoized.of(new ProfileFactory(this.appComponent.handlerProvider, this.appComponent.packageProvider, this.targetingProvider, 2));
    // Derived from the app handler provider and profile, so profile has to be built first.
    this.profileResult = androidx.activity.result.d_2.d(this.appComponent.handlerProvider, this.profile, 1);
    this.metric = new MetricFactory(this.profileResult);
    // Reads registryProvider and placementProvider from initialize along with metric and
    // profileResult from just above.
    this.recorder = new RecorderFactory(this.appComponent.contextProvider, this.metric, this.appComponent.queueProvider, this.profileResult, this.registryProvider, this.targetingProvider, this.placementProvider, this.appComponent.recorderProvider, this.appComponent.sessionProvider);
    this.handlerLocator = new LocatorFactory(this.appComponent.handlerProvider, this.targetingProvider, 5);
    this.signalListCache = new ListCacheFactory(this.listHolderSource, 9);
    this.writer = new WriterFactory(targetingDeps);
    this.writerRouter = new RouterFactory(this.writer, 13);
    // Reads executorFactory and schedulerProvider from above and placementProvider from
    // initialize.
    this.reader = new ReaderFactory(this.executorFactory, this.schedulerProvider, this.appComponent.contextProvider, this.placementProvider, 1);
    this.placementFetcher = new FetcherFactory(this.placementInstance, 8);
    this.presenter = new PresenterFactory(this.targetingProvider, this.appComponent.versionProvider, this.appComponent.packageProvider, 1);
    this.idResult = androidx.activity.result.d_2.d(this.appComponent.idProvider, this.appComponent.contextProvider, 3);
    this.idResolver = new ResolverFactory(this.idResult, this.appComponent.uiExecutor, 3);
    // configController is read by both manager and record, so it sits ahead of both.
    this.configController = Memoized.of(new ControllerFactory(this.appComponent.configProvider, 8));
    this.manager = new ManagerFactory(this.appComponent.uiExecutor, defaultSignal, this.appComponent.outputProvider, this.executorProvider, this.targetingProvider, this.configController, this.appComponent.configProvider, this.appComponent.workerProvider);
    // Combines two initialize fields, sharedClock and targetingKey.
    this.clockResolver = new ResolverFactory(this.sharedClock, this.targetingKey, 6);
    this.coordinator = new CoordinatorFactory(this.appComponent.uiExecutor, defaultSignal, this.executorProvider, this.targetingProvider, this.appComponent.settingsProvider, 0);
    this.processor = new ProcessorFactory(this.appComponent.contextProvider, this.appComponent.preferencesProvider, this.appComponent.uiExecutor);
    this.contextBridge = new BridgeFactory(this.appComponent.contextProvider, 14);
    this.worker = new WorkerFactory(this.appComponent.contextProvider);
    this.workerRunner = new RunnerFactory(this.appComponent.backgroundExecutor, this.appComponent.contextProvider, this.appComponent.uiExecutor, this.worker, this.targetingProvider, this.appComponent.versionProvider, 1);
    // 40 single providers and 2 collection providers
    ProviderSetBuilder builder = new ProviderSetBuilder(40, 2);
    // Entries are added in the order listed. The 33 add calls plus 7 appends straight onto
    // builder.providers total 40, and executorBridge and policyRule are the two entries passed
    // through addAll.
    builder.add(this.dataProvider);
    builder.add(this.contentHandler);
    builder.add(this.adProvider);
    builder.add(this.binderRequest);
    builder.add(this.builderCollector);
    builder.add(this.trackerReporter);
    builder.add(this.monitorResolver);
    builder.add(this.storageValidator);
    builder.add(this.parserRegistry);
    builder.add(this.resolverEntry);
    builder.add(this.executorRouter);
    builder.add(this.dispatcherReporter);
    builder.add(this.executorObserver);
    builder.add(this.mapperFilter);
    builder.add(this.selectorHandler);
    builder.add(this.timerCounter);
    builder.add(this.bufferCounter);
    builder.add(this.streamRegistry);
    builder.addAll(this.executorBridge);
    builder.add(this.gatewayExecutor);
    builder.add(this.proxyLocator);
    builder.add(this.inspectorScheduler);
    builder.add(this.configPair);
    builder.add(this.settingPair);
    builder.addAll(this.policyRule);
    builder.add(this.optionScheduler);
    builder.add(this.preferenceFilter);
    builder.add(this.recorder);
    builder.add(this.handlerLocator);
    builder.add(this.signalListCache);
    builder.add(this.writerRouter);
    builder.add(this.reader);
    builder.add(this.placementFetcher);
    builder.add(this.presenter);
    ((List) builder.providers).add(this.idResolver);
    // The only app-level provider in the set; the appends around it bypass add and go into
    // builder.providers through a raw List cast.
    builder.add(this.appComponent.extraEntryProvider);
    ((List) builder.providers).add(this.manager);
    ((List) builder.providers).add(this.clockResolver);
    ((List) builder.providers).add(this.coordinator);
    ((List) builder.providers).add(this.processor);
    ((List) builder.providers).add(this.contextBridge);
    ((List) builder.providers).add(this.workerRunner);
    this.signalCollectorSet = builder.build();
    // Derived from the app attribution provider; task, state, contextItem, theme, network and
    // graph read it.
    this.attributionActivity = androidx.activity.i_2.a(this.appComponent.attributionProvider, 12);
    // Combines the app context, the built signal collector set, attributionActivity and the app
    // network provider.
    this.task = new TaskFactory(this.appComponent.contextProvider, this.signalCollectorSet, this.attributionActivity, this.appComponent.networkProvider);
    // job feeds jobFetcher, which is the only entry in jobSet's second list; jobController wraps
    // jobSet and response reads it.
    this.job = Memoized.of(new JobFactory(this.appComponent.handlerProvider, this.appComponent.recorderProvider, this.targetingProvider, this.targetingKey, 1));
    this.jobFetcher = Memoized.of(new FetcherFactory(this.job, 1));
    List list4 = Collections.emptyList();
    List list5 = new ArrayList<>(1);
    list5.add(this.jobFetcher);
    this.jobSet = new ProviderSet(list4, list5);
    this.jobController = Memoized.of(new ControllerFactory(this.jobSet, 5));
    this.response = new ResponseFactory(this.loaderProvider, this.appComponent.versionProvider, this.executorFactory, this.unitProvider, this.schedulerProvider, this.requestProvider, this.appComponent.backgroundExecutor, this.sharedClock, this.task, this.targetingProvider, this.jobController);
    // Wraps response with both storageSource and storeSource and the background executor;
    // resultRule and resultWidget build on it.
    this.result = new ResultFactory(this.appComponent.contextProvider, this.response, this.storageSource, this.storeSource, this.appComponent.backgroundExecutor);
    this.resultRule = Memoized.of(new RuleFactory(this.result, this.appComponent.backgroundExecutor, 1));
    this.resultWidget = androidx.appcompat.widget.c0_2.b(this.resultRule, 12);
    // Worked order: list6 ends as [registryBridge, loaderSession, placementWrapper, displayCache,
    // resultWidget] and list7 as [hostFetcher, moduleScope]; only resultWidget comes from the
    // constructor body, the rest from initialize.
    List list6 = new ArrayList<>(5);
    List list7 = new ArrayList<>(2);
    list6.add(this.registryBridge);
    list6.add(this.loaderSession);
    list6.add(this.placementWrapper);
    list7.add(this.hostFetcher);
    list7.add(this.moduleScope);
    list6.add(this.displayCache);
    list6.add(this.resultWidget);
    this.rendererSet = new ProviderSet(list6, list7);
    // StatusFactory is used again below for targetingStatus with other arguments.
    this.rendererStatus = Memoized.of(new StatusFactory(adModule, this.rendererSet, 1));
    this.state = new StateFactory(this.appComponent.settingsProvider, this.appComponent.contextProvider, this.appComponent.versionProvider, this.targetingProvider, defaultSignal, this.attributionActivity, this.placementProvider);
    this.measurementBridge = new BridgeFactory(this.appComponent.measurementProvider, 2);
    this.inspectorSession = new SessionFactory(this.appComponent.inspectorProvider, 1);
    // LinkedHashMap keeps insertion order, so setAppMeasurementNPA stays ahead of
    // setInspectorServerData.
    LinkedHashMap map = new LinkedHashMap<>(androidx.activity.w_2.j(2));
    map.put("setAppMeasurementNPA", this.measurementBridge);
    map.put("setInspectorServerData", this.inspectorSession);
    this.serverDataMap = new ProviderMap(map);
    this.cookieFetcher = new FetcherFactory(this.executorProvider, 0);
    this.browserContext = new ContextFactory(this.appComponent.browserProvider, 0);
    this.urlOptOutWidget = androidx.appcompat.widget.c0_2.b(this.appComponent.backgroundExecutor, 1);
    this.verticalOptOutCache = new ListCacheFactory(this.appComponent.backgroundExecutor, 0);
    this.consentConfigToken = new TokenFactory(this.appComponent.contextProvider, 1);
    this.gestureObserver = new ObserverFactory(this.appComponent.inspectorProvider, 1);
    this.testModeController = new ControllerFactory(this.appComponent.inspectorProvider, 1);
    // A constant provider over the shared consent value rather than a factory.
    this.privacyConsent = ConstantProvider.of(shared.SharedProviders.consent);
    // Reuses worker, built earlier for workerRunner.
    this.topicsKey = new KeyFactory(this.worker, 0);
    // map1 keeps its nine entries in the order put, from setCookie to
    // invokeGetTopicsApiWithRecordObservation; putting an existing key again would replace that
    // entry's value instead of adding one.
    LinkedHashMap map1 = new LinkedHashMap<>(androidx.activity.w_2.j(9));
    map1.put("setCookie", this.cookieFetcher);
    map1.put("setRenderInBrowser", this.browserContext);
    map1.put("contentUrlOptedOutSetting", this.urlOptOutWidget);
    map1.put("contentVerticalOptedOutSetting", this.verticalOptOutCache);
    map1.put("setAppMeasurementConsentConfig", this.consentConfigToken);
    map1.put("setInspectorGesture", this.gestureObserver);
    map1.put("setTestMode", this.testModeController);
    map1.put("setPrivacyPreservingApiConsent", this.privacyConsent);
    map1.put("invokeGetTopicsApiWithRecordObservation", this.topicsKey);
    this.settingsMap = new ProviderMap(map1);
    this.settingsMapPair = new MapPairFactory(this.serverDataMap, this.settingsMap);
    // pool combines app pool, key and network providers and feeds queue together with
    // targetingStatus.
    this.pool = new PoolFactory(this.appComponent.poolProvider, this.appComponent.keyProvider, this.appComponent.networkProvider);
    this.targetingStatus = Memoized.of(new StatusFactory(targetingDeps, this.targetingKey, 0));
    this.queue = Memoized.of(new QueueFactory(eventDeps, this.appComponent.handlerProvider, this.pool, this.targetingStatus, this.appComponent.queueStateProvider));
    this.targetingStack = new StackFactory(targetingDeps);
    this.activitySingleton = Memoized.of(androidx.activity.w_2.a);
    // Reads queue, metric, executorProvider, targetingStack and activitySingleton; style and theme
    // read index.
    this.index = Memoized.of(new IndexFactory(this.queue, this.appComponent.versionProvider, this.metric, this.appComponent.queueProvider, this.executorProvider, this.targetingStack, this.activitySingleton, this.appComponent.handlerProvider, this.appComponent.idProvider));
    // the component itself, for factories that need it
    this.selfInstance = Instances.of(this.self);
    // table, item, firstPartyRenderer, command and customTabsRenderer all take selfInstance, so
    // those renderer factories receive this component.
    this.table = new TableFactory(this.executorProvider, this.selfInstance);
    this.record = new RecordFactory(this.configController, this.appComponent.configProvider);
    // Combines loaderProvider, the app journal provider, table and record.
    this.rtbInterstitialRenderer = new EntryFactory(this.loaderProvider, this.appComponent.journalProvider, this.table, this.record, 2);
    this.item = new ItemFactory(this.executorProvider, this.appComponent.versionProvider, this.selfInstance, 3);
    this.thirdPartyRenderer = new RendererFactory(this.loaderProvider, this.appComponent.journalProvider, this.appComponent.thirdPartyProvider, this.item);
    this.contextItem = Memoized.of(new ItemFactory(this.appComponent.contextProvider, this.appComponent.uiExecutor, this.attributionActivity, 0));
    this.hookWrapper = new wrappers.WrappedFactory(this.appComponent.hookProvider, 3);
    // Reads deviceProvider from initialize and contextItem and hookWrapper from just above.
    this.event = Memoized.of(new EventFactory(this.executorProvider, this.appComponent.idProvider, this.contextItem, this.appComponent.versionProvider, this.deviceProvider, this.hookWrapper, this.appComponent.viewProvider, this.appComponent.webProvider, 0));
    this.firstPartyRenderer = new SignalFactory(this.executorProvider, this.appComponent.versionProvider, this.targetingProvider, this.appComponent.displayProvider, this.selfInstance, this.event, this.appComponent.viewProvider, 1);
    this.queryAction = new ActionFactory(queryDeps);
    this.command = new CommandFactory(this.selfInstance);
    this.customRenderer = new QueryFactory(this.loaderProvider, this.appComponent.journalProvider, this.queryAction, this.command, 2);
    this.customTabsRenderer = new LinkFactory(this.executorProvider, this.appComponent.displayProvider, this.selfInstance, this.appComponent.browserProvider);
    this.targetingFrame = new FrameFactory(targetingDeps);
    this.queryView = new ViewFactory(queryDeps);
    this.layout = new LayoutFactory(adModule);
    // RunnerFactory is the same class workerRunner uses, here with settings, targetingFrame,
    // queryView, layout, queue and targetingStatus.
    this.recursiveRenderer = new RunnerFactory(this.appComponent.settingsProvider, this.targetingFrame, this.queryView, this.layout, this.queue, this.targetingStatus, 0);
    // The first two providers go through Objects.requireNonNull, which throws NullPointerException
    // with the message provider before a null value reaches the map; the other four are put
    // unchecked.
    LinkedHashMap map2 = new LinkedHashMap<>(androidx.activity.w_2.j(6));
    Provider rtbRenderer = this.rtbInterstitialRenderer;
    Objects.requireNonNull(rtbRenderer, "provider");
    map2.put("RtbRendererInterstitial", rtbRenderer);
    Provider thirdParty = this.thirdPartyRenderer;
    Objects.requireNonNull(thirdParty, "provider");
    map2.put("ThirdPartyRenderer", thirdParty);
    map2.put("FirstPartyRenderer", this.firstPartyRenderer);
    map2.put("CustomRenderer", this.customRenderer);
    map2.put("CustomTabsRenderer", this.customTabsRenderer);
    map2.put("RecursiveRenderer", this.recursiveRenderer);
    this.rendererMap = new ProviderMap(map2);
    this.rendererMapBridge = Memoized.of(new BridgeFactory(this.rendererMap, 4));
    this.style = new StyleFactory(this.appComponent.uiExecutor, this.rendererMapBridge, this.queue, this.index);
    // Reads rendererStatus, index, rendererMapBridge, style and targetingStatus; signalsProvider2
    // reads theme.
    this.theme = new ThemeFactory(this.appComponent.contextProvider, this.loaderProvider, this.queue, this.rendererStatus, this.index, this.appComponent.queueStateProvider, this.rendererMapBridge, this.appComponent.uiExecutor, this.targetingStatus, this.attributionActivity, this.style, this.placementProvider);
    this.profileContext = new ContextFactory(this.profileResult, 1);
    this.loaderColor = Memoized.of(new ColorFactory(this.deviceLoader, 3));
    List list8 = new ArrayList<>(2);
    List list9 = Collections.emptyList();
    // contextSet ends as [profileContext, loaderColor] with an empty second list;
    // contextSetFetcher wraps it.
    list8.add(this.profileContext);
    list8.add(this.loaderColor);
    this.contextSet = new ProviderSet(list8, list9);
    this.contextSetFetcher = Memoized.of(new FetcherFactory(this.contextSet, 2));
    this.nullInstance = Instances.ofNullable(null);
    // shape, path and point feed region; bounds and point feed size, and size feeds network; path
    // is reused by cellQuery.
    this.shape = new ShapeFactory(this.appComponent.contextProvider);
    this.path = new PathFactory(this.appComponent.pathProvider);
    this.point = new PointFactory(this.appComponent.contextProvider, this.appComponent.zoneProvider, this.path, this.appComponent.boundsProvider, this.appComponent.attributionProvider, 0);
    this.region = new RegionFactory(this.shape, this.point, this.appComponent.attributionProvider, this.appComponent.contextProvider, this.appComponent.versionProvider);
    this.bounds = new BoundsFactory(this.executorProvider);
    this.size = new SizeFactory(this.bounds, this.point);
    this.network = new NetworkFactory(this.appComponent.contextProvider, this.targetingProvider, this.size, this.appComponent.uiExecutor, this.storageSource, this.attributionActivity);
    LinkedHashMap map3 = new LinkedHashMap<>(androidx.activity.w_2.j(1));
    map3.put("Network", this.network);
    // The single Network entry; cluster reads this map.
    this.networkMap = new LazyProviderMap(map3);
    this.profileScope = new ScopeFactory(this.profileResult, 2);
    this.loaderToken = Memoized.of(new TokenFactory(this.deviceLoader, 9));
    this.level = Memoized.of(new LevelFactory(this.appComponent.contextProvider, this.targetingProvider, this.appComponent.versionProvider, this.appComponent.backgroundExecutor, this.appComponent.mediaProvider, this.appComponent.attributionProvider, 0));
    this.levelMode = Memoized.of(new ModeFactory(this.level, 2));
    this.modeFlag = Memoized.of(new FlagFactory(this.appComponent.modeProvider, 4));
    this.placementContext = Memoized.of(new ContextFactory(this.placementPair, 5));
    this.hostObserver = new ObserverFactory(this.hostAd, 5);
    this.moduleKey = new KeyFactory(adModule, 9);
    this.displayFetcher = new FetcherFactory(this.displayInfo, 6);
    this.mark = new MarkFactory(this.appComponent.contextProvider, this.appComponent.dispatcherProvider);
    this.markObserver = Memoized.of(new ObserverFactory(this.mark, 6));
    List list10 = new ArrayList<>(7);
    List list11 = new ArrayList<>(2);
    // Worked order: list10 ends as [profileScope, loaderToken, levelMode, modeFlag,
    // placementContext, displayFetcher, markObserver] and list11 as [hostObserver, moduleKey].
    list10.add(this.profileScope);
    list10.add(this.loaderToken);
    list10.add(this.levelMode);
    list10.add(this.modeFlag);
    list10.add(this.placementContext);
    list11.add(this.hostObserver);
    list11.add(this.moduleKey);
    list10.add(this.displayFetcher);
    list10.add(this.markObserver);
    this.scopeSet = new ProviderSet(list10, list11);
    // group is read by both cluster and graph.
    this.group = new GroupFactory(this.scopeSet);
    this.cluster = new ClusterFactory(this.networkMap, this.group);
    // node feeds tree, tree and loaderProvider feed branch, and leaf with cellQuery feeds root,
    // which graph reads.
    this.node = new NodeFactory(this.appComponent.contextProvider, this.appComponent.uiExecutor);
    this.tree = new TreeFactory(this.node);
    this.branch = new BranchFactory(this.tree, this.loaderProvider);
    this.leaf = new LeafFactory(this.appComponent.contextProvider, this.appComponent.uiExecutor);
    this.cellQuery = new QueryFactory(this.appComponent.contextProvider, this.appComponent.cellProvider, this.appComponent.sourceProvider, this.path, 1);
    this.root = new RootFactory(this.leaf, this.cellQuery);
    this.graph = new GraphFactory(this.group, this.root, this.loaderProvider, this.targetingProvider, this.appComponent.versionProvider, this.appComponent.attributionProvider, this.attributionActivity, this.appComponent.contextProvider);
    // Takes thirteen providers plus an integer; nullInstance fills the seventh slot.
    this.signalsProvider2 = Memoized.of(new SignalSourceFactory(this.state, this.targetingProvider, this.loaderProvider, this.settingsMapPair, this.theme, this.contextSetFetcher, this.nullInstance, this.region, this.response, this.cluster, this.targetingStatus, this.branch, this.graph, 1));
    // The providers built from here down derive from sources that already exist, and apart from
    // defaultsCache, which needs defaults first, none reads another.
    this.hostCache = new ListCacheFactory(this.hostAd, 6);
    this.edge = new EdgeFactory(2);
    this.profileColor = new ColorFactory(this.profileResult, 2);
    this.hostBridge = new BridgeFactory(this.hostAd, 10);
    this.version = new VersionFactory(adModule, 0);
    this.defaults = Memoized.of(DefaultProviders.instance);
    this.defaultsCache = new ListCacheFactory(this.defaults, 4);
    this.slot = new SlotFactory(targetingDeps);
    this.profileBlock = new BlockFactory(this.profileResult, 2);
    this.loaderRouter = Memoized.of(new RouterFactory(this.deviceLoader, 11));
    this.hostMode = new ModeFactory(this.hostAd, 8);
    this.modulePage = new PageFactory(adModule, 1);
    this.moduleFlag = new FlagFactory(adModule, 12);
    this.profileRouter = new RouterFactory(this.profileResult, 1);
    this.loaderMode = Memoized.of(new ModeFactory(this.deviceLoader, 7));
    this.hostKey = new KeyFactory(this.hostAd, 6);
    this.moduleSection = new SectionFactory(adModule, 1);
    this.part = new PartFactory(4);
    this.piece = new PieceFactory(3);
    // Has to be the last statement: it reads profileResult, job and resultRule, which the body has
    // just set.
    initializeExtras(requestDeps, rendererMapDeps, rendererListDeps, rendererHolderDeps, adModule);
  }

  /**
   * Assigns non-final fields in dependency order; it reads only appComponent, adModule,
   * targetingDeps, placementDeps and shared constants, so it can run before the constructor body
   * sets any final Provider field.
   */
  public final void initialize(RequestModule requestDeps, config.ConfigModule rendererMapDeps, blur.BlurModule rendererListDeps, config.ConfigModule rendererHolderDeps, AdModule adModule, TargetingModule targetingDeps, EventModule eventDeps, QueryModule queryDeps, PolicyModule policyDeps, PlacementModule placementDeps) {
    this.registryProvider = Memoized.of(new RegistryFactory(this.appComponent.contextProvider, this.appComponent.packageProvider, 5));
    this.registryBridge = new BridgeFactory(this.registryProvider, 17);
    this.unitProvider = new UnitFactory(this.appComponent.contextProvider);
    this.sharedClock = Memoized.of(common.CommonProviders.clock);
    // Shared constant passed only to DeviceFactory.
    RequestSpec requestSpec = androidx.emoji2.text.l_2.c;
    this.deviceProvider = Memoized.of(new DeviceFactory(this.appComponent.contextProvider, this.unitProvider, this.appComponent.versionProvider, requestSpec, this.sharedClock));
    // The assignment expression both stores the wrapper in placementInstance and yields it, cast
    // to InstanceProvider, as the local handed to LoaderFactory; a value of another type would
    // make the cast throw ClassCastException.
    InstanceProvider placement = (InstanceProvider) (this.placementInstance = Instances.ofNullable(placementDeps));
    this.deviceLoader = Memoized.of(new LoaderFactory(this.deviceProvider, placement, 2));
    this.loaderSession = Memoized.of(new SessionFactory(this.deviceLoader, 10));
    // The local lets targetingKey, placementProvider and displayInfo receive the same
    // TargetingFactory object that targetingProvider holds.
    TargetingFactory targeting = new TargetingFactory(targetingDeps);
    this.targetingProvider = targeting;
    this.targetingKey = Memoized.of(new KeyFactory(targeting, 7));
    SignalSpec defaultSignal = signals.SignalProviders.defaultSignal;
    this.placementProvider = Memoized.of(new PlacementFactory(this.appComponent.contextProvider, this.appComponent.userProvider, this.appComponent.packageProvider, targeting, this.targetingKey, defaultSignal, this.appComponent.placementConfigProvider));
    this.placementPair = Memoized.of(new factories.PairFactory(this.placementProvider, this.appComponent.userProvider, 3));
    this.placementWrapper = Memoized.of(new wrappers.WrappedFactory(this.placementPair, 6));
    this.hostAd = Memoized.of(new AdFactory(this.appComponent.hostProvider, this.appComponent.settingsProvider, 1));
    this.hostFetcher = new FetcherFactory(this.hostAd, 5);
    this.moduleScope = new ScopeFactory(adModule, 8);
    this.displayInfo = Memoized.of(new DisplayFactory(this.appComponent.inspectorProvider, targeting, this.targetingKey, 0));
    this.displayCache = new ListCacheFactory(this.displayInfo, 7);
    this.signalsStage = Memoized.of(stages.SignalsStage.provider);
    this.rendererStage = Memoized.of(stages.RendererStage.provider);
    int mapCount = ProviderMap.count;
    // SIGNALS is put first and RENDERER second, and LinkedHashMap keeps that order.
    LinkedHashMap map = new LinkedHashMap<>(androidx.activity.w_2.j(2));
    PipelineStage signalsKey = PipelineStage.SIGNALS;
    Provider signalsValue = this.signalsStage;
    // Throws NullPointerException with the message provider if the stage provider were null,
    // before it enters the map.
    Objects.requireNonNull(signalsValue, "provider");
    map.put(signalsKey, signalsValue);
    PipelineStage rendererKey = PipelineStage.RENDERER;
    Provider rendererValue = this.rendererStage;
    Objects.requireNonNull(rendererValue, "provider");
    map.put(rendererKey, rendererValue);
    // Same assign-and-cast pattern as placementInstance: stageMap and stageMapFactory are stored
    // in fields while their cast values feed the next factory.
    ProviderMap stageMapping = (ProviderMap) (this.stageMap = new ProviderMap(map));
    StageMapFactory stageMapping2 = (StageMapFactory) (this.stageMapFactory = new StageMapFactory(this.deviceProvider, stageMapping));
    this.stageWrapper = Memoized.of(new wrappers.WrappedFactory(stageMapping2, 5));
    int setCount = ProviderSet.count;
    // list holds the two shared signal providers in this order; the second list is empty and
    // immutable.
    ArrayList list = new ArrayList<>(2);
    List list1 = Collections.emptyList();
    list.add(signals.SignalProviders.extraSignal);
    list.add(extras.ExtraProviders.signal);
    ProviderSet stageSet = (ProviderSet) (this.signalSet = new ProviderSet(list, list1));
    // Comes last because it needs both placementProvider and signalSet.
    this.stageProvider = Memoized.of(new StageFactory(this.placementProvider, stageSet, this.appComponent.handlerProvider, 1));
  }

  /**
   * Called as the constructor's final statement; it reads profileResult, job and resultRule, final
   * fields set by the constructor body, so calling it earlier would hand null to those factories.
   */
  public final void initializeExtras(RequestModule requestDeps, config.ConfigModule rendererMapDeps, blur.BlurModule rendererListDeps, config.ConfigModule rendererHolderDeps, AdModule adModule) {
    this.moduleSession = new SessionFactory(adModule, 14);
    this.contextToken = Memoized.of(new TokenFactory(this.profileResult, 3));
    this.jobBridge = Memoized.of(new BridgeFactory(this.job, 5));
    this.loaderRecycler = androidx.recyclerview.widget.b_2.a(this.deviceLoader, 6);
    this.placementWidget = androidx.appcompat.widget.c0_2.b(this.placementPair, 9);
    this.hostController = new ControllerFactory(this.hostAd, 7);
    this.moduleFetcher = new FetcherFactory(adModule, 9);
    this.partProvider = new PartFactory(3);
    this.resultFetcher = Memoized.of(new FetcherFactory(this.resultRule, 7));
    this.hostFlag = new FlagFactory(this.hostAd, 9);
    this.moduleHook = new HookFactory(adModule, 1);
    int setCount = ProviderSet.count;
    List list = Collections.emptyList();
    // list1 ends as [hostFlag, moduleHook]; the first list is empty.
    List list1 = new ArrayList<>(2);
    list1.add(this.hostFlag);
    list1.add(this.moduleHook);
    ProviderSet flags = (ProviderSet) (this.flagSet = new ProviderSet(list, list1));
    this.flagRouter = Memoized.of(new RouterFactory(flags, 6));
    this.moduleColor = new ColorFactory(adModule, 4);
    this.emptyProvider = new EmptyFactory();
    this.moduleFactoryProvider = new factories.ModuleFactory(adModule, 2);
    this.moduleController = new ControllerFactory(adModule, 9);
    List list2 = Collections.emptyList();
    // list3 holds only moduleController, so controllerSet has one entry in its second list and
    // none in its first.
    List list3 = new ArrayList<>(1);
    list3.add(this.moduleController);
    ProviderSet controllers = (ProviderSet) (this.controllerSet = new ProviderSet(list2, list3));
    this.controllerRouter = Memoized.of(new RouterFactory(controllers, 5));
    this.listenerProvider = new ListenerFactory(5);
    this.pieceProvider = new PieceFactory(2);
  }

  /**
   * Returns what rendererStatus yields, cast to RendererSource; a value of another type would make
   * the cast throw ClassCastException.
   */
  @Override
  public final RendererSource getRendererSource() {
    return (RendererSource) this.rendererStatus.get();
  }

  /**
   * Returns what signalsProvider2 yields, cast to SignalSource.
   */
  @Override
  public final SignalSource getSignalSource() {
    return (SignalSource) this.signalsProvider2.get();
  }

  /**
   * Builds a new AdSession on each call from the app component, this component and the two frames;
   * nothing here stores it.
   */
  @Override
  public final Session createSession(UiFrame uiFrame, SessionFrame sessionFrame) {
    return new AdSession(this.appComponent, this.self, uiFrame, sessionFrame);
  }
}
