/*
 * Builds the object graph for one app-open ad format as a set of Provider fields, each a factory
 * handed the providers it depends on. Construction runs in two phases: initProviders fills the
 * non-final fields that later factories need, then the constructor wires signal sources, listener
 * sets, name-keyed handlers and renderers, loaders and caches, converging on the signals provider.
 * Shared state comes from appComponent or from single fields such as adSession and
 * listenerDispatcher that many factories reuse. The overriding getters hand out the top of the
 * graph by calling get() on those providers or reading module fields.
 */
package app.ads;

import bindings.ConfigurationBinding;
import config.TargetingModule;
import defaults.DefaultProviders;
import factories.MetadataListenerFactory;
import factories.PairedFactory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import modules.AdUnitModule;
import settings.SettingsFactories;
import singletons.SingletonFactories;
import sources.SharedFactories;
import tasks.RendererTask;
import tasks.SignalsTask;

/**
 * Holds one provider per dependency rather than the objects themselves; neither the constructor
 * nor initProviders calls get(), so building the component only connects factories, and the
 * getters below are where this class first asks for values.
 */
public final class AppOpenAdsComponent extends AdFormatComponent {
    /**
     * The non-final fields from here to requestSender are assigned only in initProviders and stay
     * null until that call, so any factory built from them must be created after it runs.
     */
    public Provider pingService;
    public Provider pingServiceListener;
    public Provider requestListeners;
    public Provider adConfiguration;
    public Provider eventTracker;
    public Provider requestContext;
    public Provider adRequest;
    public Provider requestBuilder;
    public Provider connectivity;
    public Provider requestId;
    public Provider taskScheduler;
    public Provider signalsTask;
    public Provider rendererTask;
    public Provider taskMap;
    public Provider taskRunner;
    public Provider taskRunnerListener;
    public Provider adapterListeners;
    public Provider eventDispatcher;
    public Provider dispatcherListener;
    public Provider adUnitSettings;
    public Provider settingsListener;
    public Provider webViewStore;
    public Provider httpConnection;
    public Provider httpClient;
    public Provider requestSender;
    /**
     * Set by a field initializer, which runs before the constructor body, so componentInstance can
     * wrap this very object when the constructor reaches it and the renderer factories receive the
     * same component.
     */
    public final AppOpenAdsComponent component = this;
    /**
     * Supplies the application-wide providers (context, executor, versionInfo, timer and others)
     * that nearly every factory below takes; it must be assigned before initProviders, because
     * that method reads this.appComponent.
     */
    public final AppComponent appComponent;
    /**
     * Kept so getAdConfiguration can build the configuration directly from the module.
     */
    public final AdModule adModule;
    /**
     * Kept so getAdEventListener can return the module's adEventListener field without going
     * through any provider.
     */
    public final ListenerModule listenerModule;
    /**
     * Each final field from here on is assigned exactly once in the constructor, in an order where
     * every factory's inputs already exist; swapping two assignments can pass null into a factory,
     * since a field read before its assignment is still null.
     */
    public final Provider listenerSet;
    public final Provider listenerDispatcher;
    public final Provider measurementNpaSetter;
    public final Provider inspectorServerDataSetter;
    public final Provider configHandlers;
    public final Provider adSession;
    public final Provider cookieSetter;
    public final Provider renderInBrowserSetter;
    public final Provider contentUrlOptOutSetting;
    public final Provider contentVerticalOptOutSetting;
    public final Provider measurementConsentSetter;
    public final Provider inspectorGestureSetter;
    public final Provider testModeSetter;
    public final Provider privacyApiConsentSetter;
    public final Provider topicsApi;
    public final Provider topicsObservationInvoker;
    public final Provider actionHandlers;
    public final Provider messageHandlers;
    public final Provider analyticsReporter;
    public final Provider adEventEmitter;
    public final Provider adRenderer;
    public final Provider deviceProperties;
    public final Provider devicePropertiesListener;
    public final Provider preloadModuleInstance;
    public final Provider preloadedAds;
    public final Provider preloadListener;
    public final Provider requestConfigurationState;
    public final Provider configurationListener;
    public final Provider settingsObserver;
    public final Provider eventObserver;
    public final Provider inspectorSession;
    public final Provider inspectorListener;
    public final Provider sessionState;
    public final Provider sessionMonitor;
    public final Provider sessionDispatcher;
    public final Provider storedSignalSource;
    public final Provider storedSignal;
    public final Provider clockSet;
    public final Provider clockSignalSource;
    public final Provider clockSignal;
    public final Provider advertisingIdSource;
    public final Provider advertisingIdSignal;
    public final Provider sessionSignalSource;
    public final Provider sessionSignal;
    public final Provider contextSignalSource;
    public final Provider contextSignal;
    public final Provider audioSignalSource;
    public final Provider audioSignal;
    public final Provider locationSignalSource;
    public final Provider locationSignal;
    public final Provider preferencesSignal;
    public final Provider deviceSignalSource;
    public final Provider deviceSignal;
    public final Provider deviceStateSignal;
    public final Provider emptySignal;
    public final Provider executorSignal;
    public final Provider systemSignalSource;
    public final Provider systemSignal;
    public final Provider staticSignal;
    public final Provider timestampSignal;
    public final Provider browserSignalSource;
    public final Provider browserSignal;
    public final Provider packageSignalSource;
    public final Provider packageSignal;
    public final Provider screenSignalSource;
    public final Provider screenSignal;
    public final Provider inspectorModuleInstance;
    public final Provider inspectorSignalSource;
    public final Provider inspectorSignal;
    public final Provider displaySignalSource;
    public final Provider displaySignal;
    public final Provider placeholderSignal;
    public final Provider executorSignals;
    public final Provider debugSignalSource;
    public final Provider debugSignal;
    public final Provider configurationSignalSource;
    public final Provider configurationSignal;
    public final Provider appInfoSignalSource;
    public final Provider appInfoSignal;
    public final Provider versionSignalSource;
    public final Provider versionSignal;
    public final Provider sdkSignalSource;
    public final Provider sdkSignal;
    public final Provider accessibilitySignalSource;
    public final Provider accessibilitySignals;
    public final Provider appSetIdSignalSource;
    public final Provider appSetIdSignal;
    public final Provider batterySignalSource;
    public final Provider batterySignal;
    public final Provider requestParameters;
    public final Provider requestState;
    public final Provider requestStateSource;
    public final Provider requestSignal;
    public final Provider schedulerSignal;
    public final Provider clockSetSignal;
    public final Provider moduleSignalSource;
    public final Provider moduleSignal;
    public final Provider sessionStateSignal;
    public final Provider preloadSignal;
    public final Provider deviceInfoSignal;
    public final Provider cacheSignalSource;
    public final Provider cacheSignal;
    public final Provider timeState;
    public final Provider webViewSignal;
    public final Provider requestIdSignal;
    public final Provider adConfigSignal;
    public final Provider packageInfoSignal;
    public final Provider localeSignal;
    public final Provider topicsSignal;
    public final Provider signalSources;
    public final Provider signalCollector;
    public final Provider consentState;
    public final Provider consentListener;
    public final Provider consentListeners;
    public final Provider consentDispatcher;
    public final Provider signalLoader;
    public final Provider adResponseLoader;
    public final Provider responseMonitor;
    public final Provider responseListener;
    public final Provider adListeners;
    public final Provider adListenerDispatcher;
    public final Provider adFormat;
    public final Provider loadTimeout;
    public final Provider adLoadTracker;
    public final Provider componentInstance;
    public final Provider rtbAdapterLoader;
    public final Provider rtbTimer;
    public final Provider rtbRenderer;
    public final Provider webViewPool;
    public final Provider offlineConfig;
    public final Provider webViewLoader;
    public final Provider firstPartyRenderer;
    public final Provider recursiveConfig;
    public final Provider recursiveListener;
    public final Provider recursiveRenderer;
    public final Provider thirdPartyAdapterLoader;
    public final Provider thirdPartyRenderer;
    public final Provider renderers;
    public final Provider rendererSelector;
    public final Provider renderingPipeline;
    public final Provider renderLoader;
    public final Provider requestStateListener;
    public final Provider preloadedAdsListener;
    public final Provider loadListeners;
    public final Provider loadDispatcher;
    public final Provider emptyCallback;
    public final Provider cacheKeyGenerator;
    public final Provider cacheStorage;
    public final Provider cacheReader;
    public final Provider cacheManager;
    public final Provider networkSessionConfig;
    public final Provider cachedResponseSource;
    public final Provider networkLoader;
    public final Provider loaders;
    public final Provider requestStateObserver;
    public final Provider preloadObserver;
    public final Provider impressionTracker;
    public final Provider impressionListener;
    public final Provider pingSenderListener;
    public final Provider configurationStateListener;
    public final Provider settingsEventListener;
    public final Provider moduleEventListener;
    public final Provider inspectorEventListener;
    public final Provider audioFocusMonitor;
    public final Provider audioFocusListener;
    public final Provider loadEventListeners;
    public final Provider loadEventDispatcher;
    public final Provider loaderRegistry;
    public final Provider cacheFileReader;
    public final Provider cacheFileSource;
    public final Provider cacheFileLoader;
    public final Provider diskCacheReader;
    public final Provider diskCacheIndex;
    public final Provider diskCacheSource;
    public final Provider diskCacheLoader;
    public final Provider signals;
    public final Provider settingsChangeListener;
    public final Provider noOpListener;
    public final Provider requestStateTracker;
    public final Provider settingsTracker;
    public final Provider eventModuleTracker;
    public final Provider adModuleTracker;
    public final Provider requestStateReporter;
    public final Provider preloadTracker;
    public final Provider settingsReporter;
    public final Provider clickListener;
    public final Provider impressionReporter;
    public final Provider requestStateMonitor;
    public final Provider preloadReporter;
    public final Provider settingsMonitor;
    public final Provider closeListener;
    public final Provider defaultTracker;
    public final Provider defaultReporter;
    public final Provider openListener;
    public final Provider requestStateWatcher;
    public final Provider consentTracker;
    public final Provider preloadWatcher;
    public final Provider configurationTracker;
    public final Provider settingsWatcher;
    public final Provider leaveApplicationListener;
    public final Provider fallbackTracker;
    public final Provider responseTracker;
    public final Provider settingsAppEventListener;
    public final Provider appEventListener;
    public final Provider appEventListeners;
    public final Provider appEventDispatcher;
    public final Provider paidEventListener;
    public final Provider defaultPaidEventListener;
    public final Provider adMetadataListener;
    public final Provider videoListener;
    public final Provider videoListeners;
    public final Provider videoDispatcher;
    public final Provider defaultVideoListener;
    public final Provider defaultMetadataListener;

