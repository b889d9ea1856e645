/*
 * Builds the provider graph for one ad component and serves finished objects from it. The
 * constructor creates each provider from the five modules and from fields already assigned above
 * it. Core providers such as the loader, player, view, timeline, composite and impression tracker
 * are each adapted through different factories into several event-specific listener sets, and each
 * set goes to one emitter-style factory. Each set joins callbacks supplied by dataModule with
 * those adapted providers. The overridden methods call get() on the finished providers:
 * createCache and createStore read the same ten emitters, and createPlugins assembles the loader
 * core, network and video pieces, reporters and overlay emitter for a request.
 */
package app.ads;

import android.content.Context;

import defaults.DefaultInstances;
import singletons.TimelineInstances;
import support.SharedInstances;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Holds the five modules and every provider as public final fields; the methods below only call
 * get() on these fields, cast the result and combine the values.
 */
public final class AppComponent2 extends AdComponentBase {
    /**
     * Application-wide module that supplies the executor, clock, handlers, logger, tracking, video
     * registry and view state holder used throughout the wiring.
     */
    public final AppComponent appModule;
    /**
     * Per-ad module that supplies the caller-registered single and collection listener providers
     * for most sets, plus context, slot, configuration, tracker, request id and app event emitter.
     */
    public final AppOpenAdsComponent dataModule;
    /**
     * createPlugins reads configuration, request info and identifier straight from this module,
     * casting and null-checking them at each read rather than once here.
     */
    public final AppContextModule appContext;
    /**
     * Feeds the network listener, client, state, combiner and settings pair providers here, and
     * the request queue, response handler and reporter wrappers in createPlugins.
     */
    public final NetworkModule networkModule;
    /**
     * Only its format value is read, and only in createPlugins.
     */
    public final SettingsModule settingsModule;
    /**
     * Plain factory over appContext, not wrapped in ScopedProvider; most factories below take it
     * as an argument.
     */
    public final Provider contextProvider;
    public final Provider contextBindingProvider;
    public final Provider contextBindingListener;
    public final Provider sdkConfigListener;
    public final Provider derivedContextProvider;
    public final Provider configProvider;
    public final Provider configCombinerProvider;
    public final Provider mergedConfigProvider;
    /**
     * The composite reaches four consumers: it is joined into the load set, paired into the
     * impression set, turned into a result for the state set, and passed as a whole to the ad
     * manager.
     */
    public final Provider compositeProvider;
    public final Provider compositeJoinProvider;
    /**
     * Each listener set below is a SetFactory that is consumed by exactly one factory, the one
     * built right after it.
     */
    public final Provider loadListenerSet;
    public final Provider loadEmitterProvider;
    /**
     * One shared timeline from which the clocked, scheduled, combiner, timeline-clock, click,
     * display and background providers all derive; createPlugins also hands its value to the
     * loader core.
     */
    public final Provider timelineProvider;
    public final Provider clockedTimelineProvider;
    public final Provider configurationProvider;
    public final Provider parametersProvider;
    public final Provider adapterProvider;
    public final Provider stateProvider;
    public final Provider sessionProvider;
    public final Provider trackerProvider;
    public final Provider networkListenerProvider;
    public final Provider networkClientProvider;
    /**
     * Central loader; six views of it, built with different factories, join the open, impression,
     * event, close, failure and overlay sets.
     */
    public final Provider loaderProvider;
    public final Provider loaderDerivedProvider;
    public final Provider pairProvider;
    public final Provider pairWrapperProvider;
    /**
     * Shared view provider, adapted four ways into the impression, event, reward and overlay-extra
     * sets.
     */
    public final Provider viewProvider;
    public final Provider viewListenerProvider;
    public final Provider scheduledProvider;
    public final Provider timelineCombinerProvider;
    public final Provider timelineListenerSet;
    public final Provider metadataProvider;
    public final Provider metadataEmitterListener;
    public final Provider loaderForwardingProvider;
    public final Provider compositePairProvider;
    public final Provider videoControllerProvider;
    /**
     * Player reaching the impression set as a derived provider, the failure set through forwarding
     * and the metadata set through a handler.
     */
    public final Provider playerProvider;
    public final Provider playerDerivedProvider;
    public final Provider impressionListenerSet;
    public final Provider impressionEmitterProvider;
    public final Provider optionsProvider;
    /**
     * The open set reaches it through networkCombiner, reward through impressionListener, overlay
     * through impressionSignal, state through impressionCallback, and createPlugins reaches it
     * through networkModule.listenersFor.
     */
    public final Provider impressionTrackerProvider;
    public final Provider networkCombinerProvider;
    public final Provider networkRequestProvider;
    public final Provider networkStateProvider;
    public final Provider reporterProvider;
    public final Provider reporterEmitterListener;
    public final Provider openListenerSet;
    public final Provider openEmitterProvider;
    public final Provider viewAdapterProvider;
    public final Provider timelineClockProvider;
    public final Provider requestCombinerProvider;
    public final Provider requestListenerProvider;
    public final Provider loaderMonitorProvider;
    public final Provider eventListenerSet;
    public final Provider eventEmitterProvider;
    public final Provider loaderWrapperProvider;
    public final Provider closeListenerSet;
    public final Provider closeEmitterProvider;
    public final Provider trackingJoinProvider;
    public final Provider trackingListenerProvider;
    public final Provider clickFactoryProvider;
    public final Provider clickListenerSet;
    public final Provider clickEmitterProvider;
    public final Provider contextBindingHolder;
    public final Provider loaderHandlerProvider;
    public final Provider playerForwardingProvider;
    public final Provider eventFactoryProvider;
    public final Provider failureListenerSet;
    public final Provider failureEmitterProvider;
    public final Provider openEmitterListener;
    public final Provider openWrapperProvider;
    public final Provider displayProvider;
    public final Provider playerHandlerProvider;
    public final Provider metadataListenerSet;
    public final Provider metadataEmitterProvider;
    public final Provider videoListenerSet;
    public final Provider videoEmitterProvider;
    public final Provider viewEmitterProvider;
    public final Provider impressionListenerProvider;
    public final Provider rewardListenerSet;
    public final Provider rewardEmitterProvider;
    public final Provider backgroundProvider;
    public final Provider loaderDispatchProvider;
    public final Provider impressionSignalProvider;
    public final Provider lifecycleTrackerProvider;
    public final Provider lifecycleLinkProvider;
    public final Provider overlayListenerSet;
    public final Provider overlaySetProvider;
    public final Provider viewMonitorProvider;
    public final Provider overlayExtraListenerSet;
    public final Provider overlayEmitterProvider;
    public final Provider compositeResultProvider;
    public final Provider impressionCallbackProvider;
    public final Provider stateListenerSet;
    public final Provider stateFactoryProvider;
    public final Provider deviceProvider;
    public final Provider devicePairProvider;
    public final Provider settingsPairProvider;
    public final Provider settingsListenerSet;
    public final Provider settingsMonitorProvider;
    public final Provider adManagerProvider;
    public final Provider loadEmitterDerivedProvider;
    public final Provider adapterListenerProvider;
    public final Provider lifecycleBridgeProvider;
    public final Provider statusListenerSet;
    public final Provider statusForwardingProvider;
    public final Provider statusMonitorProvider;

