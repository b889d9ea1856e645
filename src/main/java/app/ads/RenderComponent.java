/*
 * Builds and holds the object graph for ad loading and rendering. The constructor wires a large
 * set of Provider objects from an AppComponent, several modules and one another, and four
 * overriding methods hand out the load operation, the event hub and per-request sub-components.
 * Wiring runs in three phases in a fixed order: initDependencies fills the first group of
 * non-final providers, the constructor body builds the final providers that read them, and
 * appFactory2 fills the remaining non-final fields from providers the body has just built.
 * Providers share state only through the references passed between them, plus selfReference, which
 * lets renderer factories reach this component. String or SignalType keys group some providers
 * into MapProviders, while SetProviders and a SetProviderBuilder gather others into sets.
 */
package app.ads;

import androidx.activity.SharedFactories;
import androidx.activity.SingleArgFactories;
import androidx.activity.result.PairFactories;
import androidx.appcompat.widget.IndexedFactories;
import androidx.recyclerview.widget.WrappedFactories;
import blur.BlurModule;
import client.ClientModule;
import defaults.StaticFactories;
import extras.ExtraFactories;
import factory.PairedFactory;
import factory.SettingsFactory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import keys.KeyFactories;
import location.LocationFactories;
import queries.QueryFactories;
import render.RenderFactories;
import signals.RendererFactories;
import signals.SignalFactories;
import wrap.WrappingFactory;

/**
 * Extends RenderBase and overrides its loadOperation, eventHub, createPrimary and createSecondary.
 * Each constructor run assigns every Provider field once, either directly or through
 * initDependencies and appFactory2, so these fields hold their final values only after
 * construction returns.
 */
public final class RenderComponent extends RenderBase {

  /**
   * Shared application-level graph. Almost every factory here takes its executor, clock,
   * dataStore, mediaProvider and similar providers from it, and initDependencies reads it, so it
   * is assigned before that call.
   */
  public final AppComponent appComponent;

  /**
   * Field initializers run before the constructor body, so this is already set when the body wraps
   * it with InstanceProviders.of for the renderer factories. createPrimary and createSecondary
   * also pass it on to the sub-components they build.
   */
  public final RenderComponent selfReference = this;

  /**
   * Kept as a field and also handed to RouterFactory and AppSupplierFactory in the constructor
   * body.
   */
  public final ConfigHolder lifecycleProvider;

  /**
   * The fields from here to settingsProvider are non-final because Java lets final fields be
   * assigned only in a constructor or initializer. initDependencies sets dispatcherProvider
   * through initialProvider, and appFactory2 sets pageProvider onward.
   */
  public Provider dispatcherProvider;

  public Provider executorProvider;

  public Provider initExtras;

  public Provider schedulerProvider;

  public Provider requestProvider;

  public Provider identityProvider;

  public Provider locationProvider;

  public Provider keyProvider;

  public Provider signalsProvider;

  public Provider mediaProvider;

  public Provider networkConfigProvider;

  public Provider clientProvider;

  public Provider contextProvider;

  public Provider queryProvider;

  public Provider resourceProvider;

  public Provider sessionProvider;

  public Provider timerProvider;

  public Provider urlProvider;

  public Provider viewProvider;

  public Provider windowProvider;

  public Provider cursorProvider;

  public Provider streamProvider;

  public Provider sourceProvider;

  public Provider mainProvider;

  /**
   * Set of sessionProvider, mainProvider, contextProvider and urlProvider. The constructor's first
   * statement after initDependencies passes it to SignalsProviderFactory, so initDependencies must
   * have filled it by then.
   */
  public Provider initialProvider;

  public Provider pageProvider;

  public Provider uiProvider;

  public Provider bridgeProvider;

  public Provider ratingProvider;

  public Provider eventProvider;

  public Provider pageHolder;

  public Provider secondaryProvider;

  public Provider bannerProvider;

  public Provider interstitialProvider;

  public Provider nativeProvider;

  public Provider videoProvider;

  public Provider rewardProvider;

  public Provider trackingProvider;

  public Provider consentProvider;

  public Provider gestureProvider;

  public Provider testModeProvider;

  public Provider pageChain;

  public Provider pageLoader;

  public Provider measurementProvider;

  public Provider loggingProvider;

  public Provider listProvider;

  public Provider cacheProvider;

  public Provider adapterProvider;

  public Provider factoryProvider;

  public Provider settingsProvider;

  /**
   * The final fields below are assigned in the constructor body in dependency order. Each factory
   * receives references only to providers already assigned, because a field read before its
   * assignment would hand the factory null.
   */
  public final Provider signalsFactory;

  /**
   * One provider object shared by signalsFactory's consumers, pageFactory, listSupplier, the
   * renderer factories, appListener6, appGroup14, appSupplier21 and LoadOperationFactory.
   */
  public final Provider hostFactory;

  public final Provider appMeasurementFactory;

  public final Provider inspectorFactory;

  /**
   * Maps two command-name strings to the measurement and inspector factories; rendererChain later
   * combines it with rendererMap.
   */
  public final Provider nativeFactoryMap;

  public final Provider tokenFactory;

  public final Provider cookieFactory;

  public final Provider renderInBrowserFactory;

  public final Provider optOutFactory;

  public final Provider verticalOptOutFactory;

  public final Provider consentConfigFactory;

  public final Provider gestureFactory;

  public final Provider testModeFactory;

  public final Provider privacyFactory;

  public final Provider topicsFactory;

  public final Provider pollProvider;

  /**
   * Nine-entry map from command-name string to handler provider, filled in the constructor body in
   * insertion order.
   */
  public final Provider rendererMap;

  /**
   * Joins nativeFactoryMap and rendererMap into one provider that is passed to
   * LoadOperationFactory.
   */
  public final Provider rendererChain;

  public final Provider configFactory;

  public final Provider adapterFactory;

  public final Provider loaderFactory;

  public final Provider cacheFactory;

  public final Provider cacheSupplier;

  public final Provider contextFactory;

  /**
   * Shared by bridgeSupplier, appGroup6, appGroup9 and appGroup18, and in appFactory2 by
   * ratingProvider and trackingProvider, so they all wrap the same provider object.
   */
  public final Provider bridgeFactory;

  public final Provider bridgeSupplier;

  public final Provider viewFactory;

  public final Provider viewSupplier;

  public final Provider listenerSupplier;

  public final Provider listenerFactory;

  public final Provider pluginFactory;

  public final Provider pluginSupplier;

  public final Provider eventFactory;

  public final Provider eventSupplier;

  public final Provider pageFactory;

  public final Provider loaderSupplier;

  public final Provider loaderHolder;

  public final Provider routerFactory;

  public final Provider routerSupplier;

  /**
   * Set combining the shared empty handler and routerSupplier. connectorFactory, firstPartyFactory
   * and decoderSupplier read it.
   */
  public final Provider routerList;

  public final Provider connectorFactory;

  public final Provider connectorSupplier;

  public final Provider adsFactory;

  public final Provider adsSupplier;

  public final Provider authFactory;

