/*
 * Builds and wires the object graph for one ad context. Every field is a Provider, and each
 * factory receives the providers it depends on when it is constructed, so the constructor assigns
 * them in dependency order. initCoreServices runs first and fills the base providers: ad context,
 * request, ad unit, request context, timers, listener dispatcher, view holder and the
 * consent-signal chain. The constructor body then adds listener sets, named setting actions, forty
 * signal providers, a request builder, an ad loader, a response parser, named renderers, cache,
 * preload, fetch and retry pieces, and last the request handler. The overridden accessors resolve
 * the loader, request handler and session providers on demand, and createRequestComponent hands
 * the shared component and this container to a per-request component.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Overrides six AdComponent methods: getConfig, getLoader, getRequestHandler,
 * createRequestComponent, getContextDescriptor and getSessionInfo. Every Provider field is
 * assigned during construction, either directly in the constructor body or through
 * initCoreServices. The class is final, so no subclass can add to or override this wiring.
 */
public final class ServiceContainer extends AdComponent {
    /**
     * These non-final fields are filled by initCoreServices, not by the constructor body. The
     * constructor reads several of them right after that call, among them consentSignals,
     * sourceTimingListener, viewListener, dispatcherListener, adUnit, requestTimer and viewHolder.
     * Java copies a field's current value into each argument, so a factory built before
     * initCoreServices would receive null for any of them.
     */
    public Provider signalsSource;
    public Provider contentSignals;
    public Provider consentSignals;

    public Provider adContextProvider;
    public Provider adRequestProvider;
    public Provider sessionInfo;
    public Provider adUnit;
    public Provider requestContext;
    public Provider adapterResolver;
    public Provider mediationConfig;
    public Provider timeout;
    public Provider clockProvider;
    public Provider requestTimer;
    public Provider signalsSourceDefault;
    public Provider rendererSourceDefault;
    public Provider sourceMap;
    public Provider sourceTimer;
    public Provider sourceTimingListener;
    public Provider defaultListeners;
    public Provider listenerDispatcher;
    public Provider dispatcherListener;
    public Provider viewHolder;
    public Provider viewListener;
    public Provider consentState;
    public Provider networkMonitor;


    /**
     * Holds the same reference as this. createRequestComponent passes it, together with component,
     * to every RequestComponentImpl it creates.
     */
    public final ServiceContainer self = this;
    /**
     * These are the shared inputs. component supplies the app-wide providers (executors, clock,
     * context, flags and the many getters on AppComponent). appContext seeds the ad-context
     * factories, and bundle seeds the bundle-based factories and getConfig.
     */
    public final AppComponent component;
    public final AdContext appContext;
    public final AdBundle bundle;

    /**
     * Reads bundle.config on each call, so it returns whatever that field holds at call time. A
     * null bundle passed to the constructor would make this throw NullPointerException.
     */
    @Override
    public final AdConfiguration getConfig() {
        return bundle.config;
    }
    /**
     * Final providers, each assigned exactly once in the constructor body after initCoreServices.
     * Java's definite-assignment rule forces every one of them to be set before the constructor
     * returns, so deleting an assignment stops compilation.
     */
    public final Provider consentSignalsListener;
    public final Provider requestListenerSet;
    public final Provider requestListeners;
    public final Provider listenerNotifier;
    public final Provider npaAction;
    public final Provider inspectorServerDataAction;
    public final Provider consentActionMap;
    public final Provider cookieManager;
    public final Provider setCookieAction;
    public final Provider renderInBrowserAction;
    public final Provider contentUrlOptOutAction;
    public final Provider contentVerticalOptOutAction;
    public final Provider consentConfigAction;
    public final Provider inspectorGestureAction;
    public final Provider testModeAction;
    public final Provider privacyConsentAction;
    public final Provider topicsClient;
    public final Provider topicsAction;
    public final Provider settingActionMap;
    public final Provider actionRegistry;
    public final Provider adLoaderSource;
    public final Provider adUnitConfig;
    public final Provider eventGraph;
    public final Provider preferenceStore;
    public final Provider preferenceListener;
    public final Provider placementInstance;
    public final Provider placementTimer;
    public final Provider placementTimerListener;
    public final Provider uiRequestContext;
    public final Provider uiContextListener;
    public final Provider viewHolderListeners;
    public final Provider bundleListeners;
    public final Provider impressionTracker;
    public final Provider impressionListener;
    public final Provider cookieSignal;
    public final Provider cookieSignalCache;
    public final Provider notifierCookieBridge;
    public final Provider locationSignalSource;
    public final Provider locationSignal;
    public final Provider adRequestSet;
    public final Provider requestSignalSource;
    public final Provider requestSignal;
    public final Provider deviceStateSource;
    public final Provider deviceStateSignal;
    public final Provider webViewCookieSource;
    public final Provider webViewCookieSignal;
    public final Provider screenSource;
    public final Provider screenSignal;
    public final Provider audioSource;
    public final Provider audioSignal;
    public final Provider telephonySource;
    public final Provider telephonySignal;
    public final Provider locationInfoSignal;
    public final Provider networkSource;
    public final Provider networkSignal;
    public final Provider appSetIdSignal;
    public final Provider staticSignal;
    public final Provider executorSignal;
    public final Provider audioDeviceSource;
    public final Provider audioDeviceSignal;
    public final Provider constantSignal;
    public final Provider gestureSignal;
    public final Provider browserSource;
    public final Provider browserSignal;
    public final Provider storageSource;
    public final Provider storageSignal;
    public final Provider batterySource;
    public final Provider batterySignal;
    public final Provider extraSignalsInstance;
    public final Provider extraSignalsSource;
    public final Provider extraSignal;
    public final Provider displaySource;
    public final Provider displaySignal;
    public final Provider placeholderSignal;
    public final Provider executorSignalSet;
    public final Provider flagsSource;
    public final Provider flagsSignal;
    public final Provider contextSource;
    public final Provider contextSignal;
    public final Provider batteryStateSource;
    public final Provider batteryStateSignal;
    public final Provider memorySource;
    public final Provider memorySignal;
    public final Provider clockSource;
    public final Provider clockSignal;
    public final Provider packageSource;
    public final Provider packageSignals;
    public final Provider idSource;
    public final Provider idSignal;
    public final Provider localeSource;
    public final Provider localeSignal;
    public final Provider consentStore;
    public final Provider consentReader;
    public final Provider consentSignalSource;
    public final Provider userAgentSignal;
    public final Provider appSignal;
    public final Provider requestSetSignal;
    public final Provider contextBundleSource;
    public final Provider contextBundleSignal;
    public final Provider cookieRequestSignal;
    public final Provider placementSignal;
    public final Provider preferencesSignal;
    public final Provider configStoreSource;
    public final Provider configStoreSignal;
    public final Provider packageManager;
    public final Provider adapterSignal;
    public final Provider clockAdUnitSignal;
    public final Provider adapterVersionSignal;
    public final Provider storageStateSignal;
    public final Provider contextSignalSet;
    public final Provider topicsSignal;
    public final Provider signalSet;
    public final Provider signalCollector;
    public final Provider scheduledTask;
    public final Provider scheduledTaskListeners;
    public final Provider scheduledListenerSet;
    public final Provider scheduledListener;
    public final Provider requestBuilder;
    public final Provider consentRequestBuilder;
    public final Provider contentRequestBuilder;
    public final Provider contentRequestListener;
    public final Provider loaderListenerSet;
    public final Provider adLoader;
    public final Provider contextOptions;
    public final Provider sharedState;
    public final Provider responseParser;
    public final Provider componentInstance;
    public final Provider thirdPartyAdapter;
    public final Provider thirdPartyLoader;
    public final Provider rtbAdapter;
    public final Provider rtbLoader;
    public final Provider thirdPartyRenderer;
    public final Provider rewardedAdapter;
    public final Provider rewardedConfig;
    public final Provider rtbRendererRewarded;
    public final Provider firstPartyTask;
    public final Provider prefsListener;
    public final Provider firstPartyLoader;
    public final Provider firstPartyRenderer;
    public final Provider recursiveContext;
    public final Provider recursiveBundle;
    public final Provider recursiveRenderer;
    public final Provider rendererMap;
    public final Provider rendererRegistry;
    public final Provider rendererResolver;
    public final Provider responseHandler;
    public final Provider consentListener;
    public final Provider timerListener;
    public final Provider responseListenerSet;
    public final Provider responseListeners;
    public final Provider emptyInstance;
    public final Provider cacheLookup;
    public final Provider loaderSource;
    public final Provider cacheWriter;
    public final Provider cacheManager;
    public final Provider cacheKey;
    public final Provider cacheKeyWriter;
    public final Provider preloadTask;
    public final Provider preloadTasks;
    public final Provider consentRequestListener;
    public final Provider timerConfigListener;
    public final Provider recursiveTask;
    public final Provider recursiveTaskListener;
    public final Provider encoderListener;
    public final Provider uiContextBrowserListener;
    public final Provider viewGestureListeners;
    public final Provider bundleAdUnitListeners;
    public final Provider impressionCookieListener;
    public final Provider configRefresh;
    public final Provider configRefreshListener;
    public final Provider loadListenerSet;
    public final Provider loadListeners;
    public final Provider preloadCoordinator;
    public final Provider retryPolicy;
    public final Provider retryScheduler;
    public final Provider retryNotifier;
    public final Provider fetchPolicy;
    public final Provider fetchTask;
    public final Provider fetchCoordinator;
    public final Provider preloadManager;
    public final Provider requestHandler;
    public final Provider viewContentSetting;
    public final Provider emptyListener;
    public final Provider consentTimerListener;
    public final Provider viewActionListener;
    public final Provider bundleOptions;
    public final Provider sharedTimer;
    public final Provider timerConsentConfig;
    public final Provider contextVersion;
    public final Provider consentStateReader;
    public final Provider timerExecutorSignal;
    public final Provider viewTaskListener;
    public final Provider bundleRequestOptions;
    public final Provider bundleEncoder;
    public final Provider consentExecutorSignal;
    public final Provider timerTaskListener;
    public final Provider viewAdUnit;
    public final Provider bundleUiOptions;
    public final Provider defaultVideoOptions;
    public final Provider defaultFormat;
    /**
     * These last providers are public and non-final, so other code may replace them after
     * construction. Replacing one does not change what earlier factories captured. For example,
     * gestureListenerSignal keeps the set built in the constructor even if gestureListenerSet is
     * reassigned.
     */
    public Provider bundleInspectorData;
    public Provider consentConfigCache;
    public Provider scheduledTaskAction;
    public Provider timerLayout;
    public Provider uiContextAction;
    public Provider viewTestMode;
    public Provider bundleCookies;
    public Provider defaultAudioOptions;
    public Provider contentRequestCookies;
    public Provider viewEncoderListeners;
    public Provider bundleGestureListeners;
    public Provider gestureListenerSet;
    public Provider gestureListenerSignal;
    public Provider bundleTimerListener;
    public Provider emptyRequestOptions;
    public Provider bundleLoaderOptions;
    public Provider bundleTestMode;
    public Provider testModeListenerSet;
    public Provider testModeSignal;
    public Provider defaultConstant;
    public Provider fallbackFormat;