    /**
     * Order matters: each step reads only fields assigned above it, so moving a step ahead of its
     * inputs breaks the build. appModule and dataModule fields are dereferenced here, so a null
     * for either throws NullPointerException, while appContext and networkModule are only passed
     * on and settingsModule is only stored.
     */
    public AppComponent2(final AppComponent appModule, AppOpenAdsComponent dataModule, final AppContextModule appContext, NetworkModule networkModule, SettingsModule settingsModule) {
        this.appModule = appModule;
        this.dataModule = dataModule;
        this.appContext = appContext;
        this.networkModule = networkModule;
        this.settingsModule = settingsModule;
        this.contextProvider = new ContextFactory(appContext);
        Provider sdkSettings = appModule.sdkSettings;
        // The context binding feeds two sets: through contextBindingListener into the load set and
        // through contextBindingHolder into the failure set.
        this.contextBindingProvider = ScopedProvider.of(new ContextBindingFactory(dataModule.context, this.contextProvider, 1));
        this.contextBindingListener = androidx.appcompat.widget.c0_2.b(this.contextBindingProvider, 6);
        this.sdkConfigListener = androidx.appcompat.widget.c0_2.b(appModule.sdkConfig, 3);
        this.derivedContextProvider = ScopedProvider.of(new DerivedProviderFactory(this.contextProvider, 1));
        // The same PREFERENCE_DEFAULTS value goes to both the config provider and the view
        // provider.
        PreferenceDefaults preferenceDefaults = SharedInstances.PREFERENCE_DEFAULTS;
        this.configProvider = ScopedProvider.of(new PreferenceFactory(appModule.mainHandler, this.derivedContextProvider, preferenceDefaults, 0));
        // Config pipeline: the preference config is combined on the executor and merged with the
        // SDK config listener, and all three stages feed compositeProvider.
        this.configCombinerProvider = ScopedProvider.of(new CombinerFactory(appModule.executor, this.configProvider, 0));
        this.mergedConfigProvider = ScopedProvider.of(new MergeFactory(this.configProvider, this.sdkConfigListener, 0));
        this.compositeProvider = ScopedProvider.of(new CompositeFactory(this.sdkConfigListener, this.configCombinerProvider, appModule.clock, this.mergedConfigProvider, appModule.scheduler));
        this.compositeJoinProvider = ScopedProvider.of(new JoinFactory(this.compositeProvider, this.derivedContextProvider, 0));
        int setFactoryInit = SetFactory.STATIC_INIT;
        // Each listener set takes single providers first and collection providers second.
        ArrayList loadProviders = new ArrayList<>(1);
        // Capacities equal the adds that follow, here one single provider and three collection
        // providers; the same holds for every presized list in this constructor, so keep them in
        // step when membership changes, although ArrayList still grows if they differ.
        ArrayList loadCollectionProviders = new ArrayList<>(3);
        loadCollectionProviders.add(dataModule.loadListeners);
        loadCollectionProviders.add(dataModule.loadCallbacks);
        loadProviders.add(this.contextBindingListener);
        loadCollectionProviders.add(this.compositeJoinProvider);
        this.loadListenerSet = new SetFactory(loadProviders, loadCollectionProviders);
        // The one load emitter read by getLoadEmitter, by createPlugins for the loader core, and
        // through loadEmitterDerivedProvider by the status set.
        this.loadEmitterProvider = ScopedProvider.of(new EmitterFactory(this.loadListenerSet, 6));
        this.timelineProvider = ScopedProvider.of(TimelineInstances.TIMELINE_DEFAULTS);
        this.clockedTimelineProvider = ScopedProvider.of(new ClockedFactory(this.timelineProvider, appModule.clock, 1));
        this.configurationProvider = new ConfigurationFactory(appContext);
        this.parametersProvider = new ParametersFactory(appContext);
        this.adapterProvider = ScopedProvider.of(new AdapterFactory(appModule.executor, 7));
        this.stateProvider = ScopedProvider.of(DefaultInstances.STATE_DEFAULTS);
        // Session is built from the executor, cache store, cache policy and ui executor plus the
        // adapter and state providers; it feeds the tracker below and the ad manager.
        this.sessionProvider = ScopedProvider.of(new SessionFactory(appModule.executor, appModule.cacheStore, this.adapterProvider, this.stateProvider, appModule.cachePolicy, appModule.uiExecutor));
        this.trackerProvider = ScopedProvider.of(new TrackerFactory(appModule.trackingManager, appModule.trackingSettings, this.contextProvider, this.parametersProvider, this.sessionProvider, dataModule.configuration));
        this.networkListenerProvider = new NetworkListenerFactory(networkModule, 2);
        this.networkClientProvider = new NetworkClientFactory(networkModule);
        // Loader takes the tracker and both network providers created just above, so those three
        // must stay ahead of it.
        this.loaderProvider = ScopedProvider.of(new LoaderFactory(appModule.executor, appModule.clock, appModule.uiExecutor, this.configurationProvider, this.contextProvider, dataModule.loaderSettings, this.trackerProvider, this.networkListenerProvider, this.networkClientProvider, appModule.logger, dataModule.requestSettings, dataModule.configuration, dataModule.loaderCallback, 0));
        this.loaderDerivedProvider = new DerivedProviderFactory(this.loaderProvider, 3);
        this.pairProvider = ScopedProvider.of(new PairFactory(this.contextProvider, appModule.cookieStore, 0));
        this.pairWrapperProvider = new WrapperFactory(this.pairProvider, 4);
        this.viewProvider = ScopedProvider.of(new ViewFactory(appModule.executor, appModule.webViewFactory, appModule.videoRegistry, this.configurationProvider, this.contextProvider, appModule.trackingManager, preferenceDefaults));
        this.viewListenerProvider = ScopedProvider.of(new ListenerAdapterFactory(this.viewProvider, 2));
        this.scheduledProvider = ScopedProvider.of(new ScheduledFactory(this.timelineProvider, appModule.clock, 1));
        this.timelineCombinerProvider = ScopedProvider.of(new CombinerFactory(this.timelineProvider, appModule.clock, 2));
        ArrayList timelineProviders = new ArrayList<>(1);
        ArrayList timelineCollectionProviders = new ArrayList<>(1);
        // Timeline set: timelineCombiner is its single provider and dataModule.timelineListeners
        // its collection. metadataProvider consumes it and reaches the impression set through
        // metadataEmitterListener.
        timelineCollectionProviders.add(dataModule.timelineListeners);
        timelineProviders.add(this.timelineCombinerProvider);
        this.timelineListenerSet = new SetFactory(timelineProviders, timelineCollectionProviders);
        this.metadataProvider = ScopedProvider.of(new MetadataFactory(this.timelineListenerSet, this.contextProvider, 0));
        this.metadataEmitterListener = new EmitterFactory(this.metadataProvider, 2);
        this.loaderForwardingProvider = new ForwardingFactory(this.loaderProvider, 1);
        this.compositePairProvider = ScopedProvider.of(new PairFactory(this.compositeProvider, this.derivedContextProvider, 1));
        // Built before the player because the player takes it as an argument; getVideoController
        // returns this provider's value.
        this.videoControllerProvider = ScopedProvider.of(new VideoFactory(appModule.executor, appModule.mainHandler, this.contextProvider, this.networkClientProvider, 1));
        // The same REPORTER_DEFAULTS value goes to both the player and the reporter.
        ReporterDefaults reporterDefaults = DefaultInstances.REPORTER_DEFAULTS;
        this.playerProvider = ScopedProvider.of(new PlayerFactory(appModule.executor, this.networkClientProvider, this.contextProvider, appModule.mainHandler, reporterDefaults, this.videoControllerProvider));
        this.playerDerivedProvider = new DerivedProviderFactory(this.playerProvider, 6);
        // Impression set: seven single providers, two from dataModule and five derived from view,
        // timeline, metadata, loader and player, plus three collection providers, two from
        // dataModule and compositePair.
        ArrayList impressionProviders = new ArrayList<>(7);
        ArrayList impressionCollectionProviders = new ArrayList<>(3);
        impressionProviders.add(dataModule.impressionListener);
        impressionProviders.add(dataModule.impressionCallback);
        impressionCollectionProviders.add(dataModule.impressionListeners);
        impressionCollectionProviders.add(dataModule.impressionCallbacks);
        impressionProviders.add(this.viewListenerProvider);
        impressionProviders.add(this.scheduledProvider);
        impressionProviders.add(this.metadataEmitterListener);
        impressionProviders.add(this.loaderForwardingProvider);
        impressionCollectionProviders.add(this.compositePairProvider);
        impressionProviders.add(this.playerDerivedProvider);
        this.impressionListenerSet = new SetFactory(impressionProviders, impressionCollectionProviders);
        // The impression tracker below is built from this emitter, so every provider derived from
        // the tracker sits downstream of the impression set.
        this.impressionEmitterProvider = ScopedProvider.of(new HandlerFactory(this.impressionListenerSet, 5));
        this.optionsProvider = new OptionsFactory(appContext);
        this.impressionTrackerProvider = ScopedProvider.of(new ImpressionFactory(this.impressionEmitterProvider, this.contextProvider, appModule.uiExecutor, this.optionsProvider, 0));
        // Pairs networkModule with the impression tracker and joins the open set as a collection
        // provider.
        this.networkCombinerProvider = new CombinerFactory(networkModule, this.impressionTrackerProvider);
        this.networkRequestProvider = new NetworkRequestFactory(appModule.executor, dataModule.slot);
        this.networkStateProvider = new NetworkStateFactory(networkModule);
        // Reporter gets a network request built from the executor and dataModule.slot, plus
        // network state; it reaches the open set through reporterEmitterListener.
        this.reporterProvider = ScopedProvider.of(new ReporterFactory(this.networkRequestProvider, appModule.executor, appModule.crashReporter, this.networkStateProvider, reporterDefaults));
        this.reporterEmitterListener = new EmitterFactory(this.reporterProvider, 7);
        // Open set: five single providers (dataModule.openListener, clocked timeline, loader, pair
        // wrapper, reporter) and three collection providers (two from dataModule plus the network
        // combiner).
        ArrayList openProviders = new ArrayList<>(5);
        ArrayList openCollectionProviders = new ArrayList<>(3);
        openProviders.add(dataModule.openListener);
        openCollectionProviders.add(dataModule.openListeners);
        openCollectionProviders.add(dataModule.openCallbacks);
        openProviders.add(this.clockedTimelineProvider);
        openProviders.add(this.loaderDerivedProvider);
        openProviders.add(this.pairWrapperProvider);
        openCollectionProviders.add(this.networkCombinerProvider);
        openProviders.add(this.reporterEmitterListener);
        this.openListenerSet = new SetFactory(openProviders, openCollectionProviders);
        this.openEmitterProvider = ScopedProvider.of(new ListenerFactory(this.openListenerSet, 4));
        this.viewAdapterProvider = ScopedProvider.of(new AdapterFactory(this.viewProvider, 3));
        this.timelineClockProvider = androidx.activity.result.d_2.d(this.timelineProvider, appModule.clock, 2);
        this.requestCombinerProvider = ScopedProvider.of(new CombinerFactory(appModule.requestRegistry, dataModule.slot, 1));
        this.requestListenerProvider = androidx.recyclerview.widget.b_2.a(this.requestCombinerProvider, 3);
        this.loaderMonitorProvider = new MonitorFactory(this.loaderProvider, 2);
        // Event set: five single providers, two from dataModule plus the view adapter, timeline
        // clock and loader monitor, and three collection providers, two from dataModule plus the
        // request listener built from the request registry and slot.
        ArrayList eventProviders = new ArrayList<>(5);
        ArrayList eventCollectionProviders = new ArrayList<>(3);
        eventProviders.add(dataModule.eventListener);
        eventProviders.add(dataModule.eventCallback);
        eventCollectionProviders.add(dataModule.eventListeners);
        eventCollectionProviders.add(dataModule.eventCallbacks);
        eventProviders.add(this.viewAdapterProvider);
        eventProviders.add(this.timelineClockProvider);
        eventCollectionProviders.add(this.requestListenerProvider);
        eventProviders.add(this.loaderMonitorProvider);
        this.eventListenerSet = new SetFactory(eventProviders, eventCollectionProviders);
        this.eventEmitterProvider = ScopedProvider.of(new EmitterFactory(this.eventListenerSet, 5));
        this.loaderWrapperProvider = new WrapperFactory(this.loaderProvider, 2);
        ArrayList closeProviders = new ArrayList<>(1);
        ArrayList closeCollectionProviders = new ArrayList<>(1);
        // Close set: the loader wrapper plus dataModule.closeListeners; its emitter is read only
        // by createPlugins.
        closeCollectionProviders.add(dataModule.closeListeners);
        closeProviders.add(this.loaderWrapperProvider);
        this.closeListenerSet = new SetFactory(closeProviders, closeCollectionProviders);
        this.closeEmitterProvider = ScopedProvider.of(new WrapperFactory(this.closeListenerSet, 7));
        this.trackingJoinProvider = ScopedProvider.of(new JoinFactory(this.contextProvider, appModule.trackingSettings, 1));
        this.trackingListenerProvider = new ListenerFactory(this.trackingJoinProvider, 3);
        // These lists are filled but never turned into a listener set.
        ArrayList trackingProviders = new ArrayList<>(1);
        new ArrayList<>(1).add(dataModule.shownListeners);
        trackingProviders.add(this.trackingListenerProvider);
        int setFactoryInitAgain = SetFactory.STATIC_INIT;
        this.clickFactoryProvider = ScopedProvider.of(new ClickFactory(this.timelineProvider, appModule.clock, 0));
        ArrayList clickProviders = new ArrayList<>(1);
        ArrayList clickCollectionProviders = new ArrayList<>(1);
        // Click set: the click factory on timeline and clock plus dataModule.clickListeners; the
        // emitter goes to the ad manager, createCache and createStore.
        clickCollectionProviders.add(dataModule.clickListeners);
        clickProviders.add(this.clickFactoryProvider);
        this.clickListenerSet = new SetFactory(clickProviders, clickCollectionProviders);
        this.clickEmitterProvider = ScopedProvider.of(new ListenerAdapterFactory(this.clickListenerSet, 3));
        this.contextBindingHolder = androidx.activity.i_2.a(this.contextBindingProvider, 1);
        this.loaderHandlerProvider = new HandlerFactory(this.loaderProvider, 3);
        this.playerForwardingProvider = new ForwardingFactory(this.playerProvider, 5);
        this.eventFactoryProvider = new EventFactory(dataModule.context, appModule.mainHandler, this.contextProvider, dataModule.slot, 1);
        // Failure set is the largest: eight single providers, four from dataModule plus context
        // binding, loader, player and event factory views, and four dataModule collections.
        ArrayList failureProviders = new ArrayList<>(8);
        ArrayList failureCollectionProviders = new ArrayList<>(4);
        failureProviders.add(dataModule.failureListener);
        failureCollectionProviders.add(dataModule.failureListeners);
        failureProviders.add(dataModule.failureCallback);
        failureProviders.add(dataModule.failureHandler);
        failureCollectionProviders.add(dataModule.failureCallbacks);
        failureCollectionProviders.add(dataModule.failureHandlers);
        failureCollectionProviders.add(dataModule.failureObservers);
        failureProviders.add(dataModule.failureObserver);
        failureProviders.add(this.contextBindingHolder);
        failureProviders.add(this.loaderHandlerProvider);
        failureProviders.add(this.playerForwardingProvider);
        failureProviders.add(this.eventFactoryProvider);
        this.failureListenerSet = new SetFactory(failureProviders, failureCollectionProviders);
        this.failureEmitterProvider = ScopedProvider.of(new DispatchFactory(this.failureListenerSet, 4));
        // openEmitterListener and openWrapperProvider route the open emitter into the metadata
        // set, so the metadata emitter, and through it the ad manager and status monitor, depend
        // on the whole open chain.
        this.openEmitterListener = androidx.recyclerview.widget.b_2.a(this.openEmitterProvider, 1);
        this.openWrapperProvider = new WrapperFactory(this.openEmitterListener, 3);
        this.displayProvider = ScopedProvider.of(new DisplayFactory(this.timelineProvider, appModule.clock, 0));
        this.playerHandlerProvider = new HandlerFactory(this.playerProvider, 7);
        ArrayList metadataProviders = new ArrayList<>(3);
        ArrayList metadataCollectionProviders = new ArrayList<>(1);
        metadataCollectionProviders.add(dataModule.metadataListeners);
        metadataProviders.add(this.openWrapperProvider);
        metadataProviders.add(this.displayProvider);
        metadataProviders.add(this.playerHandlerProvider);
        this.metadataListenerSet = new SetFactory(metadataProviders, metadataCollectionProviders);
        this.metadataEmitterProvider = ScopedProvider.of(new BridgeFactory(this.metadataListenerSet, 2));
        // Video set has no single providers; only dataModule.videoListeners contributes.
        List videoProviders = Collections.emptyList();
        ArrayList videoCollectionProviders = new ArrayList<>(1);
        videoCollectionProviders.add(dataModule.videoListeners);
        this.videoListenerSet = new SetFactory(videoProviders, videoCollectionProviders);
        this.videoEmitterProvider = ScopedProvider.of(new PassThroughFactory(this.videoListenerSet));
        this.viewEmitterProvider = ScopedProvider.of(new EmitterFactory(this.viewProvider, 4));
        this.impressionListenerProvider = new ListenerFactory(this.impressionTrackerProvider, 6);
        ArrayList rewardProviders = new ArrayList<>(1);
        ArrayList rewardCollectionProviders = new ArrayList<>(1);
        // Reward set: the view emitter as its only single provider and the impression listener as
        // its only collection provider.
        rewardProviders.add(this.viewEmitterProvider);
        rewardCollectionProviders.add(this.impressionListenerProvider);
        this.rewardListenerSet = new SetFactory(rewardProviders, rewardCollectionProviders);
        this.rewardEmitterProvider = ScopedProvider.of(new ForwardingFactory(this.rewardListenerSet, 3));
        this.backgroundProvider = ScopedProvider.of(new BackgroundFactory(this.timelineProvider, appModule.clock, 0));
        this.loaderDispatchProvider = new DispatchFactory(this.loaderProvider, 2);
        this.impressionSignalProvider = new SignalFactory(this.impressionTrackerProvider, 8);
        this.lifecycleTrackerProvider = ScopedProvider.of(new LifecycleFactory(appModule.executor, dataModule.configuration, 5));
        this.lifecycleLinkProvider = new LinkFactory(this.lifecycleTrackerProvider, 3);
        ArrayList overlayProviders = new ArrayList<>(3);
        ArrayList overlayCollectionProviders = new ArrayList<>(2);
        // Overlay set: background, loader dispatch and lifecycle link as single providers, plus
        // dataModule.overlayListeners and the impression signal as collections. Unlike most sets,
        // it is wrapped by a plain OverlaySetFactory.
        overlayCollectionProviders.add(dataModule.overlayListeners);
        overlayProviders.add(this.backgroundProvider);
        overlayProviders.add(this.loaderDispatchProvider);
        overlayCollectionProviders.add(this.impressionSignalProvider);
        overlayProviders.add(this.lifecycleLinkProvider);
        this.overlayListenerSet = new SetFactory(overlayProviders, overlayCollectionProviders);
        this.overlaySetProvider = new OverlaySetFactory(this.overlayListenerSet);
        this.viewMonitorProvider = ScopedProvider.of(new MonitorFactory(this.viewProvider, 3));
        ArrayList overlayExtraProviders = new ArrayList<>(1);
        List overlayExtraCollectionProviders = Collections.emptyList();
        overlayExtraProviders.add(this.viewMonitorProvider);
        this.overlayExtraListenerSet = new SetFactory(overlayExtraProviders, overlayExtraCollectionProviders);
        // Overlay emitter combines the main overlay set with an extra set that holds only the view
        // monitor, and takes the ui executor.
        this.overlayEmitterProvider = ScopedProvider.of(new OverlayEmitterFactory(this.overlaySetProvider, this.overlayExtraListenerSet, appModule.uiExecutor, 0));
        this.compositeResultProvider = androidx.activity.result.d_2.d(this.compositeProvider, this.derivedContextProvider, 0);
        this.impressionCallbackProvider = new CallbackFactory(this.impressionTrackerProvider, 5);
        // State set takes only collection providers: dataModule.stateListeners, the composite
        // result and the impression callback.
        List stateProviders = Collections.emptyList();
        ArrayList stateCollectionProviders = new ArrayList<>(3);
        stateCollectionProviders.add(dataModule.stateListeners);
        stateCollectionProviders.add(this.compositeResultProvider);
        stateCollectionProviders.add(this.impressionCallbackProvider);
        this.stateListenerSet = new SetFactory(stateProviders, stateCollectionProviders);
        this.stateFactoryProvider = ScopedProvider.of(new StateFactory(dataModule.context, this.stateListenerSet, this.contextProvider, 1));
        // Device provider and the pair built from it both go to the ad manager.
        this.deviceProvider = ScopedProvider.of(new DeviceFactory(dataModule.context, appModule.mainHandler, this.contextProvider, 0));
        this.devicePairProvider = ScopedProvider.of(new PairFactory(dataModule.context, this.deviceProvider, 2));
        this.settingsPairProvider = new PairFactory(networkModule, appModule.clock);
        ArrayList settingsProviders = new ArrayList<>(1);
        ArrayList settingsCollectionProviders = new ArrayList<>(1);
        settingsCollectionProviders.add(dataModule.settingsListeners);
        // Settings set: a pair of networkModule and clock plus dataModule.settingsListeners,
        // consumed by the settings monitor.
        settingsProviders.add(this.settingsPairProvider);
        this.settingsListenerSet = new SetFactory(settingsProviders, settingsCollectionProviders);
        this.settingsMonitorProvider = ScopedProvider.of(new MonitorFactory(this.settingsListenerSet, 4));
        // Built after the large consumers because it takes the event, open, metadata, state,
        // device, settings-monitor and click providers from above, plus session and state.
        this.adManagerProvider = ScopedProvider.of(new AdManagerFactory(this.eventEmitterProvider, this.openEmitterProvider, dataModule.adManagerConfig, this.metadataEmitterProvider, dataModule.appEventEmitter, appModule.clock, this.stateFactoryProvider, this.compositeProvider, this.devicePairProvider, this.deviceProvider, appModule.logger, this.settingsMonitorProvider, appModule.trackingManager, appModule.trackingSettings, appModule.videoRegistry,
                this.clickEmitterProvider, this.sessionProvider, this.stateProvider));
        this.loadEmitterDerivedProvider = ScopedProvider.of(new DerivedProviderFactory(this.loadEmitterProvider, 7));
        // Status set: the derived load emitter, adapted here, is its only collection provider and
        // the lifecycle bridge its only single provider. statusMonitorProvider then joins the
        // metadata emitter with the forwarded status set.
        this.adapterListenerProvider = new AdapterFactory(this.loadEmitterDerivedProvider, 4);
        this.lifecycleBridgeProvider = new BridgeFactory(this.lifecycleTrackerProvider, 3);
        ArrayList statusProviders = new ArrayList<>(1);
        ArrayList statusCollectionProviders = new ArrayList<>(1);
        statusCollectionProviders.add(this.adapterListenerProvider);
        statusProviders.add(this.lifecycleBridgeProvider);
        this.statusListenerSet = new SetFactory(statusProviders, statusCollectionProviders);
        this.statusForwardingProvider = ScopedProvider.of(new ForwardingFactory(this.statusListenerSet, 4));
        this.statusMonitorProvider = ScopedProvider.of(new JoinFactory(this.metadataEmitterProvider, this.statusForwardingProvider, 2));
    }