  public final Provider authSupplier;

  public final Provider sessionFactory;

  public final Provider sessionSupplier;

  public final Provider storageFactory;

  public final Provider storageSupplier;

  public final Provider gateFactory;

  public final Provider gateSupplier;

  public final Provider guardSupplier;

  public final Provider scopeProvider2;

  public final Provider scopeSupplier;

  public final Provider bufferProvider;

  public final Provider bufferSupplier;

  public final Provider pairProvider;

  public final Provider pairSupplier;

  public final Provider tokenSupplier;

  public final Provider handlerProvider;

  public final Provider handlerSupplier;

  public final Provider registry;

  public final Provider registryProvider;

  public final Provider channelSupplier;

  public final Provider bindingProvider;

  public final Provider bindingSupplier;

  public final Provider observerProvider;

  public final Provider observerSupplier;

  public final Provider dataFactory;

  public final Provider loopProvider;

  public final Provider loopSupplier;

  public final Provider hubProvider;

  public final Provider hubSupplier;

  public final Provider hubProvider2;

  public final Provider parserProvider;

  public final Provider parserSupplier;

  public final Provider builderProvider;

  public final Provider engineProvider;

  public final Provider engineFactory;

  public final Provider engineSupplier;

  public final Provider engineHolder;

  public final Provider rendererProvider;

  public final Provider rendererGroup;

  public final Provider clientFactory;

  public final Provider thirdPartyFactory;

  public final Provider thirdPartyProvider;

  public final Provider rtbFactory;

  public final Provider rtbSupplier;

  public final Provider rtbProvider;

  public final Provider rtbGroup;

  public final Provider networkRouter;

  public final Provider networkSupplier;

  public final Provider firstPartyFactory;

  public final Provider encoderProvider;

  public final Provider encoderSupplier;

  public final Provider decoderProvider;

  public final Provider networkRouter2;

  public final Provider metricsFactory;

  public final Provider decoderSupplier;

  public final Provider emitterProvider;

  public final Provider debugFactory;

  public final Provider observerFactory;

  public final Provider logFactory;

  public final Provider logSupplier;

  public final Provider sinkSource;

  public final Provider sinkProvider;

  public final Provider sinkSupplier;

  public final Provider observerSupplier2;

  public final Provider debugSupplier;

  public final Provider sourceHolder;

  public final Provider nullProvider;

  public final Provider debugHolder;

  public final Provider trackerFactory;

  /**
   * Result of the SetProviderBuilder that gathers forty-two single providers and two collections;
   * listHolder is its only reader here.
   */
  public final Provider mediaFactory;

  public final Provider listHolder;

  public final Provider mediaSupplier;

  public final Provider mediaProvider2;

  public final Provider viewListener;

  public final Provider pollSupplier;

  public final Provider listSupplier;

  public final Provider networkListener;

  public final Provider batchFactory;

  public final Provider batchSupplier;

  public final Provider coordinatorProvider;

  /**
   * Backs eventHub(). It wraps the set of cacheSupplier, bridgeSupplier, viewSupplier,
   * pluginSupplier, batchSupplier and the two listener providers, together with policyModule.
   */
  public final Provider coordinatorSupplier;

  public final Provider mediaFactory2;

  public final Provider mediaSupplier2;

  public final Provider appFactory;

  public final Provider appSupplier;

  public final Provider appProvider;

  public final Provider appHolder;

  public final Provider appListener;

  public final Provider appList;

  /**
   * Provider over selfReference that lets RendererSourceFactory, RendererLoaderFactory and
   * FirstPartyRendererFactory receive this component.
   */
  public final Provider appGroup;

  public final Provider appSupplier2;

  public final Provider appProvider2;

  public final Provider appHolder2;

  public final Provider appListener2;

  public final Provider appSupplier3;

  public final Provider appList2;

  public final Provider appGroup2;

  public final Provider appHolder3;

  public final Provider appProvider3;

  public final Provider appSupplier4;

  public final Provider appHolder4;

  public final Provider appGroup3;

  public final Provider appProvider4;

  public final Provider appSupplier5;

  public final Provider appGroup4;

  public final Provider appListener3;

  public final Provider appListener4;

  public final Provider appList3;

  public final Provider appGroup5;

  /**
   * Combines the three renderer-name maps with appGroup5 and routerFactory, and feeds both
   * appListener5 and appListener6.
   */
  public final Provider appList4;

  public final Provider appListener5;

  public final Provider appListener6;

  public final Provider appSupplier6;

  public final Provider appGroup6;

  public final Provider appHolder6;

  public final Provider appGroup7;

  public final Provider appSupplier8;

  public final Provider appSupplier9;

  public final Provider appSupplier10;

  public final Provider appHolder7;

  public final Provider appGroup8;

  public final Provider appSupplier11;

  public final Provider appSupplier12;

  public final Provider appSupplier13;

  public final Provider appProvider5;

  public final Provider appListener7;

  public final Provider appGroup9;

  public final Provider appSupplier14;

  public final Provider appProvider6;

  public final Provider appSupplier15;

  public final Provider appSupplier16;

  public final Provider appListener8;

  public final Provider appListener9;

  public final Provider appListener10;

  public final Provider appSupplier17;

  public final Provider appGroup10;

  public final Provider appGroup11;

  public final Provider appGroup12;

  public final Provider appSupplier18;

  public final Provider appGroup13;

  public final Provider appSupplier19;

  public final Provider appGroup14;

  public final Provider appGroup15;

  public final Provider appSupplier20;

  public final Provider appGroup16;

  public final Provider appSupplier21;

  /**
   * Backs loadOperation(). It is assembled from thirteen providers gathered across the whole
   * constructor plus an int.
   */
  public final Provider appGroup17;

  public final Provider appSupplier22;

  public final Provider appSupplier23;

  public final Provider appSupplier24;

  public final Provider appProvider7;

  public final Provider appSupplier25;

  public final Provider appSupplier26;

  public final Provider appSupplier27;

  public final Provider appGroup18;

  public final Provider appSupplier28;

  public final Provider appSupplier29;

  public final Provider appSupplier30;

  public final Provider appSupplier31;

  public final Provider appSupplier32;

  public final Provider appGroup19;

  public final Provider appGroup20;