    /**
     * Takes the app-wide and per-ad inputs. The LoadOptions and the config objects go on to
     * initCoreServices. The event-handler graph feeds eventGraph, placement is wrapped as
     * placementInstance, and extraSignals is wrapped as extraSignalsInstance.
     */
    public ServiceContainer(
            final AppComponent component,
            LoadOptions options,
            app.core.CoreConfig coreConfig,
            app.blur.BlurConfig blurConfig,
            app.core.CoreConfig secondaryConfig,
            AdBundle bundle,
            AdContext appContext,
            EventHandlerGraph eventHandlerGraph,
            ConfigSupplier configSupplier,
            Placement placement,
            ExtraSignals extraSignals
    ) {
        // component must be assigned before initCoreServices, because that method reads
        // this.component's providers throughout. appContext and bundle are stored here so
        // getContextDescriptor and getConfig can use them later.
        this.component = component;
        this.appContext = appContext;
        this.bundle = bundle;
        // Fills the base providers that the rest of the constructor reads. Moving any factory that
        // uses consentSignals, sourceTimingListener, viewListener, dispatcherListener, adUnit,
        // requestTimer or viewHolder above this call would pass null into it.
        initCoreServices(options, coreConfig, blurConfig, secondaryConfig, bundle, appContext, eventHandlerGraph, null, placement);

        // A listener derived from the consent-signal chain built at the end of initCoreServices.
        // It becomes the second individual entry of requestListenerSet.
        consentSignalsListener = androidx.activity.i_2.a(consentSignals, 8);

        // ProviderSet takes two lists: individual providers and collection providers. The
        // individual list ends as dispatcherListener then consentSignalsListener, and the
        // collection list as sourceTimingListener then viewListener. The adds are interleaved, but
        // each list keeps its own insertion order, and both sizes match the capacity of 2.
        ArrayList listeners = new ArrayList<>(2);
        ArrayList listenerCollections = new ArrayList<>(2);
        listenerCollections.add(sourceTimingListener);
        listeners.add(dispatcherListener);
        listenerCollections.add(viewListener);
        listeners.add(consentSignalsListener);
        requestListenerSet = new ProviderSet(listeners, listenerCollections);
        requestListeners = new ListenerAggregatorFactory(requestListenerSet);
        Provider executor = component.backgroundExecutor;
        // listenerNotifier pairs requestListeners with component.backgroundExecutor inside a
        // CachingProvider. The same reference later travels as notifier, then requestNotifier,
        // then loaderNotifier, then preloadNotifier. Through those names it reaches
        // notifierCookieBridge, requestBuilder, both adapter loaders, the rewarded renderer,
        // responseHandler, retryNotifier, preloadManager and requestHandler.
        listenerNotifier = CachingProvider.wrap(new NotifierFactory(executor, requestListeners, 4));
        Provider measurement = component.measurementProvider;
        npaAction = new MeasurementActionFactory(measurement, 2);
        Provider flags = component.flagsProvider;
        inspectorServerDataAction = new InspectorDataFactory(flags, 1);
        // Two consent actions, keyed by the method names they are registered under. LinkedHashMap
        // keeps insertion order, so iteration yields setAppMeasurementNPA before
        // setInspectorServerData. The int passed in, 2, equals the number of put calls that
        // follow.
        LinkedHashMap consentActions = new LinkedHashMap<>(androidx.activity.w_2.j(2));
        consentActions.put("setAppMeasurementNPA", npaAction);
        consentActions.put("setInspectorServerData", inspectorServerDataAction);
        // Both action maps are merged by ActionRegistryFactory into actionRegistry. actionRegistry
        // reaches requestHandler through the local named registry.
        consentActionMap = new ProviderMap(consentActions);
        Provider context = component.contextProvider;
        // cookieManager pairs appContext with component.contextProvider and is wrapped once here.
        // The same provider is passed on as cookies, cookieSource, adapterCookies and
        // loaderCookies. It feeds setCookieAction, the cookie and web-view cookie signals,
        // notifierCookieBridge, adapterSignal, adapterVersionSignal, responseParser, the
        // third-party, RTB and rewarded adapters, the first-party loader and renderer, and
        // cacheKey.
        cookieManager = CachingProvider.wrap(new CookieManagerFactory(appContext, context));
        setCookieAction = new CookieActionFactory(cookieManager, 0);
        Provider browser = component.browserProvider;
        renderInBrowserAction = new BrowserActionFactory(browser, 0);
        // contentUrlOptOutAction and contentVerticalOptOutAction are both built from
        // component.contentSettingsProvider, but through different factories.
        contentUrlOptOutAction = androidx.appcompat.widget.c0_2.b(component.contentSettingsProvider, 1);
        Provider contentSettings = component.contentSettingsProvider;
        contentVerticalOptOutAction = new ContentSettingFactory(contentSettings, 0);
        Provider consentContext = component.contextProvider;
        consentConfigAction = new ConsentConfigFactory(consentContext, 1);
        // inspectorGestureAction and testModeAction share the same flags provider and the same
        // trailing 1, but use different factory classes.
        Provider gestureFlags = component.flagsProvider;
        inspectorGestureAction = new GestureActionFactory(gestureFlags, 1);
        testModeAction = new TestModeFactory(gestureFlags, 1);
        // Wraps the shared ConsentDefaults.PRIVACY_CONSENT value. It is the only entry of
        // settingActions that takes no provider from component.
        privacyConsentAction = LazyProvider.wrap(app.consent.ConsentDefaults.PRIVACY_CONSENT);
        Provider topicsContext = component.contextProvider;
        Provider notifier = listenerNotifier;
        // topicsClient is built from the context provider. It feeds topicsAction here and, under
        // the name topics, topicsSignal later.
        topicsClient = new TopicsClientFactory(topicsContext);
        Provider cookies = cookieManager;
        topicsAction = new AdUnitFactory(topicsClient, 0);
        Provider topics = topicsClient;
        // Nine setting actions under string keys. Each key is distinct, so no put overwrites
        // another, and LinkedHashMap keeps them in the order added, from setCookie to
        // invokeGetTopicsApiWithRecordObservation. A repeated key would replace the earlier
        // provider but keep the first key's position.
        LinkedHashMap settingActions = new LinkedHashMap<>(androidx.activity.w_2.j(9));
        settingActions.put("setCookie", setCookieAction);
        settingActions.put("setRenderInBrowser", renderInBrowserAction);
        settingActions.put("contentUrlOptedOutSetting", contentUrlOptOutAction);
        settingActions.put("contentVerticalOptedOutSetting", contentVerticalOptOutAction);
        settingActions.put("setAppMeasurementConsentConfig", consentConfigAction);
        settingActions.put("setInspectorGesture", inspectorGestureAction);
        settingActions.put("setTestMode", testModeAction);
        settingActions.put("setPrivacyPreservingApiConsent", privacyConsentAction);
        settingActions.put("invokeGetTopicsApiWithRecordObservation", topicsAction);
        settingActionMap = new ProviderMap(settingActions);
        actionRegistry = new ActionRegistryFactory(consentActionMap, settingActionMap);
        Provider loaderRegistry = component.adLoaderRegistry;
        Provider versionInfo = component.versionInfoProvider;
        Provider requestQueue = component.requestQueueProvider;
        // adLoaderSource combines the loader registry, version info and request queue. In this
        // constructor its only consumer is eventGraph.
        adLoaderSource = new AdLoaderFactory(loaderRegistry, versionInfo, requestQueue);
        // Reads the adUnit field assigned by initCoreServices. adUnitConfig pairs it with
        // appContext and, under the name unitConfig, is shared by eventGraph, recursiveRenderer,
        // responseHandler and requestHandler.
        Provider adUnit = this.adUnit;
        adUnitConfig = CachingProvider.wrap(new AdUnitConfigFactory(appContext, adUnit, 0));
        Provider application = component.applicationProvider;
        Provider eventReporter = component.eventReporter;
        // eventGraph ties the constructor's EventHandlerGraph to the application, adLoaderSource,
        // adUnitConfig and the event reporter. Under the locals graph and resolverGraph it reaches
        // responseParser, recursiveRenderer, rendererResolver and responseHandler.
        eventGraph = CachingProvider.wrap(new EventGraphFactory(eventHandlerGraph, application, adLoaderSource, adUnitConfig, eventReporter));
        Provider preferenceContext = component.contextProvider;
        Provider sharedPrefs = component.sharedPrefsProvider;
        // preferenceStore is wrapped once. It is read by preferenceListener, one of the five
        // individual loader listeners, and by userAgentSignal.
        preferenceStore = CachingProvider.wrap(new PreferenceStoreFactory(preferenceContext, sharedPrefs, 5));
        preferenceListener = new MeasurementActionFactory(preferenceStore, 17);
        // Wraps the constructor's placement as a provider, so it can feed placementTimer and
        // placementSignal like any other input.
        placementInstance = InstanceProvider.of(placement);
        // placementTimer pairs the requestTimer from initCoreServices with the placement. Under
        // the locals timer and timerSource it feeds placementTimerListener, timerListener,
        // timerConfigListener, timerExecutorSignal, timerTaskListener and timerLayout.
        placementTimer = CachingProvider.wrap(new NotifierFactory(requestTimer, placementInstance, 2));
        placementTimerListener = CachingProvider.wrap(new InspectorDataFactory(placementTimer, 10));
        Provider uiContext = this.requestContext;
        Provider uiExecutor = component.uiExecutor;
        Provider registry = actionRegistry;
        // uiRequestContext binds the request context to component.uiExecutor. It feeds
        // uiContextListener, uiContextBrowserListener and uiContextAction.
        uiRequestContext = CachingProvider.wrap(new app.loading.LoaderTaskFactory(uiContext, uiExecutor, 3));
        uiContextListener = CachingProvider.wrap(new app.signals.TimingListenerFactory(uiRequestContext, 6));
        // Local copies like this one hold the same references as the fields they read, so the
        // local and the field can be used interchangeably. Each such copy is taken after the field
        // it reads has been assigned.
        Provider viewHolder = this.viewHolder;
        Provider uiRequestContext = this.uiRequestContext;
        viewHolderListeners = new CookieActionFactory(viewHolder, 5);
        bundleListeners = new AdRequestFactory(bundle, 8);
        Provider trackerFlags = component.flagsProvider;
        Provider viewHolderListeners = this.viewHolderListeners;
        Provider adContextProvider = this.adContextProvider;
        Provider placementTimer = this.placementTimer;
        Provider unitConfig = adUnitConfig;
        // impressionTracker combines flags, the ad context and the ad unit. From this one cached
        // tracker, impressionListener joins the loader listener set and impressionCookieListener
        // joins the load listener set.
        impressionTracker = CachingProvider.wrap(new ImpressionTrackerFactory(trackerFlags, adContextProvider, adUnit, 0));
        impressionListener = new ContentSettingFactory(impressionTracker, 7);
        Provider cookieSource;
        // The assignment inside the call makes cookieSource the same provider as cookies, that is
        // cookieManager. cookieSignal is then combined with cookieSource again in
        // cookieSignalCache, and both feed cookieRequestSignal and requestBuilder.
        cookieSignal = new CookieSignalFactory(cookieSource = cookies);
        Provider impressionTracker = this.impressionTracker;
        Provider graph = eventGraph;
        cookieSignalCache = CachingProvider.wrap(new SignalCacheFactory(cookieSource, cookieSignal, 2));
        Provider impressionListener = this.impressionListener;
        Provider requestNotifier;
        // Inside the argument list, requestNotifier is set to the same provider as notifier
        // (listenerNotifier). It is then bridged with the cookie manager.
        notifierCookieBridge = CachingProvider.wrap(new BridgeFactory(requestNotifier = notifier, cookieSource, 2));
        Provider location = component.locationProvider;
        Provider bundleListeners = this.bundleListeners;
        Provider locationContext = component.contextProvider;
        Provider uiContextListener = this.uiContextListener;
        Provider storage = component.storageProvider;
        Provider placementTimerListener = this.placementTimerListener;
        // From here most signals are built in two steps. A source factory reads one or more
        // component providers, then a second factory combines that source with
        // component.backgroundExecutor, and the second object is the one placed in
        // signalProviders. appSetIdSignal, executorSignal, gestureSignal and contextSignalSet are
        // built without a separate source step.
        locationSignalSource = new LocationSignalFactory(location, adContextProvider, locationContext, storage);
        Provider locationExecutor = component.backgroundExecutor;
        locationSignal = new CookieManagerFactory(locationSignalSource, locationExecutor, 1);
        // adRequestSet has one individual provider and an immutable empty collection list. It
        // feeds both requestSignalSource and requestSetSignal.
        List requestProviders = new ArrayList<>(1);
        List requestCollections = Collections.emptyList();
        requestProviders.add(adRequestProvider);
        adRequestSet = new ProviderSet(requestProviders, requestCollections);
        Provider signalContext = component.contextProvider;
        requestSignalSource = new RequestSignalFactory(signalContext, adRequestSet);
        Provider requestExecutor = component.backgroundExecutor;
        Provider preferenceListener = this.preferenceListener;
        requestSignal = new AsyncSignalFactory(requestSignalSource, requestExecutor, 4);
        Provider packageInfo = component.packageInfoProvider;
        Provider networkState = component.networkStateProvider;
        Provider memoryInfo = component.memoryInfoProvider;
        Provider requestSignal = this.requestSignal;
        // deviceStateSource reads the package, network-state and memory providers from component.
        deviceStateSource = new DeviceStateFactory(packageInfo, networkState, memoryInfo);
        Provider deviceExecutor = component.backgroundExecutor;
        deviceStateSignal = new ViewHolderFactory(deviceStateSource, deviceExecutor, 3);
        // The web-view cookie source is built on cookieSource, so it shares the cookieManager
        // provider with the request builder.
        webViewCookieSource = new WebViewCookieFactory(cookieSource);
        Provider webViewExecutor = component.backgroundExecutor;
        webViewCookieSignal = new BridgeFactory(webViewCookieSource, webViewExecutor, 4);
        Provider screenContext = component.contextProvider;
        screenSource = new ScreenInfoFactory(screenContext);
        Provider screenExecutor = component.backgroundExecutor;
        Provider webViewCookieSignal = this.webViewCookieSignal;
        screenSignal = new ScreenSignalFactory(screenSource, screenExecutor, 4);
        Provider audioContext = component.contextProvider;
        audioSource = new AudioInfoFactory(audioContext);
        Provider audioExecutor = component.backgroundExecutor;
        Provider screenSignal = this.screenSignal;
        audioSignal = new AudioSignalFactory(audioSource, audioExecutor, 4);
        Provider telephonyContext = component.contextProvider;
        Provider clock = component.clock;
        Provider telephony = component.telephonyProvider;
        Provider audioSignal = this.audioSignal;
        telephonySource = new TelephonyInfoFactory(telephonyContext, clock, telephony);
        Provider telephonyExecutor = component.backgroundExecutor;
        telephonySignal = new TelephonySignalFactory(telephonySource, telephonyExecutor, 5);
        Provider locationInfo = component.locationProvider;
        Provider locationInfoExecutor = component.backgroundExecutor;
        Provider notifierCookieBridge = this.notifierCookieBridge;
        locationInfoSignal = new LocationInfoFactory(locationInfo, locationInfoExecutor, 3);
        Provider networkContext = component.contextProvider;
        networkSource = new NetworkInfoFactory(networkContext);
        Provider networkExecutor = component.backgroundExecutor;
        Provider locationInfoSignal = this.locationInfoSignal;
        networkSignal = new PreferenceStoreFactory(networkSource, networkExecutor, 4);
        Provider appSetId = component.appSetIdProvider;
        Provider appSetIdExecutor = component.backgroundExecutor;
        appSetIdSignal = new TelephonySignalFactory(appSetId, appSetIdExecutor, 4);
        staticSignal = new StaticSignalFactory(2);
        Provider signalExecutor = component.backgroundExecutor;
        executorSignal = new ExecutorSignalFactory(signalExecutor, 12);
        Provider audioDevices = component.audioProvider;
        Provider audioDeviceContext = component.contextProvider;
        Provider networkSignal = this.networkSignal;
        audioDeviceSource = new AudioDeviceFactory(audioDevices, audioDeviceContext);
        Provider audioDeviceExecutor = component.backgroundExecutor;
        Provider executorSignal = this.executorSignal;
        audioDeviceSignal = new AudioSignalFactory(audioDeviceSource, audioDeviceExecutor, 5);
        constantSignal = new ConstantSignalFactory(9);
        Provider gestureExecutor = component.backgroundExecutor;
        gestureSignal = new GestureActionFactory(gestureExecutor, 7);
        Provider browserInfo = component.browserProvider;
        browserSource = new BrowserInfoFactory(browserInfo);
        Provider browserExecutor = component.backgroundExecutor;
        Provider gestureSignal = this.gestureSignal;
        Provider audioDeviceSignal = this.audioDeviceSignal;
        browserSignal = new BrowserSignalFactory(browserSource, browserExecutor, 4);
        Provider storageInfo = component.storageProvider;
        storageSource = new StorageInfoFactory(storageInfo);
        Provider storageExecutor = component.backgroundExecutor;
        Provider browserSignal = this.browserSignal;
        storageSignal = new AsyncSignalFactory(storageSource, storageExecutor, 3);
        Provider batteryContext = component.contextProvider;
        batterySource = new BatteryInfoFactory(batteryContext);
        Provider batteryExecutor = component.backgroundExecutor;
        Provider storageSignal = this.storageSignal;
        batterySignal = new BatterySignalFactory(batterySource, batteryExecutor, 2);
        // Wraps the constructor's extraSignals as a provider. The extraSignal built from it
        // becomes the seventeenth entry of signalProviders.
        extraSignalsInstance = InstanceProvider.of(extraSignals);
        extraSignalsSource = new ExtraSignalsFactory(extraSignalsInstance);
        Provider extraExecutor = component.backgroundExecutor;
        Provider batterySignal = this.batterySignal;
        extraSignal = new BatterySignalFactory(extraSignalsSource, extraExecutor, 1);
        Provider display = component.displayProvider;
        // adContext and adRequest are copies of providers from initCoreServices. Besides
        // displaySource, adContext also feeds contextSource, batteryStateSource, memorySource,
        // consentStore, userAgentSignal, appSignal, preferencesSignal, adapterSignal,
        // adapterVersionSignal and topicsSignal.
        Provider adContext = this.adContextProvider;
        Provider adRequest = this.adRequestProvider;
        Provider extraSignal = this.extraSignal;
        displaySource = new DisplayInfoFactory(display, adContext, adRequest);
        Provider displayExecutor = component.backgroundExecutor;
        Provider appSetIdSignal = this.appSetIdSignal;
        displaySignal = new PreferenceStoreFactory(displaySource, displayExecutor, 3);
        placeholderSignal = new PlaceholderFactory(4);
        Provider setExecutor = component.backgroundExecutor;
        // executorSignalSet goes into signalCollections, not signalProviders, as packageSignals
        // does. These two are the only collection entries of signalSet.
        executorSignalSet = new MeasurementActionFactory(setExecutor, 15);
        Provider flagsInfo = component.flagsProvider;
        flagsSource = new FlagsInfoFactory(flagsInfo);
        Provider flagsExecutor = component.backgroundExecutor;
        Provider displaySignal = this.displaySignal;
        Provider executorSignalSet = this.executorSignalSet;
        flagsSignal = new CookieManagerFactory(flagsSource, flagsExecutor, 2);
        contextSource = new ContextInfoFactory(adContext);
        Provider contextExecutor = component.backgroundExecutor;
        Provider flagsSignal = this.flagsSignal;
        contextSignal = new ContextSignalFactory(contextSource, contextExecutor, 6);
        Provider battery = component.batteryProvider;
        batteryStateSource = new BatteryStateFactory(adContext, battery);
        Provider batteryStateExecutor = component.backgroundExecutor;
        Provider contextSignal = this.contextSignal;
        batteryStateSignal = new SignalCacheFactory(batteryStateSource, batteryStateExecutor, 3);
        Provider memoryContext = component.contextProvider;
        Provider memoryClock = component.clock;
        memorySource = new MemoryInfoFactory(memoryContext, adContext, memoryClock);
        Provider memoryExecutor = component.backgroundExecutor;
        Provider batteryStateSignal = this.batteryStateSignal;
        memorySignal = new app.loading.LoaderTaskFactory(memorySource, memoryExecutor, 5);
        Provider clockInfo = component.clock;
        clockSource = new ClockInfoFactory(clockInfo);
        Provider clockExecutor = component.backgroundExecutor;
        Provider memorySignal = this.memorySignal;
        clockSignal = new app.loading.LoaderTaskFactory(clockSource, clockExecutor, 4);
        Provider packageContext = component.contextProvider;
        packageSource = new PackageInfoFactory(packageContext);
        Provider packageSignalContext = component.contextProvider;
        Provider clockSignal = this.clockSignal;
        packageSignals = new PackageSignalFactory(packageSource, packageSignalContext, 3);
        Provider idContext = component.contextProvider;
        Provider ids = component.idProvider;
        idSource = new IdInfoFactory(idContext, ids);
        Provider idExecutor = component.backgroundExecutor;
        Provider packageSignals = this.packageSignals;
        idSignal = new SignalCacheFactory(idSource, idExecutor, 4);
        Provider localeContext = component.contextProvider;
        localeSource = new LocaleInfoFactory(localeContext);
        Provider localeExecutor = component.backgroundExecutor;
        Provider idSignal = this.idSignal;
        localeSignal = new BrowserSignalFactory(localeSource, localeExecutor, 3);
        Provider consentApplication = component.applicationProvider;
        Provider consentPrefs = component.sharedPrefsProvider;
        Provider localeSignal = this.localeSignal;
        // consentStore is cached and combined with the application provider into consentReader.
        // Under the names consentReaderRef and consentSource, that reader feeds
        // consentSignalSource, userAgentSignal, consentListener, consentRequestListener,
        // consentTimerListener, consentStateReader, consentExecutorSignal and consentConfigCache.
        consentStore = CachingProvider.wrap(new ConsentStoreFactory(consentApplication, consentPrefs, adContext, 2));
        consentReader = androidx.activity.result.d_2.d(component.applicationProvider, consentStore, 1);
        consentSignalSource = new ConsentReaderSignalFactory(consentReader);
        Provider userAgentContext = component.contextProvider;
        Provider userAgent = component.userAgentProvider;
        Provider telephonySignal = this.telephonySignal;
        Provider requestContext = this.requestContext;
        Provider deviceStateSignal = this.deviceStateSignal;
        Provider scheduledExecutor = component.scheduledExecutor;
        Provider locationSignal = this.locationSignal;
        Provider signalCache = component.signalCacheProvider;
        // userAgentSignal takes nine inputs, among them the consent reader, its derived
        // consentSignalSource, preferenceStore, the request context, component.scheduledExecutor
        // and component.signalCacheProvider. It is the twenty-sixth entry of signalProviders.
        userAgentSignal = new UserAgentSignalFactory(userAgentContext, consentSignalSource, userAgent, consentReader, preferenceStore, adContext, requestContext, scheduledExecutor, signalCache);
        Provider appApplication = component.applicationProvider;
        appSignal = new ContextSignalFactory(appApplication, adContext, 5);
        requestSetSignal = new ContentSettingFactory(adRequestSet, 9);
        // contextBundleSource is built from appContext itself, not from the adContextProvider
        // factory. contextBundleSignal wraps it without an executor.
        this.contextBundleSource = new ContextBundleFactory(appContext);
        contextBundleSignal = new ExecutorSignalFactory(this.contextBundleSource, 13);
        Provider cookieRequestContext = component.contextProvider;
        // cookieRequestSignal combines cookieSignal, cookieSignalCache, the context provider and
        // requestContext.
        cookieRequestSignal = new CookieRequestFactory(cookieSignal, cookieSignalCache, cookieRequestContext, requestContext, 1);
        placementSignal = new CookieActionFactory(placementInstance, 8);
        Provider preferenceClock = component.clock;
        Provider preferencePrefs = component.sharedPrefsProvider;
        Provider consentReader = this.consentReader;
        Provider cookieRequestSignal = this.cookieRequestSignal;
        preferencesSignal = new PreferencesSignalFactory(adContext, preferenceClock, preferencePrefs, 1);
        configStoreSource = androidx.activity.result.d_2.d(component.configStoreProvider, component.contextProvider, 3);
        Provider configExecutor = component.backgroundExecutor;
        Provider consentSignalSource = this.consentSignalSource;
        configStoreSignal = new TelephonySignalFactory(configStoreSource, configExecutor, 3);
        Provider packageInfoSource = component.packageInfoProvider;
        // packageManager wraps the package-info provider once. adapterSignal and rewardedConfig
        // share that cached instance.
        packageManager = CachingProvider.wrap(new TestModeFactory(packageInfoSource, 8));
        Provider adapterExecutor = component.backgroundExecutor;
        Provider orientation = component.orientationProvider;
        Provider adapterPackages = component.packageInfoProvider;
        Provider cookieSignalCache = this.cookieSignalCache;
        Provider webView = component.webViewProvider;
        Provider cookieSignal = this.cookieSignal;
        // Returns the field assigned a few statements above, so this local equals that field.
        Provider configStoreSignal = configStoreSignal();
        Provider adapterRequest;
        // Inside the argument list, adapterRequest is set to the adRequest provider;
        // adapterVersionSignal reuses it. adapterSignal gathers eight inputs: executor, ad
        // request, orientation, cookie manager, ad context, packageManager, package info and web
        // view.
        adapterSignal = new AdapterSignalFactory(adapterExecutor, adapterRequest = adRequest, orientation, cookieSource, adContext, packageManager, adapterPackages, webView);
        Provider clockProvider = this.clockProvider;
        Provider clockUnit = this.adUnit;
        clockAdUnitSignal = new TelephonySignalFactory(clockProvider, clockUnit, 6);
        Provider versionExecutor = component.backgroundExecutor;
        Provider adapters = component.adapterRegistry;
        Provider packageManager = this.packageManager;
        Provider clockAdUnitSignal = this.clockAdUnitSignal;
        adapterVersionSignal = new AdapterVersionFactory(versionExecutor, adapterRequest, cookieSource, adContext, adapters, 0);
        Provider storageContext = component.contextProvider;
        Provider storageState = component.storageProvider;
        Provider storageStateExecutor = component.backgroundExecutor;
        storageStateSignal = new StorageStateFactory(storageContext, storageState, storageStateExecutor);
        Provider setContext = component.contextProvider;
        contextSignalSet = new MeasurementActionFactory(setContext, 14);
        Provider topicsSettings = component.contentSettingsProvider;
        Provider topicsSignalContext = component.contextProvider;
        Provider contextSignalSet = this.contextSignalSet;
        Provider topicsExecutor = component.backgroundExecutor;
        Provider storageStateSignal = this.storageStateSignal;
        Provider topicsClock = component.clock;
        Provider adapterVersionSignal = this.adapterVersionSignal;
        // topicsSignal reuses topicsClient, under the name topics. So the topics setting action
        // and this signal are built on the same client provider.
        topicsSignal = new TopicsSignalFactory(topicsSettings, topicsSignalContext, topicsExecutor, topics, adContext, topicsClock, 1);
        // Forty individual providers and two collection providers, matching the initial capacities
        // 40 and 2. Counting the adds: locationSignal is first, displaySignal eighteenth, idSignal
        // twenty-fourth, component.commonSignalProvider thirty-fourth and topicsSignal fortieth. A
        // new signal needs an add here to reach signalSet.
        List signalProviders = new ArrayList<>(40);
        List signalCollections = new ArrayList<>(2);
        signalProviders.add(locationSignal);
        signalProviders.add(requestSignal);
        signalProviders.add(deviceStateSignal);
        signalProviders.add(webViewCookieSignal);
        signalProviders.add(screenSignal);
        signalProviders.add(audioSignal);
        signalProviders.add(telephonySignal);
        signalProviders.add(locationInfoSignal);
        signalProviders.add(networkSignal);
        signalProviders.add(appSetIdSignal);
        signalProviders.add(executorSignal);
        signalProviders.add(audioDeviceSignal);
        signalProviders.add(gestureSignal);
        signalProviders.add(browserSignal);
        signalProviders.add(storageSignal);
        signalProviders.add(batterySignal);
        signalProviders.add(extraSignal);
        signalProviders.add(displaySignal);
        signalCollections.add(executorSignalSet);
        signalProviders.add(flagsSignal);
        signalProviders.add(contextSignal);
        signalProviders.add(batteryStateSignal);
        signalProviders.add(memorySignal);
        signalProviders.add(clockSignal);
        signalCollections.add(packageSignals);
        signalProviders.add(idSignal);
        signalProviders.add(localeSignal);
        signalProviders.add(userAgentSignal);
        signalProviders.add(appSignal);
        signalProviders.add(requestSetSignal);
        signalProviders.add(contextBundleSignal);
        signalProviders.add(cookieRequestSignal);
        signalProviders.add(placementSignal);
        signalProviders.add(preferencesSignal);
        signalProviders.add(configStoreSignal);
        // The only entry of signalSet taken straight from component rather than built in this
        // class.
        signalProviders.add(component.commonSignalProvider);
        signalProviders.add(adapterSignal);
        signalProviders.add(clockAdUnitSignal);
        signalProviders.add(adapterVersionSignal);
        signalProviders.add(storageStateSignal);
        signalProviders.add(contextSignalSet);
        signalProviders.add(topicsSignal);
        signalSet = new ProviderSet(signalProviders, signalCollections);
        Provider collectorContext = component.contextProvider;
        Provider sessionInfo = this.sessionInfo;
        Provider collectorQueue = component.requestQueueProvider;
        // signalCollector combines the context provider, the full signalSet, sessionInfo and the
        // request queue. In this constructor requestBuilder is its only consumer.
        signalCollector = new SignalCollectorFactory(collectorContext, signalSet, sessionInfo, collectorQueue);
        Provider scheduledApplication = component.applicationProvider;
        Provider taskExecutor = component.scheduledExecutor;
        Provider scheduledContext = this.adContextProvider;
        Provider scheduledUnit = this.adUnit;
        // scheduledTask binds the application, component.scheduledExecutor, the ad context and the
        // ad unit. It starts a chain: scheduledTask, scheduledTaskListeners, scheduledListenerSet
        // (no individual providers, one collection) and scheduledListener. The chain ends as the
        // last argument of requestBuilder.
        scheduledTask = CachingProvider.wrap(new ScheduledTaskFactory(scheduledApplication, taskExecutor, scheduledContext, scheduledUnit, 1));
        scheduledTaskListeners = CachingProvider.wrap(new CookieActionFactory(scheduledTask, 1));
        List scheduledProviders = Collections.emptyList();
        List scheduledCollections = new ArrayList<>(1);
        scheduledCollections.add(scheduledTaskListeners);
        scheduledListenerSet = new ProviderSet(scheduledProviders, scheduledCollections);
        scheduledListener = CachingProvider.wrap(new TestModeFactory(scheduledListenerSet, 5));
        Provider builderClock = component.clock;
        Provider mediationConfig = this.mediationConfig;
        Provider builderSettings = component.contentSettingsProvider;
        Provider builderClockProvider = this.clockProvider;
        Provider builderContext = this.adContextProvider;
        // requestBuilder gathers eleven inputs: the listener notifier, clock, cookie signal and
        // its cache, mediationConfig, notifierCookieBridge, content settings, the clock provider
        // from initCoreServices, signalCollector, the ad context and scheduledListener.
        requestBuilder = new RequestBuilderFactory(requestNotifier, builderClock, cookieSignal, mediationConfig, cookieSignalCache, notifierCookieBridge, builderSettings, builderClockProvider, signalCollector, builderContext, scheduledListener);
        Provider consentBuilderContext = component.contextProvider;
        Provider consentState = this.consentState;
        Provider signalsSource = this.signalsSource;
        Provider consentBuilderSettings = component.contentSettingsProvider;
        // Two wrappers stack on requestBuilder. consentRequestBuilder adds consentState and
        // signalsSource from initCoreServices. contentRequestBuilder wraps that with content
        // settings and is cached. contentRequestListener and contentRequestCookies are both built
        // on this outer layer, not on requestBuilder directly.
        consentRequestBuilder = new ConsentRequestFactory(consentBuilderContext, requestBuilder, consentState, signalsSource, consentBuilderSettings);
        Provider contentBuilderSettings = component.contentSettingsProvider;
        contentRequestBuilder = CachingProvider.wrap(new PackageSignalFactory(consentRequestBuilder, contentBuilderSettings, 1));
        contentRequestListener = androidx.appcompat.widget.c0_2.b(contentRequestBuilder, 12);
        // Five individual loader listeners (preference, placement timer, UI context, impression,
        // content request) and two collections (viewHolderListeners, bundleListeners), matching
        // the capacities 5 and 2.
        List loaderProviders = new ArrayList<>(5);
        List loaderCollections = new ArrayList<>(2);
        loaderProviders.add(preferenceListener);
        loaderProviders.add(placementTimerListener);
        loaderProviders.add(uiContextListener);
        loaderCollections.add(viewHolderListeners);
        loaderCollections.add(bundleListeners);
        loaderProviders.add(impressionListener);
        loaderProviders.add(contentRequestListener);
        loaderListenerSet = new ProviderSet(loaderProviders, loaderCollections);
        // adLoader pairs the bundle with loaderListenerSet and is cached. getLoader resolves it,
        // and responseHandler receives the same provider.
        adLoader = CachingProvider.wrap(new AdUnitConfigFactory(bundle, loaderListenerSet, 1));
        contextOptions = new ContextOptionsFactory(appContext);
        sharedState = CachingProvider.wrap(androidx.activity.w_2.a);
        Provider parserClock = component.clock;
        Provider parserUserAgent = component.userAgentProvider;
        Provider parserApplication = component.applicationProvider;
        Provider configStore = component.configStoreProvider;
        // responseParser gathers nine inputs: eventGraph, clock, consentSignalSource, user agent,
        // cookie manager, contextOptions, sharedState, application and config store. It is cached
        // and shared by rendererResolver and responseHandler.
        responseParser = CachingProvider.wrap(new ResponseParserFactory(graph, parserClock, consentSignalSource, parserUserAgent, cookieSource, contextOptions, sharedState, parserApplication, configStore));
        // Exposes this container as a provider to the third-party, RTB and rewarded adapters and
        // to the first-party renderer. This happens inside the constructor, so fields assigned
        // after this point, such as responseHandler, cacheManager and requestHandler, still hold
        // null on this container until the constructor returns.
        componentInstance = new InstanceProvider(this);
        Provider componentContext = component.componentContext;
        Provider adapterCookies;
        thirdPartyAdapter = new ThirdPartyAdapterFactory(adapterCookies = cookieSource, componentContext, componentInstance);
        Provider scheduler = AppComponent.getSchedulerProvider(component);
        Provider handler = AppComponent.getHandlerProvider(component);
        Provider loaderNotifier;
        // thirdPartyLoader and rtbLoader share AdapterLoaderFactory, the listener notifier and a
        // scheduler provider. They differ in handler (getHandlerProvider versus
        // getBiddingHandlerProvider) and in adapter (thirdPartyAdapter versus rtbAdapter).
        // loaderNotifier is set from requestNotifier inside this call.
        thirdPartyLoader = new AdapterLoaderFactory(loaderNotifier = requestNotifier, scheduler, handler, thirdPartyAdapter);
        Provider mainHandler = AppComponent.getMainHandler(component);
        rtbAdapter = new RtbAdapterFactory(adapterCookies, mainHandler, componentInstance, 2);
        Provider rtbScheduler = AppComponent.getSchedulerProvider(component);
        Provider biddingHandler = AppComponent.getBiddingHandlerProvider(component);
        Provider contentRequestBuilder = this.contentRequestBuilder;
        rtbLoader = new AdapterLoaderFactory(loaderNotifier, rtbScheduler, biddingHandler, rtbAdapter);
        Provider rendererContext = this.adContextProvider;
        // thirdPartyRenderer combines both loaders with the ad context. So the map entry
        // ThirdPartyRenderer is built on both the third-party and the RTB loader.
        thirdPartyRenderer = new RendererSelectorFactory(thirdPartyLoader, rtbLoader, rendererContext, 2);
        // The rewarded path has three parts. rewardedAdapter takes the cookie manager and this
        // container. rewardedConfig takes packageManager and the rewarded-config provider.
        // rtbRendererRewarded adds the listener notifier and a scheduler.
        this.rewardedAdapter = new RewardedAdapterFactory(adapterCookies, componentInstance);
        Provider rewardedHandler = AppComponent.getRewardedConfigProvider(component);
        Provider scheduledTask = this.scheduledTask;
        this.rewardedConfig = new RewardedConfigFactory(packageManager, rewardedHandler);
        Provider rewardedScheduler = AppComponent.getSchedulerProvider(component);
        this.rtbRendererRewarded = new RewardedRendererFactory(loaderNotifier, rewardedScheduler, this.rewardedAdapter, this.rewardedConfig, 1);
        Provider taskQueue = AppComponent.getTaskQueue(component);
        Provider settings = AppComponent.getSettingsProvider(component);
        Provider taskSession = this.sessionInfo;
        Provider requestBuilder = this.requestBuilder;
        Provider adLoader = this.adLoader;
        // firstPartyTask binds the task queue, settings and sessionInfo, and is cached.
        // firstPartyLoader adds the cookie manager, service, client, requestTimer, prefsListener,
        // request factory and events. firstPartyRenderer builds on that loader plus client, ad
        // context, main handler, this container and request factory.
        this.firstPartyTask = CachingProvider.wrap(new FirstPartyTaskFactory(taskQueue, settings, taskSession, 0));
        Provider prefs = AppComponent.getPrefsProvider(component);
        prefsListener = new app.signals.TimingListenerFactory(prefs, 3);
        Provider service = AppComponent.getServiceProvider(component);
        Provider client = AppComponent.getClient(component);
        Provider loaderTimer = this.requestTimer;
        Provider requestFactory = AppComponent.getRequestFactory(component);
        Provider events = AppComponent.getEventsProvider(component);
        Provider loaderCookies;
        firstPartyLoader = CachingProvider.wrap(new FirstPartyLoaderFactory(loaderCookies = adapterCookies, service, this.firstPartyTask, client, loaderTimer, prefsListener, requestFactory, events, 0));
        Provider rendererClient = AppComponent.getClient(component);
        Provider rendererMainHandler = AppComponent.getMainHandler(component);
        Provider rendererRequestFactory = AppComponent.getRequestFactory(component);
        this.firstPartyRenderer = new FirstPartyRendererFactory(loaderCookies, rendererClient, rendererContext, rendererMainHandler, componentInstance, firstPartyLoader, rendererRequestFactory);
        // recursiveContext and recursiveBundle come from appContext and bundle directly.
        // recursiveRenderer combines them with the event logger, contextOptions, eventGraph and
        // adUnitConfig.
        this.recursiveContext = new RecursiveContextFactory(appContext);
        this.recursiveBundle = new RecursiveBundleFactory(bundle);
        Provider eventLogger = AppComponent.getEventLogger(component);
        this.recursiveRenderer = new RecursiveRendererFactory(eventLogger, this.recursiveContext, this.recursiveBundle, contextOptions, graph, unitConfig, 1);
        // Four renderers keyed by name, matching ProviderMap.builder(4): ThirdPartyRenderer,
        // RtbRendererRewarded, FirstPartyRenderer and RecursiveRenderer. A renderer built in this
        // class without a put here is absent from rendererMap and therefore from rendererRegistry.
        ProviderMapBuilder rendererBuilder = ProviderMap.builder(4);
        rendererBuilder.put("ThirdPartyRenderer", thirdPartyRenderer);
        rendererBuilder.put("RtbRendererRewarded", this.rtbRendererRewarded);
        rendererBuilder.put("FirstPartyRenderer", this.firstPartyRenderer);
        rendererBuilder.put("RecursiveRenderer", this.recursiveRenderer);
        rendererMap = rendererBuilder.build();
        // rendererRegistry wraps rendererMap once, and rendererResolver and responseHandler share
        // it. rendererResolver also takes settings, responseParser and eventGraph, which is
        // assigned to resolverGraph inside the call.
        rendererRegistry = CachingProvider.wrap(new MeasurementActionFactory(rendererMap, 4));
        Provider resolverSettings = AppComponent.getSettingsProvider(component);
        Provider resolverGraph;
        rendererResolver = new RendererResolverFactory(resolverSettings, rendererRegistry, resolverGraph = graph, responseParser);
        Provider handlerQueue = AppComponent.getTaskQueue(component);
        Provider appExecutor = AppComponent.getAppExecutor(component);
        Provider handlerSettings = AppComponent.getSettingsProvider(component);
        Provider handlerSession = this.sessionInfo;
        Provider handlerContext = this.requestContext;
        // responseHandler gathers twelve inputs. From this class come the listener notifier,
        // eventGraph, adLoader, responseParser, rendererRegistry, adUnitConfig, sessionInfo,
        // rendererResolver and requestContext; from component come the task queue, app executor
        // and settings.
        responseHandler = new ResponseHandlerFactory(handlerQueue, loaderNotifier, resolverGraph, adLoader, responseParser, appExecutor, rendererRegistry, handlerSettings, unitConfig, handlerSession, rendererResolver, handlerContext);
        Provider consentReaderRef;
        consentListener = new BrowserActionFactory(consentReaderRef = consentReader, 1);
        Provider timer;
        timerListener = CachingProvider.wrap(new TimerListenerFactory(timer = placementTimer, 3));
        // Two individual listeners and no collections, matching builder(2, 0): consentListener
        // from the consent reader and timerListener from placementTimer. consentReaderRef and
        // timer are both assigned inside the calls that build these listeners and are reused
        // further down.
        ProviderSetBuilder responseListenerBuilder = ProviderSet.builder(2, 0);
        responseListenerBuilder.addProvider(consentListener);
        responseListenerBuilder.addProvider(timerListener);
        responseListenerSet = responseListenerBuilder.build();
        // responseListeners caches a factory over that set and is passed to requestHandler.
        responseListeners = CachingProvider.wrap(new CookieActionFactory(responseListenerSet, 2));
        emptyInstance = InstanceProvider.of(null);
        Provider lookupQueue = AppComponent.getTaskQueue(component);
        // The cache pieces fit together as follows. cacheLookup reads the task queue, and
        // loaderSource wraps component's loaders and also feeds fetchTask. cacheWriter, also held
        // in the local writer, combines queue, device info, loaderSource, network service and
        // worker executor. cacheManager joins lookup and writer. cacheKey derives from the cookie
        // manager, and cacheKeyWriter pairs it with cacheWriter for preloadTask.
        cacheLookup = new CacheLookupFactory(lookupQueue);
        Provider loaders = AppComponent.getLoaderProvider(component);
        loaderSource = new LoaderSourceFactory(loaders);
        Provider writerQueue = AppComponent.getTaskQueue(component);
        Provider deviceInfo = AppComponent.getDeviceInfoProvider(component);
        Provider networkService = AppComponent.getNetworkService(component);
        Provider writerExecutor = AppComponent.getWorkerExecutor(component);
        Provider writer;
        cacheWriter = writer = new CacheWriterFactory(writerQueue, deviceInfo, loaderSource, networkService, writerExecutor, 0);
        Provider managerExecutor = AppComponent.getWorkerExecutor(component);
        Provider managerQueue = AppComponent.getTaskQueue(component);
        Provider managerClient = AppComponent.getClient(component);
        cacheManager = new CacheManagerFactory(cacheLookup, writer, managerExecutor, managerQueue, managerClient);
        cacheKey = new CacheKeyFactory(adapterCookies);
        cacheKeyWriter = new CacheKeyWriterFactory(cacheKey, cacheWriter);
        Provider preloadQueue = AppComponent.getTaskQueue(component);
        Provider preloadContext = adContextProvider;
        Provider preloadSettings = AppComponent.getSettingsProvider(component);
        Provider preloadConsent = consentState;
        Provider preloadSession = sessionInfo;
        // preloadTask combines the task queue, ad context, cacheKeyWriter, settings, consentState
        // and sessionInfo. preloadTasks is a ProviderList with that single entry, and
        // preloadCoordinator reads it.
        preloadTask = new PreloadTaskFactory(preloadQueue, preloadContext, cacheKeyWriter, preloadSettings, preloadConsent, preloadSession);
        ProviderListBuilder preloadBuilder = ProviderList.builder();
        preloadBuilder.add(preloadTask);
        preloadTasks = preloadBuilder.build();
        consentRequestListener = new AdRequestFactory(consentReaderRef, 2);
        timerConfigListener = CachingProvider.wrap(new ConsentConfigFactory(timer, 9));
        Provider recursiveQueue = AppComponent.getTaskQueue(component);
        Provider recursiveTaskContext = adContextProvider;
        Provider recursiveClient = AppComponent.getClient(component);
        Provider blur = AppComponent.getBlurProvider(component);
        Provider database = AppComponent.getDatabase(component);
        Provider recursiveExecutor = AppComponent.getWorkerExecutor(component);
        // Reuses the RecursiveRendererFactory class with different inputs (task queue, ad context,
        // client, blur, database, worker executor) and a trailing 0. It is a separate object from
        // recursiveRenderer.
        recursiveTask = CachingProvider.wrap(new RecursiveRendererFactory(recursiveQueue, recursiveTaskContext, recursiveClient, blur, database, recursiveExecutor, 0));
        recursiveTaskListener = CachingProvider.wrap(new TaskListenerFactory(recursiveTask, 2));
        Provider encoder = AppComponent.getEncoder(component);
        encoderListener = CachingProvider.wrap(new EncoderListenerFactory(encoder, 4));
        uiContextBrowserListener = CachingProvider.wrap(new BrowserActionFactory(uiRequestContext, 5));
        Provider listenerView = viewHolder;
        Provider cacheManager = this.cacheManager;
        viewGestureListeners = new GestureActionFactory(listenerView, 5);
        bundleAdUnitListeners = new AdUnitFactory(bundle, 9);
        Provider emptyInstance = this.emptyInstance;
        impressionCookieListener = new CookieActionFactory(impressionTracker, 6);
        Provider refreshQueue = AppComponent.getTaskQueue(component);
        Provider config = AppComponent.getConfigProvider(component);
        Provider responseListeners = this.responseListeners;
        configRefresh = new ConfigRefreshFactory(refreshQueue, config);
        configRefreshListener = CachingProvider.wrap(new GestureActionFactory(configRefresh, 6));
        // Seven individual listeners and two collections, matching builder(7, 2). The individual
        // ones are consentRequestListener, timerConfigListener, recursiveTaskListener,
        // encoderListener, uiContextBrowserListener, impressionCookieListener and
        // configRefreshListener. viewGestureListeners and bundleAdUnitListeners are added as
        // collections.
        ProviderSetBuilder loadListenerBuilder = ProviderSet.builder(7, 2);
        loadListenerBuilder.addProvider(consentRequestListener);
        loadListenerBuilder.addProvider(timerConfigListener);
        loadListenerBuilder.addProvider(recursiveTaskListener);
        loadListenerBuilder.addProvider(encoderListener);
        loadListenerBuilder.addProvider(uiContextBrowserListener);
        loadListenerBuilder.addCollectionProvider(viewGestureListeners);
        loadListenerBuilder.addCollectionProvider(bundleAdUnitListeners);
        loadListenerBuilder.addProvider(impressionCookieListener);
        loadListenerBuilder.addProvider(configRefreshListener);
        loadListenerSet = loadListenerBuilder.build();
        // loadListeners groups that set and is shared by preloadCoordinator and preloadManager.
        loadListeners = new ListenerGroupFactory(loadListenerSet);
        preloadCoordinator = new PreloadCoordinatorFactory(preloadTasks, loadListeners);
        Provider retryQueue = AppComponent.getTaskQueue(component);
        Provider retrySettings = AppComponent.getSettingsProvider(component);
        // The retry chain is built in three steps. retryPolicy comes from the task queue and
        // settings, retryScheduler is built on the policy, and retryNotifier on the scheduler and
        // the listener notifier. Of the three, only retryNotifier is passed to requestHandler.
        retryPolicy = new RetryPolicyFactory(retryQueue, retrySettings);
        retryScheduler = new RetrySchedulerFactory(retryPolicy);
        retryNotifier = new RetryNotifierFactory(retryScheduler, loaderNotifier);
        Provider fetchQueue = AppComponent.getTaskQueue(component);
        Provider fetchSettings = AppComponent.getSettingsProvider(component);
        // The fetch chain has two inputs. fetchPolicy comes from the queue and settings. fetchTask
        // comes from the queue, cache helper, secret provider and loaderSource. fetchCoordinator
        // joins the two for preloadManager.
        fetchPolicy = new FetchPolicyFactory(fetchQueue, fetchSettings);
        Provider fetchTaskQueue = AppComponent.getTaskQueue(component);
        Provider cacheHelper = AppComponent.getCacheHelper(component);
        Provider secrets = AppComponent.getSecretProvider(component);
        fetchTask = new FetchTaskFactory(fetchTaskQueue, cacheHelper, secrets, loaderSource, 1);
        fetchCoordinator = new FetchCoordinatorFactory(fetchPolicy, fetchTask);
        Provider managerContext = adContextProvider;
        Provider preloadClient = AppComponent.getClient(component);
        Provider preloadExecutor = AppComponent.getWorkerExecutor(component);
        Provider managerSession = sessionInfo;
        Provider preloadManagerQueue = AppComponent.getTaskQueue(component);
        Provider preloadNotifier;
        // preloadManager combines loadListeners, fetchCoordinator, the listener notifier, ad
        // context, client, worker executor, sessionInfo and task queue. The listener notifier is
        // assigned to preloadNotifier inside this call.
        preloadManager = new PreloadManagerFactory(loadListeners, fetchCoordinator, preloadNotifier = loaderNotifier, managerContext, preloadClient, preloadExecutor, managerSession, preloadManagerQueue);
        Provider adapterResolver = this.adapterResolver;
        // requestHandler is the top of the graph and is what getRequestHandler resolves. It takes
        // thirteen providers: adapterResolver, ad context, the listener notifier, actionRegistry,
        // responseHandler, responseListeners, emptyInstance, cacheManager, requestBuilder,
        // preloadCoordinator, adUnitConfig, retryNotifier and preloadManager.
        requestHandler = CachingProvider.wrap(new RequestHandlerFactory(adapterResolver, managerContext, preloadNotifier, registry, responseHandler, responseListeners, emptyInstance, cacheManager, requestBuilder, preloadCoordinator, unitConfig, retryNotifier, preloadManager, 1));
        // The remaining providers are built after requestHandler, so none of them feeds it. Most
        // are built from one shared input: viewHolder (as contentView), bundle, the consent reader
        // (as consentSource), placementTimer (as timerSource), uiRequestContext, scheduledTask or
        // contentRequestBuilder. A few take only a constant or no argument.
        Provider contentView = this.viewHolder;
        viewContentSetting = new ContentSettingFactory(contentView, 6);
        emptyListener = new EmptyListenerFactory(2);
        Provider consentSource;
        consentTimerListener = new TimerListenerFactory(consentSource = consentReader, 2);
        viewActionListener = new MeasurementActionFactory(contentView, 10);
        bundleOptions = new BundleOptionsFactory(bundle, 0);
        // sharedTimer wraps TimerDefaults.INSTANCE, not placementTimer. timerConsentConfig is
        // built on it, unlike timerConfigListener, which uses placementTimer.
        sharedTimer = CachingProvider.wrap(TimerDefaults.INSTANCE);
        timerConsentConfig = new ConsentConfigFactory(sharedTimer, 8);
        this.contextVersion = new ContextVersionFactory(appContext);
        consentStateReader = new ConsentStateFactory(consentSource, 2);
        Provider timerSource;
        timerExecutorSignal = CachingProvider.wrap(new ExecutorSignalFactory(timerSource = placementTimer, 11));
        viewTaskListener = new TaskListenerFactory(contentView, 8);
        bundleRequestOptions = new RequestOptionsFactory(bundle, 1);
        bundleEncoder = new EncoderListenerFactory(bundle, 12);
        consentExecutorSignal = new ExecutorSignalFactory(consentSource, 1);
        timerTaskListener = CachingProvider.wrap(new TaskListenerFactory(timerSource, 7));
        viewAdUnit = new AdUnitFactory(contentView, 6);
        bundleUiOptions = new UiOptionsFactory(bundle, 1);
        defaultVideoOptions = new DefaultOptionFactory(4);
        defaultFormat = new FormatFactory(3);
        bundleInspectorData = new InspectorDataFactory(bundle, 14);
        consentConfigCache = CachingProvider.wrap(new ConsentConfigFactory(consentSource, 3));
        scheduledTaskAction = androidx.appcompat.widget.c0_2.b(scheduledTask, 5);
        timerLayout = androidx.recyclerview.widget.b_2.a(timerSource, 6);
        uiContextAction = androidx.appcompat.widget.c0_2.b(uiRequestContext, 9);
        viewTestMode = new TestModeFactory(contentView, 7);
        bundleCookies = new CookieActionFactory(bundle, 9);
        defaultAudioOptions = new DefaultOptionFactory(3);
        contentRequestCookies = CachingProvider.wrap(new CookieActionFactory(contentRequestBuilder, 7));
        viewEncoderListeners = new EncoderListenerFactory(contentView, 9);
        bundleGestureListeners = new GestureListenerFactory(bundle, 1);
        // No individual providers and two collections, matching builder(0, 2). The assignment
        // expression stores the set in gestureListenerSet and the cast gives the local, so
        // gestureListenerSignal wraps this exact set.
        ProviderSetBuilder gestureListenerBuilder = ProviderSet.builder(0, 2);
        gestureListenerBuilder.addCollectionProvider(viewEncoderListeners);
        gestureListenerBuilder.addCollectionProvider(bundleGestureListeners);
        ProviderSet gestureListeners = (ProviderSet) (gestureListenerSet = gestureListenerBuilder.build());
        gestureListenerSignal = CachingProvider.wrap(new ExecutorSignalFactory(gestureListeners, 6));
        bundleTimerListener = new TimerListenerFactory(bundle, 4);
        emptyRequestOptions = new EmptyOptionsFactory();
        bundleLoaderOptions = new app.loading.LoaderOptionsFactory(bundle, 2);
        bundleTestMode = new TestModeFactory(bundle, 9);
        // One collection and no individual providers, matching builder(0, 1). As in the gesture
        // case, testModeSignal wraps this set through the local.
        ProviderSetBuilder testModeListenerBuilder = ProviderSet.builder(0, 1);
        testModeListenerBuilder.addCollectionProvider(bundleTestMode);
        ProviderSet testModeListeners = (ProviderSet) (testModeListenerSet = testModeListenerBuilder.build());
        testModeSignal = CachingProvider.wrap(new ExecutorSignalFactory(testModeListeners, 5));
        defaultConstant = new ConstantSignalFactory(5);
        fallbackFormat = new FormatFactory(2);
    }