    @Override
    public AdCache createCache() {
        // Passes ten emitters by position: nine from providers here and the app event emitter
        // straight from dataModule. Each cast throws ClassCastException if a provider yields
        // another type.
        return new AdCache(
                (AdEventEmitter) this.eventEmitterProvider.get(),
                (AdClickEmitter) this.clickEmitterProvider.get(),
                (AdImpressionEmitter) this.impressionEmitterProvider.get(),
                (AdOpenEmitter) this.openEmitterProvider.get(),
                (AdFailureEmitter) this.failureEmitterProvider.get(),
                (AppEventEmitter) this.dataModule.appEventEmitter.get(),
                (AdMetadataEmitter) this.metadataEmitterProvider.get(),
                (VideoEventEmitter) this.videoEmitterProvider.get(),
                (RewardEmitter) this.rewardEmitterProvider.get(),
                (AdOverlayEmitter) this.overlayEmitterProvider.get());
    }

    @Override
    public AdStore createStore() {
        // Same ten emitters in the same order as createCache, passed to AdStore instead; keep the
        // two argument lists in step when either changes.
        return new AdStore(
                (AdEventEmitter) this.eventEmitterProvider.get(),
                (AdClickEmitter) this.clickEmitterProvider.get(),
                (AdImpressionEmitter) this.impressionEmitterProvider.get(),
                (AdOpenEmitter) this.openEmitterProvider.get(),
                (AdFailureEmitter) this.failureEmitterProvider.get(),
                (AppEventEmitter) this.dataModule.appEventEmitter.get(),
                (AdMetadataEmitter) this.metadataEmitterProvider.get(),
                (VideoEventEmitter) this.videoEmitterProvider.get(),
                (RewardEmitter) this.rewardEmitterProvider.get(),
                (AdOverlayEmitter) this.overlayEmitterProvider.get());
    }