  /**
   * The modules arrive one by one and are passed on to the factories or helper methods that use
   * them. phaseModule and configModule reach the graph only through InstanceProviders.nullable
   * wrappers.
   */
  public RenderComponent(
      AppComponent appComponent,
      ComponentModule componentModule,
      ConfigHolder lifecycleProvider,
      NetworkModule networkModule,
      ClientModule clientModule,
      BlurModule blurModule,
      ClientModule clientModule2,
      PolicyModule policyModule,
      TaskModule taskModule,
      EventModule eventModule,
      PlatformModule platformModule,
      PhaseModule phaseModule,
      ConfigModule configModule) {
    // Both assignments come before initDependencies, which reads appComponent for its executor,
    // plugins, consent and other shared providers.
    this.appComponent = appComponent;
    this.lifecycleProvider = lifecycleProvider;

    // Fills the twenty-five non-final base providers. Every later statement that reads
    // dispatcherProvider, initialProvider, keyProvider, timerProvider or a similar field depends
    // on this call coming first; moving it lower would pass null to those factories.
    initDependencies(
        componentModule,
        lifecycleProvider,
        networkModule,
        clientModule,
        blurModule,
        clientModule2,
        policyModule,
        taskModule,
        eventModule);
    // Reads initialProvider, the set that initDependencies has just built; hostFactory then wraps
    // it together with the application clock.
    signalsFactory = new SignalsProviderFactory(initialProvider);
    hostFactory = ScopedProviders.scoped(new HostFactory(appComponent.clock, signalsFactory, 4));
    // Computed once and reused for every later two-entry LinkedHashMap (map and map3);
    // oneEntryCapacity below serves map2, map4 and map5 in the same way.
    int twoEntryCapacity = SharedFactories.mapCapacity(2);
    appMeasurementFactory =
        new MeasurementFactory(appComponent.appLifecycle, 2);

    int oneEntryCapacity = SharedFactories.mapCapacity(1);
    inspectorFactory =
        new InspectorFactory(appComponent.context, 1);
    // Keys are command-name strings. LinkedHashMap keeps insertion order, and a repeated key would
    // replace the earlier entry rather than add a new one.
    LinkedHashMap map = new LinkedHashMap<>(twoEntryCapacity);
    map.put("setAppMeasurementNPA", appMeasurementFactory);
    map.put("setInspectorServerData", inspectorFactory);
    nativeFactoryMap = new MapProvider(map);

    // cookieFactory and many later factories (event, auth, page, renderer, first-party and app)
    // take this one tokenFactory, so they all receive the same provider object.
    tokenFactory = ScopedProviders.scoped(new TaskFactory(taskModule, appComponent.executor));
    cookieFactory = new CookieFactory(tokenFactory, 0);

    renderInBrowserFactory = new BrowserFactory(appComponent.eventBus, 0);

    optOutFactory = IndexedFactories.create(appComponent.dataStore, 1);

    verticalOptOutFactory = new VerticalFactory(appComponent.dataStore, 0);

    consentConfigFactory = new ConsentFactory(appComponent.executor, 1);

    gestureFactory = new GestureFactory(appComponent.context, 1);

    testModeFactory = new TestModeFactory(appComponent.context, 1);

    // Wraps a static factory with SingleCheckProviders.single rather than ScopedProviders.scoped,
    // as is also done for appGroup2 and appHolder3.
    privacyFactory = SingleCheckProviders.single(StaticFactories.consentFactory);

    topicsFactory = new TopicsFactory(appComponent.executor);

    pollProvider = new TopicsHandlerFactory(topicsFactory, 0);

    int nineEntryCapacity = SharedFactories.mapCapacity(9);
    // Nine entries go in below to match nineEntryCapacity. Adding or removing a setting means
    // changing both the puts and the count passed to mapCapacity.
    LinkedHashMap map1 = new LinkedHashMap<>(nineEntryCapacity);
    map1.put("setCookie", cookieFactory);
    map1.put("setRenderInBrowser", renderInBrowserFactory);
    map1.put("contentUrlOptedOutSetting", optOutFactory);
    map1.put("contentVerticalOptedOutSetting", verticalOptOutFactory);
    map1.put("setAppMeasurementConsentConfig", consentConfigFactory);
    map1.put("setInspectorGesture", gestureFactory);
    map1.put("setTestMode", testModeFactory);
    map1.put("setPrivacyPreservingApiConsent", privacyFactory);
    map1.put("invokeGetTopicsApiWithRecordObservation", pollProvider);
    rendererMap = new MapProvider(map1);

    // Pairs the two command maps so that one provider carries both; it is passed into
    // LoadOperationFactory near the end of the constructor.
    rendererChain = new CommandFactory(nativeFactoryMap, rendererMap);

    configFactory =
        new ConfigFactory(
            appComponent.storage,
            appComponent.cache,
            appComponent.networkClient);
    // initExtras here, and schedulerProvider, keyProvider and timerProvider just below, all come
    // from initDependencies, so this block relies on that call having run first.
    adapterFactory = ScopedProviders.scoped(new AdapterFactory(taskModule, initExtras, 0));
    loaderFactory =
        ScopedProviders.scoped(
            new LoaderFactory(
                eventModule,
                appComponent.appScope,
                configFactory,
                adapterFactory,
                appComponent.logger));
    cacheFactory =
        ScopedProviders.scoped(new CacheFactory(appComponent.executor, appComponent.timeSource, 5));
    cacheSupplier = new MeasurementFactory(cacheFactory, 17);
    // phaseModule is wrapped with InstanceProviders.nullable instead of being passed straight to a
    // factory like the other modules; bridgeFactory and logFactory take the resulting provider.
    contextFactory = InstanceProviders.nullable(phaseModule);
    bridgeFactory = ScopedProviders.scoped(new HostFactory(keyProvider, contextFactory, 2));
    bridgeSupplier = ScopedProviders.scoped(new InspectorFactory(bridgeFactory, 10));
    viewFactory =
        ScopedProviders.scoped(
            new PairedFactory(
                schedulerProvider, appComponent.consent, 3));
    viewSupplier = ScopedProviders.scoped(new WrappingFactory(viewFactory, 6));

    listenerSupplier = new CookieFactory(timerProvider, 5);
    listenerFactory = new ListenerFactory(policyModule, 8);

    pluginFactory =
        ScopedProviders.scoped(
            new PluginFactory(
                appComponent.context,
                dispatcherProvider,
                initExtras,
                0));
    pluginSupplier = new VerticalFactory(pluginFactory, 7);

    eventFactory = new EventFactory(tokenFactory);
    eventSupplier = ScopedProviders.scoped(new EventSupplierFactory(tokenFactory, eventFactory, 2));

    pageFactory =
        ScopedProviders.scoped(new PageFactory(hostFactory, tokenFactory, 2));

    loaderSupplier =
        new LoaderSupplierFactory(
            appComponent.settings,
            dispatcherProvider,
            appComponent.executor,
            appComponent.timer);
    loaderHolder = new TaskFactory(loaderSupplier, appComponent.clock, 1);
    routerFactory = new RouterFactory(lifecycleProvider);
    routerSupplier = new RouterSupplierFactory(routerFactory, 9);
    // list gets the shared empty handler and list1 gets routerSupplier. The two lists stay apart
    // because SetProvider takes them as two separate arguments.
    ArrayList list = new ArrayList<>(1);
    ArrayList list1 = new ArrayList<>(1);
    list1.add(routerSupplier);
    // The same static empty handler is later passed to loopSupplier, observerSupplier2 and
    // sourceHolder; initDependencies reads it again into its own local.
    HandlerFactory emptyHandler = SignalFactories.emptyHandler;
    list.add(emptyHandler);
    routerList = new SetProvider(list, list1);
    connectorFactory =
        new ConnectorFactory(
            appComponent.executor,
            routerList);
    connectorSupplier = new ConnectorSupplierFactory(connectorFactory, appComponent.clock, 4);
    adsFactory =
        new AdsFactory(
            appComponent.lookup,
            appComponent.monitor,
            appComponent.metrics);
    adsSupplier = new AdsSupplierFactory(adsFactory, appComponent.clock, 3);
    authFactory = new AuthFactory(tokenFactory);
    authSupplier = new PageFactory(authFactory, appComponent.clock, 4);
    sessionFactory = new SessionFactory(appComponent.executor);
    sessionSupplier =
        new SessionSupplierFactory(sessionFactory, appComponent.clock, 4);
    storageFactory = new StorageFactory(appComponent.executor);
    storageSupplier =
        new StorageSupplierFactory(storageFactory, appComponent.clock, 4);
    gateFactory =
        new GateFactory(
            appComponent.executor,
            appComponent.mediaProvider,
            appComponent.clockProvider);
    gateSupplier = new GateSupplierFactory(gateFactory, appComponent.clock, 5);
    guardSupplier =
        new GuardFactory(appComponent.settings, appComponent.clock, 3);
    scopeProvider2 =
        new ScopeFactory(appComponent.executor);
    scopeSupplier =
        new CacheFactory(scopeProvider2, appComponent.clock, 4);
    bufferProvider =
        new GateSupplierFactory(appComponent.outbox, appComponent.clock, 4);
    bufferSupplier = new BufferFactory(2);
    pairProvider = new RouterSupplierFactory(appComponent.clock, 12);
    pairSupplier =
        new ClientPairFactory(
            appComponent.clientSettings,
            appComponent.executor);
    tokenSupplier =
        new StorageSupplierFactory(pairSupplier, appComponent.clock, 5);
    handlerProvider = new HandlerFactory(9);
    handlerSupplier = new GestureFactory(appComponent.clock, 7);

    registry = new RegistryFactory(appComponent.eventBus);
    registryProvider = new RegistrySupplierFactory(registry, appComponent.clock, 4);
    channelSupplier = new ChannelFactory(appComponent.timer);
    bindingProvider = new ConnectorSupplierFactory(channelSupplier, appComponent.clock, 3);
    bindingSupplier = new BindingFactory(appComponent.executor);
    observerProvider =
        new ObserverFactory(bindingSupplier, appComponent.clock, 2);
    // configModule enters the graph only here, as a nullable instance that feeds dataFactory and,
    // through it, loopProvider.
    observerSupplier = InstanceProviders.nullable(configModule);
    dataFactory = new DataFactory(observerSupplier);
    loopProvider = new ObserverFactory(dataFactory, appComponent.clock, 1);
    loopSupplier =
        new LoopFactory(
            appComponent.dispatcher, dispatcherProvider, emptyHandler);
    hubProvider = new CacheFactory(loopSupplier, appComponent.clock, 3);
    hubSupplier = new HubFactory(4);
    hubProvider2 = new MeasurementFactory(appComponent.clock, 15);
    parserProvider = new ParserFactory(appComponent.context);
    parserSupplier = new TaskFactory(parserProvider, appComponent.clock, 2);
    builderProvider = new BuilderFactory(dispatcherProvider);
    engineProvider = new EngineFactory(builderProvider, appComponent.clock, 6);
    engineFactory = new EngineSupplierFactory(dispatcherProvider, appComponent.viewProvider);
    engineSupplier = new EventSupplierFactory(engineFactory, appComponent.clock, 3);
    engineHolder =
        new EngineHolderFactory(
            appComponent.executor, dispatcherProvider, appComponent.mediaProvider);
    rendererProvider = new PairedFactory(engineHolder, appComponent.clock, 5);
    rendererGroup = new RendererGroupFactory(appComponent.mediaProvider);
    clientFactory = new PairedFactory(rendererGroup, appComponent.clock, 4);

    thirdPartyFactory = new ThirdPartyFactory(appComponent.executor);
    thirdPartyProvider = new ThirdPartySupplierFactory(thirdPartyFactory, appComponent.executor, 3);

    rtbFactory =
        new RtbFactory(appComponent.executor, appComponent.queries);
    rtbSupplier = new EventSupplierFactory(rtbFactory, appComponent.clock, 4);
    rtbProvider = new RtbSupplierFactory(appComponent.executor);
    rtbGroup = new RegistrySupplierFactory(rtbProvider, appComponent.clock, 3);
    networkRouter =
        new NetworkRouterFactory(
            dispatcherProvider, eventSupplier, appComponent.dataStore, 3);
    networkSupplier = new NetworkSupplierFactory(componentModule);
    firstPartyFactory =
        new FirstPartyFactory(networkSupplier, tokenFactory, routerList);
    // encoderProvider and encoderSupplier feed networkRouter2 and decoderProvider, several app*
    // providers further down, and bridgeProvider and videoProvider in appFactory2.
    encoderProvider =
        ScopedProviders.scoped(new EncoderFactory(appComponent.appScope, appComponent.timeSource, dispatcherProvider, 2));
    encoderSupplier = PairFactories.create(appComponent.appScope, encoderProvider, 1);
    decoderProvider = new DecoderFactory(encoderSupplier);
    networkRouter2 =
        new NetworkRouterSupplierFactory(
            appComponent.executor,
            decoderProvider,
            appComponent.query,
            encoderSupplier,
            cacheFactory,
            dispatcherProvider,
            schedulerProvider,
            appComponent.retry,
            appComponent.session);
    metricsFactory =
        new EngineFactory(appComponent.appScope, dispatcherProvider, 5);
    decoderSupplier = new VerticalFactory(routerList, 9);
    emitterProvider = new EmitterFactory(taskModule);
    debugFactory = new RouterSupplierFactory(emitterProvider, 13);
    observerFactory =
        new ObserverSetFactory(eventFactory, eventSupplier, appComponent.executor, schedulerProvider, 1);
    logFactory = new CookieFactory(contextFactory, 8);
    logSupplier =
        new LogFactory(dispatcherProvider, appComponent.mediaProvider, appComponent.timeSource, 1);
    sinkSource = PairFactories.create(appComponent.requests, appComponent.executor, 3);
    sinkProvider =
        new GateSupplierFactory(sinkSource, appComponent.clock, 3);
    sinkSupplier =
        ScopedProviders.scoped(new TestModeFactory(appComponent.lookup, 8));
    observerSupplier2 =
        new ObserverSupplierFactory(
            appComponent.clock,
            emptyHandler,
            appComponent.owner,
            tokenFactory,
            dispatcherProvider,
            sinkSupplier,
            appComponent.lookup,
            appComponent.window);
    debugSupplier = new GateSupplierFactory(locationProvider, initExtras, 6);
    sourceHolder =
        new SourceFactory(
            appComponent.clock,
            emptyHandler,
            tokenFactory,
            dispatcherProvider,
            appComponent.plugins,
            0);
    nullProvider =
        new FallbackFactory(
            appComponent.executor, appComponent.timer, appComponent.clock);
    debugHolder = new MeasurementFactory(appComponent.executor, 14);
    trackerFactory =
        new TrackerFactory(
            appComponent.dataStore,
            appComponent.executor,
            appComponent.clock,
            topicsFactory,
            dispatcherProvider,
            appComponent.mediaProvider,
            1);

    // Collects the signal sources into a single set provider.
    SetProviderBuilder builder = new SetProviderBuilder(42, 2);
    // The builder above is sized with 42 and 2. These numbers equal the single providers supplied
    // through add or direct appends to builder.providers, and the collections supplied through
    // addAll, so changing the list means keeping both numbers in step.
    builder.add(loaderHolder);
    builder.add(connectorSupplier);
    builder.add(adsSupplier);
    builder.add(authSupplier);
    builder.add(sessionSupplier);
    builder.add(storageSupplier);
    builder.add(gateSupplier);
    builder.add(guardSupplier);
    builder.add(scopeSupplier);
    builder.add(bufferProvider);
    builder.add(pairProvider);
    builder.add(tokenSupplier);
    builder.add(handlerSupplier);
    builder.add(registryProvider);
    builder.add(bindingProvider);
    builder.add(observerProvider);
    builder.add(loopProvider);
    builder.add(hubProvider);
    // addAll is used only for hubProvider2 and thirdPartyProvider; these are the two collection
    // contributions the builder was sized for.
    builder.addAll(hubProvider2);
    builder.add(parserSupplier);
    builder.add(engineProvider);
    builder.add(engineSupplier);
    builder.add(rendererProvider);
    builder.add(clientFactory);
    builder.addAll(thirdPartyProvider);
    builder.add(rtbSupplier);
    builder.add(rtbGroup);
    builder.add(networkRouter);
    builder.add(firstPartyFactory);
    builder.add(networkRouter2);
    builder.add(metricsFactory);
    builder.add(decoderSupplier);
    ((List) builder.providers).add(debugFactory);
    ((List) builder.providers).add(observerFactory);
    ((List) builder.providers).add(logFactory);
    ((List) builder.providers).add(logSupplier);
    ((List) builder.providers).add(sinkProvider);
    // This entry comes from appComponent rather than from this component. The statements around it
    // append to builder.providers directly instead of going through add, and they still count
    // among the 42 single entries.
    builder.add(this.appComponent.extraSignals);
    ((List) builder.providers).add(observerSupplier2);
    ((List) builder.providers).add(debugSupplier);
    ((List) builder.providers).add(sourceHolder);
    ((List) builder.providers).add(nullProvider);
    ((List) builder.providers).add(debugHolder);
    ((List) builder.providers).add(trackerFactory);
    // build turns the gathered providers into mediaFactory, which listHolder takes next together
    // with the executor providers and network client.
    mediaFactory = builder.build();

    listHolder =
        new ListHolderFactory(
            appComponent.executor,
            mediaFactory,
            executorProvider,
            appComponent.networkClient);
    mediaSupplier =
        ScopedProviders.scoped(new MediaFactory(
            appComponent.appScope,
            appComponent.retry,
            dispatcherProvider,
            initExtras,
            1));
    mediaProvider2 = ScopedProviders.scoped(new CookieFactory(mediaSupplier, 1));

    // Empty first list and a one-element second list holding mediaProvider2; pollSupplier then
    // wraps the resulting set.
    List list2 = Collections.emptyList();
    List list3 = new ArrayList<>(1);
    list3.add(mediaProvider2);
    viewListener = new SetProvider(list2, list3);
    pollSupplier = ScopedProviders.scoped(new TestModeFactory(viewListener, 5));

    // Takes eleven providers, including identityProvider, locationProvider and dispatcherProvider
    // from initDependencies and listHolder from the builder, so it must follow both.
    // networkListener and LoadOperationFactory both read it.
    listSupplier =
        new ListSupplierFactory(
            hostFactory,
            appComponent.mediaProvider,
            eventFactory,
            identityProvider,
            eventSupplier,
            pageFactory,
            appComponent.dataStore,
            locationProvider,
            listHolder,
            dispatcherProvider,
            pollSupplier);
    networkListener =
        new NetworkListenerFactory(
            appComponent.executor,
            listSupplier,
            viewProvider,
            cursorProvider,
            appComponent.dataStore);
    // batchFactory is read again in appFactory2 for pageLoader, which is one reason that method is
    // called only after this point.
    batchFactory = ScopedProviders.scoped(new ThirdPartySupplierFactory(networkListener, appComponent.dataStore, 1));
    batchSupplier = IndexedFactories.create(batchFactory, 12);

    // Adds alternate between list4 and list5, but each list keeps its own order. list4 ends as
    // cacheSupplier, bridgeSupplier, viewSupplier, pluginSupplier, batchSupplier, and list5 as
    // listenerSupplier, listenerFactory, which matches the initial capacities 5 and 2.
    List list4 = new ArrayList<>(5);
    List list5 = new ArrayList<>(2);
    list4.add(cacheSupplier);
    list4.add(bridgeSupplier);
    list4.add(viewSupplier);
    list5.add(listenerSupplier);
    list5.add(listenerFactory);
    list4.add(pluginSupplier);
    list4.add(batchSupplier);
    coordinatorProvider = new SetProvider(list4, list5);
    // eventHub() returns what this provider yields, cast to EventHub.
    coordinatorSupplier =
        ScopedProviders.scoped(new AdapterFactory(policyModule, coordinatorProvider, 1));
    mediaFactory2 = new SecondaryMediaFactory(taskModule);
    mediaSupplier2 = ScopedProviders.scoped(SharedFactories.defaultProvider);

    // appFactory takes nine dependencies, including loaderFactory, decoderProvider and
    // tokenFactory; appListener5 and appListener6 share it.
    appFactory =
        ScopedProviders.scoped(
            new AppFactory(
                loaderFactory,
                appComponent.mediaProvider,
                decoderProvider,
                appComponent.query,
                tokenFactory,
                mediaFactory2,
                mediaSupplier2,
                appComponent.appScope,
                appComponent.requests));
    appSupplier = new AppSupplierFactory(lifecycleProvider);
    appProvider = new AppProviderFactory(taskModule);
    appHolder = new AppHolderFactory(policyModule);
    // Reuses appSupplier, appProvider and appHolder together with loaderFactory and
    // adapterFactory, and is the only value registered under RecursiveRendererNative.
    appListener =
        new RecursiveRendererFactory(
            appComponent.plugins,
            appSupplier,
            appProvider,
            appHolder,
            loaderFactory,
            adapterFactory,
            0);
    LinkedHashMap map2 = new LinkedHashMap<>(oneEntryCapacity);
    map2.put("RecursiveRendererNative", appListener);
    appList = new MapProvider(map2);
    // Providing this component itself lets the renderer factories below reach its graph.
    // selfReference is already set because field initializers ran before this body.
    appGroup = InstanceProviders.of(selfReference);
    appSupplier2 = new RendererSourceFactory(tokenFactory, appGroup, appComponent.deviceInfo);
    appProvider2 =
        new RendererFactory(
            hostFactory,
            appComponent.jobQueue,
            appComponent.renderPolicy,
            appSupplier2);
    appHolder2 = new RtbRendererSourceFactory(sinkSupplier, appComponent.lookup);
    appListener2 =
        new RendererLoaderFactory(tokenFactory, appGroup, appComponent.mediaProvider, 4);
    appSupplier3 =
        new RendererFactory(
            hostFactory,
            appComponent.jobQueue,
            appHolder2,
            appListener2);
    // Two renderers are keyed here, appProvider2 under ThirdPartyRenderer and appSupplier3 under
    // RtbRendererNative. Both come from RendererFactory with hostFactory and the job queue, but
    // they differ in their source and loader arguments.
    LinkedHashMap map3 = new LinkedHashMap<>(twoEntryCapacity);
    map3.put("ThirdPartyRenderer", appProvider2);
    map3.put("RtbRendererNative", appSupplier3);
    appList2 = new MapProvider(map3);
    appGroup2 =
        SingleCheckProviders.single(new GestureFactory(appComponent.executor, 0));
    appHolder3 = SingleCheckProviders.single(new StorageSupplierFactory(appGroup2, appComponent.appScope, 2));

    appProvider3 =
        ScopedProviders.scoped(new RendererLoaderFactory(appComponent.executor, appComponent.clock, executorProvider, 0));
    appSupplier4 = new WrappingFactory(appComponent.pageInfo, 3);
    appHolder4 =
        ScopedProviders.scoped(
            new FirstPartyLoaderFactory(
                tokenFactory,
                appComponent.requests,
                appProvider3,
                appComponent.mediaProvider,
                keyProvider,
                appSupplier4,
                appComponent.version,
                appComponent.versionName,
                0));
    // appGroup3 is shared by appProvider4, appSupplier5 and appListener4, so all three first-party
    // factories receive the same provider.
    appGroup3 = ScopedProviders.scoped(RenderFactories.flagsFactory);
    appProvider4 =
        ScopedProviders.scoped(
            new FirstPartyProviderFactory(
                dispatcherProvider,
                appComponent.deviceInfo,
                appHolder4,
                tokenFactory,
                appComponent.networkClient,
                appComponent.logger,
                appComponent.tasks,
                appGroup3));
    // appSupplier5 receives appProvider4 and appHolder4 along with most of their own inputs.
    // appGroup4 and appListener3 are both built from it, and appListener3 also takes appGroup4.
    appSupplier5 =
        new FirstPartySupplierFactory(
            tokenFactory,
            appHolder3,
            appComponent.requests,
            appComponent.mediaProvider,
            keyProvider,
            dispatcherProvider,
            appProvider4,
            appHolder4,
            appComponent.clock,
            appComponent.networkClient,
            appComponent.logger,
            appComponent.tasks,
            appGroup3,
            appComponent.version,
            appComponent.versionName);
    appGroup4 = new FirstPartyGroupFactory(appSupplier5);
    appListener3 = new FirstPartyListenerFactory(appSupplier5, appGroup4);
    appListener4 =
        new FirstPartyRendererFactory(
            appGroup, appListener3, appComponent.logs, appGroup3, 1);
    LinkedHashMap map4 = new LinkedHashMap<>(oneEntryCapacity);
    map4.put("FirstPartyRenderer", appListener4);
    appList3 = new MapProvider(map4);

    // Takes the same plugins, appProvider, appHolder, appSupplier and loaderFactory inputs as
    // appListener, with pageInfo in place of adapterFactory.
    appGroup5 =
        ScopedProviders.scoped(
            new RendererPickerFactory(
                appComponent.plugins,
                appProvider,
                appHolder,
                appSupplier,
                appComponent.pageInfo,
                loaderFactory));
    // Brings the three name-keyed maps together. A renderer appears in appList4 only if it was put
    // in map2, map3 or map4.
    appList4 =
        ScopedProviders.scoped(new RendererSelectorFactory(
            appList,
            appList2,
            appList3,
            appGroup5,
            routerFactory,
            1));

    appListener5 =
        new AppListenerFactory(
            appComponent.clock, appList4, loaderFactory, appFactory);
    // Combines the coordinator, appFactory, appList4 and appListener5 with the scheduler and
    // executor providers; the result is one of the LoadOperationFactory inputs.
    appListener6 =
        new AppLoaderFactory(
            appComponent.executor,
            hostFactory,
            loaderFactory,
            coordinatorSupplier,
            appFactory,
            appComponent.logger,
            appList4,
            appComponent.clock,
            adapterFactory,
            executorProvider,
            appListener5,
            schedulerProvider);

    appSupplier6 = new BrowserFactory(encoderSupplier, 1);
    appGroup6 = ScopedProviders.scoped(new BridgeFactory(bridgeFactory, 3));
    // appSupplier6 and appGroup6 go in the first list and the second list stays empty; appGroup7
    // then wraps the set.
    List list6 = new ArrayList<>(2);
    List list7 = Collections.emptyList();
    list6.add(appSupplier6);
    list6.add(appGroup6);
    appHolder6 = new SetProvider(list6, list7);
    appGroup7 = ScopedProviders.scoped(new CookieFactory(appHolder6, 2));
    // A provider built over null, passed to LoadOperationFactory as its seventh argument.
    appSupplier8 = InstanceProviders.nullable(null);
    appSupplier9 = new NetworkSourceFactory(appComponent.executor);
    appSupplier10 = new NetworkRendererFactory(appComponent.networkRenderer);
    // Held in a local so that the same instance can be stored as appHolder7 and passed to
    // NetworkGroupFactory. appSupplier10 goes both to this and to QueueSupplierFactory.
    NetworkHolderFactory networkHolder =
        new NetworkHolderFactory(
            appComponent.executor,
            appComponent.networkConfig,
            appSupplier10,
            appComponent.networkMonitor,
            appComponent.taskRunner,
            0);
    appHolder7 = networkHolder;
    appGroup8 =
        new NetworkGroupFactory(
            appSupplier9,
            networkHolder,
            appComponent.taskRunner,
            appComponent.executor,
            appComponent.mediaProvider);

    appSupplier11 = new NetworkRequestFactory(tokenFactory);
    appSupplier12 = new NetworkRequestSupplierFactory(appSupplier11, appHolder7);
    appSupplier13 =
        new NetworkAdapterFactory(
            appComponent.executor,
            dispatcherProvider,
            appSupplier12,
            appComponent.clock,
            viewProvider,
            executorProvider);
    LinkedHashMap map5 = new LinkedHashMap<>(oneEntryCapacity);
    map5.put("Network", appSupplier13);
    // Only the Network key is registered, and this map uses ProviderMapProvider rather than
    // MapProvider.
    appProvider5 = new ProviderMapProvider(map5);

    appListener7 =
        new ListenerFactory(encoderSupplier, 2);

    appGroup9 = ScopedProviders.scoped(new ConsentFactory(bridgeFactory, 9));
    appSupplier14 =
        ScopedProviders.scoped(
            new HookFactory(
                appComponent.executor,
                dispatcherProvider,
                appComponent.mediaProvider,
                appComponent.dataStore,
                appComponent.monitor,
                appComponent.taskRunner,
                0));

    appProvider6 = ScopedProviders.scoped(new HookSupplierFactory(appSupplier14, 2));
    appSupplier15 = ScopedProviders.scoped(new FlagFactory(appComponent.messageBus, 4));
    appSupplier16 = ScopedProviders.scoped(new BrowserFactory(viewFactory, 5));

    appListener8 = new GestureFactory(timerProvider, 5);
    appListener9 = new TopicsHandlerFactory(policyModule, 9);

    appListener10 = new CookieFactory(pluginFactory, 6);
    appSupplier17 =
        new ServiceFactory(appComponent.executor, appComponent.clientSettings);
    appGroup10 = ScopedProviders.scoped(new GestureFactory(appSupplier17, 6));
    // Seven providers end up in list8 and two in list9, matching the initial capacities, even
    // though the adds alternate between the lists.
    List list8 = new ArrayList<>(7);
    List list9 = new ArrayList<>(2);
    list8.add(appListener7);
    list8.add(appGroup9);
    list8.add(appProvider6);
    list8.add(appSupplier15);
    list8.add(appSupplier16);
    list9.add(appListener8);
    list9.add(appListener9);
    list8.add(appListener10);
    list8.add(appGroup10);
    appGroup11 = new SetProvider(list8, list9);
    // appGroup12 feeds both appSupplier18 and appSupplier21, so the network service and the
    // controller share one coordinator provider.
    appGroup12 = new CoordinatorFactory(appGroup11);
    appSupplier18 = new NetworkServiceFactory(appProvider5, appGroup12);

    appGroup13 =
        new ClockFactory(appComponent.executor, appComponent.clock);
    appSupplier19 = new ClockSupplierFactory(appGroup13);
    appGroup14 = new ClockHolderFactory(appSupplier19, hostFactory);
    appGroup15 =
        new QueueFactory(appComponent.executor, appComponent.clock);
    appSupplier20 =
        new QueueSupplierFactory(
            appComponent.executor,
            appComponent.queueConfig,
            appComponent.queueStore,
            appSupplier10,
            1);
    appGroup16 = new QueueHolderFactory(appGroup15, appSupplier20);
    appSupplier21 =
        new ControllerFactory(
            appGroup12,
            appGroup16,
            hostFactory,
            dispatcherProvider,
            appComponent.mediaProvider,
            appComponent.taskRunner,
            executorProvider,
            appComponent.executor);
    // Assembles the load operation from providers built across every earlier phase, including
    // rendererChain, appListener6, listSupplier and appSupplier21. It must therefore stay after
    // all of them in this constructor.
    appGroup17 =
        ScopedProviders.scoped(new LoadOperationFactory(
            requestProvider,
            dispatcherProvider,
            hostFactory,
            rendererChain,
            appListener6,
            appGroup7,
            appSupplier8,
            appGroup8,
            listSupplier,
            appSupplier18,
            adapterFactory,
            appGroup14,
            appSupplier21,
            1));

    appSupplier22 = new VerticalFactory(timerProvider, 6);
    appSupplier23 = new StaticFactory(2);
    appSupplier24 = new BridgeFactory(encoderSupplier, 2);
    appProvider7 = new MeasurementFactory(timerProvider, 10);
    appSupplier25 = new PolicySourceFactory(policyModule, 0);
    appSupplier26 = new TaskSourceFactory(taskModule);
    appSupplier27 = new RouterSupplierFactory(encoderSupplier, 1);

    appGroup18 = ScopedProviders.scoped(new HookSupplierFactory(bridgeFactory, 7));

    // Runs only after encoderSupplier, bridgeFactory, viewFactory, mediaSupplier and batchFactory
    // are assigned, because appFactory2 reads all of them; calling it earlier would pass null for
    // those providers.
    appFactory2(componentModule, lifecycleProvider, networkModule, clientModule, blurModule, clientModule2, policyModule);

    appSupplier28 = new PolicyHolderFactory(policyModule);
    appSupplier29 = new VerticalFactory(policyModule, 13);
    appSupplier30 = new MeasurementFactory(pluginFactory, 11);

    appSupplier31 = new HandlerFactory(5);

    // Empty first list and a one-element second list holding appSupplier32; appGroup20 wraps the
    // resulting set.
    appSupplier32 = new TestModeFactory(policyModule, 9);
    List list10 = Collections.emptyList();
    List list11 = new ArrayList<>(1);
    list11.add(appSupplier32);
    appGroup19 = new SetProvider(list10, list11);
    appGroup20 = ScopedProviders.scoped(new RouterSupplierFactory(appGroup19, 5));

  }