    public AppOpenAdsComponent(
            AppComponent appComponent,
            ConfigurationModule configurationModule,
            AdUnitModule adUnitModule,
            TargetingModule targetingModule,
            AdUnitModule secondAdUnitModule,
            ListenerModule listenerModule,
            AdModule adModule,
            RenderingModule renderingModule,
            AdapterModule adapterModule,
            PreloadModule preloadModule,
            InspectorModule inspectorModule)
    {
        // These three assignments come first: initProviders reads this.appComponent, and the
        // getters rely on adModule and listenerModule.
        this.appComponent = appComponent;
        this.adModule = adModule;
        this.listenerModule = listenerModule;
        // Must run before every other factory, because listenerSet, adEventEmitter, preloadedAds,
        // requestSignal, signalLoader and others read fields it sets, such as requestListeners,
        // requestContext, taskScheduler and adRequest. The null argument fills the adapterModule
        // slot.
        initProviders(configurationModule, adUnitModule, targetingModule, secondAdUnitModule, listenerModule, adModule, renderingModule, null, preloadModule);
        this.listenerSet = new ListenerSetFactory(requestListeners);
        // listenerDispatcher is reused by sessionDispatcher, signalLoader, both RTB and
        // third-party renderers, renderLoader, both cache-file loaders and signals, so all of them
        // share this one CachedProvider wrapper.
        this.listenerDispatcher = CachedProvider.of(new DispatcherFactory(appComponent.executor, listenerSet, 4));
        this.measurementNpaSetter = new SettingFactory(appComponent.measurementSettings, 2);
        this.inspectorServerDataSetter = new SetterFactory(appComponent.adInspector, 1);
        // Handler names map to setter providers; LinkedHashMap keeps insertion order, so the map
        // iterates in the order of the put calls below.
        LinkedHashMap map = new LinkedHashMap<>(androidx.activity.w_2.j(2));
        map.put("setAppMeasurementNPA", measurementNpaSetter);
        map.put("setInspectorServerData", inspectorServerDataSetter);
        // configHandlers holds the two configuration handlers; messageHandlers later combines it
        // with the nine action handlers, and signals takes the result.
        this.configHandlers = new ProviderMapFactory(map);
        this.adSession = CachedProvider.of(new SessionFactory(adModule, appComponent.context));
        this.cookieSetter = new ObserverFactory(adSession, 0);
        this.renderInBrowserSetter = new StateListenerFactory(appComponent.browserSettings, 0);
        this.contentUrlOptOutSetting = androidx.appcompat.widget.c0_2.b(appComponent.userSettings, 1);
        this.contentVerticalOptOutSetting = new ListenerFactory(appComponent.userSettings, 0);
        this.measurementConsentSetter = new ConsentSetterFactory(appComponent.context, 1);
        this.inspectorGestureSetter = new GestureSetterFactory(appComponent.adInspector, 1);
        this.testModeSetter = new ModeSetterFactory(appComponent.adInspector, 1);
        // Unlike the neighbouring setters, which are built from appComponent fields, this one
        // wraps a shared default provider through SingleInstanceProvider.
        this.privacyApiConsentSetter = SingleInstanceProvider.of(DefaultProviders.privacyApiConsent);
        // Not wrapped in CachedProvider; the same factory object feeds both
        // topicsObservationInvoker and topicsSignal.
        this.topicsApi = new TopicsApiFactory(appComponent.context);
        this.topicsObservationInvoker = new InvokerFactory(topicsApi, 0);
        // Map keys are the handler names; put overwrites on a duplicate key, so each name must
        // appear once or the earlier provider is lost.
        LinkedHashMap map1 = new LinkedHashMap<>(androidx.activity.w_2.j(9));
        map1.put("setCookie", cookieSetter);
        map1.put("setRenderInBrowser", renderInBrowserSetter);
        map1.put("contentUrlOptedOutSetting", contentUrlOptOutSetting);
        map1.put("contentVerticalOptedOutSetting", contentVerticalOptOutSetting);
        map1.put("setAppMeasurementConsentConfig", measurementConsentSetter);
        map1.put("setInspectorGesture", inspectorGestureSetter);
        map1.put("setTestMode", testModeSetter);
        map1.put("setPrivacyPreservingApiConsent", privacyApiConsentSetter);
        map1.put("invokeGetTopicsApiWithRecordObservation", topicsObservationInvoker);
        this.actionHandlers = new ProviderMapFactory(map1);
        this.messageHandlers = new MessageHandlerFactory(configHandlers, actionHandlers);
        this.analyticsReporter = new AnalyticsReporterFactory(appComponent.analytics, appComponent.clientInfo, appComponent.flags);
        // Depends on requestContext from initProviders; the cached emitter is then shared by
        // adRenderer, recursiveRenderer, renderLoader and signals.
        this.adEventEmitter = CachedProvider.of(new EventEmitterFactory(adModule, requestContext, 0));
        this.adRenderer = CachedProvider.of(new AdRendererFactory(renderingModule, appComponent.scheduler, analyticsReporter, adEventEmitter, appComponent.eventReporter));
        this.deviceProperties = CachedProvider.of(new DevicePropertiesFactory(appComponent.context, appComponent.deviceInfo, 5));
        this.devicePropertiesListener = new SettingFactory(deviceProperties, 17);
        // Wrapped with ofNullable, in contrast to InstanceProvider.of used for the component
        // itself; this one instance provider feeds preloadedAds and preloadSignal.
        this.preloadModuleInstance = InstanceProvider.ofNullable(preloadModule);
        // Needs taskScheduler from initProviders; the cached result is reused by preloadListener,
        // preloadedAdsListener, preloadObserver, preloadTracker, preloadReporter and
        // preloadWatcher.
        this.preloadedAds = CachedProvider.of(new DispatcherFactory(taskScheduler, preloadModuleInstance, 2));
        this.preloadListener = CachedProvider.of(new SetterFactory(preloadedAds, 10));
        // Pairs the per-ad adRequest with the app-wide requestConfiguration; the cached result
        // backs configurationListener, configurationStateListener and configurationTracker.
        this.requestConfigurationState = CachedProvider.of(new PairedFactory(adRequest, appComponent.requestConfiguration, 3));
        this.configurationListener = CachedProvider.of(new ConfigurationBinding(requestConfigurationState, 6));
        this.settingsObserver = new ObserverFactory(adUnitSettings, 5);
        this.eventObserver = new EventObserverFactory(listenerModule, 8);
        this.inspectorSession = CachedProvider.of(new InspectorSessionFactory(appComponent.adInspector, adConfiguration, requestContext, 0));
        this.inspectorListener = new ListenerFactory(inspectorSession, 7);
        // Built from adSession and then fed back, together with adSession, into sessionMonitor,
        // sessionStateSignal and signalLoader.
        this.sessionState = new SessionStateFactory(adSession);
        this.sessionMonitor = CachedProvider.of(new SessionMonitorFactory(adSession, sessionState, 2));
        this.sessionDispatcher = CachedProvider.of(new SessionDispatcherFactory(listenerDispatcher, adSession, 2));
        // Signals come in pairs from here on: a source factory built from appComponent values,
        // then a second factory that combines it with appComponent.executor and an integer. The
        // same class is reused for unrelated signals with different integers
        // (DevicePropertiesFactory, LocationSignalFactory, SessionMonitorFactory and others), so a
        // field's role can't be read from its class name alone.
        this.storedSignalSource = new StoredSignalSourceFactory(appComponent.preferences, adConfiguration, appComponent.context, appComponent.packageInfo);
        this.storedSignal = new SessionFactory(storedSignalSource, appComponent.executor, 1);
        // clockSet puts the shared clock in the first list and leaves the second empty; the same
        // clock object also goes to displaySignalSource, webViewSignal, adConfigSignal and, in
        // initProviders, to adRequest and requestBuilder.
        ArrayList list = new ArrayList<>(1);
        List list1 = Collections.emptyList();
        StaticSignalFactory clock = SharedFactories.clock;
        list.add(clock);
        this.clockSet = new ProviderSetFactory(list, list1);
        this.clockSignalSource = new ClockSignalSourceFactory(appComponent.context, clockSet);
        this.clockSignal = new ClockSignalFactory(clockSignalSource, appComponent.executor, 4);
        this.advertisingIdSource = new AdvertisingIdSourceFactory(appComponent.timeSource, appComponent.networkState, appComponent.adIdInfo);
        this.advertisingIdSignal = new AdvertisingIdSignalFactory(advertisingIdSource, appComponent.executor, 3);
        this.sessionSignalSource = new SessionSignalSourceFactory(adSession);
        this.sessionSignal = new SessionDispatcherFactory(sessionSignalSource, appComponent.executor, 4);
        this.contextSignalSource = new ContextSignalSourceFactory(appComponent.context);
        this.contextSignal = new ContextSignalFactory(contextSignalSource, appComponent.executor, 4);
        this.audioSignalSource = new AudioSignalSourceFactory(appComponent.context);
        this.audioSignal = new AudioSignalFactory(audioSignalSource, appComponent.executor, 4);
        this.locationSignalSource = new LocationSignalSourceFactory(appComponent.context, appComponent.versionInfo, appComponent.locationInfo);
        this.locationSignal = new LocationSignalFactory(locationSignalSource, appComponent.executor, 5);
        this.preferencesSignal = new PreferencesSignalFactory(appComponent.preferences, appComponent.executor, 3);
        this.deviceSignalSource = new DeviceSignalSourceFactory(appComponent.context);
        this.deviceSignal = new DevicePropertiesFactory(deviceSignalSource, appComponent.executor, 4);
        this.deviceStateSignal = new LocationSignalFactory(appComponent.deviceState, appComponent.executor, 4);
        this.emptySignal = new EmptySignalFactory(2);
        this.executorSignal = new ExecutorSignalFactory(appComponent.executor, 12);
        this.systemSignalSource = new SystemSignalSourceFactory(appComponent.systemServices, appComponent.context);
        this.systemSignal = new AudioSignalFactory(systemSignalSource, appComponent.executor, 5);
        this.staticSignal = new StaticSignalFactory(9);
        this.timestampSignal = new GestureSetterFactory(appComponent.executor, 7);
        this.browserSignalSource = new BrowserSignalSourceFactory(appComponent.browserSettings);
        this.browserSignal = new BrowserSignalFactory(browserSignalSource, appComponent.executor, 4);
        this.packageSignalSource = new PackageSignalSourceFactory(appComponent.packageInfo);
        this.packageSignal = new ClockSignalFactory(packageSignalSource, appComponent.executor, 3);
        this.screenSignalSource = new ScreenSignalSourceFactory(appComponent.context);
        this.screenSignal = new ScreenSignalFactory(screenSignalSource, appComponent.executor, 2);
        // Handled the same way as preloadModule: the module argument is taken through ofNullable
        // before any signal uses it.
        this.inspectorModuleInstance = InstanceProvider.ofNullable(inspectorModule);
        this.inspectorSignalSource = new InspectorSignalSourceFactory(inspectorModuleInstance);
        this.inspectorSignal = new ScreenSignalFactory(inspectorSignalSource, appComponent.executor, 1);
        this.displaySignalSource = new DisplaySignalSourceFactory(appComponent.displayInfo, adConfiguration, clock);
        this.displaySignal = new DevicePropertiesFactory(displaySignalSource, appComponent.executor, 3);
        this.placeholderSignal = new PlaceholderSignalFactory(4);
        this.executorSignals = new SettingFactory(appComponent.executor, 15);
        this.debugSignalSource = new DebugSignalSourceFactory(appComponent.adInspector);
        this.debugSignal = new SessionFactory(debugSignalSource, appComponent.executor, 2);
        this.configurationSignalSource = new ConfigurationSignalSourceFactory(adConfiguration);
        this.configurationSignal = new ConfigurationSignalFactory(configurationSignalSource, appComponent.executor, 6);
        this.appInfoSignalSource = new AppInfoSignalSourceFactory(adConfiguration, appComponent.appInfo);
        this.appInfoSignal = new SessionMonitorFactory(appInfoSignalSource, appComponent.executor, 3);
        this.versionSignalSource = new VersionSignalSourceFactory(appComponent.context, adConfiguration, appComponent.versionInfo);
        this.versionSignal = new PairedFactory(versionSignalSource, appComponent.executor, 5);
        this.sdkSignalSource = new SdkSignalSourceFactory(appComponent.versionInfo);
        this.sdkSignal = new PairedFactory(sdkSignalSource, appComponent.executor, 4);
        this.accessibilitySignalSource = new AccessibilitySignalSourceFactory(appComponent.context);
        this.accessibilitySignals = new AccessibilitySignalFactory(accessibilitySignalSource, appComponent.context, 3);
        this.appSetIdSignalSource = new AppSetIdSignalSourceFactory(appComponent.context, appComponent.appSetIdInfo);
        this.appSetIdSignal = new SessionMonitorFactory(appSetIdSignalSource, appComponent.executor, 4);
        this.batterySignalSource = new BatterySignalSourceFactory(appComponent.context);
        this.batterySignal = new BrowserSignalFactory(batterySignalSource, appComponent.executor, 3);
        // requestParameters is cached and feeds requestState, which in turn feeds
        // requestStateSource, requestSignal and the request-state listener, observer, tracker,
        // reporter, monitor and watcher further down.
        this.requestParameters = CachedProvider.of(new RequestParametersFactory(appComponent.scheduler, appComponent.deviceInfo, adConfiguration, 2));
        this.requestState = androidx.activity.result.d_2.d(appComponent.scheduler, requestParameters, 1);
        this.requestStateSource = new RequestStateSourceFactory(requestState);
        // Takes more inputs than any other signal factory here: request state, the device
        // properties also behind devicePropertiesListener, the ad configuration and request, and
        // app-wide consent and privacy settings.
        this.requestSignal = new RequestSignalFactory(appComponent.context, requestStateSource, appComponent.requestTracker, requestState, deviceProperties, adConfiguration, adRequest, appComponent.consentInfo, appComponent.privacySettings);
        this.schedulerSignal = new ConfigurationSignalFactory(appComponent.scheduler, adConfiguration, 5);
        this.clockSetSignal = new ListenerFactory(clockSet, 9);
        this.moduleSignalSource = new ModuleSignalSourceFactory(adModule);
        this.moduleSignal = new ExecutorSignalFactory(moduleSignalSource, 13);
        this.sessionStateSignal = new SessionStateSignalFactory(sessionState, sessionMonitor, appComponent.context, adRequest, 1);
        this.preloadSignal = new ObserverFactory(preloadModuleInstance, 8);
        this.deviceInfoSignal = new DeviceInfoSignalFactory(adConfiguration, appComponent.versionInfo, appComponent.deviceInfo, 1);
        this.cacheSignalSource = androidx.activity.result.d_2.d(appComponent.preloadCache, appComponent.context, 3);
        this.cacheSignal = new LocationSignalFactory(cacheSignalSource, appComponent.executor, 3);
        // Cached and shared by webViewSignal and rtbTimer, so both read through the same provider
        // instance.
        this.timeState = CachedProvider.of(new ModeSetterFactory(appComponent.timeSource, 8));
        this.webViewSignal = new WebViewSignalFactory(appComponent.executor, clock, appComponent.userAgent, adSession, adConfiguration, timeState, appComponent.timeSource, appComponent.webViewInfo);
        this.requestIdSignal = new LocationSignalFactory(requestId, requestContext, 6);
        this.adConfigSignal = new AdConfigSignalFactory(appComponent.executor, clock, adSession, adConfiguration, appComponent.adConfig, 0);
        this.packageInfoSignal = new PackageInfoSignalFactory(appComponent.context, appComponent.packageInfo, appComponent.executor);
        this.localeSignal = new SettingFactory(appComponent.context, 14);
        this.topicsSignal = new TopicsSignalFactory(appComponent.userSettings, appComponent.context, appComponent.executor, topicsApi, adConfiguration, appComponent.versionInfo, 1);
        // 40 single signal providers and 2 providers of signal collections.
        SetFactoryBuilder signalSetBuilder = new SetFactoryBuilder(40, 2);
        // The 40 individual providers break down as 25 addProvider calls here, 14 direct adds to
        // individualProviders and the sharedSignalSources call; executorSignals and
        // accessibilitySignals are the 2 collection providers. Adding or removing a signal changes
        // these counts.
        signalSetBuilder.addProvider(storedSignal);
        signalSetBuilder.addProvider(clockSignal);
        signalSetBuilder.addProvider(advertisingIdSignal);
        signalSetBuilder.addProvider(sessionSignal);
        signalSetBuilder.addProvider(contextSignal);
        signalSetBuilder.addProvider(audioSignal);
        signalSetBuilder.addProvider(locationSignal);
        signalSetBuilder.addProvider(preferencesSignal);
        signalSetBuilder.addProvider(deviceSignal);
        signalSetBuilder.addProvider(deviceStateSignal);
        signalSetBuilder.addProvider(executorSignal);
        signalSetBuilder.addProvider(systemSignal);
        signalSetBuilder.addProvider(timestampSignal);
        signalSetBuilder.addProvider(browserSignal);
        signalSetBuilder.addProvider(packageSignal);
        signalSetBuilder.addProvider(screenSignal);
        signalSetBuilder.addProvider(inspectorSignal);
        signalSetBuilder.addProvider(displaySignal);
        signalSetBuilder.addCollectionProvider(executorSignals);
        signalSetBuilder.addProvider(debugSignal);
        signalSetBuilder.addProvider(configurationSignal);
        signalSetBuilder.addProvider(appInfoSignal);
        signalSetBuilder.addProvider(versionSignal);
        signalSetBuilder.addProvider(sdkSignal);
        signalSetBuilder.addCollectionProvider(accessibilitySignals);
        signalSetBuilder.addProvider(appSetIdSignal);
        signalSetBuilder.addProvider(batterySignal);
        ((List) signalSetBuilder.individualProviders).add(requestSignal);
        ((List) signalSetBuilder.individualProviders).add(schedulerSignal);
        ((List) signalSetBuilder.individualProviders).add(clockSetSignal);
        ((List) signalSetBuilder.individualProviders).add(moduleSignal);
        ((List) signalSetBuilder.individualProviders).add(sessionStateSignal);
        ((List) signalSetBuilder.individualProviders).add(preloadSignal);
        ((List) signalSetBuilder.individualProviders).add(deviceInfoSignal);
        ((List) signalSetBuilder.individualProviders).add(cacheSignal);
        // The only provider in the signal set taken from appComponent rather than built in this
        // component; it sits between the two runs of direct individualProviders adds.
        signalSetBuilder.addProvider(this.appComponent.sharedSignalSources);
        ((List) signalSetBuilder.individualProviders).add(webViewSignal);
        ((List) signalSetBuilder.individualProviders).add(requestIdSignal);
        ((List) signalSetBuilder.individualProviders).add(adConfigSignal);
        ((List) signalSetBuilder.individualProviders).add(packageInfoSignal);
        ((List) signalSetBuilder.individualProviders).add(localeSignal);
        ((List) signalSetBuilder.individualProviders).add(topicsSignal);
        // signalSources is read only by signalCollector, which adds eventTracker and app flags;
        // signalCollector in turn feeds signalLoader.
        this.signalSources = signalSetBuilder.build();
        this.signalCollector = new SignalCollectorFactory(appComponent.context, signalSources, eventTracker, appComponent.flags);
        // Cached consent state reaches signalLoader only through consentListener, consentListeners
        // and consentDispatcher; consentTracker also reads it directly.
        this.consentState = CachedProvider.of(new ConsentStateFactory(appComponent.scheduler, appComponent.consentInfo, adConfiguration, requestContext, 1));
        this.consentListener = CachedProvider.of(new ObserverFactory(consentState, 1));
        List list2 = Collections.emptyList();
        List list3 = new ArrayList<>(1);
        list3.add(consentListener);
        // Empty first list and consentListener in the second, the reverse of clockSet;
        // appEventListeners further down has the same shape.
        this.consentListeners = new ProviderSetFactory(list2, list3);
        this.consentDispatcher = CachedProvider.of(new ModeSetterFactory(consentListeners, 5));
        // Gathers the listener dispatcher, session state and monitor, connectivity, requestId, the
        // signal collector and the consent dispatcher; both adResponseLoader and signals take it.
        this.signalLoader = new SignalLoaderFactory(listenerDispatcher, appComponent.versionInfo, sessionState, connectivity, sessionMonitor, sessionDispatcher, appComponent.userSettings, requestId, signalCollector, adConfiguration, consentDispatcher);
        this.adResponseLoader = new AdResponseLoaderFactory(appComponent.context, signalLoader, webViewStore, httpClient, appComponent.userSettings);
        this.responseMonitor = CachedProvider.of(new AccessibilitySignalFactory(adResponseLoader, appComponent.userSettings, 1));
        this.responseListener = androidx.appcompat.widget.c0_2.b(responseMonitor, 12);
        // Capacities match what each list ends with: five entries in list4 and two in list5. The
        // adds are interleaved, but each list keeps only its own insertion order, so list4 runs
        // devicePropertiesListener, preloadListener, configurationListener, inspectorListener,
        // responseListener.
        List list4 = new ArrayList<>(5);
        List list5 = new ArrayList<>(2);
        list4.add(devicePropertiesListener);
        list4.add(preloadListener);
        list4.add(configurationListener);
        list5.add(settingsObserver);
        list5.add(eventObserver);
        list4.add(inspectorListener);
        list4.add(responseListener);
        this.adListeners = new ProviderSetFactory(list4, list5);
        // Cached, returned by getAdListenerDispatcher, and also passed to renderLoader.
        this.adListenerDispatcher = CachedProvider.of(new EventEmitterFactory(listenerModule, adListeners, 1));
        this.adFormat = new AdFormatFactory(adModule);
        this.loadTimeout = CachedProvider.of(androidx.activity.w_2.a);
        // Joins adRenderer, request state, session, format, timeout and the preload cache;
        // renderingPipeline and renderLoader both take this one cached provider.
        this.adLoadTracker = CachedProvider.of(new AdLoadTrackerFactory(adRenderer, appComponent.versionInfo, requestStateSource, appComponent.requestTracker, adSession, adFormat, loadTimeout, appComponent.scheduler, appComponent.preloadCache));
        // Wraps the component itself while its constructor is still running; rtbAdapterLoader,
        // firstPartyRenderer and thirdPartyAdapterLoader each take this provider, and nothing in
        // the constructor calls get() on it.
        this.componentInstance = InstanceProvider.of(this.component);
        this.rtbAdapterLoader = new RtbAdapterLoaderFactory(adSession, componentInstance);
        this.rtbTimer = new RtbTimerFactory(timeState, appComponent.timeSource);
        this.rtbRenderer = new ConsentStateFactory(listenerDispatcher, appComponent.mediationRegistry, rtbAdapterLoader, rtbTimer, 0);
        this.webViewPool = CachedProvider.of(new WebViewPoolFactory(appComponent.context, appComponent.executor, eventTracker, 0));
        this.offlineConfig = new ConfigurationBinding(appComponent.offlineSettings, 3);
        this.webViewLoader = CachedProvider.of(new WebViewLoaderFactory(adSession, appComponent.preloadCache, webViewPool, appComponent.versionInfo, taskScheduler, offlineConfig, appComponent.webViewFactory, appComponent.jsEngine, 0));
        this.firstPartyRenderer = new FirstPartyRendererFactory(componentInstance, adSession, appComponent.application, webViewLoader, adConfiguration, appComponent.versionInfo, appComponent.webViewFactory, 0);
        this.recursiveConfig = new RecursiveConfigFactory(adModule);
        this.recursiveListener = new RecursiveListenerFactory(listenerModule);
        this.recursiveRenderer = new RecursiveRendererFactory(appComponent.adConfig, recursiveConfig, recursiveListener, adRenderer, adEventEmitter);
        this.thirdPartyAdapterLoader = new ConfigurationSignalFactory(adSession, componentInstance, 4);
        this.thirdPartyRenderer = new ThirdPartyRendererFactory(listenerDispatcher, appComponent.mediationRegistry, appComponent.adapterFactory, thirdPartyAdapterLoader);
        // Four renderer providers keyed by name, all with the AppOpenInterstitial suffix;
        // rendererSelector wraps the whole map, so a new renderer needs a key not already used.
        LinkedHashMap map2 = new LinkedHashMap<>(androidx.activity.w_2.j(4));
        map2.put("RtbRendererAppOpenInterstitial", rtbRenderer);
        map2.put("FirstPartyRendererAppOpenInterstitial", firstPartyRenderer);
        map2.put("RecursiveRendererAppOpenInterstitial", recursiveRenderer);
        map2.put("ThirdPartyRendererAppOpenInterstitial", thirdPartyRenderer);
        this.renderers = new ProviderMapFactory(map2);
        this.rendererSelector = CachedProvider.of(new SettingFactory(renderers, 4));
        // renderingPipeline and renderLoader both take rendererSelector, adRenderer and
        // adLoadTracker; renderLoader also takes the pipeline, so the pipeline has to be built
        // first.
        this.renderingPipeline = new RenderingPipelineFactory(appComponent.executor, rendererSelector, adRenderer, adLoadTracker);
        this.renderLoader = new RenderLoaderFactory(appComponent.context, listenerDispatcher, adRenderer, adListenerDispatcher, adLoadTracker, appComponent.eventReporter, rendererSelector, appComponent.executor, adEventEmitter, eventTracker, renderingPipeline, adRequest);
        this.requestStateListener = new StateListenerFactory(requestState, 1);
        this.preloadedAdsListener = CachedProvider.of(new PreloadListenerFactory(preloadedAds, 3));
        List list6 = new ArrayList<>(2);
        List list7 = Collections.emptyList();
        list6.add(requestStateListener);
        list6.add(preloadedAdsListener);
        this.loadListeners = new ProviderSetFactory(list6, list7);
        // Wraps a set of two listeners, one over request state and one over preloaded ads, and is
        // passed to signals.
        this.loadDispatcher = CachedProvider.of(new ObserverFactory(loadListeners, 2));
        // An instance provider over null, passed into signals as one of its arguments.
        this.emptyCallback = InstanceProvider.ofNullable(null);
        this.cacheKeyGenerator = new CacheKeyGeneratorFactory(appComponent.context);
        this.cacheStorage = new CacheStorageFactory(appComponent.cacheStore);
        // cacheReader is shared, since cacheManager and cachedResponseSource both take this
        // factory; cacheStorage is likewise shared with diskCacheIndex.
        this.cacheReader = new CacheReaderFactory(appComponent.context, appComponent.cacheConfig, cacheStorage, appComponent.cacheMonitor, appComponent.timer, 0);
        this.cacheManager = new CacheManagerFactory(cacheKeyGenerator, cacheReader, appComponent.timer, appComponent.context, appComponent.versionInfo);
        this.networkSessionConfig = new NetworkSessionConfigFactory(adSession);
        this.cachedResponseSource = new CachedResponseSourceFactory(networkSessionConfig, cacheReader);
        this.networkLoader = new NetworkLoaderFactory(appComponent.context, adConfiguration, cachedResponseSource, appComponent.executor, webViewStore, eventTracker);
        // A single loader keyed "Network"; this map goes through ProviderValueMapFactory, unlike
        // the ProviderMapFactory used for handlers, tasks and renderers.
        LinkedHashMap map3 = new LinkedHashMap<>(androidx.activity.w_2.j(1));
        map3.put("Network", networkLoader);
        this.loaders = new ProviderValueMapFactory(map3);
        this.requestStateObserver = new EventObserverFactory(requestState, 2);
        this.preloadObserver = CachedProvider.of(new ConsentSetterFactory(preloadedAds, 9));
        this.impressionTracker = CachedProvider.of(new ImpressionTrackerFactory(appComponent.context, adConfiguration, appComponent.versionInfo, appComponent.userSettings, appComponent.networkState, appComponent.timer, 0));
        this.impressionListener = CachedProvider.of(new ImpressionListenerFactory(impressionTracker, 2));
        this.pingSenderListener = CachedProvider.of(new PingListenerFactory(appComponent.pingSender, 4));
        this.configurationStateListener = CachedProvider.of(new StateListenerFactory(requestConfigurationState, 5));
        this.settingsEventListener = new GestureSetterFactory(adUnitSettings, 5);
        this.moduleEventListener = new InvokerFactory(listenerModule, 9);
        this.inspectorEventListener = new ObserverFactory(inspectorSession, 6);
        this.audioFocusMonitor = new AudioFocusMonitorFactory(appComponent.context, appComponent.systemServices);
        this.audioFocusListener = CachedProvider.of(new GestureSetterFactory(audioFocusMonitor, 6));
        // Seven event listeners go into list8 and two into list9, matching their capacities; as
        // with the ad listeners, interleaved adds keep each list's own order.
        List list8 = new ArrayList<>(7);
        List list9 = new ArrayList<>(2);
        list8.add(requestStateObserver);
        list8.add(preloadObserver);
        list8.add(impressionListener);
        list8.add(pingSenderListener);
        list8.add(configurationStateListener);
        list9.add(settingsEventListener);
        list9.add(moduleEventListener);
        list8.add(inspectorEventListener);
        list8.add(audioFocusListener);
        this.loadEventListeners = new ProviderSetFactory(list8, list9);
        // Not wrapped in CachedProvider; the same factory object is handed to both loaderRegistry
        // and diskCacheLoader.
        this.loadEventDispatcher = new LoadEventDispatcherFactory(loadEventListeners);
        this.loaderRegistry = new LoaderRegistryFactory(loaders, loadEventDispatcher);
        this.cacheFileReader = new CacheFileReaderFactory(appComponent.context, appComponent.executor);
        this.cacheFileSource = new CacheFileSourceFactory(cacheFileReader);
        this.cacheFileLoader = new CacheFileLoaderFactory(cacheFileSource, listenerDispatcher);
        this.diskCacheReader = new DiskCacheReaderFactory(appComponent.context, appComponent.executor);
        this.diskCacheIndex = new DiskCacheIndexFactory(appComponent.context, appComponent.cacheKeyStore, appComponent.cacheEntryStore, cacheStorage, 1);
        this.diskCacheSource = new DiskCacheSourceFactory(diskCacheReader, diskCacheIndex);
        this.diskCacheLoader = new DiskCacheLoaderFactory(loadEventDispatcher, diskCacheSource, listenerDispatcher, adConfiguration, appComponent.versionInfo, appComponent.timer, eventTracker, appComponent.context);
        // Top of the load graph, pulling together the request builder, message handlers, render
        // and signal loaders, load dispatcher, cache manager, loader registry, event emitter and
        // both cache-file loaders; getSignals returns its value.
        this.signals = CachedProvider.of(new SignalsFactory(requestBuilder, adConfiguration, listenerDispatcher, messageHandlers, renderLoader, loadDispatcher, emptyCallback, cacheManager, signalLoader, loaderRegistry, adEventEmitter, cacheFileLoader, diskCacheLoader, 1));
        // Providers from here to the end feed only each other inside this constructor (the app
        // event listeners into appEventDispatcher, videoListener into videoDispatcher), not
        // signals or the getters; they are public fields of the component that createRenderer
        // passes on.
        this.settingsChangeListener = new ListenerFactory(adUnitSettings, 6);
        this.noOpListener = new NoOpListenerFactory(2);
        this.requestStateTracker = new PreloadListenerFactory(requestState, 2);
        this.settingsTracker = new SettingFactory(adUnitSettings, 10);
        this.eventModuleTracker = new EventModuleTrackerFactory(listenerModule, 0);
        this.adModuleTracker = new AdModuleTrackerFactory(adModule);
        this.requestStateReporter = new RequestStateReporterFactory(requestState, 2);
        this.preloadTracker = CachedProvider.of(new ExecutorSignalFactory(preloadedAds, 11));
        this.settingsReporter = new ImpressionListenerFactory(adUnitSettings, 8);
        this.clickListener = new ClickListenerFactory(listenerModule, 1);
        this.impressionReporter = new PingListenerFactory(listenerModule, 12);
        this.requestStateMonitor = new ExecutorSignalFactory(requestState, 1);
        this.preloadReporter = CachedProvider.of(new ImpressionListenerFactory(preloadedAds, 7));
        this.settingsMonitor = new InvokerFactory(adUnitSettings, 6);
        this.closeListener = new CloseListenerFactory(listenerModule, 1);
        this.defaultTracker = new DefaultTrackerFactory(4);
        this.defaultReporter = new DefaultReporterFactory(3);
        this.openListener = new SetterFactory(listenerModule, 14);
        this.requestStateWatcher = CachedProvider.of(new ConsentSetterFactory(requestState, 3));
        this.consentTracker = androidx.appcompat.widget.c0_2.b(consentState, 5);
        this.preloadWatcher = androidx.recyclerview.widget.b_2.a(preloadedAds, 6);
        this.configurationTracker = androidx.appcompat.widget.c0_2.b(requestConfigurationState, 9);
        this.settingsWatcher = new ModeSetterFactory(adUnitSettings, 7);
        this.leaveApplicationListener = new ObserverFactory(listenerModule, 9);
        this.fallbackTracker = new DefaultTrackerFactory(3);
        this.responseTracker = CachedProvider.of(new ObserverFactory(responseMonitor, 7));
        this.settingsAppEventListener = new PingListenerFactory(adUnitSettings, 9);
        this.appEventListener = new AppEventListenerFactory(listenerModule, 1);
        List list10 = Collections.emptyList();
        List list11 = new ArrayList<>(2);
        list11.add(settingsAppEventListener);
        list11.add(appEventListener);
        // Same shape as consentListeners: an empty first list, with both app event listeners in
        // the second.
        this.appEventListeners = new ProviderSetFactory(list10, list11);
        this.appEventDispatcher = CachedProvider.of(new ExecutorSignalFactory(appEventListeners, 6));
        this.paidEventListener = new PreloadListenerFactory(listenerModule, 4);
        this.defaultPaidEventListener = new DefaultPaidEventListenerFactory();
        this.adMetadataListener = new MetadataListenerFactory(listenerModule, 2);
        this.videoListener = new ModeSetterFactory(listenerModule, 9);
        // Built through the builder instead of the constructor; with zero individual slots and one
        // collection slot, videoListener goes in through addCollectionProvider.
        SetFactoryBuilder videoSetBuilder = ProviderSetFactory.builder(0, 1);
        videoSetBuilder.addCollectionProvider(videoListener);
        this.videoListeners = videoSetBuilder.build();
        this.videoDispatcher = CachedProvider.of(new ExecutorSignalFactory(videoListeners, 5));
        this.defaultVideoListener = new StaticSignalFactory(5);
        this.defaultMetadataListener = new DefaultReporterFactory(2);
    }