    @Override
    public AdPlugins createPlugins() {
        // Configuration and request info are checked before any provider is asked for a value, so
        // if either is null, NullPointerException with this message is thrown before any provider
        // is read.
        AdConfiguration configuration = (AdConfiguration) this.appContext.configuration;
        Objects.requireNonNull(configuration, "Cannot return null from a non-@Nullable @Provides method");
        AdRequestInfo requestInfo = (AdRequestInfo) this.appContext.requestInfo;
        Objects.requireNonNull(requestInfo, "Cannot return null from a non-@Nullable @Provides method");
        AdLoadEmitter loadEmitter = (AdLoadEmitter) this.loadEmitterProvider.get();
        AdFailureEmitter failureEmitter = (AdFailureEmitter) this.failureEmitterProvider.get();
        // This clock comes from dataModule.parent, not from a provider.
        AdClock clock = this.dataModule.parent.clock;
        // Request info is read and checked again, this time for the request builder.
        AdRequestInfo builderRequestInfo = (AdRequestInfo) this.appContext.requestInfo;
        Objects.requireNonNull(builderRequestInfo, "Cannot return null from a non-@Nullable @Provides method");
        String identifier = (String) this.appContext.identifier;
        AdTracker tracker = (AdTracker) this.dataModule.tracker.get();
        AdRequestContext requestContext = this.appContext.createRequestContext();
        String requestId = (String) this.dataModule.requestId.get();
        RequestBuilder requestBuilder = new RequestBuilder(builderRequestInfo, identifier, tracker, requestContext, requestId);
        EventTimeline timeline = (EventTimeline) this.timelineProvider.get();
        int frozenSetInit = FrozenSet.STATIC_INIT;
        // Listeners are dataModule.parent.baseListeners followed by one LoggingListener on the
        // event logger and DEFAULT_EXECUTOR; a null executor throws before the set is built.
        FrozenSetBuilder listenerBuilder = new FrozenSetBuilder(2);
        listenerBuilder.addAll(this.dataModule.parent.baseListeners);
        EventLogger eventLogger = (EventLogger) this.dataModule.eventLogger.get();
        ListeningExecutor executor = ExecutorHolder.DEFAULT_EXECUTOR;
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        listenerBuilder.add(new LoggingListener(eventLogger, executor));
        FrozenSet listeners = listenerBuilder.build();
        ListenerBundle listenerBundle = new ListenerBundle(listeners);
        AdCloseEmitter closeEmitter = (AdCloseEmitter) this.closeEmitterProvider.get();
        // Loader core takes nine values gathered above, including the load, failure and close
        // emitters and the shared timeline.
        AdLoaderCore loaderCore = new AdLoaderCore(configuration, requestInfo, loadEmitter, failureEmitter, clock, requestBuilder, timeline, listenerBundle, closeEmitter);
        Context context = (Context) this.dataModule.context.get();
        RequestQueue requestQueue = this.networkModule.requestQueue;
        int format = this.settingsModule.format;
        VideoRegistry videoRegistry = (VideoRegistry) this.appModule.videoRegistry.get();
        // Configuration is read and checked a third time, here to pair it with the app-wide video
        // registry.
        AdConfiguration videoConfiguration = (AdConfiguration) this.appContext.configuration;
        Objects.requireNonNull(videoConfiguration, "Cannot return null from a non-@Nullable @Provides method");
        VideoConfig videoConfig = new VideoConfig(videoRegistry, videoConfiguration);
        ResponseHandler responseHandler = this.networkModule.responseHandler;
        // Reporter set: every listener networkModule returns for the impression tracker, then the
        // wrapped reporter and wrapped lifecycle tracker; a null result from listenersFor throws
        // NullPointerException.
        FrozenSetBuilder reporterBuilder = new FrozenSetBuilder(3);
        ImpressionTracker impressionTracker = (ImpressionTracker) this.impressionTrackerProvider.get();
        Set impressionListeners = this.networkModule.listenersFor(impressionTracker);
        Objects.requireNonNull(impressionListeners, "Cannot return null from a non-@Nullable @Provides method");
        reporterBuilder.addAll(impressionListeners);
        reporterBuilder.add(NetworkModule.wrapReporter((AdReporter) this.reporterProvider.get()));
        reporterBuilder.add(NetworkModule.wrapLifecycle((LifecycleTracker) this.lifecycleTrackerProvider.get()));
        FrozenSet reporters = reporterBuilder.build();
        ReporterBundle reporterBundle = new ReporterBundle(reporters);
        AdOverlayEmitter overlayEmitter = (AdOverlayEmitter) this.overlayEmitterProvider.get();
        // View state is taken from the holder's state field at the time of the call.
        ViewState viewState = ((ViewStateHolder) this.appModule.viewStateHolder.get()).state;
        return new AdPlugins(loaderCore, context, requestQueue, format, videoConfig, responseHandler, reporterBundle, overlayEmitter, viewState);
    }

    @Override
    public AdImpressionEmitter getImpressionEmitter() {
        // Same impression emitter provider that createCache and createStore read.
        return (AdImpressionEmitter) this.impressionEmitterProvider.get();
    }

    @Override
    public AdLoadEmitter getLoadEmitter() {
        return (AdLoadEmitter) this.loadEmitterProvider.get();
    }

    @Override
    public AdStatusMonitor getStatusMonitor() {
        // Returns the join of the metadata emitter and the forwarded status set built last in the
        // constructor.
        return (AdStatusMonitor) this.statusMonitorProvider.get();
    }

    @Override
    public AdManager getAdManager() {
        // Returns the ad manager built from the event, open, metadata, click, state, device and
        // settings providers.
        return (AdManager) this.adManagerProvider.get();
    }

    @Override
    public VideoController getVideoController() {
        return (VideoController) this.videoControllerProvider.get();
    }
}