  /**
   * Assigns the twenty-five base providers in dependency order, so each one may use those above
   * it. For example, schedulerProvider takes dispatcherProvider and initExtras, and
   * initialProvider closes the method by gathering four earlier providers. It reads appComponent,
   * so appComponent must be set before this runs.
   */
  public final void initDependencies(ComponentModule componentModule, ConfigHolder lifecycleProvider, NetworkModule networkModule, ClientModule clientModule, BlurModule blurModule, ClientModule clientModule2, PolicyModule policyModule, TaskModule taskModule, EventModule eventModule) {
    // Assigned first because initExtras, schedulerProvider and requestProvider right below all
    // take it, and so do many factories in the constructor body.
    dispatcherProvider = new DispatcherFactory(taskModule);
    executorProvider = SingleArgFactories.create(appComponent.taskRunner, 12);
    initExtras = ScopedProviders.scoped(new TopicsHandlerFactory(dispatcherProvider, 7));
    HandlerFactory emptyHandler = SignalFactories.emptyHandler;
    schedulerProvider = ScopedProviders.scoped(new SchedulerFactory(appComponent.executor,
            appComponent.consent,
            appComponent.timeSource,
            dispatcherProvider,
            initExtras,
            emptyHandler,
            appComponent.signalConfig));
    requestProvider = new RequestFactory(appComponent.plugins,
            appComponent.executor,
            appComponent.mediaProvider,
            dispatcherProvider,
            emptyHandler,
            executorProvider,
            schedulerProvider);
    identityProvider = new IdentityFactory(appComponent.executor);
    locationProvider = ScopedProviders.scoped(LocationFactories.locationFactory);
    KeySource defaultKeySource = KeyFactories.defaultKeySource;
    keyProvider = ScopedProviders.scoped(new KeyFactory(appComponent.executor,
            identityProvider,
            appComponent.mediaProvider,
            defaultKeySource,
            locationProvider));
    // signalsProvider and mediaProvider are the two values placed in the SignalType map below.
    signalsProvider = ScopedProviders.scoped(SignalFactories.signalsFactory);
    mediaProvider = ScopedProviders.scoped(RendererFactories.rendererFactory);
    int mapSize = MapProvider.defaultSize;
    // Providers keyed by signal type.
    LinkedHashMap map = new LinkedHashMap<>(SharedFactories.mapCapacity(2));
    // Each key and provider is checked with Objects.requireNonNull before insertion, so a null
    // value fails here with a NullPointerException whose message is "key" or "provider".
    SignalType signalsKey = SignalType.SIGNALS;
    Provider signals = signalsProvider;
    Objects.requireNonNull(signalsKey, "key");
    Objects.requireNonNull(signals, "provider");
    map.put(signalsKey, signals);
    SignalType rendererKey = SignalType.RENDERER;
    Provider renderer = mediaProvider;
    Objects.requireNonNull(rendererKey, "key");
    Objects.requireNonNull(renderer, "provider");
    map.put(rendererKey, renderer);
    MapProvider networkConfig = new MapProvider(map);
    networkConfigProvider = networkConfig;
    // Held in a local so that the same instance is stored as clientProvider and also wrapped to
    // make contextProvider.
    ClientFactory client = new ClientFactory(keyProvider, networkConfig);
    clientProvider = client;
    contextProvider = ScopedProviders.scoped(new WrappingFactory(client, 5));
    int setSize = SetProvider.defaultSize;
    // The two default query sources go in the first list and the second stays empty;
    // resourceProvider takes the resulting set together with schedulerProvider.
    List list = new ArrayList<>(2);
    List list1 = Collections.emptyList();
    list.add(QueryFactories.defaultQuery);
    list.add(ExtraFactories.defaultExtra);
    SetProvider queries = new SetProvider(list, list1);
    queryProvider = queries;
    resourceProvider = ScopedProviders.scoped(new ResourceFactory(schedulerProvider,
            queries,
            appComponent.appScope,
            1));
    sessionProvider = SingleArgFactories.create(resourceProvider, 5);
    timerProvider = ScopedProviders.scoped(new AdsSupplierFactory(appComponent.eventLog,
            appComponent.plugins,
            1));
    urlProvider = new InspectorFactory(timerProvider, 12);
    viewProvider = ScopedProviders.scoped(StaticFactories.stateFactory);
    // The locals form a chain: WindowFactory feeds CursorFactory, which feeds StreamFactory, which
    // feeds SourceProviderFactory together with viewProvider, ending in mainProvider. Each link is
    // also stored in its own field.
    WindowFactory window = new WindowFactory(appComponent.executor);
    windowProvider = window;
    CursorFactory cursor = new CursorFactory(window,
            appComponent.graphics);
    cursorProvider = cursor;
    StreamFactory stream = new StreamFactory(cursor,
            appComponent.dataStore);
    streamProvider = stream;
    SourceProviderFactory source = new SourceProviderFactory(viewProvider,
            stream);
    sourceProvider = source;
    mainProvider = ScopedProviders.scoped(new VerticalFactory(source, 8));
    // Adds alternate between the lists: list2 ends as sessionProvider, mainProvider and list3 as
    // contextProvider, urlProvider, and they become initialProvider's two parts.
    List list2 = new ArrayList<>(2);
    List list3 = new ArrayList<>(2);
    list3.add(contextProvider);
    list2.add(sessionProvider);
    list3.add(urlProvider);
    list2.add(mainProvider);
    initialProvider = new SetProvider(list2, list3);
  }