    /**
     * Builds the non-final request, task, event and networking providers the constructor depends
     * on, reading adModule and this.appComponent, so appComponent must be assigned before the
     * call. It ends with requestListeners, which combines listeners built from the task runner,
     * event dispatcher, adUnitSettings and ping service.
     */
    public final void initProviders(ConfigurationModule configurationModule, AdUnitModule adUnitModule,
                                    TargetingModule targetingModule, AdUnitModule secondAdUnitModule,
                                    ListenerModule listenerModule, AdModule adModule, RenderingModule renderingModule,
                                    AdapterModule adapterModule, PreloadModule preloadModule)
    {
        // Created first because requestContext, adRequest and requestBuilder below depend on it,
        // and the constructor passes it to many more factories.
        this.adConfiguration = new AdConfigurationFactory(adModule);
        AppComponent appComponent = this.appComponent;
        this.eventTracker = androidx.activity.i_2.a(appComponent.timer, 12);
        this.requestContext = CachedProvider.of(new InvokerFactory(adConfiguration, 7));
        StaticSignalFactory clock = SharedFactories.clock;
        this.adRequest = CachedProvider.of(new AdRequestFactory(appComponent.context, appComponent.requestConfiguration, appComponent.deviceInfo, adConfiguration, requestContext, clock, appComponent.activityTracker));
        this.requestBuilder = new RequestBuilderFactory(appComponent.adConfig, appComponent.context, appComponent.versionInfo, adConfiguration, clock, eventTracker, adRequest);
        this.connectivity = new ConnectivityFactory(appComponent.context);
        // Wraps a shared singleton factory in this component's own CachedProvider; taskScheduler
        // takes it here, and the constructor also passes it to signalLoader and requestIdSignal.
        this.requestId = CachedProvider.of(SingletonFactories.requestId);
        this.taskScheduler = CachedProvider.of(new TaskSchedulerFactory(appComponent.context, connectivity, appComponent.versionInfo, SettingsFactories.timeoutPolicy, requestId));
        this.signalsTask = CachedProvider.of(SignalsTask.factory);
        this.rendererTask = CachedProvider.of(RendererTask.factory);
        // Maps each TaskType to its task provider; requireNonNull throws NullPointerException with
        // the message "provider" before a null provider can enter the map. taskRunner then pairs
        // the map with taskScheduler.
        LinkedHashMap map = new LinkedHashMap<>(androidx.activity.w_2.j(2));
        Objects.requireNonNull(signalsTask, "provider");
        map.put(TaskType.SIGNALS, signalsTask);
        Objects.requireNonNull(rendererTask, "provider");
        map.put(TaskType.RENDERER, rendererTask);
        ProviderMapFactory taskMapFactory = new ProviderMapFactory(map);
        this.taskMap = taskMapFactory;
        TaskRunnerFactory taskRunnerFactory = new TaskRunnerFactory(taskScheduler, taskMapFactory);
        this.taskRunner = taskRunnerFactory;
        this.taskRunnerListener = CachedProvider.of(new ConfigurationBinding(taskRunnerFactory, 5));
        // Two adapter listeners from shared factories fill the first list and the second stays
        // empty; eventDispatcher combines this set with adRequest and the scheduler.
        ArrayList list = new ArrayList<>(2);
        List list1 = Collections.emptyList();
        list.add(SettingsFactories.adapterSignal);
        list.add(SharedFactories.adapterListener);
        ProviderSetFactory adapterListenerSet = new ProviderSetFactory(list, list1);
        this.adapterListeners = adapterListenerSet;
        this.eventDispatcher = CachedProvider.of(new EventDispatcherFactory(adRequest, adapterListenerSet, appComponent.scheduler, 1));
        this.dispatcherListener = androidx.activity.i_2.a(eventDispatcher, 5);
        // Cached settings built from the app's ad unit config and ad config; settingsListener here
        // and the settings observers, trackers, reporters and watchers in the constructor all
        // share it.
        this.adUnitSettings = CachedProvider.of(new AdvertisingIdSignalFactory(appComponent.adUnitConfig, appComponent.adConfig, 1));
        this.settingsListener = new SetterFactory(adUnitSettings, 12);
        this.webViewStore = CachedProvider.of(DefaultProviders.webViewStore);
        // Each factory in this chain feeds the next: connection into HTTP client, client into
        // request sender, and sender plus webViewStore into the ping service. httpClient and
        // webViewStore are also read by adResponseLoader in the constructor.
        HttpConnectionFactory connectionFactory = new HttpConnectionFactory(appComponent.context);
        this.httpConnection = connectionFactory;
        HttpClientFactory clientFactory = new HttpClientFactory(connectionFactory, appComponent.transport);
        this.httpClient = clientFactory;
        RequestSenderFactory senderFactory = new RequestSenderFactory(clientFactory, appComponent.userSettings);
        this.requestSender = senderFactory;
        PingServiceFactory pingServiceFactory = new PingServiceFactory(webViewStore, senderFactory);
        this.pingService = pingServiceFactory;
        this.pingServiceListener = CachedProvider.of(new ListenerFactory(pingServiceFactory, 8));
        // Interleaved adds again: list2 gets dispatcherListener then pingServiceListener, list3
        // gets taskRunnerListener then settingsListener. requestListeners is assigned last, and
        // listenerSet reads it at the start of the constructor's second phase.
        ArrayList list2 = new ArrayList<>(2);
        ArrayList list3 = new ArrayList<>(2);
        list3.add(taskRunnerListener);
        list2.add(dispatcherListener);
        list3.add(settingsListener);
        list2.add(pingServiceListener);
        this.requestListeners = new ProviderSetFactory(list2, list3);
    }