    /**
     * Returns the field's value at call time. Called before configStoreSignal is assigned, it
     * would return null.
     */
    private Provider configStoreSignal() {
        return configStoreSignal;
    }


    /**
     * Builds the base providers in a strict order, each one read by later steps. First the
     * ad-context factory; then request, session, ad unit and request context; then resolver,
     * mediation, timeout, clock and requestTimer. After those come the SIGNALS and RENDERER source
     * map with its timer, the default listeners and dispatcher, the view holder, and last the
     * consent-signal chain. It reads app-wide providers from this.component, so component must be
     * set before this method is called.
     */
    private void initCoreServices(
            LoadOptions options,
            app.core.CoreConfig coreConfig,
            app.blur.BlurConfig blurConfig,
            app.core.CoreConfig secondaryConfig,
            AdBundle bundle,
            AdContext appContext,
            EventHandlerGraph eventHandlerGraph,
            ConfigSupplier configSupplier,
            Placement placement
    ) {

        // One AdContextFactory over appContext serves as adContextProvider. It is also the input
        // to adRequestProvider, adUnit, requestContext, adapterResolver and timeout.
        Provider contextFactory = new AdContextFactory(appContext);
        adContextProvider = contextFactory;
        adRequestProvider = new AdRequestFactory(contextFactory, 5);
        sessionInfo = androidx.activity.i_2.a(component.sessionProvider, 12);
        adUnit = CachingProvider.wrap(new AdUnitFactory(contextFactory, 7));
        // requestContext combines component's context, UI executor, shared-preferences and
        // inspector providers with the ad context, ad unit and ad request. It is cached, assigned
        // through the local context, and fed to adapterResolver and later to listenerDispatcher.
        Provider context = CachingProvider.wrap(new RequestContextFactory(component.contextProvider, component.uiExecutor, component.sharedPrefsProvider, contextFactory, adUnit, adRequestProvider, component.inspectorProvider));
        requestContext = context;
        adapterResolver = new AdapterResolverFactory(component.adapterRegistry, component.contextProvider, component.clock, contextFactory, adRequestProvider, sessionInfo, context);
        mediationConfig = new MediationConfigFactory(component.contextProvider);
        timeout = new TimeoutFactory(contextFactory);
        clockProvider = CachingProvider.wrap(app.timing.TimingDefaults.CLOCK);
        // requestTimer depends on mediationConfig, timeout and clockProvider, so all three must be
        // assigned before it. sourceTimer reads it further down this method, and the constructor
        // later reads it for placementTimer and firstPartyLoader.
        requestTimer = CachingProvider.wrap(new RequestTimerFactory(component.contextProvider, mediationConfig, component.clock, timeout, clockProvider));
        signalsSourceDefault = CachingProvider.wrap(app.sources.SignalSourceDefaults.DEFAULT);
        rendererSourceDefault = CachingProvider.wrap(app.sources.RendererSourceDefaults.DEFAULT);
        int sizeHint = ProviderMap.sizeHint;
        // Two sources keyed by SourceType in a LinkedHashMap, SIGNALS then RENDERER.
        // Objects.requireNonNull throws NullPointerException with the message "provider" if either
        // default field is still null, so signalsSourceDefault and rendererSourceDefault must be
        // assigned above this block. A second put with the same SourceType would replace the
        // first.
        LinkedHashMap sources = new LinkedHashMap<>(androidx.activity.w_2.j(2));
        SourceType signalsType = SourceType.SIGNALS;
        Provider signals = this.signalsSourceDefault;
        Objects.requireNonNull(signals, "provider");
        sources.put(signalsType, signals);
        SourceType rendererType = SourceType.RENDERER;
        Provider renderer = this.rendererSourceDefault;
        Objects.requireNonNull(renderer, "provider");
        sources.put(rendererType, renderer);
        ProviderMap sourceMap = (ProviderMap) (this.sourceMap = new ProviderMap(sources));
        Provider requestTimer = this.requestTimer;


        // sourceTimer pairs requestTimer with sourceMap. sourceTimingListener wraps it and later
        // becomes a collection entry of requestListenerSet in the constructor.
        SourceTimerFactory sourceTimer = (SourceTimerFactory) (this.sourceTimer = new SourceTimerFactory(requestTimer, sourceMap));
        sourceTimingListener = CachingProvider.wrap(new app.signals.TimingListenerFactory(sourceTimer, 5));
        int setSizeHint = ProviderSet.sizeHint;
        // defaultListeners holds two fixed defaults as individual providers, with an immutable
        // empty collection list. listenerDispatcher combines it with requestContext, which must
        // already be assigned. dispatcherListener, derived from the dispatcher, is the first
        // individual entry of requestListenerSet.
        ArrayList listeners = new ArrayList<>(2);
        List collections = Collections.emptyList();
        listeners.add(app.listeners.ListenerDefaults.PRIMARY);
        listeners.add(app.events.EventDefaults.LISTENER);
        ProviderSet defaultListeners = (ProviderSet) (this.defaultListeners = new ProviderSet(listeners, collections));



        listenerDispatcher = CachingProvider.wrap(new ListenerDispatcherFactory(requestContext, defaultListeners, component.applicationProvider, 1));
        dispatcherListener = androidx.activity.i_2.a(listenerDispatcher, 5);

        // viewHolder combines the view-factory provider with the adapter registry and is cached.
        // viewListener is built on it here, and the constructor builds many more view-based
        // providers from the same field.
        Provider holder = CachingProvider.wrap(new ViewHolderFactory(component.viewFactoryProvider, component.adapterRegistry, 1));
        viewHolder = holder;
        viewListener = new InspectorDataFactory(holder, 12);
        // The consent chain is built in order: consentState from ConsentDefaults.CONSENT_STATE,
        // networkMonitor from the context provider, signalsSource from networkMonitor and app
        // info, contentSignals from signalsSource and content settings, and consentSignals from
        // consentState and contentSignals. Each step reads a field assigned before it, so
        // reordering would pass null.
        consentState = CachingProvider.wrap(app.consent.ConsentDefaults.CONSENT_STATE);
        networkMonitor = new NetworkMonitorFactory(component.contextProvider);
        signalsSource = new SignalsSourceFactory(networkMonitor, component.appInfoProvider);
        contentSignals = new ContentSignalsFactory(signalsSource, component.contentSettingsProvider);
        consentSignals = new ConsentSignalsFactory(consentState, contentSignals);
    }

    /**
     * Resolves adLoader on each call and casts the result. A value that is not an AdLoader would
     * throw ClassCastException.
     */
    @Override
    public final AdLoader getLoader() {
        return (AdLoader) adLoader.get();
    }

    /**
     * Follows the same pattern for requestHandler, which was wrapped by CachingProvider.wrap at
     * construction.
     */
    @Override
    public final RequestHandler getRequestHandler() {
        return (RequestHandler) requestHandler.get();
    }

    /**
     * Creates a new RequestComponentImpl on every call. It is given the shared component, this
     * container (through self), and the given scope and module.
     */
    @Override
    public final RequestComponent createRequestComponent(RequestScope scope, RequestModule module) {
        return new RequestComponentImpl(component, self, scope, module);
    }

    /**
     * Delegates to the static AdContextFactory.describe on the stored appContext, not through
     * adContextProvider.
     */
    @Override
    public final ContextDescriptor getContextDescriptor() {
        return AdContextFactory.describe(appContext);
    }

    /**
     * Resolves the sessionInfo provider assigned in initCoreServices and casts the result to
     * SessionInfo.
     */
    @Override
    public final SessionInfo getSessionInfo() {
        return (SessionInfo) sessionInfo.get();
    }

}