  /**
   * Assigns the last twenty-five non-final providers, built mostly from policyModule and
   * timerProvider. It also reads encoderSupplier, bridgeFactory, viewFactory, mediaSupplier and
   * batchFactory from the constructor body, so it must run after both initDependencies and those
   * assignments.
   */
  public final void appFactory2(ComponentModule componentModule, ConfigHolder configHolder, NetworkModule networkModule, ClientModule clientModule, BlurModule blurModule, ClientModule clientModule2, PolicyModule policyModule) {
    pageProvider = new TopicsHandlerFactory(timerProvider, 6);
    uiProvider = new UiFactory(policyModule, 1);
    bridgeProvider = new BridgeSupplierFactory(encoderSupplier, 2);
    ratingProvider = ScopedProviders.scoped(new RouterSupplierFactory(bridgeFactory, 11));
    eventProvider = new HookSupplierFactory(timerProvider, 8);
    pageHolder = new PageHolderFactory(policyModule, 1);
    secondaryProvider = new FlagFactory(policyModule, 12);
    bannerProvider = new BannerFactory(4);
    interstitialProvider = new InterstitialFactory(3);
    nativeProvider = new InspectorFactory(policyModule, 14);
    videoProvider = ScopedProviders.scoped(new ConsentFactory(encoderSupplier, 3));
    rewardProvider = ScopedProviders.scoped(new MeasurementFactory(mediaSupplier, 5));
    trackingProvider = WrappedFactories.create(bridgeFactory, 6);
    consentProvider = IndexedFactories.create(viewFactory, 9);
    gestureProvider = new TestModeFactory(timerProvider, 7);
    testModeProvider = new CookieFactory(policyModule, 9);
    pageChain = new BannerFactory(3);
    pageLoader = ScopedProviders.scoped(new CookieFactory(batchFactory, 7));
    measurementProvider = new FlagFactory(timerProvider, 9);
    loggingProvider = new LoggingFactory(policyModule, 1);
    int setSize = SetProvider.defaultSize;
    List list = Collections.emptyList();
    // measurementProvider and loggingProvider go in the second list. listSet is kept as
    // listProvider and wrapped again for cacheProvider.
    List list1 = new ArrayList<>(2);
    list1.add(measurementProvider);
    list1.add(loggingProvider);
    SetProvider listSet = new SetProvider(list, list1);
    listProvider = listSet;
    cacheProvider = ScopedProviders.scoped(new RouterSupplierFactory(listSet, 6));
    adapterProvider = new BridgeFactory(policyModule, 4);
    factoryProvider = new DefaultFactory();
    settingsProvider = new SettingsFactory(policyModule, 2);
  }