    /**
     * Reads the listener straight from the module field, with no provider or caching involved.
     */
    @Override
    public final AdEventListener getAdEventListener() {
        return listenerModule.adEventListener;
    }

    /**
     * Each call builds a new RendererComponentImpl and shares this component and appComponent with
     * it, so the renderer can use the providers built here.
     */
    @Override
    public final RendererComponent createRenderer(RendererRequestModule requestModule, RendererAdModule rendererAdModule, RendererModule rendererModule) {
        return new RendererComponentImpl(appComponent, component, requestModule, rendererAdModule, rendererModule);
    }

    /**
     * Casts the value from the cached signals provider; a value of another type would throw
     * ClassCastException here.
     */
    @Override
    public final AdSignals getSignals() {
        return (AdSignals) signals.get();
    }

    @Override
    public final AdListenerDispatcher getAdListenerDispatcher() {
        return (AdListenerDispatcher) adListenerDispatcher.get();
    }

    /**
     * Calls the factory's static provide on the stored adModule instead of get() on the
     * adConfiguration field, so no provider instance is used.
     */
    @Override
    public final AdConfiguration getAdConfiguration() {
        return AdConfigurationFactory.provide(adModule);
    }

    /**
     * eventTracker is set in initProviders from appComponent.timer; its value is cast to
     * EventTracker here.
     */
    @Override
    public final EventTracker getEventTracker() {
        return (EventTracker) eventTracker.get();
    }
}