  /**
   * Returns whatever appGroup17 yields, cast to LoadOperation; an object of another type would
   * throw ClassCastException here.
   */
  @Override
  public final LoadOperation loadOperation() {
    return (LoadOperation) appGroup17.get();
  }

  /**
   * Returns whatever coordinatorSupplier yields, cast to EventHub; an object of another type would
   * throw ClassCastException here.
   */
  @Override
  public final EventHub eventHub() {
    return (EventHub) coordinatorSupplier.get();
  }

  /**
   * Each call builds a new PrimarySubComponent that shares appComponent and this component and
   * carries the request's context, callback and config; no sub-component is kept between calls.
   */
  @Override
  public final SubComponent createPrimary(RequestContext requestContext, DelegatingCallback delegatingCallback, PrimaryConfig primaryConfig) {
    return new PrimarySubComponent(appComponent, selfReference, requestContext, delegatingCallback, primaryConfig);
  }

  /**
   * Mirrors createPrimary, but builds a SecondarySubComponent from a SecondaryConfig, again
   * creating a new one on each call.
   */
  @Override
  public final SubComponent createSecondary(RequestContext requestContext, DelegatingCallback delegatingCallback, SecondaryConfig secondaryConfig) {
    return new SecondarySubComponent(appComponent, selfReference, requestContext, delegatingCallback, secondaryConfig);
  }
}
